/*
 * Serializable record of one event's notice setting: an event id and an event name, whether
 * notices are enabled for that event, and an integer alarm type.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class TDAliDeviceNoticeInfo implements Serializable {

    private String eventId;

    private String eventName;

    private boolean noticeEnabled;

    private int alarmType;

    public int getAlarmType() {
        return alarmType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }

    /**
     * Wraps both string fields in single quotes, so an empty event id prints as eventId='' while a
     * null one prints as eventId='null', and the two cases can be told apart in logs.
     */
    @Override
    public String toString() {
        return "TDAliDeviceNoticeInfo{" +
                "eventId='" + eventId + '\'' +
                ", eventName='" + eventName + '\'' +
                ", noticeEnabled=" + noticeEnabled +
                ", alarmType=" + alarmType +
                '}';
    }
}
