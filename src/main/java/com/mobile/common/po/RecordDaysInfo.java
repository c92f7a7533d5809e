/*
 * Holds one month's recording days: year, month, a status int, a day count and an int array of
 * days. The fields are public and also have accessors, with a toString that prints them all.
 */
package com.mobile.common.po;

import java.util.Arrays;

public class RecordDaysInfo {
    /**
     * recordDayCount is set separately, so it is not tied to this array's length.
     */
    public int[] dayList;
    public int year;
    public int month;
    public int stat;
    public int recordDayCount;

    public int[] getDayList() {
        return dayList;
    }

    public int getMonth() {
        return month;
    }

    public int getRecordDayCount() {
        return recordDayCount;
    }

    public int getStat() {
        return stat;
    }

    public int getYear() {
        return year;
    }

    public void setDayList(int[] dayList) {
        this.dayList = dayList;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRecordDayCount(int recordDayCount) {
        this.recordDayCount = recordDayCount;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * For example, year 2020, month 5, stat 0, recordDayCount 2 and days {3, 9} prints dayList=[3,
     * 9] as the last field.
     */
    @Override
    public String toString() {
        return "RecordDaysInfo{" +
                "year=" + year +
                ", month=" + month +
                ", stat=" + stat +
                ", recordDayCount=" + recordDayCount +
                ", dayList=" + Arrays.toString(dayList) +
                '}';
    }
}
