package app.ui;

import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.company.NetSDK.AV_CFG_ChannelName;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.company.NetSDK.NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.company.NetSDK.NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_IPCHANINFO;
import com.hikvision.netsdk.NET_DVR_IPPARACFG_V40;
import com.hikvision.netsdk.NET_DVR_PICCFG_V30;
import com.mobile.opensdk.sdk.TDOpenSDK;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import app.codec.NetStringDecoder;
import app.compat.BroadcastRegistrar;
import logging.AppLog;
import app.logging.UtilityHub;
import sdk.DeviceType2;
import app.text.StringUtils2;
import app.util.AppUtils;
import device.NameValuePair;

import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.objects.DeviceSet;

/**
 * Runs one login attempt for the SDK named by sdkType against view.deviceSet. On failure it passes
 * the remaining fallbacks to view.tryLoginDevices. With no recognised type (the default branch) it
 * starts the HIK, DH, TD chain.
 */
public final class DeviceLoginTask implements Runnable {

    /**
     * Types still to try after this one. A fallback is taken only when this list is non-empty;
     * otherwise the failure is reported.
     */
    public final ArrayList fallbacks;
    public final AbstractPreView view;
    public final DeviceType2 sdkType;
    /**
     * Passed unchanged to tryLoginDevices on every fallback.
     */
    public final boolean retry;

    public DeviceLoginTask(AbstractPreView view, DeviceType2 sdkType, ArrayList fallbacks, boolean retry) {
        this.view = view;
        this.sdkType = sdkType;
        this.fallbacks = fallbacks;
        this.retry = retry;
    }

