/*
 * Base preview activity that starts the native camera SDKs, logs in to a device by trying SDK
 * types in turn, collects the device's online channels and reports the outcome through
 * handleLoginResult. onStart initializes INetSDK once per process through the shared
 * MainThreadHolder, then HCNetSDK, the Player and EZGlobalSDK, and finishes the activity if any of
 * those last three fails. tryLoginDevices takes the head of a list of SDK types and runs a
 * DeviceLoginTask on a new thread with the rest. Channel data then arrives through onSuccess or
 * onError for TD devices, or through onResult for the camera/list call, and each route fills
 * deviceSet before ending in handleLoginResult.
 */
package tw.norvatia.mcms.activity;

import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.LOG_SET_PRINT_INFO;
import com.company.NetSDK.NET_PARAM;
import com.hikvision.netsdk.HCNetSDK;
import com.mobile.common.po.TDChannelStatus;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.mobile.opensdk.sdk.TDDevice;
import com.mobile.opensdk.sdk.TDOpenSDK;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.videogo.openapi.EZGlobalSDK;

import device.MainThreadHolder;

import sdk.DeviceType2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import net.NetStringDecoder;

import org.MediaPlayer.PlayM4.Player;
import org.json.JSONArray;
import org.json.JSONObject;

import app.logging.UtilityHub;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

import app.ui.ChannelNameCallback;
import app.ui.ChannelNameCollector;
import app.ui.DeviceLoginTask;
import app.ui.TdEventReceiver;

public abstract class AbstractPreView extends AbstractActivity implements View.OnClickListener, TDSDKListener.TDGetChannelsStatusCallback {
    /**
     * Static, so the Player set in onStart is shared by every preview activity in the process.
     */
    public static Player player = null;
    public AudioManager audioManager = null;
    public DeviceSet deviceSet = new DeviceSet(0);
    /**
     * -1 means no session. logoutDevice resets it to -1 after the HCNetSDK and INetSDK logouts and
     * casts it to int for HCNetSDK.
     */
    public long loginId = -1;//login handler, logout時需要這個handler
    /**
     * Holds the SDK types still to try. tryLoginDevices stores the very list it hands to
     * DeviceLoginTask, so clearing it in handleLoginResult also empties that task's list.
     */
    public ArrayList<DeviceType2> remainingDevices = new ArrayList<>();

    /* HIK sdk instance */
    public static HCNetSDK hcNetSdk = null;
    public static EZGlobalSDK ezGlobalSdk = null;
    public TDDevice tdDevice = null;
    public TDDDNSDevice tdDdnsDevice = null;
    /**
     * Counts consecutive all-offline channel status answers; onSuccess sets it back to 0 once it
     * stops retrying.
     */
    public int retryCount = 0;

    /**
     * Empty hook, like onFullScreenChanged, onPreviewUpdated and onClick; subclasses override the
     * ones they need.
     */
    public void onDeviceStatusChanged(int status) {

    }

    /**
     * Built with this activity. handleLoginResult and onStop both unregister it inside a catch,
     * since unregistering a receiver that is not registered throws.
     */
    public final TdEventReceiver tdReceiver = new TdEventReceiver(this);

    /**
     * The DDNS device wins when both are set, and with neither the login is reported failed at
     * once. Answers come back to onSuccess or onError on this activity.
     */
    public final void requestChannelsStatus() {
        if (tdDdnsDevice != null) {
            tdDdnsDevice.getChannelsStatus(this);
        } else if (tdDevice != null) {
            tdDevice.getChannelsStatus(this);
        } else {
            handleLoginResult("get camera info tdd dns Device is null", Boolean.FALSE);
        }
    }

