package androidx.appcompat.widget;

import java.util.Calendar;

/**
 * Stand-in for the jzxiang picker's TimeRepository (the library is not served; its callers name it
 * r2_2): the first and last value each wheel may show, given the wheels before it. a/b = lower and
 * upper bound absent, c/d = the bounds; g, d, e, f = the smallest month, day, hour and minute.
 */
public final class r2_2 {
    public boolean a;
    public boolean b;
    public ic.a_2 c;
    public ic.a_2 d;

    public r2_2(int kind) {
    }

    private boolean atMin(int... values) {
        int[] bound = {c.a, c.b, c.c, c.d};
        for (int k = 0; k < values.length; k++) {
            if (values[k] != bound[k]) {
                return false;
            }
        }
        return !a;
    }

    private boolean atMax(int... values) {
        int[] bound = {d.a, d.b, d.c, d.d};
        for (int k = 0; k < values.length; k++) {
            if (values[k] != bound[k]) {
                return false;
            }
        }
        return !b;
    }

    public int g(int year) {
        return atMin(year) ? c.b : 1;
    }

    public int maxMonth(int year) {
        return atMax(year) ? d.b : 12;
    }

    public int d(int year, int month) {
        return atMin(year, month) ? c.c : 1;
    }

    public int maxDay(int year, int month) {
        if (atMax(year, month)) {
            return d.c;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int e(int year, int month, int day) {
        return atMin(year, month, day) ? c.d : 0;
    }

    public int maxHour(int year, int month, int day) {
        return atMax(year, month, day) ? d.d : 23;
    }

    public int f(int year, int month, int day, int hour) {
        return atMin(year, month, day, hour) ? c.e : 0;
    }

    public int maxMinute(int year, int month, int day, int hour) {
        return atMax(year, month, day, hour) ? d.e : 59;
    }
}
