package com.mobile.tdddnssdk;

import android.text.TextUtils;

import com.blankj.utilcode.util.d_2;
import com.mobile.common.po.ChannelNum;
import com.mobile.common.po.CloudAccount;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.DeviceIsCN;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.SetManualRecord;
import com.mobile.opensdk.bean.AlertStatus;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import ae.a_2;
import df.j_2;
import he.b_2;
import he.i_2;
import he.p_2;
import je.v_2;
import me.f_2;
import zd.e_2;
import zd.k_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DDNS variant of the device info. Config reads go through BusinessController using the logon fd;
 * the many empty overrides never call their callbacks.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable,
        MessageCallBackController.MessageCallBackControllerListener {
    /**
     * Task handle of the newest isCN request; replies are matched against it.
     */
    private long isCNfd;
    private a_2 mCompositeDisposable = new a_2();
    private int port;

    @Override
    public void getDeviceInfo(final TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack) {
        try {
            zd.d_2 onSubscribe = new zd.d_2() {
                @Override
                public void subscribe(zd.c_2 e) throws JSONException {
                    JSONObject deviceInfo = new JSONObject();
                    // These fields are fixed values, not read from the device; only devTypeId,
                    // kernelVersion and channelCount come from this object.
                    deviceInfo.put("devTypeId", getiDevTypeId());                                 //设备类型ID
                    deviceInfo.put("alarmInCount", 0);                        //设备报警输入口数
                    deviceInfo.put("kernelVersion", getStrKernelVersion());              //设备版本号
                    deviceInfo.put("wgVersion", "");                      //设备Wg版本号
                    deviceInfo.put("ability", "1:1:1:1");                          //设备能力集
                    // With a cached count the callback fires straight from subscribe and nothing
                    // is emitted or completed, so the observer's onNext and onComplete never run
                    // on this path.
                    if (getiChannelCount() > 0) {
                        d_2.b("getiChannelCount---" + getiChannelCount());
                        deviceInfo.put("channelCount", getiChannelCount());
                        getDeviceInfoCallBack.onSuccess(deviceInfo.toString());
                        return;
                    }
                    final ChannelNum channelNumJni = new ChannelNum();
                    int result = BusinessController.getInstance().sdkGetConfig(
                            getLogonFd(),
                            0, 15, channelNumJni);
                    d_2.b("channelNumJni.num---" + channelNumJni.num);
                    d_2.b("getiChannelCount()---" + getiChannelCount());
                    // A negative result becomes an error whose message is the code itself; the
                    // error goes through the retry handler before reaching onError.
                    if (result < 0) {
                        ((b_2) e).d(new Throwable(String.valueOf(result)));
                    } else {
                        // A count of 0 is stored, but the cached path needs it above 0, so every
                        // later call queries the device again.
                        setiChannelCount(channelNumJni.num);
                        d_2.b("getiChannelCount---" + getiChannelCount());
                        deviceInfo.put("channelCount", getiChannelCount());
                        b_2 emitter = (b_2) e;
                        // Emit only while the emitter has not been disposed
                        if (emitter.get() != de.b_2.DISPOSED) {
                            emitter.i.onNext(deviceInfo);
                        }
                        emitter.b();
                    }
                }
            };
            he.c_2 source = new he.c_2(onSubscribe);
            ce.b_2 retryHandler = new ce.b_2() {
                @Override
                public Object apply(Object o) {
                    return apply((zd.b_2) o);
                }

                public e_2 apply(zd.b_2 throwableObservable) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    k_2 intervalScheduler = f_2.a;
                    ee.a_2.a(unit, "unit is null");
                    ee.a_2.a(intervalScheduler, "scheduler is null");
                    // Pairs each error with a one-second interval tick and delays the retry by a timer
                    return throwableObservable.c(new he.e_2(Math.max(0L, 1L), Math.max(0L, 1L), intervalScheduler),
                            new ce.a_2() {
                                @Override
                                public Object apply(Object o, Object o1) {
                                    return apply((Throwable) o, (Long) o1);
                                }

                                public Object apply(Throwable throwable, Long tick) {
                                    long delay = tick;
                                    TimeUnit unit = TimeUnit.SECONDS;
                                    k_2 timerScheduler = f_2.a;
                                    ee.a_2.a(unit, "unit is null");
                                    ee.a_2.a(timerScheduler, "scheduler is null");
                                    // Math.max keeps a negative tick from becoming a negative
                                    // delay; a tick of 3 gives a 3-second timer.
                                    return new p_2(Math.max(delay, 0L), timerScheduler);
                                }
                            });
                }
            };
            i_2 retried = new i_2(source, retryHandler, 0);
            k_2 scheduler = f_2.b;
            ee.a_2.a(scheduler, "scheduler is null");
            zd.b_2 observable = new i_2(retried, scheduler, 1);
            int bufferSize = zd.a_2.a;
            // The buffer size must be positive before a worker-backed observer is built; 0 or less
            // is rejected with IllegalArgumentException.
            if (bufferSize <= 0) {
                throw new IllegalArgumentException(j_2.g(bufferSize, "bufferSize > 0 required but it was "));
            }
            zd.f_2 observer = new zd.f_2() {
                @Override
                public void onSubscribe(ae.b_2 disposable) {
                    mCompositeDisposable.e(disposable);
                }

                @Override
                public void onNext(Object o) {
                    onNext((JSONObject) o);
                }

                public void onNext(JSONObject deviceInfo) {
                    getDeviceInfoCallBack.onSuccess(deviceInfo.toString());
                }

                @Override
                public void onError(Throwable e) {
                    // The error message is the SDK result code that subscribe turns into text with
                    // String.valueOf, so "-2" and "-3" match the same codes getManualRecord maps;
                    // changing how that Throwable is built breaks this mapping and everything
                    // falls to TD_DEFAULT_ERROR.
                    if (TextUtils.equals(e.getMessage(), "-2")) {
                        getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
                    } else if (TextUtils.equals(e.getMessage(), "-3")) {
                        getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
                    } else {
                        getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                }

                @Override
                public void onComplete() {
                }
            };
            try {
                if (scheduler instanceof v_2) {
                    observable.a(observer);
                    return;
                }
                zd.j_2 worker = scheduler.a();
                observable.a(new he.f_2(observer, worker, bufferSize));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                j6.d_2.s(e);
                hg.a_2.m(e);
                Throwable npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void getDeviceType(TDSDKListener.TDGetDeviceTypeCallBack getDeviceTypeCallBack) {
        // Always reports the DDNS connection type, whatever the device.
        getDeviceTypeCallBack.onSuccess(TDEnumeration.ConnType.DDNS.getValue());
    }

    @Override
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack getDeviceKernelVersionCallBack) {
        // A null callback is only logged; no request is made.
        if (getDeviceKernelVersionCallBack == null) {
            L.e("getDeviceKernelVersionCallBack == null");
            return;
        }
        // A null or empty kernel version is reported as an error rather than passed on as an empty
        // success.
        if (getStrKernelVersion() == null || "".equals(getStrKernelVersion())) {
            getDeviceKernelVersionCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        getDeviceKernelVersionCallBack.onSuccess(getStrKernelVersion());
    }

    @Override
    public void getDownLoadProgress(int channelNo, int recordType, TDSDKListener.TDGetDownLoadProgressCallBack getDownLoadProgressCallBack) {

    }

    @Override
    public void getDeviceMaintainCallBack(TDSDKListener.TDGetDeviceMaintainCallBack getDeviceMaintainCallBack) {

    }

    @Override
    public void getDeviceMaintainAbility(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getManualRecord(int channelNo,final SetManualRecord manualRecord, TDSDKListener.TDGetManualRecordCallBack getRecordCallBack) {
        if (getRecordCallBack == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        // Needs a non-negative channel, an online state of 1 and a logon fd other than -1;
        // otherwise the device is reported as not online without any SDK call.
        if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            getRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        int result = BusinessController.getInstance().sdkGetConfig(getLogonFd(), channelNo, 79, manualRecord);
        // 0 is success; -2 and -3 map to the same codes as getDeviceInfo, and any other value
        // becomes TD_DEFAULT_ERROR.
        if (result == 0) {
            getRecordCallBack.onSuccess(result);
        } else if (result == -2) {
            getRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
        } else if (result == -3) {
            getRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
        } else {
            getRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getDeviceNoticeList(String deviceId, final TDSDKListener.TDGetDeviceNoticeCallback deviceNoticeCallback) {

    }

    @Override
    public void getDeviceSpeechAbility(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getFaceLibList(TDSDKListener.TDGetFaceLibListCallBack getFaceLibListCallBack) {

    }

    @Override
    public void getPreRecordList(int channelNo, int recordType, TDSDKListener.TDGetPreRecordListCallBack getPreRecordListCallBack) {

    }

    @Override
    public void getPreRecordListAbility(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getProgressNum(TDSDKListener.TDGetProgressNumCallBack getProgressNumCallBack) {

    }

    @Override
    public void getDeviceTalkAbility(int channelNo, final TDSDKListener.TDGetDeviceTalkAbilityListener deviceTalkAbilityListener) {
        // Asks for one ability id (4) on one channel; the reply array therefore holds a single
        // value.
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(1);
        int[] idList = new int[1];
        idList[0] = 4;
        deviceAbility.setCount(1);
        deviceAbility.setId_list(idList);
        // A pending ability request is stopped before a new one starts, so the stored handle
        // always belongs to the latest request.
        if (getGetDevAbilityEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }
        long stream = BusinessController.getInstance().sdkGetConfigEx(
                getLogonFd(),
                channelNo, 68,
                deviceAbility,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String deviceAbilityString, int protocol, int action) {
                        // The task is stopped as soon as its first notification arrives.
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (TextUtils.isEmpty(deviceAbilityString)) {
                                BusinessController.getInstance().getLastErrorCode();
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(deviceAbilityString);
                            // optInt yields 0 when "ret" is absent, so a reply without it counts
                            // as success.
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                // A nonzero ret is passed to onSuccess with a null array;
                                // listeners must check ret before reading the array.
                                deviceTalkAbilityListener.onSuccess(ret, null);
                                return;
                            }
                            JSONObject valueJsonObject = jsonObject.optJSONObject("content");
                            if (valueJsonObject == null) {
                                deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            // getJSONArray throws when a list is missing, which the catch reports
                            // as TD_HTTPS_DATA_ERROR.
                            JSONArray valueJsonArray = valueJsonObject.getJSONArray("value_list");
                            JSONArray idJsonArray = valueJsonObject.getJSONArray("id_list");
                            if (valueJsonArray.length() < 1 || idJsonArray.length() < 1) {
                                deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            // Only the first value_list entry is returned; id_list is only checked
                            // for being non-empty.
                            int[] deviceTalkAbilitys = {valueJsonArray.optInt(0)};
                            deviceTalkAbilityListener.onSuccess(ret, deviceTalkAbilitys);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        // -1 means the request was not created; storing -1 makes the next call skip stopTaskEx.
        if (stream == -1) {
            setGetDevAbilityEnableFd(stream);
            return;
        }
        long ret = BusinessController.getInstance().startTask(stream);
        if (ret != 0) {
            // If the task fails to start, the handle is cleared so it is never stopped later.
            setGetDevAbilityEnableFd(-1);
            return;
        }
        setGetDevAbilityEnableFd(stream);
    }

    @Override
    public CloudAccount getHostCloudInfo(String HostId) {
        // Always returns null, so callers must handle a missing account.
        return null;
    }

    @Override
    public void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack deviceVersionInfoCallBack) {
        if (deviceVersionInfoCallBack == null) {
            L.e("getDeviceVersionInfoCallBack == null");
            return;
        }
        DeviceVersion deviceVersion = new DeviceVersion();
        // Unlike getKernelVersion, this passes a null or empty version through as success.
        deviceVersion.setVersion(getStrKernelVersion());
        deviceVersionInfoCallBack.onSuccess(deviceVersion);
    }

    @Override
    public void getLightStatus(TDSDKListener.TDGetLightStatusCallBack getLightStatusCallBack) {

    }

    @Override
    public void getGuiVcaSmartAreaMultiLineEnable(TDSDKListener.TDGuiVcaSmartAreaMultiLineVisibleListener listener) {

    }

    @Override
    public void getHostEnableAbility(TDSDKListener.TDGetP2PHostEnableAbilityCallBack hostEnableAbilityCallBack) {

    }

    @Override
    public void getHostNewVigilanceEnable(TDSDKListener.TDGetHostNewVigilanceEnableCallBack vigilanceEnableCallback) {

    }

    @Override
    public void getHourlyChimeEnable(int channelNo, TDSDKListener.TDHourlyChimeEnableCallBack hourlyChimeEnableCallBack) {

    }

    @Override
    public void getHourlyChimeFunction(int channelNo, TDSDKListener.TDHourlyChimeFunctionCallBack hourlyChimeFunctionCallBack) {

    }

    @Override
    public void getP2PAlarmInCount(TDSDKListener.TDGetP2PAlarmInCountCallback alarmInCountCallback) {

    }

    @Override
    public void getP2POffLineAlarmEnable(TDSDKListener.TDGetP2POffLineAlarmEnableCallBack offLineAlarmEnableCallBack) {

    }

    @Override
    public void getP2PFaceAlarmEnableIsShow(int channelNo, TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack faceAlarmEnableIsShowCallBack) {

    }

    @Override
    public void getP2PFaceAlarmEnable(TDSDKListener.TDGetP2PFaceAlarmEnableCallBack faceAlarmEnableCallBack) {

    }

    @Override
    public void getP2PDeviceUpdateVersionInfo(DeviceVersion deviceVersion, TDSDKListener.TDGetP2PDeviceUpdateVersionInfoCallBack deviceUpdateVersionInfoCallBack) {
        // The update and version queries in this class always fail with TD_DEVICE_NOT_HAVE_AUTH,
        // without contacting the device.
        deviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void getP2PDeviceVersionInfo(TDSDKListener.TDGetP2PDeviceVersionInfoCallBack deviceVersionInfoCallBack) {
        deviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void getP2PUpdateStatus(DeviceVersion deviceVersion, TDSDKListener.TDGetP2PUpdateStatusCallBack deviceUpdateStatusCallBack) {
        deviceUpdateStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void getP2PPortAlarmAbility(TDSDKListener.TDGetP2PPortAlarmAbilityCallBack abilityCallBack) {
        int alarmInputCount = getiAlarmInCount();
        ArrayList<Integer> list = new ArrayList<>();
        // One entry of 1 per alarm input: 3 inputs give [1, 1, 1]; a count of 0 or less gives an
        // empty list.
        for (int i = 0; i < alarmInputCount; i++) {
            list.add(1);
        }
        // With a null callback the list is built but nothing is reported.
        if (abilityCallBack != null) {
            abilityCallBack.onSuccess(0, list);
        }
    }

    @Override
    public void getP2PChannelEnableConfig(int channelNo, TDSDKListener.TDGetP2PChannelEnableConfigCallBack channelEnableConfigCallBack) {

    }

    @Override
    public void getP2PAlarmPushEnable(int channelNo, int alarmPushPortalType, TDSDKListener.TDGetP2PAlarmPushEnableCallBack alarmPushEnableCallBack) {

    }

    @Override
    public void getFrameExtractSupportAbiliityWithChannelNo(int channelNo, TDSDKListener.TDGetFrameExtractSupportCallBack frameExtractSupportCallBack) {

    }

    @Override
    public void getHDTemplateAbilityWithChannelNo(int channelNo, TDSDKListener.TDGetHDTemplateAbilityWithChannelNo getHDTemplateAbilityWithChannelNo) {

    }

    @Override
    public void getInfraredLamStatus(TDSDKListener.TDGetInfraredLamStatusCallBack getInfraredLamStatusCallBack) {

    }

    @Override
    public void getInVolCtr(int source, TDSDKListener.TDGetVolumeCtrCallBack getVolumeCtrCallBack) {

    }

    @Override
    public void getInVolCtrSupportAbiliity(int source, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {

    }

    @Override
    public void getLightSupportAbilityWithChannelNo(int channelNo, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack lightSupportAbilityWithChannelNoCallBack) {

    }

    @Override
    public void getNetworkWhiteBlackList(TDSDKListener.TDGetNetworkWhiteBlackList getNetworkWhiteBlackList) {

    }

    @Override
    public void getOldAlertChannels(int channelNo, final TDSDKListener.TDGetOldAlertChannelsCallBack getOldAlertChannelsCallBack) {
        if (getOldAlertChannelsCallBack == null) {
            L.e("getOldAlertChannelsCallBack == null");
            return;
        }
        // The device must be online (1) and logged in (fd other than -1) before any request is
        // made.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        AlertStatus alertStatus = new AlertStatus();
        alertStatus.setChannelNum(0);
        // The request always asks for channel 0 and gets the whole state array; the channel is
        // picked from it in the reply.
        long stream = BusinessController.getInstance().sdkGetConfigEx(
                getLogonFd(),
                0, 51,
                alertStatus,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String alertChannels, int protocol, int action) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            JSONObject jsonObject = new JSONObject(alertChannels);
                            // optInt yields 0 when "ret" is absent, so a reply without it is
                            // treated as success.
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                // On failure the reported code is the SDK's last error code, not
                                // the ret value from the reply.
                                int errorCode = BusinessController.getInstance().getLastErrorCode();
                                getOldAlertChannelsCallBack.onError(errorCode);
                                return;
                            }
                            JSONObject valueJsonObject = jsonObject.getJSONObject("content");
                            JSONArray jsonArray = valueJsonObject.getJSONArray("state");
                            if (jsonArray == null || jsonArray.length() <= 0) {
                                getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            // channelNo is 1-based: channel 1 reads state[0]. A channelNo of 0 or
                            // past the array end makes get throw JSONException, which is reported
                            // as TD_HTTPS_DATA_ERROR.
                            int alert = (Integer) jsonArray.get(channelNo - 1);
                            getOldAlertChannelsCallBack.onSuccess(alert);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        // A request that could not be created, or a task that fails to start, is reported as
        // TD_HTTPS_DATA_ERROR.
        if (stream == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            return;
        }
        long ret = BusinessController.getInstance().startTask(stream);
        if (ret != 0) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
        }
    }

    @Override
    public void getOrSetDayNightLightValueWithChannelNo(int channelNo, int type, int value, int flag, TDSDKListener.TDGetOrSetDayNightLightValueWithChannelNoCallBack dayNightLightValueWithChannelNoCallBack) {

    }

    @Override
    public void getOrSetFillLightModelWithChannelNo(int channelNo, int type, int value, TDSDKListener.TDGetOrSetFillLightModelWithChannelNoCallBack fillLightModelWithChannelNoCall) {

    }

    @Override
    public void getOrSetHDTemplatesWithChannelNo(int channelNo, int type, int value, int flags, TDSDKListener.TDGetOrSetHDTemplatesWithChannelNo getOrSetHDTemplatesWithChannelNo) {

    }

    @Override
    public void getOrSetImageStyle(int channelNo, int type, int value, TDSDKListener.TDGetOrSetImageStyleListener getOrSetImageStyleListener) {

    }

    @Override
    public void getOrSetLightWithChannelNo(int channelNo, int type, int value, int flag, TDSDKListener.TDGetOrSetLightWithChannelNoCallBack getOrSetLightWithChannelNoCallBack) {

    }

    @Override
    public void getOutVolCtr(int source, TDSDKListener.TDGetVolumeCtrCallBack volumeCtrCallBack) {

    }

    @Override
    public void getOutVolCtrSupportAbiliity(int source, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {

    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void getDevisCN(final TDSDKListener.TDWifiGetDevisCNCallBack GetDevisCNCallBack) {
        // With no logon fd (-1) nothing is requested and the callback is never called.
        if (getLogonFd() != -1) {
            // Any earlier isCN request is stopped first so isCNfd tracks only the newest one.
            stopTaskById(isCNfd);
            final DeviceIsCN deviceIsCN = new DeviceIsCN();
            isCNfd = BusinessController.getInstance().sdkGetConfigEx(
                    getLogonFd(),
                    1, 91,
                    deviceIsCN,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String TDGetDevAbilityListener, int objId, int errorId) {
                            // Only a reply whose fd matches the latest request is handled, so a
                            // late reply from an earlier, stopped request is dropped.
                            if (fd == isCNfd) {
                                if (TDGetDevAbilityListener == null || "".equals(TDGetDevAbilityListener)) {
                                    GetDevisCNCallBack.GetDevisCNrror();
                                } else {
                                    try {
                                        JSONObject object;
                                        object = new JSONObject(TDGetDevAbilityListener);
                                        // getInt throws when "ret" is missing, so such a reply is
                                        // reported as an error, unlike the optInt reads elsewhere
                                        // in this class.
                                        int ret = object.getInt("ret");
                                        if (ret == 0) {
                                            JSONObject object2 = object.getJSONObject("content");
                                            int isCN = object2.getInt("isCN");//是1 不是0
                                            GetDevisCNCallBack.GetDevisCNSuccess(isCN);
                                        } else {
                                            GetDevisCNCallBack.GetDevisCNrror();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        GetDevisCNCallBack.GetDevisCNrror();
                                    }
                                }
                            }
                        }
                    })
            );
            if (isCNfd == -1) {
                L.e("isCNfd == -1");
                GetDevisCNCallBack.GetDevisCNrror();
            }
            long ret = BusinessController.getInstance().startTask(isCNfd);
            if (ret != 0) {
                L.e("isCNfd startTask failed");
                GetDevisCNCallBack.GetDevisCNrror();
            }
        }
    }
}
