/*
 * Carries the values for one disk: ids, a name, size and space figures, and several state ints.
 * Every field has a getter and a setter that return or store the value unchanged. No value is
 * computed from another here, so size, used and free space are only related when the code that
 * fills them makes it so.
 */
package com.mobile.common.po;

public class DiskInfo {
    /**
     * disk_id
     */
    private int disk_id;
    /**
     * disk_type
     */
    private int disk_type;
    /**
     * disk_cnt
     */
    private int diskcnt;
    /**
     * disk_free_space
     */
    private int diskfree;
    /**
     * The only reference field, so it stays null until setDiskname is called, while every int
     * field starts at 0.
     */
    private String diskname;
    /**
     * disk_size
     */
    private int disksize;
    /**
     * Set independently of disksize and diskfree, so diskused plus diskfree matches disksize only
     * if the caller made it so.
     */
    private int diskused;
    /**
     * This int and the three after it are raw codes with no meaning fixed in this class, and their
     * setters accept any value, negatives included.
     */
    private int formatstate;
    private int sleepstate;
    private int subareacnt;
    private int useforbackup;

    public int getDisk_id() {
        return disk_id;
    }

    public int getDisk_type() {
        return disk_type;
    }

    public int getDiskcnt() {
        return diskcnt;
    }

    public int getDiskfree() {
        return diskfree;
    }

    public String getDiskname() {
        return diskname;
    }

    public int getDisksize() {
        return disksize;
    }

    public int getDiskused() {
        return diskused;
    }

    public int getFormatstate() {
        return formatstate;
    }

    public int getSleepstate() {
        return sleepstate;
    }

    public int getSubareacnt() {
        return subareacnt;
    }

    public int getUseforbackup() {
        return useforbackup;
    }

    public void setDisk_id(int disk_id) {
        this.disk_id = disk_id;
    }

    public void setDisk_type(int disk_type) {
        this.disk_type = disk_type;
    }

    public void setDiskcnt(int diskcnt) {
        this.diskcnt = diskcnt;
    }

    public void setDiskfree(int diskfree) {
        this.diskfree = diskfree;
    }

    public void setDiskname(String diskname) {
        this.diskname = diskname;
    }

    public void setDisksize(int disksize) {
        this.disksize = disksize;
    }

    public void setDiskused(int diskused) {
        this.diskused = diskused;
    }

    public void setFormatstate(int formatstate) {
        this.formatstate = formatstate;
    }

    public void setSleepstate(int sleepstate) {
        this.sleepstate = sleepstate;
    }

    public void setSubareacnt(int subareacnt) {
        this.subareacnt = subareacnt;
    }

    public void setUseforbackup(int useforbackup) {
        this.useforbackup = useforbackup;
    }
}
