package ui.timepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tw.norvatia.ICMS.R;

/** Playback's time search: the picker opens at the given time, keeps to the upper bound and reports the chosen time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimePickerDialogFragmentTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void confirmReportsThePickedTimeWithinTheUpperBound() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        List<Long> picked = new ArrayList<>();
        hc.a_2 config = new hc.a_2();
        config.n = picked::add;
        config.m = new ic.a_2(time(2024, 3, 5, 10, 20));
        config.l = new ic.a_2(time(2024, 3, 5, 18, 45));
        TimePickerDialogFragment picker = new TimePickerDialogFragment();
        picker.pickerConfig = config;
        picker.show(activity.getSupportFragmentManager(), "date");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = picker.getDialog();

        WheelView year = dialog.findViewById(R.id.year);
        WheelView month = dialog.findViewById(R.id.month);
        WheelView hour = dialog.findViewById(R.id.hour);
        // With no lower bound the years start at 2015; the upper bound ends them and, in its year,
        // the months, and on its day the hours.
        assertEquals(2015, year.adapter.min);
        assertEquals(2024, year.adapter.max);
        assertEquals(3, month.adapter.max);
        assertEquals(18, hour.adapter.max);

        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(List.of(time(2024, 3, 5, 10, 20)), picked);

        // A year before the bound's opens all twelve months and all hours; the rest stays.
        year.i(year.u - 1, false);
        assertEquals(12, month.adapter.max);
        assertEquals(23, hour.adapter.max);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(time(2023, 3, 5, 10, 20), (long) picked.get(1));
    }
}
