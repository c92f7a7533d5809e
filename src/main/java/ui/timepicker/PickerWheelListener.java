package ui.timepicker;

import b5.j_2;

/**
 * index tells which of the four listeners this is; all four share one holder.
 */
public final class PickerWheelListener {
    public final int index;
    public final j_2 holder;

    public PickerWheelListener(j_2 holder, int i) {
        this.index = i;
        this.holder = holder;
    }
}
