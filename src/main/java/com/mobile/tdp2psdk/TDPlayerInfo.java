/*
 * Drives one player bound to one device channel: live view, recorded playback, sound, two-way
 * talk, local recording, snapshots, PTZ and 3D positioning, mostly through calls on the
 * BusinessController singleton keyed by playFd, logonFd or talkFd. Live play and playback exclude
 * each other, because each start method refuses while the other's flag is set. Before releasing
 * playFd, the stop methods first close sound and recording, and live stop also ends talk.
 * Asynchronous results arrive two ways. File-search replies reach MessageNotify and are matched by
 * fd, while numbered SDK events reach sendMainMessage, which forwards them to the handler from
 * setHandler and fires the stored talk callback. A surface must be supplied through
 * initWithFatherView or setSurfaceView before live play or playback starts.
 */
package com.mobile.tdp2psdk;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.Client_PTZ_UserData;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.LocationConfig;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.po.TDHardPlayFile;
import com.mobile.common.po.TalkInfo;
import com.mobile.common.vo.HardPlayFile;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.business.TDBasePlayerInfo;
import com.mobile.opensdk.business.TDDeviceManage;
import com.mobile.opensdk.business.TDPlayerManage;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.opensdk.common.macro.SDKMacro;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements the listener so that the shared messageCallBack controller can hand file-search
 * replies back to this object's MessageNotify.
 */
public class TDPlayerInfo extends TDBasePlayerInfo implements MessageCallBackController.MessageCallBackControllerListener {

    /**
     * PTZ command codes used only by setDDNSCruise, which sends the first to start a cruise and
     * the second to stop one.
     */
    private final static int PTZ_CMD_CALL_CRUISE = 121;
    private final static int PTZ_CMD_STOP_CRUISE = 123;

    /**
     * Target for the Messages built in sendMainMessage. Until setHandler supplies it, every event
     * is dropped.
     */
    private Handler playerHandler;

    private String playerId;
    private String deviceId;//设备Id
    private int channelNo;//通道号
    private int streamType;//码流类型
    private SurfaceView surface;
    private FrameLayout contentView;

    /**
     * Passed to sdkFindFile as the reply channel for playback file searches. It is created
     * together with the object, so it exists before any search starts.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    /**
     * Set by findPlaybackFileList just before a search is sent, and used by MessageNotify to
     * report that search's outcome.
     */
    private TDSDKListener.TDFindPlaybackFileListCallback findPlaybackFileListCallback;

    /**
     * Set by startTalkWithType and called later from sendMainMessage when events 17, 75 or 18
     * report how a talk session went.
     */
    private TDSDKListener.TDOpenTalkCallback openTalkCallback;

    /**
     * One descriptor shared by live play and playback, since only one of them can run at a time. A
     * value of -1 means nothing is playing, and getPlayStatus relies on that.
     */
    private int playFd = -1;
    private boolean isPlay = false;
    private boolean isPlayBackPlay = false;
    /**
     * Refreshed from TDDeviceManage by startRealPlay, startVoiceTalk and the decrypt methods.
     * startPlayback, findPlaybackFileList and set3DLocation use whatever value is already stored.
     */
    private int logonFd = -1;//登陆fd
    private int decoderType = 1;//视频解码方式默认为软解0硬解 1软解
    private int talkFd = -1;
    private boolean recordStatus = false;//本地录像状态
    private boolean isHaveHigherLevelUser = false;//是否有其它高权限用户控制
    private boolean isSoundStatus = false;//声音开启Or关闭标识，流相关
    /**
     * Playback state as the code uses it: 0 after a stop, 1 once event 41 reports the first
     * playback frame, and 2 after a successful pause. pausePlayback and resumePlayback switch only
     * between 1 and 2.
     */
    private int playBackStatus = 0;//回放状态

    /**
     * Task fd of the latest 3D positioning request. A new request cancels the previous task before
     * starting its own.
     */
    private long mSet3dFd = -1;//3D定位任务fd

    private boolean blTalkIntercom = false;//是否是使用对讲转发进行语音对讲标识符
    private AudioManager audioManager;

    private int iConnType = -1;//连接类型 -1客户端 0DDNS 1P2P

    private int TDTalkToNVR = 1;//流对讲
    private int TDTalkToChannel = 2;//通道对讲
    /**
     * Records which talk path was used last. It starts as stream talk, so isSmartOpenSound returns
     * true before any talk has been opened.
     */
    private int TDCurrentTalkType = TDTalkToNVR;//当前的语音对讲的方式

    private Timer connectTimer;
    private TimerTask connectTimerTask;
    private boolean isShowConnectProgress;
    private int limitMaxConnectProgress = 90; //预设小于100
    private int connectProgress = 0;
    /**
     * Used both as the first delay and as the repeat period, in milliseconds, of the progress
     * timer in startConnectTimer.
     */
    private int connectRefreshTime = 200;
    private TDSDKListener.TDConnectProgressCallBack tdConnectProgressCallBack;

    /**
     * Task fd of the current playback file search, or -1 when none is running. MessageNotify
     * handles only replies whose fd equals this value.
     */
    private long getHardPlayFileListFd = -1;//获取历史录像文件列表的指令fd


