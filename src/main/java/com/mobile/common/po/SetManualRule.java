/*
 * Holds a manual rule code with a package time, a free-disk value and a file size, four
 * independent ints with plain accessors.
 */
package com.mobile.common.po;

public class SetManualRule {
    /**
     * No code here links rule to the other three values, so each one keeps whatever was last set.
     */
    private int rule;
    private int packageTime;
    private int freeDisk;
    private int fileSize;

    public int getFileSize() {
        return fileSize;
    }

    public int getFreeDisk() {
        return freeDisk;
    }

    public int getPackageTime() {
        return packageTime;
    }

    public int getRule() {
        return rule;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFreeDisk(int freeDisk) {
        this.freeDisk = freeDisk;
    }

    public void setPackageTime(int packageTime) {
        this.packageTime = packageTime;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }
}
