package com.jzxiang.pickerview.wheel;

/** Stand-in for the jzxiang wheel picker's change listener (the library is not served). */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
