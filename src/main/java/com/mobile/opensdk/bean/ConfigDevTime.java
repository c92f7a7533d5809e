/*
 * Holds device time settings: an enable int, two NTP server strings, a Client_DVR_TIME value and a
 * long time zone. All fields are public and the accessors pass values through unchanged, so the
 * Client_DVR_TIME object is shared by reference with whoever set or read it.
 */
package com.mobile.opensdk.bean;

import com.mobile.common.po.Client_DVR_TIME;

/**
 * 类描述：设备NTP时间设置
 *
 */
public class ConfigDevTime {

    public int enable;
    public String ntp;
    public String ntp2;
    public Client_DVR_TIME time;
    public long time_zone;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getNtp() {
        return ntp;
    }

    public void setNtp(String ntp) {
        this.ntp = ntp;
    }

    public String getNtp2() {
        return ntp2;
    }

    public void setNtp2(String ntp2) {
        this.ntp2 = ntp2;
    }

    public Client_DVR_TIME getTime() {
        return time;
    }

    public void setTime(Client_DVR_TIME time) {
        this.time = time;
    }

    public long getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(long time_zone) {
        this.time_zone = time_zone;
    }

}
