/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY {
    public final byte[] szIP = new byte[64];
    public int nPort;
    public final byte[] szUserName = new byte[64];
    public final byte[] szPassword = new byte[64];
    public int emSpecCap;
}
