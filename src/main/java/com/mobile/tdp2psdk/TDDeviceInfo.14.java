package com.mobile.tdp2psdk;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.VideoParam;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.TDChannelAuth;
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
 * Every request first checks that the device is online and logged on. Long-running tasks use the
 * shared messageCallBack, and their replies reach the callbacks stored on the base class. Single
 * queries get their own controller, which stops its task when the reply arrives.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

    /**
     * message callback controller
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();
    /**
     * Static, so one value is shared by all device instances.
     */
    private static boolean isGetRecordEnable = false;

    @Override
    public void getDeviceInfo(TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack) {
        if (getDeviceInfoCallBack == null) {
            L.e("getChannelNumCallback == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The callback is stored before the task starts, so a reply that arrives right after
        // startTask finds it.
        setGetDeviceInfoCallBack(getDeviceInfoCallBack);
        // Only one host-info request per device runs at a time; a pending one is stopped and its
        // handle cleared.
        if (getGetEasyDeviceInfoFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetEasyDeviceInfoFd());
            setGetEasyDeviceInfoFd(-1);
        }
        long tag = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        // -1 means the task could not be created.
        if (tag == -1) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(tag) != 0) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        // The handle is stored only after the task started; on failure it stays -1.
        setGetEasyDeviceInfoFd(tag);

    }

    @Override
    public void getDevAbilityEnable(int channel, TDSDKListener.TDGetDevAbilityEnableCallBack devAbilityEnableCallBack) {
        if (devAbilityEnableCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }

            // query ability ids 13 and 14 of the channel
            DeviceAbility deviceAbility = new DeviceAbility();
            deviceAbility.setChnNum(channel);
            // The count must match the array length.
            int[] IdArr = new int[]{13, 14};
            deviceAbility.setCount(IdArr.length);
            deviceAbility.setId_list(IdArr);

            // Config type 68 is the ability query also used in getHostEnableAbility; the reply is
            // handled by a controller made for this call only.
            long getDevAbilityEnableFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 68, deviceAbility,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped first, so its handle is released on every path
                            // below, including the early error return.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray value_list = content.getJSONArray("value_list");
                                        JSONArray id_list = content.getJSONArray("id_list");
                                        devAbilityEnableCallBack.onSuccess(value_list, id_list);
                                    } else {
                                        devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                    }
                                } else {
                                    devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Finish runs after success, after an error ret and after a parse
                            // failure, but not after an empty buffer, which returns early.
                            devAbilityEnableCallBack.getDevAbilityEnableFinish();
                        }
                    }));
            if (getDevAbilityEnableFd == -1) {
                L.e("setCruisefd == -1");
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getDevAbilityEnableFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void getFlashState(int channel, TDSDKListener.TDGetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }

            // switch command 1 is the flash
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            commonSwitch.setCmd(1);
            commonSwitch.setCount(1);

            // Config type 70 reads a switch state; getLasterState uses it with command 2.
            long getFlashStateFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 70, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray stateArr = content.getJSONArray("state");
                                        // An empty or missing state array calls neither onSuccess
                                        // nor onError; only getFlashOrLasterFinish runs.
                                        if (stateArr != null && stateArr.length() > 0) {
                                            try {
                                                int state = stateArr.getInt(0);
                                                flashOrLasterCallBack.onSuccess(state);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                            }
                                        }
                                    } else {
                                        // On a non-zero ret the error code comes from the SDK's
                                        // last error, not from the reply.
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                                // Finish also runs when the reply has no "ret", but not when
                                // parsing the reply throws, which reports onError instead.
                                flashOrLasterCallBack.getFlashOrLasterFinish();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    }));
            if (getFlashStateFd == -1) {
                L.e("setCruisefd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getFlashStateFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void getLasterState(int channel, TDSDKListener.TDGetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }
            // switch command 2 is the laser
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            commonSwitch.setCmd(2);
            commonSwitch.setCount(1);

            long getLasterFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 70, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray stateArr = content.getJSONArray("state");
                                        if (stateArr != null && stateArr.length() > 0) {
                                            try {
                                                int state = stateArr.getInt(0);
                                                flashOrLasterCallBack.onSuccess(state);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                            }
                                        }
                                    } else {
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                                flashOrLasterCallBack.getFlashOrLasterFinish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    }));
            if (getLasterFd == -1) {
                L.e("setCruisefd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getLasterFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void downLoadPic(boolean enableSdkpic, String pUrl, String pCmpt, int ch, int count, Client_DVR_TIME
            stDvrTime, TDSDKListener.TDDownloadCallBack downloadCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long tag = -1;
        // A pending download on this device is stopped before a new one is created.
        if (getImageDownloadFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getImageDownloadFd());
            setImageDownloadFd(-1);
        }
        // With enableSdkpic the plain picture request is used whatever the device authorisation
        // says.
        if (enableSdkpic) {
            tag = BusinessController.getInstance().sdkGetPicture(pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0,
                    messageCallBack);
        } else {
            if (getDeviceAuth().isOneHoleEnable()) {
                // fetch through the device's server connection
                TDSipInfo sipInfo = TDServerManage.getInstance().getSipInfoWithServerId(getServerId());
                // The server connection must exist, be logged on and hold a handle, or the picture
                // cannot be fetched through it.
                if (sipInfo == null || sipInfo.getLogonState() == -1 || sipInfo.getServerFd() == -1) {
                    L.e("sipInfo == null");
                    downloadCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                    return;
                }
                tag = BusinessController.getInstance().sdkGetPictureEx(getLogonFd(), 1, pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0, sipInfo.getServerFd(), messageCallBack);
            } else {
                tag = BusinessController.getInstance().sdkGetPicture(pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0,
                        messageCallBack);
            }
        }
        // The handle is stored even when it is -1, so the stored value reflects the failed
        // request.
        setImageDownloadFd(tag);
        if (tag == -1) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            L.e("downLoadPic() == -1");
            return;
        }
        if (BusinessController.getInstance().startTask(getImageDownloadFd()) != 0) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            L.e("BusinessController.getInstance().startTask(getImageDownloadfd()) != 0");
            return;
        }
        // The callback is stored only after the task started; on the error paths the earlier
        // callback stays in place.
        setDownloadCallBack(downloadCallBack);

    }

    @Override
    public void setFlashOrLasterState(int channel, boolean enable, int chnCount, TDSDKListener
            .TDSetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }
            // The device takes 1 for on and 0 for off.
            int[] status = new int[1];
            if (enable) {
                status[0] = 1;
            } else {
                status[0] = 0;
            }
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            // chnCount is sent as the switch command, so 1 selects the flash and 2 the laser, as
            // in getFlashState and getLasterState.
            commonSwitch.setCmd(chnCount);
            commonSwitch.setCount(1);
            commonSwitch.setStatus(status);

            // Config type 69 writes the switch that type 70 reads.
            long setFlashOrLasterFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 69, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                // A reply without "ret" calls no callback at all.
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        flashOrLasterCallBack.onSuccess();
                                    } else {
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }

                        }
                    }));
            if (setFlashOrLasterFd == -1) {
                L.e("setStateFd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(setFlashOrLasterFd) != 0) {
                L.e("startTask setFlashOrLasterState failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void setVideoParam(int channel, VideoParam videoParam, TDSDKListener.TDSetVideoParamCallBack
            setVideoParamCallBack) {
        if (setVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long videoParamSettingFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 29, videoParam,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int type, int result) {
                        // The task is stopped before the reply is read, so every return path
                        // releases it.
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            // getInt throws when "ret" is missing, which is reported below as the
                            // default error.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setVideoParamCallBack.onSuccess(ret);
                            } else {
                                int errorCode = BusinessController.getInstance().getLastErrorCode();
                                setVideoParamCallBack.onError(errorCode);
                                L.e("videoParamSetting ret !=0");
                            }
                        } catch (JSONException e) {
                            L.d("JSONException e error ");
                            e.printStackTrace();
                            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));
        if (videoParamSettingFd == -1) {
            L.e("videoParamSettingFd == -1");
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(videoParamSettingFd) != 0) {
            L.e("!startTask");
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public int startRecorder(int channel, int recordType, String cHost) {
        // -1 is returned without starting anything when the host is empty or the device is
        // offline.
        if (cHost == null || "".equals(cHost) || getIsOnline() != 1 || getLogonFd() == -1) {
            return -1;
        }
        // voice type of the channel, 1 when the channel list does not hold it
        int voiceType = 1;
        // With no channel list the default voice type is used.
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            return BusinessController.getInstance().sdkStartAudioRecordingEx(1, voiceType, recordType, cHost);
        }
        // channel is 1-based: with four entries, channel 2 reads index 1 and channel 5 is past the
        // list, so voiceType stays at 1.
        if (getChannelAuthList().size() >= channel) {
            voiceType = ((TDChannelAuth) getChannelAuthList().get(channel - 1)).getVoiceType();
        }
        return BusinessController.getInstance().sdkStartAudioRecordingEx(1, voiceType, recordType, cHost);
    }

    @Override
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone mode, String timeZone, String timeStr,
            TDSDKListener.TDSynchronizeTimeAndZoneCallBack synchronizeTimeAndZoneCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (timeZone == null || "".equals(timeZone)) {
            L.e("timeZone == null");
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }
        if (timeStr == null || "".equals(timeStr)) {
            L.e("strTime == null");
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }
        // Only one time sync per device runs; a pending one is stopped first.
        if (getSynchronizeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        ConfigDevTime configDevTime = new ConfigDevTime();
        Client_DVR_TIME stTime = new Client_DVR_TIME(timeStr);
        configDevTime.setEnable(1);
        configDevTime.setTime(stTime);
        // Long.valueOf throws NumberFormatException for a zone that is not a decimal integer, and
        // nothing here catches it. The parsed value is sent even in TIME mode until it is
        // overwritten below.
        configDevTime.setTime_zone(Long.valueOf(timeZone));
        // -1 marks the part that is not to be changed
        if (mode == TDConstants.SynchronizeTimeAndZone.ZONE) {
            stTime.year = -1;
            stTime.month = -1;
            stTime.day = -1;
            stTime.hour = -1;
            stTime.minute = -1;
            stTime.second = -1;
        } else if (mode == TDConstants.SynchronizeTimeAndZone.TIME) {
            configDevTime.setTime_zone(-1L);
        }
        // The sync is sent on channel 0 with config type 41, and its reply goes to the shared
        // controller.
        setSynchronizeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 41, configDevTime, messageCallBack));
        if (getSynchronizeFd() == -1) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getSynchronizeFd()) != 0) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after a successful start.
        setTimeAndZoneCallBack(synchronizeTimeAndZoneCallBack);
    }

    @Override
    public void getHostEnableAbility(TDSDKListener.TDGetP2PHostEnableAbilityCallBack getP2PHostEnableAbilityCallBack) {
        if (getP2PHostEnableAbilityCallBack == null) {
            L.e("getP2PHostEnableAbilityCallBack == null");
            return;
        }
        if ((getIsOnline() != 1 || getLogonFd() == -1)) {
            // Offline is not an error here; the caller only gets onFinish.
            getP2PHostEnableAbilityCallBack.onFinish();
            return;
        }
        // The flag is static, so when it is set every device instance skips the query and finishes
        // at once.
        if (isGetRecordEnable) {
            getP2PHostEnableAbilityCallBack.onFinish();
            return;
        }
        DeviceAbility deviceEnableAbility = new DeviceAbility();
        deviceEnableAbility.setChnNum(0);
        // Ability ids queried for channel 0; the count below must match.
        int[] IdArr = new int[]{1, 10, 11, 19};
        deviceEnableAbility.setCount(IdArr.length);
        deviceEnableAbility.setId_list(IdArr);
        // A pending ability query is stopped before a new one starts.
        if (getGetP2PDevAbilityEnableCallBackFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetP2PDevAbilityEnableCallBackFd());
            setGetP2PDevAbilityEnableCallBackFd(-1);
        }
        long getP2PDevAbilityEnableCallBackFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 68, deviceEnableAbility, messageCallBack);
        // The -1 is stored as well, so a later call sees no pending task.
        if (getP2PDevAbilityEnableCallBackFd == -1) {
            getP2PHostEnableAbilityCallBack.onFinish();
            setGetP2PDevAbilityEnableCallBackFd(getP2PDevAbilityEnableCallBackFd);
            return;
        }
        // A failed start reports nothing to the caller and clears the stored handle, yet the
        // callback below is still stored.
        if (BusinessController.getInstance().startTask(getP2PDevAbilityEnableCallBackFd) != 0) {
            setGetP2PDevAbilityEnableCallBackFd(-1);
        } else {
            setGetP2PDevAbilityEnableCallBackFd(getP2PDevAbilityEnableCallBackFd);
        }
        setGetP2PHostEnableAbilityCallBack(getP2PHostEnableAbilityCallBack);

    }

}
