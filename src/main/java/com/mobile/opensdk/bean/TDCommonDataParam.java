/*
 * Carries a time and date split into hour, minute, second, day, weekday and month ints, with no
 * year field. Setters store values without checking ranges.
 */
package com.mobile.opensdk.bean;

public class TDCommonDataParam {
    private int sysHour;
    private int sysMinute;
    private int sysSecond;
    private int sysDay;
    /**
     * Weekday and month start at 1 while the other four start at 0, so a new object holds 0 in
     * these two only after a setter writes it.
     */
    private int sysWeekDay=1;
    private int sysMonth=1;

    public int getSysHour() {
        return sysHour;
    }

    public void setSysHour(int sysHour) {
        this.sysHour = sysHour;
    }

    public int getSysMinute() {
        return sysMinute;
    }

    public void setSysMinute(int sysMinute) {
        this.sysMinute = sysMinute;
    }

    public int getSysSecond() {
        return sysSecond;
    }

    public void setSysSecond(int sysSecond) {
        this.sysSecond = sysSecond;
    }

    public int getSysDay() {
        return sysDay;
    }

    public void setSysDay(int sysDay) {
        this.sysDay = sysDay;
    }

    public int getSysWeekDay() {
        return sysWeekDay;
    }

    public void setSysWeekDay(int sysWeekDay) {
        this.sysWeekDay = sysWeekDay;
    }

    public int getSysMonth() {
        return sysMonth;
    }

    public void setSysMonth(int sysMonth) {
        this.sysMonth = sysMonth;
    }
}
