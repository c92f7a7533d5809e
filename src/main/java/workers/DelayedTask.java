package workers;

import app.ui.PlaybackHandler;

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
        hc.a_2 config = PlaybackHandler.pickerConfig(activity, activity);
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.pickerConfig = config;
        activity.datePickerFragment = picker;
    }
}
