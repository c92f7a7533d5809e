/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class ALARM_CONTROL {
    public short index;
    /** 1 when the output is on. */
    public short state;
}
