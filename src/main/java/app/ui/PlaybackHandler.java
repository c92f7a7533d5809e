/*
 * Extends MyHandler with PlaybackActivity's playback messages. The base handler runs first for
 * every message, then this class acts only if the activity is still reachable and not finishing.
 * Messages 1 and 3 read a millisecond time from the "timeBar" key, moving the time bar or showing
 * formatted text. Message 6 replaces activity.dateDialog with a new picker built from
 * pickerConfig. Message 7 only warns. Any other value does nothing here beyond the base handling.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Message;

import com.norvatia.libs.widget.timebar.TimeBar;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

import logging.AppLog;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PlaybackActivity;

import ui.timepicker.TimePickerDialogFragment;

/**
 * Message handler for PlaybackActivity, on top of MyHandler.
 *   1: moves the time bar to data "timeBar" unless its dragging flag is set;
 *      logs a failure when the time bar or the data is missing.
 *   3: shows data "timeBar" as "yyyy/MM/dd HH:mm:ss" in the play info text.
 *   6: builds a fresh date/time picker dialog with localized strings and the accent color.
 *   7: logs when the DVR login id is -1.
 */
public final class PlaybackHandler extends MyHandler {
    /**
     * A weak reference, read again on each message, so queued messages do not keep a closed
     * activity alive.
     */
    public final WeakReference activityRef4;

    public PlaybackHandler(PlaybackActivity activity) {
        super(activity);
        activityRef4 = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The base handler gets every message, before the activity check below.
        super.handleMessage(msg);
        PlaybackActivity activity = (PlaybackActivity) activityRef4.get();
        if (activity != null && !activity.isFinishing()) {
            BaseBundle data = msg.getData();
            int msgId = msg.what;
            // The nested checks test 6, then 7, then 3, then 1.
            if (msgId != 6) {
                if (msgId != 7) {
                    String logMsg;
                    if (msgId != 3) {
                        if (msgId == 1) {
                            if (activity.timeBar != null && data != null) {
                                Calendar cal = Calendar.getInstance();
                                // Here a missing key defaults to 0, which is the epoch, whereas
                                // message 3 uses -1 and skips the update.
                                cal.setTimeInMillis(data.getLong("timeBar", 0L));
                                TimeBar timeBar = activity.timeBar;
                                // While the user drags the cursor, position updates are dropped so
                                // they do not move it under their finger.
                                if (!timeBar.dragging) {
                                    // Set the cursor time first, then recompute the markers and
                                    // drain pending actions, and redraw last.
                                    timeBar.cursorTime.setTime(cal.getTime());
                                    timeBar.updateMarkers();
                                    timeBar.drainPendingActions();
                                    timeBar.invalidate();
                                }
                            } else {
                                // The log records which of the two inputs was null.
                                StringBuilder sb = new StringBuilder("MSG_UPDATE_TIME_BAR fail. time bar is null:");
                                sb.append(activity.timeBar == null);
                                sb.append(" data is null:");
                                sb.append(data == null);
                                logMsg = sb.toString();
                                AppLog.logError("PlaybackActivity", logMsg);
                            }
                        }
                    } else if (activity.playInfoText != null && data != null) {
                        // -1 marks a missing time, and then the text is left unchanged.
                        long timeInMillis = data.getLong("timeBar", -1L);
                        if (timeInMillis != -1L) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(timeInMillis);
                            Object[] args = new Object[6];
                            args[0] = Integer.valueOf(cal.get(1));
                            // Calendar fields 1, 2, 5, 11, 12 and 13 are year, month, day of
                            // month, hour of day, minute and second. The month is zero-based,
                            // hence the +1.
                            args[1] = Integer.valueOf(cal.get(2) + 1);
                            args[2] = Integer.valueOf(cal.get(5));
                            args[3] = Integer.valueOf(cal.get(11));
                            args[4] = Integer.valueOf(cal.get(12));
                            args[5] = Integer.valueOf(cal.get(13));
                            // The format pads each field after the year to two digits. For
                            // example, hour 9, minute 5 and second 3 print as "09:05:03".
                            logMsg = String.format(Locale.getDefault(), "%d/%02d/%02d %02d:%02d:%02d", args);
                            activity.playInfoText.setText(logMsg);
                        }
                    }
                } else if (activity.loginId == -1L) {
                    AppLog.logWarning("PlaybackActivity",
                            "MSG_HV_GET_DVR_FILE_INFO_BY_TIME loginID is -1!");
                }
            } else {
                // Build the date/time picker dialog
                hc.a_2 config = pickerConfig(activity, activity);

                // The activity is passed both as the Context and as the TimeSeekListener, so
                // PlaybackActivity must implement that listener.
                TimePickerDialogFragment pickerFragment;
                if (activity.dateDialog != null) {
                    activity.dateDialog = null;
                }
                // A new fragment is built on every message 6 and stored in activity.dateDialog,
                // replacing the earlier reference.
                pickerFragment = new TimePickerDialogFragment();
                pickerFragment.pickerConfig = config;
                activity.dateDialog = pickerFragment;
            }
        }
    }

    /** The record time picker's settings: labels, colour, and start and end at the current time. */
    public static hc.a_2 pickerConfig(android.content.Context activity, kc.TimeSeekListener listener) {
        // Each call returns a new config with the given listener.
        hc.a_2 config = new hc.a_2();
        config.n = listener;

        Calendar startCalendar = Calendar.getInstance();
        // Start and end come from separate Calendar.getInstance calls, so they can differ by the
        // few milliseconds between the two calls.
        config.m = new ic.a_2(startCalendar.getTimeInMillis());

        Calendar endCalendar = Calendar.getInstance();
        config.l = new ic.a_2(endCalendar.getTimeInMillis());

        config.b = activity.getString(R.string.picker_cancel);
        config.c = activity.getString(R.string.picker_enter);
        config.f = activity.getString(R.string.picker_year);
        config.g = activity.getString(R.string.picker_month);
        config.h = activity.getString(R.string.picker_day);
        config.i = activity.getString(R.string.picker_hour);
        config.j = activity.getString(R.string.picker_minute);
        config.d = activity.getString(R.string.time_search);
        // ContextCompat resolves the accent colour against the given context.
        config.a = ContextCompat.getColor(activity, R.color.colorAccent);
        config.e = false;
        return config;
    }
}
