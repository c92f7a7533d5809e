package com.mobile.jni;

import android.view.Surface;
import com.mobile.wiget.userData.IllegalArea;
import com.mobile.wiget.userData.InnerTargetAttr;
import com.mobile.wiget.userData.InnerTargetVca;
import com.mobile.wiget.userData.InnerVirtualRuleData;
import com.mobile.wiget.userData.UDRuleData;

/**
 * Stands in for the native software decoder and player (video to RGB/OpenGL, audio, microphone upload).
 * There is no native library here: every request fails (-1, or null for a text answer) and no
 * reply or event ever comes back. A simulated recorder replaces this later.
 */
public class SW_DecodePlayerJNIAPI {
    private static final SW_DecodePlayerJNIAPI INSTANCE = new SW_DecodePlayerJNIAPI();

    public static SW_DecodePlayerJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int destorybufferOpenGL(int p0) {
        return -1;
    }

    public int getOpenGLMaxSize() {
        return -1;
    }

    public int initOpenGL(Surface p0, int p1, int p2, long p3) {
        return -1;
    }

    public int registerPlayerController(int p0, String p1, Object p2) {
        return -1;
    }

    public int sendAudioRecordData(long p0, byte[] p1, int p2) {
        return -1;
    }

    public int sendAudioRecordDataEx(long p0, int p1, byte[] p2, int p3) {
        return -1;
    }

    public int setAudioPlayerHandle(long p0, byte[] p1) {
        return -1;
    }

    public int setOpenGLwh(int p0, int p1, long p2, Surface p3, int p4) {
        return -1;
    }

    public int setVideoPlayerHandle(long p0, byte[] p1, UDRuleData[] p2, InnerTargetVca p3, InnerTargetAttr p4, IllegalArea p5, InnerVirtualRuleData p6) {
        return -1;
    }

    public int setVideoPlayerHandle(int p0, byte[] p1) {
        return -1;
    }

    public int updateSurfaceChangeOpenGL(int p0, int p1, int p2, int p3, int p4, long p5) {
        return -1;
    }
}
