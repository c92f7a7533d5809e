/*
 * Drives playback of one device channel from a chosen time. onCreate reads the device set,
 * channel, start time and notify flag from the intent extras and wires the controls. onResume logs
 * in to the device. A successful login posts a setup task, prepareAndPlay configures the player
 * view with a channel and time window, and onPlaybackResult reports the outcome. The fields
 * currentCalendar, channel, busy and playPending are shared across these steps: onPlaybackResult
 * clears busy and playPending, and while they are set, clicks and the channel chooser are blocked.
 * User-facing messages go through PlaybackHandler as message 146, with a "title" and an optional
 * "message" in its data bundle.
 */
package tw.norvatia.mcms.activity;

import app.model.CalendarTime;
import model.ChannelInfo;
import sdk.DeviceType2;
import common.SplitButtonGroup;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import app.logging.UtilityHub;

import app.player.ChannelChooserDialog;
import app.player.ItemListener;
import app.player.PlayerControl;
import app.player.SpeedResult;

import com.norvatia.libs.widget.timebar.TimeBar;

import ui.timepicker.TimePickerDialogFragment;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kc.TimeSeekListener;

import logging.AppLog;
import util.ScreenUtils;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;
import tw.norvatia.mcms.objects.PreviewStatus;

import app.ui.PlaybackHandler;
import app.ui.PlaybackSetupTask;

import app.callbacks.PlaybackCallback;

import app.camera.IntSequences;

/**
 * The activity registers itself as the click listener for every control and also receives time-bar
 * seeks, playback results and channel choices, so most state changes pass through the methods
 * below.
 */
public class PlaybackActivity extends AbstractPreView implements TimeSeekListener, PlaybackCallback, ItemListener {
    /**
     * Starts at 0, but onCreate always replaces it, with 1 when the intent has no channel.
     */
    public int channel = DEFAULT_ZERO;
    /**
     * While true, onClick ignores every control. onPlaybackResult resets it to false.
     */
    public boolean busy = false;
    /**
     * Set by prepareAndPlay and cleared by onPlaybackResult. While it is set, the channel chooser
     * cannot be opened.
     */
    public boolean playPending = false;
    /**
     * Read from the "isNotify" extra. It is consumed once, by the first result of 6 in
     * onPlaybackResult.
     */
    public boolean fromNotify = false;
    public PlaybackHandler handler;
    public PreferenceStore permissionChecker;
    public TimeBar timeBar;
    public TextView headerText;
    public TextView playInfoText;
    public SplitButtonGroup controlGroup;
    public AppCompatTextView speedText;
    public View playerView;
    /**
     * The playback time now in use. onCreate seeds it from the intent, seekToTime moves it, and
     * onResume and channel changes play from it.
     */
    public Calendar currentCalendar;
    public ChannelChooserDialog channelChooser;
    public TimePickerDialogFragment dateDialog;
    public ViewGroup playViewContainer;
    /**
     * Captured in onCreate before any rotation, so returning to portrait can restore the
     * container's original constraints.
     */
    public ConstraintLayout.LayoutParams portraitLayoutParams;
    public Point portraitSize;
    /**
     * Computed lazily on the first landscape change and then cached. While it is null, onResume
     * forces portrait.
     */
    public Point landscapeSize;
    public PreviewStatus previewStatus;
    public static final int DEFAULT_ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        this.setContentView(R.layout.activity_playback);

