/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class NET_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
