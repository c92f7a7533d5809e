/*
 * Implements one video tile that plays a camera through one of two back ends, chosen by isP2P: an
 * EZ cloud player built from a device serial and channel, or a Hik network SDK login whose stream
 * bytes are fed into a PlayM4 Player port. Live view runs through play2 or startEzRealPlay and
 * ends with stopPlay. Recorded playback needs setTimeRange and setRecordTime, then refresh;
 * processRealData takes the streamed packets, and startRecording tears playback down. The same
 * view also drives PTZ and presets, two-way voice, sound and snapshots, and reports results
 * through PreViewActivity and PlaybackActivity callbacks. Shared fields such as loginId, playId,
 * playPort, playing and m_bIsPlaySound tie the calls together, and the surface callbacks rebind
 * whichever player exists to the current surface.
 */
package tw.norvatia.mcms.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.d_2;
import androidx.appcompat.app.o_2;
import androidx.core.content.ContextCompat;

import codes.CommandCodes;

import com.ez.network.BaseException;
import com.ez.network.RestfulUtils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_CHANNELSTATE_V30;
import com.hikvision.netsdk.NET_DVR_CLIENTINFO;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_AUDIO;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_WORKSTATE_V30;
import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.errorlayer.ErrorLayer;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.EZPlayer;

import debug.DebugLog;

import device.ResultCallback;
import device.TouchZoomController;
import device.VoiceDataSender;
import device.VoiceTalkManager;

import app.camera.IntSequences;

import hik.ExceptionCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.callbacks.PlaybackCallback;
import app.callbacks.PreviewCallback;
import app.callbacks.PreviewCallback2;

import logging.AppLog;

import app.model.CalendarTime;
import sdk.DeviceType2;
import model.PlaybackRequest;

import org.MediaPlayer.PlayM4.Player;

import playback.PlaybackDataCallback;

import app.player.CodeResponseParser;
import app.player.OsdTimeTask;
import app.player.PlaybackOptions;
import app.player.PlayerControl;
import player.PtzParams;
import player.PtzStartParser;
import app.player.SpeedResult;
import player.ViewTask;
import player.WorkerThread;

import app.devices.RelayController;

import stream.RealPlayCallback;

import text.MessageFormat;

import app.logging.UtilityHub;
import support.VoiceComCallback;

import tasks.PtzTask;

import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.activity.PreViewActivity;

import util.StringUtil;

public class HV_SurFaceView extends SurfaceView implements SurfaceHolder.Callback, PlayerControl, ResultCallback, Handler.Callback {
    /**
     * Playback rates indexed by playSpeedIndex. Index 3 is normal speed (1.0), so each step down
     * halves the rate to a floor of 0.125 and each step up doubles it to a ceiling of 16.0.
     */
    public static final float[] PLAY_RATES = {0.125F, 0.25F, 0.5F, 1.0F, 2.0F, 4.0F, 8.0F, 16.0F};
    public PlaybackCallback playbackCallback;
    public String deviceSerial;
    public boolean voiceTalkStatus;
    public File mediaDir;
    public boolean playing;
    public EZGlobalSDK ezGlobalSdk;
    public EZPlayer ezPlayer;
    public SurfaceHolder surfaceHolder;
    /**
     * Live-play state for the EZ path: startEzRealPlay sets 1 and ignores calls while it is 1 or
     * 3, and stopPlay sets 2, which allows a restart.
     */
    public int playState;
    public RestfulUtils restfulUtils;
    public RelayController presetHandlerHolder;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public boolean selected = false;
    /**
     * Hik login handle. -1 means no login; seekTo sets it and startPreview puts it back to -1
     * after a successful logout.
     */
    public int loginId = -1;
    /**
     * Hik real-play handle from NET_DVR_RealPlay_V30. It is also the handle used for every Hik PTZ
     * call, so PTZ only works while live view is open.
     */
    public int playId = -1;
    /**
     * PlayM4 port. -1 means no port; the first type-1 packet in processRealData allocates it and
     * the stop paths free it and reset it.
     */
    public int playPort = -1;
    public Player player = null;
    public HCNetSDK netSdk = null;
    public NET_DVR_DEVICEINFO_V30 deviceInfo = null;
    public TouchZoomController gestureDetector = null;
    public AbstractPreView activity = null;
    /**
     * Channel number as the devices see it. play2 subtracts 1 to index the work-state array, so
     * channels start at 1 there.
     */
    public int channel = 0;
    /**
     * Name used as the suffix of generated file names. setSnapPath writes it and getDeviceSerial
     * returns it.
     */
    public String label = "";
    /**
     * Speed sent with Hik PTZ moves that take a speed; surfaceCreated sets it to 3.
     */
    public int ptzSpeed = 0;
    public PreviewCallback previewListener = null;
    public PreviewCallback2 talkListener = null;
    public d_2 handler = null;
    public VoiceTalkManager voiceTalkManager = null;
    /**
     * True while stream sound is on. stopTalk turns it on and resume turns it off, and isRecording
     * reports it.
     */
    public boolean m_bIsPlaySound = false;
    public RealPlayCallback realPlayCallback = null;
    /**
     * Guards snapshot capture in stopRecording: it is cleared before the capture thread starts, so
     * a second request is ignored while it is false. Nothing in this class sets it back to true.
     */
    public boolean canCapture = true;
    /**
     * Fixed per instance by the constructor used. It changes which failures processRealData
     * reports and whether it plays sound for each packet.
     */
    public final boolean isPlayback;
    /**
     * Set when play2 gives up on a channel; stopPlay posts ViewTask 0 and clears it.
     */
    public boolean playFailed;
    /**
     * True when the live stream was opened with link mode 0 (or real-play type 0); isTalking
     * returns it and setTalkEnabled re-posts it.
     */
    public boolean mainStream;
    /**
     * Hik playback handle from NET_DVR_PlayBackByTime, or -1 when no playback runs.
     */
    public int playbackId;
    public NET_DVR_TIME beginTime;
    public NET_DVR_TIME endTime;
    /**
     * Timer and task that tick OsdTimeTask once a second during playback; startRecording cancels
     * both and nulls them.
     */
    public Timer timer;
    public OsdTimeTask timerTask;
    public Player.MPSystemTime mpSystemTime;
    public GregorianCalendar gregorianCalendar;
    public boolean isP2P;
    /**
     * Index into PLAY_RATES, starting at 3 (1.0x). changePlaySpeed moves it one step only after
     * the player accepts the change, and the stop paths reset it to 3.
     */
    public int playSpeedIndex;
    public int status;

    /**
     * Builds a tile in code. playBack marks the tile as a playback view for its whole life.
     * isPlayback is final, so each constructor sets it and repeats the other defaults.
     */
    public HV_SurFaceView(Context context, boolean playBack) {
        super(context, null);
        playFailed = false;
        mainStream = false;
        playbackId = -1;
        beginTime = null;
        endTime = null;
        timer = null;
        timerTask = null;
        mpSystemTime = null;
        gregorianCalendar = null;
        isP2P = false;
        playSpeedIndex = 3;
        status = 0;
        isPlayback = playBack;
        // Runs last so the tile's fields already hold their defaults when the surface callback and
        // handler are registered.
        initView(context);
    }