        this.permissionChecker = new PreferenceStore(this);
        this.handler = new PlaybackHandler(this);
        this.playViewContainer = this.findViewById(R.id.view_playView);
        this.timeBar = this.findViewById(R.id.timebar_control);
        this.headerText = this.findViewById(R.id.tv_header);
        this.playInfoText = this.findViewById(R.id.tv_playInfo);
        View soundIcon = this.findViewById(R.id.iv_sound);
        View soundText = this.findViewById(R.id.tv_sound);
        // Icon and label share one click and checked state, so tapping either one toggles sound.
        // The checked state mirrors whether sound is on.
        this.controlGroup = new SplitButtonGroup(new View[]{soundIcon, soundText});
        View channelIcon = this.findViewById(R.id.iv_channel);
        View channelText = this.findViewById(R.id.tv_channel);
        SplitButtonGroup channelGroup = new SplitButtonGroup(new View[]{channelIcon, channelText});
        View timeIcon = this.findViewById(R.id.iv_time_search);
        View timeText = this.findViewById(R.id.tv_time_search);
        SplitButtonGroup timeGroup = new SplitButtonGroup(new View[]{timeIcon, timeText});
        channelGroup.setOnClickListener(this);
        timeGroup.setOnClickListener(this);
        this.findViewById(R.id.iv_go_back).setOnClickListener(this);
        this.findViewById(R.id.iv_capture_picture).setOnClickListener(this);
        this.controlGroup.setOnClickListener(this);
        Bundle bundle = this.getIntent().getExtras();
        // Defaults to now. It is overwritten only when the intent carries "playbackPlayTime".
        this.currentCalendar = Calendar.getInstance();
        if (bundle != null) {
            Parcelable deviceSetParcel = bundle.getParcelable("deviceSet");
            if (deviceSetParcel instanceof DeviceSet) {
                this.deviceSet = (DeviceSet)deviceSetParcel;
                String message = "playback get deviceSet ->" + this.deviceSet;
                UtilityHub.log("PlaybackActivity", message);
                // Speed controls are inflated only for a known SDK type. Otherwise speedText stays
                // null, and applySpeedChange guards against that.
                if (this.deviceSet.sdkType != DeviceType2.UNKNOWN) {
                    View speedViewStub = this.findViewById(R.id.const_speed_function);
                    // Inflating replaces the stub in the hierarchy, so this check also keeps the
                    // controls from being inflated twice.
                    if (speedViewStub instanceof ViewStub) {
                        View speedLayout = ((ViewStub)speedViewStub).inflate();
                        View slowBtn = speedLayout.findViewById(R.id.iv_slow);
                        slowBtn.setOnClickListener(this);
                        View fastBtn = speedLayout.findViewById(R.id.iv_fast);
                        fastBtn.setOnClickListener(this);
                        this.speedText = speedLayout.findViewById(R.id.tv_play_speed);
                        // Playback always starts at normal speed, so the label starts at 1.0x
                        // until applySpeedChange reports another speed.
                        String speedMessage = this.getString(R.string.current_play_speed) + "1.0x";
                        this.speedText.setText(speedMessage);
                    }
                }
            }

            Parcelable previewParcel = bundle.getParcelable("previewStatus");
            if (previewParcel instanceof PreviewStatus) {
                this.previewStatus = (PreviewStatus)previewParcel;
            }

            // Channel defaults to 1 and time to now when the extras are absent. For example, a
            // bundle with only "deviceSet" plays channel 1 from the current moment.
            this.channel = bundle.getInt("playbackPlayChannel", 1);
            long millis = bundle.getLong("playbackPlayTime", this.currentCalendar.getTimeInMillis());
            this.currentCalendar.setTimeInMillis(millis);
            this.fromNotify = bundle.getBoolean("isNotify", false);
            String logMessage = "get channel:" + this.channel + " play time:" + millis + " fromNotify:" + this.fromNotify;
            UtilityHub.log("PlaybackActivity", logMessage);
        } else {
            // Without extras, deviceSet is not assigned here, yet onResume reads
            // deviceSet.sdkType. It must therefore be non-null by then.
            this.channel = 1;
        }

        String channelMessage = "mCurrentChannel:" + this.channel;
        UtilityHub.log("PlaybackActivity", channelMessage);
        // Taken before any orientation change replaces the container's params, so this is the
        // portrait layout.
        this.portraitLayoutParams = (ConstraintLayout.LayoutParams)this.playViewContainer.getLayoutParams();
        g0_2 backCallback = new g0_2(5, this);
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Lets the screen turn off again while the activity is not in the foreground. onResume
        // turns keep-screen-on back on.
        ScreenUtils.setKeepScreenOn(this.getWindow(), false);
        // A chooser left showing would outlive the pause, so it is dismissed only when it is
        // actually attached.
        if (this.channelChooser != null && this.channelChooser.isAdded()) {
            this.channelChooser.dismiss();
        }

