package device;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.company.NetSDK.ALARM_CONTROL;
import com.company.NetSDK.INetSDK;
import com.hikvision.netsdk.HCNetSDK;
import com.mobile.common.po.TDAlarmOutStatus;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.mobile.opensdk.sdk.TDDevice;
import com.mobile.opensdk.sdk.TDSDKListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.logging.UtilityHub;
import logging.AppLog;
import p2p.P2pController;
import sdk.DeviceType2;
import text.MessageFormat;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.objects.DeviceSet;

/**
 * Handles taps on the four relay controls by switching an alarm output on a HIK, Dahua or TD
 * device. It also receives the result of a TD alarm-out status query.
 */
public final class RelayController implements View.OnClickListener, TDSDKListener.TDGetAlarmOutCallback {

    public PreViewActivity activity;
    /**
     * onClick reaches the activity only through this weak reference and stops if it is gone or
     * finishing. The TD query callbacks use the public activity field instead, and forward results
     * only when that field is set.
     */
    public final WeakReference activityRef;
    public final DeviceSet deviceSet;
    public HCNetSDK hikSdk;     // HIK
    public P2pController relayHandler;

    public RelayController(PreViewActivity activity, DeviceSet device) {
        this.activityRef = new WeakReference<>(activity);
        this.deviceSet = device;
        // HCNetSDK is initialised only for HIK devices, so hikSdk stays null for every other
        // device type.
        if(device.sdkType == DeviceType2.HIK)
        {
            hikSdk = HCNetSDK.getInstance();
            hikSdk.NET_DVR_Init();
        }
    }

    @Override
    public void onError(int i) {
        String str = "TD get alarm out fail, error code:" + i;
        AppLog.error("RelayCtrl", str);
        if(activity != null)
            activity.onQueryStatusResult(str, null);
    }

    @Override
    public void onSuccess(List list) {
        ArrayList<ChannelState> data = new ArrayList<>();
        for(TDAlarmOutStatus item : (List<TDAlarmOutStatus>) list)
        {
            int no = item.getAlarmOutChannelNo();
            int status = item.getStatus();
            UtilityHub.log("RelayCtrl", MessageFormat.format("TD Alarm channel:", no, status, " status code:"));
            data.add(new ChannelState(no, status == 1));
        }
        if(activity != null)
            activity.onQueryStatusResult("ok", data);
    }

