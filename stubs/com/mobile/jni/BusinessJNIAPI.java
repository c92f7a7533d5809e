package com.mobile.jni;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.ChannelNum;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.audiovideo.SW_PlayerController;
import com.mobile.wiget.audiovideo.SW_VideoPlayerByOpenGL;
import com.mobile.wiget.callback.MessageCallBackController;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import recorder.Recorders;

/**
 * Stands in for the TD SDK's native library (business, network and device layers) that
 * BusinessController and TDEasyBusinessController wrap: the recorder's side of the SDK. It answers
 * for the "td" recorders of stubs/recorders.json (recorder.Recorders) reached by address and port
 * (DDNS): logon, channel status and names, live view and playback (a plain frame through the
 * SDK's own video player), record-file search, PTZ and presets, alarm outputs, talk and capture.
 * As the native library does, a request returns a handle, or -1 with the reason in
 * buss_get_last_error_code; a task's reply comes once it is started, through the caller's
 * MessageCallBackController with the task's handle; events reach the BusinessController given to
 * buss_init_ddns_sdk through MainNotifyFun. Replies and events are posted to the main looper.
 * Every other member fails (-1, or null for a text answer) with no reply or event.
 */
public class BusinessJNIAPI {
    private static final BusinessJNIAPI INSTANCE = new BusinessJNIAPI();

