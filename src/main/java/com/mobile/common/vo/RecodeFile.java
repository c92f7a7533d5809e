/*
 * Serializable record of twelve public fields, three ints and nine Strings, each also wrapped by a
 * getter and setter that read or write that same field, so a direct field write and a setter call
 * have the same effect. No accessor checks its input, so Strings start null, ints start 0, and any
 * value the caller passes is kept as given.
 */
package com.mobile.common.vo;

import java.io.Serializable;

public class RecodeFile implements Serializable {
    public int index;
    public String strId;
    public String strFileName;
    public String strSavePath;
    /**
     * Dates and times are kept as separate Strings, and nothing in this class parses, orders or
     * compares them, so whatever text format a caller stores is what every reader gets back.
     */
    public String strStartDate;
    public String strStartTime;
    public String strEndDate;
    public String strEndTime;
    /**
     * Held as an int, which tops out at 2,147,483,647, so a caller holding a larger long size has
     * to narrow it before storing it here.
     */
    public int iFileSize;
    public int iFileType;
    public String strChannelId;
    public String strImage;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrSavePath() {
        return strSavePath;
    }

    public void setStrSavePath(String strSavePath) {
        this.strSavePath = strSavePath;
    }

    public String getStrStartDate() {
        return strStartDate;
    }

    public void setStrStartDate(String strStartDate) {
        this.strStartDate = strStartDate;
    }

    public String getStrStartTime() {
        return strStartTime;
    }

    public void setStrStartTime(String strStartTime) {
        this.strStartTime = strStartTime;
    }

    public String getStrEndDate() {
        return strEndDate;
    }

    public void setStrEndDate(String strEndDate) {
        this.strEndDate = strEndDate;
    }

    public String getStrEndTime() {
        return strEndTime;
    }

    public void setStrEndTime(String strEndTime) {
        this.strEndTime = strEndTime;
    }

    public int getiFileSize() {
        return iFileSize;
    }

    public void setiFileSize(int iFileSize) {
        this.iFileSize = iFileSize;
    }

    public int getiFileType() {
        return iFileType;
    }

    public void setiFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    public String getStrChannelId() {
        return strChannelId;
    }

    public void setStrChannelId(String strChannelId) {
        this.strChannelId = strChannelId;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }
}
