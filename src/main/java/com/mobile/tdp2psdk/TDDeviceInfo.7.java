package com.mobile.tdp2psdk;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.SetManualRecord;
import com.mobile.opensdk.bean.AlarmChannelInfo;
import com.mobile.opensdk.bean.AlertStatus;
import com.mobile.opensdk.bean.ConfigAlarmEnable;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device object whose getters check that the device is online, issue a BusinessController task,
 * and answer through the given callback. Some read cached fields first.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable,
        MessageCallBackController.MessageCallBackControllerListener {

    /**
     * Shared listener for the host-info, alarm-push and channel-enable requests; the other
     * requests create their own listeners.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    @Override
    public void getP2PAlarmInCount(TDSDKListener.TDGetP2PAlarmInCountCallback getP2PAlarmInCountCallback) {

        if (getP2PAlarmInCountCallback == null) {
            L.e("getP2PAlarmInCountCallback == null");
            return;
        }
        // Online means getIsOnline() is 1 and a logon fd other than -1 exists; both are required
        // before any device request.
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The callback is stored before the cache check, so it is set even when the cached count
        // answers at once.
        setGetP2PAlarmInCountCallback(getP2PAlarmInCountCallback);
        // A count of 0 is never served from the cache; it triggers a fresh host-info request.
        if (getiAlarmInCount() > 0) {
            getP2PAlarmInCountCallback.onSuccess(getiAlarmInCount());
            return;
        } else {
            // Only one host-info task for the alarm count is kept; a new call stops the previous
            // task before starting another.
            if (getGetAlarmInCountFd() != -1) {
                BusinessController.getInstance().stopTaskEx(getGetAlarmInCountFd());
                setGetAlarmInCountFd(-1);
            }
            // This request reports through the shared messageCallBack, not a per-call listener.
            // That is why the task fd and the callback are kept on the device object instead of in
            // a closure.
            long fd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
            if (fd == -1) {
                getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }

            if (BusinessController.getInstance().startTask(fd) != 0) {
                getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            // The fd is stored only after startTask returns 0, so a failed start leaves the field
            // at -1.
            setGetAlarmInCountFd(fd);
            return;
        }
    }


    /**
     * No online check is made, since the request uses only the version fields and not the logon
     * fd. currentDeviceVersion must not be null; it is dereferenced at once.
     */
    @Override
    public void getP2PDeviceUpdateVersionInfo(DeviceVersion currentDeviceVersion, final TDSDKListener.TDGetP2PDeviceUpdateVersionInfoCallBack getP2PDeviceUpdateVersionInfoCallBack) {
        if (getP2PDeviceUpdateVersionInfoCallBack == null) {
            return;
        }
        //获取最新版本号
        long fd = BusinessController.getInstance().haveNewVersion(currentDeviceVersion.getDev_type(), currentDeviceVersion.getVersion(), currentDeviceVersion.getIeType(), currentDeviceVersion.getIeVersion(),
                currentDeviceVersion.getWgType(), currentDeviceVersion.getWgVersion(), currentDeviceVersion.getUiType(), currentDeviceVersion.getUiVersion(),
                currentDeviceVersion.getChannelCount(), new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                    @Override
                    public void MessageNotify(long message, String buf, int what, int channelNo) {
                        // The task is stopped first, so it is released whatever the reply holds.
                        // Each task serves a single reply.
                        BusinessController.getInstance().stopTaskEx(message);
                        if (buf == null || buf.equals("")) {
                            L.e("buf == null || buf.equals('')");
                            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        try {
                            DeviceVersion deviceVersion = new DeviceVersion();
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.getInt("ret") == 0) {
                                JSONObject contentJson = (JSONObject) jsonObject.get("content");
                                // Only update == 1 means an update is available; any other number
                                // means none.
                                if (contentJson.getInt("update") == 1) {
                                    deviceVersion.setUpdate(true);
                                } else {
                                    deviceVersion.setUpdate(false);
                                }
                                deviceVersion.setVersion(contentJson.getString("kernel_version"));
                                deviceVersion.setIeVersion(contentJson.getString("ie_version"));
                                deviceVersion.setWgVersion(contentJson.getString("wg_version"));
                                deviceVersion.setUiVersion(contentJson.getString("ui_version"));
                                // The reply is not read for the device type; it is copied from the
                                // request.
                                deviceVersion.setDev_type(currentDeviceVersion.getDev_type());

                                getP2PDeviceUpdateVersionInfoCallBack.onSuccess(deviceVersion);
                                return;

                            } else {
                                getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                    }
                }));

        // Failing to create or start the task is reported as a default error, separately from
        // errors in the reply data.
        if (fd == -1) {
            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0) {
            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getNetworkWhiteBlackList(TDSDKListener.TDGetNetworkWhiteBlackList callBack) {
    }

    @Override
    public void getOldAlertChannels(int channelNo, TDSDKListener.TDGetOldAlertChannelsCallBack getOldAlertChannelsCallBack) {
        if (getOldAlertChannelsCallBack == null) {
            L.e("getOldAlertChannelsCallBack == null");
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        AlertStatus alertStatus = new AlertStatus();
        alertStatus.setChannelNum(0);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 51, alertStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

            @Override
            public void MessageNotify(long taskFd, String buf, int what, int subType) {
                BusinessController.getInstance().stopTaskEx(taskFd);

                if (buf == null || "".equals(buf)) {
                    getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(buf);
                    // optInt yields 0 when "ret" is absent, so a reply without it counts as
                    // success here and goes on to read "content". getInfraredLamStatus instead
                    // rejects a reply that lacks "ret".
                    if (obj.optInt("ret") != 0) {
                        // A failure is reported with the controller's last error code, not a fixed
                        // code.
                        getOldAlertChannelsCallBack.onError(BusinessController.getInstance().getLastErrorCode());
                        return;
                    }

                    JSONObject json = obj.getJSONObject("content");
                    JSONArray array = json.getJSONArray("state");
                    // An empty "state" array is a data error. A channelNo past the array's end
                    // makes get() throw JSONException, which the catch below reports as the same
                    // data error.
                    if (array == null || !(array.length() > 0)) {
                        getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }

                    // channel numbers start at 1
                    int state = (int) array.get(channelNo - 1);

                    getOldAlertChannelsCallBack.onSuccess(state);
                } catch (JSONException e) {
                    L.e("e " + e.getMessage());
                    getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        // Here a failure to create or start the task is reported as a data error rather than a
        // default error.
        if (fd == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getInfraredLamStatus(final TDSDKListener.TDGetInfraredLamStatusCallBack getInfraredLamStatusCallBack) {
        if (getInfraredLamStatusCallBack == null) {
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigCommonPara configCommonPara = new ConfigCommonPara();
        configCommonPara.setEnable(1);
        configCommonPara.setPara_type(7);

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 18, configCommonPara, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int what, int arg3) {
                // This fd is the notification's own parameter, which hides the outer fd, so the
                // task stopped is the one that delivered the reply.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    if (!object.has("ret")) {
                        getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    } else {
                        if (object.getInt("ret") != 0) {
                            // A failure is reported with the controller's last error code, not a
                            // fixed code.
                            int errorCode = BusinessController.getInstance().getLastErrorCode();
                            getInfraredLamStatusCallBack.onError(errorCode);
                            return;
                        }
                    }
                    JSONObject contentJson = object.getJSONObject("content");
                    // The value reported is the "enable" field of "content".
                    int irAlarmSwitch = contentJson.getInt("enable");
                    getInfraredLamStatusCallBack.onSuccess(irAlarmSwitch);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getOrSetDayNightLightValueWithChannelNo(final int channelNo, final int command, final int subCommand, int value, TDSDKListener.TDGetOrSetDayNightLightValueWithChannelNoCallBack getOrSetDayNightLightValueWithChannelNoCallBack) {
    }

    @Override
    public void getLightStatus(final TDSDKListener.TDGetLightStatusCallBack getLightStatusCallBack) {

        if (getLightStatusCallBack == null) {
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        LightStatus lightStatus = new LightStatus();

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 61, lightStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int type, int subtype) {
                // This fd is the notification's own parameter, which hides the outer fd, so the
                // task stopped is the one that delivered the reply.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    int ret = object.getInt("ret");
                    if (ret != 0) {
                        // Unlike the other config reads, a nonzero ret here is reported as a fixed
                        // data error.
                        getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    // A fresh LightStatus is filled from the reply; the one sent with the request
                    // is not reused.
                    LightStatus lightStatus = new LightStatus();
                    JSONObject contentJson = object.getJSONObject("content");
                    int ledcnt = contentJson.getInt("ledcnt");
                    lightStatus.setLedcnt(ledcnt);
                    // The result array has ledcnt slots, and ledvaluesize is also set from ledcnt
                    // rather than from the length of "ledvalue".
                    int[] ledValues = new int[ledcnt];
                    JSONArray array = contentJson.getJSONArray("ledvalue");
                    for (int i = 0; i < array.length(); i++) {
                        ledValues[i] = (int) array.get(i);
                    }
                    lightStatus.setLedvalue(ledValues);
                    lightStatus.setLedvaluesize(ledcnt);
                    getLightStatusCallBack.onSuccess(lightStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (fd == -1) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getOrSetHDTemplatesWithChannelNo(final int channelNo, final int command, final int subCommand, final int value, TDSDKListener.TDGetOrSetHDTemplatesWithChannelNo hdTemplatesCallBack) {
    }

    @Override
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack getKernelVersionListener) {
        if (getKernelVersionListener == null) {
            L.e("getDeviceKernelVersionCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // A cached non-empty kernel version is returned without any request.
        if (getStrKernelVersion() != null && !"".equals(getStrKernelVersion())) {
            getKernelVersionListener.onSuccess(getStrKernelVersion());
            return;
        }
        // Only one kernel-version task is kept; a new call stops the previous one first.
        if (getGetKernelVersionFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetKernelVersionFd());
            setGetKernelVersionFd(-1);
        }
        // Replies go to the shared messageCallBack, so the callback and fd are stored on the
        // object. Here they are stored only after the task has started.
        long fd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        if (fd == -1) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setGetDeviceKernelVersionCallBack(getKernelVersionListener);
        setGetKernelVersionFd(fd);
    }

    @Override
    public void getOutVolCtr(int value, TDSDKListener.TDGetVolumeCtrCallBack getVolumeCtrCallBack) {
    }

    @Override
    public void getInVolCtrSupportAbiliity(int value, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {
    }

    @Override
    public void getOutVolCtrSupportAbiliity(int value, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {
    }

    @Override
    public void getOrSetFillLightModelWithChannelNo(final int channelNo, final int command, final int fill_mode, TDSDKListener.TDGetOrSetFillLightModelWithChannelNoCallBack getOrSetFillLightModelWithChannelNoCallBack) {//补光自动/手动模式
    }

    @Override
    public void getLightSupportAbilityWithChannelNo(final int channelNo, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack getLightSupportAbilityWithChannelNoCallBack) {
    }

    @Override
    public void getP2PAlarmPushEnable(int alarmType, int alarmChanelNo, TDSDKListener.TDGetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
        configAlarmEnable.setType(alarmType);
        // Any earlier alarm-push read still in flight is stopped before a new one is issued.
        if (getGetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmPushEnableFd());
            setGetAlarmPushEnableFd(-1);
        }
        // The result is stored before it is checked, so a failed request leaves -1 in the field,
        // the same "no task" value tested above.
        setGetAlarmPushEnableFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), alarmChanelNo, 2, configAlarmEnable, messageCallBack));
        if (getGetAlarmPushEnableFd() == -1) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getGetAlarmPushEnableFd()) != 0) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task starts, so a failed call leaves any earlier
        // callback in place.
        setGetP2PAlarmPushEnableCallBack(getP2PAlarmPushEnableCallBack);
    }

    @Override
    public void getP2PChannelEnableConfig(int channelNo, TDSDKListener.TDGetP2PChannelEnableConfigCallBack getP2PChannelEnableConfigCallBack) {

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Any earlier channel-enable read still in flight is stopped before a new one is issued.
        if (getGetChannelEnableConfigFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetChannelEnableConfigFd());
            setGetChannelEnableConfigFd(-1);
        }
        AlarmChannelInfo p2pAlarmChannelInfo = new AlarmChannelInfo();
        // The buffer holds one slot per channel; a channel count of 0 gives an empty array.
        p2pAlarmChannelInfo.alarmEnabled = new int[getiChannelCount()];
        // The result is stored before it is checked, so a failed request leaves -1 in the field,
        // the same "no task" value tested above.
        setGetChannelEnableConfigFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 40, p2pAlarmChannelInfo, messageCallBack));
        if (getGetChannelEnableConfigFd() == -1) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getGetChannelEnableConfigFd()) != 0) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task starts, so a failed call leaves any earlier
        // callback in place.
        setGetP2PChannelEnableConfigCallBack(getP2PChannelEnableConfigCallBack);
    }


    @Override
    public void getOrSetImageStyle(int type, int command, int style, TDSDKListener.TDGetOrSetImageStyleListener getOrSetImageStyleListener) {
    }

    @Override
    public void getOrSetLightWithChannelNo(final int channelNo, final int command, final int light, int extern, TDSDKListener.TDGetOrSetLightWithChannelNoCallBack getOrSetLightWithChannelNoCallBack) {
    }

    @Override
    public void getManualRecord(final int channelNo, SetManualRecord cmd, TDSDKListener.TDGetManualRecordCallBack callBack) {
        if (callBack == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        // A negative channel number is reported with the same not-online code as an offline
        // device.
        if (channelNo < 0
                || getIsOnline() != 1
                || getLogonFd() == -1) {
            L.e("channelNo < 0 "
                    + "|| getIsOnline() != AppMacro.DEVICE_IS_ONLINE" +
                    " || getLogonFd() == -1");
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // sdkGetConfig is synchronous and returns a result code, so there is no task to start or
        // stop. On success, 0 is passed to onSuccess.
        int result = BusinessController.getInstance().sdkGetConfig(getLogonFd(), channelNo, 79, cmd);
        if (result == 0) {
            callBack.onSuccess(result);
            return;
        }
        // -2 maps to not supported and -3 to no agreement; every other nonzero result maps to the
        // default error.
        if (result == -2) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
            return;
        }
        if (result == -3) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
            return;
        }
        callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }


}
