package com.mobile.tdp2psdk;
import com.mobile.common.po.CloudUpdate;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigUpdate;
import com.mobile.common.po.DeploymentInfo;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.VideoParam;
import com.mobile.common.po.WLANInfo;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.SmtAlarmArea;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device object that forwards its requests to the BusinessController singleton. Most methods treat
 * the device as usable only when getIsOnline() is 1 and the logon fd is not -1.
 * DEFAULT_SAMPLE_RATE of 8000 is the recording rate used whenever no per-channel rate can be read.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable,
        MessageCallBackController.MessageCallBackControllerListener {

    /***
     * 默认音频采样率
     */
    private int DEFAULT_SAMPLE_RATE = 8000;

    /**
     * The blocking update call runs on a new thread, so both callbacks fire on that thread, not
     * the caller's. A null callback means nothing is sent and nothing is reported.
     */
    @Override
    public void startDevCloudupdateBeginUpdate(final int channelNo, final TDSDKListener.TDStartDevCloudupdateBeginUpdateCallBack startDevCloudupdateBeginUpdateCallBack) {
        if (startDevCloudupdateBeginUpdateCallBack == null) return;
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            startDevCloudupdateBeginUpdateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                CloudUpdate cloudUpdate = new CloudUpdate();
                cloudUpdate.setiChn(channelNo);
                int iResult = BusinessController.getInstance().sdkDevCloudupdateBeginUpdate(getLogonFd(), channelNo, cloudUpdate);
                // Success needs both the call result and the result written into cloudUpdate to be
                // 0. Any other outcome is reported as an HTTPS request error.
                if (iResult == 0 && cloudUpdate.getiResult() == 0) {
                    startDevCloudupdateBeginUpdateCallBack.onSuccess(cloudUpdate);
                } else {
                    startDevCloudupdateBeginUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        };
        thread.start();

    }

    /**
     * The outcome arrives later through upController. This method reports directly only when the
     * task cannot be created or started.
     */
    @Override
    public void startP2PDeviceUpdate(DeviceVersion deviceVersion, final TDSDKListener.TDStartP2PDeviceUpdateCallBack startP2PDeviceUpdateCallBack) {
        if (startP2PDeviceUpdateCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigUpdate configUpdate = new ConfigUpdate();
        configUpdate.setIe_version(deviceVersion.getIeVersion());
        configUpdate.setUi_version(deviceVersion.getUiVersion());
        configUpdate.setVersion(deviceVersion.getVersion());
        configUpdate.setWg_version(deviceVersion.getWgVersion());

              /*执行配置升级*/
        MessageCallBackController upController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {

                // The task is stopped before the response is examined, so it is released on every
                // path, including empty or unparsable responses.
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (null == buf || buf.equals("")) {
                    L.e("buf == null || buf.equals(\'\')");
                    startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // getInt throws when "ret" is missing, which ends in the data error below.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        startP2PDeviceUpdateCallBack.onSuccess(ret);
                    } else {
                        // On a nonzero ret the caller gets the SDK's last error code, not the ret
                        // value from the response.
                        ret = BusinessController.getInstance().getLastErrorCode();
                        startP2PDeviceUpdateCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        });
        // Task creation returning -1 and a nonzero startTask result both report the default error
        // right away. Otherwise only the listener reports. The same pattern is used by the other
        // config requests in this class.
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 13, configUpdate, upController);
        if (fd == -1) {
            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long ret = BusinessController.getInstance().startTask(fd);
        if (ret != 0) {

            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

    }

    /**
     * Returns -1 for a null callback and the not-online code when the device is offline. Otherwise
     * the callback is stored before the SDK call, and the SDK result is returned.
     */
    @Override
    public int startUploadFacePic(DeploymentInfo faceInfo, TDSDKListener.TDStartUploadFacePicCallBack startUploadFacePicCallBack) {
        //判断设备是否在线，不在线返回错误码
        if (startUploadFacePicCallBack == null) return -1;
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue();
        }
        setStartUploadFacePicCallBack(startUploadFacePicCallBack);
        return BusinessController.getInstance().sdkStartUploadFacePic(getLogonFd(), faceInfo, null);

    }

    @Override
    public int stopUploadFacePic(int fd, TDSDKListener.TDStopUploadFacePicCallBack stopUploadFacePicCallBack) {
        // The online state is not checked here, unlike the start call.
        if (stopUploadFacePicCallBack == null) return -1;
        setStopUploadFacePicCallBack(stopUploadFacePicCallBack);
        return BusinessController.getInstance().sdkStopUploadFacePic(fd);
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void setTakeFrameState(final int state, final boolean needStore, final TDSDKListener.TDSetTakeFrameCallBack setTakeFrameCallBack) {
    }

    @Override
    public int uploadFacePicFile(int facdId, byte[] data) {
        // An empty array returns -1 without calling the SDK.
        if (data.length <= 0) return -1;

        return BusinessController.getInstance().sdkUploadFacePicSend(facdId, data, data.length);
    }

    @Override
    public void startAliUploadFacePic(DeploymentInfo faceInfo, TDSDKListener.TDStartAliUploadFacePicCallBack startAliUploadFacePicCallBack) {
    }

    @Override
    public int startRecorder(int AudioSource, String strFilePath) {
        if (strFilePath == null || "".equals(strFilePath)) {
            return -1;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        int iVoiceType;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            iVoiceType = 1;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            iVoiceType = getChannelAuthList().get(AudioSource - 1).getVoiceType();
        } else {
            iVoiceType = 1;

        }
        int samples_per_sec;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            samples_per_sec = DEFAULT_SAMPLE_RATE;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            samples_per_sec = getChannelAuthList().get(AudioSource - 1).getSamples_per_sec();
        } else {
            samples_per_sec = DEFAULT_SAMPLE_RATE;
        }
        // A channel that reports a rate of 0 also gets the 8000 default, so recording never starts
        // with a zero rate.
        samples_per_sec = samples_per_sec == 0 ? DEFAULT_SAMPLE_RATE : samples_per_sec;
        return BusinessController.getInstance().sdkStartAudioRecordingEx(1, iVoiceType, samples_per_sec, strFilePath);
    }

    @Override
    public void setWifiIPCConfig(WLANInfo wlanInfo, TDSDKListener.TDWifiIPConfigCallBack setWifiIPConfigCallBack) {
    }

    @Override
    public int stopRecorder(int AudioSource, int fd) {
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        int iVoiceType;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            // The fallback voice type here is 0, while startRecorder falls back to 1.
            iVoiceType = 0;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            iVoiceType = getChannelAuthList().get(AudioSource - 1).getVoiceType();
        } else {
            iVoiceType = 0;
        }
        return BusinessController.getInstance().sdkStopAudioRecordingEx(iVoiceType, fd);
    }

    @Override
    public int startRecordAMR(String strFilePath) {
        return BusinessController.getInstance().sdkStartRecordAMR(1, strFilePath);
    }

    @Override
    public int stopRecordAMR(int fd) {
        return BusinessController.getInstance().sdkStopRecordAMR(fd);
    }

    @Override
    public long startAudioAMRPlay(String paht, TDSDKListener.TDStartAudioAMRPlayCallBack startAudioAMRPlayCallBack) {
        // Returns -1 for a null callback, a null or empty path, or an offline device. The callback
        // is stored only once all these checks pass.
        if (startAudioAMRPlayCallBack == null ||
                paht == null || "".equals(paht)) {
            return -1;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        setStartAudioAMRPlayCallBack(startAudioAMRPlayCallBack);
        return BusinessController.getInstance().sdkStartAudioAMRPlay(1, paht);
    }

    @Override
    public int stopAudioAMRPlay(long taskId) {
        return BusinessController.getInstance().sdkStopAudioAMRPlay(taskId);
    }

    @Override
    public void setVideoEncodeStateWithChannelNo(final int channelNo, final boolean isOpen, final TDSDKListener.TDSetVideoEncodeStateCallBack setVideoEncodeStateCallBack) {
    }


    @Override
    public void setWifiLightEnable(final int channelNo, final boolean isOpen, final TDSDKListener.TDWifiLightEnableCallBack setWifiLightEnableCallBack) {
    }


    @Override
    public void setVideoEncodePwdWithChannelNo(final int channelNo, final String pwd, final TDSDKListener.TDSetVideoEncodePwdCallBack setVideoEncodePwdCallBack) {
    }


    @Override
    public void setVideoParamDefaultWithChannelNo(final int channelNo, final TDSDKListener.TDSetVideoParamDefaultWithChannelNo setVideoParamDefaultWithChannelNo) {
    }


    @Override
    public void setVideoDelayTime(final int channelNo, final int firstLevelTime, final int secondLevelTime, final TDSDKListener.TDSetDelayTimeCallBack setVideoDelayTimeCallBack) {
    }

    @Override
    public void setSmtAlarmArea(SmtAlarmArea alramArea, final TDSDKListener.TDSetSmtAlarmAreaCallBack setSmtAlarmAreaCallBack) {
    }

    @Override
    public void setStrAddress(String keyword) {
    }

    @Override
    public void setVideoAlertPause(final int flag, final int state, final TDSDKListener.TDSetVideoAlertPauseCallBack setVideoAlertPauseCallBack) {
        if (setVideoAlertPauseCallBack == null) {
            L.e("setVideoAlertPauseCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }


        // The flag value serves both as the channel number in the switch and as the channel
        // argument of the request. The status array holds one entry to match the count of 1.
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(flag);
        commonSwitch.setCmd(3);
        commonSwitch.setCount(1);
        commonSwitch.setStatus(new int[]{state});

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // optInt returns 0 when "ret" is absent, so a response without "ret" is
                    // reported as success. Any nonzero ret maps to the data error code, not to the
                    // SDK's last error.
                    int ret = objectRet.optInt("ret");
                    if (ret != 0) {
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    } else {
                        setVideoAlertPauseCallBack.onSuccess(ret);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });

        long taskFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(),flag, 69, commonSwitch, messageCallBackController);
        if (taskFd == -1) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setOldAlertPlanState(AlertConfig config, final TDSDKListener.TDSetOldAlertPlanStateCallBack setOldAlertPlanStateCallBack) {
        if (setOldAlertPlanStateCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                // 停止
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // A response without "ret" is a data error here, and it is caught before
                    // getInt could throw.
                    if (!objectRet.has("ret")) {
                        setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    int ret = objectRet.getInt("ret");
                    if (ret == 0) {
                        setOldAlertPlanStateCallBack.onSuccess(ret);
                    } else {
                        ret = BusinessController.getInstance().getLastErrorCode();
                        setOldAlertPlanStateCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });

        long taskFd = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(), config, messageCallBackController);
        if (taskFd == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        /** 启动 **/
        long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void saveAlertPointList(final int channelNo, VideoAlertLineConfig videoAlertLineConfig, final TDSDKListener.TDSaveAlertPointListCallBack saveAlertPointListCallBack) {
        if (saveAlertPointListCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }

        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // In this callback a missing "ret" and a parse failure both report the default
                    // error, not the data error.
                    if (objectRet.has("ret")) {
                        int ret = objectRet.getInt("ret");
                        if (ret == 0) {
                            saveAlertPointListCallBack.onSuccess(ret);
                        } else {
                            ret = BusinessController.getInstance().getLastErrorCode();
                            saveAlertPointListCallBack.onError(ret);
                        }
                    } else {
                        saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }

            }
        });
         long taskFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 74, videoAlertLineConfig, messageCallBackController);
         if (taskFd == -1) {
             saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
             return;
         }
         long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getVideoParam(final int channelNo, final TDSDKListener.TDGetVideoParamCallBack getVideoParamCallBack) {
        if (getVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        /*视频参数获取*/
        VideoParam videoParam = new VideoParam();

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                /**停止任务**/
                BusinessController.getInstance().stopTaskEx(callbackFd);
                try {
                    if (null == buf || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(buf);
                    // getInt and getJSONObject throw for missing keys, so a response lacking ret,
                    // content or any of the four picture fields ends in the data error.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        // The callback delivers this freshly parsed object, not the one passed to
                        // the request below.
                        VideoParam videoParam = new VideoParam();
                        JSONObject jsoninfo = jsonObject.getJSONObject("content");
                        if (null == jsoninfo) {
                            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        } else {
                            videoParam.setiVideoBrightness(jsoninfo.getInt("brightness"));
                            videoParam.setiVideoChroma(jsoninfo.getInt("chroma"));
                            videoParam.setiVideoConrtas(jsoninfo.getInt("contrast"));
                            videoParam.setiVideoSaturability(jsoninfo.getInt("saturability"));
                        }
                        getVideoParamCallBack.onSuccess(videoParam);
                    } else {
                        ret = BusinessController.getInstance().getLastErrorCode();
                        getVideoParamCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });
        long videoParamSettingFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 48, videoParam, messageCallBackController);

        // When the task cannot be created it is never started, and the default error is reported
        // directly.
        if (videoParamSettingFd == -1) {
            L.e("videoParamSettingFd == -1");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        } else {
            long ret = BusinessController.getInstance().startTask(videoParamSettingFd);
            if (ret != 0) {
                L.e("!startTask");
                getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
        }


    }

    /**
     * 保存主机信息
     */
    private void saveHostInfo(JSONObject jsoninfo) {
        // A null object changes nothing, including the channel list.
        if (null == jsoninfo) {
            L.e("savehostinfo jsoninfo == null");
            return;
        }
        // Missing numeric fields read as 0 and missing strings as "", since optInt and optString
        // fall back instead of throwing. The type id must be stored before the ability string is
        // parsed below, because that step reads it back.
        setiDevTypeId(jsoninfo.optInt("devTypeId"));// 主机设备类型Id，对应DevTypeId
        setStrKernelVersion(jsoninfo.optString("kernelVersion")); // 设备内核版本
        setWgVersion(jsoninfo.optString("wgVersion"));// 设备wg版本
        setiAlarmInCount(jsoninfo.optInt("alarmInCount"));// 报警输入数量
        // 获取主机支持的通道数
        int iChannelCount = jsoninfo.optInt("channelCount");


        // The channel list is rebuilt only when none was known or the count changed, so existing
        // entries keep their state when the count repeats. A missing channelCount reads as 0, so a
        // device that had 3 channels ends up with an empty list.
        if (getiChannelCount() == 0 || (iChannelCount != getiChannelCount())) {
            //之前没有通道或通道数有变化时重建通道
            ArrayList<TDChannelAuth> lChannelAuths = new ArrayList<TDChannelAuth>();
            // Channel numbers count from 1: a count of 4 gives entries numbered 1, 2, 3 and 4,
            // each tied to this device's product id.
            for (int i = 1; i <= iChannelCount; i++) {
                TDChannelAuth chn = new TDChannelAuth();
                chn.setParentId(getProductId());
                chn.setiNum(i);
                lChannelAuths.add(chn);
            }
            //设置通道
            setChannelAuthList(lChannelAuths);
        }
        //主机通道数量
        setiChannelCount(iChannelCount);

        String strSserverId = jsoninfo.optString("sipServerId");

        // An existing device auth is reused, so only its ability and day-record flag change here.
        if (getDeviceAuth() == null) {
            setDeviceAuth(new TDDeviceAuth());
        }
        getDeviceAuth().setStrAblity(jsoninfo.optString("ability"), getiDevTypeId(), false);
        if (getiDevTypeId() == TDEnumeration.DevType.NetVideoServer.getValue()) {
            //后端录像
            getDeviceAuth().setDayRecordEnable(true);
        }

        // An empty sipServerId leaves the stored server id as it was.
        if ("".equals(strSserverId) == false) {
            if (getServerId() != null && "".equals(getServerId()) && strSserverId.equals(getServerId()) == false) {
                setServerId(strSserverId);
                logoffDevice();
                logonDevice();
            }
            setServerId(strSserverId);
        }


        /*获取设备的通道信息*/
        getChannelAuth();

    }

}