    @Override
    public void onClick(View v) {
        AppLog.info("RelayCtrl", "v is selected:" + v.isSelected());
        final PreViewActivity act = (PreViewActivity) activityRef.get();
        if(act == null || act.isFinishing())
            return;

        // A channel of -1 and a bar id of 0 mean the view is not one of the four relay controls.
        // Channels found here are zero-based, from 0 to 3.
        int ch = -1;
        int barResID = 0;
        int id = v.getId();
        if (id == R.id.tv_relay1 || id == R.id.btn_relay1) {
            barResID = R.id.progress_relay1;
            ch = 0;
        } else if (id == R.id.tv_relay2 || id == R.id.btn_relay2) {
            barResID = R.id.progress_relay2;
            ch = 1;
        } else if (id == R.id.tv_relay3 || id == R.id.btn_relay3) {
            barResID = R.id.progress_relay3;
            ch = 2;
        } else if (id == R.id.tv_relay4 || id == R.id.btn_relay4) {
            barResID = R.id.progress_relay4;
            ch = 3;
        }
        View prgView = null;
        // The progress bar is shown before the request. Every branch that finishes inside this
        // method hides it again; the TD branch hands it to its callback instead.
        if(barResID != 0) {
            prgView = act.findViewById(barResID);
            if(prgView != null)
                prgView.setVisibility(View.VISIBLE);
        }

        if (ch == -1 || deviceSet.sdkType == DeviceType2.UNKNOWN) {
            AppLog.warn("RelayCtrl", "try set alarm fail, channel:" + ch + " type is unknow!");
            if(prgView != null)
                prgView.setVisibility(View.GONE);
            return;
        }

        DeviceType2 eType = deviceSet.sdkType;
        // TD channels are one-based, so the third relay becomes channel 3 for TD but stays 2 for
        // HIK and Dahua.
        if(eType == DeviceType2.TD)
            ch++;
        // A selected view means the relay is on now, so the opposite state is requested: selected
        // sends 0 and unselected sends 1.
        int status = v.isSelected() ? 0 : 1;
        long loginID = act.loginId;
        final View prgFinal = prgView;
        // The case labels are DeviceType2 ordinals, so reordering that enum changes which branch
        // runs.
        switch (eType.ordinal()) {
            case 1: { // Hikvision
                if(deviceSet.isP2P) {
                    Log.d("RelayCtrl", "onClick: aaa");
                    P2pController controller = relayHandler;
                    // HIK P2P locations are one-based, so relay 1 (ch 0) is sent as location 1.
                    int location = ch + 1;
                    if (controller.handler != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "relay");
                        bundle.putInt("command", 1);
                        bundle.putInt("location", location);
                        bundle.putBoolean("active", status == 1);
                        // Dropping any pending message 1 means a burst of clicks sends only the
                        // last request.
                        controller.handler.removeMessages(1);
                        Message message = controller.handler.obtainMessage(1);
                        message.setData(bundle);
                        message.sendToTarget();
                    }
                } else {
                    boolean ret = hikSdk.NET_DVR_SetAlarmOut((int) loginID, ch,
                            status);
                    if (ret) {
                        // The selection flips only on success, so the selected state keeps
                        // following the real relay state.
                        v.setSelected(!v.isSelected());
                        AppLog.info("RelayCtrl", "HIK set alarm out success, channel:"
                                + ch + " change to:" + status);
                    } else {
                        AppLog.warn("RelayCtrl",
                                MessageFormat.builder(ch, "HK set alarm out fail. channel:", " error code:")
                                        .append(hikSdk.NET_DVR_GetLastError()).toString());
                    }
                    if (prgFinal != null)
                        prgFinal.setVisibility(View.GONE);
                }
            }
            break;
            case 2: // Dahua
                if(deviceSet.isP2P)
                    AppLog.error("RelayCtrl", "set DH P2P not support.");
                else {
                    // IOControl takes an array of controls; here it holds a single entry with
                    // index and state narrowed to short.
                    ALARM_CONTROL[] obj = {new ALARM_CONTROL()};
                    obj[0].index = (short) ch;
                    obj[0].state = (short) status;
                    AppLog.info("RelayCtrl", MessageFormat.builder(ch, "alarm_out index:", " obj index:")
                            .append(obj[0].index).toString());
                    boolean ret = INetSDK.IOControl(loginID, 2, obj);
                    if (ret) {
                        v.setSelected(!v.isSelected());
                        AppLog.info("RelayCtrl",
                                "DH set Alarm Success, [channel: " + ch
                                        + ", status: "
                                        + (v.isSelected() ? "open" : "close") + "]"
                                        + " " + obj[0].index);
                    } else {
                        AppLog.warn("RelayCtrl", MessageFormat.builder(ch, "DH set Alarm Failed, channel: ", " error code:")
                                .append(INetSDK.GetLastError()).toString());
                    }

                }
                if(prgFinal != null)
                    prgFinal.setVisibility(View.GONE);
                break;
            case 3: // TD
                {
                    // The TD result arrives asynchronously, so the callback carries the view, the
                    // progress bar and the one-based channel it needs to finish the update.
                    AlarmOutSetCallback setCallback = new AlarmOutSetCallback();
                    setCallback.clickedView = v;
                    setCallback.progressView = prgFinal;
                    setCallback.channel = ch;
                    if (deviceSet.isP2P) {
                        TDDevice tdDevice = act.tdDevice;
                        if (tdDevice != null) {
                            tdDevice.setAlarmOut(1, ch, status, setCallback);
                        } else
                            AppLog.warn("RelayCtrl", "set relay, tdDevice is null");
                    } else {
                        TDDDNSDevice tdDevice = act.tdDdnsDevice;
                        if (tdDevice != null) {
                            tdDevice.setAlarmOut(1, ch, status, setCallback);
                        } else
                            AppLog.warn("RelayCtrl", "set relay, tdddnsDevice is null");
                    }
                }
                break;
        }
    }
}
