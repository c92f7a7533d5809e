/*
 * Shows a TD SDK camera stream on a SurfaceView and implements PlayerControl over one TDPlayer
 * held in the volatile player field. createPlayer2 builds that player from deviceSerial and
 * channelNum and binds it to this surface and to playerHandler. setAudioEnabled uses it for live
 * view and refresh uses it for the recorded-file search, and both first post handler message 1
 * with a 30 second delay. Speed steps, PTZ and preset commands, snapshots, sound and voice talk
 * all act on the current player and report through listeners cast to PreViewActivity or
 * PlaybackActivity. Destroying the surface destroys the player.
 */
package tw.norvatia.mcms.views;

import app.model.CalendarTime;
import sdk.DeviceType2;
import model.PlaybackRequest;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import logging.AppLog;
import app.logging.UtilityHub;

import device.TouchZoomController;

import app.player.PlaybackOptions;
import app.player.SpeedResult;
import app.player.PlayerControl;
import app.player.AttachStateListener;
import app.player.TalkCallback;
import app.player.PlaybackFileListCallback;
import app.player.PlaybackMessageHandler;

import app.ptz.PTZCommand;

import player.ViewTask;
import app.camera.IntSequences;

import com.mobile.opensdk.sdk.TDOpenSDK;
import com.mobile.opensdk.sdk.TDPlayer;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.videogo.openapi.EZGlobalSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.MediaPlayer.PlayM4.Player;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.activity.PreViewActivity;

import app.callbacks.PlaybackCallback;
import app.callbacks.PreviewCallback;
import app.callbacks.PreviewCallback2;

/**
 * Registers itself as its own SurfaceHolder callback in initView, so the surface lifecycle and the
 * player lifecycle are tied together.
 */
public class TDSurfaceView extends SurfaceView implements PlayerControl, SurfaceHolder.Callback {

    private static final String TAG = "TDSurfaceView";

    /**
     * Exponents of two, indexed by speedIndex: index 3 (value 0) is normal speed. changeSpeed
     * keeps the index within 1..5 and never steps onto the outer entries -3 and 3. The reported
     * multiplier is 2 raised to the absolute value, inverted for negative entries.
     */
    public static final int[] PLAYBACK_RATES = {-3, -2, -1, 0, 1, 2, 3};

    /**
     * Receives SDK events once createPlayer2 calls setHandler. This class also uses three
     * what-codes itself: 1 is posted with a 30 second delay and removed on failure, 2 is sent
     * before a speed change, and 0 is removed when playback stops.
     */
    public PlaybackMessageHandler playerHandler;
    /**
     * Set only when the constructing Context is an AbstractPreView; otherwise it stays null, and
     * the methods that check it skip their UI feedback.
     */
    public AbstractPreView activity = null;
    public String cameraName;
    /**
     * Assigned only by the Boolean constructor; when false, onTouchEvent returns false and neither
     * highlights nor zooms.
     */
    public boolean touchEnabled = true;
    public int channelNum = 0;
    public boolean playing = false;
    public boolean highlighted = false;
    public boolean playSoundOn = false;
    public boolean talking = false;
    public boolean realPlaying = false;
    /**
     * Volatile so that a reader on another thread sees the swap to null that pausePlayback and
     * stopPlay make before calling destroyPlayer.
     */
    public volatile TDPlayer player;
    public File captureDir;
    /**
     * Cleared for the duration of a snapshot in stopRecording, so a second call in the meantime
     * reports failure instead of capturing.
     */
    public boolean canCapture = true;
    public String deviceSerial;
    public Calendar playbackStartTime;
    public Calendar playbackEndTime;
    public boolean recordingEnabled = false;
    public TouchZoomController touchListener = null;
    public ExecutorService executor;
    /**
     * Index into PLAYBACK_RATES. changeSpeed moves it one step at a time, and startRecording
     * resets it to 3.
     */
    public int speedIndex = 3;//speed normal
    public PreviewCallback realPlayListener;
    public PlaybackCallback playbackListener;
    public PreviewCallback2 talkListener;

