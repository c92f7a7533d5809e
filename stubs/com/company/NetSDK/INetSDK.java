/*
 * Stand-in for the Dahua network SDK (INetSDK, a native device library, not served here): the
 * members the app calls. No recorder is reached: init succeeds, a login fails with 0 and a
 * last-error code, and every call on a login, play or talk handle fails the same way, since no
 * handle is ever handed out. The error codes are this stand-in's own.
 */
package com.company.NetSDK;

public final class INetSDK {
    /** No device answered the login. */
    public static final int ERROR_NO_DEVICE = 3;
    /** The handle given was never handed out. */
    public static final int ERROR_BAD_HANDLE = 4;

    private static boolean initialized;
    private static int lastError;
    private static NET_PARAM networkParam;
    private static LOG_SET_PRINT_INFO logInfo;

    private INetSDK() {}

    public static void LoadLibrarys() {}

    public static synchronized boolean Init(Object disconnectCallback) {
        initialized = true;
        lastError = 0;
        return true;
    }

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
        lastError = ERROR_NO_DEVICE;
        return 0L;
    }

    private static synchronized boolean refuse() {
        lastError = ERROR_BAD_HANDLE;
        return false;
    }

    private static synchronized long refuseHandle() {
        lastError = ERROR_BAD_HANDLE;
        return 0L;
    }

    public static boolean Logout(long loginId) {
        return refuse();
    }

    public static boolean SetLocalMode(long loginId, int type, int value) {
        return refuse();
    }

    public static boolean GetNewDevConfig(long loginId, String command, int channel, char[] buffer, int bufferSize, Integer error, int waitTime) {
        return refuse();
    }

    public static boolean ParseData(String command, char[] buffer, Object out, Object reserved) {
        return refuse();
    }

    public static boolean QueryDevState(long loginId, int type, Object out, int waitTime) {
        return refuse();
    }

    public static boolean QueryIOControlState(long loginId, int type, ALARM_CONTROL[] controls, Integer count, int waitTime) {
        return refuse();
    }

    public static boolean IOControl(long loginId, int type, ALARM_CONTROL[] controls) {
        return refuse();
    }

    public static boolean SetDeviceMode(long loginId, int type, Object value) {
        return refuse();
    }

    public static long RealPlayEx(long loginId, int channel, int streamType) {
        return refuseHandle();
    }

    public static boolean SetRealDataCallBackEx(long playHandle, Object dataCallback, int flag) {
        return refuse();
    }

    public static boolean StopRealPlayEx(long playHandle) {
        return refuse();
    }

    public static long PlayBackByTimeEx(long loginId, int channel, NET_TIME start, NET_TIME end, Object posCallback, Object dataCallback) {
        return refuseHandle();
    }

    public static boolean StopPlayBack(long playHandle) {
        return refuse();
    }

    public static boolean FastPlayBack(long playHandle) {
        return refuse();
    }

    public static boolean SlowPlayBack(long playHandle) {
        return refuse();
    }

    public static long StartTalkEx(long loginId, Object audioCallback) {
        return refuseHandle();
    }

    public static boolean StopTalkEx(long talkHandle) {
        return refuse();
    }

    public static boolean SDKPTZControl(long loginId, int channel, int command, byte param1, byte param2, byte param3, boolean stop) {
        return refuse();
    }

    public static synchronized void SetSnapRevCallBack(Object snapCallback) {}

    public static boolean SnapPictureEx(long loginId, SNAP_PARAMS params) {
        return refuse();
    }
}
