/*
 * Builds audio and software video player objects for a stream handle and hands them back typed as
 * Object, with null meaning failure. Each create method constructs the player and calls its own
 * create step. Audio players also give their buffer to the native decode layer through
 * SW_DecodePlayerJNIAPI. Video creation first tears down any SW_VideoPlayerByOpenGL already
 * attached to the window's SurfaceViewEx. Every create method comes as a pair of overloads, one
 * taking a long stream handle and one an int, with the same body. registerPlayerController passes
 * the shared instance to native code.
 */
package com.mobile.wiget.audiovideo;

import android.util.Log;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.wiget.BusinessController;

public class SW_PlayerController {

    private final static String TAG = "PlayerController";
    /**
     * Created lazily by getInstance; registerPlayerController sends this field, so getInstance
     * must run first or native code receives null.
     */
    private static SW_PlayerController instance = null;
    public SW_PlayerController() {

    }

    /**
     * Lazy creation is unsynchronized, so the first call should come from a single thread.
     */
    public static SW_PlayerController getInstance() {
        if (null == instance) {
            instance = new SW_PlayerController();
        }
        return instance;
    }

    /**
     * Returns null if createAudio or setAudioPlayerHandle reports nonzero; on success the player's
     * audio buffer is registered against streamHandle.
     */
    public Object createAudioPlayer(long streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate) {
        AudioPlayer audioPlayer = new AudioPlayer();
        int iRet = audioPlayer.createAudio(frequency, channelConfiguration, audioEncodingBitRate);
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        iRet = SW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(streamHandle,audioPlayer.getAudioBuffer());
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioPlayer;
    }

    /**
     * Same as the long overload, calling the int form of setAudioPlayerHandle.
     */
    public Object createAudioPlayer(int streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate) {
        AudioPlayer audioPlayer = new AudioPlayer();
        int iRet = audioPlayer.createAudio(frequency, channelConfiguration, audioEncodingBitRate);
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        iRet = SW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(streamHandle,audioPlayer.getAudioBuffer());
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioPlayer;
    }

    /**
     * No JNI registration here; AudioCollect receives streamHandle itself and returns null on a
     * nonzero result.
     */
    public Object createAudioRecord(long streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate) {
        AudioCollect audioCollect = new AudioCollect();
        int iRet = audioCollect.createAudioRecord(streamHandle, frequency, channelConfiguration, audioEncodingBitRate);
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }

    public Object createAudioRecord(int streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate) {
        AudioCollect audioCollect = new AudioCollect();
        int iRet = audioCollect.createAudioRecord(streamHandle, frequency, channelConfiguration, audioEncodingBitRate);
        if( iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }


    /**
     * Like createAudioRecord, but userData is passed through to createAudioRecordEx.
     */
    public Object createAudioRecordEx(long streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate, int userData) {
        AudioCollect audioCollect = new AudioCollect();
        int iRet = audioCollect.createAudioRecordEx(streamHandle, frequency, channelConfiguration, audioEncodingBitRate,userData);
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }

    public Object createAudioRecordEx(int streamHandle, int frequency, int channelConfiguration, int audioEncodingBitRate, int userData) {
        AudioCollect audioCollect = new AudioCollect();
        int iRet = audioCollect.createAudioRecordEx(streamHandle, frequency, channelConfiguration, audioEncodingBitRate,userData);
        if( iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }

    /**
     * Returns null when the window has no SurfaceViewEx or createVideo fails.
     */
    public Object createSWVideoPlayer(long streamHandle, int windowID, int width, int height, int reserved, int type) {
        SurfaceViewEx surfaceView = BusinessController.getInstance().getSurfaceViewEx(windowID);
        if (null == surfaceView) {
            Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
            return null;
        }
        SW_VideoPlayerByOpenGL sw_videoPlayerByOpenGL = surfaceView.getSw_videoPlayerByOpenGL();
        if (null != sw_videoPlayerByOpenGL) {
            // The previous player is destroyed and its listener removed, so each window holds at
            // most one live software player.
            sw_videoPlayerByOpenGL.destroyVideo(98);
            sw_videoPlayerByOpenGL.destroyListener();
        }
        SW_VideoPlayerByOpenGL sw_video = new SW_VideoPlayerByOpenGL();
        // Attached before createVideo runs, so after a failed createVideo the view still holds the
        // new player even though null is returned.
        surfaceView.setSw_videoPlayerByOpenGL(sw_video);
        int iRet = sw_video.createVideo(windowID, width, height, streamHandle, reserved, type);
        if( iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return sw_video;
    }

    /**
     * Same as the long overload, with an int stream handle passed to createVideo.
     */
    public Object createSWVideoPlayer(int streamHandle, int windowID, int width, int height, int reserved, int type) {
        SurfaceViewEx surfaceView = BusinessController.getInstance().getSurfaceViewEx(windowID);
        if (null == surfaceView) {
            Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
            return null;
        }
        SW_VideoPlayerByOpenGL sw_videoPlayerByOpenGL = surfaceView.getSw_videoPlayerByOpenGL();
        if (null != sw_videoPlayerByOpenGL) {
            sw_videoPlayerByOpenGL.destroyVideo(98);
            sw_videoPlayerByOpenGL.destroyListener();
        }
        SW_VideoPlayerByOpenGL sw_video = new SW_VideoPlayerByOpenGL();
        surfaceView.setSw_videoPlayerByOpenGL(sw_video);
        int iRet = sw_video.createVideo(windowID, width, height, streamHandle, reserved, type);
        if( iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return sw_video;
    }

    /**
     * Collapses any nonzero native result to -1; success returns 0.
     */
    public int registerPlayerController(int streamHandle, String className) {
        int iRet = SW_DecodePlayerJNIAPI.GetInstance().registerPlayerController(streamHandle,className, instance);
        if(iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return -1;
        }
        return iRet;
    }
}
