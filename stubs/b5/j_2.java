package b5;

import android.content.Context;

import androidx.appcompat.widget.r2_2;

import com.jzxiang.pickerview.wheel.WheelView;

/**
 * Stand-in for the jzxiang picker's TimeWheel (the library is not served): the five wheels b-f
 * (year, month, day, hour, minute) with config h and bounds i. e/d/b/c = the chosen year, month,
 * day and hour; l/i/j/k refill the month, day, hour and minute wheels after an earlier wheel moved.
 */
public class j_2 {
    public Context a;
    public WheelView b;
    public WheelView c;
    public WheelView d;
    public WheelView e;
    public WheelView f;
    public hc.a_2 h;
    public r2_2 i;

    private static int value(WheelView wheel) {
        return wheel.adapter.min + wheel.u;
    }

    public int e() {
        return value(b);
    }

    public int d() {
        return value(c);
    }

    public int b() {
        return value(d);
    }

    public int c() {
        return value(e);
    }

    private void fill(WheelView wheel, String unit, int min, int max) {
        gc.a_2 adapter = new gc.a_2(a, unit, min, max);
        adapter.d = h;
        wheel.j(adapter);
    }

    public void l() {
        int year = e();
        fill(c, h.g, i.g(year), i.maxMonth(year));
    }

    public void i() {
        int year = e();
        int month = d();
        fill(d, h.h, i.d(year, month), i.maxDay(year, month));
    }

    public void j() {
        int year = e();
        int month = d();
        int day = b();
        fill(e, h.i, i.e(year, month, day), i.maxHour(year, month, day));
    }

    public void k() {
        int year = e();
        int month = d();
        int day = b();
        int hour = c();
        fill(f, h.j, i.f(year, month, day, hour), i.maxMinute(year, month, day, hour));
    }
}
