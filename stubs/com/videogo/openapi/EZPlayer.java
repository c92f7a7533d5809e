/*
 * Stand-in for the EZVIZ cloud player (a camera cloud, not served here): the members the app
 * calls. The cloud is not reached, so every start answers false; stops and releases answer true,
 * as nothing runs. The surface it is given shows a plain dark frame.
 */
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import org.MediaPlayer.PlayM4.Player;

import java.util.Calendar;

public class EZPlayer {
    public final String deviceSerial;
    public final int cameraNo;
    private Handler handler;
    private SurfaceHolder holder;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
        Player.drawPlainFrame(holder);
    }

    public boolean startRealPlay() {
        return false;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean startPlayback(Calendar start, Calendar end) {
        return false;
    }

    public boolean stopPlayback() {
        return true;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return false;
    }

    /** Nothing plays, so there is no on-screen time. */
    public Calendar getOSDTime() {
        return null;
    }

    /** Nothing plays, so there is no picture to save: -1. */
    public int capturePicture(String path) {
        return -1;
    }

    public boolean openSound() {
        return false;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        return false;
    }

    public boolean stopVoiceTalk() {
        return true;
    }

    public boolean release() {
        handler = null;
        holder = null;
        return true;
    }
}
