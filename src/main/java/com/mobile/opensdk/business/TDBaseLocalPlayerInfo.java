package com.mobile.opensdk.business;

import android.os.Handler;
import android.view.SurfaceView;

/**
 * Contract for one player of a recorded file on the phone: open and play it, pause, step, seek,
 * change speed, sound, capture, and the voice-clip player. Events for the file arrive through
 * sendMainMessage with the play handle that TDPlayerManage matches against getPlayFd.
 */
public abstract class TDBaseLocalPlayerInfo {
    public abstract int capturePicture(String filePath);

    public abstract int closeSound();

    public abstract int destroy();

    public abstract int getDecodeType();

    public abstract int getLocalPlayPos();

    public abstract int getLocalPlayTime();

    public abstract long getPlayFd();

    public abstract long getPlayStatus();

    public abstract String getPlayerId();

    public abstract SurfaceView getSurface();

    public abstract long openSound();

    public abstract int pauseLocalPlay();

    public abstract int playLocalStep();

    public abstract int resumeLocalPlay();

    public abstract boolean sdkLocalPlayVideoDecryptWithPwd(String pwd);

    public abstract int sdkPlayFast(int speed);

    public abstract int sdkPlayFastbackward();

    public abstract int sdkPlayGetPlayTime();

    public abstract float sdkPlayGetPos();

    public abstract int sdkPlayPause();

    public abstract int sdkPlaySetPos(float fPos);

    public abstract void sendMainMessage(int msg, String info, int value);

    public abstract void setHandler(Handler handler);

    public abstract int setLocalPlayPos(int pos);

    public abstract void setPlayFd(int fd);

    public abstract long startAudioAMRPlay(String custom);

    public abstract long startAudioRecordingPlay(int decodeType, String custom);

    public abstract int startLocalPlay(String recordFilePath, boolean isShowVideo);

    public abstract long stopAudioRecordingPlay(long playFd);

    public abstract int stopLocalPlay();
}
