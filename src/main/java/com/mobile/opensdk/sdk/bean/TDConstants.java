/*
 * Defines the codes the SDK exchanges with devices, servers and callers. Plain static constants
 * hold protocol keys, module ids, notice types and their labels, and nested enums pair each
 * numeric code with a label. In most enums the label is read through StringUtils.getString from an
 * Android string resource while that enum class is first initialized, so it reflects the resources
 * in effect at that moment. Every enum returns its code through getValue and keeps its fields
 * mutable through setters. A change made through a setter is seen by every later reader in the
 * process, because each enum constant exists once. No type here keeps per-call state or needs its
 * methods called in any order.
 */
package com.mobile.opensdk.sdk.bean;

import com.blankj.utilcode.util.StringUtils;
import com.mobile.opensdk.R;

/**
 * Only holds static constants and nested enums; no member depends on an instance, so everything is
 * reached through the class name.
 */
public class TDConstants {

    /**
     * Alarm kinds are numbered from 1. The DEVICE_NOTICE_*_TYPE ints further down list four kinds
     * in the same order but start at 0, so TD_ALARM_TYPE_COVER is 3 while the block notice type in
     * the same position is 2, and a conversion between the two has to shift by one.
     */
    public enum TDAlarmType {
        TD_ALARM_TYPE_MOTION(1),
        TD_ALARM_TYPE_LOST(2),
        TD_ALARM_TYPE_COVER(3),
        TD_ALARM_TYPE_INTEL(4);

        /**
         * Stores the wire code. ordinal() runs one lower than this value (MOTION has ordinal 0 and
         * value 1), so the two cannot be used in place of each other.
         */
        private TDAlarmType(int value) {
            this.value = value;
        }

        /**
         * Not final, so setValue can rewrite it on the shared constant for the whole process.
         */
        private int value;

        /**
         * Returns the code that callers send or compare, rather than the 0-based position.
         */
        public int getValue() {
            return value;
        }

        /**
         * Changes the code for every holder of this constant at once; anything that compared
         * against the old number stops matching.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }


    //添加设备到云服务时使用 enum SDK_INIT_TYPE


    public enum SDK_INIT_TYPE {

        /**
         * Each value is a single distinct bit, so several targets can be combined with bitwise OR
         * into one int mask. For example, P2P | MS gives 1 | 4 = 5, and a target is present when
         * mask & getValue() is non-zero (5 & 2 = 0, so DDNS is absent).
         */
        TD_SDK_INIT_TYPE_P2P(1), //bit0:设备添加到云P2P
        TD_SDK_INIT_TYPE_DDNS(2), //bit1:设备添加到云DDNS
        TD_SDK_INIT_TYPE_MS(4), //bit2:设备添加到转发
        TD_SDK_INIT_TYPE_ALI(8);  //bit3:设备添加到阿里

        /**
         * Keeps the one-bit code; the enum has no label field, unlike most enums below.
         */
        private SDK_INIT_TYPE(int value) {
            this.value = value;
        }

        private int value;

        /**
         * Returns the bit to OR into, or test against, an init mask.
         */
        public int getValue() {
            return value;
        }

        /**
         * A value that is not a single bit, or that equals another constant's bit, would make
         * masks built from these constants ambiguous; 3 would read as both P2P and DDNS.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    //默认真实设备客户端，接入tdv服务器
    public final static int DEV_CLIENT_TYPE_NORMAL = 0x01;
    //模拟网关设备客户端，接入ms模块
    public final static int DEV_CLIENT_TYPE_GATEWAY = 0x02;


    /**
     * JSON协议 cmd
     */
    public final static String ACTION_BIND_DEVICE_MESSAGE = "tiandy.intent.action.BIND_DEVICE_MESSAGE"; //绑定设备到服务器
    /**
     * The request and response upload actions share all their leading text up to UPLOAD_ and
     * differ only in REQUEST versus RESPONSE, so code that matches them has to compare the whole
     * string, not a prefix.
     */
    public final static String ACTION_REQUEST_UPLOAD_DEVICE_MESSAGE = "tiandy.intent.action.UPLOAD_REQUEST_DEVICE_MESSAGE"; //设备上传消息 请求
    public final static String ACTION_RESPONSE_UPLOAD_DEVICE_MESSAGE = "tiandy.intent.action.UPLOAD_RESPONSE_DEVICE_MESSAGE"; //设备上传消息 回应
    public final static String ACTION_DEVICE_MESSAGE = "tiandy.intent.action.DEVICE_MESSAGE"; //设备消息(接受设备回应)
    public final static String ACTION_TOKEN = "tiandy.intent.action.TOKEN";

