package com.mobile.jni;

/**
 * Stands in for the native hardware-decoder player bridge.
 * There is no native library here: every request fails (-1, or null for a text answer) and no
 * reply or event ever comes back. A simulated recorder replaces this later.
 */
public class HW_DecodePlayerJNIAPI {
    private static final HW_DecodePlayerJNIAPI INSTANCE = new HW_DecodePlayerJNIAPI();

    public static HW_DecodePlayerJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int registerPlayerController(int p0, String p1, Object p2) {
        return -1;
    }

    public int setAudioPlayerHandle(long p0, byte[] p1) {
        return -1;
    }

    public int setVideoPlayerHandle(long p0, byte[] p1) {
        return -1;
    }
}
