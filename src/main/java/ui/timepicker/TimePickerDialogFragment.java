/*
 * Shows a bottom-anchored picker dialog with year, month, day, hour and minute wheels.
 * onCreateDialog reads pickerConfig, which must be set before the dialog is created, builds a
 * shared wheel holder, chains listeners so a change refills the finer wheels, and positions each
 * wheel at config.m. The holder is kept in wheels so onClick can read the chosen values back, turn
 * them into Calendar milliseconds and hand them to the config's listener.
 */
package ui.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.r2_2;
import androidx.fragment.app.DialogFragment;

import b5.j_2;

import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public j_2 wheels;

    public hc.a_2 pickerConfig;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, keeping the keyboard hidden while the picker
        // is shown.
        this.requireActivity().getWindow().setSoftInputMode(3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int pickerHeight = this.requireContext().getResources().getDimensionPixelSize(tw.norvatia.ICMS.R.dimen.picker_height);
        Window window = this.getDialog().getWindow();
        // Width -1 is MATCH_PARENT and gravity 80 is Gravity.BOTTOM, so the dialog spans the
        // screen width at the bottom with the picker_height dimension.
        window.setLayout(-1, pickerHeight);
        window.setGravity(80);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(this.requireActivity(), tw.norvatia.ICMS.R.style.Dialog_NoTitle);
        // Feature 1 is FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this.getContext()).inflate(tw.norvatia.ICMS.R.layout.timepicker_layout, null);
        TextView cancelView = (TextView) view.findViewById(tw.norvatia.ICMS.R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        TextView sureView = (TextView) view.findViewById(tw.norvatia.ICMS.R.id.tv_sure);
        sureView.setOnClickListener(this);
        TextView titleView = (TextView) view.findViewById(tw.norvatia.ICMS.R.id.tv_title);
        View toolbar = view.findViewById(tw.norvatia.ICMS.R.id.toolbar);
        titleView.setText(this.pickerConfig.d);
        cancelView.setText(this.pickerConfig.b);
        sureView.setText(this.pickerConfig.c);
        toolbar.setBackgroundColor(this.pickerConfig.a);
        hc.a_2 config = this.pickerConfig;
        j_2 wheelHolder = new j_2();
        PickerWheelListener wheelListener1 = new PickerWheelListener(wheelHolder, 0);
        PickerWheelListener wheelListener = new PickerWheelListener(wheelHolder, 1);
        PickerWheelListener wheelListener3 = new PickerWheelListener(wheelHolder, 2);
        PickerWheelListener wheelListener13 = new PickerWheelListener(wheelHolder, 3);
        wheelHolder.h = config;
        r2_2 wheelHelper = new r2_2(0);
        ic.a_2 minValue = config.k;
        wheelHelper.c = minValue;
        ic.a_2 maxValue = config.l;
        wheelHelper.d = maxValue;
        // The f flags of the minimum and maximum values are copied into wheelHelper and also
        // decide the year range below.
        boolean minEnabled = wheelHelper.a = minValue.f;
        boolean maxEnabled = wheelHelper.b = maxValue.f;
        wheelHolder.i = wheelHelper;
        Context context = view.getContext();
        wheelHolder.a = context;
        wheelHolder.b = (WheelView) view.findViewById(tw.norvatia.ICMS.R.id.year);
        wheelHolder.c = (WheelView) view.findViewById(tw.norvatia.ICMS.R.id.month);
        wheelHolder.d = (WheelView) view.findViewById(tw.norvatia.ICMS.R.id.day);
        wheelHolder.e = (WheelView) view.findViewById(tw.norvatia.ICMS.R.id.hour);
        wheelHolder.f = (WheelView) view.findViewById(tw.norvatia.ICMS.R.id.minute);

        // Cases 1 to 5 pass different wheel groups to h6.b_2.g; any other returned value skips
        // that call.
        switch (app.camera.IntSequences.decrement(1)) {
            case 1:
                h6.b_2.g(wheelHolder.e, wheelHolder.f);
                break;
            case 2:
                h6.b_2.g(wheelHolder.b, wheelHolder.c, wheelHolder.d);
                break;
            case 3:
                h6.b_2.g(wheelHolder.b);
                break;
            case 4:
                h6.b_2.g(wheelHolder.d, wheelHolder.e, wheelHolder.f);
                break;
            case 5:
                h6.b_2.g(wheelHolder.c, wheelHolder.d, wheelHolder.e, wheelHolder.f);
        }

        // Cascade: the year wheel refills months, days, hours and minutes, the month wheel days
        // onward, the day wheel hours and minutes, and the hour wheel minutes; the minute wheel
        // has no listener.
        wheelHolder.b.a(wheelListener1);
        wheelHolder.b.a(wheelListener);
        wheelHolder.b.a(wheelListener3);
        wheelHolder.b.a(wheelListener13);
        wheelHolder.c.a(wheelListener);
        wheelHolder.c.a(wheelListener3);
        wheelHolder.c.a(wheelListener13);
        wheelHolder.d.a(wheelListener3);
        wheelHolder.d.a(wheelListener13);
        wheelHolder.e.a(wheelListener13);
        int baseYear = 2015;
        int minYear;
        // With minValue.f true the range starts at 2015, otherwise at minValue.a; with maxValue.f
        // true it ends 50 years after that start, otherwise at maxValue.a. Example: min flag false
        // with year 2020 and max flag true gives 2020 to 2070, while both flags true give 2015 to
        // 2065.
        if(minEnabled) {
            minYear = 2015;
        } else {
            ic.a_2 minCalendar = minValue;
            minYear = minCalendar.a;
        }

        int maxYear;
        if(maxEnabled) {
            if(!minEnabled) {
                baseYear = minValue.a;
            }

            maxYear = baseYear + 50;
        } else {
            maxYear = maxValue.a;
        }

        String format = config.f;
        gc.a_2 yearWheelAdapter = new gc.a_2(context, format, minYear, maxYear);
        yearWheelAdapter.d = config;
        wheelHolder.b.j(yearWheelAdapter);
        // Wheels are positioned by offset from the range start, e.g. selected year 2024 with
        // minYear 2015 gives index 9.
        int yearIndex = config.m.a - minYear;
        wheelHolder.b.i(yearIndex, false);
        // Each finer wheel is refilled before its minimum is read, because that minimum depends on
        // the coarser values just selected, so the l, i, j, k calls must keep the year, month,
        // day, hour order.
        wheelHolder.l();
        int minMonth = wheelHelper.g(wheelHolder.e());
        // e() and d() return the selected year and month, as onClick shows; e.g. month 7 with a
        // minimum of 1 gives index 6.
        int monthIndex = config.m.b - minMonth;
        wheelHolder.c.i(monthIndex, false);
        WheelView monthWheel = wheelHolder.c;
        monthWheel.i = config.e;
        monthWheel.f(false);
        wheelHolder.i();
        int minDay = wheelHelper.d(wheelHolder.e(), wheelHolder.d());
        int dayIndex = config.m.c - minDay;
        wheelHolder.d.i(dayIndex, false);
        WheelView dayWheel = wheelHolder.d;
        dayWheel.i = config.e;
        dayWheel.f(false);
        wheelHolder.j();
        int minHour = wheelHelper.e(wheelHolder.e(), wheelHolder.d(), wheelHolder.b());
        int hourIndex = config.m.d - minHour;
        wheelHolder.e.i(hourIndex, false);
        WheelView hourWheel = wheelHolder.e;
        hourWheel.i = config.e;
        hourWheel.f(false);
        wheelHolder.k();
        int minMinute = wheelHelper.f(wheelHolder.e(), wheelHolder.d(), wheelHolder.b(), wheelHolder.c());
        int minuteIndex = config.m.e - minMinute;
        wheelHolder.f.i(minuteIndex, false);
        WheelView minuteWheel = wheelHolder.f;
        minuteWheel.i = config.e;
        minuteWheel.f(false);


        wheels = wheelHolder;
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if(id == tw.norvatia.ICMS.R.id.tv_cancel) {
            // Cancel reports no time; both buttons end with dismiss().
            this.dismiss();
        } else if(id == tw.norvatia.ICMS.R.id.tv_sure) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes every field first, so seconds and milliseconds in the result are 0.
            calendar.clear();
            // Fields 1, 2, 5 and 11 are YEAR, MONTH, DAY_OF_MONTH and HOUR_OF_DAY; MONTH is
            // zero-based, hence d() - 1.
            calendar.set(1, this.wheels.e());
            calendar.set(2, this.wheels.d() - 1);
            calendar.set(5, this.wheels.b());
            calendar.set(11, this.wheels.c());
            j_2 wheelHolder = this.wheels;
            int year = wheelHolder.e();
            int month = wheelHolder.d();
            int day = wheelHolder.b();
            int hour = wheelHolder.c();
            // The minute is rebuilt from the minute wheel's offset u plus the minimum minute for
            // the chosen year, month, day and hour, e.g. offset 5 over a minimum of 30 gives 35 in
            // field 12 (MINUTE).
            int minuteOffset = wheelHolder.f.u;
            int minMinute = wheelHolder.i.f(year, month, day, hour);
            calendar.set(12, minuteOffset + minMinute);
            long timeInMillis = calendar.getTimeInMillis();
            kc.TimeSeekListener listener = this.pickerConfig.n;
            // With no listener the chosen time is discarded, but the dialog is still dismissed.
            if(listener != null) {
                listener.onDateSet(timeInMillis);
            }

            this.dismiss();
        }

    }
}
