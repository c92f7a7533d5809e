/*
 * Stand-in for the EZVIZ global SDK (a camera cloud, not served here): the members the app calls.
 * initLib keeps the application and the app key it is given; no cloud is reached.
 */
package com.videogo.openapi;

import android.app.Application;

public class EZGlobalSDK extends EZOpenSDK {

    private static EZGlobalSDK instance;
    static Application application;
    static String appKey;
    static boolean p2p;

    public static synchronized boolean initLib(Application app, String key) {
        application = app;
        appKey = key;
        instance = new EZGlobalSDK();
        return true;
    }

    public static EZGlobalSDK getInstance() {
        return instance;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }
}
