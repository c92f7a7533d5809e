package ic;

import java.util.Calendar;

/**
 * Stand-in for the jzxiang picker's WheelCalendar (the library is not served): a = year, b = month
 * (1-12), c = day, d = hour, e = minute; f is set for time 0, which means "no bound".
 */
public class a_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean f;

    public a_2(long millis) {
        f = millis == 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        a = calendar.get(Calendar.YEAR);
        b = calendar.get(Calendar.MONTH) + 1;
        c = calendar.get(Calendar.DAY_OF_MONTH);
        d = calendar.get(Calendar.HOUR_OF_DAY);
        e = calendar.get(Calendar.MINUTE);
    }
}
