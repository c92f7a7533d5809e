/*
 * Stand-in for the Dahua play SDK (IPlaySDK, a native decoder library, not served here): the
 * members the app calls. Ports are handed out and released for real; a stream is accepted but
 * not decoded: playing shows one plain frame on the given surface (the same as the Hikvision
 * player's), and a picture caught from a playing port is a small real JPEG of it. Results follow
 * the library's form: non-zero is done, 0 is refused.
 */
package com.company.PlaySDK;

import android.view.SurfaceView;

import org.MediaPlayer.PlayM4.Player;

import recorder.Recorders;

import java.util.HashSet;
import java.util.Set;

public final class IPlaySDK {
    /** The port given has no open stream. */
    public static final int ERROR_NOT_OPEN = 1;
    /** Ports from here up are the app's own fixed ones (talk uses 99 and 100). */
    private static final int FIRST_FIXED_PORT = 64;

    private static final Set<Integer> ports = new HashSet<>();
    private static final Set<Integer> open = new HashSet<>();
    private static final Set<Integer> playing = new HashSet<>();
    private static boolean audioRecord;

    private IPlaySDK() {}

    public static synchronized int PLAYGetFreePort() {
        for (int port = 0; port < FIRST_FIXED_PORT; port++) {
            if (ports.add(port)) {
                return port;
            }
        }
        return -1;
    }

    public static synchronized int PLAYReleasePort(int port) {
        open.remove(port);
        playing.remove(port);
        return ports.remove(port) ? 1 : 0;
    }

    public static synchronized int PLAYGetLastError(int port) {
        return open.contains(port) ? 0 : ERROR_NOT_OPEN;
    }

    public static synchronized int InitSurface(int port, SurfaceView view) {
        if (playing.contains(port)) {
            Player.drawPlainFrame(view.getHolder());
        }
        return 1;
    }

    public static synchronized int PLAYOpenStream(int port, byte[] header, int headerSize, int bufferSize) {
        return open.add(port) ? 1 : 0;
    }

    public static synchronized int PLAYSetStreamOpenMode(int port, int mode) {
        return 1;
    }

    public static synchronized int PLAYCloseStream(int port) {
        playing.remove(port);
        return open.remove(port) ? 1 : 0;
    }

    public static synchronized int PLAYPlay(int port, SurfaceView view) {
        if (!open.contains(port)) {
            return 0;
        }
        playing.add(port);
        Player.drawPlainFrame(view.getHolder());
        return 1;
    }

    public static synchronized int PLAYStop(int port) {
        return playing.remove(port) ? 1 : 0;
    }

    public static synchronized int PLAYRefreshPlay(int port) {
        return playing.contains(port) ? 1 : 0;
    }

    public static synchronized int PLAYPlaySoundShare(int port) {
        return playing.contains(port) ? 1 : 0;
    }

    public static synchronized int PLAYStopSoundShare(int port) {
        return 1;
    }

    public static synchronized int PLAYFast(int port) {
        return playing.contains(port) ? 1 : 0;
    }

    public static synchronized int PLAYSlow(int port) {
        return playing.contains(port) ? 1 : 0;
    }

    public static synchronized int PLAYSetPlayedTimeEx(int port, int millis) {
        return playing.contains(port) ? 1 : 0;
    }

    public static synchronized int PLAYResetBuffer(int port, int bufferType) {
        return open.contains(port) ? 1 : 0;
    }

    /** Saves the frame a playing port shows as a JPEG file. */
    public static synchronized int PLAYCatchPicEx(int port, String path, int format) {
        if (!playing.contains(port)) {
            return 0;
        }
        return Recorders.writeJpeg(path, Player.FRAME_COLOUR) ? 1 : 0;
    }

    public static synchronized int PLAYOpenAudioRecord(Object dataCallback, int bitsPerSample, int sampleRate, int frameLength, long user) {
        audioRecord = true;
        return 1;
    }

    public static synchronized int PLAYCloseAudioRecord() {
        boolean wasOpen = audioRecord;
        audioRecord = false;
        return wasOpen ? 1 : 0;
    }
}