    /**
     * 设备上传消息内容
     */
    public final static String EVENT = "event";
    public final static String INFO = "info";
    /**
     * Keys of an uploaded device message are case-sensitive camelCase, so they must be written
     * exactly as here for a key lookup to find them.
     */
    public final static String DEVICE_ID = "deviceId";
    public final static String CHANNEL_COUNT = "channelCount";

    /**
     * 设备通知类型
     */
    public final static int DEVICE_NOTICE_VIDEO_MOTION_TYPE = 0;  //视频移动
    /**
     * The four notice types run 0 to 3 without gaps; a value outside that range has no constant
     * here.
     */
    public final static int DEVICE_NOTICE_VIDEO_LOSS_TYPE = 1;//视频丢失
    public final static int DEVICE_NOTICE_VIDEO_BLOCK_TYPE = 2;//视频遮挡
    public final static int DEVICE_NOTICE_INTELLIGENT_ANALYSIS_TYPE = 3;//智能分析

    /**
     * 设备通知类型内容
     */

    public final static String DEVICE_NOTICE_VIDEO_MOTION_CN = "视频移动";
    /**
     * The label pairs are fixed literals rather than string resources, so unlike the enum labels
     * further down they do not follow the app's resource locale; a caller picks the CN or EN
     * constant itself.
     */
    public final static String DEVICE_NOTICE_VIDEO_MOTION_EN = "Video motion";

    public final static String DEVICE_NOTICE_VIDEO_LOSS_CN = "视频丢失";
    public final static String DEVICE_NOTICE_VIDEO_LOSS_EN = "Video loss";

    public final static String DEVICE_NOTICE_VIDEO_BLOCK_CN = "视频遮挡";
    public final static String DEVICE_NOTICE_VIDEO_BLOCK_EN = "Video block";

    /**
     * Each kind has exactly one CN and one EN literal. Supporting another language means adding a
     * constant per kind, since nothing here selects by locale.
     */
    public final static String DEVICE_NOTICE_INTELLIGENT_ANALYSIS_CN = "智能分析";
    public final static String DEVICE_NOTICE_INTELLIGENT_ANALYSIS_EN = "Intelligent analysis";

    public final static int MS_RESTYPE_NORMAL = 0x01;
    /**
     * 0x8007 equals 32775 in decimal. The two resource types are plain ints compared by value, and
     * they are far apart (1 and 32775).
     */
    public final static int MS_RESTYPE_CLIENT = 0x8007;

    /**
     * 1 视频模块，
     * 132 录像下载模块
     */
    public final static int MS_MODULE_VS = 1;
    /**
     * Module ids are sparse (1, 132 and 135), so they act as identifiers and cannot index an array
     * or be derived from an ordinal.
     */
    public final static int MS_MODULE_REC = 132;
    /**
     * 135 ms_rec_type_client 模拟录像回放模块的id
     */
    public final static int MS_MODULE_CLIENT = 135;

    /**
     * 设备录像文件 回放媒体位置
     */
    public final static int REC_FILE_LOCATION_NORMAL = 0;
    /**
     * Locations are 0 for normal and 1 for gateway, while the DEV_CLIENT_TYPE constants for the
     * same two words are 1 and 2. A normal client type therefore cannot be reused as a normal file
     * location without subtracting one.
     */
    public final static int REC_FILE_LOCATION_GATEWAY = 1;

    /**
     * share 开启短信通知与否
     */

    public final static String SHARE_ALARM_CLOSE = "NONE";
    /**
     * The on/off share setting is expressed as one of these two upper-case strings rather than a
     * boolean; any other text matches neither constant.
     */
    public final static String SHARE_ALARM_OPEN = "MESSAGE_AND_NOTICE";

    public final static String DEVICE_UPLOAD_ID = "DEVICE_UPLOAD_ID";
    /**
     * The constant name ends in CH but its value ends in CHN, so a search for the literal text has
     * to use the value.
     */
    public final static String DEVICE_UPLOAD_CH = "DEVICE_UPLOAD_CHN";

    /**
     * 用户管理命令
     */
    public enum UserManageCMD {
        /**
         * Commands are numbered 0 to 2 in declaration order, so here value equals ordinal(). Each
         * label comes from a string resource read once, when this enum is first loaded.
         */
        USER_ADD(StringUtils.getString(R.string.cs_user_add), 0),
        USER_DELETE(StringUtils.getString(R.string.cs_user_delete), 1),
        USER_MODIFY(StringUtils.getString(R.string.cs_user_modify), 2);

