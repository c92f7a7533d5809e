package workers;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;
import ui.timepicker.TimePickerDialogFragment;

/**
 * Mode 2, posted once the live view's device is logged in: builds the record time picker that
 * the time search button shows, with the activity as its listener, as the playback screen does.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode != 2) {
            return;
        }
        PreViewActivity activity = (PreViewActivity) target;
        hc.a_2 config = new hc.a_2();
        config.n = activity;
        config.m = new ic.a_2(Calendar.getInstance().getTimeInMillis());
        config.l = new ic.a_2(Calendar.getInstance().getTimeInMillis());
        config.b = activity.getString(R.string.picker_cancel);
        config.c = activity.getString(R.string.picker_enter);
        config.f = activity.getString(R.string.picker_year);
        config.g = activity.getString(R.string.picker_month);
        config.h = activity.getString(R.string.picker_day);
        config.i = activity.getString(R.string.picker_hour);
        config.j = activity.getString(R.string.picker_minute);
        config.d = activity.getString(R.string.time_search);
        config.a = ContextCompat.getColor(activity, R.color.colorAccent);
        config.e = false;
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.pickerConfig = config;
        activity.datePickerFragment = picker;
    }
}
