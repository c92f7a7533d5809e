/*
 * Acts as a shared entry point that creates and tears down players and devices by delegating to
 * TDPlayerManage and TDDeviceManage, and gates P2P device creation on an API-enabled flag held by
 * BusinessController. Startup runs in order: getTokenAuthWebServerInfo fetches the token host into
 * webTokenUrl, then setAccessToken checks the token against that host, stores the web server host,
 * starts the managers and launches a background thread. That thread rechecks the token every two
 * hours, switching API use and SIP/P2P logon on or off. The MS and DDNS init methods skip the
 * token exchange and enable API use directly. Outcomes surface as return codes, log lines and
 * broadcast intents sent through the stored context.
 */
package com.mobile.opensdk.business;


import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.mobile.opensdk.sdk.TDDevice;
import com.mobile.opensdk.sdk.TDLocalPlayer;
import com.mobile.opensdk.sdk.TDMSDevice;
import com.mobile.opensdk.sdk.TDPlayer;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.tdp2psdk.TDServerManage;
import com.mobile.tdp2psdk.TDSipUtil;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.util.L;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TDOpenSDKManage {

    /**
     * Host taken from the "webUrl" field of a successful token response. It is the host for the
     * device whitelist request and is handed to BusinessController.sdkSetWebServer; it stays null
     * until a token response supplies it.
     */
    private String webServerUrl;
    /**
     * Host taken from "serverUrl" by getTokenAuthWebServerInfo; setAccessToken refuses to contact
     * the server while it is null or empty, and the periodic token check reuses it.
     */
    private String webTokenUrl;
    /**
     * Last non-empty token passed to setAccessToken; it is null before that call.
     */
    private String token;
    /**
     * Compared against the "code" field inside each JSON response body, not against the HTTP
     * status line.
     */
    private int HTTP_REQUEST_OK = 200;
    /**
     * Sent as the appKey query parameter of the token request; if setOpenSDKAppKey never stored a
     * key, Java string concatenation puts the text "null" there.
     */
    private String appKey;
    /**
     * Application context used for broadcasts and for the values TDCommon persists (web domain,
     * UUID); sendBroadCast needs it set first.
     */
    private Context context;

    /**
     * The token-check loop keeps running while this stays true.
     */
    private boolean isOpenThread = false;
    /**
     * Pause between token checks in milliseconds: 7,200,000 ms is 2 hours.
     */
    private static final int THREAD_LOOP_TIME = 7200000;

    private static TDOpenSDKManage instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static TDOpenSDKManage getInstance() {
        if(instance == null) {
            instance = new TDOpenSDKManage();
        }
        return instance;
    }

    /**
     * Reads the view held by BusinessController in the given slot.
     */
    public SurfaceViewEx getSurfaceViewEx(int index) {
        return BusinessController.getInstance().getSurfaceViewEx(index);
    }

    public void setSurfaceViewEx(int index, SurfaceViewEx surfaceViewEx) {
        BusinessController.getInstance().setSurfaceView(index, surfaceViewEx);
    }

    /**
     * Registers the player with TDPlayerManage and wraps the id it assigns; returns null when the
     * manager returns no player info.
     */
    public TDPlayer createPlayer(String deviceId, int channelId, int type) {
        TDBasePlayerInfo info = TDPlayerManage.getInstance().createPlayer(deviceId, channelId, type);
        if(info != null) {
            return new TDPlayer(info.getPlayerId(), channelId, type);
        }

        return null;
    }

    /**
     * A null player is ignored; otherwise the manager releases it by id.
     */
    public void destroyPlayer(TDPlayer player) {
        if(player == null) {
            return;
        }

        TDPlayerManage.getInstance().destroyPlayer(player.getPlayerId());
    }

    /**
     * A null frame returns null without contacting the manager.
     */
    public TDLocalPlayer createLocalPlayer(FrameLayout frame) {
        if(frame == null) {
            return null;
        }

        TDLocalPlayerInfo info = TDPlayerManage.getInstance().createLocalPlayer(frame);
        if(info != null) {
            return new TDLocalPlayer(info.getPlayerId());
        }

        return null;
    }

    public void destroyLocalPlayer(TDLocalPlayer player) {
        if(player == null) {
            return;
        }

        TDPlayerManage.getInstance().destroyLocalPlayer(player.getPlayerId());
    }

    /**
     * Steps run in order and the first failure returns null: API use must already be enabled (a
     * successful token check sets it), the id must be non-empty and pass TDCommon.checkDeviceId,
     * then a blocking whitelist request must succeed before the P2P device is created.
     */
    public TDDevice createDevice(String deviceId, String username, String password) {

        if(!BusinessController.getInstance().isUseApiEnable()) {
            return null;
        }

        if(deviceId == null || "".equals(deviceId)) {
            L.e("productId == null");
            return null;
        }

        // Blank credentials are replaced with fixed defaults rather than rejected, and the
        // returned TDDevice carries the replaced values.
        if(username == null || "".equals(username)) {
            L.e("userName == null");
            username = "p2puser";
        }

        if(password == null || "".equals(password)) {
            L.e("password == null");
            password = "p2ppasswd";
        }

        if(!TDCommon.checkDeviceId(deviceId)) {
            L.e("!TDCommon.checkDeviceId(productId)");
            return null;
        }

        // This performs a network request, so the call blocks for its duration and must not run on
        // the main thread.
        if(!validationDeviceWhiteListAuthority(deviceId)) {
            L.e("validationDeviceWhiteListAuthority failed");
            return null;
        }

        // The first two arguments are passed as empty strings; a non-null result from the manager
        // is the only success signal.
        if(TDDeviceManage.getInstance().sdkCreateP2PDevice("", "", deviceId, username, password) != null){
            return new TDDevice(deviceId, username, password);
        }

        return null;
    }

    /**
     * Unknown device ids return quietly. Otherwise every player registered for the device is
     * destroyed first, then the device itself.
     */
    public void destroyDevice(TDDevice device) {
        if(device == null) {
            return;
        }

        if(TDDeviceManage.getInstance().getDeviceInfoByDeviceId(device.getDeviceId()) == null){
            return;
        }

        List<TDBasePlayerInfo> players = TDPlayerManage.getInstance().getPlayerInfosByDeviceId(device.getDeviceId());
        for(TDBasePlayerInfo player : players) {
            if(player != null) {
                TDPlayerManage.getInstance().destroyPlayer(player.getPlayerId());
            }
        }

        TDDeviceManage.getInstance().destroyDevice(device.getDeviceId());
    }

    /**
     * Unlike createDevice, this path does no API-enabled check, whitelist request or port
     * validation. It passes a null id so the device id comes from the info the manager returns.
     */
    public TDDDNSDevice createDDNSDevice(String ipAddress, int port, String username, String password, boolean lowStream) {
        if(ipAddress == null || "".equals(ipAddress)) {
            L.e("strAddress == null");
            return null;
        }

        if(username == null || "".equals(username)) {
            L.e("userName == null");
            username = "p2puser";
        }

        if(password == null || "".equals(password)) {
            L.e("password == null");
            password = "p2ppasswd";
        }

        TDDeviceBaseInfo ddnsDeviceInfo = TDDeviceManage.getInstance().sdkCreateDDNSDevice(null, ipAddress, port, username, password, lowStream);
        if(ddnsDeviceInfo != null) {
            return new TDDDNSDevice(ddnsDeviceInfo.getDeviceId(), ipAddress, port, username, password);
        }

        return null;
    }

    /**
     * The device must not be null: its id is read before any other check. Teardown then mirrors
     * destroyDevice: players first, then the device.
     */
    public void destroyDDNSDevice(TDDDNSDevice device) {
        if(TDDeviceManage.getInstance().getDeviceInfoByDeviceId(device.getDeviceId()) == null){
            return;
        }

        List<TDBasePlayerInfo> players = TDPlayerManage.getInstance().getPlayerInfosByDeviceId(device.getDeviceId());
        for(TDBasePlayerInfo player : players) {
            if(player != null) {
                TDPlayerManage.getInstance().destroyPlayer(player.getPlayerId());
            }
        }

        TDDeviceManage.getInstance().destroyDevice(device.getDeviceId());
    }

    /**
     * All four strings must be non-empty and the port must lie in 1..65535; for example a port of
     * 0 or 65536 returns null. deviceId is passed to the manager twice.
     */
    public TDMSDevice createMSDevice(String deviceId, String deviceSupId, String clientSupId, String clientSupIp, int clientSupPort, int talkChannelCount, int iPCType) {
        if(TextUtils.isEmpty(deviceId)) {
            L.e("devId == null");
            return null;
        }

        if(TextUtils.isEmpty(deviceSupId)) {
            L.e("devSupId == null");
            return null;
        }

        if(TextUtils.isEmpty(clientSupId)) {
            L.e("clientSupId == null");
            return null;
        }

        if(TextUtils.isEmpty(clientSupIp)) {
            L.e("clientSupIp == null");
            return null;
        }

        if(clientSupPort <= 0 || clientSupPort > 65535) {
            L.e("clientSupPort == " + clientSupPort);
            return null;
        }

        TDDeviceBaseInfo baseDeviceInfo = TDDeviceManage.getInstance().sdkCreateMSDevice(deviceId, deviceId, deviceSupId, clientSupId, clientSupIp, clientSupPort, talkChannelCount, iPCType);
        if(baseDeviceInfo != null) {
            return new TDMSDevice(baseDeviceInfo.getDeviceId(), deviceSupId, clientSupId, clientSupIp, clientSupPort);
        }

        return null;
    }

    /**
     * Blank keys are ignored and any earlier key is kept.
     */
    public void setOpenSDKAppKey(String appKey) {

        if(appKey == null || "".equals(appKey)) {
            L.e("equals(appKey)");
            return;
        }

        this.appKey = appKey;
    }

    /**
     * Negative loadType returns -1 before anything else runs. The method then stores the
     * application context in TDServerManage, TDDeviceManage and this object, and asks the auth
     * server for the token host. It returns 0 when the body's code is 200, the body's code when it
     * is another number, TD_SDK_PARAM_ERROR on a non-2xx status, an exception or bad JSON, and
     * TD_HTTPS_REQUEST_ERROR when the body is empty or has no code. Example:
     * {"code":"200","data":{"serverUrl":"h"}} sets webTokenUrl to "h" and returns 0.
     */
    public int getTokenAuthWebServerInfo(Application application, int loadType) {

        if(loadType < 0) {
            L.e("serverType < 0");
            return -1;
        }

        try {
            // TDServerManage.getInstance().setContext is invoked through reflection; any failure
            // is only printed, so the remaining setup still runs.
            Class cls = TDServerManage.class;
            Method method = cls .getMethod("getInstance");
            Object object = method.invoke(null);
            Method method1 = cls .getMethod("setContext", Context.class);
            method1.invoke(object, application.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        TDDeviceManage.getInstance().setContext(application.getApplicationContext());
        // setAccessToken and sendBroadCast later read this context.
        TDOpenSDKManage.getInstance().setContext(application.getApplicationContext());

        // Remains the result when the body is empty or lacks a code field.
        int iRet = TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue();
        try {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout(5, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(5, TimeUnit.SECONDS);
            OkHttpClient httpClient = okHttpBuilder.build();

            String url = "https://opensdk-auth.example:8443/opensdk/getServer?serverType=" + loadType;

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();
            // OkHttp's execute is synchronous, and Android rejects network calls on the main
            // thread, so callers must use a worker thread.
            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                L.e("GetAreaList 接口调用失败");
                iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
                return iRet;
            }

            // isSuccessful accepts any 2xx status, so this branch turns 2xx responses other than
            // 200 into a parameter error.
            if (response.code() == 200) {
                String strInfo = response.body().string();
                if(!"".equals(strInfo)) {
                    JSONObject jsonTokenInfo = new JSONObject(strInfo);
                    if (jsonTokenInfo.has("code")) {
                        // A non-numeric code makes Integer.valueOf throw, which the catch below
                        // maps to TD_SDK_PARAM_ERROR.
                        iRet = Integer.valueOf(jsonTokenInfo.getString("code"));

                        if(iRet == HTTP_REQUEST_OK) {
                            if (jsonTokenInfo.has("data")) {
                                JSONObject jsonData = new JSONObject(jsonTokenInfo.getString("data"));

                                // getString throws when serverUrl is absent, which also ends in
                                // the catch below.
                                String webUrl = jsonData.getString("serverUrl");
                                if (webUrl != null && !"".equals(webUrl)) {
                                    webTokenUrl = webUrl;
                                }
                            } else {
                                L.e("data == null");
                            }
                        } else {
                            L.e("iRet != 200");
                        }
                    } else {
                        L.e("code == null");
                    }
                } else {
                    L.e("json == null");
                }
            } else {
                L.e("GetAreaList 接口调用失败");
                iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
                return iRet;
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("GetAreaList 接口调用失败");
            iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
            return iRet;
        }

        // Maps the server's success code 200 to 0; any other value passes through unchanged.
        return iRet == HTTP_REQUEST_OK ? 0 : iRet;
    }

    /**
     * A blank token returns TD_SDK_PARAM_ERROR without being stored. Otherwise the token is
     * checked against webTokenUrl. On code 200 with data, the web host is saved, API use is
     * enabled and the check thread starts. Any other numeric code broadcasts
     * TD_HTTPS_ACCESS_TOKEN_INVALID and disables API use. Whatever the outcome, the method then
     * sets the web server, ensures a persisted UUID, starts TDServerManage and both managers, and
     * enters this thread's message loop.
     */
    public int setAccessToken(final String accessToken) {

        if(accessToken == null || "".equals(accessToken)) {
            L.e("equals(accessToken)");
            return TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }

        token = accessToken;
        int iRet = TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue();

        // Without a host from getTokenAuthWebServerInfo no request is made and the result is
        // TD_SDK_PARAM_ERROR, but the startup steps below still run.
        if(webTokenUrl != null && !"".equals(webTokenUrl)) {
            try {
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                okHttpBuilder.connectTimeout(5, TimeUnit.SECONDS);
                okHttpBuilder.readTimeout(5, TimeUnit.SECONDS);
                OkHttpClient httpClient = okHttpBuilder.build();

                // The token, appKey and a fixed version string go into the query string as they
                // are.
                String url = "https://" + webTokenUrl + ":8443/opensdk/token?token=" + token + "&appKey=" + appKey + "&sdkVsersion=1.0.0";

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                Response response = httpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    L.e("CheckAppKeyAndToken 接口调用失败");
                    iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
                } else {
                    if (response.code() == 200) {
                        String strInfo = response.body().string();
                        if(!"".equals(strInfo)) {
                            JSONObject jsonTokenInfo = new JSONObject(strInfo);
                            if (jsonTokenInfo.has("code")) {
                                iRet = Integer.valueOf(jsonTokenInfo.getString("code"));

                                if(iRet == HTTP_REQUEST_OK) {
                                    if (jsonTokenInfo.has("data")) {
                                        JSONObject jsonData = new JSONObject(jsonTokenInfo.getString("data"));

                                        String webUrl = jsonData.getString("webUrl");
                                        // throws when the response has no authList
                                        jsonData.getString("authList");
                                        if (webUrl != null && !"".equals(webUrl)) {
                                            webServerUrl = webUrl;
                                        }

                                        // When the persisted domain is empty or differs from the
                                        // new host, SIP configs are reset to an empty list and the
                                        // new host is saved. Example: stored "a", new "b" clears
                                        // configs and saves "b"; stored "b" keeps them.
                                        String ddnsProxy = TDCommon.getWebDomain(context);
                                        if (ddnsProxy == null || "".equals(ddnsProxy) || !ddnsProxy.equals(webServerUrl)) {
                                            try {
                                                Class cls = TDSipUtil.class;
                                                Method method = cls .getMethod("setSipConfigs", Context.class, List.class);
                                                method.invoke(null, context, new ArrayList<>());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            TDCommon.setWebDomain(context, webServerUrl);
                                        }
                                        BusinessController.getInstance().setUseApiEnable(true);
                                        // Starts the periodic token check; its first check runs
                                        // immediately on the new thread.
                                        openCheckTokenThread();
                                    }
                                    iRet = -1;
                                } else {
                                    iRet = TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue();
                                    sendBroadCast(iRet, "tiandy.intent.action.TOKEN");
                                    BusinessController.getInstance().setUseApiEnable(false);
                                }
                            } else {
                                iRet = -1;
                            }
                        } else {
                            iRet = -1;
                        }
                    } else {
                        L.e("CheckAppKeyAndToken 接口调用失败");
                        iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.e("CheckAppKeyAndToken 接口调用失败");
                iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
            }
        } else {
            L.e("equals(webTokenUrl)");
            iRet = TDConstants.TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }

        // Runs on every path, so a failed check passes whatever webServerUrl already held,
        // possibly null.
        BusinessController.getInstance().sdkSetWebServer(webServerUrl);

        // A UUID is created and persisted only when none is stored, so later calls reuse the same
        // value.
        String curUUID = "";
        if(TDCommon.getCurUUID(context) == null || "".equals(TDCommon.getCurUUID(context))) {
            curUUID = TDCommon.createUUIDString();
            TDCommon.setCurUUID(context, curUUID);
        } else {
            curUUID = TDCommon.getCurUUID(context);
        }

        try {
            Class cls = TDServerManage .class;
            Method method = cls .getMethod("getInstance");
            Object object = method.invoke(null);
            Method method1 = cls .getMethod("setCurrentUUID", String.class);
            Method method2 = cls .getMethod("startUp");
            method1.invoke(object, curUUID);

            // Looper.prepare throws if this thread already has a looper; that exception is caught
            // below, and then TDServerManage.startUp is not invoked.
            Looper.prepare();
            method2.invoke(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The device and player managers start whether or not the token check succeeded.
        TDDeviceManage.getInstance().startUp();
        TDPlayerManage.getInstance().startUp();

        // Looper.loop processes this thread's messages and does not return until the looper is
        // quit, so the result below is returned only after that.
        Looper.loop();

        if(iRet == HTTP_REQUEST_OK) {
            iRet = 0;
            L.e("CheckAppKeyAndToken Success !");
        }

        return iRet;
    }

    /**
     * Enables API use with no token exchange. A non-zero init result is only logged, and both
     * managers are started anyway.
     */
    public void initMSSDK(Application application) {
        TDDeviceManage.getInstance().setContext(application.getApplicationContext());
        BusinessController.getInstance().setUseApiEnable(true);

        int iRet = BusinessController.getInstance().sdkInitMSOpenSdk();
        if(iRet != 0) {
            L.e("initMSSDK failed: err=" + iRet);
        }

        TDDeviceManage.getInstance().startUp();
        TDPlayerManage.getInstance().startUp();
    }

    /**
     * Same sequence as initMSSDK but with the DDNS init call, and it also stores the context on
     * this object.
     */
    public void initDDNSSDK(Application application) {
        TDDeviceManage.getInstance().setContext(application.getApplicationContext());
        setContext(application.getApplicationContext()); // setAccessToken reads it
        BusinessController.getInstance().setUseApiEnable(true);

        int iRet = BusinessController.getInstance().sdkInitDDNSOpenSdk();
        if(iRet != 0) {
            L.e("initDDNSSDK failed: err=" + iRet);
        }

        TDDeviceManage.getInstance().startUp();
        TDPlayerManage.getInstance().startUp();
    }

    /**
     * Each iteration checks the token, then sleeps two hours. An interrupt is only printed and the
     * loop carries on while isOpenThread is true.
     */
    private void openCheckTokenThread() {

        isOpenThread = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                while(isOpenThread) {
                    getTokenValidStatus();
                    try {
                        Thread.sleep(THREAD_LOOP_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * An empty token logs off P2P and SIP and disables API use. Otherwise the checkToken request
     * runs. Code 200 re-enables API use, sets loop type 2 and logs on all SIP servers; any other
     * outcome disables API use and logs off. Example: a timeout leaves iRet at
     * TD_HTTPS_REQUEST_ERROR, which is not 200, so the device logs off.
     */
    private void getTokenValidStatus() {

        int iRet = TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue();

        if("".equals(token)) {
            BusinessController.getInstance().setUseApiEnable(false);

            TDDeviceManage.getInstance().logoffP2PDevice();

            // SIP logoff goes through reflection; failures are printed and skipped.
            try {
                Class cls = TDServerManage.class;
                Method method=cls.getMethod("getInstance");
                Object object=method.invoke(null);
                Method method1=cls.getMethod("logoffAllSipServer");
                method1.invoke(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            iRet = TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue();
        } else {
            try {
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                okHttpBuilder.connectTimeout(5, TimeUnit.SECONDS);
                okHttpBuilder.readTimeout(5, TimeUnit.SECONDS);
                OkHttpClient httpClient = okHttpBuilder.build();

                String url = "https://" + webTokenUrl + ":8443/opensdk/checkToken?token=" + token;

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                Response response = httpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    L.e("CheckAppKeyAndToken 接口调用失败");
                } else {
                    if (response.code() == 200) {
                        String strInfo = response.body().string();
                        if(!"".equals(strInfo)) {
                            JSONObject jsonTokenInfo = new JSONObject(strInfo);
                            if (jsonTokenInfo.has("code")) {
                                iRet = Integer.valueOf(jsonTokenInfo.getString("code"));
                            }
                        }
                    } else {
                        L.e("CheckAppKeyAndToken 接口调用失败");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.e("CheckAppKeyAndToken 接口调用失败");
            }

            if(iRet == HTTP_REQUEST_OK) {
                BusinessController.getInstance().setUseApiEnable(true);
                TDDeviceManage.getInstance().setThreadLoopType(2);
                try {
                    Class cls = TDServerManage.class;
                    Method method=cls.getMethod("getInstance");
                    Object object=method.invoke(null);
                    Method method1=cls.getMethod("logonAllSipServer");
                    method1.invoke(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BusinessController.getInstance().setUseApiEnable(false);

                TDDeviceManage.getInstance().logoffAllP2PDevice();
                try {
                    Class cls = TDServerManage.class;
                    Method method=cls.getMethod("getInstance");
                    Object object=method.invoke(null);
                    Method method1=cls.getMethod("logoffAllSipServer");
                    method1.invoke(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Any non-zero result is broadcast on the token action, including the success code 200.
        if(iRet != 0) {
            sendBroadCast(iRet, "tiandy.intent.action.TOKEN");
        }
    }

    /**
     * The event code travels as the int extra "event" on an intent with the given action; context
     * must be non-null here.
     */
    private void sendBroadCast(int event, String action) {
        Intent intent = new Intent();
        intent.putExtra("event", event);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * Returns false without a request when the id is blank or API use is disabled. Body code 200
     * returns true. Any other code broadcasts TD_HTTPS_NO_WHITE_LIST on the device-message action
     * and returns false. An empty body or one without a code falls through to false with no
     * broadcast.
     */
    private boolean validationDeviceWhiteListAuthority(String strDeviceId) {

        if(strDeviceId == null || "".equals(strDeviceId)) {
            L.e("deviceId == null");
            return false;
        }

        if(!BusinessController.getInstance().isUseApiEnable()) {
            L.e("! isUseApiEnable");
            return false;
        }

        try {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout(5, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(5, TimeUnit.SECONDS);
            OkHttpClient httpClient = okHttpBuilder.build();

            // Uses webServerUrl, so it depends on a prior successful setAccessToken.
            String url = "https://" + webServerUrl + ":8443/opensdk/checkDeviceInvalid?deviceId=" + strDeviceId;

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();
            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                L.e("validationDeviceWhiteListAuthority 接口调用失败");
                return false;
            }

            if (response.code() == 200) {
                String strInfo = response.body().string();
                if(!"".equals(strInfo)) {
                    JSONObject jsonTokenInfo = new JSONObject(strInfo);
                    if (jsonTokenInfo.has("code")) {
                        int iRet = Integer.valueOf(jsonTokenInfo.optString("code"));

                        if(iRet != HTTP_REQUEST_OK) {
                            sendBroadCast(TDConstants.TDMessageCode.TD_HTTPS_NO_WHITE_LIST.getValue(), "tiandy.intent.action.DEVICE_MESSAGE");
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            } else {
                L.e("validationDeviceWhiteListAuthority 接口调用失败");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("validationDeviceWhiteListAuthority 接口调用失败");
            return false;
        }

        return false;
    }

    /**
     * getTokenAuthWebServerInfo and initDDNSSDK call this with the application context.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
