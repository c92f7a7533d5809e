/*
 * Holds a disk type, a disk number and a result code, three independent ints with plain accessors
 * and no validation.
 */
package com.mobile.common.po;

public class FormatDiskConfig {
    private int diskType;
    private int diskno;
    /**
     * Starts at 0, like the other two fields, until a setter is called.
     */
    private int result;

    public int getDiskType() {
        return diskType;
    }

    public int getDiskno() {
        return diskno;
    }

    public int getResult() {
        return result;
    }

    public void setDiskType(int diskType) {
        this.diskType = diskType;
    }

    public void setDiskno(int diskno) {
        this.diskno = diskno;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