    /** Last error codes: no such handle (or not logged on), not supported here, bad parameter. */
    private static final int ERROR_HANDLE = 1, ERROR_NOT_SUPPORTED = 2, ERROR_PARAMETER = 3;
    /** Events, as MainNotifyFun's second argument. */
    private static final int EVENT_LOGON_OK = 3, EVENT_LOGON_FAILED = 4, EVENT_TALK_OK = 17, EVENT_NO_FILE = 23,
            EVENT_REALPLAY_FIRST_FRAME = 40, EVENT_PLAYBACK_FIRST_FRAME = 41, EVENT_PLAYBACK_OVER = 63;
    /** Config 59's login_failed_reason: no answer at the address, unknown user, wrong password. */
    private static final int REASON_NONE = 0, REASON_USERNAME = 1, REASON_PASSWORD = 2;
    /** The product type the logon reports: a recorder (network video server). */
    private static final int PRODUCT_RECORDER = 0;
    /** The size of the stream the recorder sends. */
    private static final int VIDEO_WIDTH = 1280, VIDEO_HEIGHT = 720;
    /** Recorded bytes per second, for the record files' sizes. */
    private static final int RECORD_BYTES_PER_SECOND = 32 * 1024;
    /** A logon's outcome comes back over the network this long after the request, once the caller holds the handle. */
    private static final long CONNECT_MILLIS = 50;
    private static final ScheduledExecutorService NETWORK = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "td-recorder-network");
        thread.setDaemon(true);
        return thread;
    });
    private static final String[] PTZ_MOVES = {"UP", "DOWN", "LEFT", "RIGHT", "LEFT_UP", "LEFT_DOWN", "RIGHT_UP", "RIGHT_DOWN"};

    /** A logon to a recorder: online, or failed with its reason. */
    private static final class Session {
        final Recorders.Recorder recorder;
        boolean online;
        int failedReason = REASON_NONE;

        Session(Recorders.Recorder recorder) {
            this.recorder = recorder;
        }
    }

    /** A live or playback stream; a playback's position moves at its speed (0 while paused). */
    private static final class Play {
        final Session session;
        final boolean playback;
        SW_VideoPlayerByOpenGL video;
        long position, end, since;
        double speed = 1;
        boolean over;

        Play(Session session, boolean playback) {
            this.session = session;
            this.playback = playback;
        }

        long position() {
            return Math.min(end, position + (long) ((SystemClock.uptimeMillis() - since) * speed));
        }

        void setSpeed(double newSpeed) {
            position = position();
            since = SystemClock.uptimeMillis();
            speed = newSpeed;
        }
    }

    /** A request whose reply is made when it runs. */
    private static final class Task {
        final MessageCallBackController callback;
        final Supplier<String> reply;

        Task(Object callback, Supplier<String> reply) {
            this.callback = (MessageCallBackController) callback;
            this.reply = reply;
        }
    }

    private volatile BusinessController notifyTarget;
    private int lastError;
    private int nextHandle = 1;
    private final Map<Integer, Session> sessions = new HashMap<>();
    private final Map<Integer, Play> plays = new HashMap<>();
    private final Map<Integer, Session> talks = new HashMap<>();
    private final Map<Long, Task> tasks = new HashMap<>();

    public static BusinessJNIAPI GetInstance() {
        return INSTANCE;
    }

    /** Keeps the controller that events go to. */
    public synchronized int buss_init_ddns_sdk(Object controller) {
        notifyTarget = (BusinessController) controller;
        return 0;
    }

    public synchronized int buss_get_last_error_code() {
        return lastError;
    }

    /**
     * Logs on to the recorder at the logon's address and port. The handle comes back at once; the
     * outcome follows as event 3 (with the host info: product type, kernel version) or event 4,
     * after which config 59 tells the reason.
     */
    public synchronized int buss_sdk_logon_host_by_type(int serverFd, String host, int connType, int reserved, Object info) {
        LogonHostInfo logon = (LogonHostInfo) info;
        if (notifyTarget == null || logon == null) {
            return fail(ERROR_PARAMETER);
        }
        Session session = new Session(Recorders.at("td", logon.nvs_ip, logon.port));
        Recorders.Recorder recorder = session.recorder;
        if (recorder != null) {
            if (!recorder.user.equals(logon.username)) {
                session.failedReason = REASON_USERNAME;
            } else if (!recorder.password.equals(logon.password)) {
                session.failedReason = REASON_PASSWORD;
            } else {
                session.online = true;
            }
        }
        int fd = nextHandle++;
        sessions.put(fd, session);
        if (session.online) {
            JsonObject hostInfo = new JsonObject();
            hostInfo.addProperty("product_type", PRODUCT_RECORDER);
            hostInfo.addProperty("kernel_version", recorder.firmware);
            NETWORK.schedule(() -> event(fd, EVENT_LOGON_OK, hostInfo.toString()), CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        } else {
            NETWORK.schedule(() -> event(fd, EVENT_LOGON_FAILED, null), CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        }
        return fd;
    }

    public synchronized int buss_sdk_logoff_host(int fd) {
        Session session = sessions.remove(fd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        plays.values().removeIf(play -> play.session == session);
        talks.values().removeIf(talk -> talk == session);
        return 0;
    }

    /** Runs a task: its reply is posted to its callback with its handle. */
    public synchronized long buss_start_task(long fd) {
        if (!tasks.containsKey(fd)) {
            return fail(ERROR_HANDLE);
        }
        post(() -> {
            Task task;
            String reply;
            synchronized (this) {
                task = tasks.get(fd);
                if (task == null) {
                    return;
                }
                reply = task.reply.get();
            }
            task.callback.MessageNotify(fd, reply, reply.length(), 0);
        });
        return 0;
    }

    public synchronized long buss_stop_task_ex(long fd) {
        return tasks.remove(fd) == null ? fail(ERROR_HANDLE) : 0;
    }

    /**
     * Config requests answered by a task: 59 logon failure reason (also after a failed logon), 90
     * activation, 30 channel status, 65 alarm outputs.
     */
    public synchronized long buss_sdk_get_config_ex(int logonFd, int channel, int key, Object in, Object callback) {
        Session session = sessions.get(logonFd);
        if (session != null && key == 59) {
            return task(callback, () -> reply(content("login_failed_reason", session.failedReason)));
        }
        if (session == null || !session.online) {
            return fail(ERROR_HANDLE);
        }
        Recorders.Recorder recorder = session.recorder;
        switch (key) {
            case 90:
                return task(callback, () -> reply(content("activation", 1)));
            case 30:
                return task(callback, () -> {
                    JsonObject status = new JsonObject();
                    status.addProperty("ret", 0);
                    status.addProperty("stream", 0);
                    status.addProperty("channel", channel);
                    JsonArray states = new JsonArray();
                    for (int i = 0; i < recorder.channels.size(); i++) {
                        states.add(1);
                    }
                    status.add("statenable", states);
                    return status.toString();
                });
            case 65:
                return task(callback, () -> {
                    JsonArray outputs = new JsonArray();
                    for (int i = 0; i < recorder.relays.size(); i++) {
                        JsonObject output = new JsonObject();
                        output.addProperty("alarmoutchn", i + 1);
                        output.addProperty("stat", recorder.relays.get(i) ? 1 : 0);
                        outputs.add(output);
                    }
                    JsonObject content = new JsonObject();
                    content.add("status", outputs);
                    return reply(content);
                });
            default:
                return fail(ERROR_NOT_SUPPORTED);
        }
    }

    /** Config 66: switches alarm outputs (1-based) when the task runs. */
    public synchronized long buss_sdk_set_config_ex(int logonFd, int channel, int key, Object in, Object callback) {
        Session session = online(logonFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        if (key != 66) {
            return fail(ERROR_NOT_SUPPORTED);
        }
        AlarmOutPort port = (AlarmOutPort) in;
        List<Boolean> relays = session.recorder.relays;
        return task(callback, () -> {
            for (int i = 0; i < port.count; i++) {
                AlarmOutMsg output = port.list[i];
                if (output.alarmPortChn < 1 || output.alarmPortChn > relays.size()) {
                    return "{\"ret\":-1}";
                }
                relays.set(output.alarmPortChn - 1, output.stat == 1);
                session.recorder.command("relay " + output.alarmPortChn + (output.stat == 1 ? " on" : " off"));
            }
            return reply(new JsonObject());
        });
    }

    /** Synchronous config: 15 channel count, 9 a channel's (1-based) name; -2 for any other key. */
    public synchronized int buss_sdk_get_config(int logonFd, int channel, int key, Object config) {
        Session session = online(logonFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        List<String> channels = session.recorder.channels;
        if (key == 15) {
            ((ChannelNum) config).num = channels.size();
            return 0;
        }
        if (key == 9) {
            if (channel < 1 || channel > channels.size()) {
                return fail(ERROR_PARAMETER);
            }
            ((ChannelCaption) config).captionByte = channels.get(channel - 1).getBytes(StandardCharsets.UTF_8);
            return 0;
        }
        lastError = ERROR_NOT_SUPPORTED;
        return -2;
    }

    /** Live view of a 1-based channel: the stream's video player draws on the registered window, then event 40. */
    public synchronized int buss_sdk_realplay_start(int logonFd, Object info, Object p2, Object p3) {
        Session session = online(logonFd);
        RealPlayInfo realPlay = (RealPlayInfo) info;
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        if (realPlay.m_iChannel < 1 || realPlay.m_iChannel > session.recorder.channels.size()) {
            return fail(ERROR_PARAMETER);
        }
        return startStream(new Play(session, false), realPlay.m_lHwnd, EVENT_REALPLAY_FIRST_FRAME);
    }

    public synchronized int buss_sdk_realplay_stop(int playFd) {
        return stopStream(playFd, false);
    }

    public synchronized int buss_sdk_realplay_open_sound(int playFd) {
        return plays.containsKey(playFd) ? 0 : fail(ERROR_HANDLE);
    }

    public synchronized int buss_sdk_realplay_close_sound(int playFd) {
        return plays.containsKey(playFd) ? 0 : fail(ERROR_HANDLE);
    }

    public synchronized int buss_sdk_realplay_capture_pic(int playFd, int count, String path) {
        return capture(playFd, path);
    }

    public synchronized int buss_sdk_hardplay_capture_pic(int playFd, int type, String path) {
        return capture(playFd, path);
    }

    /** PTZ on a live stream: 100 stop, 101-108 moves, 111-114 focus and zoom, 115 set and 116 call a preset. */
    public synchronized int buss_sdk_ptz_control_ex2(int playFd, Object command, int step) {
        Play play = plays.get(playFd);
        if (play == null || play.playback) {
            return fail(ERROR_HANDLE);
        }
        Client_PTZ_Command ptz = (Client_PTZ_Command) command;
        Recorders.Recorder recorder = play.session.recorder;
        if (ptz.cmd == 115) {
            if (!recorder.presets.contains(ptz.param)) {
                recorder.presets.add(ptz.param);
            }
            recorder.command("preset set " + ptz.param);
        } else if (ptz.cmd == 116) {
            if (!recorder.presets.contains(ptz.param)) {
                return fail(ERROR_PARAMETER);
            }
            recorder.command("preset call " + ptz.param);
        } else if (ptz.cmd == 100) {
            recorder.command("ptz stop");
        } else if (ptz.cmd >= 101 && ptz.cmd <= 108) {
            recorder.command("ptz " + PTZ_MOVES[ptz.cmd - 101] + " start");
        } else if (ptz.cmd >= 111 && ptz.cmd <= 114) {
            recorder.command("ptz " + new String[]{"FOCUS_NEAR", "FOCUS_FAR", "ZOOM_IN", "ZOOM_OUT"}[ptz.cmd - 111] + " start");
        } else {
            return fail(ERROR_NOT_SUPPORTED);
        }
        return 0;
    }

    /** Record-file search of a channel (low 16 bits of the mask): the reply is an array of files. */
    public synchronized long buss_sdk_find_file(int logonFd, int channelMask, int fileType, String hostId, Object start, Object stop, Object callback) {
        Session session = online(logonFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        int channel = channelMask & 0xffff;
        long from = millis((Client_DVR_TIME) start);
        long to = millis((Client_DVR_TIME) stop);
        return task(callback, () -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            JsonArray files = new JsonArray();
            for (Recorders.RecordFile record : session.recorder.records(channel, from, to)) {
                JsonObject file = new JsonObject();
                file.addProperty("size", (record.endMillis() - record.startMillis()) / 1000 * RECORD_BYTES_PER_SECOND);
                file.addProperty("filename", String.format(Locale.US, "ch%02d_%s.sdv", channel, name.format(record.startMillis())));
                file.addProperty("filetype", fileType);
                file.addProperty("ch", channel);
                file.addProperty("starttime", format.format(record.startMillis()));
                file.addProperty("endtime", format.format(record.endMillis()));
                files.add(file);
            }
            return files.toString();
        });
    }

    /**
     * Playback of a channel from the given start time: it starts at the first record file in the
     * range (event 41), or reports that there is none (event 23).
     */
    public synchronized int buss_sdk_hardplay_start_ex2(int logonFd, int p1, int p2, Object info, Object p4, Object p5) {
        Session session = online(logonFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        HardPlayInfo hardPlay = (HardPlayInfo) info;
        Play play = new Play(session, true);
        long from = millis(hardPlay.m_iStarttime);
        play.end = millis(hardPlay.m_iStoptime);
        play.position = session.recorder.playbackStart(hardPlay.m_iChannel, from, play.end);
        if (play.position < 0) {
            int fd = nextHandle++;
            plays.put(fd, play);
            event(fd, EVENT_NO_FILE, null);
            return fd;
        }
        play.since = SystemClock.uptimeMillis();
        return startStream(play, (int) hardPlay.m_lHwnd, EVENT_PLAYBACK_FIRST_FRAME);
    }

    /**
     * Playback control: 1 play at normal speed, 2 pause, 23 speed 2^n (n as text), 7 and 8 sound
     * on and off, 26 the position into param[0] (seconds of local time; event 63 once at the end).
     */
    public synchronized int buss_sdk_hardplay_control(int playFd, int type, Object value, int p3, int[] param) {
        Play play = plays.get(playFd);
        if (play == null || !play.playback) {
            return fail(ERROR_HANDLE);
        }
        switch (type) {
            case 1:
                play.setSpeed(1);
                return 0;
            case 2:
                play.setSpeed(0);
                return 0;
            case 23:
                play.setSpeed(Math.pow(2, Integer.parseInt((String) value)));
                return 0;
            case 7:
            case 8:
                return 0;
            case 26:
                long position = play.position();
                param[0] = (int) ((position + TimeZone.getDefault().getOffset(position)) / 1000);
                if (position >= play.end && !play.over) {
                    play.over = true;
                    event(playFd, EVENT_PLAYBACK_OVER, null);
                }
                return 0;
            default:
                return fail(ERROR_NOT_SUPPORTED);
        }
    }

    public synchronized int buss_sdk_hardplay_stop(int playFd, int mode) {
        return stopStream(playFd, true);
    }

    /** Talk with a channel (0-based, -1 for the recorder itself): event 17 once it is open. */
    public synchronized int buss_sdk_start_channel_talk(int logonFd, int channel, Object talkInfo, int flag, Object callback) {
        Session session = online(logonFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        if (channel < -1 || channel >= session.recorder.channels.size()) {
            return fail(ERROR_PARAMETER);
        }
        int fd = nextHandle++;
        talks.put(fd, session);
        session.recorder.command("talk start");
        event(fd, EVENT_TALK_OK, null);
        return fd;
    }

    public synchronized int buss_sdk_talk_control(int talkFd, int sound, int talk) {
        return talks.containsKey(talkFd) ? 0 : fail(ERROR_HANDLE);
    }

    public synchronized int buss_sdk_stop_talk(int talkFd) {
        Session session = talks.remove(talkFd);
        if (session == null) {
            return fail(ERROR_HANDLE);
        }
        session.recorder.command("talk stop");
        return 0;
    }

    private int fail(int error) {
        lastError = error;
        return -1;
    }

    private Session online(int logonFd) {
        Session session = sessions.get(logonFd);
        return session != null && session.online ? session : null;
    }

    private long task(Object callback, Supplier<String> reply) {
        long fd = nextHandle++;
        tasks.put(fd, new Task(callback, reply));
        return fd;
    }

    private static JsonObject content(String key, int value) {
        JsonObject content = new JsonObject();
        content.addProperty(key, value);
        return content;
    }

    private static String reply(JsonObject content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 0);
        reply.add("content", content);
        return reply.toString();
    }

    /** As the native player does: the SDK's software video player takes the window, then the first frame is told. */
    private int startStream(Play play, int window, int firstFrameEvent) {
        int fd = nextHandle++;
        plays.put(fd, play);
        post(() -> {
            SW_PlayerController controller = SW_DecodePlayerJNIAPI.GetInstance().controller;
            Object video = controller == null ? null : controller.createSWVideoPlayer((long) fd, window, VIDEO_WIDTH, VIDEO_HEIGHT, 0, 0);
            synchronized (this) {
                play.video = (SW_VideoPlayerByOpenGL) video;
            }
            event(fd, firstFrameEvent, null);
        });
        return fd;
    }

    private int stopStream(int playFd, boolean playback) {
        Play play = plays.get(playFd);
        if (play == null || play.playback != playback) {
            return fail(ERROR_HANDLE);
        }
        plays.remove(playFd);
        if (play.video != null) {
            play.video.destroyVideo(98);
        }
        return 0;
    }

    /** Writes the stream's plain frame as a small JPEG. */
    private int capture(int playFd, String path) {
        if (!plays.containsKey(playFd)) {
            return fail(ERROR_HANDLE);
        }
        return Recorders.writeJpeg(path, SW_DecodePlayerJNIAPI.FRAME_COLOUR) ? 0 : fail(ERROR_PARAMETER);
    }

    private static long millis(Client_DVR_TIME time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time.year, time.month - 1, time.day, time.hour, time.minute, time.second);
        return calendar.getTimeInMillis();
    }

    private void event(int fd, int event, String message) {
        BusinessController target = notifyTarget;
        byte[] bytes = message == null ? null : message.getBytes(StandardCharsets.UTF_8);
        post(() -> target.MainNotifyFun(fd, event, bytes, 0, null));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public int buss_add_favorite_group(String p0, String p1) {
        return -1;
    }

    public int buss_add_favorite_group_channel(String p0, String p1) {
        return -1;
    }

    public int buss_add_favorite_group_channel_ex(String p0, String p1, String p2) {
        return -1;
    }

    public int buss_add_favorite_group_ex(String p0, int p1, String p2) {
        return -1;
    }

    public long buss_add_host_by_qrcode(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_add_local_sip_server_cfg(Object p0) {
        return -1;
    }

    public long buss_add_user_to_server(Object p0) {
        return -1;
    }

    public long buss_bind_email(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_bind_phone_num(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_check_identity_code(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_delete_all_alarm(Object p0) {
        return -1;
    }

    public int buss_delete_all_record_file() {
        return -1;
    }

    public int buss_delete_favorite_group(String p0) {
        return -1;
    }

    public int buss_delete_favorite_group_channel(String p0, String p1) {
        return -1;
    }

    public int buss_delete_local_sip_server_cfg(String p0) {
        return -1;
    }

    public int buss_delete_record_file(int p0) {
        return -1;
    }

    public int buss_delete_record_file_by_path(String p0) {
        return -1;
    }

    public long buss_device_is_belong_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_dis_share_host_channel_to_user(String p0, Object p1) {
        return -1;
    }

    public long buss_disshare_host_to_pubilc(String p0, Object p1) {
        return -1;
    }

    public long buss_disshare_host_to_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_get_Hostinfo(String p0, Object p1) {
        return -1;
    }

    public long buss_get_alarm_info_by_alarm_id(String p0, Object p1) {
        return -1;
    }

    public long buss_get_alarm_infos(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_get_alarm_type(Object p0) {
        return -1;
    }

    public long buss_get_all_device_for_sync(String p0, String p1, Object p2) {
        return -1;
    }

    public String buss_get_all_record_files() {
        return null;
    }

    public long buss_get_device_version_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_device_version_info_ex(String p0, Object p1) {
        return -1;
    }

    public String buss_get_fluent(String p0, int p1) {
        return null;
    }

    public long buss_get_host_channel_count(String p0, Object p1) {
        return -1;
    }

    public String buss_get_host_cloud_info(String p0) {
        return null;
    }

    public long buss_get_identifycode_by_email(String p0, String p1, int p2, int p3, Object p4) {
        return -1;
    }

    public String buss_get_ip_by_hostid(String p0) {
        return null;
    }

    public int buss_get_myvideo_info(Object p0) {
        return -1;
    }

    public long buss_get_offline_alarm_enable(String p0, Object p1) {
        return -1;
    }

    public String buss_get_ordinary_search_record_files(String p0) {
        return null;
    }

    public String buss_get_peripheral_name(String p0, int p1) {
        return null;
    }

    public long buss_get_receive_alarm_enable(Object p0) {
        return -1;
    }

    public String buss_get_record_files(int p0, int p1) {
        return null;
    }

    public String buss_get_senior_search_record_files(String p0, String p1, String[] p2) {
        return null;
    }

    public String buss_get_server_url() {
        return null;
    }

    public long buss_get_share_channel_user_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_share_host_channel_user_info(String p0, Object p1) {
        return -1;
    }

    public long buss_get_share_users_of_host(String p0, Object p1) {
        return -1;
    }

    public long buss_get_turn_config(Object p0) {
        return -1;
    }

    public long buss_get_unread_alarm_num(Object p0) {
        return -1;
    }

    public long buss_get_user_by_connectinfo(int p0, String p1, Object p2) {
        return -1;
    }

    public String buss_get_user_info() {
        return null;
    }

    public int buss_get_webserver_info(Object p0) {
        return -1;
    }

    public int buss_init_ms_sdk(Object p0) {
        return -1;
    }

    public int buss_init_open_sdk(String p0, int p1, Object p2, Object p3) {
        return -1;
    }

    public int buss_init_p2p_sdk(String p0, boolean p1, Object p2, Object p3) {
        return -1;
    }

    public int buss_init_webservice_info(String p0) {
        return -1;
    }

    public int buss_initialize_native(Object p0) {
        return -1;
    }

    public long buss_is_have_new_version(int p0, String p1, int p2, String p3, int p4, String p5, int p6, String p7, int p8, Object p9) {
        return -1;
    }

    public long buss_is_have_new_version_ex(int p0, String p1, int p2, String p3, int p4, String p5, int p6, String p7, Object p8) {
        return -1;
    }

    public long buss_login(String p0, String p1, int p2, int p3, Object p4) {
        return -1;
    }

    public int buss_login_sip_server(Object p0) {
        return -1;
    }

    public int buss_logoff_sip_server(int p0) {
        return -1;
    }

    public int buss_logout() {
        return -1;
    }

    public int buss_modify_channel_caption(String p0, String p1) {
        return -1;
    }

    public long buss_modify_device_version(String p0, int p1, String p2, int p3, String p4, int p5, String p6, int p7, String p8, Object p9) {
        return -1;
    }

    public long buss_modify_device_version_ex(String p0, int p1, String p2, int p3, String p4, int p5, String p6, int p7, String p8, Object p9) {
        return -1;
    }

    public int buss_modify_favorite_group(String p0, String p1) {
        return -1;
    }

    public long buss_modify_host_caption_ex(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_modify_host_is_online(String p0, int p1) {
        return -1;
    }

    public int buss_modify_local_p2p_host_ex(Object p0) {
        return -1;
    }

    public int buss_modify_pjsip_by_tls_enable(boolean p0) {
        return -1;
    }

    public int buss_modify_sdk_config(int p0) {
        return -1;
    }

    public int buss_ms_sdk_hardplay_stop(int p0) {
        return -1;
    }

    public int buss_net_change_notify(int p0) {
        return -1;
    }

    public String buss_open_sdk_add_user_to_server(String p0) {
        return null;
    }

    public int buss_pt_get_all_ms(Object p0) {
        return -1;
    }

    public int buss_pt_get_custom_tree(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public int buss_pt_get_item_by_id(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_pt_get_objs_by_area_id(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_pt_get_rec_template(String p0, String p1, String p2, String p3, int p4, Object p5) {
        return -1;
    }

    public int buss_pt_get_resource_tree(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public int buss_pt_get_user_info_by_user_id(String p0, String p1, Object p2) {
        return -1;
    }

    public int buss_pt_login(String p0, String p1, String p2, int p3, int p4, int p5, String p6, String p7, String p8, String p9, int p10, String p11, Object p12) {
        return -1;
    }

    public int buss_pt_query_area_channel_num(String p0, Object p1) {
        return -1;
    }

    public int buss_pt_query_dev_tree(String p0, Object p1) {
        return -1;
    }

    public int buss_pt_query_log_by_source_obj(String p0, String p1, String p2, int p3, int p4, Object p5) {
        return -1;
    }

    public int buss_pt_query_obj_by_parent_id(String p0, String p1, String p2, long p3, String p4, Object p5) {
        return -1;
    }

    public int buss_pt_query_search_tree_by_type(String p0, String p1, String p2, int p3, int p4, String p5, String p6, Object p7) {
        return -1;
    }

    public long buss_pt_sdk_find_file_ex(int p0, Object p1, Object p2, Object p3) {
        return -1;
    }

    public long buss_read_alarm_info(String p0, Object p1) {
        return -1;
    }

    public long buss_read_all_alarm_info(Object p0) {
        return -1;
    }

    public long buss_refreash_hosts(Object p0) {
        return -1;
    }

    public long buss_refreash_hosts_public(int p0, int p1, int p2, int p3, boolean p4, Object p5) {
        return -1;
    }

    public int buss_register_user_by_area_config(String p0, int p1, boolean p2, String p3) {
        return -1;
    }

    public long buss_retrieve_user_password(String p0, int p1, int p2, Object p3) {
        return -1;
    }

    public long buss_sdk_add_audio_recording_ex(int p0, int p1, Object p2, int p3, Object p4) {
        return -1;
    }

    public String buss_sdk_aliyun_decrypt(String p0) {
        return null;
    }

    public String buss_sdk_aliyun_encrypt(String p0) {
        return null;
    }

    public long buss_sdk_batch_add_audio_recording_ex(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_change_logon_host_info(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public int buss_sdk_change_sip_config() {
        return -1;
    }

    public int buss_sdk_comsend_opt(int p0, byte[] p1, int p2, int p3) {
        return -1;
    }

    public long buss_sdk_delete_audio_recording(int p0, String p1, Object p2) {
        return -1;
    }

    public int buss_sdk_dev_cloudupdate_begin_update(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_dev_cloudupdate_get_stat(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_sdk_dev_cloudupdate_get_versioninfo(int p0, int p1, int[] p2, int p3, Object p4) {
        return -1;
    }

    public int buss_sdk_find_file_close(int p0) {
        return -1;
    }

    public int buss_sdk_find_file_next(int p0, int[] p1, Object p2) {
        return -1;
    }

    public long buss_sdk_get_alert_channel_config(int p0, int p1, Object p2) {
        return -1;
    }

    public long buss_sdk_get_alert_channel_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_channel_list_ex(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_recording_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_audio_recording_list_ex(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_get_channel_config(int p0, int p1, int[] p2, int[] p3, Object p4) {
        return -1;
    }

    public long buss_sdk_get_external_device_list(int p0, Object p1) {
        return -1;
    }

    public long buss_sdk_get_face_lib_config(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public String buss_sdk_get_med_transport_ip(int p0) {
        return null;
    }

    public long buss_sdk_get_picture(String p0, String p1, String p2, int p3, int p4, Object p5, int p6, int p7, Object p8) {
        return -1;
    }

    public long buss_sdk_get_picture_ex(int p0, int p1, String p2, String p3, String p4, int p5, int p6, Object p7, int p8, int p9, int p10, Object p11) {
        return -1;
    }

    public String buss_sdk_get_qrcode(String p0, String p1, String p2) {
        return null;
    }

    public long buss_sdk_get_rx_bytes_per_sec(int p0, int p1) {
        return -1;
    }

    public String buss_sdk_get_sys_config(String p0) {
        return null;
    }

    public String buss_sdk_get_tomd5_tobase64_code(String p0) {
        return null;
    }

    public long buss_sdk_get_upload_face_pic_progress(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_hardplay_close_audio(int p0) {
        return -1;
    }

    public int buss_sdk_hardplay_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public int buss_sdk_hardplay_open_audio(int p0) {
        return -1;
    }

    public int buss_sdk_hardplay_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_hardplay_start(int p0, int p1, Object p2, Object p3, Object p4) {
        return -1;
    }

    public int buss_sdk_hardplay_start_ex(int p0, int p1, Object p2, Object p3, Object p4) {
        return -1;
    }

    public int buss_sdk_is_logon(int p0) {
        return -1;
    }

    public int buss_sdk_logon_host(String p0) {
        return -1;
    }

    public int buss_sdk_logon_host_by_p2ptype(String p0) {
        return -1;
    }

    public long buss_sdk_manage_audio_recording(int p0, int p1, Object p2, int p3, Object p4) {
        return -1;
    }

    public int buss_sdk_package_file_ex(int p0, int p1, Object p2, Object p3) {
        return -1;
    }

    public long buss_sdk_play_audio_recording(int p0, String p1, Object p2) {
        return -1;
    }

    public long buss_sdk_play_audio_recording_ex(int p0, int p1, String p2, Object p3) {
        return -1;
    }

    public int buss_sdk_play_capture_pic(long p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_play_close_audio(long p0) {
        return -1;
    }

    public int buss_sdk_play_close_file(long p0) {
        return -1;
    }

    public int buss_sdk_play_fast(long p0, int p1) {
        return -1;
    }

    public int buss_sdk_play_fastbackward(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_play_time(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_pos(long p0) {
        return -1;
    }

    public int buss_sdk_play_get_total_time(int p0) {
        return -1;
    }

    public int buss_sdk_play_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public long buss_sdk_play_open_audio(long p0) {
        return -1;
    }

    public long buss_sdk_play_open_file(int p0, Object p1, String p2) {
        return -1;
    }

    public int buss_sdk_play_pause(long p0) {
        return -1;
    }

    public int buss_sdk_play_play(long p0) {
        return -1;
    }

    public int buss_sdk_play_set_pos(long p0, int p1) {
        return -1;
    }

    public long buss_sdk_play_set_video_decrypt(long p0, String p1) {
        return -1;
    }

    public int buss_sdk_play_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_play_step(long p0) {
        return -1;
    }

    public int buss_sdk_play_stop(long p0) {
        return -1;
    }

    public int buss_sdk_playback_start_record(int p0, String p1, int p2) {
        return -1;
    }

    public int buss_sdk_playback_stop_record(int p0) {
        return -1;
    }

    public int buss_sdk_ptz_control(int p0, int p1, Object p2) {
        return -1;
    }

    public int buss_sdk_ptz_control_ex(int p0, Object p1) {
        return -1;
    }

    public int buss_sdk_ptz_control_ex3(int p0, Object p1, int p2) {
        return -1;
    }

    public long buss_sdk_realplay_get_rx_bytes_per_sec(int p0) {
        return -1;
    }

    public int buss_sdk_realplay_get_volumn(int p0, int[] p1) {
        return -1;
    }

    public int buss_sdk_realplay_set_volumn(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_realplay_stop_destory(int p0) {
        return -1;
    }

    public int buss_sdk_reject_talk(int p0, int p1) {
        return -1;
    }

    public int buss_sdk_set_config(int p0, int p1, int p2, Object p3) {
        return -1;
    }

    public long buss_sdk_set_face_lib_config(int p0, int p1, String p2, String p3, Object p4) {
        return -1;
    }

    public int buss_sdk_set_sys_config(String p0, String p1) {
        return -1;
    }

    public int buss_sdk_set_video_quality(int p0, int p1, int p2, int p3) {
        return -1;
    }

    public int buss_sdk_set_video_quality_ex(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return -1;
    }

    public long buss_sdk_start_audio_arm_play(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_audio_recording_ex(int p0, int p1, int p2, String p3) {
        return -1;
    }

    public long buss_sdk_start_audio_recording_play_ex(int p0, int p1, String p2) {
        return -1;
    }

    public int buss_sdk_start_record(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_record_amr(int p0, String p1) {
        return -1;
    }

    public int buss_sdk_start_search_smart_ipc_by_device_code(String p0, String p1, String p2, String p3, String p4, Object p5) {
        return -1;
    }

    public int buss_sdk_start_search_smart_ipc_ex(int p0, String p1, String p2, String p3, String p4, Object p5) {
        return -1;
    }

    public int buss_sdk_start_talk(int p0, Object p1, int p2, Object p3) {
        return -1;
    }

    public int buss_sdk_start_upload_face_pic(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_stop_all_record(int p0) {
        return -1;
    }

    public int buss_sdk_stop_audio_arm_play(long p0) {
        return -1;
    }

    public int buss_sdk_stop_audio_recording_ex(int p0, int p1) {
        return -1;
    }

    public long buss_sdk_stop_audio_recording_play_ex(long p0) {
        return -1;
    }

    public int buss_sdk_stop_record(int p0) {
        return -1;
    }

    public int buss_sdk_stop_record_amr(int p0) {
        return -1;
    }

    public int buss_sdk_stop_upload_face_pic(int p0) {
        return -1;
    }

    public long buss_sdk_upload_alert_channel_config(int p0, Object p1, Object p2) {
        return -1;
    }

    public int buss_sdk_upload_face_pic_send(int p0, byte[] p1, int p2) {
        return -1;
    }

    public int buss_sdk_video_decrypt(int p0, String p1) {
        return -1;
    }

    public int buss_set_fluent(String p0, int p1, int p2, int p3, int p4) {
        return -1;
    }

    public int buss_set_fluent_ex(String p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {
        return -1;
    }

    public long buss_set_offline_alarm_enable(int p0, String p1, Object p2) {
        return -1;
    }

    public long buss_set_receive_alarm_enable(int p0, Object p1) {
        return -1;
    }

    public int buss_set_smart_line(int p0, int p1) {
        return -1;
    }

    public long buss_set_turn_config(Object p0) {
        return -1;
    }

    public long buss_share_host_channel_to_user(String p0, String p1, String p2, Object p3) {
        return -1;
    }

    public long buss_share_host_to_pubilc(String p0, Object p1) {
        return -1;
    }

    public long buss_share_host_to_user(String p0, String p1, Object p2) {
        return -1;
    }

    public long buss_sign_alarms_as_readed(String p0, Object p1) {
        return -1;
    }

    public long buss_sign_all_alarms_as_readed(String p0, Object p1) {
        return -1;
    }

    public int buss_sip_unregiste() {
        return -1;
    }

    public long buss_stop_task(int p0) {
        return -1;
    }

    public long buss_synchronize_host(Object p0) {
        return -1;
    }

    public long buss_synchronize_host_for_easylive(String p0, String p1, String p2, int p3, String p4, Object p5) {
        return -1;
    }

    public int buss_synchronize_local_hosts_to_platform(String p0, int p1, int p2) {
        return -1;
    }

    public long buss_synchronized_and_bind_device(Object p0) {
        return -1;
    }

    public long buss_test_online(Object p0) {
        return -1;
    }

    public int buss_update_area_sip_config(Object p0) {
        return -1;
    }

    public int buss_update_database() {
        return -1;
    }

    public int buss_update_directory_server_info(Object p0) {
        return -1;
    }

    public int buss_update_host_click_rate(String p0, Object p1) {
        return -1;
    }

    public int buss_update_local_p2p_host_serverid(Object p0) {
        return -1;
    }

    public int buss_update_myvideo_info(String p0, int p1) {
        return -1;
    }

    public int buss_update_sip_server_cfg(Object p0) {
        return -1;
    }

    public int buss_user_registe_ex() {
        return -1;
    }

    public long buss_visitor_login(Object p0) {
        return -1;
    }
}
