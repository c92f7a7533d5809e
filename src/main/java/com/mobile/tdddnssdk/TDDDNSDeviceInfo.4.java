package com.mobile.tdddnssdk;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.d_2;
import com.mobile.common.po.ChannelAuthority;
import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.ChannelNum;
import com.mobile.common.po.ChannelStatus;
import com.mobile.common.po.DeviceActivation;
import com.mobile.common.po.DeviceFactoryInfo;
import com.mobile.common.po.TDChannelStatus;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.TDChannel;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.opensdk.common.macro.AppMacro;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.CommonUtil;
import com.mobile.wiget.util.L;

import disposables.CompositeDisposable;
import disposables.Disposable;
import functions.BiFunction;
import functions.Function;
import helpers.ObjectHelper;
import operators.CreateEmitter;
import operators.ObservableCreate;
import operators.ObservableDelay;
import operators.ObservableInterval;
import operators.ObservableTimer;
import operators.OperatorObservable;
import plugins.RxJavaPlugins;
import reactive.Observable;
import reactive.ObservableEmitter;
import reactive.ObservableOnSubscribe;
import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;
import schedulers.Schedulers;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device info for the DDNS path. It fills channel count, per-channel rights and device abilities
 * through BusinessController queries. Asynchronous queries keep their task id in a field so a
 * repeated call can stop the earlier task first.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

    /**
     * 获取激活状态 fd
     */
    private long getActivationStatusFd;

    /**
     * 工厂id获取
     */
    private long _getFactoryIDFd = -1;

    /**
     * Holds the subscriptions made by getChannelAuth.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * 获取频道能力集.
     */
    @Override
    public void getChannelAuth() {
        // This body runs again on every resubscription made by the retry handler.
        ObservableOnSubscribe source = new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                // The channel count is fetched only while it is unknown, so a retry after a later
                // failure skips this query once a count has been stored. A count of 0 or less ends
                // this attempt with an error, which triggers the retry above.
                if (getiChannelCount() <= 0) {
                    ChannelNum channelNumJni = new ChannelNum();
                    int channelNumRet = BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 15, channelNumJni);
                    d_2.b("channelNumJni.num---" + channelNumJni.num);
                    if (channelNumRet >= 0) {
                        // The count is kept only on a non-negative result. Otherwise it stays at 0
                        // or below, and the error path just below fires.
                        setiChannelCount(channelNumJni.num);
                    }
                    if (getiChannelCount() <= 0) {
                        //获取到调协议也会失败
                        L.e("getiChannelCount() < 0");
                        Throwable error = new Throwable("getiChannelCount() < 0");
                        // If the subscriber is already gone, tryOnError refuses the error, and it
                        // goes to the global RxJavaPlugins handler instead of being dropped.
                        if (!((CreateEmitter) emitter).tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                        return;
                    }
                }

                // The list is built once, with channels numbered 1 through the count. Later calls
                // reuse it and only overwrite the flags set below.
                if (getChannelAuthList() == null) {
                    List<TDChannelAuth> channelAuthList = new ArrayList<>();
                    for (int i = 1; i <= getiChannelCount(); i++) {
                        TDChannelAuth tempChannleAuth = new TDChannelAuth();
                        tempChannleAuth.setParentId(getProductId());
                        tempChannleAuth.setiNum(i);
                        channelAuthList.add(tempChannleAuth);
                    }
                    setChannelAuthList(channelAuthList);
                }
                List<TDChannelAuth> tempChannelAuthList = getChannelAuthList();

                // Each position in the ability array is a flag where 1 means supported and any
                // other value means not. A position past the array's end leaves that flag as it
                // was on every channel, except position 5, which falls back to 0.
                int[] ablities = TDCommon.getAblity(getDeviceAuth().getStrAblity());


                if (ablities.length > 0) {
                    if (ablities[0] == 1) {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtVCAuth(1);
                        }
                    } else {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtVCAuth(0);
                        }
                    }
                }


                if (ablities.length > 1) {//获取语音权限
                    if (ablities[1] == 1) {//1 设备支持语音
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtTalkAuth(1);
                        }
                        // The device-wide talk flag mirrors position 1, in addition to the
                        // per-channel flag.
                        getDeviceAuth().setTalkEnable(true);
                    } else {//其他值 不支持
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtTalkAuth(0);
                        }
                        getDeviceAuth().setTalkEnable(false);
                    }
                }

                // Position 2 decides whether rights come per user from the device. When it is 0,
                // every channel gets full rights.
                if (ablities.length > 2) {
                    if (ablities[2] == 1) {
                        ChannelAuthority channelAuthority = new ChannelAuthority();
                        channelAuthority.setUserName(getUsername());
                        int authRet = BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 50, channelAuthority);
                        // Per-channel rights are read only when this query returns exactly 0. Any
                        // other result grants full rights to every channel below.
                        if (authRet == 0) {
                            int count = 0;
                            for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                                // Walking stops when the device returned fewer entries than there
                                // are channels. Channels past that point keep whatever rights they
                                // already held.
                                if (channelAuthority.getRmtRealplayAuth().length <= count) {
                                    break;
                                }
                                // An admin gets full rights on every channel, whatever the
                                // per-user arrays say.
                                if (getDeviceAuth().isAdminAuth()) {
                                    tempChannleAuth.setRmtRealplayAuth(1);
                                    tempChannleAuth.setRmtHardplayAuth(1);
                                    tempChannleAuth.setRmtPtzcontrolAuth(1);
                                } else {
                                    tempChannleAuth.setRmtRealplayAuth(channelAuthority.getRmtRealplayAuth()[count]);
                                    tempChannleAuth.setRmtHardplayAuth(channelAuthority.getRmtHardplayAuth()[count]);
                                    tempChannleAuth.setRmtPtzcontrolAuth(channelAuthority.getRmtPtzcontrolAuth()[count]);
                                }
                                count++;
                            }
                        } else {
                            for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                                tempChannleAuth.setRmtRealplayAuth(1);
                                tempChannleAuth.setRmtHardplayAuth(1);
                                tempChannleAuth.setRmtPtzcontrolAuth(1);
                            }
                        }
                    } else {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtRealplayAuth(1);
                            tempChannleAuth.setRmtHardplayAuth(1);
                            tempChannleAuth.setRmtPtzcontrolAuth(1);
                        }
                    }
                }

                if (ablities.length > 3) {
                    if (ablities[3] == 1) {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtFrontTalkAuth(1);
                        }
                    } else {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtFrontTalkAuth(0);
                        }
                    }
                }

                if (ablities.length > 4) {
                    if (ablities[4] == 1) {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setPlaybackOneHoleAuth(1);
                        }
                    } else {
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setPlaybackOneHoleAuth(0);
                        }
                    }
                }

                // Unlike the other positions, secret type is reset to 0 when the array is too
                // short to hold position 5.
                if (ablities.length > 5) {
                    if (ablities[5] == 1) {
                        getDeviceAuth().setSecretType(1);
                    } else {
                        getDeviceAuth().setSecretType(0);
                    }
                } else {
                    getDeviceAuth().setSecretType(0);
                }

                // Positions 6 and 7 only start follow-up queries when they are 1. A 0 clears
                // nothing that an earlier run set.
                if (ablities.length > 6 && ablities[6] == 1) {
                    getAudioSampleRate();
                }

                if (ablities.length > 7 && ablities[7] == 1) {
                    getDeviceAuth().setNewWgProtocol(true);
                    getHostEnableAbility();
                }

                ((CreateEmitter) emitter).onComplete();
            }
        };
        ObservableCreate create = new ObservableCreate(source);
        // 出错后配合 1 秒间隔重新订阅
        Function retryHandler = new Function() {
            // This is an untyped bridge to the typed overload below.
            @Override
            public Object apply(Object o) {
                return apply((Observable) o);
            }

            public ObservableSource apply(Observable errors) {
                TimeUnit intervalUnit = TimeUnit.SECONDS;
                Scheduler intervalScheduler = Schedulers.COMPUTATION;
                ObjectHelper.requireNonNull(intervalUnit, "unit is null");
                ObjectHelper.requireNonNull(intervalScheduler, "scheduler is null");
                // Each error is paired with the next tick of a 1-second interval, so
                // resubscriptions come at least a second apart. Nothing here caps the number of
                // attempts: while the channel count stays at 0 or below, retrying goes on until
                // the subscription is disposed.
                return errors.zipWith(new ObservableInterval(Math.max(0L, 1L), Math.max(0L, 1L), intervalScheduler), new BiFunction() {
                    @Override
                    public Object apply(Object o, Object o1) {
                        return apply((Throwable) o, (Long) o1);
                    }

                    public Object apply(Throwable throwable, Long count) {
                        // The tick index becomes the timer length. For example, the first error
                        // gets tick 0 (a 0-second timer) and the third error gets tick 2 (a
                        // 2-second timer).
                        long delay = count;
                        TimeUnit timerUnit = TimeUnit.SECONDS;
                        Scheduler timerScheduler = Schedulers.COMPUTATION;
                        ObjectHelper.requireNonNull(timerUnit, "unit is null");
                        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
                        return new ObservableTimer(Math.max(delay, 0L), timerScheduler);
                    }
                });
            }
        };
        OperatorObservable retry = new OperatorObservable(create, retryHandler, 0);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler delayScheduler = Schedulers.COMPUTATION;
        ObjectHelper.requireNonNull(unit, "timeUnit is null");
        ObjectHelper.requireNonNull(delayScheduler, "scheduler is null");
        // The retried source is wrapped in a 3-step delay on the computation scheduler before the
        // final scheduler is applied.
        ObservableDelay delayed = new ObservableDelay(retry, 3L, delayScheduler);
        Scheduler ioScheduler = Schedulers.IO;
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        new OperatorObservable(delayed, ioScheduler, 1).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Subscriptions are collected here so the pending retries and delay can be
                // cancelled together.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Object s) {
            }

            @Override
            public void onError(Throwable t) {
                d_2.b(t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getChannelAuthList(TDSDKListener.TDGetChannelAuthListCallBack tdGetChannelAuthListCallBack) {

    }

    @Override
    public String getChannelIotIdByNum(int channelNum) {
        return null;
    }

    @Override
    public void getCloudUpdateDetect(int channel, TDSDKListener.TDGetCloudUpdateDetectCallback tdGetCloudUpdateDetectCallback) {

    }

    @Override
    public void getCloudUpdateEnable(TDSDKListener.TDGetCloudUpdateEnableCallBack tdGetCloudUpdateEnableCallBack) {

    }

    @Override
    public void getCloudManualUpgradeVersionInfo(int channel, TDSDKListener.TDGetCloudManualUpgradeVersionInfoCallback tdGetCloudManualUpgradeVersionInfoCallback) {

    }

    @Override
    public void getDevctivationStatus(TDSDKListener.TDWifiActivationStatusCallBack callBack) {
        // A logon fd of -1 means there is no session, so no query is sent.
        if (getLogonFd() == -1) {
            callBack.ActivationError(-1);
            return;
        }
        // Any earlier activation query is stopped first, so only the newest task id is held in
        // getActivationStatusFd.
        stopTaskById(getActivationStatusFd);
        DeviceActivation activation = new DeviceActivation();
        getActivationStatusFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 1, 90, activation, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                // The reply stops its own task and sets the id to -1, so this callback runs for
                // one reply only.
                stopTaskById(getActivationStatusFd);
                getActivationStatusFd = -1;
                if (buf == null || "".equals(buf)) {
                    callBack.ActivationError(-1);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // Any non-zero ret is an error. Only an activation value of 0 means not
                    // activated, and because optInt returns 0 for a missing key, a reply without
                    // that key also reports not activated.
                    if (jsonObject.getInt("ret") != 0) {
                        callBack.ActivationError(-1);
                        return;
                    }
                    if (jsonObject.getJSONObject("content").optInt("activation") == 0) {
                        callBack.NotActivation();
                        Log.e("tag", "MessageNotify: 未激活");
                    } else {
                        callBack.Activation();
                        Log.e("tag", "MessageNotify: 已激活");
                    }
                } catch (JSONException e) {
                    callBack.ActivationError(-1);
                    e.printStackTrace();
                }
            }
        }));
        // A result of -1 means the task was not created, and the caller is told at once.
        if (getActivationStatusFd == -1) {
            L.e("devAbilityEnableFd == -1");
            callBack.ActivationError(-1);
            return;
        }
        // A startTask failure is only logged here, and the callback is not invoked for it.
        if (BusinessController.getInstance().startTask(getActivationStatusFd) != 0) {
            L.e("getActivationStatusFd startTask failed");
        }
    }

    @Override
    public void getDevTimeEnable(ConfigDevTime configDevTime, TDSDKListener.TDGetDevTimeEnable tGetDevTimeEnable) {

    }


    /**
     * 获取通道名称.
     *
     * @param channelNum          通道号.
     * @param getChannelsNameCall 获取通道名称回调.
     */
    @Override
    public void getChannelName(int channelNum, TDSDKListener.TDGetChannelsNameCallback getChannelsNameCall) {
        if (getChannelsNameCall == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        // Channel 0 is accepted. Online means getIsOnline() returns 1.
        if (!(channelNum >= 0 && getIsOnline() == 1 && getLogonFd() != -1)) {
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            getChannelsNameCall.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        String DDNSName = null;
        ChannelCaption channelCaption = new ChannelCaption();
        int logonFd = getLogonFd();
        // This call is synchronous. Its result is a status code, not a task id: 0 or more is
        // success, -2 and -3 map to their own codes, and anything else is a request error.
        int deviceNameFd = BusinessController.getInstance().sdkGetConfig(logonFd, channelNum,
                9, channelCaption);
        if (deviceNameFd >= 0) {
            try {
                // Caption bytes are decoded as UTF-8 when they are valid UTF-8, and as GB2312
                // otherwise. trim drops every char up to U+0020, so trailing NUL padding goes too.
                if (CommonUtil.isUTF8(channelCaption.getCaptionByte())) {
                    DDNSName = new String(channelCaption.getCaptionByte(), StandardCharsets.UTF_8).trim();
                } else {
                    DDNSName = new String(channelCaption.getCaptionByte(), "GB2312").trim();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // If GB2312 decoding throws, DDNSName stays null and null is passed to onSuccess.
            getChannelsNameCall.onSuccess(DDNSName);
        } else if (deviceNameFd == -2) {
            getChannelsNameCall.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
        } else if (deviceNameFd == -3) {
            getChannelsNameCall.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
        } else {
            getChannelsNameCall.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getChannelNames(final TDSDKListener.TDGetChannelNamesCallback getChannelsNamesCallback) {
    }

    /**
     * 获取频道数。
     *
     * @param getChannelNumCallback 获取频道数回调.
     */
    @Override
    public void getChannelNum(TDSDKListener.TDGetChannelNumCallback getChannelNumCallback) {
        if (getChannelNumCallback == null) {
            L.e("getChannelNumCallback == null");
            return;
        }
        if (!(getIsOnline() == 1 && getLogonFd() != -1)) {
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        final ChannelNum channelNumJni = new ChannelNum();
        long deviceNameFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 15, channelNumJni, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                // The reply stops its own task, so each request is answered once from here.
                BusinessController.getInstance().stopTaskEx(lCommand);
                try {
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsStr = new JSONObject(buf);
                    int retCode = jsStr.getInt("ret");
                    // Only a negative ret is a failure. Zero and positive values both go on to
                    // read count.
                    if (retCode < 0) {
                        getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                    } else {
                        // A missing count key throws JSONException, which is reported as a data
                        // error.
                        int num = jsStr.getInt("count");
                        getChannelNumCallback.onSuccess(num);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (deviceNameFd == -1) {
            L.e("getChannelNumFd == -1");
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(deviceNameFd) != 0) {
            L.e("getChannelNumFd!startTask");
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

        // 已知通道数时直接回调
        if (getiChannelCount() > 0) {
            getChannelNumCallback.onSuccess(getiChannelCount());
        }

    }

    /**
     * 获取通道状态集.
     *
     * @param getChannelsStatusCallback 获取通道状态集回调.
     */
    @Override
    public void getChannelsStatus(final TDSDKListener.TDGetChannelsStatusCallback getChannelsStatusCallback) {
        if (getChannelsStatusCallback == null) {
            L.e("getChannelsStatusCallback == null");
            return;
        }

        if (!(getIsOnline() == 1 && getLogonFd() != -1)) {
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        final ChannelStatus channelStatus = new ChannelStatus();
        long channelStatusFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 30, channelStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                // The task is stopped on its first reply, so a status request yields a single
                // callback.
                BusinessController.getInstance().stopTaskEx(lCommand);
                try {
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsStr = new JSONObject(buf);
                    int retCode = jsStr.getInt("ret");
                    // A non-zero ret is passed on as the SDK's last error code, not as a
                    // TDMessageCode value.
                    if (retCode != 0) {
                        int error = BusinessController.getInstance().getLastErrorCode();
                        getChannelsStatusCallback.onError(error);
                    } else {
                        // stream and channel are both required. If either is missing,
                        // JSONException is thrown and reported as a data error.
                        int stream = jsStr.getInt("stream");
                        int channel = jsStr.getInt("channel");
                        channelStatus.setChannel(channel);
                        channelStatus.setStreamType(stream);

                        JSONArray jsonArray = jsStr.getJSONArray("statenable");
                        if (jsonArray == null) {
                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        int[] statenable = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            statenable[i] = jsonArray.getInt(i);
                        }
                        channelStatus.setChnState(statenable);

                        // An empty state array counts as a failed request.
                        if (channelStatus.getChnState().length <= 0) {
                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            return;
                        }

                        ArrayList<TDChannelStatus> tdChannelStatuses = new ArrayList<>();
                        int iChannelCount = channelStatus.getChnState().length;
                        // A channel count that is already known takes the place of the array
                        // length. Entry i is reported as channel i + 1, so the entry at index 0
                        // becomes channel 1.
                        if (getiChannelCount() > 0) {
                            iChannelCount = getiChannelCount();
                        }
                        for (int i = 0; i < iChannelCount; i++) {
                            TDChannelStatus tempChannelStatus = new TDChannelStatus();
                            tempChannelStatus.setChannelNo(i + 1);
                            tempChannelStatus.setStatus(channelStatus.getChnState()[i]);
                            tdChannelStatuses.add(tempChannelStatus);
                        }

                        getChannelsStatusCallback.onSuccess(tdChannelStatuses);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (channelStatusFd == -1) {
            L.e("getChannelStatusFd == -1");
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(channelStatusFd) != 0) {
            L.e("getChannelStatusFd!startTask");
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

    }

    @Override
    public Map<Integer, TDChannel> getChannelInfos() {
        return null;
    }

    @Override
    public void getCustomAlertRealName(int cameraIndex, int channelNo, int devType, TDSDKListener.TDCustomAlertRealNameListener tdCustomAlertRealNameListener) {

    }

    @Override
    public void getCustomAlertToneEnable(TDSDKListener.TDGetAbilityObjectCallBack tdGetAbilityObjectCallBack) {

    }

    @Override
    public void getColorModelEnableWithChannelNo(int channelNo, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack tdGetLightSupportCallBack) {

    }

    @Override
    public void getDevCloudupdateGetStat(int reqId, int channel, TDSDKListener.TDGetDevCloudupdateGetStatCallBack tdGetDevCloudupdateGetStatCallBack) {

    }

    @Override
    public void getDevCloudupdateGetVersionInfo(int reqId, int[] channels, int channelCount, TDSDKListener.TDGetDevCloudupdateGetVersionInfoCallBack tdGetDevCloudupdateGetVersionInfoCallBack) {

    }


    @Override
    public void getDeviceFactoryID(TDSDKListener.TDWifiGetDeviceFactoryIDCallBack callBack) {
        // With no session, this returns without calling back.
        if (getLogonFd() == -1) {
            return;
        }
        // Any factory ID query still pending is stopped before a new one is started.
        stopTaskById(_getFactoryIDFd);
        DeviceFactoryInfo info = new DeviceFactoryInfo();
        _getFactoryIDFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, AppMacro.GET_DEVICE_FACTORYID, info, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                // As with activation, the handler stops its own task and sets the id back to -1
                // once a reply arrives.
                stopTaskById(_getFactoryIDFd);
                _getFactoryIDFd = -1;
                // An empty reply only logs. The callback is not invoked.
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // A reply without ret counts as success, because optInt returns 0 for a
                    // missing key.
                    if (jsonObject.optInt("ret") == 0) {
                        JSONObject content = jsonObject.optJSONObject("content");
                        // optString returns an empty string for a missing factory_id, and that
                        // empty string is passed to the success callback.
                        String factoryID = content.optString("factory_id");
                        if (factoryID != null) {
                            callBack.GetDeviceFactoryIDSuccess(factoryID);
                        } else {
                            callBack.GetDeviceFactoryIDError();
                        }
                    } else {
                        callBack.GetDeviceFactoryIDError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
        if (_getFactoryIDFd == -1) {
            callBack.GetDeviceFactoryIDError();
        }
        if (BusinessController.getInstance().startTask(_getFactoryIDFd) != 0) {
            callBack.GetDeviceFactoryIDError();
        }
    }
}
