package com.mobile.jni;

/**
 * Stands in for the native LAN device search and IP change library.
 * There is no native library here: every request fails (-1, or null for a text answer) and no
 * reply or event ever comes back. A simulated recorder replaces this later.
 */
public class NetAdminJNIAPI {
    private static final NetAdminJNIAPI INSTANCE = new NetAdminJNIAPI();

    public static NetAdminJNIAPI GetInstance() {
        return INSTANCE;
    }

    public int NetAdmin_ChangeIP(String p0, String p1, String p2, String p3, String p4) {
        return -1;
    }

    public int NetAdmin_Closeup() {
        return -1;
    }

    public int NetAdmin_SeekServers() {
        return -1;
    }

    public int NetAdmin_SetDevConfig(int p0, Object p1) {
        return -1;
    }

    public int NetAdmin_SetNotify(Object p0) {
        return -1;
    }

    public int NetAdmin_SetNotifyFunction(Object p0) {
        return -1;
    }

    public int NetAdmin_Startup() {
        return -1;
    }

    public int NetAdmin_Startup_Set_SearchMode(int p0) {
        return -1;
    }
}
