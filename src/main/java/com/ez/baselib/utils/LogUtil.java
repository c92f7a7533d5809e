package com.ez.baselib.utils;

import android.util.Log;

/** The EZ SDK's log, written to Android's log. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
