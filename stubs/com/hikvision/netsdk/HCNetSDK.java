/*
 * Stand-in for the Hikvision network SDK (HCNetSDK, a native device library, not served here):
 * the members the app calls, answering from the simulated "hikvision" recorders of
 * stubs/recorders.json (recorder.Recorders). A login checks the address, port, user and password
 * and hands out a user id; live view and playback hand out handles whose stream (a header packet
 * and one data packet, whose first 8 bytes give a playback's recorded time in milliseconds, 0 for
 * live) goes to the given callback on the device's own thread; PTZ, presets, alarm
 * outputs and voice talk change and log the recorder's state. A call on a handle never handed out
 * fails. The error codes are this stand-in's own.
 */
package com.hikvision.netsdk;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import recorder.Recorders;
import recorder.Recorders.Recorder;

public class HCNetSDK {
    /** The user name or password is wrong. */
    public static final int ERROR_PASSWORD = 1;
    /** The channel is not one of the recorder's. */
    public static final int ERROR_CHANNEL = 4;
    /** No device answered the login. */
    public static final int ERROR_NO_DEVICE = 7;
    /** The handle given was never handed out. */
    public static final int ERROR_BAD_HANDLE = 17;
    /** The preset or output asked for does not exist. */
    public static final int ERROR_PARAMETER = 18;
    /** No record file covers the time asked for. */
    public static final int ERROR_NO_RECORD = 23;

    private static HCNetSDK instance;
    private boolean initialized;
    private int lastError;
    private int nextHandle = 1;
    private final Map<Integer, Recorder> users = new HashMap<>();
    /** Live, playback and voice sessions: handle to {user id, channel}. */
    private final Map<Integer, int[]> plays = new HashMap<>();
    private final Map<Integer, int[]> playbacks = new HashMap<>();
    private final Map<Integer, int[]> voices = new HashMap<>();
    private final Map<Integer, StreamDataCallback> playbackCallbacks = new HashMap<>();
    /** Where each playback starts: the asked start, or the first record file's start if later. */
    private final Map<Integer, Long> playbackStarts = new HashMap<>();

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    public synchronized boolean NET_DVR_Init() {
        initialized = true;
        lastError = 0;
        return true;
    }

