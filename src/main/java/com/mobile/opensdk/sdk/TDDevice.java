/*
 * Gives client code a handle for one video device that holds only an id and login credentials;
 * every operation looks up the device's record by id in the singleton device manager at call time
 * and forwards the call to that record. No record is cached, so each call acts on whatever record
 * the manager holds for the id at that moment, and a handle can be built before the device is
 * registered. Methods that return a value give -1, or false for the permission checks, when no
 * record exists. Most callback methods return silently when the callback is null or no record
 * exists, so the callback is never called in those cases; playSpeech and selfTestOrRestart instead
 * report a missing record through onError. The username and password are only stored and returned
 * here; each lookup uses only the device id.
 */
package com.mobile.opensdk.sdk;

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
 * 视频设备的访问类，所有操作都转发给设备管理中登记的设备信息对象
 */
@SuppressWarnings("unused")
public class TDDevice implements Serializable {
    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 登录设备用户名
     */
    private String username;

    /**
     * 登录设备密码
     */
    private String password;

    /**
     * Only stores the three values: nothing is sent to the device and nothing is registered with
     * the manager, so an id the manager does not know gives a handle whose every call takes the
     * missing-record path.
     */
    public TDDevice(String deviceId, String username, String password) {
        this.deviceId = deviceId;
        this.username = username;
        this.password = password;
    }

    /**
     * 获取设备ID
     *
     * @return 当前设备ID
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取登录设备用户名
     *
     * @return 用户名
     */
    public String getUsername() {
        // Username and password are returned exactly as passed to the constructor; no method in
        // this class reads them, since every lookup uses only deviceId.
        return username;
    }

    /**
     * 获取登录设备密码
     *
     * @return 设备密码
     */
    public String getPassword() {
        return password;
    }

    /**
     * 获取当前设备所处的状态
     *
     * @return 当前设备连接的状态，设备不存在时返回-1
     */
    public int getDeviceLogonStatus() {
        // The record is fetched again on every call rather than kept in a field, so the status
        // follows the record the manager currently holds for this id.
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // -1 marks an id with no registered record; any other value is the record's own online
            // flag, returned unchanged.
            return -1;
        }

