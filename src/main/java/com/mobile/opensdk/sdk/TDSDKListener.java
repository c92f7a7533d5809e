/*
 * Declares the callback types through which the SDK's requests answer, each nested here and
 * therefore implicitly public and static, with every method implicitly public and abstract. The
 * usual shape pairs onError(int) with an onSuccess whose parameters carry the result, which can be
 * a bare int, org.json values, lists or bean objects. Some add progress, start or finish methods,
 * the Wi-Fi ones name their outcomes instead, and several declare no methods at all. No state is
 * held here, and an implementor must supply every method of the interface it takes.
 */
package com.mobile.opensdk.sdk;

import com.mobile.common.po.*;
import com.mobile.common.vo.*;
import com.mobile.opensdk.bean.*;
import com.mobile.opensdk.sdk.bean.TDConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The callbacks the SDK answers its callers through. A request reports once: onSuccess with its
 * result, or onError with a TDConstants.TDMessageCode value; some also report progress.
 */
public interface TDSDKListener {

    /**
     * onSuccess(int) and onError(int) recur with identical signatures across many of these
     * interfaces. A class implementing two of them, say this one and TDAddFaceLibListCallBack,
     * therefore has a single onSuccess body that answers both requests and cannot tell them apart
     * by method.
     */
    interface TDAddAudioRecordCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDAddFaceLibListCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * Success hands over two Strings with no wrapper object, so their meaning rests on position
     * alone, and swapping them in an implementation still compiles.
     */
    interface TDAliSNCallBack {
        void onError(int arg0);
        void onSuccess(String arg0, String arg1);
    }

    interface TDChangeLogonHostInfoCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * With a single abstract method this is a functional interface, so a lambda or method
     * reference can implement it. It declares no error method, so no failure can arrive through
     * it.
     */
    interface TDConnectProgressCallBack {
        void onProgressChange(int arg0);
    }

    /**
     * An interface with no methods: implementing it needs no bodies, and an instance passed as
     * this type gives the SDK nothing to call, so no result reaches the caller through it.
     */
    interface TDCustomAlertRealNameListener {
    }

    interface TDDeleteAudioRecordingCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * onSuccess takes int, String, String in that order. An implementation with other parameter
     * types overloads instead of overriding, and the compiler then reports the interface method as
     * unimplemented.
     */
    interface TDDownloadCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, String arg1, String arg2);
    }

    /**
     * The List is raw, so its elements come out as Object and need a cast to whatever type the SDK
     * put in. A wrong cast fails only when an element is read. The int travels beside the list.
     */
    interface TDFindPlaybackFileListCallback {
        void onError(int arg0);
        void onSuccess(List arg0, int arg1);
    }

    /**
     * Besides the int pair, two methods take a String each, so a class implementing this must
     * supply all four even if it only cares about the final outcome.
     */
    interface TDFormatDiskCallBack {
        void onError(int arg0);
        void onMainCallBackFormating(String arg0);
        void onMainCallBackFormatSuccess(String arg0);
        void onSuccess(int arg0);
    }

    interface TDGet3DPresetCruiseAuthorityListener {
        void onError(int arg0);
        void onSuccess(int arg0, int[] arg1);
    }

    interface TDGetAbilityArrayCallBack {
    }

    interface TDGetAbilityObjectCallBack {
    }

    interface TDGetAlarmOutCallback {
        void onError(int arg0);
        void onSuccess(List arg0);
    }

    interface TDGetAlarmRecordEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetAlertAlarmDetailCallBack {
        void onError(int arg0);
        void onSuccess(ExtDevAlarmConfig arg0);
    }

    interface TDGetAlertAndPresetAbilityCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, int arg1);
    }

    interface TDGetAlertPlanChannelCallBack {
        void onError(int arg0);
        void onSuccess(List<TDChannelAuth> arg0);
    }

    interface TDGetAlertPlanListCallBack {
        /**
         * The result comes as an org.json JSONObject beside an int, so the listener reads fields
         * by key. The opt methods return defaults, whereas the get methods throw JSONException on
         * a missing key.
         */
        void onError(int arg0);
        void onSuccess(int arg0, JSONObject arg1);
    }

    interface TDGetAlertPlanStateCallBack {
        void onError(int arg0);
        void onSuccess(JSONObject arg0);
    }

    interface TDGetAlertSoundAbilityListener {
    }

    interface TDGetAlterEnableStateCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetAudioChannelDetailsCallBack {
        void onError(int arg0);
        void onSuccess(List<TDChannelAuth> arg0);
    }

    interface TDGetAudioSampleRateWithChannelNoCallBack {
    }

    interface TDGetChanelAlertPlanStatusCallBack {
        void onError(int arg0);
        void onSuccess(JSONArray arg0);
    }

    interface TDGetChannelAuthListCallBack {
        void onError(int arg0);
        void onSuccess(List<TDChannelAuth> arg0);
    }

    interface TDGetChannelNamesCallback {
        void onError(int arg0);
        void onSuccess(ArrayList<TDChannelNameInfo> arg0);
    }

    interface TDGetChannelNumCallback {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetChannelsNameCallback {
        void onError(int arg0);
        void onSuccess(String arg0);
    }

    interface TDGetChannelsStatusCallback {
        void onError(int arg0);
        void onSuccess(List arg0);
    }

    interface TDGetCloudManualUpgradeVersionInfoCallback {
    }

    interface TDGetCloudUpdateDetectCallback {
    }

    interface TDGetCloudUpdateEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, int arg1);
    }

    interface TDGetDelayTimeCallBack {
    }

    /**
     * Three methods, one of them argument-free beside the JSONArray pair on success. The
     * declaration does not order getDevAbilityEnableFinish against the other two, so an
     * implementation should not rely on it coming first or last.
     */
    interface TDGetDevAbilityEnableCallBack {
        void getDevAbilityEnableFinish();
        void onError(int arg0);
        void onSuccess(JSONArray arg0, JSONArray arg1);
    }

    interface TDGetDevCloudupdateGetStatCallBack {
        void onError(int arg0);
        void onSuccess(CloudUpdateStat arg0);
    }

    interface TDGetDevCloudupdateGetVersionInfoCallBack {
        void onError(int arg0);
        void onSuccess(CloudVersionInfo arg0);
    }

    interface TDGetDevTimeEnable {
    }

    interface TDGetDeviceInfoCallBack {
        void onError(int arg0);
        void onSuccess(String arg0);
    }

    interface TDGetDeviceKernelVersionCallBack {
        void onSuccess(String arg0);
        void onError(int arg0);
    }

    interface TDGetDeviceMaintainCallBack {
    }

    interface TDGetDeviceNoticeCallback {
    }

    interface TDGetDeviceTalkAbilityListener {
        void onError(int arg0);
        void onSuccess(int arg0, int[] arg1);
    }

    /**
     * Only onSuccess(int) is declared, so this interface is functional and a lambda fits it, but
     * there is no method through which a failure code could be delivered.
     */
    interface TDGetDeviceTypeCallBack {
        void onSuccess(int arg0);
    }

    interface TDGetDeviceVersionInfoCallBack {
        void onError(int arg0);
        void onSuccess(DeviceVersion arg0);
    }

    interface TDGetDeviceWgVersionCallBack {
        void onError(int arg0);
        void onSuccess(String arg0);
    }

    interface TDGetDownLoadProgressCallBack {
    }

    interface TDGetFaceLibListCallBack {
        void onError(int arg0);
        void onSuccess(List<FaceLibraryInfo> arg0);
    }

    interface TDGetFacetAbilityAssembleCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, FaceConfigEnable arg1);
    }

    /**
     * Same three-method shape as TDGetDevAbilityEnableCallBack, with an int result in place of the
     * two arrays.
     */
    interface TDGetFlashOrLasterCallBack {
        void getFlashOrLasterFinish();
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetFrameExtractSupportCallBack {
    }

    interface TDGetHDTemplateAbilityWithChannelNo {
    }

    interface TDGetHostNewVigilanceEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, int arg1);
    }

    interface TDGetInfraredLamStatusCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetLightStatusCallBack {
        void onError(int arg0);
        void onSuccess(LightStatus arg0);
    }

    interface TDGetLightSupportAbilityWithChannelNoCallBack {
    }

    interface TDGetManualRecordCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetNetworkWhiteBlackList {
    }

    interface TDGetOldAlertChannelsCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetOrSetDayNightLightValueWithChannelNoCallBack {
    }

    interface TDGetOrSetFillLightModelWithChannelNoCallBack {
    }

    interface TDGetOrSetHDTemplatesWithChannelNo {
    }

    interface TDGetOrSetImageStyleListener {
    }

    interface TDGetOrSetLightWithChannelNoCallBack {
    }

    interface TDGetP2PAlarmInCountCallback {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetP2PAlarmPushEnableCallBack {
        void onError(int arg0);
        /**
         * The result is a primitive boolean, so unlike the object results elsewhere here it can
         * never be null.
         */
        void onSuccess(boolean arg0);
    }

    interface TDGetP2PChannelEnableConfigCallBack {
        void onError(int arg0);
        void onSuccess(JSONArray arg0);
    }

    interface TDGetP2PDeviceUpdateVersionInfoCallBack {
        void onError(int arg0);
        void onSuccess(DeviceVersion arg0);
    }

    interface TDGetP2PDeviceVersionInfoCallBack {
        void onError(int arg0);
        void onSuccess(DeviceVersion arg0);
    }

    interface TDGetP2PFaceAlarmEnableCallBack {
        void onError(int arg0);
        void onSuccess(JSONArray arg0);
    }

    interface TDGetP2PFaceAlarmEnableIsShowCallBack {
        void onError(int arg0);
        void onSuccess(boolean arg0);
    }

    /**
     * onFinish carries no value and there is no error method, so this type reports only that
     * something ended, not how.
     */
    interface TDGetP2PHostEnableAbilityCallBack {
        void onFinish();
    }

    interface TDGetP2POffLineAlarmEnableCallBack {
        void onError(int arg0);
        void onSuccess(boolean arg0);
    }

    /**
     * The ArrayList holds boxed Integers, and unboxing one that is null into an int throws
     * NullPointerException. To override this method, an implementation must declare the parameter
     * as ArrayList<Integer>, not List<Integer>.
     */
    interface TDGetP2PPortAlarmAbilityCallBack {
        void onSuccess(int arg0, ArrayList<Integer> arg1);
    }

    interface TDGetP2PUpdateStatusCallBack {
        void onError(int arg0);
        void onSuccess(int arg0, int arg1);
    }

    interface TDGetPTSDKFileCallBack {
    }

    interface TDGetPlayBackSessonIdCallBack {
    }

    interface TDGetPreRecordListCallBack {
    }

    interface TDGetProgressNumCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetRecordDaysCallBack {
        void onError(int arg0);
        void onSuccess(ArrayList<RecordDaysInfo> arg0);
    }

    interface TDGetRecordModeInfoCallBack {
        void onError(int arg0);
        void onSuccess(ServerTimeRecordEnable arg0);
    }

    interface TDGetRedLightManualOrAutomaticCallback {
    }

    interface TDGetSDDiskCallBack {
    }

    interface TDGetSettingAlarmParamCallBack {
        void onError(int arg0);
        void onSuccess(AlarmRule arg0);
    }

    interface TDGetSmartAlarmEnableCallBack {
    }

    interface TDGetSmartAudiosCallBack {
        void onError(int arg0);
        void onSuccess(ArrayList<RecordingAudioEx> arg0);
    }

    interface TDGetSmtAlarmAreaCallBack {
    }

    interface TDGetSpeechListCallBack {
        void onError(int arg0);
        /**
         * One call delivers both a List<Speech> and a further single Speech, and the signature
         * does not tie that Speech to the list's elements.
         */
        void onSuccess(List<Speech> arg0, Speech arg1);
    }

    interface TDGetTFCardInfoCallBack {
    }

    interface TDGetTFCardInformationCallBack {
        void onError(int arg0);
        void onSuccess(ArrayList<DiskInfo> arg0);
    }

    interface TDGetTakeFrameCallBack {
    }

    interface TDGetUserManegeCallBack {
        void onError(int arg0);
        void onSuccess(List<UserManagementParam> arg0);
    }

    interface TDGetVideoAlertLinePointCallBack {
        void onError(int arg0);
        void onSuccess(JSONArray arg0);
    }

    interface TDGetVideoAlertTypeCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDGetVideoEncodeStateCallBack {
    }

    interface TDGetVideoParamCallBack {
        void onError(int arg0);
        void onSuccess(VideoParam arg0);
    }

    interface TDGetVolumeCtrCallBack {
    }

    interface TDGetVolumeSupportCallBack {
    }

    interface TDGuiVcaSmartAreaMultiLineVisibleListener {
    }

    interface TDHourlyChimeEnableCallBack {
    }

    interface TDHourlyChimeFunctionCallBack {
    }

    interface TDModifyAudioRecordingCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDModifyChannelNameCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDModifyDeviceVersionCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDNotifyCameraUpdateAudioCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * onSuccess takes no arguments, so success itself is the result, while failure still brings an
     * int code.
     */
    interface TDOpenTalkCallback {
        void onError(int arg0);
        void onSuccess();
    }

    interface TDPlaySmartAudioCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDPlaySpeechCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * A single boolean method, and so functional, with no separate error method; false is the only
     * other outcome this type can express.
     */
    interface TDRealPlayDecryptCallBack {
        void onSuccess(boolean arg0);
    }

    interface TDRedLightIsSupportAutomaticCallback {
    }

    interface TDSDDiskEnableCallBack {
    }

    interface TDSaveAlertPointListCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSaveRecordModeCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSelfTestOrRestartCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSet3DCallBack {
        void onError(int arg0);
        /**
         * onStart is a third, argument-free method beside onSuccess and onError, and the interface
         * does not say when it is called relative to them.
         */
        void onStart();
        void onSuccess();
    }

    interface TDSet3DPointCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetAlarmOutCallback {
        void onError(int arg0);
        /**
         * Success takes no argument here, whereas TDSetAlarmRecordEnableCallBack just below passes
         * an int, so a class implementing both needs two separate onSuccess overloads.
         */
        void onSuccess();
    }

    interface TDSetAlarmRecordEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetAlertPlanStateCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetAlterEnableStateCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetChangeSvrIPCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetChannelFilpCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetChannelsAlertPlanEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetCruiseCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetCustomAlertRealNameListener {
    }

    interface TDSetDHCPCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetDelayTimeCallBack {
    }

    interface TDSetDeviceMaintainCallBack {
    }

    interface TDSetDeviceNoticeCallback {
    }

    interface TDSetFlashOrLasterCallBack {
        void onError(int arg0);
        void onSuccess();
    }

    interface TDSetInfraredLamStatusCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetLightStatusCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetManualRecordCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetNetworkWhiteBlackList {
    }

    interface TDSetOldAlertPlanStateCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetP2PAlarmEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetP2PAlarmPushEnableCallBack {
        void onError(int arg0);
        void onSuccess();
    }

    interface TDSetP2PFaceAlarmEnableCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetP2POffLineAlarmEnableCallBack {
        void onError(int arg0);
        void onSuccess();
    }

    interface TDSetRedLightManualOrAutomaticCallback {
    }

    interface TDSetSDDiskFormatCallBack {
    }

    interface TDSetSettingAlarmParamCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetShareAlarmEnabledCallback {
    }

    interface TDSetSmartAlarmEnableCallBack {
    }

    interface TDSetSmartAlarmLinkCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetSmtAlarmAreaCallBack {
    }

    interface TDSetTakeFrameCallBack {
    }

    /**
     * Both methods carry the TDConstants.UserManageCMD, so one listener can serve several
     * user-management commands and tell which one finished; onError adds the int code after it.
     */
    interface TDSetUserManegeCallBack {
        void onError(TDConstants.UserManageCMD arg0, int arg1);
        void onSuccess(TDConstants.UserManageCMD arg0);
    }

    interface TDSetVideoAlertPauseCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetVideoEncodePwdCallBack {
    }

    interface TDSetVideoEncodeStateCallBack {
    }

    interface TDSetVideoParamCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    interface TDSetVideoParamDefaultWithChannelNo {
    }

    interface TDSetVolumeCtrCallBack {
    }

    interface TDStartAliUploadFacePicCallBack {
    }

    /**
     * A single argument-free method, so this is functional. TDStartAudioRecordingPlayCallBack at
     * the end of the file has the identical signature, so one class implementing both has a single
     * body for both.
     */
    interface TDStartAudioAMRPlayCallBack {
        void onMainCallBack();
    }

    interface TDStartDevCloudupdateBeginUpdateCallBack {
        void onError(int arg0);
        void onSuccess(CloudUpdate arg0);
    }

    interface TDStartP2PDeviceUpdateCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * One method serves every outcome, with no separate error path, so an implementation must tell
     * outcomes apart from the int and the two Strings themselves. TDStopUploadFacePicCallBack
     * below has the same signature.
     */
    interface TDStartUploadFacePicCallBack {
        void onMainCallBack(int arg0, String arg1, String arg2);
    }

    interface TDStopUploadFacePicCallBack {
        void onMainCallBack(int arg0, String arg1, String arg2);
    }

    interface TDSynchronizeTimeAndZoneCallBack {
        void onError(int arg0);
        void onSuccess(int arg0);
    }

    /**
     * Unlike the int-coded callbacks, both outcomes here are argument-free methods, so a failure
     * brings no code to inspect.
     */
    interface TDWifiActivationCallBack {
        void ActivationFaild();
        void ActivationSuccess();
    }

    /**
     * Three outcomes instead of two, and only ActivationError carries an int.
     */
    interface TDWifiActivationStatusCallBack {
        void Activation();
        void ActivationError(int arg0);
        void NotActivation();
    }

    /**
     * Here, and in TDWifiIPConfigCallBack and TDWifiSTACallBack, success takes an int and the
     * error method takes nothing, so the error comes with no code.
     */
    interface TDWifiDeviceConfigCallBack {
        void setWifiDeviceConfigError();
        void setWifiDeviceConfigSuccess(int arg0);
    }

    interface TDWifiGetDeviceFactoryIDCallBack {
        void GetDeviceFactoryIDError();
        void GetDeviceFactoryIDSuccess(String arg0);
    }

    /**
     * Method names are used as declared, including GetDevisCNrror. An implementation must spell
     * them exactly as written, or it declares a new method and leaves the interface's own
     * unimplemented.
     */
    interface TDWifiGetDevisCNCallBack {
        void GetDevisCNSuccess(int arg0);
        void GetDevisCNrror();
    }

    interface TDWifiGetHostInfoByFactoryIdIDCallBack {
        void GetHostInfoError();
        void GetHostInfoSuccess();
    }

    interface TDWifiIPConfigCallBack {
        void setWifiConfigError();
        void setWifiConfigSuccess(int arg0);
    }

    interface TDWifiLightEnableCallBack {
    }

    interface TDWifiModifyPwdCallBack {
        void ModifyPwdError();
        void ModifyPwdSuccess();
    }

    interface TDWifiSTACallBack {
        void setWifiSTAError();
        void setWifiSTASuccess(int arg0);
    }

    interface TDStartAudioRecordingPlayCallBack {
        void onMainCallBack();
    }
}