    @Override
    public final SpeedResult getSpeedResult() {
        // Steps playback one rate faster; the result carries a status code and the new rate.
        return changePlaySpeed(true);
    }

    @Override
    public final SpeedResult getLastSpeed() {
        // Steps playback one rate slower through the same routine as getSpeedResult.
        return changePlaySpeed(false);
    }

    @Override
    public final void setCallback(PreviewCallback2 listener) {
        talkListener = listener;
    }

    @Override
    public final void setDeviceSerial(String value) {
        deviceSerial = value;
    }

    @Override
    public final void setAudioEnabled(Boolean playSound) {
        // Sound on asks play2 for link mode 0, sound off for Integer.MIN_VALUE. Only 0 counts as
        // the main stream in play2, so any other value takes the other stream and may fall back to
        // 0.
        boolean started = play2(playSound.booleanValue() ? 0 : Integer.MIN_VALUE);
        // On the P2P path play2 always returns true right after starting a worker thread, so the
        // playing flag and callback are updated only on the Hik path.
        if (!isP2P) {
            playing = started;
            PreviewCallback listener = previewListener;
            if (listener != null) {
                ((PreViewActivity) listener).onPlayResult(started, this);
            }
        }
    }

    @Override
    public final void release() {
        // voiceTalkStatus is cleared only when the stop succeeds, so isLive keeps reporting an
        // active talk after a failed stop.
        if (isP2P) {
            EZPlayer ezPlayer = this.ezPlayer;
            if (ezPlayer == null) {
                Log.w("norvatia HV_SurFaceView", "disableTalk EZPlaer is null");
                return;
            }
            boolean stopped = ezPlayer.stopVoiceTalk();
            if (stopped) {
                voiceTalkStatus = false;
            }
            PreviewCallback2 listener = talkListener;
            if (listener != null) {
                String message = stopped ? "OK" : "stop talk fail.";
                ((PreViewActivity) listener).onActionResult(message, false, stopped);
                return;
            }
        } else if (this.loginId >= 0) {
            VoiceTalkManager manager = voiceTalkManager;
            if (manager.talking) {
                manager.stopVoiceTalk();
                if (talkListener != null) {
                    ((PreViewActivity) talkListener).onActionResult("ok", false, true);
                }
            }
        }
    }

    @Override
    public final String getDeviceSerial() {
        // Returns the display label, not deviceSerial.
        return label;
    }

    /**
     * Sends an EZ PTZ start or stop through the REST helper and returns the device's boolean
     * answer. The serial must be non-empty and exactly 9 characters, and speed must not be
     * negative; otherwise a BaseException carrying error-layer details is thrown before anything
     * is sent. init must have run first, because restfulUtils is only created there.
     */
    public final boolean controlPtz(int command, EZConstants.EZPTZAction action, int speed, String serial) throws BaseException {
        int errorCode;
        if (TextUtils.isEmpty(serial)) {
            AppLog.warn("LocalValidate", "localValidatSerialNo->camera serial no is null");
            errorCode = 410026;
        } else if (serial.length() != 9) {
            AppLog.warn("LocalValidate", "localValidatSerialNo->deviceSerial length must 9 :  ".concat(serial));
            errorCode = 410030;
        } else {
            errorCode = 0;
        }
        AppLog.error("norvatia HV_SurFaceView", "EXE_EZ_PTZ nRet->" + errorCode + " mDeviceSerial:" + serial);
        if (errorCode != 0) {
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(2, errorCode);
            throw new BaseException("參數錯誤!", errorInfo);
        }
        if (speed < 0) {
            AppLog.warn("norvatia HV_SurFaceView", "setDeviceEnryptStatusEx, invalid parameters");
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(2, 400002);
            throw new BaseException("參數錯誤!", errorInfo);
        }
        new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
        // Converts the caller's command number into the code the REST API expects.
        int code = CommandCodes.toCode(command);
        PtzParams params = new PtzParams();
        params.command = code;
        params.serial = serial;
        params.speed = speed;
        // The START action posts to the start endpoint and any other action to the stop endpoint.
        // Each uses its own response parser.
        if (action == EZConstants.EZPTZAction.EZPTZActionSTART) {
            Object originData = restfulUtils.post(params, "/api/device/ptz/start", new PtzStartParser(params));
            // The parsed result may be a String such as "true" or a Boolean. Null or any other
            // type falls through to false.
            if (originData != null) {
                if (originData instanceof String) {
                    return Boolean.parseBoolean(String.valueOf(originData));
                }
                if (originData instanceof Boolean) {
                    return (Boolean) originData;
                }
            }
        } else {
            Object originData = restfulUtils.post(params, "/api/device/ptz/stop", new CodeResponseParser());
            if (originData != null) {
                if (originData instanceof String) {
                    return Boolean.parseBoolean(String.valueOf(originData));
                }
                if (originData instanceof Boolean) {
                    return (Boolean) originData;
                }
            }
        }
        return false;
    }

    /**
     * Starts EZ live view, creating the player lazily and binding it to the handler and the holder
     * saved by surfaceCreated. Calls while playState is 1 or 3 are ignored. realPlayType 0 marks
     * the main stream and any other value the other stream. The start result goes to playing and
     * to the preview listener.
     */
    public final void startEzRealPlay(int realPlayType) {
        Log.i("norvatia HV_SurFaceView", "StartEZRealplay:" + realPlayType);
        int state = this.playState;
        if (state != 1 && state != 3) {
            this.playState = 1;
            if (ezPlayer == null) {
                // Needs surfaceCreated to have stored surfaceHolder, and init to have set
                // ezGlobalSdk, or the player gets no surface or cannot be created.
                ezPlayer = ezGlobalSdk.createPlayer(deviceSerial, channel);
                Log.d("norvatia HV_SurFaceView", "ezPlayer3: " + channel);
                ezPlayer.setHandler(handler);
                ezPlayer.setSurfaceHold(surfaceHolder);
            }
            boolean started = ezPlayer.startRealPlay();
            if (realPlayType == 0) {
                postPlayState(true);
                mainStream = true;
            } else {
                postPlayState(false);
                mainStream = false;
            }
            playing = started;
            PreviewCallback listener = previewListener;
            if (listener != null) {
                ((PreViewActivity) listener).onPlayResult(started, this);
            }
        }
    }