    public synchronized boolean NET_DVR_Cleanup() {
        initialized = false;
        return true;
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    public synchronized boolean NET_DVR_SetExceptionCallBack(Object callback) {
        return initialized;
    }

    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        Recorder recorder = Recorders.at("hikvision", ip, port);
        if (!initialized || recorder == null) {
            return failHandle(ERROR_NO_DEVICE);
        }
        if (!recorder.user.equals(user) || !recorder.password.equals(password)) {
            recorder.command("login refused " + user);
            return failHandle(ERROR_PASSWORD);
        }
        info.byChanNum = (byte) recorder.channels.size();
        info.byStartChan = 1;
        info.byIPChanNum = 0;
        info.byStartDChan = (byte) (recorder.channels.size() + 1);
        int userId = nextHandle++;
        users.put(userId, recorder);
        recorder.command("login " + user);
        return userId;
    }

    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        Recorder recorder = users.remove(userId);
        return recorder != null ? done(recorder, "logout") : fail(ERROR_BAD_HANDLE);
    }

    /** Commands 1062 (channel table), 1002 (a channel's picture settings: its name), 1100 (device settings). */
    public synchronized boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, Object config) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (command == 1062 && config instanceof NET_DVR_IPPARACFG_V40) {
            NET_DVR_IPPARACFG_V40 table = (NET_DVR_IPPARACFG_V40) config;
            table.dwAChanNum = recorder.channels.size();
            for (int i = 0; i < recorder.channels.size(); i++) {
                table.byAnalogChanEnable[i] = 1;
            }
            return true;
        }
        if (command == 1002 && config instanceof NET_DVR_PICCFG_V30) {
            if (channel < 1 || channel > recorder.channels.size()) {
                return fail(ERROR_CHANNEL);
            }
            copy(recorder.channels.get(channel - 1), ((NET_DVR_PICCFG_V30) config).sChanName);
            return true;
        }
        if (command == 1100 && config instanceof NET_DVR_DEVICECFG_V40) {
            NET_DVR_DEVICECFG_V40 device = (NET_DVR_DEVICECFG_V40) config;
            copy(recorder.name, device.sDVRName);
            copy(recorder.serial, device.sSerialNumber);
            copy(recorder.model, device.byDevTypeName);
            // "V4.30.085 build 200916": version 4.30.85, built 20-09-16
            String[] parts = recorder.firmware.replace("V", "").split(" build ");
            String[] version = parts[0].split("\\.");
            device.dwSoftwareVersion = Integer.parseInt(version[0]) << 24 | Integer.parseInt(version[1]) << 16 | Integer.parseInt(version[2]);
            int build = Integer.parseInt(parts[1]);
            device.dwSoftwareBuildDate = build / 10000 << 16 | build / 100 % 100 << 8 | build % 100;
            device.byAlarmInPortNum = 0;
            device.byAlarmOutPortNum = (byte) recorder.relays.size();
            device.byDiskNum = 1;
            device.byChanNum = (byte) recorder.channels.size();
            return true;
        }
        return fail(ERROR_PARAMETER);
    }

    public synchronized boolean NET_DVR_GetDVRWorkState_V30(int userId, NET_DVR_WORKSTATE_V30 state) {
        // every channel of a simulated recorder has its video signal
        return users.containsKey(userId) || fail(ERROR_BAD_HANDLE);
    }

    public synchronized boolean NET_DVR_GetAlarmOut_V30(int userId, NET_DVR_ALARMOUTSTATUS_V30 status) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        for (int i = 0; i < recorder.relays.size(); i++) {
            status.Output[i] = (byte) (recorder.relays.get(i) ? 1 : 0);
        }
        return true;
    }

    /** Output from 0, value 1 on and 0 off. */
    public synchronized boolean NET_DVR_SetAlarmOut(int userId, int output, int value) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (output < 0 || output >= recorder.relays.size()) {
            return fail(ERROR_PARAMETER);
        }
        recorder.relays.set(output, value == 1);
        return done(recorder, "relay " + (output + 1) + (value == 1 ? " on" : " off"));
    }

    public synchronized int NET_DVR_RealPlay_V30(int userId, NET_DVR_CLIENTINFO info, StreamDataCallback callback, boolean blocked) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        if (info.lChannel < 1 || info.lChannel > recorder.channels.size()) {
            return failHandle(ERROR_CHANNEL);
        }
        int handle = nextHandle++;
        plays.put(handle, new int[]{userId, info.lChannel});
        recorder.command("live " + info.lChannel + (info.lLinkMode == 0 ? " main" : " sub"));
        send(handle, callback, 0);
        return handle;
    }

    public synchronized boolean NET_DVR_StopRealPlay(int playId) {
        int[] play = plays.remove(playId);
        return play != null ? done(users.get(play[0]), "live " + play[1] + " stop") : fail(ERROR_BAD_HANDLE);
    }

    public synchronized int NET_DVR_PlayBackByTime(int userId, int channel, NET_DVR_TIME begin, NET_DVR_TIME end) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        if (channel < 1 || channel > recorder.channels.size()) {
            return failHandle(ERROR_CHANNEL);
        }
        long start = recorder.playbackStart(channel, millis(begin), millis(end));
        if (start < 0) {
            return failHandle(ERROR_NO_RECORD);
        }
        int handle = nextHandle++;
        playbacks.put(handle, new int[]{userId, channel});
        playbackStarts.put(handle, start);
        return handle;
    }

    public synchronized boolean NET_DVR_SetPlayDataCallBack(int playbackId, StreamDataCallback callback) {
        if (!playbacks.containsKey(playbackId)) {
            return fail(ERROR_BAD_HANDLE);
        }
        playbackCallbacks.put(playbackId, callback);
        return true;
    }

    /** Command 1 starts the transfer. */
    public synchronized boolean NET_DVR_PlayBackControl_V40(int playbackId, int command, Object in, int inLength, Object out) {
        int[] playback = playbacks.get(playbackId);
        if (playback == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        if (command == 1) {
            users.get(playback[0]).command("playback " + playback[1]);
            send(playbackId, playbackCallbacks.get(playbackId), playbackStarts.get(playbackId));
        }
        return true;
    }

    public synchronized boolean NET_DVR_StopPlayBack(int playbackId) {
        playbackCallbacks.remove(playbackId);
        playbackStarts.remove(playbackId);
        int[] playback = playbacks.remove(playbackId);
        return playback != null ? done(users.get(playback[0]), "playback " + playback[1] + " stop") : fail(ERROR_BAD_HANDLE);
    }

    public synchronized boolean NET_DVR_PTZControl(int playId, int command, int stop) {
        return NET_DVR_PTZControlWithSpeed(playId, command, stop, 0);
    }

    public synchronized boolean NET_DVR_PTZControlWithSpeed(int playId, int command, int stop, int speed) {
        int[] play = plays.get(playId);
        if (play == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        return done(users.get(play[0]), "ptz " + play[1] + " " + command + (stop == 0 ? " start" : " stop"));
    }

    /** Command 8 sets the preset at the camera's position, 39 moves the camera to it. */
    public synchronized boolean NET_DVR_PTZPreset(int playId, int command, int preset) {
        int[] play = plays.get(playId);
        if (play == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        Recorder recorder = users.get(play[0]);
        if (command == 8) {
            if (!recorder.presets.contains(preset)) {
                recorder.presets.add(preset);
            }
            return done(recorder, "preset " + play[1] + " set " + preset);
        }
        if (command == 39 && recorder.presets.contains(preset)) {
            return done(recorder, "preset " + play[1] + " call " + preset);
        }
        return fail(ERROR_PARAMETER);
    }

    /** The talk audio is G.711 (type 2). */
    public synchronized boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO audio) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_HANDLE);
        }
        audio.byAudioEncType = 2;
        return true;
    }

    public synchronized int NET_DVR_StartVoiceCom_MR_V30(int userId, int channel, Object voiceCallback) {
        Recorder recorder = users.get(userId);
        if (recorder == null) {
            return failHandle(ERROR_BAD_HANDLE);
        }
        int handle = nextHandle++;
        voices.put(handle, new int[]{userId, 0});
        recorder.command("talk start");
        return handle;
    }

    /** The recorder counts the talk audio it is sent. */
    public synchronized boolean NET_DVR_VoiceComSendData(int voiceId, byte[] data, int length) {
        int[] voice = voices.get(voiceId);
        if (voice == null) {
            return fail(ERROR_BAD_HANDLE);
        }
        voice[1] += length;
        return true;
    }

    public synchronized boolean NET_DVR_StopVoiceCom(int voiceId) {
        int[] voice = voices.remove(voiceId);
        return voice != null ? done(users.get(voice[0]), "talk stop, " + voice[1] + " bytes") : fail(ERROR_BAD_HANDLE);
    }

    /** The device's stream, on its own thread: the header, then the data of one frame. */
    private static void send(int handle, StreamDataCallback callback, long time) {
        if (callback == null) {
            return;
        }
        Thread stream = new Thread(() -> {
            byte[] header = new byte[40];
            callback.onData(handle, 1, header, header.length);
            byte[] frame = new byte[1024];
            ByteBuffer.wrap(frame).putLong(time);
            callback.onData(handle, 2, frame, frame.length);
        }, "hikvision-stream-" + handle);
        stream.setDaemon(true);
        stream.start();
    }

    private static long millis(NET_DVR_TIME time) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
        return c.getTimeInMillis();
    }

    private static void copy(String text, byte[] field) {
        Arrays.fill(field, (byte) 0);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, field.length - 1));
    }

    /** Logs the command on the recorder; a session whose user has logged out has none left to tell. */
    private static boolean done(Recorder recorder, String command) {
        if (recorder != null) {
            recorder.command(command);
        }
        return true;
    }

    private boolean fail(int error) {
        lastError = error;
        return false;
    }

    private int failHandle(int error) {
        lastError = error;
        return -1;
    }
}
