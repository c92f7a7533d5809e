/*
 * Stand-in for the Hikvision network SDK (HCNetSDK, a native device library, not served here):
 * the members the app calls. No recorder is reached: init succeeds, a login fails with -1 and a
 * last-error code, and every call on a login, play or voice handle fails the same way, since no
 * handle is ever handed out. The error codes are this stand-in's own.
 */
package com.hikvision.netsdk;

public class HCNetSDK {
    /** No device answered the login. */
    public static final int ERROR_NO_DEVICE = 7;
    /** The handle given was never handed out. */
    public static final int ERROR_BAD_HANDLE = 17;

    private static HCNetSDK instance;
    private boolean initialized;
    private int lastError;

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    public boolean NET_DVR_Init() {
        initialized = true;
        lastError = 0;
        return true;
    }

    public boolean NET_DVR_Cleanup() {
        initialized = false;
        return true;
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    public boolean NET_DVR_SetExceptionCallBack(Object callback) {
        return initialized;
    }

    public int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        lastError = ERROR_NO_DEVICE;
        return -1;
    }

    private boolean refuse() {
        lastError = ERROR_BAD_HANDLE;
        return false;
    }

    private int refuseHandle() {
        lastError = ERROR_BAD_HANDLE;
        return -1;
    }

    public boolean NET_DVR_Logout_V30(int userId) {
        return refuse();
    }

    public boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, Object config) {
        return refuse();
    }

    public boolean NET_DVR_GetDVRWorkState_V30(int userId, NET_DVR_WORKSTATE_V30 state) {
        return refuse();
    }

    public boolean NET_DVR_GetAlarmOut_V30(int userId, NET_DVR_ALARMOUTSTATUS_V30 status) {
        return refuse();
    }

    public boolean NET_DVR_SetAlarmOut(int userId, int port, int value) {
        return refuse();
    }

    public int NET_DVR_RealPlay_V30(int userId, NET_DVR_CLIENTINFO info, Object dataCallback, boolean blocked) {
        return refuseHandle();
    }

    public boolean NET_DVR_StopRealPlay(int playId) {
        return refuse();
    }

    public int NET_DVR_PlayBackByTime(int userId, int channel, NET_DVR_TIME begin, NET_DVR_TIME end) {
        return refuseHandle();
    }

    public boolean NET_DVR_SetPlayDataCallBack(int playbackId, Object dataCallback) {
        return refuse();
    }

    public boolean NET_DVR_PlayBackControl_V40(int playbackId, int command, Object in, int inLength, Object out) {
        return refuse();
    }

    public boolean NET_DVR_StopPlayBack(int playbackId) {
        return refuse();
    }

    public boolean NET_DVR_PTZControl(int playId, int command, int stop) {
        return refuse();
    }

    public boolean NET_DVR_PTZControlWithSpeed(int playId, int command, int stop, int speed) {
        return refuse();
    }

    public boolean NET_DVR_PTZPreset(int playId, int command, int preset) {
        return refuse();
    }

    public boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO audio) {
        return refuse();
    }

    public int NET_DVR_StartVoiceCom_MR_V30(int userId, int channel, Object voiceCallback) {
        return refuseHandle();
    }

    public boolean NET_DVR_VoiceComSendData(int voiceId, byte[] data, int length) {
        return refuse();
    }

    public boolean NET_DVR_StopVoiceCom(int voiceId) {
        return refuse();
    }
}
