/*
 * Stand-in for the Dahua network SDK (INetSDK, a native device library, not served here): the
 * members the app calls, answering from the simulated "dahua" recorders of stubs/recorders.json
 * (recorder.Recorders). A login checks the address, port, user and password and hands out a
 * login id (0 is a failure, as the app reads it); live view, playback (only over a record file of
 * the channel) and talk hand out handles; PTZ, presets and alarm outputs change and log the
 * recorder's state; a snapshot hands a small real JPEG to the snap callback. Channels count from
 * 0. A call on a handle never handed out fails. The error codes are this stand-in's own.
 */
package com.company.NetSDK;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.MediaPlayer.PlayM4.Player;

import recorder.Recorders;
import recorder.Recorders.Recorder;

/**
 * Answers every call from the simulated recorders that Recorders.at finds by kind, address and
 * port, with login, live, playback and talk handles kept in static maps, where the native Dahua
 * library talks to a real device; all handles come from one counter starting at 1, so 0 stays free
 * to mean failure.
 */
public final class INetSDK {
    /** The user name or password is wrong. */
    public static final int ERROR_PASSWORD = 1;
    /** No device answered the login. */
    public static final int ERROR_NO_DEVICE = 3;
    /** The handle given was never handed out. */
    public static final int ERROR_BAD_HANDLE = 4;
    /** The channel is not one of the recorder's. */
    public static final int ERROR_CHANNEL = 5;
    /** No record file covers the time asked for. */
    public static final int ERROR_NO_RECORD = 6;
    /** The query, preset or output asked for does not exist. */
    public static final int ERROR_PARAMETER = 7;

    private static boolean initialized;
    private static int lastError;
    private static NET_PARAM networkParam;
    private static LOG_SET_PRINT_INFO logInfo;
    private static SnapCallback snapCallback;
    private static long nextHandle = 1;
    private static final Map<Long, Recorder> logins = new HashMap<>();
    /** Live, playback and talk sessions: handle to {login id, channel}. */
    private static final Map<Long, long[]> plays = new HashMap<>();
    private static final Map<Long, long[]> playbacks = new HashMap<>();
    private static final Map<Long, Long> talks = new HashMap<>();

    private INetSDK() {}

    public static void LoadLibrarys() {}

    /**
     * The disconnect callback is ignored in this stub, so a lost device is never reported, unlike
     * the native library, which calls it when a device disconnects.
     */
    public static synchronized boolean Init(Object disconnectCallback) {
        initialized = true;
        lastError = 0;
        return true;
    }

    /**
     * The wait and search times are only stored and never read again here, so no call in this stub
     * waits or times out.
     */
    public static synchronized void SetNetworkParam(NET_PARAM param) {
        networkParam = param;
    }

    public static synchronized boolean LogOpen(LOG_SET_PRINT_INFO info) {
        logInfo = info;
        return initialized;
    }

    public static synchronized int GetLastError() {
        return lastError;
    }

    public static synchronized long LoginWithHighLevelSecurity(NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY in, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY out) {
        Recorder recorder = Recorders.at("dahua", text(in.szIP), in.nPort);
        if (!initialized || recorder == null) {
            return failHandle(ERROR_NO_DEVICE);
        }
        if (!recorder.user.equals(text(in.szUserName)) || !recorder.password.equals(text(in.szPassword))) {
            recorder.command("login refused " + text(in.szUserName));
            return failHandle(ERROR_PASSWORD);
        }
        out.stuDeviceInfo.nChanNum = recorder.channels.size();
        long loginId = nextHandle++;
        logins.put(loginId, recorder);
        recorder.command("login " + recorder.user);
        return loginId;
    }

    public static synchronized boolean Logout(long loginId) {
        Recorder recorder = logins.remove(loginId);
        return recorder != null ? done(recorder, "logout") : fail(ERROR_BAD_HANDLE);
    }

    public static synchronized boolean SetLocalMode(long loginId, int type, int value) {
        return logins.containsKey(loginId) || fail(ERROR_BAD_HANDLE);
    }

