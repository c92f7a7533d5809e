/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