        if (this.playerView != null) {
            ((PlayerControl) this.playerView).startRecording();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenUtils.setKeepScreenOn(this.getWindow(), true);
        // Sends the same handler code that prepareAndPlay sends with arg1 1 and onPlaybackResult
        // sends with arg1 0.
        this.handler.obtainMessage(144, 1, -1).sendToTarget();
        // Move the time bar to the current playback time unless it is being dragged
        if (!this.timeBar.dragging) {
            this.timeBar.cursorTime.setTime(this.currentCalendar.getTime());
            this.timeBar.drainPendingActions();
            this.timeBar.updateMarkers();
            this.timeBar.invalidate();
        }
        DeviceType2 sdkType = this.deviceSet.sdkType;
        ArrayList<DeviceType2> sdkTypes = new ArrayList<>();
        sdkTypes.add(sdkType);
        // Logs in with a one-element list that holds only this device's SDK type.
        // handleLoginResult receives the outcome.
        this.tryLoginDevices(sdkTypes, true);
        if (this.landscapeSize == null) {
            // 12 is the platform's user-portrait orientation constant. It applies only until a
            // landscape size has been cached.
            this.setRequestedOrientation(12);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Mask 8 is the show-title flag, so this hides the action bar title and leaves other
            // display options unchanged.
            actionBar.setDisplayOptions(0, 8);
        }

        // The time bar starts disabled. onPlaybackResult re-enables it only for unrestricted
        // users.
        this.timeBar.enabled = false;
        this.timeBar.animating = true;
        this.timeBar.autoFollow = true;
        this.timeBar.hoursVisible = 2.0F;
        this.timeBar.centerX = this.timeBar.viewWidth / 2.0F;
        this.timeBar.invalidate();
        this.timeBar.showNowLabel = false;
        this.timeBar.showMarkers = false;
        this.timeBar.invalidate();
        this.timeBar.largeLabels = true;
        this.timeBar.invalidate();
        this.timeBar.playbackActivity = this;
        Calendar maxTime = Calendar.getInstance();
        // 12 is Calendar.MINUTE, so the bar cannot go past one minute before the moment onStart
        // ran.
        maxTime.add(12, -1);
        this.timeBar.maxTime = maxTime;
    }

    @Override
    public final void onDestroy() {
        // P2P devices skip this teardown. The refresh call additionally needs a valid login, which
        // -1 marks as absent.
        if (this.playerView != null && !this.deviceSet.isP2P) {
            if (this.loginId != -1L) {
                ((PlayerControl) this.playerView).refresh();
            }

            ((PlayerControl) this.playerView).setPlayer(null);
        }

        // The player's reference is cleared before super.onDestroy runs.
        super.onDestroy();
    }

    public final void navigateBack() {
        Intent intent = new Intent();
        // Restricted users go to the login screen with no extras. Everyone else returns to the
        // preview screen with the same device set and, if present, the saved preview status.
        if (this.permissionChecker.isRestricted()) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, PreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("deviceSet", this.deviceSet);
            String message = "BUNDLE_DEVICE_SET:" + this.deviceSet;
            UtilityHub.log("PlaybackActivity", message);
            if (this.previewStatus != null) {
                bundle.putParcelable("previewStatus", this.previewStatus);
            }

            intent.putExtras(bundle);
        }

        // NEW_TASK combined with CLEAR_TASK discards the current task, so this activity does not
        // stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    @Override
    public final void handleLoginResult(String message, Boolean success) {
        super.handleLoginResult(message, success);
        if (success) {
            // The setup task, in variant 0, runs 500 ms after a successful login, not immediately.
            this.handler.postDelayed(new PlaybackSetupTask(this, 0), 500L);
        } else {
            this.showTitleResource(R.string.play_failed);
        }

    }

