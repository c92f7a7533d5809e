/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_WORKSTATE_V30 {
    public final NET_DVR_CHANNELSTATE_V30[] struChanStatic = new NET_DVR_CHANNELSTATE_V30[64];

    public NET_DVR_WORKSTATE_V30() {
        for (int i = 0; i < struChanStatic.length; i++) {
            struChanStatic[i] = new NET_DVR_CHANNELSTATE_V30();
        }
    }
}
