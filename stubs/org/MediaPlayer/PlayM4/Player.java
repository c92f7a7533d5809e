/*
 * Stand-in for the Hikvision PlayM4 decoder (a native player library, not served here): the
 * members the app calls. Ports are handed out and freed for real; a stream is accepted but not
 * decoded, and playing shows a plain dark frame on the given surface. No stream time is known.
 */
package org.MediaPlayer.PlayM4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.util.HashSet;
import java.util.Set;

public class Player {
    /** The port given was not handed out by getPort. */
    public static final int ERROR_BAD_PORT = 2;
    private static final int MAX_PORTS = 32;

    private static Player instance;
    private final Set<Integer> ports = new HashSet<>();
    private final Set<Integer> open = new HashSet<>();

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
        return open.remove(port);
    }

    public synchronized boolean inputData(int port, byte[] data, int size) {
        return open.contains(port);
    }

    public synchronized boolean play(int port, SurfaceHolder holder) {
        if (!open.contains(port)) {
            return false;
        }
        drawPlainFrame(holder);
        return true;
    }

    public synchronized boolean stop(int port) {
        return open.contains(port);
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
        if (holder != null && open.contains(port)) {
            drawPlainFrame(holder);
        }
        return true;
    }

    public synchronized boolean getSystemTime(int port, MPSystemTime time) {
        return false;
    }

    /** Nothing is decoded, so there is no frame to give as a JPEG. */
    public synchronized boolean getJPEG(int port, byte[] buffer, int bufferSize, MPInteger jpegSize) {
        return false;
    }

    /** Fills the surface with one plain dark frame. */
    public static void drawPlainFrame(SurfaceHolder holder) {
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.DKGRAY);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