        return deviceBaseInfo.getIsOnline();
    }

    /**
     * 获取当前设备登录失败的原因编码
     *
     * @return 当前设备连接失败的原因编码，设备不存在时返回-1
     */
    public int getDeviceLogonFailedReason() {
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return -1;
        }

        // When a record exists its failure code is returned as it is, without first checking the
        // online status, so callers should read it together with getDeviceLogonStatus.
        return deviceBaseInfo.getLogonFailedReason();

    }

    /**
     * 查询通道名称
     *
     * @param channel  通道索引
     * @param listener 通道名称获取后调用
     */
    public void getChannelName(int channel, TDSDKListener.TDGetChannelsNameCallback listener) {
        // A null listener ends the call before the manager is asked, so no request is made and no
        // error is raised.
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // With no registered record the request is dropped and the listener is never called,
            // so a caller waiting on it gets no answer at all.
            return;
        }

        // The channel index is passed through without a range check; any validation is left to the
        // record.
        deviceBaseInfo.getChannelName(channel, listener);
    }

    /**
     * 获取通道个数
     *
     * @param listener 通道个数获取后调用
     */
    public void getChannelCount(TDSDKListener.TDGetChannelNumCallback listener) {
        // Same guard order as the other callback methods: the callback check comes first, so a
        // null callback costs no lookup.
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The count is delivered only through the listener, since this method returns nothing.
        deviceBaseInfo.getChannelNum(listener);
    }

     /**
     * 查看所有通道名称
     *
     * @param listener 所有通道名称获取后调用
     */
    public void getChannelNames(TDSDKListener.TDGetChannelNamesCallback listener) {
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Returns every channel's name in one callback, whereas getChannelName asks for a single
        // index.
        deviceBaseInfo.getChannelNames(listener);
    }

    /**
     * 获取所有通道状态
     *
     * @param listener 所有通道状态列表获取后调用
     */
    public void getChannelsStatus(TDSDKListener.TDGetChannelsStatusCallback listener) {
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The status list reaches the caller only through the listener; a missing record leaves it
        // uncalled.
        deviceBaseInfo.getChannelsStatus(listener);
    }

    /**
     * 获取所有通道标识
     *
     * @param listener 所有通道标识列表获取后调用
     */
    public void getChannelAuthList(TDSDKListener.TDGetChannelAuthListCallBack listener) {
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Delegates without arguments besides the listener; the record decides what the
        // per-channel identifiers contain.
        deviceBaseInfo.getChannelAuthList(listener);
    }

    /**
     * 获取通道音频参数
     *
     * @param channel  通道索引
     * @param listener 设备参数查询返回
     */
    public void getAudioChannelDetails(int channel, TDSDKListener.TDGetAudioChannelDetailsCallBack listener) {
        if (listener == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The channel index goes to the record unchecked, as in the other per-channel queries.
        deviceBaseInfo.getAudioChannelDetails(channel, listener);
    }

    /**
     * 启动录像
     *
     * @param channel    通道索引
     * @param record     录像类型
     * @param recordPath 录像路径
     * @return 启动录像结果，路径为空或设备不存在时返回-1
     */
    public int startRecorder(int channel, int record, String recordPath) {
        // A null or empty path is refused before the lookup, giving the same -1 as a missing
        // record, so callers cannot tell the two cases apart from the result alone.
        if (recordPath == null || "".equals(recordPath)) {
            return -1;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return -1;
        }

        // Channel, record type and path are forwarded in that order and the record's result is
        // returned unchanged; for example, a non-empty path with a registered device returns
        // whatever start code the record produces.
        return deviceBaseInfo.startRecorder(channel, record, recordPath);
    }

    /**
     * 停止录像
     *
     * @param channel    通道索引
     * @param recordType 录像类型
     * @return 停止录像的结果，设备不存在时返回-1
     */
    public int stopRecorder(int channel, int recordType) {
        // Unlike startRecorder there is no argument check; only a missing record gives -1 here.
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return -1;
        }

        return deviceBaseInfo.stopRecorder(channel, recordType);
    }

    /**
     * 语音播放
     *
     * @param channel   通道索引
     * @param voiceType 语音播放类型
     * @param callBack  语音播放结果回调，设备不存在时回调设备不在线错误
     */
    public void playSpeech(int channel, String voiceType, TDSDKListener.TDPlaySpeechCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // A missing record is reported through onError with the SDK's device-not-online code
            // instead of being dropped, so a caller of this method always hears back once the
            // callback is non-null.
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // voiceType is forwarded as a string without validation; the record interprets it.
        deviceBaseInfo.playSpeech(channel, voiceType, callBack);
    }

    /**
     * 查询语音列表
     *
     * @param channel  通道索引
     * @param callBack 语音列表查询结果
     */
    public void getSpeechList(int channel, TDSDKListener.TDGetSpeechListCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // Silent drop: unlike playSpeech, a missing record does not call onError here.
            return;
        }
        deviceBaseInfo.getSpeechList(channel, callBack);
    }

    /**
     * 录音音频文件打包
     *
     * @param channel     通道索引
     * @param voiceType   语音类型
     * @param voicePath   文件夹路径
     * @param wavFileName wav文件名
     * @return 打包结果，参数为空或设备不存在时返回-1
     */
    public int packageSpeech(int channel, String voiceType, String voicePath, String wavFileName) {
        // Both the folder path and the wav file name must be non-empty, for example a blank
        // wavFileName returns -1 before any lookup; voiceType is not checked and may be null.
        if (voicePath == null || "".equals(voicePath) ||
                wavFileName == null || "".equals(wavFileName)) {
            return -1;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return -1;
        }
        // The record's packaging result is returned as it is, so the only -1 values this method
        // produces itself come from the two guards above.
        return deviceBaseInfo.packageSpeech(channel, voiceType, voicePath, wavFileName);
    }

    /**
     * 告警类型能力级查询
     *
     * @param channel  通道索引
     * @param callBack 告警类型能力级查询结果回调
     */
    public void getAlertAndPresetAbility(int channel, TDSDKListener.TDGetAlertAndPresetAbilityCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // A missing record leaves the callback uncalled, as in the other query methods.
            return;
        }
        // The ability query is made per channel; the record decides which alert and preset types
        // it reports.
        deviceBaseInfo.getAlertAndPresetAbility(channel, callBack);
    }

    /**
     * 获取告警计划列表
     *
     * @param channel   通道索引
     * @param alertType 告警类型
     * @param callBack  告警计划列表结果回调
     */
    public void getAlertPlanList(int channel, int alertType, TDSDKListener.TDGetAlertPlanListCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // alertType is forwarded as a raw int with no mapping or range check.
        deviceBaseInfo.getAlertPlanList(channel, alertType, callBack);
    }

    /**
     * 查询录像存储配置
     *
     * @param channel  通道索引
     * @param callBack 录像存储配置查询结果
     */
    public void getRecordModeInfo(int channel, TDSDKListener.TDGetRecordModeInfoCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Read side of saveRecordMode; both take the same channel index.
        deviceBaseInfo.getRecordModeInfo(channel, callBack);
    }

    /**
     * 设置录像存储配置
     *
     * @param channel         通道索引
     * @param serverRecordCfg 服务器录像启动参数
     * @param callBack        设置录像存储配置结果
     */
    public void saveRecordMode(int channel, ServerTimeRecordEnable serverRecordCfg, TDSDKListener.TDSaveRecordModeCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // serverRecordCfg is not checked for null here; it is handed to the record as it is.
        deviceBaseInfo.saveRecordMode(channel, serverRecordCfg, callBack);
    }

    /**
     * 设置告警控制参数配置
     *
     * @param channel   通道索引
     * @param alarmProp 告警控制参数配置
     * @param callBack  控制参数配置设置结果
     */
    public void setSettingAlarmParam(int channel, AlarmRule alarmProp, TDSDKListener.TDSetSettingAlarmParamCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // alarmProp is forwarded unchecked, so an empty or null rule reaches the record.
        deviceBaseInfo.setSettingAlarmParam(channel, alarmProp, callBack);
    }

    /**
     * 旧版告警通道查询
     *
     * @param channel           通道索引
     * @param vaAlarmProperties 查询结果回调
     */
    public void getOldAlert(int channel, TDSDKListener.TDGetOldAlertChannelsCallBack vaAlarmProperties) {
        // The parameter with this name is the result callback, and it is the one checked for null.
        if (vaAlarmProperties == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // Forwards to the record's getOldAlertChannels, whose name differs from this method's.
        deviceBaseInfo.getOldAlertChannels(channel, vaAlarmProperties);
    }


    /**
     * 设备端对讲能力查询
     *
     * @param channel  通道索引
     * @param callBack 设备端对讲能力查询结果
     */
    public void getDeviceTalkAbility(int channel, TDSDKListener.TDGetDeviceTalkAbilityListener callBack) {

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // A missing record ends the call without any notification.
            return;
        }

        // The channel and callback are forwarded as given.
        deviceBaseInfo.getDeviceTalkAbility(channel, callBack);

    }

    /**
     * 获取设备版本信息
     *
     * @param callBack 设备端查询设备版本信息结果
     */
    public void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Version data comes back only through the callback; this method returns nothing.
        deviceBaseInfo.getDeviceVersionInfo(callBack);
    }

    /**
     * 获取红外灯状态
     *
     * @param callback 红外灯状态查询结果
     */
    public void getInfraredLamStatus(TDSDKListener.TDGetInfraredLamStatusCallBack callback) {
        if (callback == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Device-level query: no channel is given, so the record answers for the whole device.
        deviceBaseInfo.getInfraredLamStatus(callback);
    }

    /**
     * 设置红外灯状态
     *
     * @param infraredLamStatus 通用参数
     * @param callback          红外灯状态设置结果
     */
    public void setInfraredLamStatus(ConfigCommonPara infraredLamStatus, TDSDKListener.TDSetInfraredLamStatusCallBack callback) {
        if (callback == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The lamp state travels inside a ConfigCommonPara, passed to the record unchanged.
        deviceBaseInfo.setInfraredLamStatus(infraredLamStatus, callback);
    }

    /**
     * 查询信号灯状态
     *
     * @param callBack 信号灯状态查询结果
     */
    public void getLightStatus(TDSDKListener.TDGetLightStatusCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Device-level query with no channel, like the infrared lamp query.
        deviceBaseInfo.getLightStatus(callBack);
    }

    /**
     * 设置信号灯状态
     *
     * @param lightStatus 设置灯控
     * @param callBack    灯控结果设置
     */
    public void setLightStatus(LightStatus lightStatus, TDSDKListener.TDSetLightStatusCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // lightStatus is forwarded unchecked; a null value reaches the record.
        deviceBaseInfo.setLightStatus(lightStatus, callBack);
    }

    /**
     * 查询设备内核版本
     *
     * @param callback 设备内核版本查询结果
     */
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack callback) {
        if (callback == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Kernel version is delivered through the callback; a missing record leaves it uncalled.
        deviceBaseInfo.getKernelVersion(callback);
    }

    /**
     * 设置通道镜像
     *
     * @param channelCode 通道索引
     * @param callBack    通道视频镜像设置结果
     */
    public void setChannelFilp(int channelCode, TDSDKListener.TDSetChannelFilpCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Only the channel is passed, with no mirror value, so which mirror state is applied is
        // decided by the record.
        deviceBaseInfo.setChannelFilp(channelCode, callBack);
    }

    /**
     * 告警输出设置获取
     *
     * @param channelCode 通道索引
     * @param callBack    告警输出设置结果查询
     */
    public void getAlarmOut(int channelCode, TDSDKListener.TDGetAlarmOutCallback callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Query counterpart of setAlarmOut for the same channel index.
        deviceBaseInfo.getAlarmOut(channelCode, callBack);
    }

    /**
     * 告警输出设置
     *
     * @param channelCode      通道索引
     * @param alarmDuration    报警输出时长
     * @param alramOutPortType 报警输出类型
     * @param callBack         设置告警设置结果
     */
    public void setAlarmOut(int channelCode, int alarmDuration, int alramOutPortType, TDSDKListener.TDSetAlarmOutCallback callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // Duration and output port type are forwarded in that order as raw ints, with no range
        // check here.
        deviceBaseInfo.setAlarmOut(channelCode, alarmDuration, alramOutPortType, callBack);
    }

    /**
     * 开启或关闭P2P告警
     *
     * @param alarmType 告警类型
     * @param channelNo 通道号
     * @param enable    开关
     * @param callBack  设备P2P告警事件启动关停结果
     */
    public void setP2PAlarmEnable(TDConstants.TDAlarmType alarmType, int channelNo, int enable, TDSDKListener.TDSetP2PAlarmEnableCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The alarm type enum is turned into its numeric value before delegation, so the record
        // receives a plain int; a null alarmType throws NullPointerException at this point, after
        // the lookup has already succeeded.
        deviceBaseInfo.setP2PAlarmEnable(alarmType.getValue(), channelNo, enable, callBack);
    }

    /**
     * 查询P2P版本
     *
     * @param callBack P2P透传设备 软硬件版本
     */
    public void getP2PVersion(TDSDKListener.TDGetDeviceWgVersionCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Forwards to the record's getWgVersion, whose name differs from this method's.
        deviceBaseInfo.getWgVersion(callBack);
    }

    /**
     * P2P通道开关配置查询
     *
     * @param callBack 通道开关配置查询结果
     */
    public void getP2PChannelEnableConfig(TDSDKListener.TDGetP2PChannelEnableConfigCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // A fixed 0 is passed as the first argument; this method takes no channel parameter, so
        // callers cannot choose that value.
        deviceBaseInfo.getP2PChannelEnableConfig(0, callBack);
    }

    /**
     * 查询TF卡信息
     *
     * @param callBack TF卡信息查询
     */
    public void getTFCardInformation(TDSDKListener.TDGetTFCardInformationCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Card information is returned through the callback only; a missing record leaves it
        // uncalled.
        deviceBaseInfo.getTFCardInformation(callBack);
    }

    /**
     * 远程格式化磁盘
     *
     * @param formatDiskConfig 格式化磁盘配置
     * @param callBack         格式化结果
     */
    public void formatDisk(FormatDiskConfig formatDiskConfig, TDSDKListener.TDFormatDiskCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // formatDiskConfig is passed without a null check or any extra confirmation step in this
        // class.
        deviceBaseInfo.formatDisk(formatDiskConfig, callBack);
    }

    /**
     * 查询闪光灯配置
     *
     * @param channelCode 通道索引
     * @param callBack    返回闪光灯配置结果查询
     */
    public void getFlashConfig(int channelCode, TDSDKListener.TDGetFlashOrLasterCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // Forwards to getFlashState; the callback type is shared with getLasterConfig, so one
        // implementation can serve both queries and the caller must track which one it issued.
        deviceBaseInfo.getFlashState(channelCode, callBack);
    }

    /**
     * 设置闪光灯或激光灯配置
     *
     * @param channelCode  通道索引
     * @param enableOrStop 开启或关闭
     * @param lightMode    灯光模式
     * @param callBack     设置结果
     */
    public void setFlashOrLasterConfig(int channelCode, boolean enableOrStop, int lightMode,
                                       TDSDKListener.TDSetFlashOrLasterCallBack callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // The on/off flag and the light mode go to the record together, so one call both switches
        // the light and chooses its mode.
        deviceBaseInfo.setFlashOrLasterState(channelCode, enableOrStop, lightMode, callBack);
    }

    /**
     * 查询激光灯配置
     *
     * @param channelCode 通道索引
     * @param callBack    激光灯配置返回结果
     */
    public void getLasterConfig(int channelCode, TDSDKListener.TDGetFlashOrLasterCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Forwards to getLasterState with the same callback type as the flash query.
        deviceBaseInfo.getLasterState(channelCode, callBack);
    }

    /**
     * 3D预置巡航权限查询
     *
     * @param channelCode 通道索引
     * @param callBack    权限查询结果
     */
    public void get3DPresetCruiseEnable(int channelCode, TDSDKListener.TDGet3DPresetCruiseAuthorityListener callBack) {
        if (callBack == null) {
            return;
        }

        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The authority result arrives through the callback per channel index.
        deviceBaseInfo.get3DPresetCruiseEnable(channelCode, callBack);
    }


    /**
     * 获取手动录像状态
     *
     * @param channelCode     通道号
     * @param setManualRecord 手动录像参数
     * @param callBack        查询结果
     */
    public void getManualRecord(int channelCode, SetManualRecord setManualRecord, TDSDKListener.TDGetManualRecordCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Even this query takes a SetManualRecord argument, forwarded unchanged with the channel.
        deviceBaseInfo.getManualRecord(channelCode, setManualRecord, callBack);
    }

    /**
     * 设置手动录像
     *
     * @param channelCode     通道号
     * @param setManualRecord 手动录像参数
     * @param callBack        设置结果
     */
    public void setManualRecord(int channelCode, SetManualRecord setManualRecord, TDSDKListener.TDSetManualRecordCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Same argument shape as getManualRecord, so one SetManualRecord object can be used for
        // both reading and writing.
        deviceBaseInfo.setManualRecord(channelCode, setManualRecord, callBack);
    }

    /**
     * 获取设备用户
     *
     * @param callBack 设备用户查询结果
     */
    public void getUsersManage(TDSDKListener.TDGetUserManegeCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The user list is delivered through the callback; a missing record drops the call.
        deviceBaseInfo.getUsersManage(callBack);
    }

    /**
     * 设备用户管理
     *
     * @param currentUserInfo         当前用户信息
     * @param userManageCMD           用户管理命令
     * @param userManagementParamList 用户列表
     * @param enSure                  确认信息
     * @param callBack                用户管理结果
     */
    public void saveUsersManage(UserManagementParam currentUserInfo, TDConstants.UserManageCMD userManageCMD,
                                List<UserManagementParam> userManagementParamList,
                                String enSure, TDSDKListener.TDSetUserManegeCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // All five arguments go unchanged to the record's savUusersManage; the list and the
        // confirmation string are not checked here, and the command enum chooses the operation.
        deviceBaseInfo.savUusersManage(currentUserInfo, userManageCMD, userManagementParamList, enSure, callBack);
    }

    /**
     * 通知设备更新音频
     *
     * @param recordingAudioEx 录音音频参数
     * @param callBack         通知结果
     */
    public void notifyCameraUpdateAudio(RecordingAudioEx recordingAudioEx, TDSDKListener.TDNotifyCameraUpdateAudioCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        deviceBaseInfo.notifyCameraUpdateAudio(recordingAudioEx, callBack);
    }

    /**
     * 设备自检或重启
     *
     * @param testOrRestart 设备自检或者重启
     * @param callBack      结果回调，设备不存在时回调-1
     */
    public void selfTestOrRestart(final TDConstants.DeviceTestOrRestart testOrRestart, TDSDKListener.TDSelfTestOrRestartCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // A missing record is reported as onError(-1), a different code from the
            // device-not-online value playSpeech uses for the same case.
            callBack.onError(-1);
            return;
        }

        // The test-or-restart choice is passed as the enum itself, not converted to a number as
        // setP2PAlarmEnable does.
        deviceBaseInfo.selfTestOrRestart(testOrRestart, callBack);
    }

    /**
     * 设置设备时间与时区
     *
     * @param date       同步方式
     * @param systemTime 系统时间
     * @param timeZone   时区
     * @param callBack   设置系统时间结果回调
     */
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone date, String systemTime, String timeZone, TDSDKListener.TDSynchronizeTimeAndZoneCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // The first argument is the synchronisation-mode enum despite its name; systemTime and
        // timeZone are forwarded as unparsed strings.
        deviceBaseInfo.synchronizeDeviceTimeAndZone(date, systemTime, timeZone, callBack);
    }

    /**
     * 获取设备能力内智能告警权限
     *
     * @return true: 有 false：没有
     */
    public boolean isIntelAlarmEnable() {
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            // false covers both a missing record and a device without the permission, so callers
            // cannot tell the two apart.
            return false;
        }

        // The answer comes from the permission object the record returns, read synchronously with
        // no device request.
        return deviceBaseInfo.getDeviceAuth().isIntelAlarmEnable();
    }

    /**
     * 获取设备能力内通道告警类型权限
     *
     * @return true: 有 false：没有
     */
    public boolean isChannelAlarmTypeEnable() {
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return false;
        }

        // Same lookup as isIntelAlarmEnable, reading a different flag from the same permission
        // object.
        return deviceBaseInfo.getDeviceAuth().isChannelAlarmTypeEnable();
    }

    /**
     * 获取告警警戒线点配置
     *
     * @param channel  通道索引
     * @param planType 告警类型
     * @param callBack 告警警戒线点配置
     */
    public void getVideoAlertLinePoint(int channel, int planType, TDSDKListener.TDGetVideoAlertLinePointCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }
        // planType is forwarded as a raw int, the same way getAlertPlanList passes alertType.
        deviceBaseInfo.getVideoAlertLinePoint(channel, planType, callBack);
    }

    /**
     * 保存告警警戒线点坐标设置
     *
     * @param channel             通道索引
     * @param configLineAndCorner 告警警戒线点配置
     * @param callBack            保存结果
     */
    public void saveAlertPointList(int channel, VideoAlertLineConfig configLineAndCorner, TDSDKListener.TDSaveAlertPointListCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The line and corner configuration goes to the record unchanged for this channel.
        deviceBaseInfo.saveAlertPointList(channel, configLineAndCorner, callBack);
    }

    /**
     * 查询通道视频特性参数
     *
     * @param channelCode 通道号
     * @param callBack    查询结果
     */
    public void getVideoParam(int channelCode, TDSDKListener.TDGetVideoParamCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // Query counterpart of setVideoParam for the same channel number.
        deviceBaseInfo.getVideoParam(channelCode, callBack);
    }

    /**
     * 设置视频特性参数
     *
     * @param channelCode 通道号
     * @param videoParam  视频特性参数
     * @param callBack    设置结果
     */
    public void setVideoParam(int channelCode, VideoParam videoParam, TDSDKListener.TDSetVideoParamCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // videoParam is forwarded without a null check.
        deviceBaseInfo.setVideoParam(channelCode, videoParam, callBack);
    }

    /**
     * 获取通道音频采样率
     *
     * @param channelCode 通道号
     * @param callBack    查询结果
     */
    public void getAudioSampleRateWithChannelNo(int channelCode, TDSDKListener.TDGetAudioSampleRateWithChannelNoCallBack callBack) {
        if (callBack == null) {
            return;
        }
        TDDeviceBaseInfo deviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfo(deviceId);
        if (deviceBaseInfo == null) {
            return;
        }

        // The sample rate is delivered through the callback per channel; a missing record leaves
        // it uncalled.
        deviceBaseInfo.getAudioSampleRateWithChannelNo(channelCode, callBack);
    }
}
