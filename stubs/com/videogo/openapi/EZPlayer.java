/*
 * Stand-in for the EZVIZ cloud player (a camera cloud, not served here): the members the app
 * calls. A live or record stream starts when the SDK's token reaches the recorder (ezviz.EzvizServer)
 * and the recorder has that camera (and, for playback, a record file in the range); its surface then
 * shows a plain frame, a capture saves a small real JPEG, and talk is kept in the recorder's command
 * list. The on-screen time of a playback runs on at the set rate from the range's first recorded moment.
 */
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import org.MediaPlayer.PlayM4.Player;

import java.util.Calendar;

import recorder.Recorders;
import recorder.Recorders.Recorder;

public class EZPlayer {
    /** The speeds of EZConstants.EZPlaybackRate, in its order. */
    private static final double[] RATES = {0.125, 0.25, 0.5, 1, 2, 4, 8, 16};
    private final EZGlobalSDK sdk;
    public final String deviceSerial;
    public final int cameraNo;
    private Handler handler;
    private SurfaceHolder holder;
    private Recorder recorder;
    private Recorder talkingTo;
    private long playbackMillis;
    private long playbackSince;
    private double rate = 1;

    EZPlayer(EZGlobalSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
        if (recorder != null) {
            Player.drawPlainFrame(holder);
        }
    }

    public boolean startRealPlay() {
        Recorder found = sdk.reach(deviceSerial);
        recorder = found != null && cameraNo >= 1 && cameraNo <= found.channels.size() ? found : null;
        if (recorder == null) {
            return false;
        }
        Player.drawPlainFrame(holder);
        return true;
    }

    public boolean stopRealPlay() {
        recorder = null;
        return true;
    }

    public boolean startPlayback(Calendar start, Calendar end) {
        Recorder found = sdk.reach(deviceSerial);
        long from = found == null ? -1 : found.playbackStart(cameraNo, start.getTimeInMillis(), end.getTimeInMillis());
        if (from < 0) {
            return false;
        }
        recorder = found;
        playbackMillis = from;
        playbackSince = System.currentTimeMillis();
        Player.drawPlainFrame(holder);
        return true;
    }

    public boolean stopPlayback() {
        recorder = null;
        playbackSince = 0;
        return true;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate playbackRate) {
        if (playbackSince == 0) {
            return false;
        }
        playbackMillis = getOSDTime().getTimeInMillis();
        playbackSince = System.currentTimeMillis();
        rate = RATES[playbackRate.ordinal()];
        return true;
    }

    /** The time shown in a running playback, else null. */
    public Calendar getOSDTime() {
        if (playbackSince == 0) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(playbackMillis + (long) ((System.currentTimeMillis() - playbackSince) * rate));
        return time;
    }

    /** 0 once a JPEG of the shown frame is saved at path; -1 when nothing plays or it cannot be written. */
    public int capturePicture(String path) {
        if (recorder == null) {
            return -1;
        }
        return Recorders.writeJpeg(path, 0x404040) ? 0 : -1;
    }

    public boolean openSound() {
        return recorder != null;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        if (recorder == null) {
            return false;
        }
        talkingTo = recorder;
        talkingTo.command("talk start");
        return true;
    }

    public boolean stopVoiceTalk() {
        if (talkingTo != null) {
            talkingTo.command("talk stop");
            talkingTo = null;
        }
        return true;
    }

    public boolean release() {
        stopVoiceTalk();
        handler = null;
        holder = null;
        recorder = null;
        return true;
    }
}
