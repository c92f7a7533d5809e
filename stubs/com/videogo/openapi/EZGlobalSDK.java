/*
 * Stand-in for the EZVIZ global SDK (a camera cloud, not served here): the members the app calls.
 * initLib keeps the application and the app key it is given and starts the SDK's REST client
 * (com.ez.network.RestfulUtils); setAccessToken keeps the token that the app's cloud issued at
 * sign-in. The cloud is the EZVIZ stand-in (ezviz.EzvizServer): a device query and a player reach
 * a recorder only with a token that cloud accepts for that device.
 */
package com.videogo.openapi;

import android.app.Application;

import com.ez.network.BaseException;
import com.ez.network.RestfulUtils;
import com.videogo.openapi.bean.EZDeviceInfo;

import ezviz.EzvizServer;

import recorder.Recorders;
import recorder.Recorders.Recorder;

public class EZGlobalSDK extends EZOpenSDK {

    private static EZGlobalSDK instance;
    static Application application;
    static String appKey;
    static boolean p2p;

    public static synchronized boolean initLib(Application app, String key) {
        application = app;
        appKey = key;
        instance = new EZGlobalSDK();
        RestfulUtils.init(app);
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
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    public boolean releasePlayer(EZPlayer player) {
        return player != null && player.release();
    }

    /** The device's model and serial; a BaseException with the cloud's code when the token does not reach it. */
    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        Recorder recorder = reach(deviceSerial);
        if (recorder == null) {
            throw new BaseException(EzvizServer.check(accessToken, deviceSerial));
        }
        return new EZDeviceInfo(recorder.serial, recorder.model);
    }

    /** The recorder that the kept token reaches, or null. */
    Recorder reach(String deviceSerial) {
        return EzvizServer.check(accessToken, deviceSerial) == 200 ? Recorders.bySerial(deviceSerial) : null;
    }
}
