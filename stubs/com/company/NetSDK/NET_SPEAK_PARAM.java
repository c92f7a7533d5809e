/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class NET_SPEAK_PARAM {
    public int nSpeakerChannel;
    public int nMode;
}
