/*
 * Serializable pair of an alarm-output channel number and its integer status. Both are plain ints
 * that default to 0 and are read or written only through the accessors.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class TDAlarmOutStatus implements Serializable {

    private int alarmOutChannelNo;

    private int status;

    public int getAlarmOutChannelNo() {
        return alarmOutChannelNo;
    }

    public int getStatus() {
        return status;
    }

    public void setAlarmOutChannelNo(int alarmOutChannelNo) {
        this.alarmOutChannelNo = alarmOutChannelNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
