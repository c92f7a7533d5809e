/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_DEVICECFG_V40 {
    public final byte[] sDVRName = new byte[32];
    public final byte[] sSerialNumber = new byte[48];
    public final byte[] byDevTypeName = new byte[24];
    public int dwSoftwareVersion;
    public int dwSoftwareBuildDate;
    public int dwDSPSoftwareVersion;
    public int dwDSPSoftwareBuildDate;
    public byte byAlarmInPortNum;
    public byte byAlarmOutPortNum;
    public byte byDiskNum;
    public byte byChanNum;
    public int wDevType;
}