    public final void onPlaybackResult(int result, String error) {
        String resultStr = null;
        // This mapping only labels the log line. Unknown codes log as null.
        switch(result) {
            case 1:
                resultStr = "SUCCESS";
                break;
            case 2:
                resultStr = "LOGIN_EXPIRED";
                break;
            case 3:
                resultStr = "OTHER_ERROR";
                break;
            case 4:
                resultStr = "NO_FILE";
                break;
            case 5:
                resultStr = "PLAY_END";
                break;
            case 6:
                resultStr = "SUCCESS_MODIFY_START_TIME";
        }

        String logMessage = "playbackResult success:" + resultStr + " message:" + error;
        UtilityHub.log("PlaybackActivity", logMessage);
        // The same handler code as in prepareAndPlay, with arg1 0 instead of 1, runs as soon as
        // any result arrives.
        this.handler.obtainMessage(144, 0, -1).sendToTarget();
        this.runOnUiThread(new PlaybackSetupTask(this, 1));
        if (!this.permissionChecker.isRestricted()) {
            this.timeBar.enabled = true;
        }

        // Both flags are cleared for every result, so a failed play does not leave the controls
        // locked.
        this.busy = false;
        this.playPending = false;
        // On success, sound is unmuted and the sound toggle is synced to the player's isRecording
        // state.
        if (result == 1) {
            ((PlayerControl) this.playerView).setMuted(false);
            ((PlayerControl) this.playerView).resume();
            this.controlGroup.setChecked(((PlayerControl) this.playerView).isRecording());
            return;
        }

        if (result == 6) {
            // Trace for a result of 6 when fromNotify is true: the flag is cleared, startRecording
            // is called, and the method recurses with 4. That inner call takes the failure path,
            // and because the flag is now false, the recursion cannot repeat.
            if (this.fromNotify) {
                this.fromNotify = false;
                ((PlayerControl) this.playerView).startRecording();
                this.onPlaybackResult(4, "notify modify start time.");
                return;
            }
            Toast toast = Toast.makeText(this, R.string.no_playback_file_in_time_modify_start_time, Toast.LENGTH_LONG);
            // Gravity 17 is center, with zero offsets, so the toast shows mid-screen.
            toast.setGravity(17, 0, 0);
            toast.show();
            return;
        }

        String title = this.getString(R.string.play_failed);
        String detail;
        // The title defaults to play_failed. Values the switch does not list keep that title with
        // an empty detail.
        switch(IntSequences.decrement(result)) {
            case 1:
                detail = this.getString(R.string.login_expired);
                break;
            case 2:
                detail = this.getString(R.string.playback_fail);
                break;
            case 3:
                detail = this.getString(R.string.no_playback_file_in_time);
                break;
            case 4:
                title = this.getString(R.string.end_of_play);
                detail = "";
                break;
            default:
                detail = "";
                break;
        }

        Message resultMsg = this.handler.obtainMessage(146, 1, 0);
        Bundle resultBundle = new Bundle();
        resultBundle.putString("title", title);
        // An empty detail is left out of the bundle, so the receiver gets a title-only message.
        if (!detail.isEmpty()) {
            resultBundle.putString("message", detail);
        }

        resultMsg.setData(resultBundle);
        resultMsg.sendToTarget();
    }

