package gc;

import android.content.Context;

/**
 * Stand-in for the jzxiang picker's NumericWheelAdapter (the library is not served): the values
 * min to max, each shown two-digit with its unit. d = the picker's config.
 */
public class a_2 {
    public final Context context;
    public final String unit;
    public final int min;
    public final int max;
    public hc.a_2 d;

    public a_2(Context context, String unit, int min, int max) {
        this.context = context;
        this.unit = unit;
        this.min = min;
        this.max = max;
    }

    public final int getItemsCount() {
        return Math.max(0, max - min + 1);
    }

    public final String getItemText(int index) {
        return String.format(java.util.Locale.getDefault(), "%02d", min + index) + (unit == null ? "" : unit);
    }
}