        /**
         * The label is resolved as an argument of each constant's declaration, before this
         * constructor runs. If that lookup throws, the enum class fails to initialize, and every
         * later use of it fails as well.
         */
        private UserManageCMD(String name, int cmd) {
            this.name = name;
            this.value = cmd;
        }

        /**
         * This private field is separate from Enum.name(). name() still returns the identifier,
         * such as USER_ADD, while getName returns the resource label.
         */
        private String name;
        private int value;

        public String getName() {
            // Returns the label as read at class initialization or as last set, not a fresh
            // resource lookup.
            return name;
        }

        public int getValue() {
            return value;
        }

        /**
         * Replacing the label is the only way to refresh it after a locale change, since the
         * resource is read once; the new text is seen process-wide.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }

    /************************************************
     * 阿里设备命令
     ***************************************************/
    public enum ALI_DEVICE_CMD {
        /**
         * Commands run 1 to 7 in declaration order, so value is ordinal() + 1; for example
         * TD_CMD_TYPE_ALERT_ENABLE has ordinal 3 and value 4.
         */
        TD_CMD_TYPE_WHITELIGHT(StringUtils.getString(R.string.cs_cmd_type_whitelight), 1),
        TD_CMD_TYPE_LASTER(StringUtils.getString(R.string.cs_cmd_type_laster), 2),
        TD_CMD_TYPE_PAUSE_STATE(StringUtils.getString(R.string.cs_cmd_type_pause_state), 3),
        TD_CMD_TYPE_ALERT_ENABLE(StringUtils.getString(R.string.cs_cmd_type_alert_enable), 4),
        TD_CMD_TYPE_ADV_MOTION_ALARM(StringUtils.getString(R.string.cs_cmd_type_adv_motion_alarm), 5),
        TD_CMD_ALERT_TYPE_FACE_ALARM(StringUtils.getString(R.string.cs_cmd_alert_type_face_alarm), 6),
        TD_CMD_ALERT_TYPE_VIDEO_AlERT(StringUtils.getString(R.string.cs_cmd_alert_type_video_alert), 7);