    /**
     * Registers this object with messageCallBack, so that replies to searches started later come
     * back through MessageNotify.
     */
    public TDPlayerInfo(String playerId, String deviceId, int channelNo, int streamType) {
        this.playerId = playerId;
        this.deviceId = deviceId;
        this.channelNo = channelNo;
        this.streamType = streamType;
        messageCallBack.setOnRefreshListener(this);
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int getStreamType() {
        return streamType;
    }

    @Override
    public void setVideoStream(int streamType) {
        // Only changes the stored value, which startRealPlay, startPlayback and
        // findPlaybackFileList read on their next call. A stream that is already running is not
        // switched.
        this.streamType = streamType;
    }


    @Override
    public void MessageNotify(long fd, String buf, int type, int code) {
        try {
            if (buf == null || buf.equals("")) {
                L.e("buf == null || buf.equals()");
                return;
            }
            // A reply whose fd differs from the current search is ignored. That covers replies to
            // a search that was cancelled and replaced in findPlaybackFileList.
            if (getHardPlayFileListFd == fd) {
                try {
                    Object jsonObj = new JSONTokener(buf).nextValue();
                    if (jsonObj instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) jsonObj;
                        //{"ret":-2}其余使用中，设置失败
                        int ret = jsonObject.getInt("ret");
                        if (ret == -1) {
                            findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_FAILED.getValue());
                        } else if (ret == -2) {
                            findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_OTHERS_USING.getValue());
                        }
                        return;
                    }

                    JSONArray jsonArray = null;
                    // Reached only when the reply is not a JSON object. Text that is not an array
                    // either throws here and ends in the find-failed error below.
                    jsonArray = new JSONArray(buf);
                    if (jsonArray.length() == 0) {
                        findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_NO_FILE.getValue());
                    } else {
                        List<HardPlayFile> fileList = parseJsonToHardPlayFileList(jsonArray);
                        if (fileList == null || fileList.size() == 0) {
                            findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_NO_FILE.getValue());
                            return;
                        }

                        ArrayList<TDHardPlayFile> tDHardPlayFileList = new ArrayList<>();
                        for (HardPlayFile hardFile : fileList) {
                            TDHardPlayFile file = new TDHardPlayFile();
                            // Rebuilds the full start and stop text from the date and time halves
                            // that parseJsonToHardPlayFileList split apart on the single space.
                            String startTime = hardFile.getM_strStartDate() + " " + hardFile.getM_strStartTime();
                            String stopTime = hardFile.getM_strStopDate() + " " + hardFile.getM_strStopTime();
                            file.setStrStartTime(startTime);
                            file.setStrStopTime(stopTime);

                            Calendar startCalendar = Calendar.getInstance();
                            Calendar endCalendar = Calendar.getInstance();
                            startCalendar.setTimeInMillis(TDCommon.dateToStamp(startTime));
                            endCalendar.setTimeInMillis(TDCommon.dateToStamp(stopTime));
                            file.setCalendarStartTime(startCalendar);
                            file.setCalendarStopTime(endCalendar);
                            tDHardPlayFileList.add(file);
                        }

                        if (tDHardPlayFileList.size() > 0) {
                            // The list passed here is already ordered newest first by the sort in
                            // parseJsonToHardPlayFileList.
                            findPlaybackFileListCallback.onSuccess(tDHardPlayFileList, 1);
                        } else {
                            findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_NO_FILE.getValue());
                        }

                    }

                } catch (Exception ex) {
                    // A Timestamp.valueOf failure inside the sort also ends here, so a badly
                    // formatted time on any kept entry fails the whole search rather than only
                    // that entry.
                    ex.printStackTrace();
                    findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_FAILED.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            findPlaybackFileListCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_FAILED.getValue());
        }
    }

    @Override
    public int destroy() {
        int actionStatus = -1;
        if (isPlay) {
            actionStatus = stopRealPlay();
        }

        //取消历史录像文件列表检索
        if (getHardPlayFileListFd != -1) {
            // Stopping the task and resetting the fd to -1 means a late reply to this search no
            // longer matches in MessageNotify.
            BusinessController.getInstance().stopTaskEx(getHardPlayFileListFd);
            getHardPlayFileListFd = -1;
        }

        if (isPlayBackPlay) {
            actionStatus = stopPlayback();
        }

        // Audio focus is released only here. closeSound leaves it held.
        abandonAudioFocus();//放弃焦点
        return actionStatus;
    }

    @Override
    public int startRealPlay() {
        int actionStatus = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        if (baseInfo == null) {
            L.e("baseInfo == null");
            return actionStatus;
        }
        // Takes the current login descriptor from the device manager on every start, so a re-login
        // elsewhere is picked up here.
        logonFd = baseInfo.getLogonFd();
        if (logonFd == -1) {
            L.e("logonFd == -1设备未登录");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue();
        }
        if (isPlayBackPlay) {
            actionStatus = TDConstants.TDMessageCode.TD_SDK_DEVICE_PLAYBACK_ISPLAY.getValue();
            L.e("当前正在播放远程回放");
            return actionStatus;
        }
        if (isPlay) {
            L.e("isPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_ALREADY_PLAY.getValue();
        }

        RealPlayInfo realPlayInfo = new RealPlayInfo();
        // The same decoderType value is written to both fields: 0 means hardware decoding and 1
        // means software decoding, per the field's comment.
        realPlayInfo.factory_index = realPlayInfo.m_iDecode_type = decoderType;
        realPlayInfo.m_iStream_type = streamType;
        realPlayInfo.m_lHwnd = surface.getId();
        realPlayInfo.m_iChannel = channelNo;
        realPlayInfo.m_count = 0;
        int ret = BusinessController.getInstance().sdkRealplayStart(logonFd, realPlayInfo, surface);
        // Any result other than -1 is kept as playFd, so only an exact -1 counts as a failure
        // here.
        if (ret != -1) {
            playFd = ret;
            actionStatus = 0;
            isPlay = true;
        } else {
            actionStatus = -1;
        }
        return actionStatus;
    }

    @Override
    public int stopRealPlay() {
        if (isPlayBackPlay) {
            L.e("isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_ALREADY_PLAYBACK.getValue();
        }
        if (!isPlay) {
            L.e("!isPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        // Sound, talk and recording are closed before the stream stops. stopVoiceTalk needs isPlay
        // still true and stopLocalRecord needs a valid playFd, so once state is cleared below they
        // would return early and leave those sessions open.
        closeSound();
        if (getTalkFd() != -1) {
            stopVoiceTalk();
        }

        if (recordStatus) {
            stopLocalRecord();
        }
        int actionStatus = BusinessController.getInstance().sdkRealplayStop(playFd);
        // State is cleared only when the SDK reports success. On failure playFd stays set, so the
        // caller can retry the stop.
        if (actionStatus >= 0) {
            isPlay = false;
            playFd = -1;
        } else {
            actionStatus = -1;
        }
        return actionStatus;
    }

    @Override
    public int startHlsPlayWithFileName(Calendar startTime, String fileName, long alarmTime) {
        return 0;
    }

    @Override
    public int startPlayback(Calendar startTime, Calendar endTime, String extra, int type) {
        if (surface == null) {
            L.e("surface == null");
            return -1;
        }
        if (isPlayBackPlay) {
            L.e("isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        if (isPlay) {
            L.e("isPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        if (startTime == null) {
            L.e("TAG", "startTime == null");
            return TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }
        if (endTime == null) {
            L.e("TAG", "endTime == null");
            return TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }

        HardPlayInfo playInfo = new HardPlayInfo();
        playInfo.filename = "";
        playInfo.m_iDecodeType = playInfo.factory_index = decoderType;
        playInfo.m_iChannel = channelNo;

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String parsedStartTime = format.format(startTime.getTime());
        String parsedEndTime = format.format(endTime.getTime());

        Client_DVR_TIME dvrTimeStart = new Client_DVR_TIME(parsedStartTime);
        Client_DVR_TIME dvrTimeEnd = new Client_DVR_TIME(parsedEndTime);

        playInfo.m_iStarttime = dvrTimeStart;
        playInfo.m_iStoptime = dvrTimeEnd;


        playInfo.m_iType = 1;
        playInfo.m_iAlarmType = 0;
        playInfo.m_iVideoQuality = 0;
        playInfo.m_iRetransmit = 0;
        playInfo.m_iStreamType = streamType;
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        if (baseInfo == null) {
            L.e("baseInfo == null");
            return TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        }

        // The device-level one-hole flag is copied into the request as 1 or 0.
        if (baseInfo.getDeviceAuth().isOneHoleEnable()) {
            playInfo.one_hole_enable = 1;
        } else {
            playInfo.one_hole_enable = 0;
        }

        playInfo.deviceId = deviceId;
        int strcal = 0;
        // getTDChannelAuth dereferences the device info and its channel auth list without checks.
        // The device info was confirmed non-null just above, but the list must be non-null too.
        if (getTDChannelAuth() != null) {
            // strcal becomes 1 only when this channel's playback one-hole auth equals 1, and 0 for
            // any other value or when no matching channel entry exists.
            strcal = (getTDChannelAuth().getPlaybackOneHoleAuth() == 1) ? 1 : 0;
        }
        int ret = BusinessController.getInstance().sdkHardplayStartEx2(logonFd, 0, strcal, playInfo, surface);
        // Any non-negative result is the play fd. The progress timer runs only when it is enabled,
        // and it is stopped by message 40 or 41, or by stopPlayback.
        if (ret >= 0) {
            isPlayBackPlay = true;
            playFd = ret;
            if (isShowConnectProgress) {
                startConnectTimer();
            }
            return 0;
        } else {
            isPlayBackPlay = false;
            return -1;
        }
    }

    @Override
    public int startPlayback(Calendar startTime, Calendar endTime, String extra, String fileName, int playSpeed) {
        return 0;
    }

    @Override
    public int startClientPlayback(Calendar startTime, Calendar endTime, String fileSize, String recName, int fileType) {
        throw new RuntimeException("该设备暂不支持此方法");
    }

    @Override
    public int startPlaybackByFile(Calendar startTime, Calendar endTime, long alarmTime, String fileName) {
        return 0;
    }

    @Override
    public int stopPlayback() {
        if (isShowConnectProgress) {
            stopConnectTimer();
        }
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        closeSound();
        if (recordStatus) {
            stopLocalRecord();
        }
        int actionStatus = BusinessController.getInstance().sdkHardplayStop(playFd, false);
        if (actionStatus == 0) {
            playBackStatus = 0;
            playFd = -1;
            isPlayBackPlay = false;
        } else {
            L.e("sdkHardplayStop false");
        }
        return actionStatus;
    }

    @Override
    public void releasePlayback() {

    }

    @Override
    public void ptSdkFindFileEx(Client_DVR_TIME startTime, Client_DVR_TIME endTime, String token, int fileType, int fileLimite,
                                LogonHostInfo loginHost, TDSDKListener.TDGetPTSDKFileCallBack callBack, int method) {

    }

    @Override
    public int pausePlayback() {
        if (playFd == -1) {
            return -1;
        }
        if (isPlay) {
            L.e("surface == null");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (playBackStatus != 1) {
            L.e("PlayBackStatus != 1");
            return -1;
        }

        // 2: 暂停
        int status = BusinessController.getInstance().sdkHardplayControl(playFd, 2, null, 0, null);
        if (status == 0) {
            playBackStatus = 2;
        }
        return status;
    }

    @Override
    public int resumePlayback() {
        if (playFd == -1) {
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (isPlay) {
            L.e("surface == null");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_PLAYBACK_ISPLAY.getValue();
        }
        if (playBackStatus != 2) {
            L.e("PlayBackStatus != 2");
            return TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }
        // 1: 播放
        int status = BusinessController.getInstance().sdkHardplayControl(playFd, 1, null, 0, null);
        if (status == 0) {
            playBackStatus = 1;
        }
        return status;
    }

    @Override
    public int resumeVideoPlayback() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return BusinessController.getInstance().sdkHardplayControl(playFd, 1, null, 0, null);
    }

    @Override
    public int playBackRewind(int speed) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!_isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return BusinessController.getInstance().sdkHardplayControl(playFd,
                24, String.valueOf(speed), 0, null);
    }

    @Override
    public int playBackFastForward(int speed) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!_isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return BusinessController.getInstance().sdkHardplayControl(playFd,
                23, String.valueOf(speed), 0, null);
    }

    @Override
    public int playBackStep() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (!isPlayBackPlay) {
            L.e("!_isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return BusinessController.getInstance().sdkHardplayControl(playFd, 25, null, 0, null);
    }

    @Override
    public int playBackSeek(Calendar dateTime) {
        return -1;
    }

    @Override
    public void playBackVideoDecrypt(Calendar dateTime, Calendar mStartTime, String pwd) {

    }

    @Override
    public void playBackVideoDecryptByFile(Calendar dateTime, Calendar mStartTime, long alarmTime, String pwd) {

    }

    @Override
    public int setDDNSCruise(int index, boolean open) {
        int i;
        Client_PTZ_Command command = new Client_PTZ_Command();
        command.cmd = PTZ_CMD_CALL_CRUISE;
        if (!open) {
            command.cmd = PTZ_CMD_STOP_CRUISE;
        }
        command.speed = 2;
        command.param = index - 1;

        if (isHaveHigherLevelUser) {
            i = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
            return i;
        }

        int ret = BusinessController.getInstance().sdkPTZControlEx2(playFd, command, 0);
        if (ret != 0) {
            i = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
            L.e("sdkPTZControl return -1");
            return i;
        }
        return 0;
    }

    @Override
    public void findPlaybackFileList(Calendar startTime, Calendar endTime, int recordType, int timeout,
                                     TDSDKListener.TDFindPlaybackFileListCallback findPlaybackFileListCallback) {
        if (startTime == null || endTime == null || findPlaybackFileListCallback == null) {
            L.e("startTime == null || endTime == null || findPlaybackFileListCallback == null");
            return;
        }
        if (logonFd == -1) {
            L.e("logonFd == -1");
            return;
        }

        int chlMask = channelNo;
        // For stream type 1, the channel keeps its low 16 bits and bit 16 is set. For example,
        // channel 3 becomes 0x10003, which is 65539. Other stream types send the plain channel
        // number.
        if (streamType == 1) {
            chlMask = (chlMask & 0xffff) | 0x10000;
        }

        Client_DVR_TIME starttime = new Client_DVR_TIME();
        Client_DVR_TIME stoptime = new Client_DVR_TIME();
        Calendar dateTime = Calendar.getInstance();
        dateTime.setTimeInMillis(startTime.getTimeInMillis());
        starttime.day = dateTime.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to give the month from 1 to 12 in the SDK
        // time structure.
        starttime.month = dateTime.get(Calendar.MONTH) + 1;
        starttime.year = dateTime.get(Calendar.YEAR);
        starttime.hour = dateTime.get(Calendar.HOUR_OF_DAY);
        starttime.minute = dateTime.get(Calendar.MINUTE);
        starttime.second = dateTime.get(Calendar.SECOND);

        // The same Calendar is reused for the end time, and every field is read again after
        // setTimeInMillis, so nothing carries over from the start time.
        dateTime.setTimeInMillis(endTime.getTimeInMillis());
        stoptime.day = dateTime.get(Calendar.DAY_OF_MONTH);
        stoptime.month = dateTime.get(Calendar.MONTH) + 1;
        stoptime.year = dateTime.get(Calendar.YEAR);
        stoptime.hour = dateTime.get(Calendar.HOUR_OF_DAY);
        stoptime.minute = dateTime.get(Calendar.MINUTE);
        stoptime.second = dateTime.get(Calendar.SECOND);

        // A search still pending is cancelled and its fd reset before a new one starts, so
        // MessageNotify handles only the newest search.
        if (getHardPlayFileListFd != -1) {
            BusinessController.getInstance().stopTaskEx(getHardPlayFileListFd);
            getHardPlayFileListFd = -1;
        }

        // The callback is stored before the search is sent, so an early reply can reach it. On the
        // early returns below, the caller gets no callback.
        this.findPlaybackFileListCallback = findPlaybackFileListCallback;

        // sdkFindFile returns the task fd, and the search is then started separately with
        // startTask. A failure at either step only logs or returns, and no error reaches the
        // callback.
        getHardPlayFileListFd = BusinessController.getInstance().sdkFindFile(logonFd, chlMask,
                0, null, starttime, stoptime, messageCallBack);
        if (getHardPlayFileListFd == -1) {
            return;
        }
        if (BusinessController.getInstance().startTask(getHardPlayFileListFd) != 0) {
            L.e("startTask ! 0");
            return;
        }
    }


    @Override
    public boolean initWithFatherView(FrameLayout contentView) {
        this.contentView = contentView;
        if (surface == null) {
            SurfaceView surface = new SurfaceView(contentView.getContext());

            surface.setId(contentView.getId());
            surface.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.surface = surface;

            // Converts one density-independent pixel to whole pixels, rounded to nearest. At
            // density 2.75 this gives 2.75 + 0.5 = 3.25, which truncates to 3 pixels of padding on
            // each side.
            int padding = (int) (1 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            contentView.setPadding(padding, padding, padding, padding);

            // Any views already in the container are removed, so the new surface is its only
            // child.
            contentView.removeAllViews();
            contentView.addView(surface);
        }
        return true;
    }

    @Override
    public int openSound() {
        if (playFd < 0) {
            L.e("playFd < 0");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }

        if (isSoundStatus) {
            L.e("isSoundStatus !");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_ALREADY_OPEN_SOUND.getValue();
        }
        int actionStatus = -1;

        if (isPlayBackPlay) {
            // During playback, live-play sound on the same fd is closed before the playback sound
            // control is sent, and that close call's result is ignored.
            BusinessController.getInstance().sdkRealplayCloseSound(playFd);
            // 7: 回放打开声音
            actionStatus = BusinessController.getInstance().sdkHardplayControl(playFd, 7,
                    null, 0, null);
        }

        // Live play and playback never run together, so at most one of these two blocks runs. If
        // neither flag is set, the result stays -1.
        if (isPlay) {
            actionStatus = BusinessController.getInstance().sdkRealplayOpenSound(playFd);
        }

        if (actionStatus == 0) {
            isSoundStatus = true;
            requestAudioFocus();
            actionStatus = 0;
        }
        return actionStatus;
    }

    @Override
    public int closeSound() {
        if (playFd < 0) {
            return -1;
        }
        if (!isSoundStatus) {
            L.e("!isSoundStatus");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_OPEN_SOUND.getValue();
        }
        int actionStatus = -1;

        if (isPlayBackPlay) {
            // 8: 回放关闭声音
            actionStatus = BusinessController.getInstance().sdkHardplayControl(playFd, 8,
                    null, 0, null);
        }

        if (isPlay) {
            actionStatus = BusinessController.getInstance().sdkRealplayCloseSound(playFd);
        }

        if (actionStatus == 0) {
            isSoundStatus = false;
            return 0;
        }
        return actionStatus;
    }

    @Override
    public boolean getOpenSoundStatus() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return false;
        }
        return isSoundStatus;

    }

    @Override
    public boolean getTalkStatus() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return false;
        }
        if (!isPlay) {
            L.e("!_isPlay");
            return false;
        }
        return (getTalkFd() != -1);
    }

    @Override
    public int getDecoderType() {
        return decoderType;
    }

    @Override
    public SurfaceView getSurface() {
        return surface;
    }

    @Override
    public boolean getPlayStatus() {
        return playFd != -1;
    }

    @Override
    public boolean getPlayBackStatus() {
        return playBackStatus == 1;
    }


    @Override
    public int getPlayFd() {
        return playFd;
    }

    @Override
    public void setPlayBackStatus(int status) {
        playBackStatus = status;
    }

    @Override
    public void setVideoDecoderType(int decoderType) {
        if (decoderType < 0) {
            L.e("decoderType < 0");
            return;
        }
        this.decoderType = decoderType;
    }

    @Override
    public boolean getRecordStatus() {
        return recordStatus;
    }

    @Override
    public void refreshSufaceView() {
        if (surface != null) {
            surface.setVisibility(View.GONE);
            surface.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLogonFd(int logonFd) {
        this.logonFd = logonFd;
    }

    @Override
    public void showSurfaceView(int visibility) {
        if (surface != null) {
            surface.setVisibility(visibility);
        }
    }

    @Override
    public boolean setSurfaceView(SurfaceView surface) {
        if (!TDPlayerManage.getInstance().checkSurfaceViewCanUse(surface)) {
            L.e("!TDPlayerManage.getInstance().checkSurfaceViewCanUse(surface)");
            return false;
        }
        this.surface = surface;
        return true;
    }

    @Override
    public long remotePlayGetRxBytesPerSec(int type) {
        if (playFd == -1) {
            L.e("playFd == -1" + TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue());
            return -1;
        }
        if (!isPlayBackPlay) {
            L.e("!_isPlayBackPlay" + TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue());
            return -1;
        }
        return BusinessController.getInstance().sdkGetRxBytesPerSec(type, playFd);
    }

    @Override
    public long realPlayGetRxBytesPerSec() {
        if (playFd == -1) {
            L.e("playFd == -1" + TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue());
            return -1;
        }
        if (!isPlay) {
            L.e("!isPlay" + TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue());
            return -1;
        }
        return BusinessController.getInstance().sdkRealplayGetRxBytesPerSec(playFd);
    }

    @Override
    public void startVoiceTalk(boolean isSendCommand, TDSDKListener.TDOpenTalkCallback talkCallback) {
        int actionStatus = 0;
        if (talkCallback == null) {
            L.e("talkCallback == null");
            actionStatus = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        }
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        if (baseInfo == null) {
            actionStatus = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
            L.e("baseInfo == null");
        } else {
            // The stored login fd is refreshed here only when the device is known. Otherwise it
            // keeps its old value, but the error set just above already stops the call.
            logonFd = baseInfo.getLogonFd();
        }

        if (logonFd == -1) {
            L.e("_logonFd == -1");
            actionStatus = TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue();
        }
        if (!isPlay) {
            L.e("!isPlay");
            actionStatus = TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (playFd == -1) {
            L.e("_playFd == -1");
            actionStatus = TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }

        if (getTalkFd() != -1) {
            L.e("isTalk");
            actionStatus = TDConstants.TDMessageCode.TD_SDK_DEVICE_ALREADY_TALK.getValue();
        }

        // Only one talk session may exist across all players, so talk already open on any device
        // blocks this one.
        if (TDPlayerManage.getInstance().checkExistDeviceHasTalk()) {
            actionStatus = TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        }


        // Passing this gate guarantees that talkCallback and baseInfo are non-null for everything
        // that follows.
        if (actionStatus != 0) {
            if (talkCallback != null) {
                talkCallback.onError(actionStatus);
            }
            return;
        }


        if (baseInfo.getiDevTypeId() == TDEnumeration.DevType.NetVideoServer.getValue()) {
            if (isSendCommand) {//通道语音对讲
                // Channel talk starts only when a matching channel auth entry exists and carries
                // neither of the two auth error codes. With no matching entry nothing starts, and
                // nothing is reported either.
                if (getTDChannelAuth() != null) {
                    // 判断是否有对讲的通道权限
                    if (getTDChannelAuth().getRmtFrontTalkAuth() == TDConstants.TDMessageCode.TD_DEVICE_NOT_SET_AUTH.getValue()) {
                        actionStatus = TDConstants.TDMessageCode.TD_DEVICE_NOT_SET_AUTH.getValue();
                    } else if (getTDChannelAuth().getRmtFrontTalkAuth() == TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue()) {
                        actionStatus = TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue();
                    } else {
                        // No return follows. The second stage below only acts on IpCamera and
                        // SmartCamera types, so for this device type it does nothing more.
                        startTalkWithType(TDTalkToChannel, baseInfo, talkCallback);//通道语音对讲
                    }
                }
            } else {//流对讲
                if (baseInfo.getDeviceAuth().isTalkEnable()) {//对讲权限OneHoleTalk enable
                    startTalkWithType(TDTalkToNVR, baseInfo, talkCallback);//流语音对讲
                } else {
                    actionStatus = TDConstants.TDMessageCode.TD_VIDEO_NOT_SUPPORT_TALK.getValue();
                }

            }
        } else if (baseInfo.getiAddType() == TDEnumeration.ConnType.DDNS.getValue()) {
            //不同设备的对讲控制
            if (baseInfo.getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue() ||
                    baseInfo.getiDevTypeId() == TDEnumeration.DevType.SmartCamera.getValue()) {
                // For cameras on a DDNS connection, stream talk starts at once. Other device types
                // on DDNS fall through with status 0, and the second stage below starts nothing
                // for them.
                startTalkWithType(TDTalkToNVR, baseInfo, talkCallback);//流对讲
                return;
            }

        } else if (baseInfo.getiAddType() == TDEnumeration.ConnType.P2P.getValue()) {
            // On P2P, a device without talk permission is refused. The NetVideoServer case has
            // already been handled in the first branch.
            if (!baseInfo.getDeviceAuth().isTalkEnable()) {//对讲权限OneHoleTalk enable
                if (baseInfo.getiDevTypeId() != TDEnumeration.DevType.NetVideoServer.getValue()) {
                    actionStatus = TDConstants.TDMessageCode.TD_VIDEO_NOT_SUPPORT_TALK.getValue();
                }
            }
        }

        if (actionStatus != 0) {
            if (talkCallback != null) {
                talkCallback.onError(actionStatus);
            }
            return;
        }

        // Second stage for cameras. A smart IpCamera uses stream talk on DDNS and channel talk on
        // any other connection type, a non-smart IpCamera always uses channel talk, and a
        // SmartCamera chooses by DDNS the same way as a smart IpCamera.
        if (baseInfo.getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue()) {
            if (baseInfo.getSmartIpcType() == 1) {//SmartIpcType 0非智能1智能
                if (baseInfo.getiAddType() == TDEnumeration.ConnType.DDNS.getValue()) {
                    startTalkWithType(TDTalkToNVR, baseInfo, talkCallback);//流对讲
                    return;
                } else {
                    startTalkWithType(TDTalkToChannel, baseInfo, talkCallback);//通道对讲
                    return;
                }
            } else {
                startTalkWithType(TDTalkToChannel, baseInfo, talkCallback);//通道对讲
                return;
            }
        } else if (baseInfo.getiDevTypeId() == TDEnumeration.DevType.SmartCamera.getValue()) {
            if (baseInfo.getiAddType() == TDEnumeration.ConnType.DDNS.getValue()) {
                startTalkWithType(TDTalkToNVR, baseInfo, talkCallback);//流对讲
                return;
            } else {
                startTalkWithType(TDTalkToChannel, baseInfo, talkCallback);
                return;
            }
        }

    }

    @Override
    public void startVoiceTalkWithoutVideo(boolean withVideo, TDSDKListener.TDOpenTalkCallback talkCallBack) {
        throw new RuntimeException("该设备暂不支持此方法");
    }

    @Override
    public int stopVoiceTalk() {
        if (!isPlay) {
            L.e("!isPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (getTalkFd() == -1) {
            L.e("!isTalk");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_TALK.getValue();
        }
        BusinessController.getInstance().sdkStopTalk(talkFd);
        talkFd = -1;
        return 0;
    }

    @Override
    public int stopVoiceTalkWithoutVideo() {
        throw new RuntimeException("该设备暂不支持此方法");
    }

    @Override
    public int setVoiceTalkStatus(boolean isOpenSound, boolean isTalk) {
        if (playFd == -1) {
            L.e("!isPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }

        if (getTalkFd() == -1) {
            L.e("!isTalk");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_TALK.getValue();
        }
        return BusinessController.getInstance().sdkTalkControl(talkFd, isOpenSound ? 1 : 0, isTalk ? 1 : 0);
    }

    @Override
    public int getTalkFd() {
        return talkFd;
    }

    @Override
    public int controlPTZ(int cmd, int param) {
        if (isPlay) {
            return onPTZControl(cmd, param);
        }
        return -1;
    }

    @Override
    public int controlPTZ(int cmd, int param, Client_PTZ_UserData userData) {
        // The user data is ignored, and the command goes through the two-argument overload.
        return controlPTZ(cmd, param);
    }

    @Override
    public int controlPTZ(int cmd, int speed, int param, Client_PTZ_UserData userData) {
        return 0;
    }

    @Override
    public int controlZoom(int cmd, int param) {
        if (isPlay) {
            return onPTZControl(cmd, param);
        }
        return -1;
    }

    @Override
    public int controlZoom(int cmd, int param, Client_PTZ_UserData userData) {
        return controlZoom(cmd, param);
    }

    @Override
    public int controlPreset(int cmd, int param, int index) {
        if (isPlay) {
            return onPreSetting(cmd, param, index);
        }
        return -1;
    }

    @Override
    public int startLocalRecordWithFile(String recordFileNameWithPath) {
        if ("".equals(recordFileNameWithPath)) {
            L.e("equals(recordFileNameWithPath) null");
            return TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        int actionStatus = -1;
        if (isPlay) {
            actionStatus = BusinessController.getInstance().sdkStartRecord(playFd, recordFileNameWithPath);
        }
        if (isPlayBackPlay) {
            actionStatus = BusinessController.getInstance().sdkPlaybackStartRecord(playFd, recordFileNameWithPath, 0);
        }
        if (actionStatus == -1) {
            recordStatus = false;
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_RECORD_FAILED.getValue();
        } else {
            recordStatus = true;
            return 0;
        }

    }

    @Override
    public int stopLocalRecord() {
        if (playFd == -1) {
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (!recordStatus) {
            L.e("!recordStatus");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_RECORD.getValue();
        }

        int actionStatus = -1;
        if (isPlay) {
            actionStatus = BusinessController.getInstance().sdkStopRecord(playFd);
        }
        if (isPlayBackPlay) {
            actionStatus = BusinessController.getInstance().sdkPlaybackStopRecord(playFd);
        }
        if (actionStatus == -1) {
            recordStatus = true;
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_RECORD_FAILED.getValue();
        } else {
            recordStatus = false;
            return 0;
        }
    }

    @Override
    public int capturePicture(String recordFileNameWithPath) {
        if ("".equals(recordFileNameWithPath)) {
            return -1;
        }

        if (decoderType == 0) {//硬解不支持抓图
            return TDConstants.TDMessageCode.TD_VIDEO_HW_DECODER_CAPTURE_PICTURE.getValue();
        }
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        int actionStatus = -1;


        if (isPlay) {
            actionStatus = BusinessController.getInstance().sdkRealplayCapturePic(playFd, 0, recordFileNameWithPath);
        }

        if (isPlayBackPlay) {
            actionStatus = BusinessController.getInstance().sdkHardplayCapturePic(playFd, 0, recordFileNameWithPath);
        }
        return actionStatus;
    }

    @Override
    public int updateHardPlay(int[] time) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }

        if (!isPlayBackPlay) {
            L.e("!isPlayBackPlay");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_ISPLAY.getValue();
        }
        return BusinessController.getInstance().sdkHardplayControl(playFd, SDKMacro.HARD_PLAYER_BY_TIME_PLAY_TIME_EX,
                null, 0, time);
    }

    @Override
    public int isShowSmartLine(boolean showsmartLine) {
        return 0;
    }

    @Override
    public int isShowPlayBackSmartLine(boolean showsmartLine) {
        return 0;
    }


    @Override
    public boolean videoDecrypt(String password, TDSDKListener.TDRealPlayDecryptCallBack callBack) {
        if (password == null || "".equals(password)) {
            L.e("pwd == null");
            return false;
        }
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        if (baseInfo == null) {
            L.e("baseInfo == null");
            return false;
        }
        logonFd = baseInfo.getLogonFd();
        if (logonFd == -1) {
            L.e("logonFd == -1");
            return false;
        }
        if (playFd == -1) {
            L.e("playFd == -1");
            return false;
        }
        if (BusinessController.getInstance().sdkVideoDecrypt(playFd, password) == 0) {
            callBack.onSuccess(true);
        } else {
            callBack.onSuccess(false);
        }
        return true;
    }

    @Override
    public boolean sdkLocalPlayVideoDecryptWithPwd(String password) {
        if (password == null || "".equals(password)) {
            L.e("pwd == null");
            return false;
        }
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        if (baseInfo == null) {
            L.e("baseInfo == null");
            return false;
        }
        logonFd = baseInfo.getLogonFd();
        if (logonFd == -1) {
            L.e("logonFd == -1");
            return false;
        }
        if (playFd == -1) {
            L.e("playFd == -1");
            return false;
        }

        if (BusinessController.getInstance().sdkLocalPlayVideoDecrypt(playFd, password) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void set3DLocation(int startValue, LocationConfig startPost, TDSDKListener.TDSet3DCallBack callBack) {
        if (logonFd == -1) {
            L.e("logonFd == -1");
            return;
        }
        if (mSet3dFd != -1) {
            BusinessController.getInstance().stopTaskEx(mSet3dFd);
            mSet3dFd = -1;
        }
        if (callBack == null) {
            return;
        }
        // 71: 3D定位配置
        mSet3dFd = BusinessController.getInstance().sdkSetconfigEx(logonFd, startValue,
                71, startPost, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int type, int code) {

                        callBack.onStart();
                        // An empty reply is treated as a failed request, and the SDK's last error
                        // code is reported.
                        if (buf == null || buf.equals("")) {
                            // 设置 3d 定位失败
                            int errorCode = BusinessController.getInstance().getLastErrorCode();
                            callBack.onError(errorCode);
                            L.e("buf == null || buf.equals('')");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            // A reply without a ret field produces no callback beyond onStart, and
                            // a JSON parse error is only printed.
                            if (jsonObject.has("ret")) {
                                int ret = jsonObject.getInt("ret");
                                if (ret == 0) {
                                    callBack.onSuccess();
                                } else if (ret == -1) {
                                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                                    callBack.onError(errorCode);
                                } else if (ret == -2) {
                                    callBack.onError(-1);
                                } else {
                                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                                    callBack.onError(errorCode);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

        if (mSet3dFd == -1) {
            return;
        }

        if (BusinessController.getInstance().startTask(mSet3dFd) != 0) {
            L.e("startTask ! 0");
            return;
        }
    }

    @Override
    public void sendMainMessage(int msgId, String exData, int rotate) {
        if (playerHandler == null) {
            L.e("playerHandler == null)");
            return;
        }
        switch (msgId) {
            case 40:
                if (isShowConnectProgress) {
                    stopConnectTimer();
                }
                Message msg0 = new Message();
                msg0.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_FIRST_FRAME.getValue();
                msg0.obj = playerId;
                playerHandler.sendMessage(msg0);
                break;
            case 14:
                Message msg13 = new Message();
                msg13.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_STOP.getValue();
                msg13.obj = playerId;
                playerHandler.sendMessage(msg13);
                break;
            case 63://结束
                Message msg4 = new Message();
                msg4.what = TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_PLAY_OVER.getValue();
                msg4.obj = playerId;
                playerHandler.sendMessage(msg4);
                break;
            case 21:
                Message msgSpt = new Message();
                msgSpt.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_FRONT_NO_VIDEO.getValue();
                msgSpt.obj = playerId;
                playerHandler.sendMessage(msgSpt);
                break;
            case 23:
                Message msgNoFile = new Message();
                msgNoFile.what = TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_NO_FILE.getValue();
                msgNoFile.obj = playerId;
                playerHandler.sendMessage(msgNoFile);
                break;
            case 41:
                if (isShowConnectProgress) {
                    stopConnectTimer();
                }
                playBackStatus = 1;
                Message msg1 = new Message();
                msg1.what = TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_FIRST_FRAME.getValue();
                msg1.obj = playerId;
                playerHandler.sendMessage(msg1);
                break;
            case 26:
                Message msg2 = new Message();
                msg2.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_VIDEO_ENCRYPT.getValue();
                msg2.obj = playerId;
                playerHandler.sendMessage(msg2);
                break;
            case 27:
                Message msg3 = new Message();
                msg3.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_VIDEO_DECRYPT_FAILED.getValue();
                msg3.obj = playerId;
                playerHandler.sendMessage(msg3);
                break;
            case 30:
                Message msg5 = new Message();
                msg5.what = TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_MAX_COUNT.getValue();
                msg5.obj = playerId;
                playerHandler.sendMessage(msg5);
                break;
            case 57:
                Message msg7 = new Message();
                msg7.what = TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_FILE_NOT_EXIST.getValue();
                msg7.obj = playerId;
                playerHandler.sendMessage(msg7);
                break;

            case 17:
                openTalkCallback.onSuccess();
                Message msgTalk = new Message();
                msgTalk.what = TDConstants.TDMessageCode.TD_VIDEO_START_TALK_SUCCESS.getValue();
                msgTalk.obj = playerId;
                playerHandler.sendMessage(msgTalk);
                break;

            case 75:
                openTalkCallback.onError(TDConstants.TDMessageCode.TD_VIDEO_NOT_SUPPORT_TALK.getValue());
                Message msgNotTalk = new Message();
                msgNotTalk.what = TDConstants.TDMessageCode.TD_VIDEO_NOT_SUPPORT_TALK.getValue();
                msgNotTalk.obj = playerId;
                playerHandler.sendMessage(msgNotTalk);

                // An unsupported-talk event closes any session the SDK opened and clears talkFd,
                // so later talk calls see no session.
                if (talkFd != -1) {
                    BusinessController.getInstance().sdkStopTalk(talkFd);
                }
                talkFd = -1;
                break;
            case 18:
                // For event 18, exData of "486" or "406" is reported as the busy login status, and
                // any other value, or none, as the general talk failure. The chosen code is also
                // the Message's what field.
                int errorCode = TDConstants.TDMessageCode.TD_VIDEO_START_TALK_FAILED.getValue();
                if (exData == null || "".equals(exData)) {

                } else {
                    if ("486".equals(exData) || "406".equals(exData)) {
                        errorCode = TDConstants.TDDeviceLogonStatus.TDDeviceLogonBusy.getValue();
                    }
                }
                openTalkCallback.onError(errorCode);

                Message msgFail = new Message();
                msgFail.what = errorCode;
                msgFail.obj = playerId;
                playerHandler.sendMessage(msgFail);

                if (talkFd != -1) {
                    BusinessController.getInstance().sdkStopTalk(talkFd);
                }
                talkFd = -1;
                break;

            case 53:
                Message msgRealDecoder = new Message();
                msgRealDecoder.what = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_HW_REAL_DECODER_ERROR.getValue();
                msgRealDecoder.obj = playerId;
                playerHandler.sendMessage(msgRealDecoder);
                break;

            case 54:
                Message msg8 = new Message();
                msg8.what = TDConstants.TDMessageCode.TD_VIDEO_HW_HARD_DECODER_ERROR.getValue();
                msg8.obj = playerId;
                playerHandler.sendMessage(msg8);
                break;
        }
    }

    /********************************************    private method    **********************************************/
    private void startConnectTimer() {
        stopConnectTimer();
        connectProgress = 0;
        connectTimer = new Timer();
        connectTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Math.random times 10 plus 1 lies in the range 1 to just below 11, and the cast
                // truncates it to a whole number from 1 to 10. For example, 95 + 7 = 102 fails the
                // check, so 95 is reported again.
                int fillProgress = connectProgress + (int) (Math.random() * 10 + 1);
                if (fillProgress < 100) {
                    connectProgress = fillProgress;
                }

                // The progress is copied into a final local so that the posted Runnable reports
                // this tick's value even if the next tick has changed the field by then.
                final int finalProgress = connectProgress;

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (tdConnectProgressCallBack != null) {
                            tdConnectProgressCallBack.onProgressChange(finalProgress);
                        }
                    }
                };
                // 在主线程回调进度
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.run();
                } else {
                    ThreadUtils.getMainHandler().post(runnable);
                }
            }
        };
        connectTimer.schedule(connectTimerTask, connectRefreshTime, connectRefreshTime);
    }

    private void stopConnectTimer() {
        // Cancels both the task and the Timer and drops the references, so a later
        // startConnectTimer begins from a clean state. It is safe to call when no timer is
        // running.
        if (connectTimerTask != null) {
            connectTimerTask.cancel();
            connectTimerTask = null;
        }

        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer.purge();
            connectTimer = null;
        }
    }

    private void requestAudioFocus() {
        // The AudioManager is fetched lazily through the container's Context. With no container
        // set, focus is never requested.
        if (audioManager == null && contentView != null) {
            audioManager = (AudioManager) contentView.getContext().
                    getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioManager != null) {
            int result = audioManager.requestAudioFocus(mAudioFocusChangeListener,
                    //Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);

            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                L.i("TAG", "request audio focus fail. " + result);
            }
        }
    }

    private void abandonAudioFocus() {
        // Dropping the manager reference makes the next requestAudioFocus fetch it again.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(mAudioFocusChangeListener);
            audioManager = null;
        }
    }

    /**
     * Only logs focus changes. Losing focus does not pause or mute the stream.
     */
    AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                            L.e("AudioManager-获取焦点");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            L.e("AudioManager-失去焦点");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            break;
                    }
                }
            };


    /**
     * Converts the reply array into HardPlayFile items, sorted by start time with the newest
     * first. An entry that is not a JSON object, lacks a required field or has a time without a
     * space is skipped. A small file, under 51200 bytes, is also dropped when result_simple is 0
     * or missing, so a 40000-byte entry is skipped and a 60000-byte one is kept.
     */
    private List<HardPlayFile> parseJsonToHardPlayFileList(JSONArray hardPlayFileObject) {
        List<HardPlayFile> fileList = new ArrayList<>();
        for (int i = 0; i < hardPlayFileObject.length(); i++) {
            try {
                HardPlayFile file = new HardPlayFile();
                JSONObject hardPlayFlieJSONObject = hardPlayFileObject.optJSONObject(i);
                file.setM_iSize(hardPlayFlieJSONObject.getInt("size"));
                if (hardPlayFlieJSONObject.optInt("result_simple") == 0 && file.getM_iSize() < 50 * 1024) {
                    continue;
                }

                file.setM_strfilename(hardPlayFlieJSONObject.getString("filename"));
                file.setM_iType(hardPlayFlieJSONObject.getInt("filetype"));
                file.setM_iChannel(hardPlayFlieJSONObject.getInt("ch"));
                //开始时间
                String startTimeStr = hardPlayFlieJSONObject.getString("starttime").toString();
                // The time string must hold a date and a time separated by one space. If there is
                // no space, bStart[1] throws, and the catch below skips that entry.
                String bStart[] = startTimeStr.split("\\ ");
                file.setM_strStartDate(bStart[0]);
                file.setM_strStartTime(bStart[1]);
                //endtime
                String stopTimeStr = hardPlayFlieJSONObject.getString("endtime").toString();
                String bStop[] = stopTimeStr.split("\\ ");
                file.setM_strStopDate(bStop[0]);
                file.setM_strStopTime(bStop[1]);

                fileList.add(file);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The comparator compares right against left, which reverses the order so that the latest
        // start time comes first. Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss text and throws on
        // anything else, and MessageNotify catches that.
        Collections.sort(fileList, new Comparator<HardPlayFile>() {

            @Override
            public int compare(HardPlayFile lhs, HardPlayFile rhs) {
                String g1 = lhs.m_strStartDate + " " + lhs.m_strStartTime;
                String g2 = rhs.m_strStartDate + " " + rhs.m_strStartTime;
                Timestamp d1 = Timestamp.valueOf(g1);
                Timestamp d2 = Timestamp.valueOf(g2);
                return d2.compareTo(d1);
            }

        });


        return fileList;
    }

    private int onPreSetting(int cmd, int param, int index) {
        // Handles preset commands 100, 115 and 116 unchanged, and sends any other command as 100
        // with speed 2. param is passed as the speed and index as the command parameter.
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        int send;
        switch (cmd) {
            case 100:
                send = 100;
                break;
            case 115:
                send = 115;
                break;
            case 116:
                send = 116;
                break;
            default:
                send = 100;
                param = 2;
                break;
        }

        int actionStatus = PTZControl(send, param, index);
        // After a command 100 is sent, the higher-level-user flag is cleared whatever the send
        // returned.
        if (send == 100) {
            isHaveHigherLevelUser = false;
        }
        return actionStatus;
    }

    /**
     * Narrows a PTZ or zoom command before sending it. Commands 100 to 108 keep the caller's value
     * as speed, commands 111 to 114 are forced to speed 2, and anything else becomes command 100
     * at speed 2. The command parameter is always 0.
     */
    private int onPTZControl(int cmd, int param) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        int send;
        int speed = param;
        switch (cmd) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                send = cmd;
                break;
            case 111:
            case 112:
            case 113:
            case 114:
                send = cmd;
                speed = 2;
                break;
            default:
                send = 100;
                speed = 2;
                break;
        }
        int actionStatus = PTZControl(send, speed, 0);
        if (send == 100) {
            isHaveHigherLevelUser = false;
        }
        return actionStatus;
    }

    /**
     * Builds and sends one PTZ command on playFd. It returns 0 on success, TD_DEFAULT_ERROR on SDK
     * failure, or TD_DEVICE_PTZ_LOWER while a higher-level user holds control.
     */
    private int PTZControl(int cmd, int speed, int param) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        Client_PTZ_Command command = new Client_PTZ_Command();
        command.cmd = cmd;
        // On a DDNS connection the speed scale is remapped: 5 becomes 3 and 7 becomes 4, and every
        // other value passes through unchanged.
        if (iConnType == 0) {//DDNS 连接时转换速度值
            if (speed == 5) {
                speed = 3;
            } else if (speed == 7) {
                speed = 4;
            }
        }
        command.speed = speed;
        command.param = param;

        if (isHaveHigherLevelUser) {
            L.e("isHaveHigherLevelUser");
            return TDConstants.TDMessageCode.TD_DEVICE_PTZ_LOWER.getValue();
        }

        int actionStatus = -1;
        // Command 100 is sent three times in a row, and only the status of the third send decides
        // the result.
        if (cmd == 100) {//命令 100 连续发送三次
            for (int i = 0; i < 3; i++) {
                actionStatus = BusinessController.getInstance().sdkPTZControlEx2(playFd, command, 0);
                L.e("QQQ   command.speed=" + command.speed + "command.cmd=" + command.cmd + "  command.param=" + command.param + "  level=" + 0);
            }
        } else {
            actionStatus = BusinessController.getInstance().sdkPTZControlEx2(playFd, command, 0);
            L.e("QQQ   command.speed=" + command.speed + "command.cmd=" + command.cmd + "  command.param=" + command.param + "  level=" + 0);
        }

        if (actionStatus != 0) {
            L.e("sdkPTZControl return -1");
            return TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue();
        } else {
            return actionStatus;
        }

    }

    /**
     * @param sessionType TDTalkToNVR 或 TDTalkToChannel
     */
    private void startTalkWithType(int sessionType, TDDeviceBaseInfo baseInfo, TDSDKListener.TDOpenTalkCallback talkCallBack) {
        int actionStatus = 0;
        if (getTalkFd() != -1) {
            stopVoiceTalk();
            talkFd = -1;
        }

        TDCurrentTalkType = sessionType;
        int channel;
        TDChannelAuth channelAuth = null;

        if (sessionType == TDTalkToChannel) {
            channel = channelNo;
            if (baseInfo.getChannelAuthList() != null) {
                List<TDChannelAuth> authList = baseInfo.getChannelAuthList();
                // The loop does not break, so if several entries share the channel number, the
                // last one wins.
                for (TDChannelAuth auth : authList) {
                    if (auth.getiNum() == channel) {
                        channelAuth = auth;
                    }
                }
            }
        } else {
            channel = 0;
        }

        this.openTalkCallback = talkCallBack;

        TalkInfo talkInfo = new TalkInfo();
        talkInfo.factory_index = 1;
        talkInfo.m_blCapture = 1;
        talkInfo.m_blPlay = 1;

        if (baseInfo.getDeviceAuth().isOneHoleEnable()) {
            talkInfo.one_hole_enable = 1;
        } else {
            talkInfo.one_hole_enable = 0;
        }

        if (sessionType == TDTalkToChannel) {
            if (channelAuth != null) {
                channel = channelAuth.getiNum();
                // A zero value in the channel or device audio settings falls back to a default: 16
                // bits per sample, 1 channel and 8000 samples per second.
                talkInfo.bit_per_sample = channelAuth.getBit_per_sample() == 0 ?
                        16 : channelAuth.getBit_per_sample();
                talkInfo.channels = channelAuth.getChannelAudioSample() == 0 ?
                        1 : channelAuth.getChannelAudioSample();
                talkInfo.samples_per_sec = channelAuth.getSamples_per_sec() == 0 ? 8000
                        : channelAuth.getSamples_per_sec();
            } else {
                talkInfo.bit_per_sample = baseInfo.getBit_per_sample() == 0 ? 16 : baseInfo.getBit_per_sample();
                talkInfo.channels = baseInfo.getChannelAudioSample() == 0 ? 1 : baseInfo.getChannelAudioSample();
                talkInfo.samples_per_sec = baseInfo.getSamples_per_sec() == 0 ? 8000 : baseInfo.getSamples_per_sec();
            }
        } else {
            talkInfo.bit_per_sample = baseInfo.getBit_per_sample() == 0 ? 16 : baseInfo.getBit_per_sample();
            talkInfo.channels = baseInfo.getChannelAudioSample() == 0 ? 1 : baseInfo.getChannelAudioSample();
            talkInfo.samples_per_sec = baseInfo.getSamples_per_sec() == 0 ? 8000 : baseInfo.getSamples_per_sec();
        }


        // Channel talk sends the one-based channel minus one, so channel 3 becomes 2. Stream talk
        // uses channel 0, which is sent as -1.
        final int finalChannel = channel - 1;//SDK的通道从0开始

        int sendControl = BusinessController.getInstance().sdkStartTalkByType(
                logonFd,
                finalChannel,
                talkInfo,
                0,
                null);

        if (sendControl == -1) {
            actionStatus = TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue();
        }

        // The fd is stored even when it is -1, which also marks that no talk is open.
        talkFd = sendControl;

        if (actionStatus != 0) {
            talkCallBack.onError(actionStatus);
        }
    }

    /**
     * Finds the auth entry whose number equals this player's channel, or returns null if none
     * matches. Both the device info and its channel auth list must be non-null, because neither is
     * checked.
     */
    private TDChannelAuth getTDChannelAuth() {
        TDDeviceBaseInfo baseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        List<TDChannelAuth> channelAuthList = baseInfo.getChannelAuthList();
        for (TDChannelAuth channelAuth : channelAuthList) {
            if (channelAuth.getiNum() == channelNo) {
                return channelAuth;
            }
        }
        return null;
    }

    @Override
    public void setConnectProgressListener(TDSDKListener.TDConnectProgressCallBack progressCallBack) {
        tdConnectProgressCallBack = progressCallBack;
    }

    @Override
    public void setShowConnectProgress(boolean isShow) {
        // Takes effect at the next startPlayback. A timer that is already running is stopped by
        // stopPlayback only while this flag is true.
        isShowConnectProgress = isShow;
    }

    @Override
    public void setHandler(Handler handler) {
        playerHandler = handler;
    }

    @Override
    public boolean isSmartOpenSound() {
        boolean isSmartOpenSound = false;
        if (TDCurrentTalkType == TDTalkToNVR) {//流对讲
            isSmartOpenSound = true;
        } else {
            isSmartOpenSound = false;
        }
        return isSmartOpenSound;
    }

    @Override
    public void getPlayBackSesson(String deviceId, int port, TDSDKListener.TDGetPlayBackSessonIdCallBack callBack) {

    }

    @Override
    public boolean isRealStartPlayBack() {
        return false;
    }
}
