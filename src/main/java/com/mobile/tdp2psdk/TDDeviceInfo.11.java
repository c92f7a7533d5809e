package com.mobile.tdp2psdk;

import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.LocationConfig;
import com.mobile.common.po.LocationPoint;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.ConfigDeviceState;
import com.mobile.opensdk.bean.ConfigVideoFlip;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device command handlers that send configuration requests to the device, track their
 * task handles and report the results through callbacks, plus the logon status dispatcher.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {
    /**
     * One shared controller, made without a per-call listener, carries the replies for the self
     * test, alarm out and 3D point requests. Their task handles are kept in fields so that a newer
     * request can stop an older one.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    @Override
    public void selfTestOrRestart(final TDConstants.DeviceTestOrRestart deviceTestOrRestart, final TDSDKListener.TDSelfTestOrRestartCallBack selfTestOrRestartCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1){
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // At most one self test task is kept. A pending one is stopped and its handle cleared
        // before the new request is built.
        if (getSelfTestFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1L);
        }
        ConfigDeviceState deviceState = new ConfigDeviceState();
        deviceState.setDeal(deviceTestOrRestart.getValue());

        // 37: device self test / restart config
        setSelfTestFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 37, deviceState, messageCallBack));
        if (getSelfTestFd() == -1) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getSelfTestFd()) != 0) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        setSelfTestOrRestartCallBack(selfTestOrRestartCallBack);
    }

    @Override
    public void setAlarmOut(int channel, int alarmPort, int alarmStatus, final TDSDKListener.TDSetAlarmOutCallback setAlarmOutCallback) {
        if (setAlarmOutCallback == null) {
            L.e("setAlarmOutCallback == null");
            return;
        }
        // A negative channel is rejected with the same not-online code as an offline device or a
        // missing logon handle.
        if (channel < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Any pending alarm out task is stopped first, so only the newest request holds the
        // handle.
        if (getSetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1L);
        }
        AlarmOutMsg[] alarmOutMsgList = new AlarmOutMsg[1];
        alarmOutMsgList[0] = new AlarmOutMsg();
        alarmOutMsgList[0].setAlarmPortChn(alarmPort);
        alarmOutMsgList[0].setStat(alarmStatus);
        AlarmOutPort alarmOutPort = new AlarmOutPort();
        // The count of 1 matches the one-element list built above.
        alarmOutPort.setCount(1);
        alarmOutPort.setList(alarmOutMsgList);
        // 66: alarm output port config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 66, alarmOutPort, messageCallBack);
        if (fd == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setSetAlarmOutCallback(setAlarmOutCallback);
        // The handle is saved only once the task has started. A failed request leaves the field at
        // -1.
        setSetAlarmOutFd(fd);
    }

    @Override
    public void set3DPoint(int channel, int pointNum, LocationPoint[] locationPoints, TDSDKListener.TDSet3DPointCallBack set3DPointCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1){
            set3DPointCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (getSet3DPointFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSet3DPointFd());
            setSet3DPointFd(-1L);
        }
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.setChnNum(channel);
        locationConfig.setResult(0);
        // The point count is taken from pointNum as given, not from the array's length.
        locationConfig.setPointCount(pointNum);

        locationConfig.setSites(locationPoints);
        // 71: 3D location config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 71, locationConfig, messageCallBack);
        if (fd != -1) {
            if (BusinessController.getInstance().startTask(fd) != 0) {
                L.e("SET_3D_LOCATION start task failed");
                set3DPointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            } else {
                setSet3DPointFd(fd);
            }
        }
        setSet3DPointCallBack(set3DPointCallBack);
    }

    @Override
    public void setChannelFilp(int channel, final TDSDKListener.TDSetChannelFilpCallBack setChannelFilpCallBack) {
        if (setChannelFilpCallBack == null) {
            L.e("setChannelFilpCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigVideoFlip configVideoFlip = new ConfigVideoFlip();
        configVideoFlip.setFlip(3L);
        // 4: video flip config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 4,
                configVideoFlip, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String s, int i, int i1) {
                // The task is stopped as soon as the reply arrives. This handle is not kept in a
                // field, so overlapping flip requests do not cancel each other.
                BusinessController.getInstance().stopTaskEx(l);
                try {
                    // An empty or null reply, a nonzero "ret" and an unparsable reply all end in
                    // onError. Only ret 0 reaches onSuccess.
                    if (s == null || "".equals(s)) {
                        L.e("MessageNotify buf == null");
                        setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    int ret = new JSONObject(s).getInt("ret");
                    if (ret != 0) {
                        // On a nonzero ret the error code is read from the controller's last
                        // error, not from the reply.
                        int code = BusinessController.getInstance().getLastErrorCode();
                        setChannelFilpCallBack.onError(code);
                    } else {
                        //反转成功
                        setChannelFilpCallBack.onSuccess(ret);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setChangeSvrIP(final TDSDKListener.TDSetChangeSvrIPCallBack setChangeSvrIPCallBack) {
    }

    @Override
    public void saveRecordMode(int recordMode, ServerTimeRecordEnable recordBitEnable, final TDSDKListener.TDSaveRecordModeCallBack saveRecordModeCallBack) {
        if (saveRecordModeCallBack == null) {
            L.e("saveRecordModeCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // 34: record mode enable config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), recordMode, 34,
                recordBitEnable, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    // A missing "ret" throws JSONException, which is reported as a data error.
                    ret = new JSONObject(buf).getInt("ret");
                    if (ret == 0) {
                        saveRecordModeCallBack.onSuccess(ret);
                    }
                    else {
                        int code = BusinessController.getInstance().getLastErrorCode();
                        saveRecordModeCallBack.onError(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlterEnableState(int alterEnableState, boolean isOpen, final TDSDKListener.TDSetAlterEnableStateCallBack setAlterEnableStateCallBack) {
        if (setAlterEnableStateCallBack == null) {
            L.e("setAlterEnableStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        CommonSwitch commonSwitch = new CommonSwitch();
        // alterEnableState serves as both the bean's channel number and the channel argument of
        // the request.
        commonSwitch.setChnNum(alterEnableState);
        commonSwitch.setCmd(4);
        // The count of 1 matches the one-element status array. isOpen maps to 1 and closed maps to
        // 0.
        commonSwitch.setCount(1);
        int[] status = new int[1];
        if (isOpen) {
            status[0] = 1;
        }
        else {
            status[0] = 0;
        }
        commonSwitch.setStatus(status);

        // 69: common switch config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), alterEnableState, 69,
                commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // a reply without "ret" is ignored
                    if (jsonObject.has("ret")) {
                        ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            setAlterEnableStateCallBack.onSuccess(ret);
                        }
                        else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setAlterEnableStateCallBack.onError(code);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlertPlanState(int alterEnableState, AlertConfig alertConfig, final TDSDKListener.TDSetAlertPlanStateCallBack setAlertPlanStateCallBack) {
        // A null callback returns without a log entry, unlike the other setters.
        if (setAlertPlanStateCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long fd = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(), alertConfig,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    if (jsonObject.has("ret")) {
                        ret = jsonObject.getInt("ret");
                        // Any reply that carries "ret" goes to onSuccess, even a nonzero one, so
                        // the caller has to check the value it receives. A reply without "ret" is
                        // reported as a data error here, while setAlterEnableState ignores such a
                        // reply.
                        setAlertPlanStateCallBack.onSuccess(ret);
                    }
                    else {
                        setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlarmRecordEnable(int channel, int recordEnable, final TDSDKListener.TDSetAlarmRecordEnableCallBack setAlarmRecordEnableCallBack) {
        if (setAlarmRecordEnableCallBack == null) {
            L.e("setAlarmRecordEnableCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigAlarmRecordEnable enable = new ConfigAlarmRecordEnable();
        enable.setEnable(recordEnable);
        enable.setChannel(channel);

        // 45: alarm record enable config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 45,
                enable, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    ret = new JSONObject(buf).getInt("ret");

                    if (ret == 0) {
                        setAlarmRecordEnableCallBack.onSuccess(ret);
                    }
                    else {
                        int code = BusinessController.getInstance().getLastErrorCode();
                        setAlarmRecordEnableCallBack.onError(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * Dispatches device events. For the logon state, 1 means online and 2 means offline or failed.
     */
    @Override
    public void sendMainMessage(int msgId, String buf, int msgArg){

        switch (msgId) {
            case 3: // login success
                L.i("EVENT_LOGIN_SUCCESS");
                setIsOnline(1);
                // A DDNS connection clears any earlier failure reason to -1 once logon succeeds.
                if (getiAddType() == com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue()){
                    setLogonFailedReason(-1);
                }
                // The name "admin" is matched case-insensitively and gets admin rights directly.
                // Any other user's rights are checked.
                if (getUsername().toLowerCase().equals("admin")) {
                    getDeviceAuth().setAdminAuth(true);
                }
                else {
                    checkLogonUserAuth();
                }
                // Rights are set or requested before the online broadcast. Device info is fetched
                // only after it.
                getChannelAuth();
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());
                getDeviceInfo();
                break;
            case 4: // login failed
                L.i("SDKMacro.EVENT_LOGIN_FAILED");
                setIsOnline(2);
                // With no reply text the failure is broadcast as offline. Only "486" or "406" turn
                // it into busy and record the busy reason.
                if (buf == null || "".equals(buf)) {
                    sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                }
                else {
                    if ("486".equals(buf) || "406".equals(buf)) {
                        setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_BUSY.getValue());
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonBusy.getValue());
                    }
                    else {
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                    }
                }
                break;
            case 5: // login disconnected
                L.i("EVENT_LOGIN_DISCONNECT");
                setIsOnline(2);
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonDisconnect.getValue());
                // A face picture upload in progress is told about the disconnect through its start
                // callback.
                if (getStartUploadFacePicCallBack() != null) {
                    getStartUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            case 47: // wrong user name or password
                setIsOnline(2);
                setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_USERNAME.getValue());
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonPwdError.getValue());
                // After a wrong user name or password is broadcast, the session is logged off, so
                // the same credentials are not retried.
                logoffWithOutLogin();
                break;
            case 48: // too many logon attempts
                setIsOnline(2);
                setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_MORELOGON.getValue());
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonLock.getValue());
                // Too many logon attempts locks the device, so the session is logged off after the
                // broadcast.
                logoffWithOutLogin();
                break;
            case 28:
                //设备端开始语音对讲
                if (getStartAudioRecordingPlayCallBack() != null) {
                    getStartAudioRecordingPlayCallBack().onMainCallBack();
                }
                if (getStartAudioAMRPlayCallBack() != null) {
                    getStartAudioAMRPlayCallBack().onMainCallBack();
                }
                break;
            // Events 69 and 70 go to the face picture upload start callback.
            case 69:
            case 70:
                if (getStartUploadFacePicCallBack() != null) {
                    getStartUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            // Events 71 and 72 go to the face picture upload stop callback.
            case 71:
            case 72:
                if (getStopUploadFacePicCallBack() != null) {
                    getStopUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            case 49: // disk formatting in progress
                // Every formatting notice passes its text to the callback, and nothing is sent
                // when none is registered.
                if (getFormatDiskCallBack() != null) {
                    getFormatDiskCallBack().onMainCallBackFormating(buf);
                }
                break;
            case 50: // disk format finished
                if (getFormatDiskCallBack() != null) {
                    getFormatDiskCallBack().onMainCallBackFormatSuccess(buf);
                }
                break;
            // Events with other ids are ignored.
            default:
                break;
        }
    }
}