    /**
     * Example: list [A, B] logs A, leaves [B] in remainingDevices and starts a thread that logs in
     * with A, passing [B] along. An empty list instead posts message 144 with arg1 0, sets sdkType
     * to UNKNOWN and reports failure.
     */
    public final void tryLoginDevices(ArrayList<DeviceType2> list, boolean strict) {
        if (strict) {
            handler.obtainMessage(144, 1, 0).sendToTarget();
        }
        if (list.isEmpty()) {//all device login fail, exit
            handler.obtainMessage(144, 0, 0).sendToTarget();
            deviceSet.sdkType = DeviceType2.UNKNOWN;
            handleLoginResult("iLogID:" + loginId, Boolean.FALSE);
            return;
        }
        DeviceType2 curType = list.get(0);
        final String msg = "Login info -> ip:" + deviceSet.ip + " port:" + deviceSet.port +
                " username:" + deviceSet.account + " password:***" + " sdkType:" + curType;
        UtilityHub.log("AbstractPreView", msg);

        list.remove(0);
        remainingDevices = list;
        // The login itself runs on a new thread, not the UI thread, with the already shortened
        // list.
        new Thread(new DeviceLoginTask(this, curType, list, strict)).start();
    }

    /**
     * Only logs here; subclasses supply the real behaviour, as with clearSelectColor.
     */
    public void setFullScreen(){
        AppLog.logDebug("AbstractPreView", "call setFullScreen!");
    }

    public void onFullScreenChanged(boolean isFullScreen) {

    }

    public void clearSelectColor(){
        AppLog.logDebug("AbstractPreView", "call clearSelectColor!");
    }

    public void onPreviewUpdated() {

    }

    public void handleLoginResult(final String errMsg, Boolean success) {
        // Clearing here drops any SDK types still pending, because the same list object is shared
        // with the login task.
        remainingDevices.clear();

        final String msg = "success:" + success + " message:" + errMsg;
        UtilityHub.log("AbstractPreView", msg);
        try {
            unregisterReceiver(tdReceiver);
        } catch (Exception e) {
            final String msg2 = "unregister fail. msg:" + e.getMessage();
            UtilityHub.log("AbstractPreView", msg2);
        }
        // On failure the TD device objects are destroyed and nulled, so a later
        // requestChannelsStatus reports them as missing. On success they are kept for
        // logoutDevice.
        if (!success) {
            final String msg3 = "TDD is null:" + (tdDdnsDevice == null) + " TD is null:" + (tdDevice == null);
            UtilityHub.log("AbstractPreView", msg3);

            if (tdDdnsDevice != null) {
                TDOpenSDK.getInstance().destroyDDNSDevice(tdDdnsDevice);
                tdDdnsDevice = null;
                UtilityHub.log("AbstractPreView", "destroyDDNSDevice");
            }
            if (tdDevice != null) {
                TDOpenSDK.getInstance().destroyDevice(tdDevice);
                tdDevice = null;
                UtilityHub.log("AbstractPreView", "destroyDevice");
            }
        }
        // Posted on every outcome, after the cleanup above.
        handler.obtainMessage(144, 0, 0).sendToTarget();
    }

    public final void logoutDevice() {
        // the ordinal of the sdk type picks the SDK to log out from
        switch (deviceSet.sdkType.ordinal()) {
            // Ordinal 1 logs out through HCNetSDK, 2 through INetSDK, and 3 destroys whichever TD
            // devices exist; any other ordinal does nothing.
            case 1: {
                hcNetSdk.NET_DVR_Logout_V30((int) loginId);
                loginId = -1;
                break;
            }

            case 3: {
                if (tdDevice != null) {
                    TDOpenSDK.getInstance().destroyDevice(tdDevice);
                }
                if (tdDdnsDevice != null) {
                    TDOpenSDK.getInstance().destroyDDNSDevice(tdDdnsDevice);
                }
                break;
            }

            case 2: {
                boolean result = INetSDK.Logout(loginId);
                loginId = -1;
                AppLog.logDebug("AbstractPreView", "DH Logout result:" + result);
                // Only the INetSDK branch checks the logout result, reading GetLastError when it
                // is false.
                if (!result) {
                    AppLog.logDebug("AbstractPreView", "logout fail. error code:" + INetSDK.GetLastError());
                }
                break;
            }
        }
    }