    @Override
    public final void run() {
        HCNetSDK hcNetSdk = AbstractPreView.hcNetSdk;
        String message = "mSdkType:" + sdkType;
        UtilityHub hub = AppLog.logger;
        UtilityHub.logDebug("AbstractPreView", message);
        AbstractPreView view = this.view;
        switch (sdkType) {
            case HIK:
                view = this.view;
                // P2P HIK devices skip the HCNetSDK login. sdkType is set before the request is
                // sent, and any URL error goes to view.onResult.
                if (view.deviceSet.isP2P) {
                    this.view.deviceSet.sdkType = DeviceType2.HIK;
                    String apiDomain = "isgpopen.ezvizlife.com";
                    ArrayList params = new ArrayList<>();
                    params.add(new NameValuePair("accessToken", this.view.deviceSet.token));
                    params.add(new NameValuePair("deviceSerial", this.view.deviceSet.deviceSerial));
                    String apiPath = "camera/list";
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https");
                    builder.encodedAuthority(apiDomain);
                    builder.appendEncodedPath("api/lapp/device/");
                    builder.appendEncodedPath(apiPath);

                    URL url;
                    // Query parameters are added after the path so appendQueryParameter encodes
                    // them. The result is https, apiDomain, path api/lapp/device/camera/list, then
                    // ?accessToken=...&deviceSerial=...
                    for (int index = 0; index < params.size(); index++) {
                        NameValuePair param = (NameValuePair) params.get(index);
                        builder.appendQueryParameter(param.name, param.value);
                    }

                    String urlString = builder.build().toString();

                    // If the URL cannot be built, the error goes to onResult with code -1 and no
                    // request is sent.
                    try {
                        url = new URL(urlString);
                    } catch (MalformedURLException e) {
                        this.view.onResult(apiPath, params, false, "malformed URL input URL:" + urlString, -1);
                        AppLog.logError("WSFunctions", "URI ERROR:" + e.getMessage() + " URL:" + urlString);
                        return;
                    }

                    AppUtils.startRequest(this.view, this.view, "POST", url, null, apiPath, params, false);
                    break;
                }

                // SDK 登入
                NET_DVR_DEVICEINFO_V30 DeviceInfo = new NET_DVR_DEVICEINFO_V30();
                // 8000 is kept when the stored port is null or not a number, because the parse
                // exception is swallowed.
                int iPort = 8000;
                try {
                    iPort = Integer.parseInt(this.view.deviceSet.port);
                } catch (NumberFormatException e){
                }
                this.view.loginId = hcNetSdk.NET_DVR_Login_V30(this.view.deviceSet.ip, iPort, this.view.deviceSet.account, this.view.deviceSet.password, DeviceInfo);
                Log.d("debug", "HK loginID: " +this.view.loginId);
                // NET_DVR_Login_V30 returns -1 on failure. Any other value is the user id used by
                // the config calls below.
                if (this.view.loginId != -1) {
                    this.view.deviceSet.sdkType = DeviceType2.HIK;

                    int lUserId = (int) this.view.loginId;

                    String message2 = "HK chan num:" + (int) DeviceInfo.byChanNum +  " ipchann:" + DeviceInfo.byIPChanNum
                            + " byStartChan" + (int) DeviceInfo.byStartChan + " d:" + (int) DeviceInfo.byStartDChan;
                    UtilityHub.logDebug("AbstractPreView", message2);

                    NET_DVR_IPPARACFG_V40 IpParaCfg = new NET_DVR_IPPARACFG_V40();
                    hcNetSdk.NET_DVR_GetDVRConfig(lUserId, 1062, 0, IpParaCfg);
                    byte[] AnalogChanEnable = IpParaCfg.byAnalogChanEnable;

                    NET_DVR_PICCFG_V30 struChanCfg = new NET_DVR_PICCFG_V30();
                    Log.d("debug", "DeviceNum:" + IpParaCfg.dwAChanNum);
                    int iChanNum = 0;

                    StringBuilder CameraName_set = new StringBuilder();

                    StringBuilder CameraChannel_set = new StringBuilder();
                    String message3 = "byChanNum:" + DeviceInfo.byChanNum;
                    UtilityHub.logDebug("AbstractPreView", message3);

                    // Analog pass: a channel is listed only when its byAnalogChanEnable flag is
                    // non-zero. Numbers are 1-based, so index 0 becomes channel 1. Every entry
                    // gets a trailing comma, for example "1,2," and "name1,name2,".
                    for (int iIPDevID = 0; iIPDevID < DeviceInfo.byChanNum; iIPDevID++) {
                        if (AnalogChanEnable[iIPDevID] != 0) {
                            hcNetSdk.NET_DVR_GetDVRConfig(lUserId, 1002, (iIPDevID + 1), struChanCfg);
                            iChanNum++;
                            CameraChannel_set.append(iIPDevID + 1).append(",");
                            String josnName = NetStringDecoder.decode(struChanCfg.sChanName);
                            CameraName_set.append(josnName).append(",");
                        }
                    }
                    // If no analog channel is enabled, all byChanNum channels are listed whatever
                    // their flag. With byChanNum 0 this adds nothing.
                    if (iChanNum == 0) {
                        UtilityHub.logDebug("AbstractPreView", "IP & ANALOG == 0");
                        for (int i = 0; i < DeviceInfo.byChanNum; i++) {

                            String message4 = "i:" + i + " AnalogChanEnable[i]:" + AnalogChanEnable[i];
                            UtilityHub.logDebug("AbstractPreView", message4);

                            String message5 = "i:" + i + " enable";
                            UtilityHub.logDebug("AbstractPreView", message5);

                            hcNetSdk.NET_DVR_GetDVRConfig(lUserId, 1002, (i + 1), struChanCfg);
                            iChanNum++;
                            CameraChannel_set.append(i + 1).append(",");

                            String josnName = NetStringDecoder.decode(struChanCfg.sChanName);
                            CameraName_set.append(josnName).append(",");
                        }
                    }
                    //IP部分-设置可登录Channel
                    int iRoundCount = (int) Math.ceil(DeviceInfo.byIPChanNum / 64f);//循环取组

                    String message6 = "ip cam round count:" + iRoundCount;
                    UtilityHub.logDebug("AbstractPreView", message6);
                    int ipCamStartChannel = DeviceInfo.byStartDChan;

                    String message7 = "HK ipCamStartChannel:" + ipCamStartChannel;
                    UtilityHub.logDebug("AbstractPreView", message7);
                    // Each round reads IpParaCfg again with round index u, then lists every entry
                    // whose byEnable is non-zero.
                    for (int u = 0; u < iRoundCount; u++) {
                        //采用循环操作
                        hcNetSdk.NET_DVR_GetDVRConfig(lUserId, 1062, u, IpParaCfg);
                        NET_DVR_IPCHANINFO[] struIpChan = IpParaCfg.struIPChanInfo;
                        for(int i = 0; i < struIpChan.length; ++i) {
                            byte isActivate = struIpChan[i].byEnable;
                            if (isActivate != 0) {
                                iChanNum += isActivate;
                                // Worked example: round 1, entry 3, byStartDChan 33 gives 1*64 +
                                // (3 + 33) = 100.
                                int ipDevId = u * 64 + (i + ipCamStartChannel);//ipDevId = 每组的个数*当前循环的第几组 + (当前组中的某个点 + 起始点)
                                hcNetSdk.NET_DVR_GetDVRConfig(lUserId, 1002, ipDevId, struChanCfg);
                                CameraChannel_set.append(ipDevId).append(",");
                                String josnName = NetStringDecoder.decode(struChanCfg.sChanName);
                                CameraName_set.append(josnName).append(",");
                                Log.d("debug", "CameraName_set:" + CameraName_set + " channelBuilder:" + CameraChannel_set);
                            }
                        }
                    }
                    // All three device fields are written before handleLoginResult is called.
                    this.view.deviceSet.channelNum = iChanNum;
                    this.view.deviceSet.cameraNameSet = CameraName_set.toString();
                    this.view.deviceSet.cameraChannelSet = CameraChannel_set.toString();

                    Log.d("debug", "enable IP:" + iChanNum);

                    this.view.handleLoginResult("HK", true);
                } else {
                    UtilityHub.logDebug("AbstractPreView", "HK Login fail.");
                    // Only when no fallback types remain is sdkType reset to UNKNOWN and the
                    // failure reported with the login id.
                    if (!this.fallbacks.isEmpty()) {
                        this.view.tryLoginDevices(this.fallbacks, this.retry);
                    } else {
                        this.view.deviceSet.sdkType = DeviceType2.UNKNOWN;
                        this.view.handleLoginResult("iLogID:" + this.view.loginId, false);
                    }
                }
                break;
            case DH:
                view = this.view;
                // P2P DH devices skip the SDK login. Only sdkType is set, and the shared success
                // steps after this branch still run.
                if (view.deviceSet.isP2P) {
                    view.deviceSet.sdkType = DeviceType2.DH;

                    String message8 = "list size:" + this.view.deviceSet.getCameraChannelSet().size();
                    UtilityHub.logDebug("AbstractPreView", message8);
                } else {
                    NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY pstInParam = new NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY(); //登录参数
                    // Copies the default-charset bytes into the SDK's fixed buffers. A value
                    // longer than its buffer makes arraycopy throw.
                    System.arraycopy(this.view.deviceSet.ip.getBytes(), 0, pstInParam.szIP, 0, this.view.deviceSet.ip.getBytes().length);
                    Integer parsedPort = StringUtils2.toIntOrNull(this.view.deviceSet.port);
                    // A missing or non-numeric port becomes 0 here, unlike the HIK branch, which
                    // keeps 8000.
                    pstInParam.nPort = parsedPort != null ? parsedPort.intValue() : 0;
                    System.arraycopy(this.view.deviceSet.account.getBytes(), 0, pstInParam.szUserName, 0, this.view.deviceSet.account.getBytes().length);
                    System.arraycopy(this.view.deviceSet.password.getBytes(), 0, pstInParam.szPassword, 0, this.view.deviceSet.password.getBytes().length);
                    pstInParam.emSpecCap = 0;
                    NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY pstOutParam = new NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY(); //登录输出

                    this.view.loginId = INetSDK.LoginWithHighLevelSecurity(pstInParam, pstOutParam);
                    // This SDK returns 0 on a failed login.
                    if(0L == this.view.loginId) {
                        String failMessage = "DH login fail. error code:" + INetSDK.GetLastError();
                        UtilityHub.logDebug("AbstractPreView", failMessage);
                        if (!this.fallbacks.isEmpty()) {
                            this.view.tryLoginDevices(this.fallbacks, this.retry);
                        } else {
                            this.view.deviceSet.sdkType = DeviceType2.UNKNOWN;
                            this.view.handleLoginResult("DH login fail. error code:" + INetSDK.GetLastError(), false);
                        }
                        return;
                    }else {
                        NET_DEVICEINFO_Ex stuDeviceInfo = pstOutParam.stuDeviceInfo;
                        // A failure of either SetLocalMode call is only logged and does not abort
                        // the login.
                        if (false == INetSDK.SetLocalMode(this.view.loginId, 101, 3)) {
                            AppLog.logWarning("AbstractPreView", "SetLocalMode-EM_LOCAL_PLAY_FLAG_MODE failed,"
                                    + "nPlayValue:3" + "LastError:"
                                    + INetSDK.GetLastError());
                        }

                        if (false == INetSDK.SetLocalMode(this.view.loginId, 102, 1)) {
                            AppLog.logWarning("AbstractPreView", "SetLocalMode-EM_LOCAL_PLAYBACK_FLAG_MODE failed,"
                                    + "nPlaybackValue：1" + "LastError:"
                                    + INetSDK.GetLastError());
                        }

                        int nChanNum = stuDeviceInfo.nChanNum;

                        String message10 = "device info channel num:" + nChanNum;
                        UtilityHub.logDebug("AbstractPreView", message10);
                        StringBuilder CameraName_set = new StringBuilder();
                        StringBuilder CameraChan_set = new StringBuilder();

                        // DH channels are 0-based: 3 channels give "0,1,2,", unlike HIK's 1-based
                        // numbers.
                        for (int j = 0; j < nChanNum; j++) {
                            CameraChan_set.append(j).append(",");
                            Integer ipcOnline = new Integer(0);
                            AV_CFG_ChannelName c = new AV_CFG_ChannelName();
                            // A fresh buffer for each channel. The length argument 2048 matches
                            // its size.
                            char[] szBuffer = new char[2048];

                            boolean ret = INetSDK.GetNewDevConfig(this.view.loginId, "ChannelTitle", j, szBuffer, 2048, ipcOnline, 10000);
                            if (ret) {
                                ret = INetSDK.ParseData("ChannelTitle", szBuffer, c, null);
                                if(ret) {
                                    // trim also strips trailing NUL padding. If the fetch or the
                                    // parse fails, the name becomes "camera NN" from the 1-based
                                    // index (channel 0 gives "camera 01"). This way each channel
                                    // adds exactly one name, and names stay aligned with channels.
                                    String josnName = new String(c.szName).trim();
                                    CameraName_set.append(josnName).append(",");
                                    String message9 = "channel number:" + j + " channel name:" + josnName;
                                    UtilityHub.logDebug("AbstractPreView", message9);
                                }else {
                                    CameraName_set.append(String.format(Locale.getDefault(), "camera %02d", j + 1)).append(",");
                                }
                            } else {
                                CameraName_set.append(String.format(Locale.getDefault(), "camera %02d", j + 1)).append(",");
                            }
                        }
                        this.view.deviceSet.channelNum = nChanNum;
                        this.view.deviceSet.cameraNameSet = CameraName_set.toString();
                        this.view.deviceSet.cameraChannelSet = CameraChan_set.toString();

                        String message11 = "CameraName_set:" + this.view.deviceSet.cameraNameSet
                                + " CameraChannel_set:" + this.view.deviceSet.cameraChannelSet;
                        UtilityHub.logDebug("AbstractPreView", message11);

                        String message12 = "DH nChanNum:" + nChanNum;
                        UtilityHub.logDebug("AbstractPreView", message12);

                        this.view.deviceSet.sdkType = DeviceType2.DH;
                    }
                }

                // Message 144 and the DH success report run for both P2P and local logins. The
                // failure path returns before reaching them.
                this.view.handler.obtainMessage(144, 0, 0).sendToTarget();
                this.view.handleLoginResult("DH", true);
                break;
            case TD:
                // A registration failure does not stop the TD attempt. It matters only when the
                // device reports the connect status.
                boolean registerSuccess = true;
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("tiandy.intent.action.DEVICE_MESSAGE");
                    intentFilter.addAction("tiandy.intent.action.TOKEN");
                    BroadcastRegistrar.register(this.view, this.view.tdReceiver, intentFilter, null, 4);
                } catch (Exception e) {
                    registerSuccess = false;
                    AppLog.logWarning("AbstractPreView", "registerReceiver throws exception. msg:" + e.getMessage());
                }
                String message13 = "TD isP2P:" + this.view.deviceSet.isP2P;
                UtilityHub.logDebug("AbstractPreView", message13);
                if (this.view.deviceSet.isP2P) {
                    this.view.deviceSet.sdkType = DeviceType2.TD;

                    String message14 = "list size:" + this.view.deviceSet.getCameraNameSet().size();
                    UtilityHub.logDebug("AbstractPreView", message14);
                    // The previous device is destroyed before the field is replaced with a new
                    // one.
                    if (this.view.tdDevice != null) {
                        TDOpenSDK.getInstance().destroyDevice(this.view.tdDevice);
                    }
                    BusinessController mBusinessController = BusinessController.getInstance();
                    // Wait until the SDK API can be used, checking every 100 ms
                    for (int i = 0; i <= 30; i++) {
                        boolean canUseApi = mBusinessController.isUseApiEnable();
                        String message15 = "isUseApi time:" + i + " result:" + canUseApi;
                        UtilityHub.logDebug("AbstractPreView", message15);
                        if (canUseApi) {
                            break;
                        }

                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            AppLog.logError("AbstractPreView", "Thread sleep error. msg:" + e.getMessage());
                        }
                    }
                    String message15 = "before isUseApi:" + mBusinessController.isUseApiEnable()
                            + " serial:" + this.view.deviceSet.deviceSerial
                            + " account:" + this.view.deviceSet.account
                            + " password:***";
                    UtilityHub.logDebug("AbstractPreView", message15);
                    this.view.tdDevice = TDOpenSDK.getInstance().createDevice(this.view.deviceSet.deviceSerial, this.view.deviceSet.account, this.view.deviceSet.password);
                    String message16 = "after isUseApi:" + mBusinessController.isUseApiEnable();
                    UtilityHub.logDebug("AbstractPreView", message16);
                    // P2P TD failures are reported directly; fallbacks are not tried.
                    if (this.view.tdDevice == null) {
                        AppLog.logWarning("AbstractPreView", "tdDevice == null, create fail.");
                        this.view.handleLoginResult("TD create device fail.", false);
                        return;
                    }
                    String message17 = "thread getDeviceLogonStatus:"
                            + this.view.tdDevice.getDeviceLogonStatus() + " registerSuccess:" + registerSuccess;
                    UtilityHub.logDebug("AbstractPreView", message17);
                    // On connect, the result is left to the registered receiver, so a failure is
                    // reported now only if registration failed. Online requests channels at once.
                    // Any other status is reported as offline.
                    if (this.view.tdDevice.getDeviceLogonStatus() == TDConstants.TDDeviceLogonStatus.TDDeviceLogonConnect.getValue()) {
                        if (!registerSuccess) {
                            this.view.handleLoginResult("broadcast register fail.", false);
                        }
                    } else if (this.view.tdDevice.getDeviceLogonStatus() == TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue()) {
                        this.view.requestChannelsStatus();
                    } else {
                        this.view.handleLoginResult("device offline", false);
                    }
                } else {
                    if (this.view.tdDdnsDevice != null) {
                        TDOpenSDK.getInstance().destroyDDNSDevice(this.view.tdDdnsDevice);
                    }

                    // -1 is passed when the port is null or not a number.
                    int port = -1;
                    try {
                        port = Integer.parseInt(this.view.deviceSet.port);
                    } catch (NumberFormatException ignore) {
                    }

                    this.view.tdDdnsDevice = TDOpenSDK.getInstance().createDDNSDevice(this.view.deviceSet.ip, port, this.view.deviceSet.account, this.view.deviceSet.password);

                    String message18 = "create tdDDnsDevice is null->" + (this.view.tdDdnsDevice == null);
                    UtilityHub.logDebug("AbstractPreView", message18);
                    // Online counts as success. Connect with a registered receiver leaves the
                    // result to the broadcast. Anything else, including a null device, falls
                    // through to fallback or failure.
                    if (this.view.tdDdnsDevice != null ) {
                        int status = this.view.tdDdnsDevice.getDeviceLogonStatus();
                        String message19 = "td ddns Device thread getDeviceLogonStatus:" + status;
                        UtilityHub.logDebug("AbstractPreView", message19);
                        if (status == TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue()) {
                            UtilityHub.logDebug("AbstractPreView", "TD login success.");
                            this.view.deviceSet.sdkType = DeviceType2.TD;
                            this.view.requestChannelsStatus();
                            break;
                        }

                        if (status == TDConstants.TDDeviceLogonStatus.TDDeviceLogonConnect.getValue() && registerSuccess) {
                            break;
                        }
                    }

                    if (!this.fallbacks.isEmpty()) {
                        this.view.tryLoginDevices(this.fallbacks, this.retry);
                    } else {
                        // Message 144 is sent before the failure report, as on the DH success
                        // path.
                        this.view.handler.obtainMessage(144, 0, 0).sendToTarget();
                        this.view.deviceSet.sdkType = DeviceType2.UNKNOWN;
                        this.view.handleLoginResult("TD local login fail.", false);
                    }
                }
                break;
            default:
                // With no type chosen, all three are tried in this fixed order.
                ArrayList types = new ArrayList<>();
                types.add(DeviceType2.HIK);
                types.add(DeviceType2.DH);
                types.add(DeviceType2.TD);
                this.view.tryLoginDevices(types, this.retry);
        }
    }
}
