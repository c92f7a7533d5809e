/*
 * Wraps one device, known by its deviceId, and forwards each status, configuration, audio,
 * recording and maintenance request to the TDDeviceBaseInfo that the TDDeviceManage singleton
 * holds for that id. No device state is cached here; every method looks the entry up again at call
 * time. When no entry exists, int-returning methods give -1, some callback methods call
 * onError(-1), playSpeech reports the not-online message code, and the rest return without calling
 * back. Most callback methods also return at once for a null callback, but getChannelNum,
 * getKernelVersion, getChannelsStatus and getDeviceTalkAbility pass a null callback through.
 */
package com.mobile.opensdk.sdk;

import android.util.Log;

import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.FormatDiskConfig;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.SetManualRecord;
import com.mobile.common.po.UserManagementParam;
import com.mobile.common.po.VideoParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.business.TDDeviceManage;
import com.mobile.opensdk.sdk.bean.TDConstants;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and every field is a String or int. Serializing an instance therefore
 * carries only the identity and connection values, never the live device state, which is looked up
 * again after deserialization.
 */
public class TDDDNSDevice implements Serializable {

    /**
     * 设备的id
     */
    private String deviceId;

    /**
     * 账号
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 地址
     */
    private String strAddress;

    /**
     * 端口
     */
    private int port;

    /**
     * The constructor only stores its arguments and makes no calls. Every method below depends on
     * TDDeviceManage already holding an entry under this same deviceId.
     */
    public TDDDNSDevice(String deviceId, String strAddress, int port, String username, String password) {
        this.deviceId = deviceId;
        this.strAddress = strAddress;
        this.port = port;
        this.username = username;
        this.password = password;
    }