    public final void prepareAndPlay(int channel, Calendar startTime) {
        String logMessage = "prepareAndPlay channel->" + channel;
        UtilityHub.log("PlaybackActivity", logMessage);
        // The header is looked up from the channel field, not the channel parameter. For example,
        // field 3 with no matching name gives "CH03".
        String name_channel = String.format(Locale.getDefault(), "CH%02d", this.channel);
        ArrayList<String> channelStrs = this.deviceSet.getCameraChannelSet();
        ArrayList<String> tags = this.deviceSet.getCameraNameSet();
        String savedChannelStr = this.channel + "";
        // The channel set holds strings, so the number is compared in its string form. A missing
        // entry gives -1.
        int channelIdx = channelStrs.indexOf(savedChannelStr);
        String idxMessage = "channelIndex:" + channelIdx;
        UtilityHub.log("PlaybackActivity", idxMessage);

        for (String channelStr : channelStrs) {
            String strMessage = "channelStr:" + channelStr;
            UtilityHub.log("PlaybackActivity", strMessage);
        }

        String headerTitle;
        // The name list may be shorter than the channel list, so the index is range-checked before
        // use.
        if (channelIdx != -1 && channelIdx < tags.size()) {
            headerTitle = tags.get(channelIdx);
        } else {
            headerTitle = name_channel;
        }

        this.headerText.setText(headerTitle);
        if (this.playerView == null) {
            AppLog.logError("PlaybackActivity", "windows is null.");
        } else {
            // From here until onPlaybackResult, the channel chooser stays blocked.
            this.playPending = true;
            this.handler.obtainMessage(144, 1, -1).sendToTarget();
            if (((PlayerControl) this.playerView).isRecording()) {
                ((PlayerControl) this.playerView).resume();
            }

            if (((PlayerControl) this.playerView).isPlaying()) {
                ((PlayerControl) this.playerView).startRecording();
            }

            ((PlayerControl) this.playerView).seekTo(this.loginId);
            ((PlayerControl) this.playerView).setQuality(channel);
            ((PlayerControl) this.playerView).setSnapPath("CH" + channel);
            Calendar now = Calendar.getInstance();
            // A start time in the future is clamped to now.
            if (startTime.after(now)) {
                startTime = Calendar.getInstance();
            }

            CalendarTime start = new CalendarTime(startTime);
            // Cloned so that adding to the end time cannot shift the start time, or
            // currentCalendar when that is the argument passed in.
            Calendar endTimePlus = (Calendar)startTime.clone();
            // 12 is Calendar.MINUTE and 5 is Calendar.DATE, so restricted users get a one-minute
            // window and others get one day.
            if (this.permissionChecker.isRestricted()) {
                endTimePlus.add(12, 1);
            } else {
                endTimePlus.add(5, 1);
            }

            // The end time is also clamped to now. For example, with an unrestricted start of
            // yesterday 10:00 and a current time of today 09:00, the end becomes today 09:00, not
            // today 10:00.
            if (endTimePlus.after(Calendar.getInstance())) {
                endTimePlus = Calendar.getInstance();
            }

            CalendarTime end = new CalendarTime(endTimePlus);
            ((PlayerControl) this.playerView).setTimeRange(start);
            String timeMsg = "play time:" + startTime;
            UtilityHub.log("PlaybackActivity", timeMsg);
            String rangeMsg = "loginID:" + this.loginId + " channel:" + channel + " start:" + start + " endTime:" + end;
            UtilityHub.log("PlaybackActivity", rangeMsg);
            ((PlayerControl) this.playerView).setRecordTime(end);
            // Variant 2 of the setup task runs two seconds after the player has been configured.
            this.handler.postDelayed(new PlaybackSetupTask(this, 2), 2000L);
        }
    }

    public final void applySpeedChange(SpeedResult result, boolean increase) {
        // Result 1 means success. The label is updated only when the speed controls were inflated
        // in onCreate.
        if (result.result == 1) {
            String speedMessage = this.getString(R.string.current_play_speed) + result.speed + "x";
            if (this.speedText != null) {
                this.speedText.setText(speedMessage);
            }
        } else {
            String message = null;
            switch(IntSequences.decrement(result.result)) {
                case 0:
                default:
                    break;
                case 1:
                    message = this.getString(R.string.operation_failed);
                    break;
                case 2:
                    // The direction flag picks the message. The slow button passes false and the
                    // fast button passes true.
                    message = this.getString(increase ? R.string.can_not_be_faster : R.string.can_not_be_slower);
                    break;
                case 3:
                    message = this.getString(R.string.not_support);
            }

            // A null message means the value matched no listed case, so nothing is shown.
            if (message != null) {
                Message msg = this.handler.obtainMessage(146, 1, 0);
                Bundle bundle = new Bundle();
                bundle.putString("title", message);
                msg.setData(bundle);
                msg.sendToTarget();
            }
        }

    }

