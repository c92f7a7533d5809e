/*
 * Stand-in for the Hikvision PlayM4 decoder (a native player library, not served here): the
 * members the app calls. Ports are handed out and freed for real; a stream is accepted but not
 * decoded: once it plays, the given surface shows one plain frame (FRAME_COLOUR), and a snapshot
 * of a playing port is a small real JPEG of that frame. No stream time is known.
 */
package org.MediaPlayer.PlayM4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.util.HashSet;

import recorder.Recorders;
import java.util.Set;

public class Player {
    /** The port given was not handed out by getPort. */
    public static final int ERROR_BAD_PORT = 2;
    private static final int MAX_PORTS = 32;
    /** The colour of the plain frame a playing stream shows (0xRRGGBB). */
    public static final int FRAME_COLOUR = 0x3A6EA5;

    private static Player instance;
    private final Set<Integer> ports = new HashSet<>();
    private final Set<Integer> open = new HashSet<>();
    private final Set<Integer> playing = new HashSet<>();

    /** The time a stream has reached; left unset while nothing is decoded. */
    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
        public int ms;
    }

    /** An int the player fills in, such as the size of a snapshot. */
    public static class MPInteger {
        public int value;
    }

    public static synchronized Player getInstance() {
        if (instance == null) {
            instance = new Player();
        }
        return instance;
    }

    public synchronized int getPort() {
        for (int port = 0; port < MAX_PORTS; port++) {
            if (ports.add(port)) {
                return port;
            }
        }
        return -1;
    }

    public synchronized boolean freePort(int port) {
        open.remove(port);
        playing.remove(port);
        return ports.remove(port);
    }

    public synchronized int getLastError(int port) {
        return ports.contains(port) ? 0 : ERROR_BAD_PORT;
    }

    public synchronized boolean setStreamOpenMode(int port, int mode) {
        return ports.contains(port);
    }

    public synchronized boolean setSecretKey(int port, int type, byte[] key, int keyBits) {
        return ports.contains(port);
    }

    public synchronized boolean openStream(int port, byte[] header, int headerSize, int bufferSize) {
        return ports.contains(port) && open.add(port);
    }

    public synchronized boolean closeStream(int port) {
        playing.remove(port);
        return open.remove(port);
    }

    public synchronized boolean inputData(int port, byte[] data, int size) {
        return open.contains(port);
    }

    public synchronized boolean play(int port, SurfaceHolder holder) {
        if (!open.contains(port)) {
            return false;
        }
        playing.add(port);
        drawPlainFrame(holder);
        return true;
    }

    public synchronized boolean stop(int port) {
        return playing.remove(port);
    }

    public synchronized boolean playSound(int port) {
        return open.contains(port);
    }

    public synchronized boolean stopSound() {
        return true;
    }

    public synchronized boolean fast(int port) {
        return open.contains(port);
    }

    public synchronized boolean slow(int port) {
        return open.contains(port);
    }

    public synchronized boolean setVideoWindow(int port, int region, SurfaceHolder holder) {
        if (!ports.contains(port)) {
            return false;
        }
        if (holder != null && playing.contains(port)) {
            drawPlainFrame(holder);
        }
        return true;
    }

    public synchronized boolean getSystemTime(int port, MPSystemTime time) {
        return false;
    }

    /** The frame a playing port shows, as a JPEG; false when the port plays nothing or the buffer is too small. */
    public synchronized boolean getJPEG(int port, byte[] buffer, int bufferSize, MPInteger jpegSize) {
        byte[] jpeg = Recorders.jpeg(FRAME_COLOUR);
        if (!playing.contains(port) || jpeg.length > bufferSize) {
            return false;
        }
        System.arraycopy(jpeg, 0, buffer, 0, jpeg.length);
        jpegSize.value = jpeg.length;
        return true;
    }

    /** Fills the surface with one plain frame. */
    public static void drawPlainFrame(SurfaceHolder holder) {
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.rgb(FRAME_COLOUR >> 16, FRAME_COLOUR >> 8 & 0xFF, FRAME_COLOUR & 0xFF));
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