    /** "ChannelTitle": the channel's name, as the JSON text {"Name": ...}. */
    public static synchronized boolean GetNewDevConfig(long loginId, String command, int channel, char[] buffer, int bufferSize, Integer error, int waitTime) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (!"ChannelTitle".equals(command) || channel < 0 || channel >= recorder.channels.size()) {
            return fail(ERROR_PARAMETER);
        }
        JsonObject title = new JsonObject();
        title.addProperty("Name", recorder.channels.get(channel));
        char[] json = title.toString().toCharArray();
        Arrays.fill(buffer, '\0');
        System.arraycopy(json, 0, buffer, 0, Math.min(json.length, bufferSize - 1));
        return true;
    }

    public static synchronized boolean ParseData(String command, char[] buffer, Object out, Object reserved) {
        if (!"ChannelTitle".equals(command) || !(out instanceof AV_CFG_ChannelName)) {
            return fail(ERROR_PARAMETER);
        }
        char[] name = JsonParser.parseString(new String(buffer).trim()).getAsJsonObject().get("Name").getAsString().toCharArray();
        char[] field = ((AV_CFG_ChannelName) out).szName;
        Arrays.fill(field, '\0');
        System.arraycopy(name, 0, field, 0, Math.min(name.length, field.length - 1));
        return true;
    }

    /** Type 15: the device's model and serial number. */
    public static synchronized boolean QueryDevState(long loginId, int type, Object out, int waitTime) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (type != 15 || !(out instanceof SDKDEV_VERSION_INFO)) {
            return fail(ERROR_PARAMETER);
        }
        SDKDEV_VERSION_INFO version = (SDKDEV_VERSION_INFO) out;
        copy(recorder.model, version.szDevType);
        copy(recorder.serial, version.szDevSerialNo);
        return true;
    }

    /**
     * The alarm outputs (type 2) from 0, as many as controls holds; with no controls, their number
     * goes into count, which the caller made for it (as the native library writes it).
     */
    public static synchronized boolean QueryIOControlState(long loginId, int type, ALARM_CONTROL[] controls, Integer count, int waitTime) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (controls == null && count != null) {
            try {
                Field value = Integer.class.getDeclaredField("value");
                value.setAccessible(true);
                value.setInt(count, recorder.relays.size());
            } catch (ReflectiveOperationException e) {
                return fail(ERROR_PARAMETER);
            }
        }
        for (int i = 0; controls != null && i < controls.length && i < recorder.relays.size(); i++) {
            controls[i].index = (short) i;
            controls[i].state = (short) (recorder.relays.get(i) ? 1 : 0);
        }
        return true;
    }

    public static synchronized boolean IOControl(long loginId, int type, ALARM_CONTROL[] controls) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        for (ALARM_CONTROL control : controls) {
            if (control.index < 0 || control.index >= recorder.relays.size()) {
                return fail(ERROR_PARAMETER);
            }
            recorder.relays.set(control.index, control.state == 1);
            recorder.command("relay " + (control.index + 1) + (control.state == 1 ? " on" : " off"));
        }
        return true;
    }

    public static synchronized boolean SetDeviceMode(long loginId, int type, Object value) {
        return logins.containsKey(loginId) || fail(ERROR_BAD_HANDLE);
    }

    public static synchronized long RealPlayEx(long loginId, int channel, int streamType) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        if (channel < 0 || channel >= recorder.channels.size()) {
            return failHandle(ERROR_CHANNEL);
        }
        long handle = nextHandle++;
        plays.put(handle, new long[]{loginId, channel});
        recorder.command("live " + (channel + 1) + (streamType == 2 ? " main" : " sub"));
        return handle;
    }

    /**
     * Only the handle is checked; the data callback is never called, so no stream bytes arrive,
     * unlike the native library, which hands live data to it.
     */
    public static synchronized boolean SetRealDataCallBackEx(long playHandle, Object dataCallback, int flag) {
        return plays.containsKey(playHandle) || fail(ERROR_BAD_HANDLE);
    }

    public static synchronized boolean StopRealPlayEx(long playHandle) {
        long[] play = plays.remove(playHandle);
        return play != null ? done(logins.get(play[0]), "live " + (play[1] + 1) + " stop") : fail(ERROR_BAD_HANDLE);
    }

    /**
     * The position and data callbacks are ignored in this stub; only a handle comes back, and no
     * playback data or progress is ever delivered.
     */
    public static synchronized long PlayBackByTimeEx(long loginId, int channel, NET_TIME start, NET_TIME end, Object posCallback, Object dataCallback) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        if (channel < 0 || channel >= recorder.channels.size()) {
            return failHandle(ERROR_CHANNEL);
        }
        if (recorder.records(channel + 1, millis(start), millis(end)).isEmpty()) {
            return failHandle(ERROR_NO_RECORD);
        }
        long handle = nextHandle++;
        playbacks.put(handle, new long[]{loginId, channel});
        recorder.command("playback " + (channel + 1));
        return handle;
    }

    public static synchronized boolean StopPlayBack(long playHandle) {
        long[] playback = playbacks.remove(playHandle);
        return playback != null ? done(logins.get(playback[0]), "playback " + (playback[1] + 1) + " stop") : fail(ERROR_BAD_HANDLE);
    }

    public static synchronized boolean FastPlayBack(long playHandle) {
        return playbacks.containsKey(playHandle) || fail(ERROR_BAD_HANDLE);
    }

    public static synchronized boolean SlowPlayBack(long playHandle) {
        return playbacks.containsKey(playHandle) || fail(ERROR_BAD_HANDLE);
    }

    public static synchronized long StartTalkEx(long loginId, Object audioCallback) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        long handle = nextHandle++;
        talks.put(handle, loginId);
        recorder.command("talk start");
        return handle;
    }

    public static synchronized boolean StopTalkEx(long talkHandle) {
        Long loginId = talks.remove(talkHandle);
        return loginId != null ? done(logins.get(loginId), "talk stop") : fail(ERROR_BAD_HANDLE);
    }

    /** Command 11 sets the preset (param2) at the camera's position, 10 moves the camera to it; others move the camera. */
    public static synchronized boolean SDKPTZControl(long loginId, int channel, int command, byte param1, byte param2, byte param3, boolean stop) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (channel < 0 || channel >= recorder.channels.size()) {
            return fail(ERROR_CHANNEL);
        }
        if (stop) {
            return done(recorder, "ptz " + (channel + 1) + " " + command + " stop");
        }
        if (command == 11) {
            if (!recorder.presets.contains((int) param2)) {
                recorder.presets.add((int) param2);
            }
            return done(recorder, "preset " + (channel + 1) + " set " + param2);
        }
        if (command == 10) {
            return recorder.presets.contains((int) param2) ? done(recorder, "preset " + (channel + 1) + " call " + param2) : fail(ERROR_PARAMETER);
        }
        return done(recorder, "ptz " + (channel + 1) + " " + command + " start");
    }

    public static synchronized void SetSnapRevCallBack(SnapCallback callback) {
        snapCallback = callback;
    }

    /** The device takes the picture and sends it to the snap callback, on its own thread. */
    public static synchronized boolean SnapPictureEx(long loginId, SNAP_PARAMS params) {
        Recorder recorder = logins.get(loginId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (params.Channel < 0 || params.Channel >= recorder.channels.size()) {
            return fail(ERROR_CHANNEL);
        }
        recorder.command("snapshot " + (params.Channel + 1));
        SnapCallback callback = snapCallback;
        if (callback != null) {
            byte[] jpeg = Recorders.jpeg(Player.FRAME_COLOUR);
            Thread device = new Thread(() -> callback.onSnap(loginId, jpeg, jpeg.length, params.CmdSerial), "dahua-snap");
            device.setDaemon(true);
            device.start();
        }
        return true;
    }

    private static String text(byte[] field) {
        int length = 0;
        while (length < field.length && field[length] != 0) {
            length++;
        }
        return new String(field, 0, length, StandardCharsets.UTF_8);
    }

    private static void copy(String text, byte[] field) {
        Arrays.fill(field, (byte) 0);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, field.length - 1));
    }

    private static long millis(NET_TIME time) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
        return c.getTimeInMillis();
    }

    private static boolean done(Recorder recorder, String command) {
        recorder.command(command);
        return true;
    }

    private static boolean fail(int error) {
        lastError = error;
        return false;
    }

    private static long failHandle(int error) {
        lastError = error;
        return 0L;
    }
}
