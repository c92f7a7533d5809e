/*
 * Stand-in for the EZVIZ Open SDK (a camera cloud, not served here): the members the app calls,
 * keeping the settings it is given.
 */
package com.videogo.openapi;

public class EZOpenSDK {

    static boolean sdkLog;

    public static void showSDKLog(boolean show) {
        sdkLog = show;
    }
}
