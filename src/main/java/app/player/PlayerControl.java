package app.player;

import com.videogo.openapi.EZGlobalSDK;

import org.MediaPlayer.PlayM4.Player;

import app.callbacks.PlaybackCallback;
import app.callbacks.PreviewCallback;
import app.callbacks.PreviewCallback2;
import app.model.CalendarTime;
import sdk.DeviceType2;
import app.model.PlaybackRequest;

/**
 * Control surface for one player: live preview, recorded playback, recording, two-way talk, audio
 * and snapshots, plus state queries such as isPlaying and getPort.
 */
public interface PlayerControl {
    void capture();
    void init(EZGlobalSDK sdk, String SerialNo);
    void pausePlayback();
    void setDeviceSerial(String deviceType);
    void startRecording();
    void setMuted(boolean z);
    void setPlaybackCallback(PlaybackCallback callback);
    void setCallback(PreviewCallback2 listener);
    void setRecordTime(CalendarTime stopTime);
    void startPlayback(PlaybackRequest request, PlaybackOptions options);
    void setPlayer(Player player);
    boolean isRecording();
    void release();
    void stopRecording();
    void setStatusListener(PreviewCallback listener);
    void stopPreview();
    SpeedResult getLastSpeed();
    void startPreview();
    void refresh();
    void resume();
    void stopPlay();
    DeviceType2 getPlaybackInfo();
    SpeedResult getSpeedResult();
    void setSnapPath(String snapPath);
    void setTimeRange(CalendarTime timeRange);
    void setQuality(int quality);
    void seekTo(long time);
    java.lang.String getDeviceSerial();
    boolean isLive();
    /**
     * These take a boxed Boolean, so null can be passed.
     */
    void setAudioEnabled(Boolean expanded);
    void setTalkEnabled(Boolean expanded);
    boolean isPlaying();
    int getPort();
    boolean isTalking();
    boolean isSelected();
    void stopTalk();
}
