/*
 * Wheel-change listener that ignores the old and new values and, on every change, calls one refill
 * method on the shared holder, chosen by the index fixed at construction.
 */
package ui.timepicker;

import b5.j_2;

import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

public final class PickerWheelListener implements OnWheelChangedListener {
    public final int index;
    public final j_2 holder;

    public PickerWheelListener(j_2 holder, int i) {
        this.index = i;
        this.holder = holder;
    }

    /** 0 refills the months, 1 the days, 2 the hours and 3 the minutes. */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (index) {
            case 0:
                holder.l();
                break;
            case 1:
                holder.i();
                break;
            case 2:
                holder.j();
                break;
            // Any index other than 0, 1 or 2 lands here, not only 3.
            default:
                holder.k();
        }
    }
}
