/*
 * Shows one device channel on a SurfaceView by pairing the INetSDK network client with the
 * IPlaySDK decoder, and covers live view, playback over a time range, two-way talk, snapshots, PTZ
 * moves and playback speed steps. The fields tie the calls together: loginId and channel pick the
 * device and channel, playPort is the decoder port bound to this surface, playHandle holds the
 * network stream, and playing, soundEnabled, talking and recording track what is running. For
 * playback, setTimeRange and setRecordTime fill startTime and endTime before refresh opens the
 * stream. Results go back through listener fields that are cast to PreViewActivity or
 * PlaybackActivity, and the surface callbacks take and release the decoder port.
 */
package tw.norvatia.mcms.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import app.callbacks.PlaybackCallback;
import app.callbacks.PreviewCallback;
import app.callbacks.PreviewCallback2;

import logging.AppLog;

import app.logging.UtilityHub;

import app.model.CalendarTime;
import model.PlaybackRequest;
import sdk.DeviceType2;

import app.player.DhAudioRecordCallback;
import app.player.DhStreamCallback;
import app.player.PlayerControl;
import app.player.PlaybackOptions;
import app.player.SpeedResult;

import device.MainThreadHolder;
import device.TouchZoomController;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_SPEAK_PARAM;
import com.company.NetSDK.NET_TALK_TRANSFER_PARAM;
import com.company.NetSDK.NET_TIME;
import com.company.NetSDK.SDKDEV_TALKFORMAT_LIST;
import com.company.NetSDK.SNAP_PARAMS;
import com.company.PlaySDK.IPlaySDK;
import com.videogo.openapi.EZGlobalSDK;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.MediaPlayer.PlayM4.Player;

import player.ViewTask;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.activity.PreViewActivity;

public class DH_VideoView extends SurfaceView implements SurfaceHolder.Callback, PlayerControl {
    /**
     * speedIndex indexes this table, so index 3 is normal speed (1f), 0 is the slowest and 5 is
     * the fastest.
     */
    public static final float[] PLAY_SPEEDS = new float[]{0.125f, 0.25f, 0.5f, 1f, 2f, 4f};
    /**
     * -1 means no login: startPreview resets it to -1 after logging out, and seekTo stores a new
     * value here.
     */
    public long loginId = -1L;
    public String deviceName = "";
    public int channel = -1;
    public AbstractPreView preView = null;
    public NET_TIME startTime, endTime;
    public PreviewCallback playListener;
    public PreviewCallback2 callback;
    public boolean selected = false;
    public boolean mainStream = false;
    public MainThreadHolder renderMode = null;
    /**
     * 0 means no network stream is open; stopPlay returns early on 0, and startRecording and
     * stopPlay set it back to 0.
     */
    public long playHandle = 0L;
    /**
     * Set to -1 in surfaceDestroyed after the port is released; surfaceCreated takes a fresh port
     * only when this is negative.
     */
    public int playPort = 0;
    public PlaybackCallback playbackCallback;
    public boolean talking = false;
    /**
     * Starts at 3 (1f in PLAY_SPEEDS); getSpeedResult and getLastSpeed move it by one, and
     * startRecording resets it to 3.
     */
    public int speedIndex = 3;
    /**
     * True gives live behaviour: stopPlay on surface loss, device-side snapshots and touch
     * handling. False gives playback behaviour: startRecording on surface loss and decoder-side
     * snapshots.
     */
    public boolean live;
    public File mediaDir;
    public boolean recording = false, talkStarted = false;
    public long talkHandle = 0L;
    public TouchZoomController touchListener = null;
    /**
     * stopPreview writes entry 0 of this list and later reads the same entry for the local audio
     * record settings.
     */
    public final SDKDEV_TALKFORMAT_LIST talkFormat = new SDKDEV_TALKFORMAT_LIST();
    public boolean playing = false;
    public boolean soundEnabled = false;

    public DH_VideoView(Context context, boolean live) {
        super(context);
        this.live = live;
        init(context);
    }

