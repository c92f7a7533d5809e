/*
 * Stand-in for a Dahua network SDK structure (INetSDK, not served here): the fields the app reads
 * or fills.
 */
package com.company.NetSDK;

public class SDKDEV_TALKFORMAT_LIST {
    /** One talk audio format. */
    public static class TalkFormat {
        public int encodeType;
        public int nAudioBit;
        public int dwSampleRate;
    }

    public final TalkFormat[] type = new TalkFormat[64];

    public SDKDEV_TALKFORMAT_LIST() {
        for (int i = 0; i < type.length; i++) {
            type[i] = new TalkFormat();
        }
    }
}
