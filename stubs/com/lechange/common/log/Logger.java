/*
 * Stand-in for the Lechange SDK's logger (a vendor SDK, not served here): writes to Android's log
 * and keeps the log file settings it is given.
 */
package com.lechange.common.log;

import android.util.Log;

public final class Logger {
    public static String logFile;
    public static int maxSize;
    public static int fileCount;

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void setLogFile(String path, int size, int count) {
        logFile = path;
        maxSize = size;
        fileCount = count;
    }
}
