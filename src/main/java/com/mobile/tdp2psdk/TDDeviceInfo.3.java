package com.mobile.tdp2psdk;
import android.text.TextUtils;
import com.mobile.common.po.AbilityAssemble;
import com.mobile.common.po.AliAbilityBean;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.FormatDiskConfig;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.vo.FaceConfigEnable;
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
 * Device object whose requests each create a BusinessController task and then start it. Replies
 * arrive through MessageNotify as a JSON string whose "ret" field is the device result. A create
 * call returning -1, or a startTask result other than 0, is reported to the caller at once.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener{

    /**
     * Shared reply channel for addFaceLib. The other requests each build their own controller with
     * an inline listener.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    @Override
    public void addAudioRecord(RecordingAudioEx audioRecording , TDSDKListener.TDAddAudioRecordCallBack addAudioRecordCallBack) {
        // A null callback or null recording returns silently, so no error is reported.
        if (addAudioRecordCallBack == null || audioRecording == null) {
            return;
        }
        // The device counts as reachable only when isOnline is exactly 1 and a logon handle
        // exists, meaning it is not -1.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long sdkSetconfigTask = BusinessController.getInstance().sdkManageAudioRecording(getLogonFd(),0,audioRecording,0, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                // The task is stopped as soon as its reply arrives, whatever the outcome. Nothing
                // on this object keeps a handle to it.
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            addAudioRecordCallBack.onSuccess(ret);
                        } else {
                            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // startTask returns 0 on success. Any other value is reported as a default error.
        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

    }

    @Override
    public void addFaceLib(String libName, String libInfo, TDSDKListener.TDAddFaceLibListCallBack listener) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // stop the previous add task before starting a new one
        if (getAddFaceLibFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getAddFaceLibFd());
            setAddFaceLibFd(-1);
        }
        // The handle is stored on the object, so the next addFaceLib call can stop this task
        // before starting another.
        setAddFaceLibFd(BusinessController.getInstance().sdkSetfaceLibConfig(getLogonFd(), -1, libName, libInfo, messageCallBack));
        if (getAddFaceLibFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getAddFaceLibFd()) != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The listener is stored only after the task has started, so a failed start leaves any
        // earlier listener in place.
        setAddFaceLibListCallBack(listener);
    }

    /**
     * 删除录音文件
     */
    @Override
    public void deleteAudioRecording(String audioName, TDSDKListener.TDDeleteAudioRecordingCallBack listener) {
        if (listener == null) {
            return;
        }
        // A null or empty name returns without calling the listener.
        if (audioName == null || "".equals(audioName)) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }


        long sdkSetconfigTask = BusinessController.getInstance().sdkDeleteAudioRecording(getLogonFd(), audioName, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                // The task is stopped as soon as its reply arrives, whatever the outcome. Nothing
                // on this object keeps a handle to it.
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            listener.onSuccess(ret);
                        } else {
                            // A nonzero device ret is reported here as a data error.
                            // addAudioRecord reports it as a default error instead.
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        // -1 marks "no task". Each stored handle is stopped and then reset to -1, so a second
        // destroy skips these stops and only repeats logoffDevice. All stops happen before
        // logoffDevice.
        if (getGetWgVersionFd() !=-1 ){
            BusinessController.getInstance().stopTaskEx(getGetWgVersionFd());
            setGetWgVersionFd(-1);
        }
        if(getGetChannelNumFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelNumFd());
            setGetChannelNumFd(-1);
        }
        if(getGetKernelVersionFd() !=-1){
            BusinessController.getInstance().stopTaskEx(getGetKernelVersionFd());
            setGetKernelVersionFd(-1);
        }
        if(getGetAlarmOutFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetAlarmOutFd());
            setGetAlarmOutFd(-1);
        }
        if(getSetAlarmOutFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1);
        }
        if(getGetDeviceInfoFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetDeviceInfoFd());
            setGetDeviceInfoFd(-1);
        }
        if(getSet3DPointFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSet3DPointFd());
            setSet3DPointFd(-1);
        }
        if(getSetCruiseFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetCruiseFd());
            setSetCruiseFd(-1);
        }
        if (getGetAudioSampleRatefd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAudioSampleRatefd());
            setGetAudioSampleRatefd(-1);
        }
        if(getGetDevAbilityEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }
        if(getGetChannelIntelAlarmFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelIntelAlarmFd());
            setGetChannelIntelAlarmFd(-1);
        }
        if(getImageDownloadFd() != -1){
            BusinessController.getInstance().stopTaskEx(getImageDownloadFd());
            setImageDownloadFd(-1);
        }
        if(getSelfTestFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1);
        }
        if(getSynchronizeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        if(getGetUserMangeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetUserMangeFd());
            setGetUserMangeFd(-1);
        }
        if(getSetUserMangeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetUserMangeFd());
            setSetUserMangeFd(-1);
        }
        if(getGetAlarmInCountFd() !=-1){
            BusinessController.getInstance().stopTaskEx(getGetAlarmInCountFd());
            setGetAlarmInCountFd(-1);
        }
        if (getGetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmPushEnableFd());
            setGetAlarmPushEnableFd(-1);
        }
        if (getSetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmPushEnableFd());
            setSetAlarmPushEnableFd(-1);
        }
        if(getGetOfflineAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetOfflineAlarmEnableFd());
            setGetOfflineAlarmEnableFd(-1);
        }
        if(getSetOfflineAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetOfflineAlarmEnableFd());
            setSetOfflineAlarmEnableFd(-1);
        }
        if(getGetfaceAlarmEnableIsShowFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableIsShowFd());
            setGetfaceAlarmEnableIsShowFd(-1);
        }
        if(getGetfaceAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableFd());
            setGetfaceAlarmEnableFd(-1);
        }
        if(getSetfaceAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetfaceAlarmEnableFd());
            setSetfaceAlarmEnableFd(-1);
        }
        if(getGetChannelEnableConfigFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelEnableConfigFd());
            setGetChannelEnableConfigFd(-1);
        }
        if(getSetP2PAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetP2PAlarmEnableFd());
            setSetP2PAlarmEnableFd(-1);
        }
        if (getGetP2PDevAbilityEnableCallBackFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetP2PDevAbilityEnableCallBackFd());
            setGetP2PDevAbilityEnableCallBackFd(-1);
        }
        // This flag is static, so clearing it affects every TDDeviceInfo instance, not just this
        // one.
        isGetRecordEnable = false;
        logoffDevice();
    }

    /**
     * 格式化sd卡
     */
    @Override
    public void formatDisk(FormatDiskConfig formatDiskConfig, final TDSDKListener.TDFormatDiskCallBack listener) {
        if (listener == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long sdkSetconfigTask = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 57, formatDiskConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        // Any reply that carries "ret" goes to onSuccess, including a nonzero ret,
                        // so the caller must interpret the code. A reply without "ret" is reported
                        // with the controller's last error code.
                        if (jsonObject.has("ret")) {
                            listener.onSuccess(jsonObject.getInt("ret"));
                        } else {
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            listener.onError(lastErrorCode);
                        }
                    } catch (JSONException e) {
                        listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        e.printStackTrace();
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
        setFormatDiskCallBack(listener);
    }


    @Override
    public void get3DPresetCruiseEnable(int channelNumber, TDSDKListener.TDGet3DPresetCruiseAuthorityListener listener) {
        // The API-enable check runs before the online check and is reported as an invalid access
        // token.
        if (!BusinessController.getInstance().isUseApiEnable()) {
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue());
            return;
        }
        // A negative channel is reported with the same not-online code as an offline device.
        if (channelNumber < 0 || getLogonFd() == -1 || getIsOnline() != 1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The count set below is kept equal to the length of id_list. value_list starts as a
        // single 0 and is filled from the reply.
        int[]id_list = new int [3];
        id_list[0] = 15;
        id_list[1] = 16;
        id_list[2] = 17;

        int[] value_list = new int[]{0};

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNumber);
        deviceAbility.setCount(3);

        deviceAbility.setValue_list(value_list);
        deviceAbility.setId_list(id_list);
        deviceAbility.setResult(0);

        long getset3DPointFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNumber, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {

                BusinessController.getInstance().stopTaskEx(nTaskID);

                try {
                    // isEmpty covers both null and "". The error code then comes from the
                    // controller's last error.
                    if(TextUtils.isEmpty(buf)){
                        int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                        listener.onError(lastErrorCode);
                        return;
                    }
                    JSONObject jSONObject = new JSONObject(buf);
                    // optInt returns 0 when "ret" is absent, so a reply without "ret" takes the
                    // success path.
                    int ret = jSONObject.optInt("ret");
                    if (ret == 0) {
                        JSONObject contentObject = jSONObject.optJSONObject("content");
                        if(contentObject == null){
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        JSONArray jsonArray = contentObject.getJSONArray("value_list");
                        JSONArray jsonArray1 = contentObject.getJSONArray("id_list");
                        // Both arrays must have at least one entry. A missing array makes
                        // getJSONArray throw, and that is reported as a data error by the catch
                        // below.
                        if (jsonArray.length() < 1 || jsonArray1.length() < 1) {
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        // The result always has exactly three slots, one for each requested id.
                        // Extra device entries are dropped and missing ones stay 0. For example, a
                        // reply of [1,0] yields {1,0,0}.
                        int [] value_list =  new int[3];
                        for(int i = 0; i < jsonArray.length() && i < value_list.length; i++){
                            value_list[i] = jsonArray.optInt(i);
                        }
                        listener.onSuccess(ret , value_list);
                    } else {
                        // A nonzero ret is delivered through onSuccess with a null array, so
                        // callers must check ret before reading the values.
                        listener.onSuccess(ret , null);
                    }
                } catch (JSONException e) {
                    L.e("e " + e.getMessage());
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));



        if (getset3DPointFd == -1) {
            L.e("setCruisefd == -1");
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long startTaskRet = BusinessController.getInstance().startTask(getset3DPointFd);
        if (startTaskRet != 0) {
            L.e("startTask set3DLocationFd failed");
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }

    }


    @Override
    public void getAbilityArray(TDSDKListener.TDGetAbilityArrayCallBack listener) {
    }

    @Override
    public void getAbilityAssembleForFaceAlarmConfig(TDSDKListener.TDGetFacetAbilityAssembleCallBack  tdGetFacetAbilityAssembleCallBack) {

        if (tdGetFacetAbilityAssembleCallBack == null) {
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        AbilityAssemble abilityAssemble = new AbilityAssemble();
        abilityAssemble.setiChn(Integer.MAX_VALUE);
        abilityAssemble.setiMajorType(64);
        abilityAssemble.setiMinorType(12);

        long sdkGetConfigAudioSampleRateTask = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 89, abilityAssemble, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject content = new JSONObject(buf);
                        // optInt returns 0 when "ret" is absent, so a reply without "ret" takes
                        // the success path.
                        int ret = content.optInt("ret");
                        if (ret == 0) {
                            FaceConfigEnable faceConfigEnable = new FaceConfigEnable();
                            JSONObject result = content.optJSONObject("content");
                            JSONArray jsonArray = result.optJSONArray("param_list");

                            if(jsonArray != null && jsonArray.length() > 0) {
                                int enableCode = jsonArray.optInt(0);
                                // Bit 0 of enableCode says whether the device uses the bitmask at
                                // all. For example, enableCode 69 (binary 1000101) gives
                                // abilityArr {1,0,1,0,0,0,1}: the new ability is on, face alarm
                                // config is on because of bit 2, and show-face-setting is on
                                // because of bit 6.
                                boolean isSupportNewAbility = (enableCode & 1) == 1;
                                if(isSupportNewAbility) {
                                    faceConfigEnable.setSupportNewAbility(true);
                                    int[] abilityArr = new int[7];
                                    for (int i = 0; i < abilityArr.length; i ++) {
                                        // abilityArr[i] holds bit i for bits 0 to 6. Bits above 6
                                        // are ignored.
                                        abilityArr[i] = (enableCode >> i) & 1;
                                    }
                                    faceConfigEnable.setFaceAlarmConfigAbilityArr(abilityArr);


                                    // Face alarm config counts as supported when any one of bits 1
                                    // to 4 is set.
                                    if(abilityArr[1] != 1 && abilityArr[2] != 1 && abilityArr[3] != 1 && abilityArr[4] != 1) {
                                        faceConfigEnable.setSupportFaceAlarmConfig(false);
                                    }else {
                                        faceConfigEnable.setSupportFaceAlarmConfig(true);
                                    }
                                    if(((enableCode >> 6) & 1) == 1) {
                                        faceConfigEnable.setSupportShowFaceSetting(true);
                                    }else {
                                        faceConfigEnable.setSupportShowFaceSetting(false);
                                    }
                                }else {
                                    faceConfigEnable.setSupportNewAbility(false);
                                }
                                tdGetFacetAbilityAssembleCallBack.onSuccess(ret,faceConfigEnable);
                            }
                        } else if (ret == -3) {
                            tdGetFacetAbilityAssembleCallBack.onSuccess(ret,null);
                        } else {
                            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    L.e("buf == null || buf.equals('')");
                    tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkGetConfigAudioSampleRateTask == -1) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long getAudioSampleRatefdStart = BusinessController.getInstance().startTask(sdkGetConfigAudioSampleRateTask);
        if (getAudioSampleRatefdStart != 0) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getAbilityObject(AliAbilityBean aliAbilityBean, TDSDKListener.TDGetAbilityObjectCallBack listener) {
    }

    @Override
    public void changeLogonHostInfo(String account, String userPassWord, TDSDKListener.TDChangeLogonHostInfoCallBack listener) {
        if (listener ==null){
            L.e("changeLogonHostInfoCallBack == null");
            return;
        }

        // Only empty strings are rejected here. A null account or password passes this check.
        if( "".equals(account) || "".equals(userPassWord)){
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
        }else {
            setUsername(account);
            setPassword(userPassWord);
            // Logging off before logging on makes the new credentials take effect in a fresh
            // session.
            logoffDevice();
            logonDevice();
            // Reports 0 once the re-logon has been issued. This method does not inspect the logon
            // result.
            listener.onSuccess(0);
        }
    }

    @Override
    public void activateDeviceP2PConfig(TDSDKListener.TDWifiDeviceConfigCallBack listener) {
    }

    @Override
    public void activationDevice(String account, String password, TDSDKListener.TDWifiActivationCallBack listener) {
    }

    @Override
    public void changeDeviceWifiWorkMode(final TDSDKListener.TDWifiSTACallBack listener){
    }

    /**
     * Static, so it is shared by all instances and is not part of the serialized state.
     */
    private static boolean isGetRecordEnable = false;

}
