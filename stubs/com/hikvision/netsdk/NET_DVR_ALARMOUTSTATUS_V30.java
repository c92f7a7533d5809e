/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_ALARMOUTSTATUS_V30 {
    public final byte[] Output = new byte[64];
}
