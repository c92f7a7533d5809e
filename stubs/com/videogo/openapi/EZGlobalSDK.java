/*
 * Stand-in for the EZVIZ global SDK (a camera cloud, not served here): the members the app calls.
 * initLib keeps the application and the app key it is given; no cloud is reached, so a device
 * query fails with a BaseException and a player never starts.
 */
package com.videogo.openapi;

import android.app.Application;

import com.videogo.errorlayer.ErrorLayer;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.RestfulUtils;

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

    private String accessToken;

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public boolean releasePlayer(EZPlayer player) {
        return player != null && player.release();
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        throw new BaseException("cloud not reachable: " + deviceSerial,
                ErrorLayer.getErrorLayer(1, RestfulUtils.ERROR_NO_CLOUD));
    }
}
