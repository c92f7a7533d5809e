/*
 * Stand-in for the Hikvision PlayM4 decoder (a native player library, not served here): the
 * members the app calls. Ports are handed out and freed for real; a stream is accepted but not
 * decoded: once it plays, the given surface shows one plain frame (FRAME_COLOUR), and a snapshot
 * of a playing port is a small real JPEG of that frame. A playback stream's time (its data
 * packet's first 8 bytes, milliseconds; 0 for live) moves on at the port's speed.
 */
package org.MediaPlayer.PlayM4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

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
    /** A port's stream time: {time, uptime then, speed in 1/8 steps (8 normal)}. */
    private final Map<Integer, long[]> times = new HashMap<>();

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
        times.remove(port);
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
        times.remove(port);
        playing.remove(port);
        return open.remove(port);
    }

    public synchronized boolean inputData(int port, byte[] data, int size) {
        long time = size >= 8 ? ByteBuffer.wrap(data).getLong() : 0;
        if (time > 0 && open.contains(port)) {
            times.put(port, new long[]{time, SystemClock.uptimeMillis(), 8});
        }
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
        setSpeed(port, 2);
        return open.contains(port);
    }

    public synchronized boolean slow(int port) {
        setSpeed(port, 0.5);
        return open.contains(port);
    }

    /** Multiplies a playback stream's speed, from its time now (1/8 to 16 times normal). */
    private void setSpeed(int port, double factor) {
        long[] time = times.get(port);
        if (time != null) {
            time[0] = now(time);
            time[1] = SystemClock.uptimeMillis();
            time[2] = Math.max(1, Math.min(128, (long) (time[2] * factor)));
        }
    }

    private static long now(long[] time) {
        return time[0] + (SystemClock.uptimeMillis() - time[1]) * time[2] / 8;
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
        long[] streamTime = times.get(port);
        if (streamTime == null || !playing.contains(port)) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now(streamTime));
        time.year = c.get(Calendar.YEAR);
        time.month = c.get(Calendar.MONTH) + 1;
        time.day = c.get(Calendar.DAY_OF_MONTH);
        time.hour = c.get(Calendar.HOUR_OF_DAY);
        time.min = c.get(Calendar.MINUTE);
        time.sec = c.get(Calendar.SECOND);
        time.ms = c.get(Calendar.MILLISECOND);
        return true;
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
