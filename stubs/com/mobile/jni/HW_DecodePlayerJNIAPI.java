package com.mobile.jni;

/**
 * Stands in for the native hardware-decoder player bridge: the controller's registration is taken;
 * the TD recorder stand-in's streams use the software player, so every other request fails (-1).
 */
public class HW_DecodePlayerJNIAPI {
    private static final HW_DecodePlayerJNIAPI INSTANCE = new HW_DecodePlayerJNIAPI();

    public static HW_DecodePlayerJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int registerPlayerController(int p0, String p1, Object p2) {
        return 0;
    }

    public int setAudioPlayerHandle(long p0, byte[] p1) {
        return -1;
    }

    public int setVideoPlayerHandle(long p0, byte[] p1) {
        return -1;
    }
}
