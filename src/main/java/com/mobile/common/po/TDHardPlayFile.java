/*
 * Serializable description of one recorded file used for playback or download. It keeps the start
 * and stop times both as strings and as Calendar objects, plus a separate begin/end string pair,
 * the file name and size, a snapshot URL, record and stream types, and a download state. Sorting
 * goes through compareTo on the start Calendar. equals and hashCode use only the start and stop
 * strings, and equals also checks the size, so sorting and equality look at different fields.
 */
package com.mobile.common.po;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public class TDHardPlayFile implements Serializable, Comparable<TDHardPlayFile> {

    private String strStartTime;

    private String strStopTime;

    /**
     * Must be non-null on both objects before compareTo runs, because compareTo calls
     * getTimeInMillis on it directly.
     */
    private Calendar calendarStartTime;

    private Calendar calendarStopTime;

    /**
     * This begin/end pair is kept separately from strStartTime/strStopTime, and equality ignores
     * it.
     */
    private String beginTime;

    private String endTime;

    private String fileName;

    private int fileSize;

    private String snapshotUrl;

    private int recordType;

    private int streamType;

    private int downloadState;

    public String getBeginTime() {
        return beginTime;
    }

    public Calendar getCalendarStartTime() {
        return calendarStartTime;
    }

    public Calendar getCalendarStopTime() {
        return calendarStopTime;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getStrStartTime() {
        return strStartTime;
    }

    public String getStrStopTime() {
        return strStopTime;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCalendarStartTime(Calendar calendarStartTime) {
        this.calendarStartTime = calendarStartTime;
    }

    public void setCalendarStopTime(Calendar calendarStopTime) {
        this.calendarStopTime = calendarStopTime;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public void setStrStartTime(String strStartTime) {
        this.strStartTime = strStartTime;
    }

    public void setStrStopTime(String strStopTime) {
        this.strStopTime = strStopTime;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public String toString() {
        return "TDHardPlayFile{" +
                "strStartTime='" + strStartTime + '\'' +
                ", strStopTime='" + strStopTime + '\'' +
                ", calendarStartTime=" + calendarStartTime +
                ", calendarStopTime=" + calendarStopTime +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", snapshotUrl='" + snapshotUrl + '\'' +
                ", recordType=" + recordType +
                ", streamType=" + streamType +
                ", downloadState=" + downloadState +
                '}';
    }

    @Override
    public int compareTo(TDHardPlayFile o) {
        // compare start times in whole seconds
        int str = (int) (getCalendarStartTime().getTimeInMillis() / 1000) - (int) (o.getCalendarStartTime().getTimeInMillis() / 1000);
        return str;
    }

    /**
     * Hashes the concatenation of the start and stop strings; null fields become the text "null"
     * instead of throwing. Any two objects that are equal have the same strings, so they always
     * share a hash.
     */
    @Override
    public int hashCode() {
        return (strStartTime + strStopTime).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance is never equal to a plain TDHardPlayFile.
        if (o == null || getClass() != o.getClass()) return false;
        TDHardPlayFile that = (TDHardPlayFile) o;
        // Objects.equals treats two null strings as equal. The file name, the Calendars and the
        // remaining fields are not compared.
        return fileSize == that.fileSize &&
                Objects.equals(strStartTime, that.strStartTime) &&
                Objects.equals(strStopTime, that.strStopTime);
    }
}
