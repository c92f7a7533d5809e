/*
 * Holds one alarm zone setting: enable and disarm flags, an alarm type, upper and lower
 * temperature ints, a time segment, and a list of LinkInfo entries. Accessors store and return
 * each value unchanged. toString reports the type, flags, segment and list but not the two
 * temperature bounds.
 */
package com.mobile.common.po;

import java.util.List;

/**
 * 防区相关配置
 */
public class ExtDevAlarmConfig {

    private int alarm_enable;

    private int alarm_type;

    private int disarm_enable;

    /**
     * The list reference is stored and returned as-is, so a caller that adds to the returned list
     * changes this object.
     */
    private List<LinkInfo> info;

    /**
     * temp_down and temp_up are set separately, and nothing checks that temp_down is below
     * temp_up.
     */
    private int temp_down;

    private int temp_up;

    private AlarmTimeSegment time_seg;

    public int getAlarm_enable() {
        return alarm_enable;
    }

    public int getAlarm_type(){
        return alarm_type;
    }

    public int getDisarm_enable() {
        return disarm_enable;
    }

    public List<LinkInfo> getInfo() {
        return info;
    }

    public int getTemp_down() {
        return temp_down;
    }

    public int getTemp_up() {
        return temp_up;
    }

    public AlarmTimeSegment getTime_seg() {
        return time_seg;
    }

    public void setAlarm_enable(int alarm_enable) {
        this.alarm_enable = alarm_enable;
    }

    public void setAlarm_type(int alarm_type) {
        this.alarm_type = alarm_type;
    }

    public void setDisarm_enable(int disarm_enable) {
        this.disarm_enable = disarm_enable;
    }

    public void setInfo(List<LinkInfo> info) {
        this.info = info;
    }

    public void setTemp_down(int temp_down) {
        this.temp_down = temp_down;
    }

    public void setTemp_up(int temp_up) {
        this.temp_up = temp_up;
    }

    public void setTime_seg(AlarmTimeSegment time_seg) {
        this.time_seg = time_seg;
    }

    /**
     * time_seg and info are printed through their own toString results. A null segment or list
     * prints as "null", and temp_down and temp_up are not printed.
     */
    @Override
    public String toString() {
        return "ExtDevAlarmConfig [alarm_type=" + alarm_type + ", alarm_enable=" + alarm_enable + ", disarm_enable=" + disarm_enable
                + ", time_seg=" + time_seg + ", info=" + info + "]";
    }
}