    /**
     * 设备是否登录成功
     */
    public int getDeviceLogonStatus(){
        // The lookup runs on each call instead of once in the constructor, so an entry that
        // TDDeviceManage adds or replaces later is seen by this same wrapper object.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null) {
            // -1 here means TDDeviceManage has no entry for deviceId; no online flag was read in
            // that case.
            return -1;
        }
        // The value comes straight from the base-info entry; this class applies no mapping to it.
        return tdDeviceBaseInfo.getIsOnline();
    }

    /**
     * 登录失败信息
     */
    public int getDeviceLogonFailedReason(){
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null) {
            // Same -1 sentinel as getDeviceLogonStatus, so a caller reading both gets -1 twice for
            // an unregistered id.
            return -1;
        }
        return tdDeviceBaseInfo.getLogonFailedReason();
    }


    /**
     * 获取设备的软件版本、硬件版本等信息
     * @param tdGetDeviceVersionInfoCallBack 回调
     */
    public void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack tdGetDeviceVersionInfoCallBack){
        // A null callback returns before the lookup is done. A missing device also returns
        // silently, so a caller waiting on the callback receives nothing in either case.
        if (tdGetDeviceVersionInfoCallBack == null){
            return;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null){
            return;
        }
        // The version data arrives only through the callback; this method itself returns nothing.
        tdDeviceBaseInfo.getDeviceVersionInfo(tdGetDeviceVersionInfoCallBack);
    }

    /**
     * 通道数量
     */
    public void getChannelNum(TDSDKListener.TDGetChannelNumCallback callback) {
        // Unlike getChannelCount, a missing device is reported through onError(-1). A null
        // callback is not rejected up front: it is skipped only in the error branch and is
        // otherwise passed on to getChannelNum.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null) {
            if (callback != null){
                callback.onError(-1);
            }
            return;
        }
        tdDeviceBaseInfo.getChannelNum(callback);
    }

    /**
     * 通道数量（设备不存在时不回调）
     * @param callback  通道数量回调
     */
    public void getChannelCount(TDSDKListener.TDGetChannelNumCallback callback) {
        // Makes the same underlying getChannelNum call as getChannelNum, but only with a non-null
        // callback, and it never reports a missing device.
        if (callback != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getChannelNum(callback);
            }
        }
    }

    /**
     * 获取用户自定义的通道名称
     * @param callback  获取用户自定义的通道名称
     * @param chid 通道
     */
    public void getChannelName(int chid, TDSDKListener.TDGetChannelsNameCallback callback) {
        if (callback == null){
            return;
        }
        // chid is forwarded unchanged; no range check on the channel is made at this level.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            return;
        }
        tdDeviceBaseInfo.getChannelName(chid,callback);
    }

    /**
     * 获取通道是否加密
     * @param callback      通道是否加密回调
     */
    public void getChannelAuthList(TDSDKListener.TDGetChannelAuthListCallBack callback) {
        // Null callback and missing device both end the call silently.
        if (callback == null){
            return;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo != null) {
            tdDeviceBaseInfo.getChannelAuthList(callback);
        }
    }

    /**
     * 获取设备内核版本
     * @param callBack              获取设备内核版本
     */
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack callBack) {
        // Follows the getChannelNum pattern: onError(-1) when the device is absent, and a null
        // callback reaches the base-info call when the device is present.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null) {
            if (callBack != null){
                callBack.onError(-1);
            }
            return;
        }
        tdDeviceBaseInfo.getKernelVersion(callBack);
    }

    /**
     * 获取通道列表的在线状态
     */
    public void getChannelsStatus(TDSDKListener.TDGetChannelsStatusCallback callback) {
        // Same error path as getKernelVersion; the callback is guarded only inside the
        // missing-device branch.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null){
            if (callback != null){
                callback.onError(-1);
            }
            return;
        }
        tdDeviceBaseInfo.getChannelsStatus(callback);
    }

    /**
     * 获取录像模式信息
     * @param recChAndStmTp         通道
     * @param callback              获取录像模式信息接口
     */
    public void getRecordModeInfo(int recChAndStmTp, TDSDKListener.TDGetRecordModeInfoCallBack callback)  {
        // recChAndStmTp is forwarded as is; this class neither splits nor validates it.
        if (callback == null){
            return;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo != null) {
            tdDeviceBaseInfo.getRecordModeInfo(recChAndStmTp, callback);
        }

    }

    /**
     * 保存录像模式信息
     * @param recChAndStmTp         录像模式的通道和类型信息
     * @param recordModeInfo        录像模式
     * @param callback              保存录像模式信息接口
     */
    public void saveRecordMode(int recChAndStmTp, ServerTimeRecordEnable recordModeInfo, TDSDKListener.TDSaveRecordModeCallBack callback) {
        // Only the callback is null-checked. recordModeInfo reaches saveRecordMode unchecked, so
        // any null handling is left to TDDeviceBaseInfo.
        if (callback == null){
            return;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo != null) {
            tdDeviceBaseInfo.saveRecordMode(recChAndStmTp,recordModeInfo,callback);
        }
    }


    /**
     * 设备发送透传命令 接口
     * @param data      透传内容
     * @param dataLen   长度
     */
    public int sdkSendComData(byte[] data, int dataLen){
        // This is the only method that logs when the device is missing, before returning -1.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null){
            Log.e("TDDDNSDevice", "sdkSendComData : tdDeviceBaseInfo = null");
            return -1;
        }
        // data and dataLen are passed through untouched; dataLen is not compared with data.length
        // here.
        return tdDeviceBaseInfo.sdkSendComData(data,dataLen);
    }

    /**
     * 设置通道信息 （译名翻转）
     * @param channelNo  通道
     * @param callBack   译名翻转回调
     */
    public void setChannelFilp(int channelNo, TDSDKListener.TDSetChannelFilpCallBack callBack) {
        // The callback guard wraps the lookup, so with a null callback TDDeviceManage is not even
        // queried.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.setChannelFilp(channelNo, callBack);
            }
        }
    }

    /**
     * 获取电灯参数(电灯状态)
     * @param callBack 获取电灯状态回调
     */
    public void getInfraredLamStatus(TDSDKListener.TDGetInfraredLamStatusCallBack callBack) {
        // A missing device gives no callback, so callers cannot tell it apart from a request still
        // in progress.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null) {
                tdDeviceBaseInfo.getInfraredLamStatus(callBack);
            }
        }
    }

    /**
     * 设置信息配置参数(LED)
     * @param para      ledType    LED类型
     * @param callBack  设置信息配置参数回调
     */
    public void setInfraredLamStatus(ConfigCommonPara para, TDSDKListener.TDSetInfraredLamStatusCallBack callBack) {
        // para is forwarded without a null check; only the callback and the device entry are
        // checked.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null) {
                tdDeviceBaseInfo.setInfraredLamStatus(para,callBack);
            }
        }
    }

    /**
     * 获取强光灯和闪光灯信息
     *
     * @param mainChannel 录音通道
     * @param callBack    获取强光灯和闪光灯信息接口回调
     */
    public void getFlashConfig(int mainChannel, final TDSDKListener.TDGetFlashOrLasterCallBack callBack) {
        // getFlashConfig and getLasterConfig share one callback type and differ only in the
        // base-info method they call: getFlashState here, getLasterState below.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getFlashState(mainChannel,callBack);
            }
        }
    }

    /**
     * 获取强光灯和闪光灯信息
     *
     * @param mainChannel 录音通道
     * @param callBack    获取强光灯和闪光灯信息接口回调
     */
    public void getLasterConfig(int mainChannel, final TDSDKListener.TDGetFlashOrLasterCallBack callBack) {
        // Mirrors getFlashConfig but reads the other light through getLasterState.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getLasterState(mainChannel,callBack);
            }
        }
    }

    /**
     *  设置强光灯和闪光灯参数
     * @param mainChanel        通道号
     * @param flag              开关标志
     * @param brightness        亮度
     * @param callBack          闪光灯和强光灯状态参数回调接口实例
     */
    public void setFlashOrLasterConfig(int  mainChanel,boolean flag,int brightness,TDSDKListener.TDSetFlashOrLasterCallBack callBack){
        // flag and brightness go through unchanged; brightness is not clamped or range-checked in
        // this class.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.setFlashOrLasterState(mainChanel,flag,brightness,callBack);
            }
        }
    }

    /**
     * 获取设备音频采样
     *
     * @param mainChannel 录音通道
     * @param callBack    获取设备音频采样
     */
    public void getAudioSampleRateWithChannelNo(int mainChannel, TDSDKListener.TDGetAudioSampleRateWithChannelNoCallBack callBack) {
        // mainChannel is passed straight on; a missing device yields no callback.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getAudioSampleRateWithChannelNo(mainChannel,callBack);
            }
        }
    }

    /**
     * 获取设备对讲能力
     *
     * @param channelNum 通道
     * @param callBack   获取设备对讲能力回调
     */
    public void getDeviceTalkAbility(int channelNum, TDSDKListener.TDGetDeviceTalkAbilityListener callBack) {
        // Unlike its neighbours, this method has no callback null check at all. A missing device
        // produces no callback, and a present device receives whatever callback was given, null
        // included.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo != null) {
            tdDeviceBaseInfo.getDeviceTalkAbility(channelNum,callBack);
        }
    }

    /**
     * 获取3D预置位巡航参数
     *
     * @param channelNum 播放通道
     * @param callBack   获取回调
     */
    public void get3DPresetCruiseEnable(int channelNum, TDSDKListener.TDGet3DPresetCruiseAuthorityListener callBack) {
        // channelNum is forwarded unchanged to get3DPresetCruiseEnable.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null) {
                tdDeviceBaseInfo.get3DPresetCruiseEnable(channelNum, callBack);
            }
        }
    }

    /**
     * 获取局域网用户管理列表
     *
     * @param callBack   用户管理列表回调
     */
    public void getUsersManage(TDSDKListener.TDGetUserManegeCallBack callBack){
        // Both the null-callback and missing-device cases end with no callback.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null ){
                tdDeviceBaseInfo.getUsersManage(callBack);
            }
        }
    }


    /**
     * 操作局域网用户（增，删，改，修改密码，修改用户权限）
     * @param stUserInfo        用户数据类
     * @param CMD               SET_MODE_ADD(增) SET_MODE_DEL(删) SET_MODE_EDIT(改) SET_MODE_PASSTYPE(修改密码)  SET_MODE_AUTHORITY(修改权限)
     * @param userList          所有用的数据列表
     * @param oldPwd            原密码
     * @param callBack          操作局域网用户状态回调
     */
    public void saveUsersManage(UserManagementParam stUserInfo, TDConstants.UserManageCMD CMD, List<UserManagementParam> userList , String oldPwd, TDSDKListener.TDSetUserManegeCallBack callBack){
        // The CMD value picks the operation carried out by the base-info method. stUserInfo,
        // userList and oldPwd are all passed along without validation here.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                // The base-info method is named savUusersManage, so renaming it means changing
                // this call too.
                tdDeviceBaseInfo.savUusersManage(stUserInfo,CMD,userList,oldPwd,callBack);
            }
        }
    }


    /**
     * 获取设备硬盘数量
     */
    public void getTFCardInformation(TDSDKListener.TDGetTFCardInformationCallBack callBack){
        // Silent on both null callback and missing device.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getTFCardInformation(callBack);
            }
        }
    }

    /**
     * 自检 重启设备
     * @param type              TdTestStart（自检）
     *                          TdRestart （重启）
     * @param callBack          自检状态回调
     */
    public void selfTestOrRestart(TDConstants.DeviceTestOrRestart type, TDSDKListener.TDSelfTestOrRestartCallBack callBack){
        // A null callback ends the call before the lookup. After that, a missing device is
        // reported with onError(-1) rather than silence.
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if(tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        // type selects between the two actions and is handed over unchanged.
        tdDeviceBaseInfo.selfTestOrRestart(type,callBack);
    }

    /**
     * 获取警戒与预置位能力
     * @param callBack          获取警戒与预置位能力回调
     */
    public void getAlertAndPresetAbility(int recChAndStmTp, TDSDKListener.TDGetAlertAndPresetAbilityCallBack callBack){
        // recChAndStmTp is forwarded as is to getAlertAndPresetAbility.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getAlertAndPresetAbility(recChAndStmTp, callBack);
            }
        }
    }

    /**
     * 获取警戒校验方案列表
     * @param recChAndStmTp         录像的通道信息
     * @param alarmType             EN_ALARMIN_TYPE
     * @param callBack              获取警戒校验方案列表
     */
    public void getAlertPlanList(int recChAndStmTp, int alarmType, TDSDKListener.TDGetAlertPlanListCallBack callBack){
        // alarmType is forwarded as an int; this class does not check it against any enum.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getAlertPlanList(recChAndStmTp, alarmType, callBack);
            }
        }
    }

    /**
     * 获取视频校正列表
     * @param recChAndStmTp         录像的通道信息
     * @param type                  视频矫正枚举
     * @param callBack              获取视频校正列表回调接口实例
     */
    public void getVideoAlertLinePoint(int recChAndStmTp, int type, TDSDKListener.TDGetVideoAlertLinePointCallBack callBack){
        // type is passed on unchanged together with recChAndStmTp.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getVideoAlertLinePoint(recChAndStmTp, type, callBack);
            }
        }
    }

    /**
     * 保存校正点列表
     * @param recChAndStmTp         录像的通道信息
     * @param channelSerInfo        矫正点集合对象
     * @param callBack              保存校正点列表回调
     */
    public void saveAlertPointList(int recChAndStmTp, VideoAlertLineConfig channelSerInfo,  TDSDKListener.TDSaveAlertPointListCallBack callBack){
        // channelSerInfo is not null-checked before it is forwarded.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.saveAlertPointList(recChAndStmTp, channelSerInfo, callBack);
            }
        }
    }



    /**
     * 传音开始
     */

    /**
     * 打包语音数据（提示声音）
     * @param voiceID     语音ID
     * @param pacMethod   语音播放方案
     * @param datetime    语音时长
     * @param srcFileName 音频语音包路径
     * @returns       【 int 】          返回 0 ：添加成功  返回 -1 ：添加失败
     */
    public int packageSpeech(int voiceID,  String pacMethod , String datetime ,String srcFileName){
        // Argument checks run before the device lookup. For example, packageSpeech(1, m, "",
        // "/a.wav") returns -1 without touching TDDeviceManage because datetime is empty.
        // pacMethod is not checked and may be null or empty.
        if(srcFileName == null ||  "".equals(srcFileName) ){
            return -1;
        }
        if(datetime == null ||  "".equals(datetime) ){
            return -1;
        }
        // Only after both strings pass is the device looked up; a missing entry also yields -1.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            return -1;
        }

        // The base-info return value is passed back as is; per the comment above, 0 means added
        // and -1 means failed.
        return tdDeviceBaseInfo.packageSpeech(voiceID,pacMethod,datetime,srcFileName);
    }

    /**
     * 【 播放语音包 】
     * @param voiceID     语音ID
     * @param datetime    语音时长
     * @param callBack    播放语音包回调
     */
    public void playSpeech(int voiceID, String datetime, TDSDKListener.TDPlaySpeechCallBack callBack) {
        // A null callback returns before any lookup.
        if (callBack == null){
            return;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            // This is the only method that reports a missing device with the
            // TD_SDK_DEVICE_NOT_ONLINE message code instead of -1.
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        tdDeviceBaseInfo.playSpeech(voiceID,datetime,callBack);
    }

    /**
     * 【 查询语音列表 】
     * @param voiceID     语音ID
     * @param callBack    查询语音列表回调
     */
    public void getSpeechList(int voiceID, TDSDKListener.TDGetSpeechListCallBack callBack){
        // voiceID is forwarded unchanged; a missing device gives no callback.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo!=null){
                tdDeviceBaseInfo.getSpeechList(voiceID,callBack);
            }
        }
    }

    /**
     * 通知设备更新音频
     * @param audio       录音音频参数
     * @param callBack    通知设备更新音频回调
     */
    public void notifyCameraUpdateAudio(RecordingAudioEx audio, TDSDKListener.TDNotifyCameraUpdateAudioCallBack callBack){
        // audio is passed on without a null check.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.notifyCameraUpdateAudio(audio,callBack);
            }
        }
    }

    /**
     * 传音结束
     */

    /**
     * 获取音频通道信息
     * @param chid      音频通道
     * @param callBack  获取音频通道信息回调
     */
    public void getAudioChannelDetails(int chid, TDSDKListener.TDGetAudioChannelDetailsCallBack callBack){
        // chid is passed straight to getAudioChannelDetails.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getAudioChannelDetails(chid,callBack);
            }
        }
    }

    /**
     * 获取录音模式信息参数(手动录像)
     * @param para          通道信息和 碼流類型
     * @param result        手动录像参数实体类
     * @param callBack      获取录音模式信息参数口回调
     */
    public void getManualRecord(int para, SetManualRecord result, TDSDKListener.TDGetManualRecordCallBack callBack){
        // The caller supplies the SetManualRecord object, which is forwarded alongside para; this
        // class does not create or fill it.
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        // A missing device has already been reported through onError(-1) above, so this line runs
        // only with a live entry.
        tdDeviceBaseInfo.getManualRecord(para,result,callBack);
    }

    /**
     * 保存手动录像设置信息接口
     * @param para         通道信息和 碼流類型
     * @param result       手动录像参数 实体类
     * @param callBack     保存手动录像设置信息回调
     */
    public void setManualRecord(int para, SetManualRecord result, TDSDKListener.TDSetManualRecordCallBack callBack){
        // Same guard order as getManualRecord: null callback returns, then a missing device gives
        // onError(-1).
        if (callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        tdDeviceBaseInfo.setManualRecord(para,result,callBack);
    }

    /**
     * 设置设备的呼吸灯 强光灯 闪光灯
     * @param lightStatus      灯光状态参数
     * @param callBack         设置设备的呼吸灯 强光灯 闪光灯回调
     */
    public void setLightStatus(LightStatus lightStatus, TDSDKListener.TDSetLightStatusCallBack callBack){
        // lightStatus is forwarded unchecked; a missing device leaves the callback uncalled.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.setLightStatus(lightStatus,callBack);
            }
        }
    }

    /**
     * 获取设备的呼吸灯 强光灯 闪光灯
     * @param callBack 获取设备的呼吸灯 强光灯 闪光灯状态
     */
    public void getLightStatus(TDSDKListener.TDGetLightStatusCallBack callBack){
        // Silent on both null callback and missing device.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getLightStatus(callBack);
            }
        }
    }


    /**
     * 设置警戒参数
     * @param mAlertAlarmType      EN_ALARMIN_TYPE
     * @param callBack             设置警戒状态回调
     */
    public void setSettingAlarmParam(int mAlertAlarmType, AlarmRule rule, TDSDKListener.TDSetSettingAlarmParamCallBack callBack){
        // rule is not null-checked; mAlertAlarmType and rule go to setSettingAlarmParam in that
        // order.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.setSettingAlarmParam(mAlertAlarmType,rule,callBack);
            }
        }
    }

    /**
     * 获取参数配置参数
     * @param channelType           通道和碼流類型
     * @param callBack              获取参数配置参数回调
     */
    public void getVideoParam(int channelType, TDSDKListener.TDGetVideoParamCallBack callBack) {
        // Reports a missing device through onError(-1), like getManualRecord.
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        tdDeviceBaseInfo.getVideoParam(channelType,callBack);
    }

    /**
     * 设置参数配置参数
     * @param channelType           通道和碼流類型
     * @param videoCommonConfig     获取的音视频通道的参数类
     * @param callBack              设置参数配置参数回调
     */
    public void setVideoParam(int channelType, VideoParam videoCommonConfig,TDSDKListener.TDSetVideoParamCallBack callBack) {
        // videoCommonConfig is forwarded without a null check; only the callback and the entry are
        // checked.
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        tdDeviceBaseInfo.setVideoParam(channelType, videoCommonConfig, callBack);
    }

    /**录像    FilePath  对应  录像参数配置 ——— 设备号存储地址
     * 【 开始录像 】
     * @param chid          通道
     * @param streamType    码流类型
     * @returns             【 int 】          返回 0 ：录像成功   返回 -1 ：录像失败
     */
    public  int startRecorder(int chid , int streamType , String  FilePath){
        // FilePath must be non-null and non-empty, or -1 comes back before any lookup. chid and
        // streamType are not checked.
        if (FilePath == null || "".equals(FilePath)){
            return -1;
        }
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            return -1;
        }
        // Returns the base-info result directly; per the comment above, 0 means started and -1
        // means failed.
        return tdDeviceBaseInfo.startRecorder(chid , streamType, FilePath);
    }

    /**
     * 【 停止录像 】
     * @param chid          通道
     * @param streamType    码流类型
     * @returns   【 int 】  返回 0 ：停止录像成功   返回 -1 ：录像失败
     */
    public int stopRecorder(int chid, int streamType){
        // No path is needed to stop, so the only failure checked here is a missing device.
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            return -1;
        }
        return tdDeviceBaseInfo.stopRecorder(chid , streamType);
    }

    /**
     * 设置设备的端报警参数
     * @param callBack      设置设备的端报警参数回调
     */
    public void setAlarmOut(int channelType, int alarmOutType, int alarmOutState, TDSDKListener.TDSetAlarmOutCallback callBack){
        // channelType, alarmOutType and alarmOutState go through unchanged once the device entry
        // is found.
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        tdDeviceBaseInfo.setAlarmOut(channelType,alarmOutType,alarmOutState,callBack);
    }

    /**
     * 获取设备的端报警参数
     * @param callBack      获取设备的端报警参数回调
     */
    public void getAlarmOut(int channelType, TDSDKListener.TDGetAlarmOutCallback callBack){
        // Same guard sequence as setAlarmOut: null callback returns, then a missing device gives
        // onError(-1).
        if(callBack == null) return;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (tdDeviceBaseInfo == null){
            callBack.onError(-1);
            return;
        }
        tdDeviceBaseInfo.getAlarmOut(channelType,callBack);
    }

    /**
     * 获取老警戒参数
     * @param type          搜索类型（1是普通算法，2是智能算法）
     * @param callback      获取老警戒参数回调
     */
    public void getOldAlert(int type, TDSDKListener.TDGetOldAlertChannelsCallBack callback){
        // Calls the base-info method getOldAlertChannels, and type is forwarded without checking
        // it against the two listed values.
        if (callback != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.getOldAlertChannels(type, callback);
            }
        }
    }

    /**
     * 修改设备的时间和时区
     *
     * @param setMode        修改模式:
     *                       同步本地时间和时区:SYNCHRONIZE_TIMEZONE_MODE</p>
     *                       同步选择的时间和时区:SYNCHRONIZE_TIMEZONE_MODE_SINGLE_DEVICE</p>
     *                       从NTP同步:SYNCHRONIZE_TIMEZONE_MODE_NTP</p>
     * @param strTime        选择的时间
     * @param selectTimeZone 选择的时区
     * @param callBack       修改设备的时间和时区回调
     */
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone setMode, String strTime,
                                             String selectTimeZone, TDSDKListener.TDSynchronizeTimeAndZoneCallBack callBack) {
        // setMode decides whether strTime and selectTimeZone matter, but this wrapper checks
        // neither string.
        if(callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if(tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.synchronizeDeviceTimeAndZone(setMode,strTime,selectTimeZone,callBack);
            }
        }
    }

    /**
     * 格式化设备硬盘
     * @param FormatDiskConfig          需要格式化的硬盘
     * @param callBack                  格式化硬盘状态回调
     */
    public void formatDisk(FormatDiskConfig FormatDiskConfig, TDSDKListener.TDFormatDiskCallBack callBack){
        // The FormatDiskConfig parameter shares its type's name, so inside this method that name
        // refers to the argument, not the class.
        if (callBack != null){
            TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
            if (tdDeviceBaseInfo != null){
                tdDeviceBaseInfo.formatDisk(FormatDiskConfig,callBack);
            }
        }
    }

    /**
     * Returns the address given to the constructor; no method in this class changes it.
     */
    public String getStrAddress() {
        return strAddress;
    }

    public int getPort() {
        return port;
    }

    /**
     * deviceId is the key for every TDDeviceManage lookup, so two wrappers with the same id reach
     * the same base-info entry.
     */
    public String getDeviceId() {
        return deviceId;
    }
}
