/*
 * Serializable record of one recorded file returned by a query. It holds the file name, channel,
 * record type, start and stop dates and times as separate strings, size, file type, a window
 * handle and a decode mode, plus a private selection icon and a query id. Most fields are public
 * and also have accessors, so callers may read or write them either way.
 */
package com.mobile.common.vo;

import java.io.Serializable;

public class HardPlayFile implements Serializable{


    /**
     * A fixed value of 1 stops Java from deriving the version from the class shape, so adding a
     * field does not by itself make previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    public String m_strfilename;

    public int m_iChannel; //通道号

    public int m_iType; //录像类型

    public String m_strStartDate; //开始日期

    public String m_strStartTime; //开始时间

    public String m_strStopDate; //结束日期

    public String m_strStopTime; //结束时间

    public int m_iSize; //文件大小

    public int m_iFileType; //文件类型

    public long m_lHwnd; //当前窗口句柄

    public int m_iDecodeType; //解码方式(回放或下载)

    /**
     * This field and id are private, unlike the fields above, so they can only be reached through
     * their accessors.
     */
    private String dataIcon;  //选择时的图标

    private String id; //记录文件的查询id

    public String getDataIcon() {
        return dataIcon;
    }

    public String getId() {
        return id;
    }

    public int getM_iChannel() {
        return m_iChannel;
    }

    public int getM_iDecodeType() {
        return m_iDecodeType;
    }

    public int getM_iFileType() {
        return m_iFileType;
    }

    public int getM_iSize() {
        return m_iSize;
    }

    public int getM_iType() {
        return m_iType;
    }

    public long getM_lHwnd() {
        return m_lHwnd;
    }

    public String getM_strStartDate() {
        return m_strStartDate;
    }

    public String getM_strStartTime() {
        return m_strStartTime;
    }

    public String getM_strStopDate() {
        return m_strStopDate;
    }

    public String getM_strStopTime() {
        return m_strStopTime;
    }

    public String getM_strfilename() {
        return m_strfilename;
    }

    public void setDataIcon(String dataIcon) {
        this.dataIcon = dataIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setM_iChannel(int m_iChannel) {
        this.m_iChannel = m_iChannel;
    }

    public void setM_iDecodeType(int m_iDecodeType) {
        this.m_iDecodeType = m_iDecodeType;
    }

    /**
     * Its parameter is named fileType rather than m_iFileType, so the assignment needs no this
     * qualifier.
     */
    public void setM_iFileType(int fileType) {
        m_iFileType = fileType;
    }

    public void setM_iSize(int m_iSize) {
        this.m_iSize = m_iSize;
    }

    public void setM_iType(int m_iType) {
        this.m_iType = m_iType;
    }

    public void setM_lHwnd(long m_lHwnd) {
        this.m_lHwnd = m_lHwnd;
    }

    public void setM_strStartDate(String m_strStartDate) {
        this.m_strStartDate = m_strStartDate;
    }

    public void setM_strStartTime(String m_strStartTime) {
        this.m_strStartTime = m_strStartTime;
    }

    public void setM_strStopDate(String m_strStopDate) {
        this.m_strStopDate = m_strStopDate;
    }

    public void setM_strStopTime(String m_strStopTime) {
        this.m_strStopTime = m_strStopTime;
    }

    public void setM_strfilename(String m_strfilename) {
        this.m_strfilename = m_strfilename;
    }

    @Override
    public String toString() {
        // Output begins with "Video [" instead of the class name and prints the stop date and time
        // before the start. The id and m_iFileType fields are not included.
        return "Video [" + "dataIcon=" + dataIcon + ",m_iChannel=" + m_iChannel +
                ",m_iType=" + m_iType + ",m_iSize=" + m_iSize + ",m_strStopDate=" + m_strStopDate+
                ",m_strStoptime=" + m_strStopTime + ",m_strStartDate=" + m_strStartDate + ",m_strStarttime=" + m_strStartTime +
                ",m_strfilename=" + m_strfilename+ ",m_lHwnd=" + m_lHwnd+ ",m_iDecodeType=" + m_iDecodeType+"]";
    }
}
