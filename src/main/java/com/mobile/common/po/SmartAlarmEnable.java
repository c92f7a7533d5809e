/*
 * Holds a smart alarm setting: a time_record schedule array, capture, follow and record flags, a
 * sensitivity, a warning area given as left, top, width and height, a line of LocationPoint
 * coordinates, and sound options. time_record is public and also has accessors, while the other
 * fields are private. Each setter stores its value unchanged and nothing validates ranges or links
 * between fields.
 */
package com.mobile.common.po;

import java.io.Serializable;

/**
 * 智能报警
 */
public class SmartAlarmEnable implements Serializable {

    /**
     * 布防时间段结构体数组
     */
    public TaskSchedule[] time_record;
    /**
     * alert_capture and alert_follow are raw ints whose meaning this class does not fix, and any
     * value is accepted.
     */
    private int alert_capture;
    private int alert_follow;
    /**
     * 警戒侦测时触发录像
     */
    private int alert_record;
    /**
     * 灵敏度
     */
    private int alert_sensitive;
    /**
     * 警戒区域的高度
     */
    private int area_height;
    /**
     * 警戒区域左边距
     */
    private int area_left;
    /**
     * 警戒区域上边距
     */
    private int area_top;
    /**
     * 警戒区域的宽度
     */
    private int area_width;
    /**
     * 拌线坐标点集合
     */
    private LocationPoint[] linePoint;
    /**
     * 是否启用声音报警
     */
    private int sound_enable;
    /**
     * 提示音次数
     */
    private int sound_number;

    public int getAlert_capture() {
        return alert_capture;
    }

    public int getAlert_follow() {
        return alert_follow;
    }

    public int getAlert_record() {
        return alert_record;
    }

    public int getAlert_sensitive() {
        return alert_sensitive;
    }

    /**
     * The four area values are stored apart, and no right or bottom edge is computed. For example,
     * area_left 10 with area_width 50 is kept as those two numbers, not as an edge at 60.
     */
    public int getArea_height() {
        return area_height;
    }

    public int getArea_left() {
        return area_left;
    }

    public int getArea_top() {
        return area_top;
    }

    public int getArea_width() {
        return area_width;
    }

    /**
     * Returned by reference, and the point count is simply the array's length since no separate
     * counter exists here.
     */
    public LocationPoint[] getLinePoint() {
        return linePoint;
    }

    public int getSound_enable() {
        return sound_enable;
    }

    public int getSound_number() {
        return sound_number;
    }

    /**
     * time_record is public, so code can also replace it without this accessor pair.
     */
    public TaskSchedule[] getTime_record() {
        return time_record;
    }

    public void setAlert_capture(int alert_capture) {
        this.alert_capture = alert_capture;
    }

    public void setAlert_follow(int alert_follow) {
        this.alert_follow = alert_follow;
    }

    public void setAlert_record(int alert_record) {
        this.alert_record = alert_record;
    }

    public void setAlert_sensitive(int alert_sensitive) {
        this.alert_sensitive = alert_sensitive;
    }

    public void setArea_height(int area_height) {
        this.area_height = area_height;
    }

    public void setArea_left(int area_left) {
        this.area_left = area_left;
    }

    public void setArea_top(int area_top) {
        this.area_top = area_top;
    }

    public void setArea_width(int area_width) {
        this.area_width = area_width;
    }

    public void setLinePoint(LocationPoint[] linePoint) {
        this.linePoint = linePoint;
    }

    public void setSound_enable(int sound_enable) {
        this.sound_enable = sound_enable;
    }

    /**
     * Accepts any int, zero and negatives included.
     */
    public void setSound_number(int sound_number) {
        this.sound_number = sound_number;
    }

    public void setTime_record(TaskSchedule[] time_record) {
        this.time_record = time_record;
    }
}