    @Override
    public final void onDateSet(long millis) {
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(millis);
        // The player view must be non-null here. Its port is used as the channel to play at the
        // chosen time.
        this.prepareAndPlay(((PlayerControl) this.playerView).getPort(), selected);
    }

    @Override
    public final void onChannelSelected(int x, ChannelInfo selected) {
        this.headerText.setText(selected.name);
        this.channel = selected.channelNum;
        if (this.channelChooser != null && this.channelChooser.isAdded()) {
            this.channelChooser.dismiss();
        }

        // The time bar is disabled and the sound toggle unchecked until the new channel reports a
        // result.
        this.timeBar.enabled = false;
        this.controlGroup.setChecked(false);
        this.prepareAndPlay(this.channel, this.currentCalendar);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A single busy check gates every control, including back and capture.
        if (!this.busy) {
            int resId = v.getId();
            if (resId == R.id.iv_channel || resId == R.id.tv_channel) {
                if (this.permissionChecker.isRestricted()) {
                    this.showTitleResource(R.string.no_permission_to_do_operation);
                    return;
                }

                // The chooser list is built once, from the device set at the first tap, and then
                // reused.
                if (this.channelChooser == null) {
                    ArrayList channelStrs = this.deviceSet.getCameraChannelSet();
                    ArrayList tags = this.deviceSet.getCameraNameSet();
                    List<ChannelInfo> channelInfos = new ArrayList<>();

                    for(int i = 0; i < channelStrs.size(); ++i) {
                        int channelNumber = -1;

                        try {
                            // A channel string that does not parse as an integer keeps -1.
                            channelNumber = Integer.parseInt((String)channelStrs.get(i));
                        } catch (NumberFormatException ignored) {
                        }

                        // Names are matched by position. For example, channels ["1","2","x"] with
                        // names ["Door"] give (1,"Door"), (2,"CH2") and (-1,"CH-1").
                        String tag = i < tags.size() ? (String)tags.get(i) : "CH" + channelNumber;
                        ChannelInfo channelInfo = new ChannelInfo(channelNumber, i, tag);
                        channelInfos.add(channelInfo);
                    }

                    this.channelChooser = new ChannelChooserDialog(this);
                    ArrayList<ChannelInfo> channels = this.channelChooser.channels;
                    channels.clear();
                    channels.addAll(channelInfos);
                }

                // The chooser is not shown while the activity is finishing, while it is added, or
                // while a play request is pending.
                if (!this.isFinishing() && !this.channelChooser.isAdded() && !this.playPending) {
                    this.channelChooser.show(this.getSupportFragmentManager(), "PlaybackChannelChooser");
                }
            } else if (resId != R.id.tv_time_search && resId != R.id.iv_time_search) {
                // Sound toggles only while playing. The state is re-read after each call, so the
                // toggle changes only if the player's state really flipped. Otherwise a failure
                // message is shown.
                if (resId == R.id.tv_sound || resId == R.id.iv_sound) {
                    String message = "isPlaySound: " + ((PlayerControl) this.playerView).isRecording();
                    UtilityHub.log("PlaybackActivity", message);
                    if (((PlayerControl) this.playerView).isPlaying()) {
                        if (!((PlayerControl) this.playerView).isRecording()) {
                            ((PlayerControl) this.playerView).stopTalk();
                            if (((PlayerControl) this.playerView).isRecording()) {
                                this.controlGroup.setChecked(true);
                            } else {
                                this.showTitleResource(R.string.enableSoundFailed);
                            }
                        } else {
                            ((PlayerControl) this.playerView).resume();
                            if (!((PlayerControl) this.playerView).isRecording()) {
                                this.controlGroup.setChecked(false);
                            } else {
                                this.showTitleResource(R.string.disableSoundFailed);
                            }
                        }
                    }
                } else if (resId == R.id.iv_go_back) {
                    this.navigateBack();
                } else if (resId == R.id.iv_capture_picture) {
                    // Without an active player this only logs, so nothing happens on screen.
                    if (this.playerView != null && ((PlayerControl) this.playerView).isPlaying()) {
                        ((PlayerControl) this.playerView).stopRecording();
                    } else {
                        UtilityHub.log("PlaybackActivity", "not playing!");
                    }
                } else if (resId == R.id.iv_slow) {
                    if (this.playerView != null && ((PlayerControl) this.playerView).isPlaying()) {
                        this.applySpeedChange(((PlayerControl) this.playerView).getLastSpeed(), false);
                    }
                } else if (resId == R.id.iv_fast && this.playerView != null && ((PlayerControl) this.playerView).isPlaying()) {
                    this.applySpeedChange(((PlayerControl) this.playerView).getSpeedResult(), true);
                }
            } else {
                if (this.permissionChecker.isRestricted()) {
                    this.showTitleResource(R.string.no_permission_to_do_operation);
                    return;
                }

                // With no date dialog yet, the user is asked to retry instead of opening anything.
                if (this.dateDialog == null) {
                    this.showTitleResource(R.string.querying_record_interval_retry);
                    return;
                }

                if (!this.dateDialog.isAdded()) {
                    this.dateDialog.show(this.getSupportFragmentManager(), "date");
                }
            }

        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 1 is portrait and 2 is landscape. Other values change nothing.
        switch(newConfig.orientation) {
            case 1:
                this.playViewContainer.setLayoutParams(this.portraitLayoutParams);
                String portraitSizeMsg = "room playView port width:" + this.playViewContainer.getMeasuredWidth() + " height:" + this.playViewContainer.getMeasuredHeight();
                UtilityHub.log("PlaybackActivity", portraitSizeMsg);
                if (this.playerView != null) {
                    ViewGroup.LayoutParams layoutParams = this.playerView.getLayoutParams();
                    // Only the layout params object is edited here. portraitSize must be non-null
                    // whenever playerView is.
                    layoutParams.width = this.portraitSize.x;
                    layoutParams.height = this.portraitSize.y;
                }
                break;
            case 2:
                // -1 is MATCH_PARENT, so in landscape the container fills the parent.
                ConstraintLayout.LayoutParams landscapeLayoutParams = new ConstraintLayout.LayoutParams(-1, -1);
                this.playViewContainer.setLayoutParams(landscapeLayoutParams);
                String landscapeSizeMsg = "room playView land width:" + this.playViewContainer.getMeasuredWidth() + " height:" + this.playViewContainer.getMeasuredHeight();
                UtilityHub.log("PlaybackActivity", landscapeSizeMsg);
                if (this.landscapeSize == null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    // Real metrics give the full display size and are read once. Once this is
                    // cached, onResume no longer forces portrait.
                    this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    String screenHeightMsg = "room screen height:" + metrics.heightPixels + " width:" + metrics.widthPixels;
                    UtilityHub.log("PlaybackActivity", screenHeightMsg);
                    this.landscapeSize = new Point(metrics.widthPixels, metrics.heightPixels);
                }

                if (this.playerView != null) {
                    ViewGroup.LayoutParams layoutParams = this.playerView.getLayoutParams();
                    layoutParams.width = this.landscapeSize.x;
                    layoutParams.height = this.landscapeSize.y;
                }
        }

    }

    public final void seekToTime(Calendar selected) {
        // A null selection is ignored and leaves currentCalendar unchanged.
        if (selected != null) {
            this.currentCalendar.setTimeInMillis(selected.getTimeInMillis());
            Message tsPlay = this.handler.obtainMessage(1);
            Bundle b = new Bundle();
            b.putLong("timeBar", selected.getTimeInMillis());
            tsPlay.setData(b);
            tsPlay.sendToTarget();
            // Message codes 1 and 3 carry the same bundle, with the selected millis under
            // "timeBar".
            Message dragMsg = this.handler.obtainMessage(3);
            dragMsg.setData(b);
            dragMsg.sendToTarget();
        }

    }

}