    public final void showTitleResource(int messageResId) {//message res id

        // A missing resource is swallowed and nothing is posted. Otherwise the string goes to the
        // handler as message 146 with arg1 1, under the bundle key title.
        String str = null;
        try {
            str = getString(messageResId);
        } catch (Resources.NotFoundException e) {/* do nothing */}

        if (str == null) return;
        Message msg = handler.obtainMessage(146, 1, 0);
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /*
     * public
     * -------------------------------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {

    }
    /*
     * override
     * -------------------------------------------------------------------------------------------*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UtilityHub.log("AbstractPreView", "onCreate!!");
        // onKeyDown uses this AudioManager for the volume keys.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        AppLog.initLogger(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean retInit;
        MainThreadHolder holder = MainThreadHolder.instance;
        // MainThreadHolder.instance is shared by every activity. Locking it makes the initialized
        // check and set one step, so INetSDK.Init runs at most once even if two previews start
        // together; LoadLibrarys still runs on every start.
        synchronized (holder) {
            INetSDK.LoadLibrarys();
            retInit = true;
            if (holder.initialized) {
                Log.d("NetSDKLib", "Already init.");
            } else {
                // The flag is set before Init, so a failed Init is not retried on a later start.
                holder.initialized = true;
                if (!INetSDK.Init(holder.disconnectCallback)) {
                    Log.e("NetSDKLib", "init NetSDK error!");
                } else {
                    NET_PARAM netParam = new NET_PARAM();
                    netParam.nWaittime = 10000;
                    netParam.nSearchRecordTime = 30000;
                    INetSDK.SetNetworkParam(netParam);
                }
            }
        }

        File sdkLogPath = getExternalFilesDir("slog");
        if (sdkLogPath != null){
            String logPath = sdkLogPath.getAbsolutePath();
            Log.d("NetSDKLib", "log file -> " + logPath);

            // The SDK log is opened only when the slog directory exists; the path is copied as
            // bytes into the szLogFilePath buffer.
            if ((logPath == null ? false : new File(logPath).exists())) {
                LOG_SET_PRINT_INFO setLog = new LOG_SET_PRINT_INFO();
                setLog.bSetPrintStrategy = true;
                setLog.nPrintStrategy = 0;
                setLog.bSetFilePath = true;

                System.arraycopy(logPath.getBytes(), 0, setLog.szLogFilePath, 0, logPath.length());
                INetSDK.LogOpen(setLog);
            }
        }

        // retInit starts true and each failed step below clears it. Example: NET_DVR_Init
        // returning false skips the Player and EZGlobalSDK steps and finishes the activity.
        hcNetSdk = HCNetSDK.getInstance();
        if(hcNetSdk == null) {
            Log.e("AbstractPreView", "HV new is failed!");
            retInit = false;
        }else{
            if (!hcNetSdk.NET_DVR_Init()) {
                Log.e("AbstractPreView", "HV init is failed!");
                retInit = false;
            }else{
                player = Player.getInstance();
                if(player == null)
                    retInit = false;
            }
        }

        if(retInit) {
            ezGlobalSdk = EZGlobalSDK.getInstance();
            if (ezGlobalSdk == null) {
                AppLog.logError("AbstractPreView", "EZ new is failed!");
                retInit = false;
            }
        }

        // Only HCNetSDK, Player and EZGlobalSDK failures end the activity; a failed INetSDK.Init
        // above is just logged.
        if(!retInit) {
            AppLog.logError("AbstractPreView", "init sdk fail.");
            finish();
        }
    }

    @Override
    public void onPause() {
        // Passing null removes every pending message and runnable, so nothing queued before the
        // pause is delivered afterwards.
        handler.removeCallbacksAndMessages(null);//destroy all message 與 runnable.
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Guarded because handleLoginResult may already have unregistered the receiver.
            unregisterReceiver(tdReceiver);
        } catch (Exception e) {
            final String msg = "unregister TDReceiver fail. msg:" + e.getMessage();
            UtilityHub.log("AbstractPreView", msg);
        }
    }


    /*
     * Interface: TDSDKListener.TDGetChannelsStatusCallback
     * -------------------------------------------------------------------------------------------*/
    @Override
    public final void onSuccess(List list) {

        final String msg = "list size:" + list.size();
        UtilityHub.log("AbstractPreView", msg);

        ArrayList<Integer> onlineChannels = new ArrayList<>();
        for (TDChannelStatus channelStatus : (List<TDChannelStatus>) list) {
            final String msg2 = "channelStatus:" + channelStatus;
            UtilityHub.log("AbstractPreView", msg2);

            // Only status 1 counts as online; channel numbers are kept in list order.
            if (channelStatus.getStatus() == 1) {
                onlineChannels.add(channelStatus.getChannelNo());
            }
        }

        // all channels offline: ask for the status again, at most 3 times
        if (onlineChannels.isEmpty() && (retryCount < 3)) {
            final String msg3 = "TD camera all offline!!!!. retryCount:" + retryCount;
            UtilityHub.log("AbstractPreView", msg3);
            // Example: all-offline answers at retryCount 0, 1 and 2 each trigger another request.
            // The fourth falls through with an empty channel list, and the counter is reset.
            retryCount++;
            requestChannelsStatus();
            return;
        }

        UtilityHub.log("AbstractPreView", "------------- online device ---------------");
        for (int channel : onlineChannels) {
            final String msg4 = "online channel:" + channel;
            UtilityHub.log("AbstractPreView", msg4);
        }
        UtilityHub.log("AbstractPreView", "------------- online device ---------------");

        retryCount = 0;

        StringBuilder channelSetSb = new StringBuilder();
        StringBuilder cameraNameSetSb = new StringBuilder();
        // Channel numbers are joined with commas and the trailing comma is dropped, so online
        // channels 1 and 4 give 1,4. Each channel also gets a name request that appends into
        // cameraNameSetSb. If neither device is set, nothing is stored and no result is reported.
        if (tdDdnsDevice != null) {
            for (int channel : onlineChannels) {
                channelSetSb.append(channel).append(",");
                tdDdnsDevice.getChannelName(channel, new ChannelNameCallback(cameraNameSetSb));
            }
            if (channelSetSb.length() != 0)
                channelSetSb.deleteCharAt(channelSetSb.length() - 1);
            if (cameraNameSetSb.length() != 0)
                cameraNameSetSb.deleteCharAt(cameraNameSetSb.length() - 1);
            final String msg5 = "TD final online cameras:" + channelSetSb;
            final String msg6 = "TD final online camera names:" + cameraNameSetSb;
            UtilityHub.log("AbstractPreView", msg5);
            UtilityHub.log("AbstractPreView", msg6);
            deviceSet.cameraChannelSet = channelSetSb.toString();
            deviceSet.cameraNameSet = cameraNameSetSb.toString();
            deviceSet.channelNum = onlineChannels.size();
            handleLoginResult("TD", Boolean.TRUE);
        } else if (tdDevice != null) {
            for (int channel : onlineChannels) {
                channelSetSb.append(channel).append(",");
                tdDevice.getChannelName(channel, new ChannelNameCollector(cameraNameSetSb));
            }
            if (channelSetSb.length() != 0)
                channelSetSb.deleteCharAt(channelSetSb.length() - 1);
            if (cameraNameSetSb.length() != 0)
                cameraNameSetSb.deleteCharAt(cameraNameSetSb.length() - 1);
            final String msg5 = "TD final online cameras:" + channelSetSb;
            final String msg6 = "TD final online camera names:" + cameraNameSetSb;
            UtilityHub.log("AbstractPreView", msg5);
            UtilityHub.log("AbstractPreView", msg6);
            deviceSet.cameraChannelSet = channelSetSb.toString();
            deviceSet.cameraNameSet = cameraNameSetSb.toString();
            deviceSet.channelNum = onlineChannels.size();
            handleLoginResult("TD", Boolean.TRUE);
        }
    }

    @Override
    public final void onError(int error) {
        final String msg = "get getChannelsStatus fail. msg code:" + error;
        // Any channel status error counts as a failed login, with the SDK code in the message.
        handleLoginResult(msg, Boolean.FALSE);
    }

    /*
     * Interface: ResultCallback
     * -------------------------------------------------------------------------------------------*/
    @Override
    public void onResult(String functionName, List arrayList, boolean isActSuccess, String function_result_msg, int http_response_code) {
        super.onResult(functionName, arrayList, isActSuccess, function_result_msg, http_response_code);
        // super only logs; everything below applies to the camera/list call alone.
        if ("camera/list".equals(functionName)) {
            String errorMsg = null;
            if (isActSuccess) {
                // A null parse result shows a server error snackbar and ends as a failed login.
                // Otherwise the msg field becomes the base of any error text.
                JSONObject response = NetStringDecoder.parseResponse(functionName, function_result_msg);
                if (response == null) {
                    showErrorSnackbar(getString(R.string.server_error), null);
                    errorMsg = "data fail.";
                } else {
                    errorMsg = response.optString("msg", "");
                }
                if (response != null) {
                    final int resCode = response.optInt("code", -1);
                    // Code 200 with a data array stores the online channels, and 200 without one
                    // still reports success. 10002 reports an expired token, and any other code
                    // fails with the code and message.
                    if (resCode == 200) {
                        JSONArray data = response.optJSONArray("data");
                        if (data != null) {
                            StringBuilder channelSetSb = new StringBuilder();
                            StringBuilder cameraNameSetSb = new StringBuilder();
                            int cameraChannel = 0;
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject arrayEle = data.optJSONObject(i);
                                if (arrayEle != null) {
                                    // Example: data [{status 1, channelNo 3}, {status 0, channelNo
                                    // 4}, {status 1, channelNo 5}] gives cameraChannelSet 3,5,
                                    // cameraNameSet ch_3,ch_5 and channelNum 2. Elements that are
                                    // not objects are skipped.
                                    if (arrayEle.optInt("status", -1) == 1) {
                                        String channelNo = arrayEle.optString("channelNo", "");
                                        channelSetSb.append(channelNo).append(",");
                                        cameraNameSetSb.append("ch_").append(channelNo).append(",");
                                        cameraChannel++;
                                    }
                                }
                            }

                            if (channelSetSb.length() != 0) channelSetSb.deleteCharAt(channelSetSb.length() - 1);
                            if (cameraNameSetSb.length() != 0) cameraNameSetSb.deleteCharAt(cameraNameSetSb.length() - 1);
                            deviceSet.cameraChannelSet = channelSetSb.toString();
                            deviceSet.cameraNameSet = cameraNameSetSb.toString();
                            deviceSet.channelNum = cameraChannel;
                            String msg = "final online cameras:" + channelSetSb;
                            UtilityHub.log("AbstractPreView", msg);
                            msg = "final CameraName_set:" + deviceSet.cameraNameSet;
                            UtilityHub.log("AbstractPreView", msg);

                            deviceSet.cameraChannelSet = channelSetSb.toString();
                            handleLoginResult("HIK", Boolean.TRUE);
                        } else {
                            handleLoginResult("no online camera", Boolean.TRUE);
                        }
                    } else if (resCode == 10002) {
                        errorMsg = "Token expired! message:" + errorMsg;
                        AppLog.logError("AbstractPreView", errorMsg);
                        handleLoginResult("Token expired!", Boolean.FALSE);
                    } else {
                        errorMsg = "get camera list fail, error: " + resCode + "message:" + errorMsg;
                        AppLog.logError("AbstractPreView", errorMsg);
                        handleLoginResult(errorMsg, Boolean.FALSE);
                    }
                } else {
                    handleLoginResult("server response not json.", Boolean.FALSE);
                }
            } else {
                // A failed call is split by HTTP status: 500 reports a server error, and any other
                // status an internet error.
                if (http_response_code == 500) {
                    handleLoginResult("server error", Boolean.FALSE);
                } else {
                    handleLoginResult("internet error", Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the music stream and show the system volume UI.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;

            default:
                break;
        }
        // Other keys go to super and its return value is used; volume keys are consumed
        // above.
        return super.onKeyDown(keyCode, event);
    }
}
