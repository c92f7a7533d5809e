/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY {
    public final NET_DEVICEINFO_Ex stuDeviceInfo = new NET_DEVICEINFO_Ex();
}
