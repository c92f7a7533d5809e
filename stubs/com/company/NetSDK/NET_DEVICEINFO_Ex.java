/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class NET_DEVICEINFO_Ex {
    public int nChanNum;
}