    /**
     * touchEnabled is assigned before initView runs; passing a null Boolean throws on unboxing.
     */
    public TDSurfaceView(Context context, Boolean touchEnabled) {
        super(context);
        this.touchEnabled = touchEnabled;
        initView(context);
    }

    public TDSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TDSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        if (context instanceof AbstractPreView) {
            activity = (AbstractPreView) context;
        }
        // The handler must exist before any player is created, because createPlayer2 hands it to
        // the SDK.
        playerHandler = new PlaybackMessageHandler(this);

        // Without this registration surfaceDestroyed would never run, and the player would outlive
        // its surface.
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Snapshots from stopRecording go into the app-specific external "media" directory.
        captureDir = context.getExternalFilesDir("media");
        addOnAttachStateChangeListener(new AttachStateListener(0, this));
    }

    /**
     * Takes no action; this view works only with the TDPlayer built in createPlayer2.
     */
    @Override
    public final void setPlayer(Player player) {

    }

    /**
     * Moves speedIndex one step and asks the player for the new rate. The SpeedResult code is 5
     * when nothing is playing, 3 at a limit, 1 on success and 2 when the SDK call fails. Example:
     * going faster from index 3 sends rate 1, the index becomes 4 and the reported multiplier is
     * 2^1 = 2.0. Going slower from index 2 sends rate -2, the index becomes 1 and the multiplier
     * is 1/2^2 = 0.25.
     */
    public final SpeedResult changeSpeed(boolean faster) {
        if (!playing || player == null) {
            String message = "not playing!";
            AppLog.error(TAG, message);
            return new SpeedResult(5, 1.0f, 0);
        }
        // Indices stay within 1..5. At either end the current rate is returned with code 3 and
        // nothing is sent to the player.
        if ((faster && speedIndex + 1 > 5) || (!faster && (speedIndex - 1) < 1)) {
            // At a limit the raw table entry, -2 or 2, is returned rather than a power-of-two
            // multiplier.
            int currentRate = PLAYBACK_RATES[speedIndex];
            return new SpeedResult(3, currentRate, 0);
        }
        // Message 2 goes to the handler before the SDK call, whether or not the rate change then
        // succeeds.
        playerHandler.sendEmptyMessage(2);
        int speed = PLAYBACK_RATES[speedIndex + (faster ? 1 : -1)];
        String message = "play rate set speed:" + speed + " faster:" + faster;
        UtilityHub.logDebug(TAG, message);
        if (faster) {
            // The value sent to the SDK is clamped to [-2, 2], which the index bounds above already
            // keep it within.
            speed = Math.min(2, speed);
        } else {
            speed = Math.max(speed, -2);
        }
        message = "set speed:" + speed + " faster:" + faster;
        UtilityHub.logDebug(TAG, message);
        int result;
        // speed 0 returns to normal playback
        if (speed == 0) {
            result = player.resumeVideoPlayback();
        } else {
            result = player.playBackFastForward(speed);
        }
        // The index moves only when the SDK returns 0, so a failed request leaves the stored speed
        // and the reported multiplier at their previous values.
        int speedChangeResult;
        if (result == 0) {
            speedChangeResult = 1;
            if (faster) {
                speedIndex++;
            } else {
                speedIndex--;
            }
        } else {
            speedChangeResult = 2;
        }
        // Computed from the index actually kept: index 4 gives 2^1 = 2.0, index 2 gives 1/2^1 =
        // 0.5, and index 3 gives 2^0 = 1.0.
        float newSpeed = PLAYBACK_RATES[speedIndex];
        newSpeed = (float) Math.pow(2, Math.abs(newSpeed));
        if (speedIndex < 3) {
            newSpeed = 1.0f / newSpeed;
        }
        return new SpeedResult(speedChangeResult, newSpeed, 0);
    }


    /**
     * Only switches the hosting activity to full screen. It dereferences activity directly, so it
     * requires a view created from an AbstractPreView.
     */
    @Override
    public final void capture() {
        activity.setFullScreen();
    }

    @Override
    public final void pausePlayback() {
        // The reference is swapped into a local first, so the field is already null while the SDK
        // destroys the old instance. The playing flag and speedIndex are left untouched.
        TDPlayer oldPlayer = player;
        player = null;
        if (oldPlayer != null) {
            TDOpenSDK.getInstance().destroyPlayer(oldPlayer);
        }
    }

    @Override
    public final void startRecording() {
        // Cancels pending message 0 and stops playback without destroying the player. It then
        // resets playing and returns the speed to normal, so the next changeSpeed starts from
        // index 3.
        playerHandler.removeMessages(0);
        if (player != null) {
            player.stopPlayback();
        }
        playing = false;
        speedIndex = 3;

    }

    /**
     * Captures a JPEG snapshot named yyMMdd_HHmmss_<cameraName>.jpg into captureDir and shows
     * success or failure in the activity title. A missing player or a capture already in progress
     * shows the failure text at once.
     */
    @Override
    public final void stopRecording() {
        if (!canCapture || player == null) {
            if (activity != null) {
                activity.showTitleResource(R.string.screenshot_fail);
            }
            return;
        }
        canCapture = false;
        // Two captures in the same second for the same cameraName produce the same file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss", Locale.TAIWAN);
        String dateTime = sdf.format(new Date());
        String fileName = dateTime + "_" + cameraName + ".jpg";
        String message = "capture picture file name: " + fileName;
        UtilityHub.logDebug(TAG, message);
        File file = new File(captureDir, fileName);
        // A result code of 0 counts as success; any other code shows the failure text.
        int resultCode = player.capturePicture(file.getAbsolutePath());
        message = "canCapturePic resultCode:" + resultCode;
        UtilityHub.logDebug(TAG, message);
        if (activity != null) {
            activity.showTitleResource(resultCode == 0 ? R.string.screenshot_success : R.string.screenshot_fail);
        }
        canCapture = true;
    }

    @Override
    public final void setSnapPath(String path) {
        // Stores the name used in snapshot file names and returned by getDeviceSerial.
        this.cameraName = path;
    }

    /**
     * Sets the end of the range that refresh searches; setTimeRange sets the start. Both must be
     * called before refresh, which reads the two fields without checking them.
     */
    @Override
    public final void setRecordTime(CalendarTime time) {
        playbackEndTime = Calendar.getInstance();
        playbackEndTime.setTimeInMillis(time.toMillis());
    }

    @Override
    public final void setTimeRange(CalendarTime time) {
        playbackStartTime = Calendar.getInstance();
        playbackStartTime.setTimeInMillis(time.toMillis());
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public final boolean isSelected() {
        return highlighted;
    }

    @Override
    public final int getPort() {
        return channelNum;
    }

    @Override
    public final DeviceType2 getPlaybackInfo() {
        return DeviceType2.TD;
    }

    /**
     * Creates a main-stream player and searches recordings between playbackStartTime and
     * playbackEndTime, passing the list to PlaybackFileListCallback. Message 1 is posted first and
     * withdrawn only when creation fails. A set playbackListener must be a PlaybackActivity for
     * the failure cast to work.
     */
    @Override
    public final void refresh() {
        playerHandler.sendEmptyMessageDelayed(1, 30000L);
        if (!createPlayer2(true)) {
            playerHandler.removeMessages(1);
            if (playbackListener != null) {
                ((PlaybackActivity) playbackListener).onPlaybackResult(3, "create player fail.");
            }
            String message = "playBack -> create player fail.";
            AppLog.warning(TAG, message);

        } else {
            String message = "channel num:" + player.getChannelNum() + " playBack -> start:" + new CalendarTime(playbackStartTime) + " end:" + new CalendarTime(playbackEndTime);
            UtilityHub.logDebug(TAG, message);
            player.findPlaybackFileList(playbackStartTime, playbackEndTime, 1, 1, new PlaybackFileListCallback(this));
        }
    }

    @Override
    public final void seekTo(long millis) {

    }

    /**
     * Dispatches a camera control command. The decremented command value picks a direction for 0
     * to 7, zoom or focus for 8 to 11, and preset set or call for 14 and 15, which pass
     * request.data as the preset. Any other value, including 12 and 13, is reported as
     * unsupported. A non-null listener must be a PreViewActivity.
     */
    @Override
    public final void startPlayback(PlaybackRequest request, PlaybackOptions listener) {
        switch (IntSequences.decrement(request.command)) {
            case 0:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandUp.getValue(), null, request, listener);
                break;
            case 1:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandDown.getValue(), null, request, listener);
                break;
            case 2:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandLeft.getValue(), null, request, listener);
                break;
            case 3:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandRight.getValue(), null, request, listener);
                break;
            case 4:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandLeftUp.getValue(), null, request, listener);
                break;
            case 5:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandLeftDown.getValue(), null, request, listener);
                break;
            case 6:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandRightUp.getValue(), null, request, listener);
                break;
            case 7:
                ctrlPTZ(TDConstants.TDPTZCommand.TDPTZCommandRightDown.getValue(), null, request, listener);
                break;
            case 8:
                ctrlZoom(TDConstants.TDPTZCommand.TDPTZCommandZoomIn.getValue(), null, request, listener);
                break;
            case 9:
                ctrlZoom(TDConstants.TDPTZCommand.TDPTZCommandZoomOut.getValue(), null, request, listener);
                break;
            case 10:
                ctrlZoom(TDConstants.TDPTZCommand.TDPTZCommandFocusOn.getValue(), null, request, listener);
                break;
            case 11:
                ctrlZoom(TDConstants.TDPTZCommand.TDPTZCommandFocusOut.getValue(), null, request, listener);
                break;
            case 14:
                ctrlPreset(TDConstants.TDPTZCommand.TDPTZCommandSetPreset.getValue(), request.data, request, listener);
                break;
            case 15:
                ctrlPreset(TDConstants.TDPTZCommand.TDPTZCommandCallPreset.getValue(), request.data, request, listener);
                break;
            default:
                if (listener != null) {
                    ((PreViewActivity) listener).onPtzCommandResult(request, false, "not support.");
                }
                break;
        }
    }

    /**
     * Sends the given pan/tilt command when request.start is true and the stop command otherwise,
     * so each movement arrives as a start request followed by a stop request. SDK code 0 is
     * reported as OK, and any other code is reported with its number. Without a player the
     * listener is told "not playing!".
     */
    private void ctrlPTZ(int value, Object data, PlaybackRequest request, PlaybackOptions listener) {
        String message = "ctrlPTZ way:" + PTZCommand.wayName(request.command) + " operation:" + value + " start:" + request.start;
        UtilityHub.logDebug(TAG, message);
        if (player == null) {
            if (listener != null) {
                ((PreViewActivity) listener).onPtzCommandResult(request, false, "not playing!");
            }
            return;
        }
        if (!request.start) {
            value = TDConstants.TDPTZCommand.TDPTZCommandStop.getValue();
        }
        int retCode = player.controlPTZ(value, 2);
        boolean result = retCode == 0;
        if (listener != null) {
            ((PreViewActivity) listener).onPtzCommandResult(request, result, result ? "OK" : "control ptz fail. code:" + retCode);
        }
    }

    /**
     * Same start/stop handling and reporting as ctrlPTZ, but through the SDK zoom call, which also
     * carries the two focus commands.
     */
    private void ctrlZoom(int value, Object data, PlaybackRequest request, PlaybackOptions listener) {
        String message = "ctrlPTZ way:" + PTZCommand.wayName(request.command) + " operation:" + value + " start:" + request.start;
        UtilityHub.logDebug(TAG, message);
        if (player == null) {
            if (listener != null) {
                ((PreViewActivity) listener).onPtzCommandResult(request, false, "not playing!");
            }
            return;
        }
        if (!request.start) {
            value = TDConstants.TDPTZCommand.TDPTZCommandStop.getValue();
        }
        int retCode = player.controlZoom(value, 2);
        boolean result = retCode == 0;
        if (listener != null) {
            ((PreViewActivity) listener).onPtzCommandResult(request, result, result ? "OK" : "control ptz fail. code:" + retCode);
        }
    }

    /**
     * The preset number must arrive as an Integer in data. Any other value makes no SDK call,
     * leaves retCode at -1, and gives the listener "control ptz fail. code:-1". A request with
     * start false sends the stop command in place of the preset command.
     */
    private void ctrlPreset(int command, Object data, PlaybackRequest request, PlaybackOptions listener) {
        String message = "ctrlPTZ way:" + PTZCommand.wayName(request.command) + " operation:" + command + " start:" + request.start;
        UtilityHub.logDebug(TAG, message);
        if (player == null) {
            if (listener != null) {
                ((PreViewActivity) listener).onPtzCommandResult(request, false, "not playing!");
            }
            return;
        }
        if (!request.start) {
            command = TDConstants.TDPTZCommand.TDPTZCommandStop.getValue();
        }
        int retCode = -1;
        if (data instanceof Integer) {
            retCode = player.controlPreset(command, 2, (Integer) data);
        }
        boolean result = retCode == 0;
        if (listener != null) {
            ((PreViewActivity) listener).onPtzCommandResult(request, result, result ? "OK" : "control ptz fail. code:" + retCode);
        }
    }

    /**
     * Only logs; createPlayer2 attaches the player to this surface.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        AppLog.info(TAG, "TD surfaceCreated!!!!!!!!!!!!");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        String message = "surfaceChanged: width->" + width + " height:" + height + " format:" + format;
        AppLog.info(TAG, message);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        AppLog.info(TAG, "surfaceDestroyed!!");
        // The reference is dropped and the SDK player is destroyed.
        pausePlayback();
    }

    /**
     * Reports the playSoundOn flag, which stopTalk, resume and stopPlay maintain.
     */
    @Override
    public final boolean isRecording() {
        return playSoundOn;
    }

    /**
     * Reports realPlaying, which setAudioEnabled sets to its argument.
     */
    @Override
    public final boolean isTalking() {
        return realPlaying;
    }

    /**
     * Stops voice talk on the current player and reports the outcome through talkListener, which
     * must be a PreViewActivity when set. With no player the flag is cleared and no callback is
     * made.
     */
    @Override
    public final void release() {
        if (this.player != null) {
            int result = this.player.stopVoiceTalk();
            // talking stays on when stopping failed
            talking = result != 0;
            if (talkListener != null) {
                ((PreViewActivity) talkListener).onActionResult(result == 0 ? "OK" : "disable talk fail. code:" + result, false, result == 0);
            }
            return;
        }
        talking = false;
    }

    /**
     * Opens device sound when something is playing and sound is not already on. playSoundOn turns
     * true only on SDK code 0, so a failure leaves it false and a later call tries again.
     */
    @Override
    public final void stopTalk() {
        if (playing) {
            if (!playSoundOn) {
                if (this.player == null) {
                    String message = "enable play sound fail. player is null!";
                    AppLog.error(TAG, message);
                    return;
                }
                int result = this.player.openSound();
                if (result == 0) {
                    playSoundOn = true;
                } else {
                    String message = "enablePlaySound fail. code:" + result;
                    AppLog.error(TAG, message);
                }
            }
        }
    }

    /**
     * Stops live play and destroys the player, then clears playing even when there was no player.
     * playSoundOn is cleared only when the SDK reports sound as no longer open after the stop.
     */
    @Override
    public final void stopPlay() {
        TDPlayer oldPlayer = player;
        player = null;
        if (oldPlayer != null) {
            oldPlayer.stopRealPlay();
            if (!oldPlayer.getOpenSoundStatus()) {
                playSoundOn = false;
            }
            TDOpenSDK.getInstance().destroyPlayer(oldPlayer);
        }
        playing = false;
    }

    /**
     * Closes device sound. While playing, the flag drops only on SDK code 0; when not playing, it
     * is cleared without any SDK call.
     */
    @Override
    public final void resume() {
        if (playing) {
            // Sound is closed only when a player is present.
            if (playSoundOn && this.player != null) {
                int result = this.player.closeSound();
                if (result == 0) {
                    playSoundOn = false;

                } else {
                    String message = "disablePlaySound fail. code:" + result;
                    AppLog.error(TAG, message);
                }
            }
        } else {
            playSoundOn = false;
        }
    }

    @Override
    public final void setPlaybackCallback(PlaybackCallback listener) {
        playbackListener = listener;
    }

    /**
     * Takes no action for this player.
     */
    @Override
    public final void startPreview() {
    }


    /**
     * Starts two-way voice talk unless talking is already set. This method does not set talking
     * itself; the outcome goes to TalkCallback.
     */
    @Override
    public final void stopPreview() {
        if (talking) {
            return;
        }
        if (this.player != null) {
            this.player.startVoiceTalk(true, new TalkCallback(this));
        } else {
            AppLog.warning(TAG, "enableTalk -> player is null.");
        }
    }

    /**
     * Marks this view selected. When true, it posts a ViewTask carrying realPlaying to the UI
     * thread and paints the parent's background with colorAccent. Passing false only clears the
     * flag and leaves the parent's colour as it was.
     */
    @Override
    public final void setTalkEnabled(Boolean visible) {
        highlighted = visible;
        if (highlighted) {
            if (activity != null) {
                activity.runOnUiThread(new ViewTask(this, realPlaying));
            }
            ViewParent view1 = getParent();
            if (view1 instanceof View) {
                ((View) view1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        }
    }

    @Override
    public final void init(EZGlobalSDK globalSDK, String token) {
        //do nothing
    }

    /**
     * Starts live view. It restarts message 1, stores enabled in realPlaying, creates a player on
     * the main stream when enabled is true and on the sub stream otherwise, and calls
     * startRealPlay. Code 0 posts a ViewTask to the UI thread. Other codes, apart from the retried
     * one, remove message 1 and report failure to realPlayListener, which must be a
     * PreViewActivity.
     */
    @Override
    public final void setAudioEnabled(Boolean enabled) {
        String message = "TD deviceSerial:" + deviceSerial + " channelNum:" + channelNum;
        UtilityHub.logDebug(TAG, message);
        // Removing before posting means repeated calls here do not stack copies of message 1.
        playerHandler.removeMessages(1);
        playerHandler.sendEmptyMessageDelayed(1, 30000L);
        realPlaying = enabled;
        if (!createPlayer2(enabled)) {
            playerHandler.removeMessages(1);
            if (realPlayListener != null) {
                ((PreViewActivity) realPlayListener).onPlayResult(false, this);
            }

        } else {
            int realPlayCode = player.startRealPlay();
            String message1 = "TD player status:" + player.getPlayStatus();
            UtilityHub.logDebug(TAG, message1);
            message1 = "TD player id:" + player.getPlayerId();
            UtilityHub.logDebug(TAG, message1);
            message1 = "TD startRealPlay code->" + realPlayCode;
            UtilityHub.logDebug(TAG, message1);
            if (realPlayCode == 0) {
                if (activity != null) {
                    activity.runOnUiThread(new ViewTask(this, enabled));
                }
            } else if (realPlayCode == 300005) {
                // restart the real play once on this code
                player.stopRealPlay();
                player.startRealPlay();
            } else {
                String errorMessage = "play fail. code:" + realPlayCode;
                AppLog.error(TAG, errorMessage);
                playerHandler.removeMessages(1);
                if (realPlayListener != null) {
                    ((PreViewActivity) realPlayListener).onPlayResult(false, this);
                }
            }

        }
    }

    /**
     * Reports the talking flag, which release updates.
     */
    @Override
    public final boolean isLive() {
        return talking;
    }

    /**
     * Replaces the current player with a new one for deviceSerial and channelNum, so
     * setDeviceSerial and setQuality must be called first. Returns false when the SDK yields no
     * player, which leaves the field null. It also returns false when binding to this surface or
     * to playerHandler throws, and then the new, unbound player stays in the field.
     */
    public final boolean createPlayer2(boolean mainStream) {
        if (player != null) {
            // The old player is destroyed here, but the field keeps pointing at it until the
            // assignment below.
            TDOpenSDK.getInstance().destroyPlayer(player);
        }
        // Stream 0 is the main stream and 1 the sub stream. refresh passes true here, so playback
        // uses the main stream.
        player = TDOpenSDK.getInstance().createPlayer(deviceSerial, channelNum, mainStream ? 0 : 1);
        if (player == null) {
            String message = "create td player fail.";
            AppLog.error(TAG, message);
            return false;
        }
        try {
            String message = "createPlayer player id->" + player.getPlayerId();
            AppLog.info(TAG, message);
            player.setSurfaceView(this);
            player.setHandler(playerHandler);
        } catch (Exception e) {
            String message = "createPlayer throws exception. msg:" + e.getMessage();
            AppLog.warning(TAG, message);
            return false;
        }
        return true;
    }

    /**
     * Returns cameraName, which setSnapPath sets, and not the deviceSerial field used to create
     * players.
     */
    @Override
    public final String getDeviceSerial() {
        return cameraName;
    }

    /**
     * Takes effect the next time createPlayer2 runs.
     */
    @Override
    public final void setDeviceSerial(String data) {
        this.deviceSerial = data;
    }

    @Override
    public final void setStatusListener(PreviewCallback listener) {
        realPlayListener = listener;
    }

    @Override
    public final void setCallback(PreviewCallback2 listener) {
        talkListener = listener;
    }

    /**
     * Toggles touch zoom handling. True makes the view long-clickable and installs a fresh
     * TouchZoomController whose gesture detector onTouchEvent uses. False removes both the
     * listener and the controller.
     */
    @Override
    public final void setMuted(boolean muted) {
        setLongClickable(muted);
        if (muted) {
            touchListener = new TouchZoomController(this);
            setOnTouchListener(touchListener);
            touchListener.initGestureDetector();
        } else {
            setOnTouchListener(null);
            touchListener = null;
        }
    }

    /**
     * Stores the channel number that createPlayer2 uses and that onTouchEvent passes to the
     * activity when a finger lifts.
     */
    @Override
    public final void setQuality(int level) {
        this.channelNum = level;
    }

    /**
     * Steps playback one rate faster through changeSpeed(true).
     */
    @Override
    public final SpeedResult getSpeedResult() {
        return changeSpeed(true);
    }


    /**
     * When a finger lifts, the activity is told which channel was touched and clears its selection
     * colours before this view marks itself selected again, so the highlight ends on this view.
     * This needs a non-null activity. The event is consumed whenever touch is enabled, and the
     * gesture detector's answer is used only while playing with an initialized controller.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean enabled = true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.onDeviceStatusChanged(channelNum);
            activity.clearSelectColor();
        }
        if (touchEnabled) {
            ViewParent parent = getParent();
            if (parent != null) {
                setTalkEnabled(true);
            }
            if (playing && touchListener != null && touchListener.gestureInitialized) {
                return touchListener.gestureDetector.onTouchEvent(event);
            }
        } else {
            enabled = false;
        }
        return enabled;

    }

    /**
     * Steps playback one rate slower through changeSpeed(false).
     */
    @Override
    public final SpeedResult getLastSpeed() {
        return changeSpeed(false);
    }

}
