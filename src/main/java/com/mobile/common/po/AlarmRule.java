/*
 * Serializable holder of an int array channal and three ints, pre_enable, pre_time and delay_time,
 * each with a plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AlarmRule implements Serializable {
    /**
     * Getter and setter share the array itself, not a copy; it is null until set.
     */
    public int[] channal;
    public int pre_enable;
    public int pre_time;
    public int delay_time;

    public int[] getChannal() {
        return channal;
    }

    public void setChannal(int[] channal) {
        this.channal = channal;
    }

    public int getPre_enable() {
        return pre_enable;
    }

    public void setPre_enable(int pre_enable) {
        this.pre_enable = pre_enable;
    }

    public int getPre_time() {
        return pre_time;
    }

    public void setPre_time(int pre_time) {
        this.pre_time = pre_time;
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }
}