        private ALI_DEVICE_CMD(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the 1-based code; sending ordinal() in its place would shift every command down
         * by one.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A new value can collide with another command's code, after which the two constants are
         * indistinguishable by value.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /******************************************************************
     * alertType布防类型
     *******************************************************************/
    public enum AlertType {
        /**
         * Values are 0, 1 and -1, with PLAN_TYPE_OLD declared last. Ordinal order (0, 1, 2) and
         * value order therefore differ, and a test such as value >= 0 selects only the rectangle
         * and line types.
         */
        PLAN_TYPE_RECTANGLE(StringUtils.getString(R.string.cs_plan_type_rectangle),
                0),
        PLAN_TYPE_LINE(StringUtils.getString(R.string.cs_plan_type_line), 1),
        PLAN_TYPE_OLD(StringUtils.getString(R.string.cs_plan_type_old), -1);

        private AlertType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * getOrset操作类型枚举
     *******************************************************************/
    public enum GetOrSet {
        /**
         * SET is 1 and GET is 2. Neither is 0, so an int field left at its default of 0 matches no
         * constant.
         */
        SET(StringUtils.getString(R.string.cs_set), 1),
        GET(StringUtils.getString(R.string.cs_get), 2);


        private GetOrSet(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        /**
         * Returns the display label; the numeric code used for the operation comes from getValue.
         */
        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 同步时间和时区枚举
     *******************************************************************/
    public enum SynchronizeTimeAndZone {
        /**
         * TIME is 1 and ZONE is 2, which are not distinct-bit flags in a combined sense here.
         * OR-ing them gives 3, which matches neither constant, so time and zone are chosen one at
         * a time.
         */
        TIME(StringUtils.getString(R.string.cs_time), 1),
        ZONE(StringUtils.getString(R.string.cs_zone), 2);


        private SynchronizeTimeAndZone(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 设备自检、重启、关机枚举
     *******************************************************************/
    public enum DeviceTestOrRestart {
        /**
         * SELF_TEST is declared first but carries 2, while RESTART is 0 and SHUTDOWN is 1.
         * values() is thus ordered 2, 0, 1, and values()[0] is SELF_TEST while code 0 is RESTART;
         * look up by getValue instead of by position.
         */
        SELF_TEST(StringUtils.getString(R.string.cs_self_test), 2),
        RESTART(StringUtils.getString(R.string.cs_restart), 0),
        SHUTDOWN(StringUtils.getString(R.string.cs_shutdown), 1);


        private DeviceTestOrRestart(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the action code; because ordinals differ from codes here, this is the only
         * number to send.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * PTZ枚举
     *******************************************************************/
    public enum TDPTZCommand {
        //停止
        TDPTZCommandStop(StringUtils.getString(R.string.cs_ptzcommandstop), 100),
        //上
        TDPTZCommandUp(StringUtils.getString(R.string.cs_ptzcommandup), 101),
        //下
        TDPTZCommandDown(StringUtils.getString(R.string.cs_ptzcommanddown), 102),
        //左
        TDPTZCommandLeft(StringUtils.getString(R.string.cs_ptzcommandleft), 103),
        //右
        TDPTZCommandRight(StringUtils.getString(R.string.cs_ptzcommandright), 104),
        //左上
        TDPTZCommandLeftUp(StringUtils.getString(R.string.cs_ptzcommandleftup), 105),
        //左下
        TDPTZCommandLeftDown(StringUtils.getString(R.string.cs_ptzcommandleftdown), 106),
        //右上
        TDPTZCommandRightUp(StringUtils.getString(R.string.cs_ptzcommandrightup), 107),
        //右下
        TDPTZCommandRightDown(StringUtils.getString(R.string.cs_ptzcommandrightdown), 108),
        //远焦
        TDPTZCommandFocusOn(StringUtils.getString(R.string.cs_ptzcommandfocuson), 111),
        //近焦
        TDPTZCommandFocusOut(StringUtils.getString(R.string.cs_ptzcommandfocusout), 112),
        //缩小
        TDPTZCommandZoomIn(StringUtils.getString(R.string.cs_ptzcommandzoomin), 113),
        //放大
        TDPTZCommandZoomOut(StringUtils.getString(R.string.cs_ptzcommandzoomout), 114),
        //设置预设点
        TDPTZCommandSetPreset(StringUtils.getString(R.string.cs_ptzcommandsetpreset), 115),
        //调用预设点
        TDPTZCommandCallPreset(StringUtils.getString(R.string.cs_ptzcommandcallpreset), 116),
        //删除预设点
        TDPTZCommandDeletePreset(StringUtils.getString(R.string.cs_ptzcommanddeletepreset), 117),
        //调用巡航线
        TDPTZCommandCallCruise(StringUtils.getString(R.string.cs_ptzcommandcallcruise), 121),
        //停止巡航线
        TDPTZCommandStopCruise(StringUtils.getString(R.string.cs_ptzcommandstopcruise), 123);


        /**
         * Codes run 100 to 108 for stop and the eight directions, 111 to 117 for focus, zoom and
         * presets, then 121 and 123. The codes 109, 110, 118 to 120 and 122 match no constant
         * here.
         */
        private TDPTZCommand(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the command code, for example 116 for calling a preset; the preset number itself
         * is not part of this enum.
         */
        public int getValue() {
            return value;
        }

        /**
         * Relabeling a command is global; every screen reading getName afterwards sees the new
         * text.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 对讲类型枚举
     *******************************************************************/
    public enum TDTalkType {
        //对讲到NVR，即音频与音频对讲
        TDTalkToNVR(StringUtils.getString(R.string.cs_talktonvr), 1),
        //对讲到通道，即音频与视频对讲
        TDTalkToCHANNEL(StringUtils.getString(R.string.cs_talktochannel), 2);


        /**
         * Codes are 1 and 2, one per talk mode. They are separate modes rather than flags, and 0
         * selects neither.
         */
        private TDTalkType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the talk mode code; the label from getName is only for display.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 视频流枚举
     *******************************************************************/
    public enum TDVideoStreamType {
        //主码流
        TDVideoMainStream(StringUtils.getString(R.string.cs_videomainstream), 0),
        //辅码流
        TDVideoSubStream(StringUtils.getString(R.string.cs_videosubstream), 1);


        /**
         * Main stream is 0 and sub stream 1, so here value equals ordinal(). That is unlike the
         * talk and playback types beside it, which start at 1.
         */
        private TDVideoStreamType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns 0 or 1; a default int of 0 already means the main stream, so an unset field
         * reads as a valid choice.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 回放播放类型
     *******************************************************************/
    public enum TDPlayBackType {
        //按时间回放
        TDPlaybackTypeTime(StringUtils.getString(R.string.cs_playbacktypetime), 1),
        //按文件回放
        TDPlaybackTypeFile(StringUtils.getString(R.string.cs_playbacktypefile), 2);


        /**
         * Time playback is 1 and file playback 2; a default int of 0 selects neither.
         */
        private TDPlayBackType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the playback mode code that decides between time-based and file-based lookup.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 设备登录状态
     *******************************************************************/
    public enum TDDeviceLogonStatus {
        //相应设备ID状态正在连接
        TDDeviceLogonConnect(StringUtils.getString(R.string.cs_devicelogonconnect), 0),
        //相应设备ID状态在线
        TDDeviceLogonOnline(StringUtils.getString(R.string.cs_devicelogononline), 1),
        //相应设备ID状态离线
        TDDeviceLogonOffline(StringUtils.getString(R.string.cs_devicelogonoffline), 2),
        //相应设备ID状态用户名不对
        TDDeviceLogonUserNameError(StringUtils.getString(R.string.cs_devicelogonusernameerror), 3),
        //相应设备ID状态密码不对
        TDDeviceLogonPwdError(StringUtils.getString(R.string.cs_devicelogonpwderror), 4),
        //相应设备ID状态账号被锁定
        TDDeviceLogonLock(StringUtils.getString(R.string.cs_devicelogonlock), 5),
        //相应设备ID状态设备繁忙
        TDDeviceLogonBusy(StringUtils.getString(R.string.cs_devicelogonbusy), 6),
        //相应设备ID状态服务器不支持加密
        TDDeviceLogonNotEncryp(StringUtils.getString(R.string.cs_devicelogonnotencryp), 7),
        //相应设备ID状态主动断开
        TDDeviceLogonDisconnect(StringUtils.getString(R.string.cs_devicelogondisconnect), 8),
        //相应设备ID鉴权结束
        TDDeviceAuthEnd(StringUtils.getString(R.string.cs_deviceauthend), 9),
        //相应设备ID断开对讲
        TDDeviceStopTalk(StringUtils.getString(R.string.cs_devicestoptalk), 10),
        //相应设备ID未激活
        TDDeviceNotActivation(StringUtils.getString(R.string.cs_device_not_activation), 11);

        /**
         * Status codes run 0 to 11 without gaps in declaration order, so value equals ordinal().
         * Connecting is 0 and online is 1, so a test for online has to compare with 1 rather than
         * treat any non-zero value as success, since 2 is offline.
         */
        private TDDeviceLogonStatus(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the status code; a reverse match against values() by this number finds exactly
         * one constant as declared.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }


    /**
     * 广播事件
     */
    public enum TDBroadCastEvent {
        //token过期事件
        TD_HTTPS_ACCESS_TOKEN_INVALID(StringUtils.getString(R.string.cs_https_access_token_invalid), 120001),
        TD_HTTPS_APPKEY_NOT_MATCHED(StringUtils.getString(R.string.cs_https_appkey_not_matched), 120005);

        /**
         * Both codes and their label resources repeat TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID
         * (120001) and TD_HTTPS_APPKEY_NOT_MATCHED (120005), so an event and a message code can be
         * matched by comparing getValue results.
         */
        private TDBroadCastEvent(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * Returns the six-digit event code shared with the matching TDMessageCode constant.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /*******************************************************************
     * 错误码枚举
     * <p>
     * 1.错误以消息码为单位，显示错误通用数据，
     * 2.如果没有错误提示就只显示一般错误 TD_DEFAULT_ERROR(-1)
     *******************************************************************/
    public enum TDMessageCode {
        /**
         * -1 is the fallback code; the only other negative code is TD_ALI_DEVICE_ERROR_DB_EXIST at
         * -10.
         */
        TD_DEFAULT_ERROR(StringUtils.getString(R.string.cs_default_error), -1),

        /******************************************************************
         * rest接口错误码
         *******************************************************************/
        TD_DEVICE_NOT_SET_AUTH(StringUtils.getString(R.string.cs_device_not_set_auth), 100001),
        TD_DEVICE_NOT_HAVE_AUTH(StringUtils.getString(R.string.cs_device_not_have_auth), 100002),
        TD_DEVICE_NOT_SUPPORT(StringUtils.getString(R.string.cs_device_not_support), 100003),
        TD_DEVICE_NOT_HAVE_AGREEMENT(StringUtils.getString(R.string.cs_device_not_have_agreement), 100004),
        /**
         * 6618 and -10 are the two codes here outside the six-digit numbering used by the rest, so
         * a test on the leading digits will not classify them.
         */
        TD_ALI_DEVICE_NOT_IN_WINDOWS(StringUtils.getString(R.string.cs_ali_device_not_in_windows), 6618),
        TD_ALI_DEVICE_ERROR_DB_EXIST(StringUtils.getString(R.string.cs_ali_device_error_db_exist), -10),

        /******************************************************************
         * https错误码与描述
         *******************************************************************/
        TD_HTTPS_SERVER_ERROR(StringUtils.getString(R.string.cs_https_server_error), 110001),
        TD_HTTPS_DATA_ERROR(StringUtils.getString(R.string.cs_https_data_error), 110002),
        TD_HTTPS_NETWORK_ANOMALY(StringUtils.getString(R.string.cs_https_network_anomaly), 110003),
        TD_HTTPS_PARAM_ERROR(StringUtils.getString(R.string.cs_https_param_error), 110004),
        TD_HTTPS_REQUEST_ERROR(StringUtils.getString(R.string.cs_https_request_error), 110005),
        /**
         * Token-invalid (120001) and token-expire (120002) are separate codes with separate
         * labels, so handling one does not cover the other.
         */
        TD_HTTPS_ACCESS_TOKEN_INVALID(StringUtils.getString(R.string.cs_https_access_token_invalid), 120001),
        TD_HTTPS_TOKEN_EXPIRE(StringUtils.getString(R.string.cs_https_token_expire), 120002),
        TD_HTTPS_APPKEY_ERROR(StringUtils.getString(R.string.cs_https_appkey_error), 120003),
        TD_HTTPS_APPKEY_IS_NULL(StringUtils.getString(R.string.cs_https_appkey_is_null), 120004),
        TD_HTTPS_APPKEY_NOT_MATCHED(StringUtils.getString(R.string.cs_https_appkey_not_matched), 120005),
        TD_HTTPS_NO_WHITE_LIST(StringUtils.getString(R.string.cs_https_no_white_list), 120006),


        /******************************************************************
         * 云台控制错误码与描述
         *******************************************************************/
        TD_DEVICE_PTZ_FAILED(StringUtils.getString(R.string.cs_device_ptz_failed), 130001),
        TD_DEVICE_PTZ_LOCK(StringUtils.getString(R.string.cs_device_ptz_lock), 130002),
        TD_DEVICE_PTZ_LOWER(StringUtils.getString(R.string.cs_device_ptz_lower), 130003),


        /******************************************************************
         * 直播错误码与描述
         *******************************************************************/
        TD_VIDEO_REALPLAY_FIRST_FRAME(StringUtils.getString(R.string.cs_video_realplay_first_frame), 140001),
        TD_VIDEO_REALPLAY_STOP(StringUtils.getString(R.string.cs_video_realplay_stop), 140002),
        TD_VIDEO_REALPLAY_FRONT_NO_VIDEO(StringUtils.getString(R.string.cs_video_realplay_front_no_video), 140003),
        TD_VIDEO_REALPLAY_DEVICE_BUSY(StringUtils.getString(R.string.cs_video_realplay_device_busy), 140004),
        TD_VIDEO_REALPLAY_LOST_VIDEO(StringUtils.getString(R.string.cs_video_realplay_lost_video), 140005),
        TD_VIDEO_REALPLAY_DECODE_BUFFER_FULL(StringUtils.getString(R.string.cs_video_realplay_decode_buffer_full), 140006),
        TD_VIDEO_REALPLAY_HW_REAL_DECODER_ERROR(StringUtils.getString(R.string.cs_video_realplay_hw_real_decoder_error), 140007),
        TD_VIDEO_REALPLAY_VIDEO_ENCRYPT(StringUtils.getString(R.string.cs_video_realplay_video_encrypt), 140008),
        TD_VIDEO_REALPLAY_VIDEO_DECRYPT_FAILED(StringUtils.getString(R.string.cs_video_realplay_video_decrypt_failed), 140009),
        TD_VIDEO_HW_DECODER_CAPTURE_PICTURE(StringUtils.getString(R.string.cs_video_hw_decoder_capture_picture), 140010),


        /******************************************************************
         * 对讲错误码与描述
         *******************************************************************/
        TD_VIDEO_START_TALK_SUCCESS(StringUtils.getString(R.string.cs_video_start_talk_success), 150001),
        /**
         * 150001 just above is named a start-talk success, so holding a constant of this enum does
         * not by itself mean a failure; callers check which constant they got.
         */
        TD_VIDEO_START_TALK_FAILED(StringUtils.getString(R.string.cs_video_start_talk_failed), 150002),
        TD_VIDEO_NOT_SUPPORT_TALK(StringUtils.getString(R.string.cs_video_not_support_talk), 150003),
        TD_VIDEO_TALK_STOP_FROM_DEV(StringUtils.getString(R.string.cs_video_talk_stop_from_dev), 150004),


        /******************************************************************
         * 本地回放错误码与描述
         *******************************************************************/
        TD_VIDEO_HARDPLAY_FIRST_FRAME(StringUtils.getString(R.string.cs_video_hardplay_first_frame), 160001),
        TD_VIDEO_HARDPLAY_DECODE_BUFFER_FULL(StringUtils.getString(R.string.cs_video_hardplay_decode_buffer_full), 160002),
        TD_VIDEO_HW_HARD_DECODER_ERROR(StringUtils.getString(R.string.cs_video_hw_hard_decoder_error), 160003),
        TD_VIDEO_HW_LOCAL_DECODER_ERROR(StringUtils.getString(R.string.cs_video_hw_local_decoder_error), 160004),
        TD_VIDEO_HARDPLAY_PLAY_OVER(StringUtils.getString(R.string.cs_video_hardplay_play_over), 160005),
        /**
         * 160011 is declared between 160005 and 160006, so values() and ordinal() do not follow
         * numeric order here; lookups have to compare getValue, not rely on position.
         */
        TD_VIDEO_HARDPLAY_MAX_COUNT(StringUtils.getString(R.string.cs_video_hardplay_max_count), 160011),
        TD_VIDEO_HARDPLAY_FILE_NOT_EXIST(StringUtils.getString(R.string.cs_video_hardplay_file_not_exist), 160006),
        TD_VIDEO_HARDPLAY_PLAY_FAILED(StringUtils.getString(R.string.cs_video_hardplay_play_failed), 140012),
        TD_VIDEO_HARDPLAY_ERRURL(StringUtils.getString(R.string.cs_video_hardplay_errurl), 160007),
        TD_VIDEO_HARDPLAY_GETURL_FAILED(StringUtils.getString(R.string.cs_video_hardplay_geturl_failed), 160008),
        TD_VIDEO_CLOUD_PLAYBACK_COMPLET(StringUtils.getString(R.string.cs_video_cloud_playback_complet), 160009),
        TD_VIDEO_HARDPLAY_SEEK_READY(StringUtils.getString(R.string.cs_video_hardplay_seek_ready), 160010),


        /******************************************************************
         * 远程回放错误码与描述
         *******************************************************************/
        TD_VIDEO_PLAYBACK_FIND_FAILED(StringUtils.getString(R.string.cs_video_playback_find_failed), 170001),
        TD_VIDEO_PLAYBACK_FIND_NO_FILE(StringUtils.getString(R.string.cs_video_playback_find_no_file), 170002),
        TD_VIDEO_PLAYBACK_OTHERS_USING(StringUtils.getString(R.string.cs_video_playback_others_using), 170003),
        TD_VIDEO_PLAYBACK_DEVICE_BUSY(StringUtils.getString(R.string.cs_video_playback_device_busy), 170004),


        /******************************************************************
         * 声音播放错误码与描述
         *******************************************************************/
        TD_VIDEO_CLOSE_SOUND_FAILED(StringUtils.getString(R.string.cs_video_close_sound_failed), 180001),
        TD_VIDEO_OPEN_SOUND_FAILED(StringUtils.getString(R.string.cs_video_open_sound_failed), 180002),


        /******************************************************************
         * 设备登录错误码与描述
         *******************************************************************/
        TD_DEVICE_LOGON_FAILED_NONE(StringUtils.getString(R.string.cs_device_logon_failed_none), 200001),
        TD_DEVICE_LOGON_FAILED_USERNAME(StringUtils.getString(R.string.cs_device_logon_failed_username), 200002),
        TD_DEVICE_LOGON_FAILED_PASSWORD(StringUtils.getString(R.string.cs_device_logon_failed_password), 200003),
        TD_DEVICE_LOGON_FAILED_NOT_ENCRYP(StringUtils.getString(R.string.cs_device_logon_failed_not_encryp), 200004),
        TD_DEVICE_LOGON_FAILED_MORELOGON(StringUtils.getString(R.string.cs_device_logon_failed_morelogon), 200005),
        TD_DEVICE_LOGON_FAILED_BUSY(StringUtils.getString(R.string.cs_device_logon_failed_busy), 200006),


        /******************************************************************
         * sdk错误码与描述
         *******************************************************************/
        TD_SDK_PARAM_ERROR(StringUtils.getString(R.string.cs_sdk_param_error), 300001),
        TD_SDK_DATA_EXIST(StringUtils.getString(R.string.cs_sdk_data_exist), 300002),
        /**
         * The SDK codes 300001 to 300018 run without gaps in declaration order.
         */
        TD_SDK_DEVICE_ALREADY_TALK(StringUtils.getString(R.string.cs_sdk_device_already_talk), 300003),
        TD_SDK_DEVICE_OTHERDEVICE_TALK(StringUtils.getString(R.string.cs_sdk_device_otherdevice_talk), 300004),
        TD_SDK_DEVICE_ALREADY_PLAY(StringUtils.getString(R.string.cs_sdk_device_already_play), 300005),
        TD_SDK_DEVICE_ALREADY_PLAYBACK(StringUtils.getString(R.string.cs_sdk_device_already_playback), 300006),
        TD_SDK_DEVICE_VIDEO_NOT_PLAY(StringUtils.getString(R.string.cs_sdk_device_video_not_play), 300007),
        TD_SDK_DEVICE_NOT_ONLINE(StringUtils.getString(R.string.cs_sdk_device_not_online), 300008),
        TD_SDK_DEVICE_VIDEO_ISPLAY(StringUtils.getString(R.string.cs_sdk_device_video_isplay), 300009),
        TD_SDK_DEVICE_PLAYBACK_ISPLAY(StringUtils.getString(R.string.cs_sdk_device_playback_isplay), 300010),
        TD_SDK_DEVICE_NOT_TALK(StringUtils.getString(R.string.cs_sdk_device_not_talk), 300011),
        TD_SDK_DEVICE_VIDEO_PLAY_FAILED(StringUtils.getString(R.string.cs_sdk_device_video_play_failed), 300012),
        TD_SDK_DEVICE_VIDEO_ALREADY_RECORD(StringUtils.getString(R.string.cs_sdk_device_video_already_record), 300013),
        TD_SDK_DEVICE_VIDEO_NOT_RECORD(StringUtils.getString(R.string.cs_sdk_device_video_not_record), 300014),
        TD_SDK_DEVICE_VIDEO_RECORD_FAILED(StringUtils.getString(R.string.cs_sdk_device_video_record_failed), 300015),
        TD_SDK_PTZ_NOT_SUPPORT_PRESET(StringUtils.getString(R.string.cs_sdk_ptz_not_support_preset), 300016),
        TD_SDK_DEVICE_ALREADY_OPEN_SOUND(StringUtils.getString(R.string.cs_sdk_device_already_open_sound), 300017),
        TD_SDK_DEVICE_NOT_OPEN_SOUND(StringUtils.getString(R.string.cs_sdk_device_not_open_sound), 300018),

        TD_SDK_LOCAL_PLAYBACK_ISPLAY(StringUtils.getString(R.string.cs_sdk_local_playback_isplay), 400001),
        TD_SDK_LOCAL_PLAYBACK_NOT_PLAY(StringUtils.getString(R.string.cs_sdk_local_playback_not_play), 400002),
        TD_SDK_LOCAL_PLAYBACK_STOP_FAILED(StringUtils.getString(R.string.cs_sdk_local_playback_stop_failed), 400003),
        /**
         * 400008 is declared before 400004, another place where declaration order and numeric
         * order part ways.
         */
        TD_SDK_LOCAL_PLAYBACK_PLAY_FAILED(StringUtils.getString(R.string.cs_sdk_local_playback_play_failed), 400008),
        TD_SDK_LOCAL_PLAYBACK_PLAY_END(StringUtils.getString(R.string.cs_sdk_local_playback_play_end), 400004),
        TD_SDK_LOCAL_PLAYBACK_VIDEO_ENCRYPT(StringUtils.getString(R.string.cs_sdk_local_playback_video_encrypt), 400005),
        TD_SDK_LOCAL_PLAYBACK_VDECRYPT_FAILED(StringUtils.getString(R.string.cs_sdk_local_playback_vdecrypt_failed), 400006),
        TD_SDK_HW_LOCAL_DECODER_ERROR(StringUtils.getString(R.string.cs_sdk_hw_local_decoder_error), 400007),

        /**
         * 500001 and the 600001/600002 pair form small groups; neighbouring codes such as 500002
         * or 600003 match no constant.
         */
        TD_SDK_SETTING_FACE_NOT_SUPPORT(StringUtils.getString(R.string.cs_sdk_setting_face_not_support), 500001),


        TD_SDK_DEVICE_SHARE_USER_NOT_EXIST(StringUtils.getString(R.string.cs_sdk_device_share_user_not_exist), 600001),
        TD_SDK_DEVICE_SHARE_USER_NOT_SELF(StringUtils.getString(R.string.cs_sdk_device_share_user_not_self), 600002);

        /**
         * Each constant's label is read from resources during class initialization, so the first
         * touch of TDMessageCode reads every label at once.
         */
        private TDMessageCode(String name, int value) {
            this.name = name;
            this.value = value;
        }

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        /**
         * As declared, codes are unique among the constants, so a scan of values() comparing
         * getValue finds at most one match.
         */
        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A changed value is global and can collide with another constant's code; a first-match
         * scan of values() would then return whichever of the two is declared earlier.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

}
