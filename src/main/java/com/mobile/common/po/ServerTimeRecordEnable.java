/*
 * Holds a timed recording task: a type, an enable flag, a storage time and an array of
 * TaskSchedule entries. The fields are public and also have accessors.
 */
package com.mobile.common.po;

/**
 * 定时任务服务端录像
 */
public class ServerTimeRecordEnable {
    public int type;
    public int task_enable;
    public int storage_time;

    /**
     * The array is stored and returned by reference, and it stays null until set.
     */
    public TaskSchedule[] time_record;

    public int getStorage_time() {
        return storage_time;
    }

    public int getTask_enable() {
        return task_enable;
    }

    public TaskSchedule[] getTime_record() {
        return time_record;
    }

    public int getType() {
        return type;
    }

    public void setStorage_time(int storage_time) {
        this.storage_time = storage_time;
    }

    public void setTask_enable(int task_enable) {
        this.task_enable = task_enable;
    }

    public void setTime_record(TaskSchedule[] time_record) {
        this.time_record = time_record;
    }

    public void setType(int type) {
        this.type = type;
    }
}
