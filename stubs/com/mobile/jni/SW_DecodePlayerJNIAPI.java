package com.mobile.jni;

import android.graphics.Canvas;
import android.view.Surface;
import com.mobile.wiget.audiovideo.SW_PlayerController;
import com.mobile.wiget.userData.IllegalArea;
import com.mobile.wiget.userData.InnerTargetAttr;
import com.mobile.wiget.userData.InnerTargetVca;
import com.mobile.wiget.userData.InnerVirtualRuleData;
import com.mobile.wiget.userData.UDRuleData;

/**
 * Stands in for the native software decoder and player (video to RGB/OpenGL, audio, microphone upload).
 * It keeps the player controller that BusinessJNIAPI's streams create their video players with,
 * and its renderer paints each stream's window one plain colour (nothing is decoded). Every other
 * request fails (-1).
 */
public class SW_DecodePlayerJNIAPI {
    private static final SW_DecodePlayerJNIAPI INSTANCE = new SW_DecodePlayerJNIAPI();

    /** The plain frame's colour (0xRRGGBB), also what a capture holds. */
    static final int FRAME_COLOUR = 0x2E6B8A;

    /** The controller that the native player calls to create video and audio players. */
    SW_PlayerController controller;

    public static SW_DecodePlayerJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int destorybufferOpenGL(int p0) {
        return 0;
    }

    public int getOpenGLMaxSize() {
        return -1;
    }

    public int initOpenGL(Surface p0, int p1, int p2, long p3) {
        drawFrame(p0);
        return 0;
    }

    public int registerPlayerController(int p0, String p1, Object p2) {
        controller = (SW_PlayerController) p2;
        return 0;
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
        drawFrame(p3);
        return 0;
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

    /** Paints the window one plain colour, when it has a surface to draw on. */
    private static void drawFrame(Surface surface) {
        if (surface == null || !surface.isValid()) {
            return;
        }
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(0xFF000000 | FRAME_COLOUR);
        surface.unlockCanvasAndPost(canvas);
    }
}
