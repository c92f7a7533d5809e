package com.mobile.tdddnssdk;
import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.ChangeSvrIPParam;
import com.mobile.common.po.ChannelProtectEnable;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.ConfigBlackwhite;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.DDNSEnable;
import com.mobile.common.po.DHCPEnable;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.LocationPoint;
import com.mobile.common.po.SetManualRecord;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.ConfigDeviceState;
import com.mobile.opensdk.bean.ConfigVideoFlip;
import com.mobile.opensdk.bean.TDCommonDataParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetDevTimeEnable;
import com.mobile.opensdk.sdk.TDSDKListener.TDSelfTestOrRestartCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlarmOutCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlarmRecordEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlertPlanStateCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlterEnableStateCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetChangeSvrIPCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetChannelsAlertPlanEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetCruiseCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetCustomAlertRealNameListener;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDHCPCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDeviceMaintainCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDeviceNoticeCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetInfraredLamStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetLightStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetManualRecordCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PAlarmPushEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PFaceAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2POffLineAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetSDDiskFormatCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetVolumeCtrCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDWifiActivationStatusCallBack;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.callback.MessageCallBackController.MessageCallBackControllerListener;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device backed by a DDNS login. Set commands run as SDK tasks: the call returns an fd (-1 on
 * failure) that must be started with startTask, where 0 means started. The reply arrives later as
 * a JSON string through a MessageCallBackController listener, and each listener stops its own task
 * first.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements 
        Serializable, MessageCallBackControllerListener {

    /**
     * Shared listener for tasks whose fd is kept on this object: the drop-reason query,
     * self-test/restart and alarm output. Replies for these arrive here, not in the caller's
     * callback.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    /**
     * -1 means no drop-reason query is running. Any fd stored here is stopped before a new query
     * is started.
     */
    private long getLoginFailedReasonFd = -1;

    /**
     * Only stored here; nothing in this file reads it.
     */
    private int port;

    /**
     * 主消息
     * @param msgid
     * @param buf
     * @param msgLen
     */
    @Override
    public void sendMainMessage(int msgid, String buf, int msgLen) {

        // Any msgid other than 3, 4, 5 and 80 is ignored.
        switch (msgid) {
            //上线成功
            case 3:
                //判断是否需要激活
                getDevctivationStatus(new TDWifiActivationStatusCallBack() {
                    // The device counts as online in all three outcomes. Only the activation check
                    // decides between a login-success message and a not-activated broadcast.
                    @Override
                    public void Activation() {
                        // 1 is the online state that every set command below checks before
                        // sending.
                        setIsOnline(1);
                        setNeedActive(false);
                        sendLoginSuccessMessage(buf);
                    }

                    @Override
                    public void NotActivation() {
                        setIsOnline(1);
                        setNeedActive(true);
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceNotActivation.getValue());
                    }

                    // A failed activation query is treated like an activated device, so a query
                    // error never blocks login.
                    @Override
                    public void ActivationError(int errorCode) {
                        setIsOnline(1);
                        setNeedActive(false);
                        sendLoginSuccessMessage(buf);
                    }
                });
                break;
            // 下线
            case 4:
                L.i("SDKMacro.EVENT_LOGIN_FAILED");
                // 2 marks the device offline, so later set commands fail fast with
                // TD_SDK_DEVICE_NOT_ONLINE.
                setIsOnline(2);

                // Clears any earlier reason before the broadcast, so listeners never see a reason
                // left over from an older drop.
                setLogonFailedReason(-1);

                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());

                // Repeated offline events must not leave several drop-reason queries running. The
                // older one is stopped before a new one starts.
                if (getLoginFailedReasonFd != -1) {
                    BusinessController.getInstance().stopTaskEx(getLoginFailedReasonFd);
                    getLoginFailedReasonFd = -1;
                }

                // 获取掉线原因
                DDNSEnable dnsEnable = new DDNSEnable();
                // Config 59 on channel 0, with the reply delivered to the shared messageCallBack.
                // The offline broadcast has already gone out, so a failed query below is only
                // logged.
                getLoginFailedReasonFd = BusinessController.getInstance().sdkGetConfigEx
                        (getLogonFd(), 0, 59,
                                dnsEnable, messageCallBack);
                if (getLoginFailedReasonFd == -1){
                    L.e("getLoginFailedReasonFd == -1");
                    return;
                }
                // If start fails, the fd stays stored, and the next offline event stops it.
                if (BusinessController.getInstance().startTask(getLoginFailedReasonFd) != 0){
                    L.e("getLoginFailedReasonfd) != 0");
                    return;
                }
                break;
            // 连接断开
            case 5:
                L.i("EVENT_LOGIN_DISCONNECT");
                // Unlike case 4, no drop reason is cleared or queried here.
                setIsOnline(2);

                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonDisconnect.getValue());
                break;
            case 80:
                // Forwarded as-is under the same code, so listeners parse buf themselves.
                sendBroadCast(80, buf);
                break;
        }
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public void setChannelFilp(int channelNo,final TDSDKListener.TDSetChannelFilpCallBack setChannelFilpCallBack) {

        // A null callback ends the call silently, since there is nowhere to report an error.
        if (setChannelFilpCallBack == null){
            L.e("setChannelFilpCallBack == null");
            return;
        }

        // Rejected before any task is created, so no fd is allocated for an offline device.
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigVideoFlip configVideoFlip = new ConfigVideoFlip();
        // Flip value 3 is sent as-is, whatever the current state of the channel.
        configVideoFlip.setFlip(3L);

        long fd  = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 4, configVideoFlip,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        // The task is one-shot. It is stopped as soon as any reply, valid or not,
                        // arrives.
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf==null || "".equals(buf)){
                                L.e("MessageNotify buf == null");
                                setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            // getInt throws if "ret" is missing, so such a reply ends in
                            // TD_DEFAULT_ERROR.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setChannelFilpCallBack.onSuccess(ret);
                            } else {
                                // A non-zero ret reports the SDK's last error code, not ret
                                // itself.
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                setChannelFilpCallBack.onError(lastErrorCode);
                            }
                        } catch (JSONException e) {
                            L.d("JSONException e error ");
                            e.printStackTrace();
                            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));
        if (fd == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setRedLightManualOrAutomatic(int channelNo,boolean isManualOrAutomatic,
                                             TDSDKListener.TDSetRedLightManualOrAutomaticCallback callback) {

    }

    @Override
    public void setHourlyChimeEnable(int channelNo,boolean isHourlyDingEnable,
                                     TDSDKListener.TDHourlyChimeEnableCallBack callBack) {

    }

    @Override
    public void set3DPoint(int channelNo,int nStartX,LocationPoint[] pointArr,
                           TDSDKListener.TDSet3DPointCallBack callBack) {

    }

    @Override
    public void setInVolCtr(int channelNo,int type,int levelNum, TDSetVolumeCtrCallBack setVolumeCtrCallBack) {

    }

    @Override
    public void setOutVolCtr(int channelNo,int type,int levelNum, TDSetVolumeCtrCallBack setVolumeCtrCallBack) {

    }

    @Override
    public void setP2PCruise(int channelNo,int allDay,boolean isRemake,TDSetCruiseCallBack setCruiseCallBack) {

    }

    @Override
    public void setInfraredLamStatus(ConfigCommonPara config,
                                     TDSetInfraredLamStatusCallBack setInfraredLamStatusCallBack) {

    }

    @Override
    public void setLightStatus(LightStatus status, TDSetLightStatusCallBack setLightStatusCallBack) {

    }

    @Override
    public void setAlarmRecordEnable(int channelNo, int isEnable, TDSetAlarmRecordEnableCallBack setAlarmRecordEnableCallBack) {

        if (setAlarmRecordEnableCallBack == null){
            L.e("setAlarmRecordEnableCallBack == null");
            return;
        }

       if (getIsOnline() != 1 || getLogonFd() == -1){
           setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
           return;
        }

        ConfigAlarmRecordEnable configAlarmRecordEnable = new ConfigAlarmRecordEnable();
        configAlarmRecordEnable.setEnable(isEnable);
        configAlarmRecordEnable.setChannel(channelNo);

        // Config 45. The channel number is sent both as the command channel and inside the
        // payload.
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 45, configAlarmRecordEnable,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        // An empty or malformed reply maps to TD_HTTPS_DATA_ERROR here. The flip
                        // and switch commands use TD_DEFAULT_ERROR for the same case.
                        if (buf==null || "".equals(buf)){
                            L.e("MessageNotify buf == null");
                            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setAlarmRecordEnableCallBack.onSuccess(ret);
                            } else {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                setAlarmRecordEnableCallBack.onError(lastErrorCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (fd == -1){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if(BusinessController.getInstance().startTask(fd) != 0){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

    }

    @Override
    public void setSDDiskFormat(int channelNo,TDSetSDDiskFormatCallBack sdDiskFormatCallBack) {

    }

    @Override
    public void setDeviceDHCP(final TDSetDHCPCallBack setDHCPCallBack) {

        if (setDHCPCallBack == null){
            L.e("callBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        DHCPEnable dhcpEnable = new DHCPEnable();
        // This command only ever turns DHCP on. There is no parameter to turn it off.
        dhcpEnable.setEnable(1);

        // Config 98 on channel 0, the device level.
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 98, dhcpEnable, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int userdata, int type) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf==null || "".equals(buf)){
                    L.e("MessageNotify buf == null");
                    setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                int ret = 0;
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // optInt yields 0 when "ret" is absent, so a JSON reply without it counts as
                    // success.
                    ret = jsonObject.optInt("ret");

                    if (ret == 0) {
                        setDHCPCallBack.onSuccess(ret);
                    } else {
                        // Failures report TD_DEFAULT_ERROR, not the SDK's last error code.
                        setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1){
            L.e("setDHCPFd == -1");
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0){
            L.e("setDHCPFd!startTask");
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setChangeSvrIP(final TDSetChangeSvrIPCallBack setChangeSvrIPCallBack) {
        if (setChangeSvrIPCallBack == null){
            L.e("callBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Every field is a fixed value. Callers cannot pass their own addresses.
        ChangeSvrIPParam configIP = new ChangeSvrIPParam();
        configIP.setM_SvrIP("0.0.0.0");
        configIP.setM_Mask("255.255.255.0");
        configIP.setM_Gateway("0.0.0.0");
        configIP.setM_DNS("192.168.1.1");
        configIP.setM_backDNS("8.8.8.8");

        // Config 99 on channel 0.
        long setChangeSvrIPFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 99, configIP, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int userdata, int type) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf==null || "".equals(buf)){
                    L.e("MessageNotify buf == null");
                    setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                int ret = 0;
                try {
                    JSONObject jsonObject = new JSONObject(buf);

                    // As with DHCP, a missing "ret" reads as 0 and is reported as success.
                    ret = jsonObject.optInt("ret");

                    if (ret == 0) {
                        setChangeSvrIPCallBack.onSuccess(ret);
                    }else {
                        setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (setChangeSvrIPFd == -1){
            L.e("setChangeSvrIPFd == -1");
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(setChangeSvrIPFd) != 0){
            L.e("setChangeSvrIPFd!startTask");
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void selfTestOrRestart(TDConstants.DeviceTestOrRestart deviceTestOrRestart, final TDSelfTestOrRestartCallBack selfTestOrRestartCallBack) {

        // Only one self-test or restart task is kept. A pending one is stopped and replaced.
        if (getSelfTestFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1L);
        }

        ConfigDeviceState configDeviceState = new ConfigDeviceState();
        // The enum's value is the action code sent to the device.
        configDeviceState.setDeal(deviceTestOrRestart.getValue());

        // The reply goes to the shared messageCallBack, not to a per-call listener.
        setSelfTestFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0,
                37, configDeviceState, messageCallBack));

        if (getSelfTestFd() == -1) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(getSelfTestFd()) != 0) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task has started. On either failure path, the
        // previously stored callback is left in place.
        setSelfTestOrRestartCallBack(selfTestOrRestartCallBack);
    }

    @Override
    public void setAlarmOut(int channelNo,int aoutChn, int aoutStat,final TDSetAlarmOutCallback setAlarmOutCallback) {

        if (setAlarmOutCallback == null){
            L.e("setAlarmOutCallback == null");
            return;
        }

        // A negative channel is reported with the same not-online code as an offline device.
        if (channelNo < 0
                || getIsOnline() != 1
                || getLogonFd() == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // A new alarm-output command cancels any one still pending.
        if (getSetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1L);
        }


        // One entry per call, which is why count is set to 1 below. Count and list length must
        // stay equal.
        AlarmOutMsg alarmOutMsgArr[] = new AlarmOutMsg[1];
        alarmOutMsgArr[0] = new AlarmOutMsg();
        alarmOutMsgArr[0].setAlarmPortChn(channelNo);
        alarmOutMsgArr[0].setStat(aoutStat);


        AlarmOutPort aoutPort = new AlarmOutPort();
        aoutPort.setCount(1);
        aoutPort.setList(alarmOutMsgArr);

        // Config 66, with the reply going to the shared messageCallBack.
        long setAlarmOutFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 66, aoutPort, messageCallBack);
        if (setAlarmOutFd == -1) {
            // Creation and start failures both report TD_HTTPS_REQUEST_ERROR, unlike the other set
            // commands.
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(setAlarmOutFd) != 0) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        // Callback and fd are saved only once the task runs, so the next call can stop exactly
        // this task.
        setSetAlarmOutCallback(setAlarmOutCallback);
        setSetAlarmOutFd(setAlarmOutFd);
    }

    @Override
    public void setAlertPlanState(int channelNo, AlertConfig alertConfig, TDSetAlertPlanStateCallBack setAlertPlanStateCallBack) {

    }

    @Override
    public void setManualRecord(int channelNo,SetManualRecord manualRecord, final TDSetManualRecordCallBack setManualRecordCallBack) {

        if (setManualRecordCallBack == null){
            L.e("setManualRecordCallBack == null");
            return;
        }

        if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1){
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Unlike the other commands, this is a blocking call. Its result is mapped straight to the
        // callback, with no task or listener involved.
        int result = BusinessController.getInstance().sdkSetConfig(getLogonFd(), channelNo, 78, manualRecord);

        // 0 means success, -2 means not supported, -3 means the device lacks the protocol, and
        // anything else is a default error.
        if (result == 0) {

            setManualRecordCallBack.onSuccess(result);
        } else if (result == -2) {

            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
        } else if (result == -3) {

            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
        } else {
            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setDeviceMaintainSetting(int channleNo,TDCommonDataParam commonDataParam, TDSetDeviceMaintainCallBack setDeviceMaintainCallBack) {

    }

    @Override
    public void setAlterEnableState(int channelNo, boolean enable, final TDSetAlterEnableStateCallBack setAlterEnableStateCallBack) {

        if (setAlterEnableStateCallBack == null){
            L.e("setAlterEnableStateCallBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Command 4 carries one status entry, so count is 1. Status holds 1 for enabled and 0 for
        // disabled.
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNo);
        commonSwitch.setCmd(4);
        commonSwitch.setCount(1);

        int[] status = new int[1];
        if (enable){
            status[0] = 1;
        }else {
            status[0] = 0;
        }
        commonSwitch.setStatus(status);

        // Config 69, handled by a per-call listener.
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo,
                69,
                commonSwitch,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf==null || "".equals(buf)){
                                setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            // The result callback is invoked only when "ret" is present in the
                            // reply.
                            if (jsonObject.has("ret")) {
                                int ret = jsonObject.getInt("ret");
                                if (ret == 0) {
                                    setAlterEnableStateCallBack.onSuccess(ret);
                                } else {
                                    int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                    setAlterEnableStateCallBack.onError(lastErrorCode);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));

        if (fd == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setCustomAlertRealName(int channelNo, int alertATypeNum, int action, String info, final TDSetCustomAlertRealNameListener setCustomAlertRealNameListener) {

    }

    @Override
    public void setDevTimeEnable(ConfigDevTime configDevTime, TDGetDevTimeEnable getDevTimeEnable) {

    }

    @Override
    public void setChannelsAlertPlanEnable(ChannelProtectEnable channelProtectEnable, TDSetChannelsAlertPlanEnableCallBack setChannelsAlertPlanEnableCallBack) {

    }

    @Override
    public void setDeviceNoticeEnabled(String timeStart, String timeEnd, boolean isEnabled, TDSetDeviceNoticeCallback setDeviceNoticeCallback) {

    }

    @Override
    public void setNetworkWhiteBlackList(ConfigBlackwhite blackwhite, TDSDKListener.TDSetNetworkWhiteBlackList setNetworkWhiteBlackListCallback) {

    }

    @Override
    public void setP2PAlarmEnable(int isAlarmEnable,int channelNo, int alertATypeNum, TDSetP2PAlarmEnableCallBack getP2PAlarmEnableCallBack) {

    }

    @Override
    public void setP2PAlarmPushEnable(int isAlarmPushEnable,int channelNo,int alertATypeNum, TDSetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack) {

    }

    @Override
    public void setP2PFaceAlarmEnable(int channelNo,TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack) {

    }

    @Override
    public void setP2POffLineAlarmEnable(int channelNo,TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack) {

    }

}
