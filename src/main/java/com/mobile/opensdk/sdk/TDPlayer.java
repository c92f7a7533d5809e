/*
 * Wraps one player entry, identified by playerId, and forwards playback, recording, talk, PTZ and
 * view calls to the TDBasePlayerInfo that TDPlayerManage returns for that id. Every method looks
 * the player info up again on each call instead of keeping a reference, so a TDPlayer acts only as
 * a handle. When no entry is found, each call falls back to a fixed value: -1 for int and long
 * results, false for boolean results (isDestroyed returns true instead), null for objects, and a
 * plain return for void methods. Some methods check Calendar arguments or callbacks for null
 * before the lookup. A few values are also recorded here: channelNum, frameLayout, surfaceView and
 * decoderType.
 */
package com.mobile.opensdk.sdk;

import android.os.Handler;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_UserData;
import com.mobile.common.po.LocationConfig;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.opensdk.business.TDBasePlayerInfo;
import com.mobile.opensdk.business.TDPlayerManage;
import com.mobile.wiget.util.L;

import java.util.Calendar;

/**
 * 播放控制类
 */
public class TDPlayer {
    /**
     * 播放id
     */
    private String playerId;
    /**
     * 通道号
     */
    private int channelNum;
    /**
     * 视频控件
     */
    private SurfaceView surfaceView;
    /**
     * fragmentlayout layout
     */
    private FrameLayout frameLayout;
    /**
     * 视频流类型
     */
    private int streamType;

    /**
     * 解码类型
     */
    private int decoderType = 0;

    /**
     * 构造函数
     *
     * @param playerId                   播放id
     * @param channelNum                 通道号
     * @param streamType                 码流id
     */
    public TDPlayer(String playerId, int channelNum, int streamType) {
        // Only stores the identifiers and does not look up or create any player info, so a
        // TDPlayer can be built whether or not its playerId is registered yet. streamType is kept
        // in a field, but getStreamType reads the value from the player info instead.
        this.playerId = playerId;
        this.channelNum = channelNum;
        this.streamType = streamType;
    }

