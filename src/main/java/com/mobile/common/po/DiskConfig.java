/*
 * Groups a result code, a disk count and an array of DiskInfo entries, each one set and read on
 * its own with no cross-checks.
 */
package com.mobile.common.po;

public class DiskConfig {

    private int result;
    /**
     * Stored by reference, and diskcnt is set apart from it, so nothing keeps diskcnt equal to
     * this array's length.
     */
    private DiskInfo[] diskInfo;
    /**
     * disk_cnt
     */
    private int diskcnt;

    public DiskInfo[] getDiskInfo() {
        return diskInfo;
    }

    public int getDiskcnt() {
        return diskcnt;
    }

    public int getResult() {
        return result;
    }

    public void setDiskInfo(DiskInfo[] diskInfo) {
        this.diskInfo = diskInfo;
    }

    public void setDiskcnt(int diskcnt) {
        this.diskcnt = diskcnt;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
