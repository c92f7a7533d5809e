/*
 * Runs the live preview screen for one recorder: it logs in, lays out 1, 4, 9 or 16 video cells,
 * and drives the bottom panels for split, time search, relay, control, others and PTZ. Login
 * success writes the channel count to the local database and calls startPreview(), which sets
 * loading until onPlayResult has counted one result per player. The players SparseArray,
 * splitCount, previousSplit, currentChannel and the sub-panel's view tag are shared by the click,
 * touch and SDK callbacks, and each callback rereads them. onStart must run before onResume,
 * because it rebuilds the player map and reads deviceSet, which onResume then uses. Moving to
 * playback passes the split and channel in a PreviewStatus, and onStart reads it back to restore
 * the same layout.
 */
package tw.norvatia.mcms.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.ui.e_2;

import app.callbacks.PreviewCallback;
import app.callbacks.PreviewCallback2;
import debug.DebugLog;
import app.devices.DeviceDbHelper;
import app.logging.UtilityHub;
import model.ChannelInfo;
import sdk.DeviceType2;
import model.PlaybackRequest;
import common.SplitButtonGroup;
import app.player.PlayerControl;
import app.player.ChannelChooserDialog;
import app.player.ItemListener;
import app.player.PlaybackOptions;
import app.ui.MicrophoneViewUpdater;
import app.ui.PreViewClickListener;
import app.ui.PreViewTask;
import app.ui.PreViewTask2;
import prefs.PreferenceStore;
import app.service.PtzRelayHandler;
import device.ChannelState;
import device.RelayController;
import resources.NetStringDecoder;
import tasks.PlayResultTask;
import kc.TimeSeekListener;
import ui.timepicker.TimePickerDialogFragment;
import logging.AppLog;
import util.ScreenUtils;
import workers.DelayedTask;

import com.company.NetSDK.ALARM_CONTROL;
import com.company.NetSDK.INetSDK;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_ALARMOUTSTATUS_V30;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.mobile.opensdk.sdk.TDDevice;
import com.otaliastudios.zoom.ZoomLayout;
import com.videogo.openapi.EZGlobalSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import net.grandcentrix.tray.core.ItemNotFoundException;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;
import tw.norvatia.mcms.objects.PreviewStatus;

/**
 * Acts as its own click, touch, time-pick, channel-pick and SDK-result listener, so most callbacks
 * branch on view ids or on the shared fields below.
 */
