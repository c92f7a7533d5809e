/*
 * Serializable holder of a start and a stop time, each split into hour, minute and second ints,
 * plus an int array day_list. Every field has a plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AlarmTimeSegment implements Serializable {
    /**
     * The accessors share this array rather than copying it, and it is null until set.
     */
    public int[] day_list;
    /**
     * Nothing here checks ranges or that the stop time follows the start; any int is stored as
     * given.
     */
    public int start_hour;
    public int start_minute;
    public int start_second;
    public int stop_hour;
    public int stop_minute;
    public int stop_second;

    public int[] getDay_list() {
        return day_list;
    }

    public void setDay_list(int[] day_list) {
        this.day_list = day_list;
    }

    public int getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(int start_hour) {
        this.start_hour = start_hour;
    }

    public int getStart_minute() {
        return start_minute;
    }

    public void setStart_minute(int start_minute) {
        this.start_minute = start_minute;
    }

    public int getStart_second() {
        return start_second;
    }

    public void setStart_second(int start_second) {
        this.start_second = start_second;
    }

    public int getStop_hour() {
        return stop_hour;
    }

    public void setStop_hour(int stop_hour) {
        this.stop_hour = stop_hour;
    }

    public int getStop_minute() {
        return stop_minute;
    }

    public void setStop_minute(int stop_minute) {
        this.stop_minute = stop_minute;
    }

    public int getStop_second() {
        return stop_second;
    }

    public void setStop_second(int stop_second) {
        this.stop_second = stop_second;
    }
}
