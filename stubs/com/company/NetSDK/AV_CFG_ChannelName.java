/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class AV_CFG_ChannelName {
    public final char[] szName = new char[64];
}
