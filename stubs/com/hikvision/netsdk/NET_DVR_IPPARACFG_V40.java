/*
 * Stand-in for a Hikvision network SDK structure (HCNetSDK, not served here): the fields the app
 * reads or fills.
 */
package com.hikvision.netsdk;

public class NET_DVR_IPPARACFG_V40 {
    public int dwAChanNum;
    public final byte[] byAnalogChanEnable = new byte[256];
    public final NET_DVR_IPCHANINFO[] struIPChanInfo = new NET_DVR_IPCHANINFO[64];

    public NET_DVR_IPPARACFG_V40() {
        for (int i = 0; i < struIPChanInfo.length; i++) {
            struIPChanInfo[i] = new NET_DVR_IPCHANINFO();
        }
    }
}