    /**
     * Shared setup for all constructors. It stores the app-specific media directory, which the
     * Android API returns as null when storage is unavailable. Outside layout preview it requires
     * the context to be an AbstractPreView and registers this view for its own surface callbacks.
     */
    public final void initView(Context context) {
        mediaDir = context.getExternalFilesDir("media");
        // In the layout editor the context is not the app activity, so the cast and SDK setup are
        // skipped.
        if (isInEditMode()) {
            return;
        }
        activity = (AbstractPreView) context;
        getHolder().addCallback(this);
        getHolder().setFormat(-3);
        handler = new d_2(this);
        // The real-play callback is given this view so stream data can be routed back to it; play2
        // passes it to NET_DVR_RealPlay_V30.
        RealPlayCallback callback = new RealPlayCallback(23, false);
        callback.surfaceView = this;
        realPlayCallback = callback;
        new RecordIcon(context);
    }

    /**
     * Builds a file name from the current time in the pattern yyMMdd_HHmmss, an underscore and the
     * label, using the device's default locale.
     */
    public final String generateFileName() {
        return StringUtil.concat(new SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault()).format(new Date()), "_", label);
    }

    /**
     * Opens live view and returns whether it got as far as trying. P2P: picks the balanced level
     * for linkMode 0 and the other level otherwise, then plays on a worker thread and returns
     * true. Hik: returns false only when there is no login. Every other outcome returns true, and
     * failure shows up through playFailed, a ViewTask and a handler message instead. linkMode 0
     * means main stream.
     */
    public final boolean play2(int linkMode) {
        if (isP2P) {
            EZConstants.EZVideoLevel level = linkMode == 0 ? EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED
                    : EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
            if (ezPlayer == null) {
                ezPlayer = ezGlobalSdk.createPlayer(deviceSerial, channel);
                Log.d("norvatia HV_SurFaceView", "ezPlayer2: " + channel);
                ezPlayer.setHandler(handler);
                ezPlayer.setSurfaceHold(surfaceHolder);
            }
            new WorkerThread(new o_2(6, this, level)).start();
            return true;
        }
        int loginId = this.loginId;
        if (loginId != -1) {
            // With a login present the old port number is dropped, so the first header packet of
            // the new stream allocates a fresh port in processRealData.
            playPort = -1;
        }
        if (loginId < 0) {
            return false;
        }
        // The exception callback must be registered before real play. If registration fails, the
        // string-resource id is sent as the message code so handleMessage shows that text.
        if (!netSdk.NET_DVR_SetExceptionCallBack(new ExceptionCallback(16))) {
            AppLog.warn("norvatia HV_SurFaceView",
                    getResources().getString(tw.norvatia.ICMS.R.string.ExceptionCallBackError));
            handler.sendEmptyMessage(tw.norvatia.ICMS.R.string.ExceptionCallBackError);
            return true;
        }
        int currentLoginId = this.loginId;
        NET_DVR_WORKSTATE_V30 workState = new NET_DVR_WORKSTATE_V30();
        // Reads the device work state to check the channel's signal before opening a stream.
        // Example: channel 2 reads struChanStatic[1]. Indexes outside the array skip the check and
        // go on to play.
        netSdk.NET_DVR_GetDVRWorkState_V30(currentLoginId, workState);
        NET_DVR_CHANNELSTATE_V30[] channelStates = workState.struChanStatic;
        int channelNo = channel;
        int channelIndex = channelNo - 1;
        // a signal status of 1 means the channel has lost its video signal
        if (channelIndex < channelStates.length && channelIndex >= 0 && channelStates[channelIndex].bySignalStatic == 1) {
            playFailed = true;
            // ViewTask 3 runs on the UI thread to show this channel's failed state.
            this.activity.runOnUiThread(new ViewTask(this, 3));
            return true;
        }
        NET_DVR_CLIENTINFO clientInfo = new NET_DVR_CLIENTINFO();
        clientInfo.lChannel = channel;
        clientInfo.lLinkMode = linkMode;
        clientInfo.sMultiCastIP = null;
        String message = "play2_HV ChannelNum:" + clientInfo.lChannel + " mLoginID:" + this.loginId + " linkMode:" + linkMode;
        UtilityHub.debug("norvatia HV_SurFaceView", message);
        playId = netSdk.NET_DVR_RealPlay_V30(this.loginId, clientInfo, realPlayCallback, true);
        DebugLog.appendAndLog(new StringBuilder("play2_HV iPlayID:"), playId, "message", "norvatia HV_SurFaceView");
        // fall back to the main stream when the requested stream cannot be opened
        if (playId < 0 && linkMode != 0) {
            clientInfo.lLinkMode = 0;
            playId = netSdk.NET_DVR_RealPlay_V30(this.loginId, clientInfo, realPlayCallback, true);
            DebugLog.appendAndLog(new StringBuilder("second iPlayID:"), playId, "message", "debug");
            if (playId >= 0) {
                linkMode = 0;
            }
        }
        // After both attempts failed, the StartRealPlayError resource id is sent to the handler
        // and ViewTask 4 is posted for the UI.
        if (playId < 0) {
            if (netSdk.NET_DVR_GetLastError() == 416 && clientInfo.lLinkMode != 0) {
                handler.sendEmptyMessageDelayed(0, 100L);
            } else {
                AppLog.warn("norvatia HV_SurFaceView",
                        String.format("%s: %s", getResources().getText(tw.norvatia.ICMS.R.string.StartRealPlayError),
                        Integer.valueOf(netSdk.NET_DVR_GetLastError())));
                handler.sendEmptyMessage(tw.norvatia.ICMS.R.string.StartRealPlayError);
            }
            playFailed = true;
            this.activity.runOnUiThread(new ViewTask(this, 4));
            return true;
        }
        // A successful open reports which stream was opened through postPlayState and records it
        // in mainStream.
        if (linkMode == 0) {
            postPlayState(true);
            mainStream = true;
            return true;
        }
        postPlayState(false);
        mainStream = false;
        return true;
    }

    /**
     * Feeds one packet of the device stream into the PlayM4 player. dataType 1 opens the player,
     * and types 2, 4 and 5 carry the stream bytes that follow. Other types, empty packets and
     * packets that arrive before a port exists are dropped. Failures clear playing and, when
     * isPlayback is false and a playback callback is set, report code 3 with a message.
     */
    public final void processRealData(int dataType, int dataSize, int streamMode, byte[] data) {
        if (dataType == 1) {
            System.arraycopy(data, 0, new byte[dataSize], 0, dataSize);
        }
        boolean playback = isPlayback;
        try {
            if (dataType != 1) {
                if (dataType != 2 && dataType != 4 && dataType != 5 || dataSize <= 0 || playPort == -1) {
                    return;
                }
                // Slower playback rates allow more retries while the player buffer is full. At 10
                // ms per retry, index 0 (0.125x) waits up to 40 s, index 1 up to 20 s, index 2 up
                // to 10 s, and any other index up to 5 s.
                int speedIndex = this.playSpeedIndex;
                int maxRetries;
                if (speedIndex != 0) {
                    if (speedIndex != 1) {
                        if (speedIndex != 2) {
                            maxRetries = 500;
                        } else {
                            maxRetries = 1000;
                        }
                    } else {
                        maxRetries = 2000;
                    }
                } else {
                    maxRetries = 4000;
                }
                int retry = 0;
                while (retry < maxRetries) {
                    // inputData returns false while the player cannot take more bytes. The thread
                    // sleeps and retries the same packet, so the caller's thread blocks until the
                    // data is accepted or the retries run out.
                    if (!player.inputData(playPort, data, dataSize)) {
                        Thread.sleep(10L);
                        retry++;
                        continue;
                    }
                    // When isPlayback is false, sound is started on the port after each accepted
                    // packet.
                    if (!playback) {
                        player.playSound(playPort);
                    }
                    break;
                }
                // The count reaches maxRetries only when every attempt failed, because a success
                // breaks out earlier.
                if (retry == maxRetries) {
                    if (deviceInfo != null) {
                        Log.e("norvatia HV_SurFaceView", "inputData failed. code:" + player.getLastError(playPort));
                    }
                    if (!playback) {
                        PlaybackCallback callback = playbackCallback;
                        if (callback != null) {
                            playing = false;
                            String message = "inputData failed. code:" + player.getLastError(playPort);
                            ((PlaybackActivity) callback).onPlaybackResult(3, message);
                            return;
                        }
                        return;
                    }
                }
                return;
            } else {
                // The header opens the player once per port. Later type-1 packets are ignored
                // while a port is held.
                if (playPort >= 0) {
                    return;
                }
                if ((playPort = player.getPort()) == -1) {
                    Log.e("norvatia HV_SurFaceView", "getPort is failed!");
                    playing = false;
                    if (!playback) {
                        PlaybackCallback callback = playbackCallback;
                        if (callback != null) {
                            ((PlaybackActivity) callback).onPlaybackResult(3, "get play port fail.");
                            return;
                        }
                    }
                    return;
                }
                // A selected tile whose sound is off turns sound on as soon as the port exists;
                // stopTalk is the method that enables sound.
                if (selected && !m_bIsPlaySound) {
                    stopTalk();
                }
                if (dataSize > 0) {
                    // Setup order matters: stream mode, then the decryption key, then openStream
                    // with the header bytes, then play on this view's surface. Each step needs the
                    // one before it.
                    if (!player.setStreamOpenMode(playPort, streamMode)) {
                        Log.e("norvatia HV_SurFaceView", "setStreamOpenMode failed");
                        playing = false;
                        if (!playback) {
                            PlaybackCallback callback = playbackCallback;
                            if (callback != null) {
                                ((PlaybackActivity) callback).onPlaybackResult(3, "setStreamOpenMode failed.");
                                return;
                            }
                        }
                        return;
                    }
                    if (!player.setSecretKey(playPort, 1, "STREAM_KEY_HERE_".getBytes(), 128)) {
                        Log.e("norvatia HV_SurFaceView", "setSecretKey failed");
                        playing = false;
                        if (!playback) {
                            PlaybackCallback callback = playbackCallback;
                            if (callback != null) {
                                ((PlaybackActivity) callback).onPlaybackResult(3, "setSecretKey failed.");
                                return;
                            }
                        }
                        return;
                    }
                    // 2097152 bytes (2 MiB) is passed as the stream buffer size.
                    if (!player.openStream(playPort, data, dataSize, 2097152)) {
                        Log.e("norvatia HV_SurFaceView", "openStream failed");
                        playing = false;
                        if (!playback) {
                            PlaybackCallback callback = playbackCallback;
                            if (callback != null) {
                                ((PlaybackActivity) callback).onPlaybackResult(3, "openStream failed.");
                                return;
                            }
                        }
                        return;
                    }
                    if (!player.play(playPort, getHolder())) {
                        Log.e("norvatia HV_SurFaceView", "play failed");
                        playing = false;
                        if (!playback) {
                            PlaybackCallback callback = playbackCallback;
                            if (callback != null) {
                                String message = "play failed. code:" + player.getLastError(playPort);
                                ((PlaybackActivity) callback).onPlaybackResult(3, message);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        } catch (Exception e) {
            if (!playback) {
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    playing = false;
                    String message = "processRealData Exception!err:" + e.getMessage();
                    ((PlaybackActivity) callback).onPlaybackResult(3, message);
                }
            }
            Log.e("norvatia HV_SurFaceView", "processRealData Exception!err:" + e.getMessage());
        }
    }

    /**
     * Moves playback one step along PLAY_RATES and returns SpeedResult(code, rate, 0). Code 5: not
     * playing, rate 1.0. Code 3: already at the limit, current rate. Code 2: the player refused,
     * index unchanged. Code 1: changed. Example: index 3 made faster becomes index 4 and returns
     * code 1 with rate 2.0.
     */
    public final SpeedResult changePlaySpeed(boolean faster) {
        if (!playing) {
            AppLog.error("norvatia HV_SurFaceView", "not playing!");
            return new SpeedResult(5, 1.0F, 0);
        }
        float[] rates = HV_SurFaceView.PLAY_RATES;
        int resultCode = 1;
        // The upper limit is index 6 (8x) for P2P and 7 (16x) for Hik. Example: P2P at index 6
        // asking faster gives 7 > 6, which returns code 3 with rate 8.0.
        if (faster && playSpeedIndex + 1 > (isP2P ? 6 : 7) || !faster && playSpeedIndex - 1 < 0) {
            return new SpeedResult(3, rates[playSpeedIndex], 0);
        }
        boolean rateChanged;
        if (isP2P) {
            // The EZ player takes an absolute rate, so the target index is worked out first and
            // mapped to the matching enum. Indexes 0–2 map to the slow-motion rates and 3 maps to
            // normal.
            int newIndex = playSpeedIndex + (faster ? 1 : -1);
            EZConstants.EZPlaybackRate rate = null;
            if (newIndex >= 0 && newIndex <= 7) {
                switch (newIndex) {
                    case 0:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8_1;
                        break;
                    case 1:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1;
                        break;
                    case 2:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2_1;
                        break;
                    case 3:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
                        break;
                    case 4:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2;
                        break;
                    case 5:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4;
                        break;
                    case 6:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8;
                        break;
                    case 7:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16;
                        break;
                    case 8:
                        rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16;
                        break;
                    default:
                        break;
                }
            }
            rateChanged = ezPlayer.setPlaybackRate(rate);
        } else {
            // PlayM4 only steps relative to its current speed, so fast or slow is called once,
            // matching the one-step index change.
            rateChanged = faster ? player.fast(playPort) : player.slow(playPort);
        }
        // The index is moved only after the player accepts the change, which keeps it in step with
        // the player's real speed.
        if (rateChanged) {
            if (faster) {
                playSpeedIndex++;
            } else {
                playSpeedIndex--;
            }
        } else {
            resultCode = 2;
        }
        return new SpeedResult(resultCode, rates[playSpeedIndex], 0);
    }

    public final void postPlayState(boolean main) {
        // Tells the UI thread whether the open stream is the main one; ViewTask does the view
        // work.
        this.activity.runOnUiThread(new ViewTask(this, main));
    }

    @Override
    public final void pausePlayback() {}

    @Override
    public final void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    @Override
    public final void setTalkEnabled(Boolean isSelected) {
        // Marks the tile selected and, when selecting, re-shows its stream state and paints the
        // parent's background in the accent color. Passing false clears only the flag; the
        // highlight is cleared elsewhere through the activity.
        selected = isSelected;
        if (isSelected) {
            postPlayState(mainStream);
            ViewParent container = getParent();
            if (container instanceof View) {
                ((View) container).setBackgroundColor(ContextCompat.getColor(getContext(), tw.norvatia.ICMS.R.color.colorAccent));
            }
        }
    }

    @Override
    public final void setPlayer(Player playerView) {
        this.player = playerView;
    }

    @Override
    public final void stopTalk() {
        // Turns stream sound on; it does nothing if sound is already on. The P2P path uses
        // EZPlayer.openSound and the Hik path uses PlayM4 playSound on the current port.
        // m_bIsPlaySound keeps the call's result, so a failure leaves sound marked off.
        if (!m_bIsPlaySound) {
            if (isP2P) {
                EZPlayer ezPlayer = this.ezPlayer;
                if (ezPlayer != null) {
                    m_bIsPlaySound = ezPlayer.openSound();
                }
                if (!m_bIsPlaySound) {
                    AppLog.error("norvatia HV_SurFaceView", "enablePlaySound fail form P2P");
                    return;
                }
            } else {
                String message = "m_iPort:" + playPort;
                UtilityHub.debug("norvatia HV_SurFaceView", message);
                m_bIsPlaySound = player.playSound(playPort);
                Log.d("norvatia HV_SurFaceView",
                        String.format("channel %d PlaySound %b", Integer.valueOf(channel), Boolean.valueOf(m_bIsPlaySound)));
                if (!m_bIsPlaySound) {
                    AppLog.error("norvatia HV_SurFaceView", "enablePlaySound fail. code:" + player.getLastError(playPort));
                }
            }
        }
    }

    @Override
    public final boolean isTalking() {
        // Reports whether the live stream is the main stream, not a voice-talk state.
        Log.e("norvatia HV_SurFaceView", "get isMainStream: " + mainStream);
        return mainStream;
    }

    @Override
    public final boolean isRecording() {
        Log.d("norvatia HV_SurFaceView", "isPlayingSound: " + toString());
        // Reports whether stream sound is on.
        return m_bIsPlaySound;
    }

    @Override
    public final void startPreview() {
        // Logs the Hik login out. loginId is reset only after a successful logout, so a failed
        // logout keeps the old id.
        if (!netSdk.NET_DVR_Logout_V30(loginId)) {
            Log.e("norvatia HV_SurFaceView", " NET_DVR_Logout is failed!");
            return;
        }
        loginId = -1;
    }

    @Override
    public final void stopPreview() {
        boolean p2p = isP2P;
        boolean started = false;
        if (p2p) {
            EZPlayer ezPlayer = this.ezPlayer;
            if (ezPlayer == null) {
                Log.w("norvatia HV_SurFaceView", "enableTalk EZPlaer is null");
                PreviewCallback2 listener = talkListener;
                if (listener != null) {
                    ((PreViewActivity) listener).onActionResult("player is null.", true, false);
                    return;
                }
                return;
            }
            ezPlayer.closeSound();
            this.voiceTalkStatus = this.ezPlayer.startVoiceTalk();
        } else {
            int loginId = this.loginId;
            if (loginId < 0) {
                return;
            }
            VoiceTalkManager manager = voiceTalkManager;
            boolean talking = manager.talking;
            if (talking) {
                return;
            }
            // The talk uses the manager's own SDK reference, not this view's netSdk; with none,
            // setup is skipped and started stays false.
            HCNetSDK sdk = manager.hikSdk;
            audioSetup: {
                if (!talking && sdk != null) {
                    NET_DVR_COMPRESSION_AUDIO audio = new NET_DVR_COMPRESSION_AUDIO();
                    if (!sdk.NET_DVR_GetCurrentAudioCompress(loginId, audio)) {
                        AppLog.error("VoiceTalkManager",
                                "NET_DVR_GetCurrentAudioCompress fail. msg:" + sdk.NET_DVR_GetLastError());
                    } else {
                        AudioCodecParam param = new AudioCodecParam();
                        param.nVolume = 100;
                        param.nChannel = 1;
                        param.nBitWidth = 2;
                        byte audioEncType = audio.byAudioEncType;
                        // Maps the device's audio encoding to engine settings. Example: encoding 1
                        // gives codec 2 at 8000 Hz and 16000 bps, and encoding 0 gives codec 3 at
                        // 16000 Hz. Any encoding other than 0, 1, 2 or 6 leaves the block, so no
                        // talk starts.
                        if (audioEncType != 0) {
                            if (audioEncType != 1) {
                                if (audioEncType != 2) {
                                    if (audioEncType != 6) {
                                        break audioSetup;
                                    }
                                    param.nCodecType = 4;
                                    param.nSampleRate = 8000;
                                    param.nBitRate = 16000;
                                } else {
                                    param.nCodecType = 1;
                                    param.nSampleRate = 8000;
                                    param.nBitRate = 16000;
                                }
                            } else {
                                param.nCodecType = 2;
                                param.nSampleRate = 8000;
                                param.nBitRate = 16000;
                            }
                        } else {
                            param.nCodecType = 3;
                            param.nSampleRate = 16000;
                            param.nBitRate = 16000;
                        }
                        // The audio engine and its record callback are static on VoiceTalkManager,
                        // so one instance is created lazily and shared by every tile.
                        if (VoiceTalkManager.audioEngine == null) {
                            VoiceTalkManager.audioEngine = new AudioEngine(3);
                        }
                        // Engine steps run in order: open, play parameters (mode 2), record
                        // parameters (mode 1), record-data callback, start play, start record. A
                        // failure closes the engine, and a record failure also stops play, so no
                        // half-open engine is left.
                        int openResult = VoiceTalkManager.audioEngine.open();
                        if (openResult != 0) {
                            System.out.println("audio engine open failed, error:" + openResult);
                            AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                        } else {
                            int playParamResult = VoiceTalkManager.audioEngine.setAudioParam(param, 2);
                            if (playParamResult != 0) {
                                System.out.println("audio.setAudioParam PARAM_MODE_PLAY failed, error:" + playParamResult);
                                VoiceTalkManager.audioEngine.close();
                                AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                            } else {
                                int recordParamResult = VoiceTalkManager.audioEngine.setAudioParam(param, 1);
                                if (recordParamResult != 0) {
                                    System.out.println("audio.setAudioParam PARAM_MODE_RECORDE failed, error:"
                                            + recordParamResult);
                                    VoiceTalkManager.audioEngine.close();
                                    AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                                } else {
                                    if (VoiceTalkManager.recordCallback == null) {
                                        VoiceTalkManager.recordCallback = new VoiceDataSender();
                                    }
                                    int callbackResult = VoiceTalkManager.audioEngine.setAudioCallBack(VoiceTalkManager.recordCallback, 2);
                                    if (callbackResult != 0) {
                                        System.out.println("audio.setAudioCallBack RECORDE_DATA_CALLBACK failed, error:"
                                                + callbackResult);
                                        VoiceTalkManager.audioEngine.close();
                                        AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                                    } else {
                                        int startPlayResult = VoiceTalkManager.audioEngine.startPlay();
                                        if (startPlayResult != 0) {
                                            System.out.println("audio.startPlay failed, error:" + startPlayResult);
                                            VoiceTalkManager.audioEngine.close();
                                            AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                                        } else {
                                            int startRecordResult = VoiceTalkManager.audioEngine.startRecord();
                                            if (startRecordResult == 0) {
                                                if (manager.listener == null) {
                                                    manager.listener = new VoiceComCallback(3);
                                                }
                                                // The voice channel handle is stored statically. On
                                                // -1 the manager's stop routine undoes the engine
                                                // setup. Only a valid handle marks the talk as
                                                // running.
                                                if ((VoiceTalkManager.voiceComChannel = sdk.NET_DVR_StartVoiceCom_MR_V30(loginId, 1, manager.listener)) == -1) {
                                                    manager.stopVoiceTalk();
                                                    AppLog.error("VoiceTalkManager",
                                                            "NET_DVR_StartVoiceCom_MR_V30 failed,error:"
                                                            + sdk.NET_DVR_GetLastError());
                                                } else {
                                                    manager.talking = true;
                                                    started = true;
                                                }
                                            } else {
                                                System.out.println("audio.startRecord failed, error:" + startRecordResult);
                                                VoiceTalkManager.audioEngine.stopPlay();
                                                VoiceTalkManager.audioEngine.close();
                                                AppLog.error("VoiceTalkManager", "startAudioEngine fail.");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Hik talk status comes only from reaching a valid voice channel; every earlier exit
            // leaves it false.
            this.voiceTalkStatus = started;
        }
        PreviewCallback2 listener = talkListener;
        if (listener != null) {
            boolean talkStarted = this.voiceTalkStatus;
            String message = talkStarted ? "OK" : "player return false.";
            ((PreViewActivity) listener).onActionResult(message, true, talkStarted);
        }
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final int getPort() {
        // Returns the channel number, not the PlayM4 port.
        return channel;
    }

    @Override
    public final void setTimeRange(CalendarTime cal) {
        NET_DVR_TIME time = new NET_DVR_TIME();
        time.dwYear = cal.year;
        time.dwMonth = cal.month;
        time.dwDay = cal.day;
        time.dwHour = cal.hour;
        time.dwMinute = cal.minute;
        time.dwSecond = cal.second;
        beginTime = time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cal.toMillis());
        startCalendar = calendar;
    }

    @Override
    public final void resume() {
        // Turns stream sound off, and does nothing if it is already off. The flag stays true when
        // closing fails, so a later call tries again.
        if (!m_bIsPlaySound) {
            return;
        }
        if (isP2P && ezPlayer != null) {
            Log.d("norvatia HV_SurFaceView", "disablePlaySound: " + ezPlayer);
            m_bIsPlaySound = !ezPlayer.closeSound();
        } else {
            m_bIsPlaySound = !player.stopSound();
        }
        String message = String.format(Locale.getDefault(), "channel %d Dis PlaySound %b", Integer.valueOf(channel),
                Boolean.valueOf(!m_bIsPlaySound));
        UtilityHub.debug("norvatia HV_SurFaceView", message);
    }

    @Override
    public final void init(EZGlobalSDK sdk, String accessToken) {
        this.ezGlobalSdk = sdk;
        sdk.setAccessToken(accessToken);
        if (restfulUtils == null) {
            restfulUtils = RestfulUtils.getInstance();
        }
    }

    @Override
    public final boolean isLive() {
        // Reports an active two-way voice session: the stored EZ talk status on P2P, or the voice
        // manager's state on Hik (false when there is no manager).
        if (isP2P) {
            return voiceTalkStatus;
        }
        VoiceTalkManager manager = voiceTalkManager;
        return manager != null && manager.talking;
    }

    @Override
    public final void setMuted(boolean enabled) {
        setLongClickable(enabled);
        if (enabled) {
            (gestureDetector = new TouchZoomController(this)).initGestureDetector();
            return;
        }
        gestureDetector = null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        activity.onDeviceStatusChanged(channel);
        activity.clearSelectColor();
        selected = true;
        if (getParent() != null) {
            setTalkEnabled(Boolean.TRUE);
        }
        if (playing && event.getAction() == MotionEvent.ACTION_UP) {
            activity.onFullScreenChanged(false);
            stopTalk();
            activity.onPreviewUpdated();
        }
        if (playing) {
            TouchZoomController controller = this.gestureDetector;
            if (controller != null && controller.gestureInitialized) {
                return this.gestureDetector.gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @Override
    public final void seekTo(long id) {
        // Takes a Hik login id from the caller, narrowed to int, and resets the device info object
        // for the new login.
        loginId = (int) id;
        deviceInfo = new NET_DVR_DEVICEINFO_V30();
    }

    @Override
    public final void onResult(String sn, List services, boolean valid, String msgJson, int statusCode) {
        // Only logs the service result; nothing else acts on it.
        Log.d("norvatia HV_SurFaceView", "serviceResult: " + msgJson);
    }

    /**
     * The tile's handler messages: a message naming a string resource shows that message on the
     * screen; others are dropped.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        activity.showTitleResource(msg.what);
        return true;
    }

    @Override
    public final void capture() {
        // Asks the activity to switch to full screen.
        activity.setFullScreen();
    }

    @Override
    public final void startRecording() {
        Timer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        TimerTask task = timerTask;
        if (task != null) {
            task.cancel();
        }
        timerTask = null;
        timer = null;
        if (isP2P) {
            EZPlayer ezPlayer = this.ezPlayer;
            if (ezPlayer != null) {
                ezPlayer.stopPlayback();
                playPort = -1;
                playbackId = -1;
            }
            playSpeedIndex = 3;
            playing = false;
            return;
        }
        // On the Hik path every teardown step runs even if an earlier one fails; each failure is
        // only logged. The PlayM4 order is stop, close stream, free port.
        if (!netSdk.NET_DVR_StopPlayBack(playbackId)) {
            Log.e("norvatia HV_SurFaceView", "net sdk stop playback failed");
        }
        if (!player.stop(playPort)) {
            Log.e("norvatia HV_SurFaceView", "player_stop is failed!");
        }
        if (!player.closeStream(playPort)) {
            Log.e("norvatia HV_SurFaceView", "closeStream is failed!");
        }
        if (!player.freePort(playPort)) {
            Log.e("norvatia HV_SurFaceView", "freePort is failed!" + playPort);
        }
        playPort = -1;
        playbackId = -1;
        playSpeedIndex = 3;
        playing = false;
    }

    @Override
    public final void setOnTouchListener(View.OnTouchListener listener) {}

    @Override
    public final void stopPlay() {
        if (playFailed) {
            activity.runOnUiThread(new ViewTask(this, 0));
            playFailed = false;
        }
        if (ezPlayer != null) {
            Log.d("norvatia HV_SurFaceView", "stopPlay: ");
            playState = 2;
            resume();
            ezPlayer.stopRealPlay();
            return;
        }
        if (loginId >= 0) {
            int playId = this.playId;
            if (playId >= 0) {
                if (!netSdk.NET_DVR_StopRealPlay(playId)) {
                    Log.e("norvatia",
                            String.format("%s: %s", getResources().getText(tw.norvatia.ICMS.R.string.StopRealPlayError),
                            Integer.valueOf(netSdk.NET_DVR_GetLastError())));
                    // The StopRealPlayError resource id goes to the handler so the message shows
                    // on screen.
                    handler.sendEmptyMessage(tw.norvatia.ICMS.R.string.StopRealPlayError);
                    return;
                }
                resume();
                if (!player.stop(playPort)) {
                    Log.e("norvatia HV_SurFaceView", "stop is failed!");
                    return;
                }
                if (!player.closeStream(playPort)) {
                    Log.e("norvatia HV_SurFaceView", "closeStream is failed!");
                    return;
                }
                if (!player.freePort(playPort)) {
                    Log.e("norvatia HV_SurFaceView", "freePort is failed!");
                    return;
                }
                playing = false;
                playPort = -1;
                this.playId = -1;
                deviceInfo = null;
                gestureDetector = null;
                // Also makes the view not long-clickable and clears the gesture detector.
                setMuted(false);
                return;
            }
        }
        Log.e("norvatia", "m_iLogID < 0 || m_iPlayID < 0");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        EZPlayer ezPlayer = this.ezPlayer;
        if (ezPlayer != null && ezGlobalSdk != null) {
            ezPlayer.release();
            ezGlobalSdk.releasePlayer(this.ezPlayer);
            this.ezPlayer = null;
        }
        if (playPort >= 0 && player != null && holder.getSurface().isValid() && !player.setVideoWindow(playPort, 0, null)) {
            Log.e("norvatia HV_SurFaceView", "Player setVideoWindow failed!");
        }
    }

    @Override
    public final void stopRecording() {
        String message = "canCapPic:" + canCapture + " m_iPort:" + playPort + "is P2P:" + isP2P;
        UtilityHub.debug("norvatia HV_SurFaceView", message);
        // A snapshot needs an open PlayM4 port on the Hik path; P2P does not. ViewTask 1 then runs
        // on its own thread, off the UI thread.
        if (!canCapture || playPort < 0 && !isP2P) {
            return;
        }
        canCapture = false;
        new Thread(new ViewTask(this, 1)).start();
    }

    @Override
    public final void setSnapPath(String value) {
        label = value;
    }

    @Override
    public final void setRecordTime(CalendarTime cal) {
        NET_DVR_TIME time = new NET_DVR_TIME();
        time.dwYear = cal.year;
        time.dwMonth = cal.month;
        time.dwDay = cal.day;
        time.dwHour = cal.hour;
        time.dwMinute = cal.minute;
        time.dwSecond = cal.second;
        endTime = time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(cal.toMillis());
        endCalendar = calendar;
    }

    @Override
    public final void setStatusListener(PreviewCallback listener) {
        previewListener = listener;
    }

    @Override
    public final DeviceType2 getPlaybackInfo() {
        // Always reports the Hik device type, whichever back end is in use.
        return DeviceType2.HIK;
    }

    @Override
    public final void setQuality(int value) {
        // Sets the channel number used by every later play, playback and PTZ call.
        channel = value;
    }

    @Override
    public final void refresh() {
        if (isP2P) {
            ezPlayer = ezGlobalSdk.createPlayer(deviceSerial, channel);
            Log.d("norvatia HV_SurFaceView", "ezPlayer1: " + channel);
            ezPlayer.setHandler(handler);
            ezPlayer.setSurfaceHold(getHolder());
            new Thread(new ViewTask(this, 6)).start();
            mpSystemTime = new Player.MPSystemTime();
            gregorianCalendar = new GregorianCalendar();
            // The OSD task first runs after 1 s and then every 1 s, sharing mpSystemTime and
            // gregorianCalendar with this view.
            timer = new Timer();
            OsdTimeTask task = timerTask = new OsdTimeTask(0, this);
            timer.schedule(task, 1000L, 1000L);
            playing = true;
            PlaybackCallback callback = playbackCallback;
            if (callback != null) {
                ((PlaybackActivity) callback).onPlaybackResult(1, "ok");
                return;
            }
        } else {
            String message = "playBack mLoginID:" + this.loginId;
            UtilityHub.debug("norvatia HV_SurFaceView", message);
            int currentLoginId = this.loginId;
            if (currentLoginId < 0) {
                playing = false;
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    String result = "login id <0, id:" + this.loginId;
                    ((PlaybackActivity) callback).onPlaybackResult(2, result);
                }
                AppLog.error("norvatia HV_SurFaceView", "playBack fail. id < 0.");
                return;
            }
            PlaybackDataCallback dataCallback = new PlaybackDataCallback(14, this);
            // beginTime and endTime must be set first by setTimeRange and setRecordTime.
            int handle = this.netSdk.NET_DVR_PlayBackByTime(currentLoginId, channel, beginTime, endTime);
            playbackId = handle;
            if (handle < 0) {
                playing = false;
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    String result = "playback id <0. code:" + this.netSdk.NET_DVR_GetLastError();
                    ((PlaybackActivity) callback).onPlaybackResult(3, result);
                }
                Log.w("norvatia HV_SurFaceView",
                        "NET_DVR_PlayBackByTime failed, error code: " + this.netSdk.NET_DVR_GetLastError());
                return;
            }
            // The data callback is registered before the control call starts the transfer, so no
            // packets arrive before the callback is in place.
            if (!this.netSdk.NET_DVR_SetPlayDataCallBack(handle, dataCallback)) {
                Log.e("norvatia HV_SurFaceView", "Set playback callback failed!");
                playing = false;
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    String result = "set playback callback fail. code:" + this.netSdk.NET_DVR_GetLastError();
                    ((PlaybackActivity) callback).onPlaybackResult(3, result);
                    return;
                }
            } else if (!this.netSdk.NET_DVR_PlayBackControl_V40(playbackId, 1, null, 0, null)) {
                Log.e("norvatia HV_SurFaceView", "net sdk playback start failed!");
                playing = false;
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    String result = "playback fail. code:" + this.netSdk.NET_DVR_GetLastError();
                    ((PlaybackActivity) callback).onPlaybackResult(3, result);
                    return;
                }
            } else {
                mpSystemTime = new Player.MPSystemTime();
                gregorianCalendar = new GregorianCalendar();
                timer = new Timer();
                OsdTimeTask task = timerTask = new OsdTimeTask(0, this);
                timer.schedule(task, 1000L, 1000L);
                playing = true;
                PlaybackCallback callback = playbackCallback;
                if (callback != null) {
                    ((PlaybackActivity) callback).onPlaybackResult(1, "ok");
                }
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        ptzSpeed = 3;
        this.surfaceHolder = holder;
        if (ezGlobalSdk != null) {
            EZPlayer ezPlayer = this.ezPlayer;
            if (ezPlayer != null) {
                ezPlayer.setSurfaceHold(holder);
                return;
            }
        }
        if (playPort >= 0 && player != null && holder.getSurface().isValid() && !player.setVideoWindow(playPort, 0, holder)) {
            Log.e("norvatia HV_SurFaceView", "create Player setVideoWindow failed! codie:" + player.getLastError(playPort));
        }
    }

    @Override
    public final void startPlayback(PlaybackRequest request, PlaybackOptions serviceName) {
        int command = request.command;
        int start = request.start ? 1 : 0;
        Object requestData = request.data;
        // The index must be 0 to 15; anything else takes the default branch.
        int commandIndex = IntSequences.decrement(command);
        int ptzCommand = 8;
        boolean success = false;
        Object data = null;
        int ezCommand;
        // 0: control with speed, 1: control without speed, 2: preset
        int mode;
        switch (commandIndex) {
            case 0:
                ptzCommand = 21;
                ezCommand = 3;
                mode = 0;
                break;
            case 1:
                ptzCommand = 22;
                ezCommand = 4;
                mode = 0;
                break;
            case 2:
                ptzCommand = 23;
                ezCommand = 1;
                mode = 0;
                break;
            case 3:
                ptzCommand = 24;
                ezCommand = 2;
                mode = 0;
                break;
            case 4:
                ptzCommand = 25;
                ezCommand = 5;
                mode = 0;
                break;
            case 5:
                ptzCommand = 27;
                ezCommand = 6;
                mode = 0;
                break;
            case 6:
                ptzCommand = 26;
                ezCommand = 7;
                mode = 0;
                break;
            case 7:
                ezCommand = 8;
                ptzCommand = 28;
                mode = 0;
                break;
            case 8:
                ezCommand = 9;
                ptzCommand = 11;
                mode = 1;
                break;
            case 9:
                ezCommand = 10;
                ptzCommand = 12;
                mode = 1;
                break;
            case 10:
                ezCommand = 14;
                ptzCommand = 14;
                mode = 1;
                break;
            case 11:
                ezCommand = 11;
                ptzCommand = 13;
                mode = 1;
                break;
            case 12:
                // Indexes 12 and 13 have EZ command 0, so they only act on the Hik path; on P2P
                // they are skipped without a reply.
                ptzCommand = 15;
                ezCommand = 0;
                mode = 1;
                break;
            case 13:
                ptzCommand = 16;
                ezCommand = 0;
                mode = 1;
                break;
            case 14:
                // Index 14 keeps the default Hik command 8 and, like 15, takes the preset number
                // from the request data.
                data = requestData;
                ezCommand = 12;
                mode = 2;
                break;
            case 15:
                data = requestData;
                ptzCommand = 39;
                ezCommand = 13;
                mode = 2;
                break;
            default:
                if (serviceName != null) {
                    ((PreViewActivity) serviceName).onPtzCommandResult(request, false, "not support.");
                    return;
                }
                return;
        }
        // P2P moves run on a PtzTask thread, which is given the request and listener to reply to.
        // Presets are sent as a Bundle to the preset handler instead.
        if (isP2P && ezCommand != 0) {
            if (mode != 2) {
                new Thread(new PtzTask(ezCommand, 1, this, request, serviceName)).start();
            } else if (data instanceof Integer) {
                Bundle bundle = new Bundle();
                bundle.putInt("channel", channel);
                bundle.putInt("id", (Integer) data);
                bundle.putInt("command", CommandCodes.toCode(ezCommand));
                bundle.putString("action", "preset");
                RelayController holder = this.presetHandlerHolder;
                Handler presetHandler = holder.handler;
                if (presetHandler != null) {
                    // Pending preset messages are removed first so only the newest preset request
                    // is delivered.
                    presetHandler.removeMessages(1);
                    Message message = holder.handler.obtainMessage(1);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            } else {
                AppLog.error("norvatia HV_SurFaceView", "HK try set/goto preset point, but data is null or not int.");
            }
        }
        if (!isP2P) {
            // Mode 0 sends speed, mode 1 sends no speed, and mode 2 sets or goes to a preset,
            // which needs an Integer number.
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        if (data instanceof Integer) {
                            String message = "data:" + data;
                            UtilityHub.debug("norvatia HV_SurFaceView", message);
                            success = netSdk.NET_DVR_PTZPreset(playId, ptzCommand, (Integer) data);
                        } else {
                            AppLog.error("norvatia HV_SurFaceView",
                                    "HK try set/goto preset point, but data is null or not int.");
                        }
                    }
                } else {
                    // start ^ 1 flips the flag: a start request (1) sends 0 and a stop request (0)
                    // sends 1, so the SDK argument is the inverse of request.start.
                    success = netSdk.NET_DVR_PTZControl(playId, ptzCommand, start ^ 1);
                }
            } else {
                success = netSdk.NET_DVR_PTZControlWithSpeed(playId, ptzCommand, start ^ 1, ptzSpeed);
            }
            // The reply gives success, or the command number and the SDK's last error code.
            if (serviceName != null) {
                String message = success ? "success"
                        : MessageFormat.builder(ptzCommand, "command:", " fail. code:").append(netSdk.NET_DVR_GetLastError()).toString();
                ((PreViewActivity) serviceName).onPtzCommandResult(request, success, message);
            }
        }
    }

    /**
     * Used when the tile is inflated from XML; such tiles are never playback views.
     */
    public HV_SurFaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        isPlayback = false;
        playFailed = false;
        mainStream = false;
        playbackId = -1;
        beginTime = null;
        endTime = null;
        timer = null;
        timerTask = null;
        mpSystemTime = null;
        gregorianCalendar = null;
        isP2P = false;
        playSpeedIndex = 3;
        status = 0;
        initView(context);
    }

    /**
     * Inflation with a style attribute; same defaults as the XML constructor.
     */
    public HV_SurFaceView(Context context, AttributeSet attributeSet, int styleSet) {
        super(context, attributeSet, styleSet);
        isPlayback = false;
        playFailed = false;
        mainStream = false;
        playbackId = -1;
        beginTime = null;
        endTime = null;
        timer = null;
        timerTask = null;
        mpSystemTime = null;
        gregorianCalendar = null;
        isP2P = false;
        playSpeedIndex = 3;
        status = 0;
        initView(context);
    }
}
