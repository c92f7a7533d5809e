/*
 * Carries the parameters of one playback session as public fields with no accessors, so callers
 * read and write them directly.
 */
package com.mobile.common.po;

/**
 * 播放信息bean
 */
public class HardPlayInfo {

    public long m_lHwnd;
    /**
     * Both time fields are null until assigned, unlike the int fields, which start at 0.
     */
    public Client_DVR_TIME m_iStarttime;
    public Client_DVR_TIME m_iStoptime;
    public int m_iType;
    public int factory_index;
    public String deviceId;
    public String filename;
    public int m_iChannel;
    public int m_iDecodeType;
    public int m_iStreamType;
    public int m_iRetransmit;
    public int m_iVideoQuality;
    public int m_iVideoSize;
    public int m_iFrameRate;
    public int m_iBitRate;
    public int m_iIFrameRate;
    public int m_iSize;
    public int m_iAlarmType;
    public int m_iStreamNo;
    public int iFileLocation;
    public int one_hole_enable;
}
