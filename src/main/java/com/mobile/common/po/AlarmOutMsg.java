/*
 * Serializable pair of ints, alarmPortChn and stat, held in public fields with plain getters and
 * setters.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AlarmOutMsg implements Serializable {
    /**
     * Unset values read as 0.
     */
    public int alarmPortChn;
    public int stat;

    public int getAlarmPortChn() {
        return alarmPortChn;
    }

    public void setAlarmPortChn(int alarmPortChn) {
        this.alarmPortChn = alarmPortChn;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