    /**
     * Passes the path to the player info unchanged and returns its result. A -1 here means no
     * player info is registered for playerId.
     */
    public int capturePicture(String path) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.capturePicture(path);
    }

    /**
     * 关闭声音
     */
    public int closeSound() {
        // The control methods all follow the same pattern: a fresh lookup by playerId, -1 if
        // nothing is found, otherwise the player info's own return code.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.closeSound();
    }


    /**
     * 3D云台
     *
     * @param focusX 聚焦X
     * @param focusY 聚焦Y
     * @param width  宽度
     * @return 0 成功  -1 失败
     */
    public int control3D(int focusX, int focusY, int width, Client_PTZ_UserData data) {
        // The 3D request goes through the player info's four-argument controlPTZ overload, with
        // focus point, width and user data forwarded unchanged.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.controlPTZ(focusX, focusY, width, data);
    }

    /**
     * 遥控控制/云台控制
     *
     * @param ptzCmd ptz指令
     * @param param  参数
     * @return 0 成功  -1 失败
     */
    public int controlPTZ(int ptzCmd, int param) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Both branches overwrite this -1, so the returned value always comes from the player info
        // once it has been found.
        int ret = -1;
        // 指令 111~114 交由 controlZoom 处理
        if (ptzCmd == 111 || ptzCmd == 112 || ptzCmd == 113 || ptzCmd == 114) {
            // For example, ptzCmd 112 is sent to controlZoom, while 110 or 115 is sent to
            // controlPTZ. param is forwarded unchanged in both cases.
            ret = playerInfo.controlZoom(ptzCmd, param);
        } else {
            ret = playerInfo.controlPTZ(ptzCmd, param);
        }
        return ret;

    }

    /**
     * 遥控控制/云台控制
     *
     * @param ptzCmd ptz指令
     * @param param  参数
     * @return 0 成功  -1 失败
     */
    public int controlPTZWithUserData(int ptzCmd, int param, Client_PTZ_UserData data) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Routes commands the same way controlPTZ does, but calls the three-argument overloads so
        // the user data travels along. data is not checked for null here.
        int ret = -1;
        // 指令 111~114 交由 controlZoom 处理
        if (ptzCmd == 111 || ptzCmd == 112 || ptzCmd == 113 || ptzCmd == 114) {
            ret = playerInfo.controlZoom(ptzCmd, param, data);
        } else {
            ret = playerInfo.controlPTZ(ptzCmd, param, data);
        }
        return ret;

    }

    /**
     * 预置点控制
     *
     * @param ptzPreset 指令
     * @param param1    参数1
     * @param param2    参数2
     * @return 0 成功  -1 失败
     */
    public int controlPreset(int ptzPreset, int param1, int param2) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Both preset parameters are forwarded as given, with no range checks in this class.
        return playerInfo.controlPreset(ptzPreset, param1, param2);
    }


    /**
     * 数字控制
     *
     * @param zoomCmd 命令
     * @param param   参数
     * @return 0 成功  -1 失败
     */
    public int controlZoom(int zoomCmd, int param) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Unlike controlPTZ, this sends every command value to controlZoom, not only 111 to 114.
        return playerInfo.controlZoom(zoomCmd, param);
    }

    /**
     * 数字控制
     *
     * @param zoomCmd 命令
     * @param param   参数
     * @return 0 成功  -1 失败
     */
    public int controlZoomWithUserData(int zoomCmd, int param, Client_PTZ_UserData data) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // User-data variant of controlZoom, again forwarding any command value.
        return playerInfo.controlZoom(zoomCmd, param, data);
    }

    /**
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param fileType  文件类型
     * @param fileSize  文件大小
     * @param callback  文件列表信息
     */
    public void findPlaybackFileList(Calendar beginTime, Calendar endTime, int fileType,
                                     int fileSize, TDSDKListener.TDFindPlaybackFileListCallback callback) {
        // A missing time or callback ends the call silently, and so does a missing player info. In
        // both cases the callback is never invoked, so a caller waiting on it gets no answer.
        // fileType and fileSize are not validated.
        if (beginTime == null || endTime == null
                || callback == null) {
            return;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        playerInfo.findPlaybackFileList(beginTime, endTime, fileType, fileSize, callback);
    }

    public int getChannelNum() {
        // Returns the value given to the constructor; nothing in this class changes it.
        return channelNum;
    }

    /**
     * 获取当前播放的解码类型
     *
     * @return
     */
    public int getDecoderType() {
        // Reads the decoder type from the player info, not from the decoderType field written by
        // setVideoDecoderType. Returns -1 when no player info is registered.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.getDecoderType();
    }

    public FrameLayout getFrameLayout() {
        // Returns the layout recorded by initWithFatherView, even if that call returned false. It
        // is null before that method has been called.
        return frameLayout;
    }

    public boolean getOpenSoundStatus() {
        // The status getters return false when no player info exists, so to a caller "off" and "no
        // player" look the same. isDestroyed tells the two cases apart.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        return playerInfo.getOpenSoundStatus();
    }

    public boolean getPlayBackStatus() {
        // Playback status read live from the player info, with false as the no-player value.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        return playerInfo.getPlayBackStatus();
    }

    /**
     * 返回播放状态
     *
     * @return boolean
     */
    public boolean getPlayStatus() {
        // Play status read live; false both when the player is stopped and when no player info is
        // found.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        return playerInfo.getPlayStatus();
    }

    public String getPlayerId() {
        // The id given to the constructor, used as the lookup key by every delegating method.
        return playerId;
    }

    public boolean getRecordStatus() {
        // Recording status read live, with the same false fallback as the other getters.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        return playerInfo.getRecordStatus();
    }

    public int getStreamType() {
        // Reads the stream type live from the player info. The streamType passed to the
        // constructor is not used here.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.getStreamType();
    }

    public FrameLayout getSurfaceView() {
        // Returns the frameLayout field, which is the same object getFrameLayout returns.
        return frameLayout;
    }

    public boolean getTalkStatus() {
        // Talk status read live, with false when no player info is found.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        return playerInfo.getTalkStatus();
    }

    /**
     * 初始化surfacelayout
     *
     * @param frameLayout
     * @return boolean
     */
    public boolean initWithFatherView(FrameLayout frameLayout) {
        // The layout is recorded before the lookup, so it is kept even when no player info exists
        // and the method returns false.
        this.frameLayout = frameLayout;
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        this.frameLayout = frameLayout;
        // The boolean result comes from the player info's own initWithFatherView.
        return playerInfo.initWithFatherView(frameLayout);
    }

    public boolean isDestroyed() {
        // Destroyed is judged only by whether a player info exists for playerId. This object holds
        // no destroyed flag, so the result becomes true as soon as the lookup stops finding an
        // entry.
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return true;
        }
        return false;
    }

    public boolean isOpenSmartSound() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        // Delegates to the player info's isSmartOpenSound method.
        return playerInfo.isSmartOpenSound();
    }

    public boolean isRealStartPlayBack() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            // Logs through LogUtils before returning false, whereas most getters here return
            // without logging.
            LogUtils.e("TDBasePlayerInfo == null");
            return false;
        }
        return playerInfo.isRealStartPlayBack();
    }

    /**
     * 是否显示智能库
     *
     * @param rule
     */
    public void isShowPlayBackSmartLine(boolean rule) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The flag is forwarded as is. No result comes back, so a missing player info cannot be
        // told apart from success.
        playerInfo.isShowPlayBackSmartLine(rule);
    }

    /**
     * 是否显示智能库
     *
     * @param rule
     */
    public void isShowSmartLine(boolean rule) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // Same pattern as isShowPlayBackSmartLine, applied to the live-view smart lines.
        playerInfo.isShowSmartLine(rule);
    }

    public int openSound() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.openSound();
    }

    /**
     * 暂停播放回放
     */
    public int pausePlayback() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Returns the player info's result, or -1 when no entry exists.
        return playerInfo.pausePlayback();
    }

    /**
     * 快进播放回放
     */
    public int playBackFastForward(int speed) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // speed is forwarded without checks.
        return playerInfo.playBackFastForward(speed);
    }


    /**
     * 发送时间播放
     *
     * @param playTime
     * @return int
     */
    public int playBackSeek(Calendar playTime) {
        // The time is checked before the lookup, so a null time returns -1 even when player info
        // exists. The two failure cases log different messages.
        if (playTime == null) {
            LogUtils.e("seekTime == null");
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            LogUtils.e("TDBasePlayerInfo == null");
            return -1;
        }
        return playerInfo.playBackSeek(playTime);
    }

    /**
     * 回播单帧
     */
    public int playBackStep() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.playBackStep();
    }

    /**
     * 视频解密
     *
     * @param fileName
     */
    public void playBackVideoDecrypt(Calendar beginTime, Calendar endTime, String fileName) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The times and fileName are forwarded without null checks, unlike the playback start
        // methods, and nothing is returned.
        playerInfo.playBackVideoDecrypt(beginTime, endTime, fileName);
    }

    /**
     * 视频解密
     *
     * @param fileName
     */
    public void playBackVideoDecryptByFile(Calendar beginTime, Calendar endTime, long fileSize, String fileName) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        playerInfo.playBackVideoDecryptByFile(beginTime, endTime, fileSize, fileName);
    }

    /**
     * 快退播放回放
     */
    public int playBackWard(int speed) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Backward playback maps to the player info's playBackRewind, so the method names differ
        // between the two layers.
        return playerInfo.playBackRewind(speed);
    }

    /**
     * 查找文件
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param sources   设备信息
     * @param file_type 文件类型
     */
    public void ptSdkFindFileEx(Client_DVR_TIME startTime, Client_DVR_TIME endTime, String sources, int file_type, int chanID, LogonHostInfo loginHostVo, TDSDKListener.TDGetPTSDKFileCallBack callBack) {
        // Delegates to the eight-argument overload with iTimeout set to 0.
        ptSdkFindFileEx(startTime, endTime, sources, file_type, chanID, loginHostVo, callBack, 0);
    }

    public long realPlayGetRxBytesPerSec() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // -1 is also the no-player value for this long rate.
        return playerInfo.realPlayGetRxBytesPerSec();
    }

    public void refreshSufaceView() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // Forwards to the player info method of the same name, including its spelling.
        playerInfo.refreshSufaceView();
    }

    /**
     * 销毁回放
     */
    public void releasePlayback() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // A void call, so the caller gets no signal if no player info was found to release.
        playerInfo.releasePlayback();
    }

    public long remotePlayGetRxBytesPerSec(int channel) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // The channel is passed explicitly, independent of the channelNum stored in this object.
        return playerInfo.remotePlayGetRxBytesPerSec(channel);
    }

    /**
     * 恢复播放
     */
    public int resumePlayback() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.resumePlayback();
    }

    public int resumeVideoPlayback() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }

        // Kept separate from resumePlayback; each forwards to the player info method of the same
        // name.
        return playerInfo.resumeVideoPlayback();
    }

    /**
     * 坐标跟踪
     */

    public void set3DLocation(int x, LocationConfig locationConfig, TDSDKListener.TDSet3DCallBack callBack) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // If no player info exists, the callback is never called.
        playerInfo.set3DLocation(x, locationConfig, callBack);

    }

    /*
     * 平台跟踪
     */
    public int setDDNSCruise(int type, boolean isOpen) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }

        // type and isOpen are forwarded unchanged. -1 comes from this class only when no player
        // info exists.
        return playerInfo.setDDNSCruise(type, isOpen);
    }


    public void setHandler(Handler handler) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The handler is not stored in this object, so a call made before the player info is
        // registered has no effect and is not replayed later.
        playerInfo.setHandler(handler);
    }

    public void setPlayBackStatus(int playBackStatus) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The status int is forwarded without checks.
        playerInfo.setPlayBackStatus(playBackStatus);
    }

    public void setShowConnectProgress(boolean ifShowConnectProgress) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        playerInfo.setShowConnectProgress(ifShowConnectProgress);
    }

    public boolean setSurfaceView(SurfaceView surfaceView) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }
        // The field is written only after the lookup succeeds, unlike initWithFatherView, which
        // records its layout first.
        this.surfaceView = surfaceView;
        return playerInfo.setSurfaceView(surfaceView);
    }

    /**
     * 设置SurfaceViewEx
     *
     * @param key
     * @param view
     */
    public void setSurfaceViewEx(int key, SurfaceViewEx view) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }

        // The lookup only acts as a guard. The view is stored through TDOpenSDK under key, not on
        // this player's info, and playerId plays no part in that key.
        TDOpenSDK.getInstance().setSurfaceViewEx(key, view);
    }

    public void setVideoDecoderType(int decoderType) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // decoderType is recorded only when player info exists, then pushed to it.
        this.decoderType = decoderType;
        playerInfo.setVideoDecoderType(decoderType);
    }

    public void setVideoStream(int value) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The stream value is forwarded unchanged; the streamType field is not updated.
        playerInfo.setVideoStream(value);
    }

    public int setVoiceTalkStatus(boolean bStart, boolean needVideo) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Returns -1 only for a missing player info; any other value is the player info's result.
        return playerInfo.setVoiceTalkStatus(bStart, needVideo);
    }

    public void showSurfaceView(int visibility) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }
        // The visibility value is passed through as given.
        playerInfo.showSurfaceView(visibility);
    }

    public int startClientPlayback(Calendar beginTime, Calendar endTime, String fileName, String savePath, int downloadOnly) {
        // Only the two times are null-checked. fileName, savePath and downloadOnly are forwarded
        // unchecked.
        if (beginTime == null || endTime == null) {
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.startClientPlayback(beginTime, endTime, fileName, savePath, downloadOnly);
    }

    public int startHlsPlayWithFileName(Calendar beginTime, String fileName, long fileSize) {
        // HLS playback needs only a start time here; fileName and fileSize are forwarded
        // unchecked.
        if (beginTime == null) {
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }

        return playerInfo.startHlsPlayWithFileName(beginTime, fileName, fileSize);
    }

    public int startLocalRecord(String fileName) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Maps to the player info's startLocalRecordWithFile.
        return playerInfo.startLocalRecordWithFile(fileName);
    }

    /**
     * 开始回放到指定窗口
     *
     * @param beginTime
     * @param endTime
     * @param downSavePath
     * @return
     */
    public int startPlayback(Calendar beginTime, Calendar endTime, String downSavePath) {
        // Delegates to the four-argument overload with fileType 0, so downSavePath arrives there
        // as its fileName argument.
        return startPlayback(beginTime, endTime, downSavePath, 0);
    }

    public int startPlaybackByFile(Calendar beginTime, Calendar endTime, long fileSize, String fileType) {
        if (beginTime == null || endTime == null) {
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Here fileType is a String, whereas the startPlayback overloads take an int.
        return playerInfo.startPlaybackByFile(beginTime, endTime, fileSize, fileType);
    }

    public int startRealPlay() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Takes no arguments; it works from whatever view and stream settings were already pushed
        // to the player info.
        return playerInfo.startRealPlay();
    }

    /**
     * 停止录像
     *
     * @return
     */
    public int stopLocalRecord() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Returns the player info's result, or -1 when no entry exists.
        return playerInfo.stopLocalRecord();
    }

    public int stopPlayback() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Stops playback through the player info; -1 when no entry is found.
        return playerInfo.stopPlayback();
    }

    /**
     * 停止实时播放
     *
     * @return
     */
    public int stopRealPlay() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        // Stops live play through the player info; -1 when no entry is found.
        return playerInfo.stopRealPlay();
    }

    public int stopVoiceTalk() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.stopVoiceTalk();
    }

    public int stopVoiceTalkWithoutVideo() {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }

        // Counterpart of startVoiceTalkWithoutVideo; -1 only when no player info exists.
        return playerInfo.stopVoiceTalkWithoutVideo();
    }

    /**
     * 设置硬解码
     *
     * @param chanels
     * @return
     */
    public int updateHardPlay(int[] chanels) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }

        // The channel array is forwarded without null or length checks.
        return playerInfo.updateHardPlay(chanels);
    }

    /**
     * 视频解密
     *
     * @param fileName
     * @return
     */
    public boolean videoDecrypt(String fileName, TDSDKListener.TDRealPlayDecryptCallBack callBack) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return false;
        }

        // Returns false when no player info exists, and in that case callBack is never invoked.
        return playerInfo.videoDecrypt(fileName, callBack);
    }

    public SurfaceViewEx getSurfaceView(int key) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return null;
        }
        // The lookup only guards the call. The view comes from TDOpenSDK by key, so the result is
        // null either for a missing player info or whatever TDOpenSDK returns for that key.
        return TDOpenSDK.getInstance().getSurfaceView(key);
    }

    public void ptSdkFindFileEx(Client_DVR_TIME startTime, Client_DVR_TIME endTime, String sources, int file_type, int chanID, LogonHostInfo loginHostVo, TDSDKListener.TDGetPTSDKFileCallBack callBack, int iTimeout) {
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }

        // iTimeout is forwarded as given; the seven-argument overload always passes 0.
        playerInfo.ptSdkFindFileEx(startTime, endTime, sources, file_type, chanID, loginHostVo, callBack, iTimeout);

    }

    /**
     * 开始回放到指定窗口
     *
     * @param beginTime
     * @param endTime
     * @param fileName
     * @param fileType
     */
    public int startPlayback(Calendar beginTime, Calendar endTime, String fileName, int fileType) {
        // The two times are null-checked; fileName and fileType are forwarded unchanged.
        if (beginTime == null || endTime == null) {
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.startPlayback(beginTime, endTime, fileName, fileType);
    }

    /**
     * 开始对讲
     */
    public void startVoiceTalk(boolean bStart, TDSDKListener.TDOpenTalkCallback talkCallback) {
        // The callback is checked before the lookup. In either failure case the method logs
        // through L and returns, and the callback is never invoked.
        if (talkCallback == null) {
            L.e("talkCallback == null");
            return;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            L.e("TDBasePlayerInfo == null");
            return;
        }
        playerInfo.startVoiceTalk(bStart, talkCallback);


    }

    public void startVoiceTalkWithoutVideo(boolean isStart,
                                           TDSDKListener.TDOpenTalkCallback talkCallback) {
        // Same guard order as startVoiceTalk, but it calls the player info's variant without
        // video.
        if (talkCallback == null) {
            L.e("talkCallback == null");
            return;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            L.e("TDBasePlayerInfo == null");
            return;
        }
        playerInfo.startVoiceTalkWithoutVideo(isStart, talkCallback);


    }

    /**
     * 连接进度，从无到有
     *
     * @param tdConnectProgressCallBack
     */
    public void setConnectProgressListener(TDSDKListener.TDConnectProgressCallBack tdConnectProgressCallBack) {
        // The listener is checked before the lookup and is not stored here, so it has no effect if
        // the player info is missing.
        if (tdConnectProgressCallBack == null) {
            LogUtils.e("tdConnectProgressCallBack == null");
            return;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return;
        }

        playerInfo.setConnectProgressListener(tdConnectProgressCallBack);
    }

    /**
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param localDirPath  用于数据解析
     * @param localFilePath 用于保存文件的路径起始
     * @param fileType      文件类型
     */
    public int startPlayback(Calendar beginTime, Calendar endTime, String localDirPath,
                             String localFilePath, int fileType) {
        // localDirPath and localFilePath are forwarded in that order to the player info's
        // five-argument startPlayback.
        if (beginTime == null || endTime == null) {
            return -1;
        }
        TDBasePlayerInfo playerInfo = TDPlayerManage.getInstance().getPlayerInfo(playerId);
        if (playerInfo == null) {
            return -1;
        }
        return playerInfo.startPlayback(beginTime, endTime, localDirPath, localFilePath,
                fileType);
    }

}
