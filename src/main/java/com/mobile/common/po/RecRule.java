/*
 * Holds one rule as four ints: an enable flag, a mode, and start and end times. The fields are
 * public and also have accessors, and both paths reach the same storage.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class RecRule implements Serializable {
    public int enable;
    /**
     * Set independently of start_time, and nothing checks that end_time comes after start_time.
     */
    public int end_time;
    public int mode;
    public int start_time;

    public int getEnable() {
        return enable;
    }


    public int getEnd_time() {
        return end_time;
    }

    public int getMode() {
        return mode;
    }

    public int getStart_time() {
        return start_time;
    }


    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }
}
