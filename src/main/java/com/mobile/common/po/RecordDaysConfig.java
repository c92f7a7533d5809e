/*
 * Holds the answer to a recording-days query: a result code, the channel, channel, record and file
 * type ints, and an array of RecordDaysInfo entries with a separate count. Every field is public
 * and also has accessors, so both paths reach the same storage. toString prints the scalars and
 * then each entry through RecordDaysInfo.toString.
 */
package com.mobile.common.po;

import java.util.Arrays;

public class RecordDaysConfig {
    /**
     * Stored by reference, so a caller that edits the returned array changes this object.
     */
    public RecordDaysInfo[] recordDaysInfos;
    public int result;
    /**
     * Set on its own, so it is not tied to recordDaysInfos.length.
     */
    public int count;
    public int channel;
    public int chan_type;
    public int record_type;
    public int file_type;

    public int getChan_type() {
        return chan_type;
    }

    public int getChannel() {
        return channel;
    }

    public int getCount() {
        return count;
    }

    public int getFile_type() {
        return file_type;
    }

    public RecordDaysInfo[] getRecordDaysInfos() {
        return recordDaysInfos;
    }

    public int getRecord_type() {
        return record_type;
    }

    public int getResult() {
        return result;
    }

    public void setChan_type(int chan_type) {
        this.chan_type = chan_type;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setRecordDaysInfos(RecordDaysInfo[] recordDaysInfos) {
        this.recordDaysInfos = recordDaysInfos;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * A null array prints as recordDaysInfos=null, and an empty one as recordDaysInfos=[].
     */
    @Override
    public String toString() {
        return "RecordDaysConfig{" +
                "result=" + result +
                ", count=" + count +
                ", channel=" + channel +
                ", chan_type=" + chan_type +
                ", record_type=" + record_type +
                ", file_type=" + file_type +
                ", recordDaysInfos=" + Arrays.toString(recordDaysInfos) +
                '}';
    }
}
