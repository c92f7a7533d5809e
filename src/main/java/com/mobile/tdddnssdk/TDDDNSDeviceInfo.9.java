package com.mobile.tdddnssdk;
import android.text.TextUtils;
import android.util.Log;
import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.ConfigAlarmLink;
import com.mobile.common.po.ConfigWifiParam;
import com.mobile.common.po.DeploymentInfo;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.SmartAlarmEnable;
import com.mobile.common.po.VideoParam;
import com.mobile.common.po.WLANInfo;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.SmtAlarmArea;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.common.macro.AppMacro;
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
 * DDNS设备
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {
    /**
     * This one controller is shared by the capability query and the time sync task. The other
     * requests each create their own controller per call.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    /**
     * -1 means no Wi-Fi configuration task is pending. stopTaskById skips this value.
     */
    private long _setWifiConfigFd = -1;

    private String strAddress;

    /**
     * 查询设备能力开关
     */
    private void getHostEnableAbility() {
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(0);
        int[] idList = {1, 10, 11, 19};
        // The count always equals the number of ids. For this list of four ids it is 4.
        deviceAbility.setCount(idList.length);
        deviceAbility.setId_list(idList);
        // A previous capability query is stopped before a new one is issued, so at most one is
        // tracked in the stored handle.
        if (getGetDevAbilityEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                68, deviceAbility, messageCallBack);
        // Here configEx is -1, so this stores -1, the same value as "no task".
        if (configEx == -1) {
            setGetDevAbilityEnableFd(configEx);
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        // The handle is kept only when startTask returns 0. On any other result it is reset to -1
        // so later calls do not stop an unstarted task.
        if (i != 0) {
            setGetDevAbilityEnableFd(-1);
        } else {
            setGetDevAbilityEnableFd(configEx);
        }
    }

    /**
     * 获取警报以及云台布控联动属性
     */
    @Override
    public void getAlertAndPresetAbility(int channelNo, TDSDKListener.TDGetAlertAndPresetAbilityCallBack getAlertAndPresetAbilityCallBack) {
        // With no callback there is nowhere to report a result, so nothing is sent.
        if (getAlertAndPresetAbilityCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        // Requests are only sent when the device reports online (1) and holds a logon handle.
        // Otherwise the caller gets a not-online error at once.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNo);
        int[] idList = {12, 16};
        // Two ids are requested for the given channel, and the reply is matched by id rather than
        // by position.
        deviceAbility.setCount(idList.length);
        deviceAbility.setId_list(idList);
        deviceAbility.setValue_list(new int[]{0});
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
                68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        try {
                            if (TextUtils.isEmpty(buf)) {
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                getAlertAndPresetAbilityCallBack.onError(errorMsgId);
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            // A missing "ret" reads as 0 through optInt, so only an explicit
                            // non-zero ret counts as failure here. The error code then comes from
                            // the controller's last error, not from the reply.
                            if (jsonObject.optInt("ret") != 0) {
                                //返回错误
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                getAlertAndPresetAbilityCallBack.onError(errorMsgId);
                                return;
                            }
                            JSONObject content = jsonObject.optJSONObject("content");
                            if (content == null) {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONArray value_list = content.getJSONArray("value_list");
                            JSONArray id_list = content.getJSONArray("id_list");
                            // Either list being empty is treated as bad data rather than as "no
                            // linkage".
                            if (value_list.length() < 1 || id_list.length() < 1) {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            //取值
                            int presetLinkage = -1, alertLinkage = -1;
                            // The loop runs over value_list and reads id_list at the same index.
                            // If id_list is shorter, getInt throws and the catch reports a data
                            // error. Example: id_list [12, 16] with value_list [1, 0] gives
                            // alertLinkage 1 and presetLinkage 0. An id that never appears stays
                            // -1.
                            for (int i = 0; i < value_list.length(); i++) {
                                int idListValue = id_list.getInt(i);
                                if (idListValue == 12) {
                                    alertLinkage = value_list.optInt(i);
                                } else if (idListValue == 16) {
                                    presetLinkage = value_list.optInt(i);
                                }
                            }
                            getAlertAndPresetAbilityCallBack.onSuccess(alertLinkage, presetLinkage);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                        BusinessController.getInstance().stopTaskEx(fd);
                    }
                }));
        // -1 means the task could not be created. The listener above is never called in that case,
        // so the error is reported here.
        if (configEx == -1) {
            L.e("loginFd == -1");
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // Any non-zero result from startTask counts as failure. The created task is not stopped on
        // this path.
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0) {
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 获取视频参数
     *
     * @param channelNo
     * @param getVideoParamCallBack
     */
    @Override
    public void getVideoParam(int channelNo, TDSDKListener.TDGetVideoParamCallBack getVideoParamCallBack) {
        if (getVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        VideoParam videoParam = new VideoParam();
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
                48, videoParam,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        try {
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONObject objBuf = new JSONObject(buf);
                            // getInt throws when "ret" is missing, so such a reply lands in the
                            // catch as a data error.
                            if (objBuf.getInt("ret") == 0) {
                                VideoParam getVideoParam = new VideoParam();
                                // getJSONObject throws rather than returning null when "content"
                                // is absent. A missing content therefore also ends in the catch.
                                // Each of the four fields is required in the same way.
                                JSONObject content = objBuf.getJSONObject("content");
                                if (content == null) {
                                    getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    return;
                                }
                                getVideoParam.setiVideoBrightness(content.getInt("brightness"));
                                getVideoParam.setiVideoChroma(content.getInt("chroma"));
                                getVideoParam.setiVideoConrtas(content.getInt("contrast"));
                                getVideoParam.setiVideoSaturability(content.getInt("saturability"));
                                getVideoParamCallBack.onSuccess(getVideoParam);
                            } else {
                                int errorMsg = BusinessController.getInstance().getLastErrorCode();
                                getVideoParamCallBack.onError(errorMsg);
                            }
                        } catch (JSONException e) {
                            L.d("JSONException e error ");
                            e.printStackTrace();
                            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        BusinessController.getInstance().stopTaskEx(fd);
                    }
                }));
        if (configEx == -1) {
            L.e("videoParamSettingFd == -1");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(configEx);
        if (startTask != 0) {
            L.e("!startTask");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 保存告警点配置
     *
     * @param id
     * @param point
     * @param saveAlertPointListCallBack
     */
    @Override
    public void saveAlertPointList(int id, VideoAlertLineConfig point, TDSDKListener.TDSaveAlertPointListCallBack saveAlertPointListCallBack) {
        if (saveAlertPointListCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long configEx = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), id,
                74, point, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            // A reply without "ret" is reported as a default error, not as a parse
                            // failure.
                            if (jsonObject.has("ret")) {
                                int rets = jsonObject.getInt("ret");
                                if (rets == 0) {
                                    saveAlertPointListCallBack.onSuccess(rets);
                                } else {
                                    int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                    saveAlertPointListCallBack.onError(errorMsgId);
                                }
                            } else {
                                saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 设置告警参数
     *
     * @param channelNo
     * @param alarmRule
     * @param setSettingAlarmParamCallBack
     */
    @Override
    public void setSettingAlarmParam(int channelNo, AlarmRule alarmRule, TDSDKListener.TDSetSettingAlarmParamCallBack setSettingAlarmParamCallBack) {
        if (setSettingAlarmParamCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The caller's AlarmRule is modified: its channel list is replaced by exactly one entry,
        // the channelNo passed here. A null alarmRule throws before any task is created.
        alarmRule.setChannal(new int[]{channelNo});
        long configEx = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo,
                32, alarmRule, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            L.e("MessageNotify buf == null");
                            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        try {
                            int ret = new JSONObject(buf).getInt("ret");
                            if (ret == 0) {
                                setSettingAlarmParamCallBack.onSuccess(ret);
                            } else {
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                setSettingAlarmParamCallBack.onError(errorMsgId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setShareAlarmEnabled(String userNumber, String userNickName, boolean state, TDSDKListener.TDSetShareAlarmEnabledCallback callback) {

    }

    @Override
    public void setStrAddress(String strAddress) {
        // The address is only stored. No request is made when it changes.
        this.strAddress = strAddress;
    }

    @Override
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone type, String timeZone, String timestamp, final TDSDKListener.TDSynchronizeTimeAndZoneCallBack callBack) {
        // Only one time sync task runs at a time. A pending one is stopped and its handle cleared
        // before a new one is built.
        if (getSynchronizeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        ConfigDevTime configDevTime = new ConfigDevTime();
        Client_DVR_TIME client_dvr_time = new Client_DVR_TIME(timestamp);
        configDevTime.setEnable(1);
        configDevTime.setTime(client_dvr_time);
        //校准时间
        if (timeZone != null) {
            // Long.valueOf throws NumberFormatException on a non-numeric zone string. That happens
            // before any task is started, so the previous sync task is already stopped and no
            // callback is called.
            configDevTime.setTime_zone(Long.valueOf(timeZone));
        }
        if (type == TDConstants.SynchronizeTimeAndZone.ZONE) {
            // Only the zone is to be applied, so every date field is sent as -1, the same "leave
            // unchanged" marker the TIME branch uses for the zone. These fields change after the
            // time object was handed to setTime, so that object must not be replaced in between.
            client_dvr_time.day = -1;
            client_dvr_time.hour = -1;
            client_dvr_time.minute = -1;
            client_dvr_time.month = -1;
            client_dvr_time.second = -1;
            client_dvr_time.year = -1;
        } else if (type == TDConstants.SynchronizeTimeAndZone.TIME) {
            //不校准时区
            configDevTime.setTime_zone(-1L);
        }
        setSynchronizeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0,
                41, configDevTime, messageCallBack));
        if (getSynchronizeFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getSynchronizeFd()) != 0) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only once the task has started. Start failures are reported
        // straight to the caller and never through the stored callback. A null callBack fails here
        // only when an error has to be reported.
        setTimeAndZoneCallBack(callBack);
    }

    @Override
    public void startAliUploadFacePic(DeploymentInfo deploymentInfo, TDSDKListener.TDStartAliUploadFacePicCallBack startAliUploadFacePicCallBack) {

    }

    /**
     * These overrides do nothing and report 0 to the caller.
     */
    @Override
    public int startUploadFacePic(DeploymentInfo deploymentInfo, TDSDKListener.TDStartUploadFacePicCallBack callBack) {
        return 0;
    }

    @Override
    public int uploadFacePicFile(int i, byte[] bytes) {
        return 0;
    }

    @Override
    public int stopUploadFacePic(int i, TDSDKListener.TDStopUploadFacePicCallBack callBack) {
        return 0;
    }

    @Override
    public int startRecorder(int i, String s) {
        return 0;
    }

    @Override
    public int startRecorder(int i, int i2, String s) {
        return 0;
    }

    @Override
    public int stopRecorder(int i, int i2) {
        return 0;
    }

    @Override
    public void setSmtAlarmArea(SmtAlarmArea smtAlarmArea, TDSDKListener.TDSetSmtAlarmAreaCallBack callBack) {

    }

    @Override
    public void startDevCloudupdateBeginUpdate(int i, TDSDKListener.TDStartDevCloudupdateBeginUpdateCallBack callBack) {

    }

    /**
     * 不支持设备升级，直接返回无权限
     *
     * @param callback
     * @param upgradeInfo
     */
    @Override
    public void startP2PDeviceUpdate(DeviceVersion upgradeInfo, TDSDKListener.TDStartP2PDeviceUpdateCallBack callback) {
        // Upgrade is refused for this device type without any request. A null callback throws
        // here.
        callback.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void setVideoDelayTime(int i, int i2, int i3, TDSDKListener.TDSetDelayTimeCallBack callBack) {

    }

    @Override
    public void setSmartAlarmLink(ConfigAlarmLink configAlarmLink, TDSDKListener.TDSetSmartAlarmLinkCallBack callBack) {

    }

    @Override
    public void setSmartAlarmEnable(int i, int i2, SmartAlarmEnable smartAlarmEnable, TDSDKListener.TDSetSmartAlarmEnableCallBack callBack) {

    }

    @Override
    public void setTakeFrameState(int i, boolean b, TDSDKListener.TDSetTakeFrameCallBack callBack) {

    }

    @Override
    public void setVideoEncodeStateWithChannelNo(int i, boolean b, TDSDKListener.TDSetVideoEncodeStateCallBack callBack) {

    }

    @Override
    public void setVideoEncodePwdWithChannelNo(int i, String s, TDSDKListener.TDSetVideoEncodePwdCallBack callBack) {

    }

    @Override
    public void setVideoParamDefaultWithChannelNo(int i, TDSDKListener.TDSetVideoParamDefaultWithChannelNo callBack) {

    }

    @Override
    public void setOldAlertPlanState(AlertConfig alertConfig, TDSDKListener.TDSetOldAlertPlanStateCallBack setOldAlertPlanStateCallBack) {
        if (setOldAlertPlanStateCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long configEx = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(),
                alertConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.has("ret")) {
                                int rets = jsonObject.getInt("ret");
                                if (rets == 0) {
                                    setOldAlertPlanStateCallBack.onSuccess(rets);
                                } else {
                                    int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                    setOldAlertPlanStateCallBack.onError(errorMsgId);
                                }
                            } else {
                                setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setWifiIPCConfig(WLANInfo wlanInfo, TDSDKListener.TDWifiIPConfigCallBack configCallBack) {
        // Without a logon handle the method returns without calling configCallBack, so the caller
        // gets no result at all.
        if (getLogonFd() == -1) {
            return;
        }
        // Any earlier Wi-Fi configuration task is stopped before a new one replaces the stored
        // handle.
        stopTaskById(_setWifiConfigFd);
        ConfigWifiParam configWifiParam = new ConfigWifiParam();
        configWifiParam.setStrWifiSSID(wlanInfo.getWLAN_userName());
        configWifiParam.setStrWifiPwd(wlanInfo.getWLAN_password());
        _setWifiConfigFd = BusinessController.getInstance()
                .sdkSetconfigEx(getLogonFd(), 0, AppMacro.SET_WIFIIPC_WIFI_PARAM, configWifiParam,
                        new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                            @Override
                            public void MessageNotify(long fd, String buf, int msg, int msg2) {
                                // The stored handle is stopped here, not the fd passed in, and it
                                // is then cleared to -1.
                                stopTaskById(_setWifiConfigFd);
                                _setWifiConfigFd = -1;
                                // An empty reply, and also a reply that fails to parse, end
                                // without calling configCallBack. Only a reply with a readable
                                // "ret" produces success or error.
                                if (TextUtils.isEmpty(buf)) {
                                    Log.e("tag", "buf == nil");
                                    return;
                                }
                                try {
                                    JSONObject objBuf = new JSONObject(buf);
                                    if (objBuf.getInt("ret") == 0) {
                                        configCallBack.setWifiConfigSuccess(0);
                                        Log.e("tag", "MessageNotify: setWifiConfigSuccess");
                                    } else {
                                        configCallBack.setWifiConfigError();
                                        Log.e("tag", "MessageNotify: setWifiConfigError");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
        // Creation and start failures both use setWifiConfigError. It carries no code, so the two
        // cannot be told apart by the caller.
        if (_setWifiConfigFd == -1) {
            configCallBack.setWifiConfigError();
            return;
        }
        long i = BusinessController.getInstance().startTask(_setWifiConfigFd);
        if (i != 0) {
            configCallBack.setWifiConfigError();
        }
    }

    @Override
    public long startAudioAMRPlay(String playFileName, TDSDKListener.TDStartAudioAMRPlayCallBack callBack) {
        return 0;
    }

    @Override
    public int startRecordAMR(String s) {
        return 0;
    }

    @Override
    public int stopRecordAMR(int i) {
        return 0;
    }

    @Override
    public int stopAudioAMRPlay(long l) {
        return 0;
    }

    public void stopTaskById(long fd) {
        // -1 is the "no task" value for every handle in this class, so it is never passed on to
        // stopTaskEx.
        if (fd != -1) {
            BusinessController.getInstance().stopTaskEx(fd);
        }
    }

    @Override
    public void setWifiLightEnable(int channelNo, boolean enable, final TDSDKListener.TDWifiLightEnableCallBack callBack) {

    }

}