public class PreViewActivity extends AbstractPreView
        implements View.OnClickListener, TimeSeekListener, PreviewCallback,
                   ItemListener, PlaybackOptions, View.OnTouchListener, PreviewCallback2 {

    public static final int INITIAL_STATE = 0;
    /**
     * Tag for the Android log; relay results are logged under "RelayCtrl" instead.
     */
    private static final String TAG = "PreViewActivity";
    public ImageView goBackButton;
    public ImageView arrowIcon;
    public String startTime;
    public String channel;
    /**
     * Full-screen size for landscape, cached on the first getViewSize() call in landscape.
     */
    public Point landscapeSize;
    /**
     * Measured play area for portrait, cached the same way.
     */
    public Point portraitSize;
    public app.devices.RelayController webServiceHelper;
    public FirebaseAnalytics analytics;
    public ConstraintLayout.LayoutParams portraitLayoutParams;
    public ViewGroup subFunctionsView;
    public ViewGroup functionsView;
    public ViewGroup playView;
    public RelayController relayController;
    public TextView headerText;
    public View ptzPanel;
    public TimePickerDialogFragment datePickerFragment;
    public ChannelChooserDialog channelDialog;
    public PreferenceStore preferences;
    public ExecutorService executor;
    /**
     * Split to go back to after a single cell is made full screen; -1 means no split is saved.
     */
    public int previousSplit = -1;
    /**
     * Keyed by channel number, since lookups use players.get(currentChannel); it is recreated
     * empty in every onStart.
     */
    public SparseArray<PlayerControl> players = null;
    public SparseArray channelPlayers = null;
    /**
     * Number of video cells; the code only assigns 1, 4, 9 or 16, and onConfigurationChanged takes
     * its square root for the grid size.
     */
    public int splitCount = 1;
    /**
     * Compared with ChannelInfo.page to decide whether a picked channel is already on screen.
     */
    public int currentChannelIndex = 0;
    /**
     * Created in onCreate and cleared when the user leaves to the device list.
     */
    public HashMap cache = null;
    public boolean soundOn = false;
    public boolean highQuality = false;
    /**
     * True from startPreview() until every player has reported in onPlayResult; while it is set,
     * toggleSubFunctions refuses to open a panel.
     */
    public boolean loading = false;
    /**
     * When true, a single play result is enough to end loading in onPlayResult; startPreview()
     * resets it to false.
     */
    public boolean streamChanging = false;
    /**
     * Channel that the sub-panels act on; -1 until a channel is chosen or restored from a
     * PreviewStatus.
     */
    public int currentChannel = -1;
    /**
     * Counts play results since the last reset, and is compared with players.size().
     */
    public int playResultCount = 0;
    /**
     * When false, the time-search button shows a message instead of the date picker.
     */
    public boolean hasHardDisk = true;
    /**
     * Posted after a successful login and removed in onPause, so it only runs while the screen is
     * active.
     */
    public final DelayedTask delayedTask = new DelayedTask(2, this);
    public final PreViewClickListener subFunctionListener = new PreViewClickListener(this, 0);
    public final PreViewClickListener controlListener = new PreViewClickListener(this, 1);
    public final e_2 ptzTouchListener = new e_2(9, this);

    /**
     * When full screen is entered (z true), calls stopTalk() on each selected player; every other
     * player, and every player when z is false, gets resume().
     */
    @Override
    public final void onFullScreenChanged(boolean z) {
        for (int i = 0; i < this.players.size(); i++) {
            PlayerControl cameraPlayer = this.players.valueAt(i);
            if (cameraPlayer.isSelected() && z) {
                Log.d(TAG, "setPlaySound: " + cameraPlayer);
                cameraPlayer.stopTalk();
            } else {
                cameraPlayer.resume();
            }
        }
    }

    /**
     * Rebuilds the open sub-panel so its buttons show the new player state; it does nothing when
     * the panel is hidden or has no tag.
     */
    @Override
    public final void onPreviewUpdated() {
        if (this.subFunctionsView != null && this.subFunctionsView.getVisibility() == View.VISIBLE
                && this.subFunctionsView.getTag() != null) {
            initSubFunctions(this.subFunctionsView.getTag().toString());
        }
    }

    /**
     * Stores the new channel first, so initSubFunctions reads the state of that channel's player
     * when it refreshes the visible panel.
     */
    @Override
    public final void onDeviceStatusChanged(int channelNo) {
        AppLog.debug(TAG, "setCurrent_ChannelNum ch_no:" + channelNo);
        currentChannel = channelNo;
        if (this.subFunctionsView != null && this.subFunctionsView.getVisibility() == View.VISIBLE) {
            View view = this.subFunctionsView;
            if (view.getTag() != null) {
                String functionName = view.getTag().toString();
                initSubFunctions(functionName);
            }
        }
    }

    /**
     * Toggles between a split grid and a single cell. For example, from 4 cells it saves
     * previousSplit = 4 and shows 1 cell; the next call restores 4 and reselects the 4-cell
     * button.
     */
    @Override
    public final void setFullScreen() {
        super.setFullScreen();
        DebugLog.appendAndLog(new StringBuilder("setFullScreen screen:"), splitCount, "message", TAG);
        // In single view with no saved split (previousSplit == -1) nothing changes, because there
        // is no grid to return to.
        if (splitCount == 1) {
            if (previousSplit != -1) {
                // While the PTZ panel is open the grid is not restored; a message is sent instead,
                // and the user must leave PTZ mode first.
                if (ptzPanel != null && ptzPanel.getVisibility() == View.VISIBLE) {
                    handler.obtainMessage(146, 1, R.string.return_spilt_view_exit_ptz_mode).sendToTarget();
                } else {
                    UtilityHub.logDebug(TAG, "setFullScreen in windows == 1");
                    splitCount = previousSplit;
                    startPreview();

                    findViewById(R.id.btn_1ch).setSelected(false);
                    findViewById(R.id.tv_1ch).setSelected(false);

                    if (splitCount == 4) {
                        findViewById(R.id.btn_4ch).setSelected(true);
                        findViewById(R.id.tv_4ch).setSelected(true);
                    } else if (splitCount == 9) {
                        findViewById(R.id.btn_9ch).setSelected(true);
                        findViewById(R.id.tv_9ch).setSelected(true);
                    } else if (splitCount == 16) {
                        findViewById(R.id.btn_16ch).setSelected(true);
                        findViewById(R.id.tv_16ch).setSelected(true);
                    }
                }
            }
        } else {
            // The old split is saved before splitCount becomes 1, so a later call can return to
            // it.
            previousSplit = splitCount;
            splitCount = 1;
            startPreview();

            // Runs after a 150 ms delay so it comes after the preview started on the line above.
            handler.postDelayed(new PreViewTask(this, 1), 150L);

            // Clears the selection on every split button in the bottom bar, then marks only the
            // single-cell button.
            ViewGroup bottomControlsView = findViewById(R.id.const_channel_select);
            for (int i = 0; i < bottomControlsView.getChildCount(); i++) {
                bottomControlsView.getChildAt(i).setSelected(false);
            }
            findViewById(R.id.btn_1ch).setSelected(true);
            findViewById(R.id.tv_1ch).setSelected(true);
        }
    }

    /**
     * Resets every player's talk flag and paints its parent container grey, removing any highlight
     * on the selected cell.
     */
    @Override
    public final void clearSelectColor() {
        super.clearSelectColor();
        int defaultColor = ContextCompat.getColor(this, android.R.color.darker_gray);
        for (int i = 0; i < players.size(); i++) {
            PlayerControl player = players.valueAt(i);
            if (player != null) {
                player.setTalkEnabled(Boolean.FALSE);
                if (player instanceof View) {
                    ViewParent view = ((View) player).getParent();
                    if (view instanceof View) {
                        ((View) view).setBackgroundColor(defaultColor);
                    }
                }
            }
        }
    }

    /**
     * On success the channel count is written to the device's row before the preview starts; on
     * failure only a login error title is shown.
     */
    @Override
    public final void handleLoginResult(String message, Boolean success) {
        super.handleLoginResult(message, success);
        String log = "login result:" + success + " message:" + message;
        UtilityHub.logDebug(TAG, log);
        if (success) {
            // Starts delayedTask on the handler; onPause removes it.
            handler.post(delayedTask);
            String deviceId = deviceSet.deviceId;
            String idLog = "updateDeviceChan deviceID:" + deviceId;
            UtilityHub.logDebug(TAG, idLog);
            // try-with-resources closes the database helper; any failure is only logged, so
            // startPreview() below still runs.
            try (DeviceDbHelper deviceDbHelper = new DeviceDbHelper(this)) {
                String[] column = new String[]{"Cameras"};
                String[] count = new String[]{String.valueOf(deviceSet.channelNum)};
                String[] where = new String[]{deviceId};
                SQLiteDatabase db = deviceDbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(column[0], count[0]);
                // Updates the "Cameras" column of the "Device" row whose _id is the device id; if
                // no row matches, nothing is written.
                db.update("Device", values, "_id=?", where);
            } catch (Exception ex) {
                final String exception = "updateDeviceChan: Exception: " + ex.getMessage();
                AppLog.error(TAG, exception);
            }

            String result = "loginResult: mSDKType: " + deviceSet.sdkType + " /ChanNum: " + deviceSet.channelNum
                    + " /cameraGroup: " + players.size() + "/ loginID:" + loginId;
            UtilityHub.logDebug(TAG, result);
            startPreview();
        } else {
            showTitleResource(R.string.LoginError);
        }
    }

    /**
     * Called once per player as it starts or fails. With 4 players, the fourth result ends
     * loading; when streamChanging is set, the first result ends it.
     */
    public final void onPlayResult(boolean success, PlayerControl cameraPlayer) {
        playResultCount++;
        final String message = "playResultCount:" + playResultCount;
        UtilityHub.logDebug(TAG, message);

        final String equal = "(current_windows > ChanNum):" + (splitCount > deviceSet.channelNum);
        UtilityHub.logDebug(TAG, equal);

        final String windowsStr = "ChanNum:" + deviceSet.channelNum + " current_windows:" + splitCount;
        UtilityHub.logDebug(TAG, windowsStr);

        final String stream = "isStreamChange:" + streamChanging;
        UtilityHub.logDebug(TAG, stream);

        // Per-player UI work goes to the handler; a null player only counts toward the total.
        if (cameraPlayer != null) {
            handler.post(new PlayResultTask(this, success, cameraPlayer, 1));
        }

        // Reset point: lets the screen rotate with the sensor again (4 is
        // SCREEN_ORIENTATION_SENSOR), zeroes the counter, sends message 144 with arg1 0, clears
        // loading and runs the UI step on the main thread.
        if (playResultCount >= players.size() || streamChanging) {
            setRequestedOrientation(4);
            playResultCount = 0;
            handler.obtainMessage(144, 0, 0).sendToTarget();

            loading = false;
            runOnUiThread(new PreViewTask(this, 2));
        }
    }

    /**
     * Result of a microphone or sound action; the view update is moved to the UI thread because
     * the caller may be on an SDK thread.
     */
    public final void onActionResult(String message, boolean on, boolean success) {
        String log = "action on->" + on + " success:" + success + " message:" + message;
        UtilityHub.logDebug(TAG, log);

        runOnUiThread(new MicrophoneViewUpdater(this, success, on));
    }

    /**
     * Only logs the PTZ result; the UI is not changed.
     */
    public final void onPtzCommandResult(PlaybackRequest command, boolean success, String message) {
        AppLog.debug(TAG, "dwPTZCommand:" + command + " success:" + success + " message:" + message);
    }

    /**
     * Receives relay states from the queries in initSubFunctions; the list is null on most
     * failures. The list is handed to the UI thread for display.
     */
    public final void onQueryStatusResult(String message, ArrayList list) {
        String log = "QueryStatusResult msg:".concat(message);
        UtilityHub.logDebug(TAG, log);
        runOnUiThread(new PreViewTask2(this, list, 0));
    }

    /**
     * Returns the area that is split into cells: the real display size in landscape, including
     * system bars, or the measured play view in portrait. Each value is cached on first use, so
     * the portrait value must be read after playView has been measured, or it stays (0,0).
     */
    public final Point getViewSize() {
        int orientation = getResources().getConfiguration().orientation;
        Point size;
        final String log = "getSize orientation:" + orientation;
        UtilityHub.logDebug(TAG, log);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (landscapeSize == null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Display display = getWindowManager().getDefaultDisplay();
                display.getRealMetrics(displayMetrics);
                String str3 = "room screen height:" + displayMetrics.heightPixels + " width:" + displayMetrics.widthPixels;
                UtilityHub.logDebug(TAG, str3);

                // Stored as width by height of the real metrics, so a 2400x1080 landscape display
                // gives Point(2400, 1080).
                landscapeSize = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
            size = landscapeSize;
            String str5 = "getSize return landscape->" + size;
            UtilityHub.logDebug(TAG, str5);
        } else {
            if (portraitSize == null) {
                portraitSize = new Point(playView.getMeasuredWidth(), playView.getMeasuredHeight());
            }
            size = portraitSize;
            final String message = "getSize return portrait->" + size;
            UtilityHub.logDebug(TAG, message);
        }
        return size;
    }

    /**
     * Maps a 1-based cell position to its ZoomLayout by building the resource name and resolving
     * it at runtime; returns null when no such id exists.
     */
    public final ZoomLayout getZoomLayout(int position) {
        AppLog.debug(TAG, "getZoomableView position->" + position);

        // Position 3 gives "cus_frameLayout03", and position 16 gives "cus_frameLayout16"; ROOT
        // keeps the digits ASCII whatever the device locale.
        String fullName = String.format(Locale.ROOT, "cus_frameLayout%02d", position);
        int viewId = NetStringDecoder.getResourceId(this, fullName);
        if (viewId == 0) {
            AppLog.error(TAG, "getZoomableView can not find getZoomableView. position:" + position);
            return null;
        }

        return (ZoomLayout) findViewById(viewId);
    }

    /**
     * Marks the screen as loading and clears streamChanging before posting the preview task, so
     * onPlayResult counts results from this run only.
     */
    public final void startPreview() {
        handler.obtainMessage(144, 1, 0).sendToTarget();
        loading = true;
        streamChanging = false;
        handler.post(new PreViewTask(this, 4));
    }

    /**
     * isNormal picks the main bar or the PTZ bar. refreshView inflates that layout into
     * functionsView and tags it; with false, the views already on screen are wired again, as
     * onStart does.
     */
    public final void setupFunctions(boolean isNormal, boolean refreshView) {
        if (refreshView) {
            functionsView.removeAllViews();
            View view = LayoutInflater.from(this).inflate(isNormal ? R.layout.preview_normal_functions : R.layout.layout_sub_ptz, functionsView, false);
            functionsView.addView(view);
            functionsView.setTag(getString(isNormal ? R.string.normal : R.string.ptz));
        }

        // The header shows the device name in the main bar and the PTZ string in the PTZ bar.
        if (isNormal) {
            headerText.setText(deviceSet.deviceName);

            subFunctionsView = findViewById(R.id.view_sub_functions);
            arrowIcon = findViewById(R.id.iv_arrow_icon);

            //bottom buttons
            SplitButtonGroup channelSelector = new SplitButtonGroup(new View[]{findViewById(R.id.btn_1ch), findViewById(R.id.tv_1ch)});
            SplitButtonGroup channel04Win = new SplitButtonGroup(new View[]{findViewById(R.id.btn_4ch), findViewById(R.id.tv_4ch)});
            SplitButtonGroup channel09Win = new SplitButtonGroup(new View[]{findViewById(R.id.btn_9ch), findViewById(R.id.tv_9ch)});
            SplitButtonGroup channel16Win = new SplitButtonGroup(new View[]{findViewById(R.id.btn_16ch), findViewById(R.id.tv_16ch)});
            SplitButtonGroup timeSearchButton = new SplitButtonGroup(new View[]{findViewById(R.id.iv_time_search), findViewById(R.id.tv_time_search)});
            SplitButtonGroup relayButton = new SplitButtonGroup(new View[]{findViewById(R.id.iv_relay), findViewById(R.id.tv_relay)});
            SplitButtonGroup controlButton = new SplitButtonGroup(new View[]{findViewById(R.id.iv_control), findViewById(R.id.tv_control)});
            SplitButtonGroup otherButton = new SplitButtonGroup(new View[]{findViewById(R.id.iv_others), findViewById(R.id.tv_others)});

            channelSelector.setValue(1);
            channel04Win.setValue(4);
            channel09Win.setValue(9);
            channel16Win.setValue(16);

            channelSelector.setSelected(false);
            channel04Win.setSelected(false);
            channel09Win.setSelected(false);
            channel16Win.setSelected(false);

            channelSelector.setListener(subFunctionListener);
            channel04Win.setListener(subFunctionListener);
            channel09Win.setListener(subFunctionListener);
            channel16Win.setListener(subFunctionListener);
            timeSearchButton.setListener(this);
            relayButton.setListener(this);
            controlButton.setListener(this);
            otherButton.setListener(this);

            // Only the button whose value matches splitCount is selected; any other count leaves
            // all four split buttons unselected.
            if (splitCount == 1) {
                channelSelector.setSelected(true);
            } else if (splitCount == 4) {
                channel04Win.setSelected(true);
            } else if (splitCount == 9) {
                channel09Win.setSelected(true);
            } else if (splitCount == 16) {
                channel16Win.setSelected(true);
            }
        } else {
            // PTZ mode: movement, zoom, focus and aperture controls use onTouch, so a press starts
            // the action and a release ends it.
            headerText.setText(getString(R.string.ptz));

            ImageView upButton = findViewById(R.id.btn_ptz_up);
            ImageView downButton = findViewById(R.id.btn_ptz_down);
            ImageView leftButton = findViewById(R.id.btn_ptz_left);
            ImageView rightButton = findViewById(R.id.btn_ptz_right);

            ImageView leftUpButton = findViewById(R.id.btn_ptz_left_up);
            ImageView leftDownButton = findViewById(R.id.btn_ptz_left_down);
            ImageView rightUpButton = findViewById(R.id.btn_ptz_right_up);
            ImageView rightDownButton = findViewById(R.id.btn_ptz_right_down);

            SplitButtonGroup wideViewGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_wide_view), findViewById(R.id.tv_wide_view)});
            SplitButtonGroup wideApertureGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_wide_aperture), findViewById(R.id.tv_wide_aperture)});
            SplitButtonGroup wideFocalGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_wide_focal), findViewById(R.id.tv_wide_focal)});

            SplitButtonGroup narrowViewGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_narrow_view), findViewById(R.id.tv_narrow_view)});
            SplitButtonGroup narrowApertureGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_narrow_aperture), findViewById(R.id.tv_narrow_aperture)});
            SplitButtonGroup narrowFocalGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_narrow_focal), findViewById(R.id.tv_narrow_focal)});

            SplitButtonGroup presetGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_set_preset_point), findViewById(R.id.tv_set_preset_point)});
            SplitButtonGroup runPresetGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_run_preset_point), findViewById(R.id.tv_run_preset_point)});

            // The eight direction buttons map to commands 1 to 8 in onTouch.
            upButton.setOnTouchListener(this);
            downButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
            rightButton.setOnTouchListener(this);

            leftUpButton.setOnTouchListener(this);
            leftDownButton.setOnTouchListener(this);
            rightUpButton.setOnTouchListener(this);
            rightDownButton.setOnTouchListener(this);

            wideViewGroup.setOnTouchListener(this);
            wideApertureGroup.setOnTouchListener(this);
            wideFocalGroup.setOnTouchListener(this);

            narrowViewGroup.setOnTouchListener(this);
            narrowApertureGroup.setOnTouchListener(this);
            narrowFocalGroup.setOnTouchListener(this);

            // Preset set and run work on tap, through the click listener, not through press and
            // release.
            presetGroup.setListener(ptzTouchListener);
            runPresetGroup.setListener(ptzTouchListener);
        }
    }

    /**
     * Leaves preview for playback at the picked time. It stops every player, logs out and finishes
     * this activity, so the preview screen is rebuilt when the user comes back.
     */
    @Override
    public final void onDateSet(long time) {
        logoutDevice();
        // Stays 0 when no player is selected; when several are selected the last one in map order
        // wins, because the loop keeps overwriting the value.
        int selectedChannel = 0;
        for (int i = 0; i < players.size(); i++) {
            PlayerControl cameraPlayer = players.valueAt(i);
            cameraPlayer.stopPlay();
            if (cameraPlayer.isSelected()) {
                selectedChannel = cameraPlayer.getPort();
            }
            String log = "onDateSet cameraNum:" + cameraPlayer.getPort() + " selected:" + cameraPlayer.isSelected();
            UtilityHub.logDebug(TAG, log);
        }
        String log = "onDateSet iNowChannelNO:" + currentChannel;
        UtilityHub.logDebug(TAG, log);

        // Analytics event shaped as select_item with one item named "playback" in the "main" list.
        Bundle params = new Bundle();
        Bundle bundle = new Bundle();
        params.putString("item_list_name", "main");
        bundle.putString("item_name", "playback");
        params.putParcelableArray("items", new Bundle[]{bundle});
        analytics.logEvent("select_item", params);

        Bundle extras = new Bundle();
        Intent playbackIntent = new Intent(this, PlaybackActivity.class);
        DeviceSet set = deviceSet;
        if (set != null) {
            extras.putParcelable("deviceSet", set);
        }
        extras.putLong("playbackPlayTime", time);
        extras.putInt("playbackPlayChannel", selectedChannel);
        // PreviewStatus carries split and channel so onStart can restore this layout when preview
        // is opened again.
        extras.putParcelable("previewStatus", new PreviewStatus(splitCount, selectedChannel));
        playbackIntent.putExtras(extras);
        startActivity(playbackIntent);
        finish();
    }

    /**
     * Closes the chooser, then either highlights the channel if it is on the current page or
     * restarts the preview to show that channel's page.
     */
    @Override
    public final void onChannelSelected(int listPosition, ChannelInfo item) {
        String message = "onItemClick position:" + listPosition + " channelInfo:" + item;
        UtilityHub.logDebug(TAG, message);

        if (channelDialog != null && channelDialog.isAdded()) {
            channelDialog.dismiss();
        }

        currentChannel = item.channelNum;
        // Same page: no reload; every highlight is cleared and talk is enabled on the picked
        // player, if one exists.
        if (item.page == currentChannelIndex) {
            PlayerControl cameraPlayer = players.get(currentChannel);
            clearSelectColor();
            if (cameraPlayer != null) {
                cameraPlayer.setTalkEnabled(Boolean.TRUE);
            }
            return;
        }
        Bundle params = new Bundle();
        Bundle bundle = new Bundle();
        params.putString("item_list_name", "control");
        bundle.putString("item_category", "channel");
        bundle.putString("item_name", "ch:" + currentChannel);
        params.putParcelableArray("items", new Bundle[]{bundle});

        analytics.logEvent("select_item", params);

        // Other page: the preview restarts, and the follow-up task runs 150 ms later, after the
        // restart has been posted.
        startPreview();
        handler.postDelayed(new PreViewTask(this, 5), 150L);
    }

    /**
     * Fills the sub-panel named by its tag. Relay queries the device's alarm outputs and reports
     * through onQueryStatusResult; control and others wire their buttons and show the current
     * channel player's state.
     */
    public final void initSubFunctions(String functionName) {
        String log = "initSubFunctions layoutTag:" + functionName;
        UtilityHub.logDebug(TAG, log);
        PlayerControl playerObject = players.get(currentChannel);

        // Relay: the branch depends on the SDK type ordinal of the device. P2P and TD paths answer
        // asynchronously and return early; the others call onQueryStatusResult directly. If the
        // activity is gone or finishing, nothing is reported.
        if (functionName.equals(getString(R.string.relay))) {
            // query the alarm output (relay) states of the current device
            RelayController controller = this.relayController;
            HCNetSDK hikSdk = controller.hikSdk;
            DeviceSet relayDevice = controller.deviceSet;
            Integer defaultCount = 0;
            // The login handle is read from the activity held by the controller, not from this
            // instance.
            PreViewActivity activity = (PreViewActivity) controller.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                long loginHandle = activity.loginId;
                // Ordinal 0 is reported as an unknown device; ordinals above 3 fall through
                // without any callback.
                int ordinal = relayDevice.sdkType.ordinal();
                if (ordinal == 0) {
                    PreViewActivity callback = controller.activity;
                    if (callback != null) {
                        callback.onQueryStatusResult("unknow device.", null);
                    }
                } else if (ordinal == 1) {
                    // P2P devices send the query through the web-service helper, which reports
                    // back later; progress display is turned off first.
                    if (relayDevice.isP2P) {
                        app.devices.RelayController helper = controller.relayHandler;
                        if (helper != null) {
                            helper.hideProgress = true;
                            helper.sendRelayMessage(1);
                            return;
                        }
                        PreViewActivity callback = controller.activity;
                        if (callback != null) {
                            callback.onQueryStatusResult("HIK WSH is null.", null);
                        }
                    } else if (hikSdk == null) {
                        PreViewActivity callback = controller.activity;
                        if (callback != null) {
                            callback.onQueryStatusResult("hik local sdk is null.", null);
                            AppLog.error("RelayCtrl", "hik local sdk is null.");
                        }
                    } else {
                        // The config query fills byAlarmOutPortNum; if the call fails, the count
                        // stays -1 and the branch below reports the device as unsupported.
                        NET_DVR_DEVICECFG_V40 deviceConfig = new NET_DVR_DEVICECFG_V40();
                        int userId = (int) loginHandle;
                        byte alarmOutCount = -1;
                        if (hikSdk.NET_DVR_GetDVRConfig(userId, 1100, -1, deviceConfig)) {
                            alarmOutCount = deviceConfig.byAlarmOutPortNum;
                            String countLog = "queryAlarmCount HIK count:" + (int) alarmOutCount;
                            UtilityHub.logDebug("RelayCtrl", countLog);
                        } else {
                            AppLog.warning("RelayCtrl", "HIK get alarm count fail.");
                        }
                        if (alarmOutCount < 0) {
                            PreViewActivity callback = controller.activity;
                            if (callback != null) {
                                callback.onQueryStatusResult("alarm count <0, maybe not support.", null);
                            }
                        } else {
                            ArrayList list = new ArrayList<>();
                            NET_DVR_ALARMOUTSTATUS_V30 alarmOutStatus = new NET_DVR_ALARMOUTSTATUS_V30();
                            // Output holds one byte per port, and a port counts as on only when
                            // its byte is exactly 1. Only the first alarmOutCount entries are
                            // turned into ChannelState items, so with a count of 2 only Output[0]
                            // and Output[1] are read.
                            if (hikSdk.NET_DVR_GetAlarmOut_V30(userId, alarmOutStatus)) {
                                StringBuilder builder = new StringBuilder("byte array size:").append(alarmOutStatus.Output.length)
                                        .append(" hex:");
                                byte[] output = alarmOutStatus.Output;
                                StringBuilder hexBuilder = new StringBuilder();
                                // Builds a hex dump for the log; single-digit values get a leading
                                // zero (1 becomes "01"), while negative bytes print as eight hex
                                // digits because toHexString works on the widened int.
                                for (byte value : output) {
                                    String hex = Integer.toHexString(value);
                                    if (hex.length() < 2) {
                                        hexBuilder.append(0);
                                    }
                                    hexBuilder.append(hex);
                                    hexBuilder.append(" ");
                                }
                                String hexText = hexBuilder.toString();
                                String outputLog = builder.append(hexText).toString();
                                UtilityHub.logDebug("RelayCtrl", outputLog);
                                // A count of 0 gives an empty list with "ok", not an error.
                                for (int i = 0; i < alarmOutCount; i++) {
                                    boolean on = alarmOutStatus.Output[i] == 1;
                                    ChannelState state = new ChannelState(i, on);
                                    list.add(state);
                                    String stateLog = "index:" + i + " on:" + state.on;
                                    UtilityHub.logDebug("RelayCtrl", stateLog);
                                }
                                PreViewActivity callback = controller.activity;
                                if (callback != null) {
                                    callback.onQueryStatusResult("ok", list);
                                }
                            } else {
                                String error = "getAlarmStatus HIK error. error code:" + hikSdk.NET_DVR_GetLastError();
                                AppLog.warning("RelayCtrl", error);
                                PreViewActivity callback = controller.activity;
                                if (callback != null) {
                                    callback.onQueryStatusResult(error, list);
                                }
                            }
                        }
                    }
                } else if (ordinal == 2) {
                    // The branch whose messages name DH answers P2P devices with a not-supported
                    // result and sends no query.
                    if (relayDevice.isP2P) {
                        AppLog.warning("RelayCtrl", "getAlarmStatus DH P2P not support.");
                        PreViewActivity callback = controller.activity;
                        if (callback != null) {
                            callback.onQueryStatusResult("DH p2p not support.", null);
                        }
                    } else {
                        // The SDK writes the count into this Integer, so it must be an instance of
                        // its own, not the shared cached 0.
                        Integer alarmCount = new Integer(0);
                        // First call with a null array only asks for the number of outputs.
                        if (INetSDK.QueryIOControlState(loginHandle, 2, null, alarmCount, 3000)) {
                            UtilityHub.logDebug("RelayCtrl", "DH getAlarmCount:" + alarmCount);
                        } else {
                            AppLog.warning("RelayCtrl", "DH get alarm count fail.");
                            // On failure the count falls back to 0, so the second query below runs
                            // with an empty array.
                            alarmCount = defaultCount;
                        }
                        int count = alarmCount;
                        // Each slot is created before the second query, which then fills index and
                        // state for each output.
                        ALARM_CONTROL[] controls = new ALARM_CONTROL[count];
                        for (int i = 0; i < count; i++) {
                            controls[i] = new ALARM_CONTROL();
                        }
                        ArrayList list = new ArrayList<>();
                        if (INetSDK.QueryIOControlState(loginHandle, 2, controls, alarmCount, 3000)) {
                            for (int i = 0; i < count; i++) {
                                ALARM_CONTROL control = controls[i];
                                short index = control.index;
                                // An output is on only when its state is 1; the device-reported
                                // index is used, not the loop position.
                                boolean on = control.state == 1;
                                ChannelState state = new ChannelState(index, on);
                                list.add(state);
                                String stateLog = "index:" + (int) index + " on:" + state.on;
                                UtilityHub.logDebug("RelayCtrl", stateLog);
                            }
                            PreViewActivity callback = controller.activity;
                            if (callback != null) {
                                callback.onQueryStatusResult("ok", list);
                            }
                        } else {
                            AppLog.error("RelayCtrl", "getAlarmStatus channel: failed");
                            PreViewActivity callback = controller.activity;
                            if (callback != null) {
                                callback.onQueryStatusResult("getAlarmStatus channel: failed", null);
                            }
                        }
                    }
                } else if (ordinal == 3) {
                    // TD devices query with the controller as callback and return; the result
                    // arrives later through that callback.
                    if (relayDevice.isP2P) {
                        TDDevice device = activity.tdDevice;
                        if (device != null) {
                            device.getAlarmOut(1, controller);
                            return;
                        }
                        AppLog.warning("RelayCtrl", "TD Device is null, can not get alarm count.");
                        PreViewActivity callback = controller.activity;
                        if (callback != null) {
                            callback.onQueryStatusResult("TD Device is null, can not get alarm count.", null);
                        }
                    } else {
                        TDDDNSDevice device = activity.tdDdnsDevice;
                        if (device != null) {
                            device.getAlarmOut(1, controller);
                            return;
                        }
                        AppLog.warning("RelayCtrl", "TDDNS Device is null, can not get alarm count.");
                        PreViewActivity callback = controller.activity;
                        if (callback != null) {
                            callback.onQueryStatusResult("TDDNS Device is null, can not get alarm count.", null);
                        }
                    }
                }
            }
        } else if (functionName.equals(getString(R.string.control))) {
            // Control panel: PTZ, quality and channel buttons all go to controlListener.
            SplitButtonGroup ptzButton = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_ptz), findViewById(R.id.tv_ptz)});
            SplitButtonGroup changeQuality = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_quality_change), findViewById(R.id.tv_quality_change)});
            SplitButtonGroup changeChannel = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_channel), findViewById(R.id.tv_channel)});
            ptzButton.setListener(controlListener);
            changeQuality.setListener(controlListener);
            changeChannel.setListener(controlListener);

            // The quality icon follows playerObject.isTalking(); with no player for currentChannel
            // it shows the low-quality icon.
            highQuality = (playerObject != null) && playerObject.isTalking();

            ImageView qualityChangeButton = subFunctionsView.findViewById(R.id.btn_quality_change);
            qualityChangeButton.setImageResource(highQuality ? R.drawable.ic_hq_style : R.drawable.ic_lq_style);
        } else if (functionName.equals(getString(R.string.others))) {
            SplitButtonGroup soundButton = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_sound), findViewById(R.id.tv_sound)});
            SplitButtonGroup microphoneButton = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_microphone), findViewById(R.id.tv_microphone)});
            SplitButtonGroup sysInfoButton = new SplitButtonGroup(new View[]{ findViewById(R.id.btn_sysInfo), findViewById(R.id.tv_sysInfo)});

            soundButton.setListener(controlListener);
            microphoneButton.setListener(controlListener);
            sysInfoButton.setListener(controlListener);

            // Others panel: the sound button and soundOn follow isRecording(), and the microphone
            // button follows isLive(); with no player both show unselected.
            boolean recording = playerObject != null && playerObject.isRecording();
            soundOn = recording;
            soundButton.setSelected(recording);
            boolean intercomIsRunning = playerObject != null && playerObject.isLive();
            microphoneButton.setSelected(intercomIsRunning);
        }
    }

    /**
     * Handles the main bar and top buttons. Panel buttons swap in a new layout, then pass the tag
     * captured before the swap to toggleSubFunctions, so tapping the same panel twice closes it.
     * For example, relay open plus a relay tap gives old tag "relay" equal to the new tag, and the
     * panel hides.
     */
    @Override
    public void onClick(View view) {
        // The old tag must be read before any branch calls setTag, or the open-or-close decision
        // would compare the new tag with itself.
        View tagView = subFunctionsView;
        Object tag = tagView.getTag();
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout parentView = findViewById(R.id.view_functions);
        constraintSet.clone(parentView);

        String log = "viewTag:" + tag;
        UtilityHub.logDebug(TAG, log);

        ArrayList<Integer> focusViewList = new ArrayList<>();
        int viewId = view.getId();

        // Time search closes any open panel first, then checks for a hard disk and a ready picker;
        // it returns early, so its focus list is not applied.
        if ((viewId == R.id.tv_time_search) || (viewId == R.id.iv_time_search)) {
            focusViewList.add(R.id.tv_time_search);
            focusViewList.add(R.id.iv_time_search);

            if (subFunctionsView != null && subFunctionsView.getVisibility() == View.VISIBLE) {
                //close sub-functions panel if it is open.
                toggleSubFunctions(tag);
            }

            if (!hasHardDisk) {
                handler.obtainMessage(146, 1, R.string.no_harddisk).sendToTarget();
                return;
            }

            // The picker is null until recording ranges have been loaded, and after onPause, which
            // nulls it; the user is asked to retry.
            if (datePickerFragment == null) {
                handler.obtainMessage(146, 1, R.string.querying_record_interval_retry).sendToTarget();
                return;
            }

            if (!datePickerFragment.isAdded()) {
                datePickerFragment.show(getSupportFragmentManager(), "date");
            }
            return;
        } else if ((viewId == R.id.tv_relay) || (viewId == R.id.iv_relay)) {
            focusViewList.add(R.id.tv_relay);
            focusViewList.add(R.id.iv_relay);

            // The arrow is attached to the 50% guideline, under the relay button; control uses 75%
            // and others the end guideline.
            subFunctionsView.removeAllViews();
            View view2 = LayoutInflater.from(this).inflate(R.layout.layout_sub_relay, subFunctionsView, false);
            subFunctionsView.addView(view2);
            subFunctionsView.setTag(getString(R.string.relay));
            constraintSet.connect(R.id.iv_arrow_icon, ConstraintSet.END, R.id.guide_v_50, ConstraintSet.START);
            constraintSet.applyTo(parentView);

            // Toggled after the new content and tag are in place, so initSubFunctions fills the
            // new layout.
            toggleSubFunctions(tag);
        } else if ((viewId == R.id.iv_control) || (viewId == R.id.tv_control)) {
            focusViewList.add(R.id.iv_control);
            focusViewList.add(R.id.tv_control);

            //remove all views and add new sub - controls view
            subFunctionsView.removeAllViews();
            View view1 = LayoutInflater.from(this).inflate(R.layout.layout_sub_controls, subFunctionsView, false);
            subFunctionsView.addView(view1);
            constraintSet.connect(R.id.iv_arrow_icon, ConstraintSet.END, R.id.guide_v_75, ConstraintSet.START);
            constraintSet.applyTo(parentView);

            subFunctionsView.setTag(getString(R.string.control));

            toggleSubFunctions(tag);
        } else if (viewId == R.id.iv_others || viewId == R.id.tv_others) {
            focusViewList.add(R.id.iv_others);
            focusViewList.add(R.id.tv_others);

            //remove all views and add new sub - others view
            subFunctionsView.removeAllViews();
            View view1 = LayoutInflater.from(this).inflate(R.layout.layout_sub_others, subFunctionsView, false);
            subFunctionsView.addView(view1);

            constraintSet.connect(R.id.iv_arrow_icon, ConstraintSet.END, R.id.guide_v_end, ConstraintSet.START);
            constraintSet.applyTo(parentView);

            subFunctionsView.setTag(getString(R.string.others));

            toggleSubFunctions(tag);
        } else if (viewId == R.id.iv_capture_picture) {
            for (int i = 0; i < players.size(); ++i) {
                PlayerControl cameraPlayer = players.valueAt(i);
                String nameLog = "getChannelName:" + cameraPlayer.getDeviceSerial() + " isSelected:" + cameraPlayer.isSelected();
                UtilityHub.logDebug(TAG, nameLog);
                if (cameraPlayer.isSelected() && cameraPlayer.isPlaying()) {
                    cameraPlayer.stopRecording();
                    Bundle params = new Bundle();
                    Bundle bundle = new Bundle();
                    params.putString("item_list_name", "main");
                    bundle.putString("item_name", "snapchat");
                    params.putParcelableArray("items", new Bundle[]{bundle});

                    analytics.logEvent("select_item", params);
                }
            }
        } else if (viewId == R.id.iv_go_back) {
            // Back goes through three levels in order: close the open sub-panel, then leave PTZ
            // mode, then leave for the device list.
            if (subFunctionsView != null && subFunctionsView.getVisibility() == View.VISIBLE) {
                toggleSubFunctions(tag);
                return;
            }

            if (ptzPanel != null && ptzPanel.getVisibility() == View.VISIBLE) {
                ptzPanel.setVisibility(View.GONE);

                // A saved split means the single view came from a grid, so pan and zoom are turned
                // back on for cell 1 when PTZ closes.
                if (previousSplit != -1) {
                    ZoomLayout zoomableView = getZoomLayout(1);
                    if (zoomableView != null) {
                        zoomableView.setZoomEnabled(true);
                        zoomableView.setHorizontalPanEnabled(true);
                        zoomableView.setVerticalPanEnabled(true);
                    }
                }

                setupFunctions(true, true);
                return;
            }

            // Leaving the screen clears the cache, logs out, stores isFirstLoad as "false" and
            // finishes.
            cache.clear();
            logoutDevice();
            Intent devicePageIntent = new Intent();
            devicePageIntent.setClass(this, DeviceListActivity.class);

            preferences.put("isFirstLoad", String.valueOf(false));

            startActivity(devicePageIntent);
            finish();
            return;
        }

        // Buttons of the tapped group are highlighted only if the panel ended up visible after the
        // toggle.
        for (int iter : focusViewList) {
            View findView = findViewById(iter);
            if (findView != null) {
                findView.setSelected(subFunctionsView.getVisibility() == View.VISIBLE);
            }
        }
    }

    /**
     * Opens or closes the sub-panel based on tag, the panel's tag before the caller replaced it. A
     * matching tag closes it; otherwise it is shown and filled from its current tag. All main
     * buttons are deselected first, and onClick reselects the right ones.
     */
    public final void toggleSubFunctions(Object tag) {
        ViewGroup mainFunctionsView = findViewById(R.id.const_bottom_main_functions);
        for (int i = 0; i < mainFunctionsView.getChildCount(); i++) {
            View btn = mainFunctionsView.getChildAt(i);
            btn.setSelected(false);

            String message = "showSubFunctions view:" + getResources().getResourceEntryName(btn.getId());
            UtilityHub.logDebug(TAG, message);
        }

        // While loading, the panel is forced closed and untagged, so a later tap opens it instead
        // of closing it.
        if (loading) {
            String log = getString(R.string.plzwaitting);
            showErrorSnackbar(log, null);
            subFunctionsView.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            subFunctionsView.setTag(null);
            return;
        }

        if (tag != null && tag.equals(subFunctionsView.getTag())) {
            subFunctionsView.setVisibility(View.GONE);
            subFunctionsView.setTag(null);
            arrowIcon.setVisibility(View.GONE);
            return;
        }

        // Only becomes visible when hidden; an open panel just switches content.
        if (subFunctionsView.getVisibility() != View.VISIBLE) {
            subFunctionsView.setVisibility(View.VISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
        }

        String log = "subFunctions tag:" + subFunctionsView.getTag();
        UtilityHub.logDebug(TAG, log);
        // A null tag, as after a loading reset, leaves the panel visible but empty.
        if (subFunctionsView.getTag() != null) {
            String functionName = subFunctionsView.getTag().toString();
            initSubFunctions(functionName);
        }
    }

    /**
     * Resizes each cell to an equal share of the area. With splitCount 9 (sqrt 3) and a 1080x1920
     * portrait area, each cell is 360x640.
     */
    @Override
    public final void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        // Math.sqrt gives the cells per row: 1, 2, 3 or 4 for splits of 1, 4, 9 or 16.
        int sqrt = (int) Math.sqrt(splitCount);
        Point point = new Point();
        Point size = getViewSize();
        int orientation = paramConfiguration.orientation;
        // Orientation 1 is portrait and 2 is landscape; landscape stretches the play view to match
        // its parent on both axes, and portrait restores the saved params.
        if (orientation != 1) {
            if (orientation == 2) {
                playView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
                point.set(size.x / sqrt, size.y / sqrt);
            }
        } else {
            playView.setLayoutParams(portraitLayoutParams);
            point.set(size.x / sqrt, size.y / sqrt);
        }

        String sizeLog = "view size:" + point + " sqrt:" + sqrt;
        UtilityHub.logDebug(TAG, sizeLog);

        // Cell positions are 1-based; missing cells are skipped, and the first child of each cell
        // gets the same size as the cell.
        for (int position = 1; position <= splitCount; position++) {
            ZoomLayout zoomableView = getZoomLayout(position);
            if (zoomableView == null) {
                continue;
            }
            ViewGroup.LayoutParams zoomLayoutParams = zoomableView.getLayoutParams();
            zoomLayoutParams.width = point.x;
            zoomLayoutParams.height = point.y;
            zoomableView.setLayoutParams(zoomLayoutParams);
            String scrStr = "onConfigurationChanged  zoomLayoutParams ->x:" + zoomLayoutParams.width + " height:" + zoomLayoutParams.height;
            UtilityHub.logDebug(TAG, scrStr);
            // A cell with no child only has its frame resized.
            if (zoomableView.getChildCount() <= 0) {
                continue;
            }

            View channelView = zoomableView.getChildAt(0);
            if (channelView == null) {
                continue;
            }
            ViewGroup.LayoutParams params = channelView.getLayoutParams();
            params.width = point.x;
            params.height = point.y;
            channelView.setLayoutParams(params);
            DebugLog.appendAndLog(new StringBuilder("onConfigurationChanged  params ->x:").append(params.width)
                    .append(" height:"), params.height, "message", TAG);
        }
    }

    /**
     * Binds views and long-lived helpers once per creation; per-visit state such as players and
     * deviceSet is set later in onStart and onResume.
     */
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_preview);

        analytics = FirebaseAnalytics.getInstance(this);
        webServiceHelper = new app.devices.RelayController(this);
        preferences = new PreferenceStore(this);

        goBackButton = findViewById(R.id.iv_go_back);
        goBackButton.setOnClickListener(this);
        findViewById(R.id.iv_capture_picture).setOnClickListener(this);

        arrowIcon = findViewById(R.id.iv_arrow_icon);

        functionsView = findViewById(R.id.view_functions);
        subFunctionsView = findViewById(R.id.view_sub_functions);

        playView = findViewById(R.id.view_playView);
        headerText = findViewById(R.id.tv_header);

        cache = new HashMap<>();

        // Saved so portrait can return to the original layout after landscape replaced it with
        // match-parent params.
        portraitLayoutParams = (ConstraintLayout.LayoutParams) playView.getLayoutParams();

        g0_2 backPressedCallback = new g0_2(6, this);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Drops the helper's handler reference before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        app.devices.RelayController helper = webServiceHelper;
        Log.d("WebServiceHelper", "onDestroy: ");
        if (helper.handler != null) {
            helper.handler = null;
        }

        super.onDestroy();
    }

    /**
     * A new intent replaces deviceSet and the jump fields. Unlike onStart, the access token is set
     * for any P2P device, whatever its SDK type.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle b = intent.getExtras();
        if (b != null) {
            DeviceSet set = b.getParcelable("deviceSet");
            deviceSet = set;
            if (set != null && set.isP2P) {
                EZGlobalSDK sdk = ezGlobalSdk;
                if (sdk != null) {
                    sdk.setAccessToken(set.token);
                }
            }

            startTime = b.getString("startTime", "");
            channel = b.getString("channel", "");
        }
    }

    /**
     * Tears down in order: stop queued work and dialogs, close panels and PTZ, then stop streams
     * off the main thread, and finally let the screen turn off.
     */
    @Override
    public final void onPause() {
        // Removing delayedTask first keeps it from running against a paused screen.
        handler.removeCallbacks(delayedTask);
        handler.obtainMessage(144, 0, 0).sendToTarget();
        handler.obtainMessage(146, 0, 0).sendToTarget();

        // The picker is dismissed only while its view is attached and visible; below it is also
        // removed with a transaction allowing state loss, and then dropped, so a new one must be
        // created after resume.
        TimePickerDialogFragment picker = datePickerFragment;
        if (picker != null && picker.isAdded() && !picker.isRemoving()) {
            final View view = picker.getView();
            if (view != null && view.getWindowToken() != null && picker.getView().getVisibility() == View.VISIBLE) {
                datePickerFragment.dismiss();
            }
        }

        if (datePickerFragment != null && datePickerFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(datePickerFragment);
            transaction.commitAllowingStateLoss();
        }
        datePickerFragment = null;

        if (channelDialog != null && channelDialog.isAdded()) {
            channelDialog.dismiss();
        }

        // Passing the panel's own tag makes toggleSubFunctions close it.
        if (subFunctionsView != null && subFunctionsView.getTag() != null) {
            toggleSubFunctions(subFunctionsView.getTag());
        }

        if (ptzPanel != null && ptzPanel.getVisibility() == View.VISIBLE) {
            setupFunctions(true, true);
        }

        // Live players are released here on the main thread; every playing player is then passed
        // to a background thread to be stopped.
        ArrayList<PlayerControl> streamList = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            PlayerControl targetPlayer = players.valueAt(i);
            if (targetPlayer.isPlaying()) {
                if (targetPlayer.isLive()) {
                    targetPlayer.release();
                }
                streamList.add(targetPlayer);
            }
        }
        new Thread(new PreViewTask2(this, streamList, 1), "stop-realplay-bg").start();

        app.devices.RelayController helper = webServiceHelper;
        Log.d("WebServiceHelper", "onPause: ");
        Handler handler = helper.handler;
        if (handler != null) {
            handler.removeMessages(1);
        }

        // Clears keep-screen-on; onResume sets it again.
        ScreenUtils.setKeepScreenOn(getWindow(), false);

        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    /**
     * If the intent carried a time and channel, jumps straight to playback; otherwise starts the
     * normal preview and builds a relay controller for deviceSet.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ScreenUtils.setKeepScreenOn(getWindow(), true);

        // Both fields must be non-empty; onStart sets them to "" when the extras are missing.
        if (startTime != null && channel != null && !startTime.isEmpty() && !channel.isEmpty()) {
            long nowTime;
            try {
                // The time is parsed as yyyyMMddHHmmss; a parse failure or any other exception
                // falls back to the current time, so the jump still happens.
                Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN).parse(startTime);
                nowTime = date == null ? new Date().getTime() : date.getTime();
            } catch (ParseException ex) {
                nowTime = new Date().getTime();
                final String message = "controlPlayBackByLine parse date fail. msg:" + ex.getMessage();
                AppLog.warning(TAG, message);
            } catch (Exception ex) {
                nowTime = new Date().getTime();
                final String message = "controlPlayBackByLine other exception. msg:" + ex.getMessage();
                AppLog.warning(TAG, message);
            }

            Log.d(TAG, "controlPlayBackByLine: " + nowTime);

            logoutDevice();
            int init = 0;
            // A channel that is not a number falls back to channel 0.
            try {
                init = Integer.parseInt(channel);
            } catch (NumberFormatException e) {
            }

            Bundle extras = new Bundle();

            // isNotify marks this playback as opened from the jump; this activity is not finished
            // here, unlike in onDateSet.
            final Intent playbackIntent = new Intent(this, PlaybackActivity.class);
            extras.putInt("playbackPlayChannel", init);
            extras.putLong("playbackPlayTime", nowTime);
            extras.putBoolean("isNotify", true);
            DeviceSet set = deviceSet;
            if (set != null) {
                extras.putParcelable("deviceSet", set);
            }

            playbackIntent.putExtras(extras);

            // The fields and their intent extras are cleared before leaving, so coming back to
            // this activity starts a normal preview instead of repeating the jump.
            startTime = "";
            channel = "";
            getIntent().removeExtra("startTime");
            getIntent().removeExtra("channel");

            startActivity(playbackIntent);
            return;
        }

        // deviceSet must be set by onStart or onNewIntent by now; it is read without a null check.
        headerText.setText(deviceSet.deviceName);

        // The preview setup step runs on its own thread.
        new Thread(new PreViewTask(this, 3)).start();

        String msg = "SDK:" + deviceSet.sdkType;
        UtilityHub.logDebug(TAG, msg);

        // A new relay controller is built on each resume. The web-service helper is attached only
        // if the controller has none, and for P2P devices it also gets the serial, the token and
        // the controller reference.
        RelayController controller = new RelayController(this, deviceSet);
        relayController = controller;
        app.devices.RelayController helper = webServiceHelper;
        if (controller.relayHandler == null) {
            controller.relayHandler = helper;
            if (helper != null) {
                DeviceSet relayDevice = controller.deviceSet;
                if (relayDevice.isP2P) {
                    PtzRelayHandler handler = helper.handler;
                    if (handler != null) {
                        handler.deviceSerial = relayDevice.deviceSerial;
                        handler.accessToken = relayDevice.token;
                    }
                    helper.activityRef = controller;
                }
            }
        }

        // The controller reports query results to this activity.
        controller.activity = this;
        helper.hideProgress = true;
    }

    /**
     * Reads the launch extras and picks the split: a passed PreviewStatus wins, then the
     * per-device preference, then the global default, then "1".
     */
    @Override
    public final void onStart() {
        String defaultSplit = "1";
        // A restored "date" fragment is removed before super.onStart(), where attached fragments
        // are started, so it does not reappear on its own.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("date");
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }

        super.onStart();
        PreviewStatus previewStatus = null;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            DeviceSet set = b.getParcelable("deviceSet");
            deviceSet = set;

            if (set != null && set.isP2P && set.sdkType == DeviceType2.HIK) {
                EZGlobalSDK sdk = ezGlobalSdk;
                if (sdk != null) {
                    sdk.setAccessToken(set.token);
                }
            }

            startTime = b.getString("startTime", "");
            channel = b.getString("channel", "");

            Parcelable p = b.getParcelable("previewStatus");
            if (p instanceof PreviewStatus) {
                previewStatus = (PreviewStatus) p;
            }
        }

        // Fresh, empty maps on each start; players are added later by the preview tasks.
        players = new SparseArray<>();
        channelPlayers = new SparseArray<>();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Clears only the DISPLAY_SHOW_TITLE flag (mask 8).
            actionBar.setDisplayOptions(0, 8);
        }

        if (previewStatus == null) {
            String splitValue = defaultSplit;
            try {
                // Missing keys leave the earlier value in place; the per-device key read next
                // overrides the global one when it exists.
                splitValue = preferences.getString("defaultSplit");
            } catch (ItemNotFoundException e) { }
            final String key = deviceSet.deviceSerial + "_split";
            try {
                splitValue = preferences.getString(key);
            } catch (ItemNotFoundException e) { }
            try {
                // Only 1, 4, 9 and 16 are accepted. "6" leaves splitCount unchanged, and text that
                // is not a number is logged.
                int value = Integer.parseInt(splitValue != null ? splitValue : defaultSplit);
                switch (value) {
                    case 1:
                    case 4:
                    case 9:
                    case 16:
                        splitCount = value;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                String err = "get pref split value throws exception.";
                AppLog.warning(TAG, err);
            }
        } else {
            // Coming back from playback restores the channel and split that onDateSet saved.
            currentChannel = previewStatus.channel;
            splitCount = previewStatus.split;
        }

        // Wires the existing main bar without inflating it again.
        setupFunctions(true, false);
    }

    /**
     * Calls the HIK SDK cleanup on every stop.
     */
    @Override
    public final void onStop() {
        super.onStop();

        AppLog.debug("AbstractPreView", "Cleanup!!");
        hcNetSdk.NET_DVR_Cleanup();
    }

    /**
     * Press and release on PTZ controls send start and stop commands to the first player. Action 0
     * is ACTION_DOWN and 1 is ACTION_UP; other actions such as MOVE are consumed without sending
     * anything.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // performClick runs on release, before the checks below, so click handling still happens
        // when nothing is sent.
        if (event.getAction() == 1) {
            view.performClick();
        }
        if (event.getAction() != 0 && event.getAction() != 1) {
            return true;
        }

        // valueAt(0) is the player with the lowest channel key; nothing is sent unless it is
        // playing.
        PlayerControl cameraPlayer = null;
        if (players.size() != 0) {
            cameraPlayer = players.valueAt(0);
        }

        if (cameraPlayer == null || !cameraPlayer.isPlaying()) {
            return false;
        }

        // The button looks pressed only between down and up.
        view.setSelected(event.getAction() == 0);

        int viewId = view.getId();
        DeviceType2 type = DeviceType2.TD;
        int command;

        if (viewId == R.id.btn_ptz_up) {
            command = 1;
        } else if (viewId == R.id.btn_ptz_down) {
            command = 2;
        } else if (viewId == R.id.btn_ptz_left) {
            command = 3;
        } else if (viewId == R.id.btn_ptz_right) {
            command = 4;
        } else if (viewId == R.id.btn_ptz_left_up) {
            command = 5;
        } else if (viewId == R.id.btn_ptz_left_down) {
            command = 6;
        } else if (viewId == R.id.btn_ptz_right_up) {
            command = 7;
        } else if (viewId == R.id.btn_ptz_right_down) {
            command = 8;
        } else if ((viewId == R.id.tv_wide_view) || (viewId == R.id.iv_wide_view)) {
            command = 9;
        } else if ((viewId == R.id.tv_narrow_view) || (viewId == R.id.iv_narrow_view)) {
            command = 10;
        } else if ((viewId == R.id.iv_wide_focal) || (viewId == R.id.tv_wide_focal)) {
            command = 11;
        } else if ((viewId == R.id.iv_narrow_focal) || (viewId == R.id.tv_narrow_focal)) {
            command = 12;
        } else if ((viewId == R.id.iv_wide_aperture) || (viewId == R.id.tv_wide_aperture)) {
            // TD devices do not support aperture; the message is shown once on press, and nothing
            // is sent.
            if (deviceSet.sdkType == type) {
                if (event.getAction() != 0) {
                    return false;
                }
                showTitleResource(R.string.not_support);
                return false;
            }
            command = 13;
        } else if ((viewId == R.id.iv_narrow_aperture) || (viewId == R.id.tv_narrow_aperture)) {
            if (deviceSet.sdkType == type) {
                if (event.getAction() != 0) {
                    return false;
                }
                showTitleResource(R.string.not_support);
                return false;
            }
            command = 14;
        } else {
            return false;
        }

        // The same command goes out twice, with pressed true on down and false on up, so releasing
        // the button stops the motion.
        boolean pressed = event.getAction() == 0;
        cameraPlayer.startPlayback(new PlaybackRequest(command, pressed, null), this);
        return true;
    }
}
