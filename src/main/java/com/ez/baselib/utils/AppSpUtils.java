package com.ez.baselib.utils;

import android.content.Context;

/** The EZ SDK's stored settings: the cloud address its REST client sends to. */
public final class AppSpUtils {
    public static final String FILE = "ez_sdk";
    public static final String HOST = "host";
    /** The EZ cloud the app's own requests name. */
    public static final String DEFAULT_HOST = "https://isgpopen.ezvizlife.com";

    private AppSpUtils() {
    }

    public static String getHost(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(HOST, DEFAULT_HOST);
    }
}
