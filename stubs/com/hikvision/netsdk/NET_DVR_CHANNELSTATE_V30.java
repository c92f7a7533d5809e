/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_CHANNELSTATE_V30 {
    /** 1 when the channel has lost its video signal. */
    public byte bySignalStatic;
}