    public DH_VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DH_VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context must be an AbstractPreView or the cast below throws ClassCastException. The
     * player port is taken here, given back in surfaceDestroyed and taken again in surfaceCreated.
     */
    public final void init(Context context) {
        new RecordIcon(context);
        preView = (AbstractPreView) context;
        mediaDir = context.getExternalFilesDir("media");
        playPort = IPlaySDK.PLAYGetFreePort();
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public final DeviceType2 getPlaybackInfo() {
        return DeviceType2.DH;
    }

    @Override
    public final void setTimeRange(CalendarTime from) {
        // Created once and then reused, so each later call overwrites the fields of the same
        // NET_TIME object.
        if (null == startTime) {
            startTime = new NET_TIME();
        }
        startTime.dwYear = from.year;
        startTime.dwMonth = from.month;
        startTime.dwDay = from.day;
        startTime.dwHour = from.hour;
        startTime.dwMinute = from.minute;
        startTime.dwSecond = from.second;
    }

    @Override
    public final void resume() {
        // Turns the shared sound off only while it is on and playing; IPlaySDK returns 0 on
        // failure, and then soundEnabled stays true so a later call can try again.
        if (soundEnabled && playing) {
            if (IPlaySDK.PLAYStopSoundShare(playPort) == 0) {
                AppLog.warn("DH_VideoView", "disablePlaySound fail. code:" + IPlaySDK.PLAYGetLastError(playPort));
                return;
            }
            soundEnabled = false;
        } // if currently sound enabled
    }

    @Override
    public final void setRecordTime(CalendarTime end) {
        if (null == endTime) {
            endTime = new NET_TIME();
        }
        endTime.dwYear = end.year;
        endTime.dwMonth = end.month;
        endTime.dwDay = end.day;
        endTime.dwHour = end.hour;
        endTime.dwMinute = end.minute;
        endTime.dwSecond = end.second;
    }

    @Override
    public final void refresh() {
        // Stops any running playback and resets the speed first, so a repeated refresh begins from
        // a stopped decoder and a cleared playHandle.
        startRecording();
        // Both device mode calls must succeed; each failure reports code 3 to the playback
        // callback and returns before the decoder port is touched.
        if (!INetSDK.SetDeviceMode(loginId, 6, 0)) {
            AppLog.error("DH_VideoView", "set stream type fail. error code:" + INetSDK.GetLastError());
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "set stream type fail.");
            }
            return;
        }
        if (!INetSDK.SetDeviceMode(loginId, 8, 0)) {
            AppLog.error("DH_VideoView", "set record type fail. error code:" + INetSDK.GetLastError());
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "set record type fail.");
            }
            return;
        }
        // Opens the decoder in stream mode with a 2 * 1024 * 1024 = 2097152 byte buffer; a return
        // of 0 means failure.
        if (IPlaySDK.PLAYOpenStream(this.playPort, null, 0, 2 * 1024 * 1024) == 0) {
            AppLog.error("DH_VideoView", "play stream fail. error code:" + IPlaySDK.PLAYGetLastError(playPort));
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "play stream fail.");
            }
            return;
        }
        IPlaySDK.PLAYSetStreamOpenMode(this.playPort, 1);
        // If play fails, the stream opened above is closed so the port is not left open.
        if (IPlaySDK.PLAYPlay(playPort, this) == 0) {
            IPlaySDK.PLAYCloseStream(playPort);
            AppLog.error("DH_VideoView", "play fail. error code:" + IPlaySDK.PLAYGetLastError(playPort));
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "play fail.");
            }
            return;
        }
        // sound
        if (IPlaySDK.PLAYPlaySoundShare(playPort) == 0) {
            // Unwinds in reverse order of setup: stop playing, then close the stream.
            IPlaySDK.PLAYStop(playPort);
            IPlaySDK.PLAYCloseStream(playPort);
            AppLog.error("DH_VideoView", "play sound fail. error code:" + IPlaySDK.PLAYGetLastError(playPort));
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "play sound fail.");
            }
            return;
        } else {
            soundEnabled = true;
        }
        DhStreamCallback straemCb = new DhStreamCallback(this);
        // Needs startTime and endTime filled by setTimeRange and setRecordTime; two separate
        // DhStreamCallback objects receive the data.
        playHandle = INetSDK.PlayBackByTimeEx(loginId, channel, startTime, endTime, straemCb, new DhStreamCallback(this));
        // A 0 handle means the network playback did not start; the decoder is stopped, the stream
        // closed and the shared sound stopped before reporting code 3.
        if (playHandle == 0L) {
            AppLog.error("DH_VideoView", "play fail. error message:" + INetSDK.GetLastError());
            IPlaySDK.PLAYStop(playPort);
            IPlaySDK.PLAYCloseStream(playPort);
            IPlaySDK.PLAYStopSoundShare(playPort);
            if (playbackCallback != null) {
                ((PlaybackActivity) playbackCallback).onPlaybackResult(3, "play fail. code:" + INetSDK.GetLastError());
            }
            return;
        }
        // playing is set only once a valid network handle exists; the played time and two buffers
        // are then reset so the new range starts at zero.
        playing = true;
        IPlaySDK.PLAYSetPlayedTimeEx(playPort, 0);
        IPlaySDK.PLAYResetBuffer(playPort, 1);
        IPlaySDK.PLAYResetBuffer(playPort, 3);
        // Result code 1 with "OK" is the only success report from this method; every failure above
        // uses code 3.
        if (playbackCallback != null) {
            ((PlaybackActivity) playbackCallback).onPlaybackResult(1, "OK");
        }
    }

    @Override
    public final void setAudioEnabled(Boolean enabled) {
        UtilityHub.log("DH_VideoView", "play -> loginID:" + loginId + " channel number:" + channel + " is main stream:" + mainStream);
        // The flag chooses the stream: true passes 2 to RealPlayEx and false passes 3. The network
        // stream is opened before the decoder here, the reverse of refresh.
        mainStream = enabled;
        playHandle = INetSDK.RealPlayEx(loginId, channel, mainStream ? 2 : 3);
        UtilityHub.log("DH_VideoView", "play -> playerHandler:" + playHandle);
        if (playHandle == 0L) {
            AppLog.error("DH_VideoView", "play -> play fail, playerHandler == 0. error code:" + INetSDK.GetLastError());
            if (playListener != null) {
                ((PreViewActivity) playListener).onPlayResult(false, this);
            }
            return;
        } // if
        // On failure the network stream opened above is stopped so the handle is not left running.
        if (IPlaySDK.PLAYOpenStream(playPort, null, 0, 2 * 1024 * 1024) == 0) {
            AppLog.error("DH_VideoView", "play -> play fail. open stream fail");
            INetSDK.StopRealPlayEx(playHandle);
            if (null != playListener) ((PreViewActivity) playListener).onPlayResult(false, this);
            return;
        } // if

        // On failure both the decoder stream and the network stream are undone before reporting
        // false.
        if (IPlaySDK.PLAYPlay(playPort, this) == 0) {
            AppLog.error("DH_VideoView", "play -> play fail. error code:" + INetSDK.GetLastError());
            IPlaySDK.PLAYCloseStream(playPort);
            INetSDK.StopRealPlayEx(playHandle);
            if (null != playListener) ((PreViewActivity) playListener).onPlayResult(false, this);
            return;
        } // if

        if (playHandle != 0L)
            INetSDK.SetRealDataCallBackEx(playHandle, new DhStreamCallback(this), 1);
        playing = true;
        if (null != playListener) ((PreViewActivity) playListener).onPlayResult(true, this);
    }

    @Override
    public final void setTalkEnabled(Boolean enabled) {
        // Only a true value starts the UI work; false just clears the flag and does not reset the
        // parent background.
        selected = enabled;
        if (enabled) {
            boolean p = mainStream;
            // Copies mainStream into a local so the posted ViewTask gets the value as of this
            // call.
            preView.runOnUiThread(new ViewTask(this, p));
            // Highlight the parent view
            ViewParent parent = getParent();
            if (parent instanceof View) {
                ((View) parent).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        } // if
    }

    @Override
    public final void setPlayer(Player id) {

    }

    @Override
    public final void init(EZGlobalSDK sdk, String deviceSerial) {

    }

    @Override
    public final void startPreview() {
        AppLog.info("DH_VideoView", "try logout device.");
        // Only logs out and forgets the login; it does not stop any playback or talk running on
        // this view.
        INetSDK.Logout(loginId);
        loginId = -1L;
    }

    @Override
    public final void stopPreview() {
        // Writes encode type 2, 8000 Hz and 16 bit into entry 0; the same sample rate and bit
        // depth are passed to PLAYOpenAudioRecord below so both sides use one format.
        talkFormat.type[0].encodeType = 2;
        talkFormat.type[0].dwSampleRate = 8000;
        talkFormat.type[0].nAudioBit = 16;
        // Four device mode calls run in order; any failure shows init_talk_failed, clears talking,
        // reports failure to callback and returns before talk starts.
        if (!INetSDK.SetDeviceMode(loginId, 2, talkFormat.type[0])) {
            preView.showTitleResource(R.string.init_talk_failed);
            talking = false;
            ((PreViewActivity) callback).onActionResult("enableTalk Failed", true, false);
            AppLog.error("DH_VideoView", "enableTalk Failed");
            return;
        }
        if (!INetSDK.SetDeviceMode(loginId, 1, null)) {
            preView.showTitleResource(R.string.init_talk_failed);
            talking = false;
            ((PreViewActivity) callback).onActionResult("enableTalk Failed", true, false);
            AppLog.error("DH_VideoView", "enableTalk Failed");
            return;
        }
        NET_TALK_TRANSFER_PARAM transferParam = new NET_TALK_TRANSFER_PARAM();
        if (!INetSDK.SetDeviceMode(loginId, 11, transferParam)) {
            preView.showTitleResource(R.string.init_talk_failed);
            talking = false;
            ((PreViewActivity) callback).onActionResult("enableTalk Failed", true, false);
            AppLog.error("DH_VideoView", "enableTalk Failed");
            return;
        }
        NET_SPEAK_PARAM speakerParam = new NET_SPEAK_PARAM();
        speakerParam.nSpeakerChannel = 0;
        speakerParam.nMode = 0;

        // On success the speaker settings are only logged (at error level) and the code goes on to
        // start talk.
        if (INetSDK.SetDeviceMode(loginId, 7, speakerParam)) {
            AppLog.error("DH_VideoView", "preTalk: Speak Params [channel: " + speakerParam.nSpeakerChannel + ",mode: " + speakerParam.nMode + "] ");
        } else {
            preView.showTitleResource(R.string.init_talk_failed);
            talking = false;
            ((PreViewActivity) callback).onActionResult("enableTalk Failed", true, false);
            AppLog.error("DH_VideoView", "enableTalk Failed");
            return;
        }
        // Start Talk
        androidx.appcompat.widget.h cb = new androidx.appcompat.widget.h(11, this);
        // A non-zero talkHandle means the device accepted talk; the local side then uses the fixed
        // decoder port 99, not playPort, with a 1 * 1024 * 1024 byte buffer.
        talkHandle = INetSDK.StartTalkEx(loginId, cb);
        if (talkHandle != 0L) {
            talking = true;
            if (IPlaySDK.PLAYOpenStream(99, null, 0, 1024 * 1024) != 0) {
                if (IPlaySDK.PLAYPlay(99, this) != 0) {
                    IPlaySDK.PLAYPlaySoundShare(99);
                    //录音
                    DhAudioRecordCallback audioDataCallBack = new DhAudioRecordCallback(this);
                    // Captures audio with the bit depth and sample rate from talkFormat and a
                    // frame length of 1024; IPlaySDK returns 0 on failure, and then port 99 is
                    // closed in reverse order.
                    if (IPlaySDK.PLAYOpenAudioRecord(audioDataCallBack, talkFormat.type[0].nAudioBit,
                            talkFormat.type[0].dwSampleRate, 1024, 0L) == 0) {
                        IPlaySDK.PLAYStopSoundShare(99);
                        IPlaySDK.PLAYStop(99);
                        IPlaySDK.PLAYCloseStream(99);
                    } else {
                        String msg = "nAudioBit = " + talkFormat.type[0].nAudioBit + "\ndwSampleRate = " +
                                talkFormat.type[0].dwSampleRate + "\nnFrameLength = 1024";
                        UtilityHub.log("DH_VideoView", msg);
                        // This branch is the only path that sets recording and talkStarted and
                        // reports success, and it returns so the StopTalkEx below is skipped.
                        recording = true;
                        talkStarted = true;
                        if (callback != null) {
                            ((PreViewActivity) callback).onActionResult("ok", true, true);
                        } // if
                        return;
                    } // if/else
                } else {
                    IPlaySDK.PLAYCloseStream(99);
                }
            }
            // Reached when any local audio step after a successful StartTalkEx fails; talk on the
            // device is stopped and failure reported.
            INetSDK.StopTalkEx(talkHandle);
            if (callback != null) {
                ((PreViewActivity) callback).onActionResult("start talk fail.", true, false);
            } // if
        } else {
            if (callback != null) {
                ((PreViewActivity) callback).onActionResult("talk fail.", true, false);
            } // if
        }
    }

    @Override
    public final void release() {
        // The audio record is closed only when recording is set, and the ports 100 and 99 are torn
        // down only if the close returns non-zero.
        if (recording && IPlaySDK.PLAYCloseAudioRecord() != 0) {
            recording = false;
            IPlaySDK.PLAYStop(100);
            IPlaySDK.PLAYStop(99);
            IPlaySDK.PLAYStopSoundShare(100);
            IPlaySDK.PLAYStopSoundShare(99);
            IPlaySDK.PLAYCloseStream(100);
            IPlaySDK.PLAYCloseStream(99);
        } // if
        if (talkStarted) {
            talkStarted = false;
        } // if
        // talkHandle is cleared only when StopTalkEx reports success; on failure it keeps its
        // value and talking stays as it was.
        if (talkHandle != 0L && INetSDK.StopTalkEx(talkHandle)) {
            talking = false;
            talkHandle = 0L;
        } // if
        // Reports "ok" to callback whether or not the steps above succeeded.
        if (callback != null) {
            ((PreViewActivity) callback).onActionResult("ok", false, true);
        } // if
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public final boolean isTalking() {
        // Returns the main-stream flag set by setAudioEnabled.
        return mainStream;
    }

    @Override
    public final boolean isRecording() {
        // Returns the shared sound flag, which resume, stopTalk, refresh and stopPlay change.
        return soundEnabled;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final boolean isLive() {
        // Returns the talk flag set by stopPreview and cleared by release and the talk failure
        // paths.
        return talking;
    }

    @Override
    public final String getDeviceSerial() {
        return deviceName;
    }

    @Override
    public final void setDeviceSerial(String deviceSerial) {

    }

    @Override
    public final int getPort() {
        // Returns the channel number stored by setQuality.
        return channel;
    }

    @Override
    public final void seekTo(long seek) {
        // Stores the argument as the login handle used by every INetSDK call on this view.
        loginId = seek;
    }

    @Override
    public final void pausePlayback() {

    }

    @Override
    public final void stopPlay() {
        // Makes repeated calls harmless: a second call after a stop finds 0 and only logs.
        if (playHandle == 0L) {
            AppLog.warn("DH_VideoView", "already stopped.");
            // previous play has stopped.
            return;
        }
        // Exceptions from the SDK are caught so that playHandle and playing are still cleared
        // below.
        try {
            IPlaySDK.PLAYStop(playPort);
            if (soundEnabled) {
                // sound is playing
                IPlaySDK.PLAYStopSoundShare(playPort);
                soundEnabled = false;
            } // if
            IPlaySDK.PLAYCloseStream(playPort);
            INetSDK.StopRealPlayEx(playHandle);
            // The decoder is refreshed only while the surface is valid, so this step is skipped
            // during surface teardown.
            if (getHolder().getSurface().isValid()) IPlaySDK.PLAYRefreshPlay(playPort);
        } catch (Exception e) {
            AppLog.warn("DH_VideoView", "stop play throws exception. msg:" + e.getMessage());
        } // try/catch

        playHandle = 0L;
        playing = false;
    }

    @Override
    public final void stopTalk() {
        // Mirror of resume: turns the shared sound on only while it is off and playing, and keeps
        // soundEnabled false on failure.
        if (!soundEnabled && playing) {
            if (IPlaySDK.PLAYPlaySoundShare(playPort) == 0) {
                AppLog.warn("DH_VideoView", "enablePlaySound fail. code:" + IPlaySDK.PLAYGetLastError(playPort));
                return;
            }
            soundEnabled = true;
        } // if
    }

    @Override
    public final void stopRecording() {
        if (!playing) {
            // play has not started, so we can not get jpeg/mp4/... for the current frame.
            return;
        }
        // Live views ask the device for a snapshot; playback views capture the current decoded
        // frame locally.
        if (live) {
            // The receive callback is registered before the snap request so a reply is not missed.
            INetSDK.SetSnapRevCallBack(new o5.h(15, this));
            SNAP_PARAMS snapParams = new SNAP_PARAMS();
            snapParams.Channel = channel;// 通道号
            snapParams.Quality = 3;// 画质
            snapParams.ImageSize = 1;// 分辨率
            snapParams.mode = 0;
            snapParams.InterSnap = 5;// 抓图间隔时间
            snapParams.CmdSerial = 100;  // 请求序列号

            if (!INetSDK.SnapPictureEx(loginId, snapParams)) {
                preView.showTitleResource(R.string.screenshot_fail);
                return;
            }
            // Success is shown once the device accepts the request, not when the image arrives.
            preView.showTitleResource(R.string.screenshot_success);
        } else {
            // playback
            File snapshotFile = new File(mediaDir, makePictureFileName());
            // Saves into mediaDir; a result greater than 0 counts as success.
            int snapSuccess = IPlaySDK.PLAYCatchPicEx(playPort, snapshotFile.getAbsolutePath(), 2);
            preView.showTitleResource(snapSuccess > 0 ? R.string.screenshot_success : R.string.screenshot_fail);
        } // if/else
    }

    public final String makePictureFileName() {
        // The name is a local time in the form yyMMdd_HHmmss, an underscore, deviceName and
        // ".jpeg"; two snapshots of one device in the same second get the same name.
        DateFormat df = new SimpleDateFormat("yyMMdd_HHmmss", Locale.TAIWAN);
        String now = df.format(new Date());
        String filename;
        filename = now + "_" + deviceName + ".jpeg";
        AppLog.info("DH_VideoView", "capture picture file name: " + filename);
        return filename;
    } // makePictureName

    @Override
    public final void startRecording() {
        try {
            // Teardown order is network playback, decoder stop, stream close, then sound; all
            // playback state is reset so refresh can start again.
            if (playing) {
                INetSDK.StopPlayBack(playHandle);
                IPlaySDK.PLAYStop(playPort);
                IPlaySDK.PLAYCloseStream(playPort);
                IPlaySDK.PLAYStopSoundShare(playPort);
                playHandle = 0L;
                playing = false;
                soundEnabled = false;
                speedIndex = 3; // normal
            } else {
                AppLog.warn("DH_VideoView", "stopPlayBack -> is not playing!");
            }
        } catch (Exception e) {
            AppLog.error("DH_VideoView", "stopPlayBack: " + e.getMessage() + "\nSDK ErrMsg: " + INetSDK.GetLastError());
        }
    }

    @Override
    public final void setStatusListener(PreviewCallback listener) {
        this.playListener = listener;
    }

    @Override
    public final void setCallback(PreviewCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void capture() {
        // Only asks the owning activity to switch to full screen.
        preView.setFullScreen();
    }

    @Override
    public final void setPlaybackCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    @Override
    public final void startPlayback(PlaybackRequest cmd, PlaybackOptions setPresetCallback) {
        int command = cmd.command;
        // PTZ commands are sent only while playing; otherwise the call logs and returns with no
        // callback.
        if (!playing) {
            AppLog.warn("DH_VideoView", "ctrlPTZ, is not playing!");
            return;
        }
        int dhCmd = 0;
        int arg1 = 0;
        // Default second argument; only preset commands overwrite it with the data value.
        byte arg2 = 8;
        // command values start at 1
        switch (command - 1) {
            case 0:
                dhCmd = 0;
                break;
            case 1:
                dhCmd = 1;
                break;
            case 2:
                dhCmd = 2;
                break;
            case 3:
                dhCmd = 3;
                break;
            case 4:
                dhCmd = 32;
                arg1 = 8;
                break;
            case 5:
                dhCmd = 34;
                arg1 = 8;
                break;
            case 6:
                dhCmd = 33;
                arg1 = 8;
                break;
            case 7:
                dhCmd = 35;
                arg1 = 8;
                break;
            case 8:
                dhCmd = 4;
                break;
            case 9:
                dhCmd = 5;
                break;
            case 10:
                dhCmd = 6;
                break;
            case 11:
                dhCmd = 7;
                break;
            case 12:
                dhCmd = 8;
                break;
            case 13:
                dhCmd = 9;
                break;
            case 14:
            case 15:
                // Command 15 gives dhCmd 11 and command 16 gives dhCmd 10; cmd.data must be an
                // Integer, and only its low byte is kept, so 300 becomes 44.
                dhCmd = command == 15 ? 11 : 10;
                if (cmd.data instanceof Integer) {
                    arg2 = ((Integer) (cmd.data)).byteValue();
                } else {
                    AppLog.warn("DH_VideoView", "DH try set/goto preset point, but the data is null or not int.");
                    return;
                } // if/else
                break;
            // Unknown command values return without calling the device or the callback.
            default:
                return;
        } // switch

        boolean ret = false;
        // A start sends the chosen arguments with a final false; a stop resends dhCmd with zero
        // arguments and a final true.
        if (cmd.start) {
            ret = INetSDK.SDKPTZControl(loginId, channel, dhCmd, (byte) arg1, arg2, (byte) 0, false);
        } else {
            ret = INetSDK.SDKPTZControl(loginId, channel, dhCmd, (byte) 0, (byte) 0, (byte) 0, true);
        } // if/else
        String errMessage = "";
        if (ret) {
            errMessage = "OK";
        } else {
            errMessage = "errorCode:" + INetSDK.GetLastError();
        }
        // The result and error text go back only when a callback is given.
        if (setPresetCallback != null) {
            ((PreViewActivity) setPresetCallback).onPtzCommandResult(cmd, ret, errMessage);
        } // if
    } // ctrlPtz

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch notifies the activity with this channel and clears the selection colour,
        // even on playback views.
        preView.onDeviceStatusChanged(channel);
        preView.clearSelectColor();
        if (live) {
            if (getParent() != null) {
                // Selecting this view highlights its parent and posts a ViewTask.
                setTalkEnabled(true);
            } // if
            // Returns false only when not playing and the action is a finger-down, so the touch is
            // not consumed; while playing, the zoom gesture detector handles the event once it is
            // initialized.
            if (playing || event.getAction() != MotionEvent.ACTION_DOWN) {
                if (playing && null != touchListener) {
                    if (touchListener.gestureInitialized) {
                        return touchListener.gestureDetector.onTouchEvent(event);
                    }
                }
                return true;
            } else {
                // not playing and only a finger-down action
                return false;
            }
        } else {
            // Playback views never consume touch events.
            return false;
        } // if/else
    } // onTouchEvent

    @Override
    public final void setSnapPath(String snap_path) {
        // Stored as deviceName, which getDeviceSerial returns and snapshot file names use.
        this.deviceName = snap_path;
    }

    @Override
    public final void setMuted(boolean mute) {
        // True installs a TouchZoomController and builds its gesture detector, which onTouchEvent
        // then uses while playing; false removes it.
        setLongClickable(mute);
        if (mute) {
            touchListener = new TouchZoomController(this);
            setOnTouchListener(touchListener);
            touchListener.initGestureDetector();
        } else {
            setOnTouchListener(null);
            touchListener = null;
        } // if/else
    } // setMuted

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Falls back to the shared MainThreadHolder instance when none was set.
        if (null == renderMode) renderMode = MainThreadHolder.instance;
        // On first creation the port from init is kept; after surfaceDestroyed set it to -1, a new
        // free port is taken.
        if (playPort < 0) playPort = IPlaySDK.PLAYGetFreePort();
        IPlaySDK.InitSurface(playPort, this);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        UtilityHub.log("DH_VideoView", "surface surfaceDestroyed!!");
        // Live views stop the real-time stream and playback views stop playback before the port is
        // released, so no stream keeps using it.
        if (live) {
            stopPlay();
        } else {
            startRecording();
        } // if/else
        IPlaySDK.PLAYReleasePort(playPort);
        playPort = -1;
    }

    @Override
    public final void setQuality(int id) {
        // Stores the argument as the channel number used by play, snapshot and PTZ calls.
        channel = id;
    }

    @Override
    public final SpeedResult getSpeedResult() {
        // Steps one speed faster. Codes: 5 when not playing, 3 at the fastest, 2 when an SDK call
        // fails, 1 on success.
        if (!playing) {
            AppLog.warn("DH_VideoView", "not playing!");
            return new SpeedResult(5, 1f, 0);
        } // if
        if (playHandle == 0L) {
            AppLog.warn("DH_VideoView", "not playing!");
            return new SpeedResult(5, 1f, 0);
        } // if
        float[] speeds = PLAY_SPEEDS;
        // Example: speedIndex 3 (1f) becomes 4, and after both the decoder and the network calls
        // succeed the result is 2f; at index 5 (4f), 6 is past the end, so code 3 returns 4f
        // unchanged.
        int newIndex = speedIndex + 1;
        if (newIndex > speeds.length - 1) {
            return new SpeedResult(3, speeds[speedIndex], 0);
        } // if

        // 播放速度对应表
        // 0.125 = "8倍慢速",0.25 = "4倍慢速",0.5 = "2倍慢速",1 = "正常速度",2 = "2倍快速",4 = "4倍快速"
        if (IPlaySDK.PLAYFast(playPort) == 0) {
            AppLog.warn("DH_VideoView", "can not play fast with play port.");
            return new SpeedResult(2, speeds[speedIndex], 0);
        } // if

        if (!INetSDK.FastPlayBack(playHandle)) {
            return new SpeedResult(2, speeds[speedIndex], 0);
        } // if
        // The index moves only after both SDK calls succeed.
        speedIndex = newIndex;
        return new SpeedResult(1, speeds[speedIndex], 0);
    } // getSpeedResult

    @Override
    public final SpeedResult getLastSpeed() {
        // Steps one speed slower, with the same result codes as getSpeedResult.
        if (!playing) {
            AppLog.warn("DH_VideoView", "not playing!");
            return new SpeedResult(5, 1f, 0);
        } // if
        if (playHandle == 0L) {
            AppLog.warn("DH_VideoView", "not playing!");
            return new SpeedResult(5, 1f, 0);
        } // if
        float[] speeds = PLAY_SPEEDS;
        // Index 0 (0.125f) is the floor; for example, index 3 (1f) steps to 2 and returns 0.5f.
        if (speedIndex - 1 < 0) {
            return new SpeedResult(3, speeds[speedIndex], 0);
        } // if

        if (IPlaySDK.PLAYSlow(playPort) == 0) {
            AppLog.warn("DH_VideoView", "can not play slow with play port.");
            return new SpeedResult(2, speeds[speedIndex], 0);
        } // if
        if (!INetSDK.SlowPlayBack(playHandle)) {
            return new SpeedResult(2, speeds[speedIndex], 0);
        } // if
        speedIndex--;
        return new SpeedResult(1, speeds[speedIndex], 0);
    } // getLastSpeed
} // DH_VideoView
