/*
 * Adapts one device reached over DDNS to the SDK's device interface, turning each operation into a
 * task on the shared BusinessController. Most operations build a config object, call
 * sdkGetConfigEx or sdkSetconfigEx to get a task id (-1 on failure), start it with startTask
 * (non-zero on failure) and read the JSON reply, with its "ret" and "content" keys, in a
 * MessageNotify handler that first stops the task. Some operations share one controller whose
 * replies reach this object's own MessageNotify; those store their task id and callback in fields
 * so the dispatcher can match the reply. Login is driven by logonDevice and by the SDK events
 * passed to sendMainMessage, which set the online state, check activation, load permissions and
 * publish state changes as Android broadcasts. RxJava subscriptions for login, channel permissions
 * and device info are collected in one container that logoffDevice clears.
 */
package com.mobile.tdddnssdk;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import com.blankj.utilcode.util.LogUtils;
import com.mobile.common.po.AdecConfig;
import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.ChannelNum;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.DeviceSysConfig;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.common.macro.AppMacro;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.DeviceSetConfig;
import com.mobile.common.po.DeviceWifiWorkMode;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.TDAlarmOutStatus;
import com.mobile.opensdk.sdk.bean.TDConstants.TDDeviceLogonStatus;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.mobile.common.base.BaseBean;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.AlertPlanChannelsStatus;
import com.mobile.common.po.AliAbilityBean;
import com.mobile.common.po.BarCode;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.FormatDiskConfig;
import com.mobile.opensdk.bean.AlertConfig;
import java.lang.reflect.Type;
import com.mobile.common.po.ChannelAuthority;
import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.ChannelStatus;
import com.mobile.common.po.DeviceActivation;
import com.mobile.common.po.DeviceFactoryInfo;
import com.mobile.common.po.TDChannelStatus;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.TDChannel;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.wiget.util.CommonUtil;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.mobile.common.po.CloudAccount;
import com.mobile.common.po.DeviceIsCN;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.SetManualRecord;
import com.mobile.opensdk.bean.AlertStatus;
import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.DiskConfig;
import com.mobile.common.po.DiskInfo;
import com.mobile.common.po.RecRule;
import com.mobile.common.po.RecordDaysConfig;
import com.mobile.common.po.RecordDaysInfo;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.Speech;
import com.mobile.common.po.TaskSchedule;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.common.po.ConfigOsdInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.MyVideoConfigInfo;
import com.mobile.opensdk.bean.VideoAlertTypeList;
import com.mobile.common.po.ChangeSvrIPParam;
import com.mobile.common.po.ChannelProtectEnable;
import com.mobile.common.po.ConfigBlackwhite;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.DDNSEnable;
import com.mobile.common.po.DHCPEnable;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.LocationPoint;
import com.mobile.opensdk.bean.ConfigDeviceState;
import com.mobile.opensdk.bean.ConfigVideoFlip;
import com.mobile.opensdk.bean.TDCommonDataParam;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetDevTimeEnable;
import com.mobile.opensdk.sdk.TDSDKListener.TDSelfTestOrRestartCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlarmOutCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlarmRecordEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlertPlanStateCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetAlterEnableStateCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetChangeSvrIPCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetChannelsAlertPlanEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetCruiseCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetCustomAlertRealNameListener;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDHCPCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDeviceMaintainCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetDeviceNoticeCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetInfraredLamStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetLightStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetManualRecordCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PAlarmPushEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2PFaceAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetP2POffLineAlarmEnableCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetSDDiskFormatCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDSetVolumeCtrCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDWifiActivationStatusCallBack;
import com.mobile.wiget.callback.MessageCallBackController.MessageCallBackControllerListener;
import com.mobile.common.po.ConfigAlarmLink;
import com.mobile.common.po.ConfigWifiParam;
import com.mobile.common.po.DeploymentInfo;
import com.mobile.common.po.SmartAlarmEnable;
import com.mobile.common.po.VideoParam;
import com.mobile.common.po.WLANInfo;
import com.mobile.opensdk.bean.SmtAlarmArea;

/**
 * Holds the address, port, login-handle users and all per-operation task ids for one device.
 * Instances are Serializable, so the listener field marked transient below is not written out with
 * the rest of the state.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

    private static final String DDNS_MYVIDEO_DOMAIN_DEFAULT = "www.easyddns.tech";
    private static final int DDNS_MYVIDEO_PORT_DEFAULT = 6004;


    /**
     * Either a normal host name or dotted address, or a 22-digit numeric host id.
     * getStrAddressInfo tells the two apart and resolves a host id before login.
     */
    private String strAddress;
    /**
     * Used as the login port and, for connections other than MY_VIDEO, also as the DNS server port
     * in the logon request.
     */
    private int port;

    /**
     * Compared case-insensitively with the login user name. A user with this name is given admin
     * permission at once, and the device user list is not queried.
     */
    private final String DEFAULT_NAME = "admin";
    /**
     * Shared reply controller. Both constructors register this object as its listener, so every
     * task created with it reports to MessageNotify below. That includes user management, self
     * test, time sync, alarm output, the login-failure query, audio sample rate and host ability
     * requests.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();
    /**
     * Created on the first factory-id lookup and reused afterwards. Its listener reads the
     * callback field below, so one controller serves every later lookup.
     */
    private MessageCallBackController getHostInfoByFactoryIdController;
    /**
     * Callback of the most recent factory-id lookup. It is replaced on each call, and it is
     * transient, so it is dropped when the object is serialized.
     */
    private transient TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack getHostInfoByFactoryIdCallBack;
    /**
     * Exact length an address must have, besides being all digits with no dot, to be treated as a
     * host id that needs resolving.
     */
    private int DEV_PRODUCT_ID_LENGTH = 22;

    /**
     * Auth level that marks an administrator in the user list read by checkLogonUserAuth.
     * modifyPwdToActiveDevice writes the same level for the admin user.
     */
    private int USER_AUTH_ADMIN = 4;


    /**
     * The no-argument constructor leaves address and port unset; only the listener hook-up is done
     * here.
     */
    public TDDDNSDeviceInfo() {
        messageCallBack.setOnRefreshListener(this);
    }

    /**
     * Turns the "status" array of an alarm-output reply into AlarmOutMsg objects, one per element,
     * read from the integer keys "alarmoutchn" and "stat". Example:
     * {"status":[{"alarmoutchn":1,"stat":0}]} gives one message with channel 1 and state 0. The
     * method returns null for null input, an empty array or a parse failure, so a non-null result
     * always holds at least one entry.
     */
    private List<AlarmOutMsg> analysisAlarmOutputData(JSONObject connect) {
        List<AlarmOutMsg> alarmOutMsgList = new ArrayList<>();
        if (connect == null) {
            L.e("connect == null");
            return null;
        }
        try {
            // getJSONArray throws when "status" is missing or is not an array, and that exception
            // lands in the catch below, which returns null.
            JSONArray jsonArray = connect.getJSONArray("status");
            if (jsonArray.length() <= 0) {
                // 防止数组越界
                L.e("jsonArray.length() <= 0");
                return null;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                AlarmOutMsg alarmOutMsg = new AlarmOutMsg();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                int alarmoutchn = jsonObject.getInt("alarmoutchn");
                int stat = jsonObject.getInt("stat");
                alarmOutMsg.setAlarmPortChn(alarmoutchn);
                alarmOutMsg.setStat(stat);
                alarmOutMsgList.add(alarmOutMsg);
            }
            return alarmOutMsgList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 获得用户权限
     * 只能在登录成功后操作，其他地方调用要注意函数中的权限
     */
    private void checkLogonUserAuth() {

        // Works out whether the logged-in user is an administrator by reading the device user list
        // (command 36) and matching the login name. This runs asynchronously, so
        // getDeviceAuth().isAdminAuth() only changes when the reply arrives. Both the online flag
        // and a valid login handle are required first.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            L.e("checkLogonUserAuth TD_SDK_DEVICE_NOT_ONLINE");
            return;
        }
        // The request carries a one-element, empty parameter array and command value 3.
        // getUsersManage sends the identical request, and its reply has the same "UserInfo"
        // layout.
        UserManagementParam[] param = new UserManagementParam[1];
        ConfigUserManagement buf = new ConfigUserManagement(3, param);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                36, buf, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int type, int status) {
                        // The task is stopped before the reply is read, so every return path below
                        // leaves no running task behind.
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf == null || "".equals(buf)) {
                                L.e("checkLogonUserAuth MessageNotify buf == null");
                                return;
                            }
                            JSONObject object = new JSONObject(buf);
                            int ret = object.getInt("ret");
                            if (ret == 0) {
                                List<UserManagementParam> list = new ArrayList<>();

                                JSONObject content = object.getJSONObject("content");
                                // Each "UserInfo" entry supplies "name", "password" and "auth". A
                                // missing key raises a JSONException and the whole reply is
                                // dropped.
                                JSONArray jsonArray = content.getJSONArray("UserInfo");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    UserManagementParam parm = new UserManagementParam();
                                    JSONObject UserInfo = (JSONObject) jsonArray.get(i);
                                    parm.setUsername(UserInfo.getString("name"));
                                    parm.setPassword(UserInfo.getString("password"));
                                    parm.setAuth(UserInfo.getInt("auth"));

                                    parm.setSelect(false);
                                    list.add(parm);
                                }

                                for (UserManagementParam userManagementParam : list) {
                                    // 设置默认权限
                                    if (userManagementParam != null && userManagementParam.getUsername().toLowerCase().equals(getUsername().toLowerCase())) {
                                        // Only auth level 4 counts as admin; every other level
                                        // clears the flag.
                                        if (userManagementParam.getAuth() == USER_AUTH_ADMIN) {
                                            // 设置为管理员权限
                                            getDeviceAuth()
                                                    .setAdminAuth(true);
                                        } else {
                                            getDeviceAuth().setAdminAuth(false);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                L.e("checkLogonUserAuth MessageNotify ret != 0");
                            }
                        } catch (JSONException e) {
                            L.e("JSONException e error ");
                            e.printStackTrace();
                            L.e("checkLogonUserAuth MessageNotify TD_HTTPS_DATA_ERROR");
                        }
                    }
                }));
        // Failures to create or start the task are only logged. The admin flag is left untouched
        // and no caller is told.
        if (fd == -1) {
            L.e("checkLogonUserAuth TD_DEFAULT_ERROR");
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            L.e("checkLogonUserAuth TD_DEFAULT_ERROR");
            return;
        }
    }


    /**
     * Requests the audio decoder configuration (command 64) in batches of 32 channels. Progress is
     * kept in three base-class fields: the task id, the total batch count and the current batch
     * index. The reply goes to the shared controller.
     */
    private void getAudioSampleRate() {
        // A request still pending is stopped and all counters reset to zero, so calling this again
        // while a task runs starts over from the first batch.
        if (getGetAudioSampleRatefd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAudioSampleRatefd());
            setGetAudioSampleRatefd(-1);
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        }

        // On the first batch the total is the channel count divided by 32, rounded up. For
        // example, 40 channels give 40/32 = 1 plus 1 for the remainder of 8, so 2 batches; 32
        // channels give exactly 1.
        if (getGetAudioSampleRateCurCounts() == 0) {
            int temp = getiChannelCount() / 32;
            setGetAudioSampleRateCounts(getiChannelCount() % 32 > 0 ? temp + 1 : temp);
        }


        // The requested count is every channel from this batch on. The start channel is 0 for the
        // first batch, otherwise batch*32-1. With 40 channels and current batch 1, this gives a
        // count of 8 and a start of 31.
        int nReqChn = getiChannelCount() - getGetAudioSampleRateCurCounts() * 32;
        int nStartChn = getGetAudioSampleRateCurCounts() * 32 > 0 ? (getGetAudioSampleRateCurCounts() * 32 - 1) : 0;

        AdecConfig adec_config = new AdecConfig();

        adec_config.setChnStart(nStartChn);
        adec_config.setChnNum(nReqChn);

        long getAudioSampleRatefd_v2 = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), nStartChn, 64, adec_config, messageCallBack);

        // A failed create resets both counters, so the next call begins again with a fresh batch
        // count.
        if (getAudioSampleRatefd_v2 == -1) {
            L.e("getAudioSampleRatefd == -1");
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
            return;
        }

        // Only a started task advances the batch index, and it is stored so the next call or
        // destroy can stop it.
        if (BusinessController.getInstance().startTask(getAudioSampleRatefd_v2) == 0) {
            setGetAudioSampleRatefd(getAudioSampleRatefd_v2);
            setGetAudioSampleRateCurCounts(getGetAudioSampleRateCurCounts() + 1);
        } else {
            L.e("BusinessController.getInstance().startTask(getAudioSampleRatefd) != 0");
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        }
    }


    /**
     * Reads optional keys from the login-info JSON that came with the online event. "product_type"
     * sets the device type, "light_enable" sets the light ability and "kernel_version" sets the
     * version later returned by getKernelVersion and getDeviceVersionInfo. Missing keys leave the
     * old values in place. A null string or bad JSON changes nothing.
     */
    private void getDDNSType(String loginInfo) {
        if (loginInfo != null) {
            try {
                JSONObject loginInfoJson = new JSONObject(loginInfo);

                if (loginInfoJson.has("product_type")) {
                    setiDevTypeId(loginInfoJson.getInt("product_type"));
                }
                if (loginInfoJson.has("light_enable")) {
                    getDeviceAuth().setLightEnable(loginInfoJson.getInt("light_enable"));
                }
                if (loginInfoJson.has("kernel_version")) {
                    setStrKernelVersion(loginInfoJson.getString("kernel_version"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the address to dial. A value that is all digits, has no dot and is exactly 22
     * characters long is treated as a host id and resolved through getIpByHostId; anything else,
     * such as a dotted address or host name, is returned as is. logonDevice only calls this after
     * checking that the address is non-null and non-empty.
     */
    private String getStrAddressInfo() {
        String strAddr = getStrAddress();
        if (TextUtils.isDigitsOnly(strAddr) && !strAddr.contains(".") && strAddr.length() == DEV_PRODUCT_ID_LENGTH) {
            return BusinessController.getInstance().getIpByHostId(strAddr);
        } else {
            return strAddr;
        }

    }

    /**
     * 登出
     */
    private void logoffWithOutLogin() {
        // Releases the login handle if there is one and marks the device offline. Unlike
        // logoffDevice, it neither resets the logon-failed reason nor clears the Rx subscriptions.
        // So a reason that MessageNotify has just stored survives, and logonDevice refuses to log
        // in again until something resets that reason.
        if (getLogonFd() != -1) {
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            setLogonFd(-1);
        }
        setIsOnline(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
    }


    /**
     * Second step of activateDeviceP2PConfig: writes the edited name/state lists back with
     * SET_DEVICE_SYS_CONFIG. With no login handle it returns without calling the callback. A write
     * still pending is stopped first, so only the newest write is running.
     */
    private void resetDeviceConfig(DeviceSysConfig deviceSysConfig, final TDSDKListener.TDWifiDeviceConfigCallBack configCallBack) {
        if (getLogonFd() == -1) {
            return;
        }
        stopTaskById(_setDeviceConfigFd);
        _setDeviceConfigFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, AppMacro.SET_DEVICE_SYS_CONFIG, deviceSysConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int type, int errcode) {
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    configCallBack.setWifiDeviceConfigError();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    int ret = object.getInt("ret");
                    // Replies are matched against the newest task id, so a late reply from a task
                    // replaced by a newer write is ignored even when it succeeded.
                    if (fd == _setDeviceConfigFd) {
                        if (ret == 0) {
                            configCallBack.setWifiDeviceConfigSuccess(0);
                            Log.e("tag", "MessageNotify:setWifiDeviceConfigSuccess");
                            //成功
                        } else {
                            //失败
                            configCallBack.setWifiDeviceConfigError();
                            Log.e("tag", "MessageNotify:setWifiDeviceConfigError");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }));

        // Both a failed create and a failed start report setWifiDeviceConfigError at once, and no
        // reply will follow for that attempt.
        if (_setDeviceConfigFd == -1) {
            /*失败*/
            configCallBack.setWifiDeviceConfigError();
            return;
        }

        if (BusinessController.getInstance().startTask(_setDeviceConfigFd) != 0) {
            /*失败*/
            configCallBack.setWifiDeviceConfigError();
        }


    }


    /**
     * Publishes a device event as an Android broadcast with the fixed action string and the extras
     * "deviceId" and "event". Receivers elsewhere in the app learn about login-state changes this
     * way. When no Context has been set, the broadcast is dropped silently.
     */
    private void sendBroadCast(int event) {
        LogUtils.d("event---" + event + "----" + getDeviceId());
        Intent mIntent = new Intent();
        mIntent.putExtra("deviceId", getDeviceId());
        mIntent.putExtra("event", event);
        mIntent.setAction("tiandy.intent.action.DEVICE_MESSAGE");
        if (getContext() != null) {
            getContext().sendBroadcast(mIntent);
        }
    }


    /**
     * 发送login广播
     */
    private void sendLoginSuccessMessage(String loginInfo) {

        // Runs once the device is online and either activated or of unknown activation state (see
        // sendMainMessage). The steps are: set or query admin permission; broadcast the online
        // state; clear the failure reason for DDNS connections; store a default ability string;
        // build channel permissions; read the device type from the login info; and finally sync
        // the clock if the device needs it.
        L.i("EVENT_LOGIN_SUCCESS");
        // The default admin name gets admin permission immediately. Any other user starts the
        // asynchronous user-list query, whose result may arrive after the channel permissions
        // below have been computed.
        if (getUsername().toLowerCase().equals(DEFAULT_NAME)) {
            /*管理员 默认权限*/
            getDeviceAuth().setAdminAuth(true);
        } else {
            checkLogonUserAuth();
        }

        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());

        if (getiAddType() == com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue()) {
            setLogonFailedReason(-1);
        }
        // getChannelAuth, called next, derives the per-channel flags from this ability string. A
        // four-field value means only the first four ability blocks there can apply.
        getDeviceAuth().setStrAblity("1:1:1:1", 0, false);
        getChannelAuth();
        getDDNSType(loginInfo);

        // Must come after getDDNSType, because the clock sync checks the device type that
        // getDDNSType has just read from the login info.
        timingOnDDNSDevice();

    }

    /**
     * Pushes the phone's current local time, formatted as "yyyy-MM-dd HH:mm:ss", to the device as
     * a TIME-only sync, so the device time zone is left alone. Success and failure are only
     * logged.
     */
    private void synchronizeDeviceTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = format.format(date);
        synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone.TIME, null, strDate, new TDSDKListener.TDSynchronizeTimeAndZoneCallBack() {
            @Override
            public void onSuccess(int errorCode) {
                L.e(" synchronizeDeviceTime success");
            }

            @Override
            public void onError(int errorCode) {
                L.e(" synchronizeDeviceTime error");
            }
        });
    }

    /**
     * Only for IP cameras whose base-class isNeedTiming flag is set. The method reads the channel
     * count synchronously (command 15), then asks for ability id 0x72 via command 68 on that
     * channel number. If the first returned value is anything other than 1, the phone time is
     * pushed with synchronizeDeviceTime.
     */
    private void timingOnDDNSDevice() {
        if (getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue() && isNeedTiming()) {
            /*校准时间*/
            ChannelNum channelNum = new ChannelNum();
            // sdkGetConfig returns a negative value on failure. In that case channelNum.num is not
            // trusted and the sync is skipped.
            if (0 > BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 15, channelNum)) {
                L.e("get_channel_num  error");
                return;
            }
            int id_list[] = new int[]{0x72};
            DeviceAbility deviceAbility = new DeviceAbility();
            deviceAbility.setChnNum(channelNum.num);
            deviceAbility.setCount(1);
            deviceAbility.setId_list(id_list);

            int[] valueList = new int[]{0};
            deviceAbility.setValue_list(valueList);

            long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNum.num, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long fd, String buf, int type, int errcode) {
                    BusinessController.getInstance().stopTaskEx(fd);
                    try {
                        if (TextUtils.isEmpty(buf)) {
                            L.e("getDeviceTRCAbility error  " + BusinessController.getInstance().getLastErrorCode());
                            return;
                        }
                        JSONObject object = new JSONObject(buf);
                        int ret = object.optInt("ret");
                        if (ret != 0) {
                            L.e("getDeviceTRCAbility error  " + BusinessController.getInstance().getLastErrorCode());
                            return;
                        }
                        JSONObject content = object.optJSONObject("content");
                        if (content != null) {
                            JSONArray valueJsonArray = content.optJSONArray("value_list");
                            JSONArray idJsonArray = content.optJSONArray("id_list");
                            // Both arrays must exist and be non-empty. Otherwise the reply is only
                            // logged and no sync happens.
                            if (null == valueJsonArray || null == idJsonArray ||
                                    valueJsonArray.length() < 1 ||
                                    idJsonArray.length() < 1) {
                                L.e("valueJsonArray==null || idJsonArray==null ||  valueJsonArray.length() < 1 || idJsonArray.length() < 1");
                                L.e("getDeviceTRCAbility error");
                                return;
                            }
                            // For example, a value list of [0] or [2] triggers the sync, and [1]
                            // skips it.
                            int isNetTimeEnable = (int) valueJsonArray.get(0);
                            if (isNetTimeEnable != 1) {
                                synchronizeDeviceTime();
                            }

                        }
                    } catch (JSONException e) {
                        L.e("e " + e.getMessage());
                    }
                }
            }));

            if (fd == -1) {
                L.e("getDeviceTRCAbility error");
                return;
            }

            if (BusinessController.getInstance().startTask(fd) != 0) {
                L.e("getDeviceTRCAbility error");
            }
        }
    }


    /**
     * Task ids for the operations that remember their latest request. A value of -1 means no task
     * is held. Handlers compare incoming ids with these fields to ignore replies from requests
     * that have since been replaced, and destroy stops every one that isn't -1.
     */
    private long setUserInfoFd, getLoginFailedReasonFd = -1, _setWifiConfigFd = -1, _setWifiWorkModeFd = -1, _getDeviceConfigFd = -1, _setDeviceConfigFd = -1, _getFactoryIDFd = -1, _getHostInfoFd = -1, _activeFd =  -1, getActivationStatusFd, isCNfd;

    /**
     * Two-step activation. First command 88 is sent with find mode 1, sync flag 1 and the old
     * password as mode info. If that returns ret 0, then after 5 seconds modifyPwdToActiveDevice
     * sets the new admin password, and its outcome becomes ActivationSuccess or ActivationFaild.
     * Every failure path calls ActivationFaild exactly once.
     */
    @Override
    public void activationDevice(String OldPassword, String newPassword, final TDSDKListener.TDWifiActivationCallBack callBack) {
        //删除FD
        stopTaskById(setUserInfoFd);
        //接口调用
        DeviceSetConfig config = new DeviceSetConfig();
        config.setiFindMode(1);
        config.setiSynFlag(1);
        config.setcModeInfo(OldPassword);
        setUserInfoFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 88, config, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long id, String msg, int MsgType, int MsgCode) {
                //判断是否是当前返回结果
                if (id == setUserInfoFd) {
                    if (msg != null && !"".equals(msg)) {
                        try {
                            JSONObject object = new JSONObject(msg);
                            int ret = object.getInt("ret");
                            if (ret == 0) {
                                // new Handler() binds to the Looper of the thread delivering this
                                // reply, and the password change is posted to run 5000 ms later on
                                // that thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        modifyPwdToActiveDevice(newPassword, new TDSDKListener.TDWifiModifyPwdCallBack() {
                                            @Override
                                            public void ModifyPwdError() {
                                                callBack.ActivationFaild();
                                            }

                                            @Override
                                            public void ModifyPwdSuccess() {
                                                callBack.ActivationSuccess();
                                            }
                                        });
                                    }
                                }, 5000);
                            } else {
                                callBack.ActivationFaild();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.ActivationFaild();
                        }
                    } else {
                        callBack.ActivationFaild();
                    }
                }
            }
        }));
        if (setUserInfoFd == -1) {
            L.e("setUserInfoFd == -1");
            callBack.ActivationFaild();
            return;
        }
        if (BusinessController.getInstance().startTask(setUserInfoFd) != 0) {
            L.e("setUserInfoFd startTask failed");
            callBack.ActivationFaild();
        }
    }

    /**
     * Dispatcher for every task created with the shared controller. Each branch matches the reply
     * id against a stored task id, stops that task and sets the field to -1 before reading the
     * reply. The callbacks it calls were saved by the starting method after startTask succeeded. A
     * reply whose id matches none of the branches falls through without any action.
     */
    @Override
    public void MessageNotify(long id, String msg, int MsgType, int MsgCode) {
        //判断是否是当前返回结果
        if(id == getLoginFailedReasonFd){
            //删除FD
            BusinessController.getInstance().stopTaskEx(getLoginFailedReasonFd);
            getLoginFailedReasonFd = -1;
            //请求返回响应
            if(msg == null || "".equals(msg)){
                L.e("buf == null ");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                int ret = jsonObject.getInt("ret");
                if (ret == 0){
                    JSONObject content = jsonObject.getJSONObject("content");
                    // optInt gives 0 when the key is missing, so a reply without a reason is
                    // handled as reason 0 (no failure). Values outside 0 to 4 set nothing and
                    // broadcast nothing.
                    int login_failed_reason = content.optInt("login_failed_reason");
                    if(login_failed_reason == 0){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_NONE.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                    }else if(login_failed_reason == 1){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_USERNAME.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonUserNameError.getValue());
                    }else if(login_failed_reason == 2){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_PASSWORD.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonPwdError.getValue());
                        // A password error and a lock (reason 4) also drop the session through
                        // logoffWithOutLogin. That keeps the reason just stored, and logonDevice
                        // will not retry until changeLogonHostInfo or a logoff with an open
                        // session resets it.
                        logoffWithOutLogin();
                    }else if(login_failed_reason == 3){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_NOT_ENCRYP.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonNotEncryp.getValue());
                    }else if(login_failed_reason == 4){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_MORELOGON.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonLock.getValue());
                        logoffWithOutLogin();
                    }
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
            }
        }else if(id == getSelfTestFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setSelfTestFd(-1);
            //请求返回响应
            try {
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        // After a successful self test or restart command, the session is closed
                        // before onSuccess, so the caller sees the device as logged off.
                        logoffDevice();
                        getSelfTestOrRestartCallBack().onSuccess(ret);
                    }else {
                        // On failure the code from getLastErrorCode is reported instead of the
                        // "ret" value.
                        ret = BusinessController.getInstance().getLastErrorCode();
                        getSelfTestOrRestartCallBack().onError(ret);
                    }
                }
            }catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
            }
        }else if(id == getSynchronizeFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setSynchronizeFd(-1);
            //请求返回响应
            try {
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        getTimeAndZoneCallBack().onSuccess(ret);
                    }else {
                        // The saved callback is the one given to synchronizeDeviceTimeAndZone. The
                        // internal clock sync passes a callback that only logs.
                        ret = BusinessController.getInstance().getLastErrorCode();
                        getTimeAndZoneCallBack().onError(ret);
                    }
                }
            }catch (JSONException e){
                L.e("JSONException e error ");
                e.printStackTrace();
                getTimeAndZoneCallBack().onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            }
        }else if(id == getGetUserMangeFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setGetUserMangeFd(-1);
            //请求返回响应
            try {
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                    getGetUserManegeCallBack().onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret  = jsonObject.getInt("ret");
                    if(ret == 0){
                        ArrayList<UserManagementParam> list = new ArrayList<>();
                        JSONObject content = jsonObject.getJSONObject("content");

                        JSONArray userInfo = content.getJSONArray("UserInfo");
                        UserManagementParam param = null;
                        for(int i = 0; i < userInfo.length(); i++){
                            param = new UserManagementParam();
                            JSONObject obj = (JSONObject)userInfo.get(i);

                            // Same "UserInfo" layout as in checkLogonUserAuth. Each entry becomes
                            // an unselected UserManagementParam, and the whole list goes to
                            // onSuccess, so an empty array gives an empty list.
                            param.setUsername(obj.getString("name"));
                            param.setPassword(obj.getString("password"));
                            param.setAuth(obj.getInt("auth"));
                            param.setSelect(false);
                            list.add(param);
                        }
                        getGetUserManegeCallBack().onSuccess(list);
                    }else {
                        ret = BusinessController.getInstance().getLastErrorCode();
                        getGetUserManegeCallBack().onError(ret);
                    }
                }
            }catch (JSONException e){
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetUserManegeCallBack().onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            }
        }else if(id == getSetUserMangeFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setSetUserMangeFd(-1);
            //请求返回响应
            try {
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                    // The stored command (add, modify or delete) saved by savUusersManage is
                    // passed with every result, so the caller knows which change the reply is for.
                    getSetUserManegeCallBack().onError(getUserManageCMD(), TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        getSetUserManegeCallBack().onSuccess(getUserManageCMD());
                    }else {
                        // A failed add always reports TD_DEFAULT_ERROR. Modify and delete failures
                        // report the SDK's last error code.
                        if(getUserManageCMD() == TDConstants.UserManageCMD.USER_ADD){
                            getSetUserManegeCallBack().onError(TDConstants.UserManageCMD.USER_ADD, TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }else {
                            ret = BusinessController.getInstance().getLastErrorCode();
                            getSetUserManegeCallBack().onError(getUserManageCMD(), ret);
                        }
                    }
                }
            }catch (JSONException e){
                L.e("JSONException e error ");
                e.printStackTrace();
                getSetUserManegeCallBack().onError(getUserManageCMD(), TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            }
        }else if(id == getGetAlarmOutFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setGetAlarmOutFd(-1);
            if(msg == null || msg.equals("")){
                getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                L.e("buf == null || buf.equals('')");
            }else {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if(jsonObject.has("ret"))
                    {
                        int ret = jsonObject.getInt("ret");
                        if(ret == 0)
                        {
                            JSONObject content = jsonObject.getJSONObject("content");
                            // analysisAlarmOutputData returns null on every failure, so the
                            // empty-size check just below only matters if that helper ever returns
                            // an empty list.
                            List<AlarmOutMsg> alarmOutList = analysisAlarmOutputData(content);
                            if(alarmOutList == null)
                            {
                                getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }else {
                                if(alarmOutList.size() > 0)
                                {
                                    ArrayList<TDAlarmOutStatus> list = new ArrayList<>();
                                    for(int i = 0; i < alarmOutList.size(); i++)
                                    {
                                        TDAlarmOutStatus status = new TDAlarmOutStatus();
                                        status.setAlarmOutChannelNo(alarmOutList.get(i).getAlarmPortChn());
                                        status.setStatus(alarmOutList.get(i).getStat());
                                        list.add(status);
                                    }
                                    getGetAlarmOutCallback().onSuccess(list);
                                }else {
                                    getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                                }
                            }
                        }else{
                            // Device codes -204, -205 and -206 are reported as a parameter error;
                            // every other non-zero code is reported as a request error.
                            if(ret == -204 || ret == -205 || ret == -206)
                            {
                                getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                            }else {
                                getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        }else if(id == getSetAlarmOutFd()){
            //删除FD
            BusinessController.getInstance().stopTaskEx(id);
            setSetAlarmOutFd(-1);
            if(msg == null || msg.equals("")){
                getSetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                L.e("buf == null || buf.equals('')");
            }else
            {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if(jsonObject.has("ret"))
                    {
                        int ret = jsonObject.getInt("ret");
                        if(ret == 0)
                        {
                            getSetAlarmOutCallback().onSuccess();
                        }else {
                            getSetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getSetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        }
    }

    @Override
    public void addAudioRecord(RecordingAudioEx recording, TDSDKListener.TDAddAudioRecordCallBack addAudioRecordCallBack) {

    }

    @Override
    public void addFaceLib(String faceLibName, String faceLibInfo, TDSDKListener.TDAddFaceLibListCallBack addFaceLibListCallBack) {

    }

    @Override
    public void deleteAudioRecording(String recordingName, TDSDKListener.TDDeleteAudioRecordingCallBack deleteAudioRecordingCallBack) {

    }

    /**
     * Stops every task this class has recorded by id and resets each field to -1. It then calls
     * logoffDevice, which releases the login handle and clears the Rx subscriptions, so no retry
     * or delayed step runs after destroy.
     */
    @Override
    public void destroy() {
        //停止所有FD
        if(getLoginFailedReasonFd != -1){//判断当前Task是否被FD占用
            BusinessController.getInstance().stopTaskEx(getLoginFailedReasonFd);//停止正在运行的当前Task
            getLoginFailedReasonFd = -1;//将Task占用的Fd设置为-1
        }
        if(getSelfTestFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1);
        }
        if(getSynchronizeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        if(getGetUserMangeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetUserMangeFd());
            setGetUserMangeFd(-1);
        }
        if(getSetUserMangeFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetUserMangeFd());
            setSetUserMangeFd(-1);
        }
        if(setUserInfoFd != -1){
            BusinessController.getInstance().stopTaskEx(setUserInfoFd);
            setUserInfoFd = -1;
        }
        if(_setWifiConfigFd != -1){
            BusinessController.getInstance().stopTaskEx(_setWifiConfigFd);
            _setWifiConfigFd = -1;
        }
        if(_setWifiWorkModeFd != -1){
            BusinessController.getInstance().stopTaskEx(_setWifiWorkModeFd);
            _setWifiWorkModeFd = -1;
        }
        if(_getDeviceConfigFd != -1){
            BusinessController.getInstance().stopTaskEx(_getDeviceConfigFd);
            _getDeviceConfigFd = -1;
        }
        if(_setDeviceConfigFd != -1){
            BusinessController.getInstance().stopTaskEx(_setDeviceConfigFd);
            _setDeviceConfigFd = -1;
        }
        if(_getFactoryIDFd !=-1){
            BusinessController.getInstance().stopTaskEx(_getFactoryIDFd);
            _getFactoryIDFd = -1;
        }
        if(_activeFd != -1){
            BusinessController.getInstance().stopTaskEx(_activeFd);
            _activeFd = -1;
        }
        if(_getHostInfoFd != -1){
            BusinessController.getInstance().stopTaskEx(_getHostInfoFd);
            _getHostInfoFd = -1;
        }
        if(getActivationStatusFd !=-1){
            BusinessController.getInstance().stopTaskEx(getActivationStatusFd);
            getActivationStatusFd = -1;
        }
        if(isCNfd !=-1){
            BusinessController.getInstance().stopTaskEx(isCNfd);
            isCNfd = -1;
        }
        // Called last so the tasks above are already stopped when the login handle is released.
        logoffDevice();
    }

    @Override
    public void downLoadPic(boolean isSingle, String stationName, String filePath, int SourANDStirageID, int fileType, Client_DVR_TIME tdfileBegTime, TDSDKListener.TDDownloadCallBack downloadCallBack) {

    }

    /**
     * Turns on the "p2p" entry of the device system configuration. It reads the current
     * name_list/state_list with GET_DEVICE_SYS_CONFIG, copies both lists, sets the state at the
     * "p2p" name to 1 and writes the result through resetDeviceConfig. Example: names
     * ["ddns","p2p"] with states [0,0] are written back as [0,1]. With no login handle or a null
     * callback it returns without doing anything.
     */
    @Override
    public void activateDeviceP2PConfig(final TDSDKListener.TDWifiDeviceConfigCallBack configCallBack) {
        if(getLogonFd() != -1){
            if (configCallBack == null) {
                return;
            }
            stopTaskById(_getDeviceConfigFd);
            DeviceSysConfig config = new DeviceSysConfig();

            _getDeviceConfigFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, AppMacro.GET_DEVICE_SYS_CONFIG, config, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long id, String msg, int MsgType, int MsgCode) {
                    stopTaskById(_getDeviceConfigFd);
                    _getDeviceConfigFd = -1;
                    if (TextUtils.isEmpty(msg)) {
                        Log.e("tag", "buf == nil");
                        configCallBack.setWifiDeviceConfigError();
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int iret = jsonObject.getInt("ret");
                        if (iret == 0) {
                            JSONObject content = jsonObject.getJSONObject("content");
                            if (content == null) {
                                return;
                            }
                            JSONArray array = content.optJSONArray("name_list");
                            JSONArray stateArray = content.optJSONArray("state_list");

                            DeviceSysConfig config = new DeviceSysConfig();

                            // Only the first "p2p" entry is found. If there is none, the lists are
                            // written back unchanged, and the write still reports success or
                            // failure.
                            int index = -1;
                            for (int i = 0; i < array.length(); i++) {
                                if (array.optString(i).equals("p2p")) {
                                    index = i;
                                    break;
                                }
                            }
                            String[] cnaySystemArray = new String[array.length()];
                            int iStateArray[] = new int[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                cnaySystemArray[i] = array.optString(i);
                                // States are read by the position of the matching name; optInt
                                // gives 0 where state_list is shorter than name_list.
                                iStateArray[i] = stateArray.optInt(i);
                            }
                            config.setCname(cnaySystemArray);
                            // 打开 p2p 项
                            if (index > -1) {
                                iStateArray[index] = 1;
                            }
                            config.setiState(iStateArray);
                            resetDeviceConfig(config, configCallBack);
                            Log.e("tag", "MessageNotify:getetDeviceConfig 成功");

                        } else {
                            configCallBack.setWifiDeviceConfigError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
            if (_getDeviceConfigFd == -1) {
                configCallBack.setWifiDeviceConfigError();
                return;
            }
            if (BusinessController.getInstance().startTask(_getDeviceConfigFd) != 0) {
                configCallBack.setWifiDeviceConfigError();
            }
        }
    }


    /**
     * Sets the Wi-Fi work mode value 0x01 on channel 0 with SET_WIFIIPC_WIFIWORKMODE. A reply with
     * ret 0 calls setWifiSTASuccess(0); a non-zero ret, a failed create or a failed start calls
     * setWifiSTAError. Without a login handle nothing is sent and the callback is not called.
     */
    @Override
    public void changeDeviceWifiWorkMode(final TDSDKListener.TDWifiSTACallBack staCallBack) {
        if (getLogonFd() != -1) {
            stopTaskById(_setWifiWorkModeFd);
            DeviceWifiWorkMode workMode = new DeviceWifiWorkMode();
            workMode.setiChannel(0);
            workMode.setiWifiMode(0x01);

            _setWifiWorkModeFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, AppMacro.SET_WIFIIPC_WIFIWORKMODE, workMode, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long id, String msg, int MsgType, int MsgCode) {
                    // The reply handler stops its own task and clears the field, so a later call
                    // does not try to stop a finished task.
                    stopTaskById(_setWifiWorkModeFd);
                    _setWifiWorkModeFd = -1;
                    if (TextUtils.isEmpty(msg)) {
                        Log.e("tag", "buf == nil");
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int iRet = jsonObject.getInt("ret");
                        if (iRet == 0) {
                            staCallBack.setWifiSTASuccess(0);
                            Log.e("tag", "MessageNotify: setWifiSTASuccess");

                        } else {
                            staCallBack.setWifiSTAError();
                            Log.e("tag", "MessageNotify: setWifiSTAError");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
            if (_setWifiWorkModeFd == -1) {
                staCallBack.setWifiSTAError();
                return;
            }
            if (BusinessController.getInstance().startTask(_setWifiWorkModeFd) != 0) {
                staCallBack.setWifiSTAError();
                return;
            }
        }
    }

    /**
     * Replaces the stored credentials and reconnects by logging off and then calling logonDevice.
     * onSuccess(0) is reported right away: the login itself runs asynchronously, and its outcome
     * reaches listeners through the broadcasts sent from sendMainMessage and MessageNotify.
     */
    @Override
    public void changeLogonHostInfo(String username, String password, TDSDKListener.TDChangeLogonHostInfoCallBack changeLogonHostInfoCallBack) {
        if(changeLogonHostInfoCallBack == null)
        {
            L.e("changeLogonHostInfoCallBack == null");
            return;
        }
        if("".equals(username))
        {
            changeLogonHostInfoCallBack.onError(TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }
        if("".equals(password))
        {
            changeLogonHostInfoCallBack.onError(TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }

        setUsername(username);
        setPassword(password);
        // Logging off first resets the failure reason when a session was open. logonDevice only
        // starts a new login while that reason is -1 and no handle is held.
        logoffDevice();
        logonDevice();
        changeLogonHostInfoCallBack.onSuccess(0);
    }


    /**
     * 格式化设备磁盘
     */
    @Override
    public void formatDisk(FormatDiskConfig formatDiskConfig, TDSDKListener.TDFormatDiskCallBack formatDiskCallBack) {
        // Formats a disk with command 57, using the caller's FormatDiskConfig. Any reply that
        // contains "ret" goes to onSuccess with that value, even a non-zero one, so the caller
        // must check the code itself. A reply without "ret" reports the SDK's last error code.
        if (formatDiskCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long diskFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 57, formatDiskConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                BusinessController.getInstance().stopTaskEx(m_Fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    if (jsonObject.has("ret")) {
                        formatDiskCallBack.onSuccess(jsonObject.getInt("ret"));
                    } else {
                        int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                        formatDiskCallBack.onError(lastErrorCode);
                    }
                } catch (JSONException e) {
                    //解析失败
                    formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    e.printStackTrace();
                }
            }
        }));
        if (diskFd == -1) {
            formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(diskFd);
        if (startTask != 0L) {
            formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
        // The callback is also stored in the base class once the request has been sent.
        setFormatDiskCallBack(formatDiskCallBack);
    }
    /**
     * 获取3D预置点巡航权限
     */
    @Override
    public void get3DPresetCruiseEnable(int chnNo, TDSDKListener.TDGet3DPresetCruiseAuthorityListener tdGet3DPresetCruiseAuthorityListener) {
        // Reads three abilities (ids 15, 16 and 17) for one channel through command 68. The
        // API-use flag must be enabled and the device must be online with a valid channel. A
        // non-zero device "ret" is passed to onSuccess with a null array; success passes the value
        // list in reply order.
        if (!BusinessController.getInstance().isUseApiEnable()) {
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue());
            return;
        }
        if (chnNo < 0 || getLogonFd() == -1 || getIsOnline() != 1) {
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        int id_list[] = {15, 16, 17};
        int value_list[] = {0};
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(chnNo);
        deviceAbility.setCount(3);
        deviceAbility.setValue_list(value_list);
        deviceAbility.setId_list(id_list);
        deviceAbility.setResult(0);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chnNo, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                BusinessController.getInstance().stopTaskEx(m_Fd);
                try {
                    if (TextUtils.isEmpty(buf)) {
                        int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                        tdGet3DPresetCruiseAuthorityListener.onError(lastErrorCode);
                        return;
                    }
                    JSONObject object = new JSONObject(buf);
                    int ret = object.optInt("ret");
                    if (ret != 0) {
                        tdGet3DPresetCruiseAuthorityListener.onSuccess(ret, null);
                        return;
                    }
                    JSONObject content = object.optJSONObject("content");
                    if (content == null) {
                        tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONArray valueList = content.getJSONArray("value_list");
                    JSONArray idList = content.getJSONArray("id_list");
                    if (valueList.length() < 1 || idList.length() < 1) {
                        tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    // The result always has three slots. Slots with no reply value stay 0; for
                    // example, value_list [1,0] gives [1,0,0].
                    int list[] = new int[3];
                    for (int i = 0; i < valueList.length(); i++) {
                        list[i] = valueList.optInt(i);
                    }
                    tdGet3DPresetCruiseAuthorityListener.onSuccess(ret, list);
                } catch (JSONException e) {
                    L.e("e " + e.getMessage());
                    tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            L.e("setCruisefd == -1");
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0L) {
            L.e("startTask set3DLocationFd failed");
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }

    }

    @Override
    public void getAbilityArray(TDSDKListener.TDGetAbilityArrayCallBack back) {

    }

    @Override
    public void getAbilityAssembleForFaceAlarmConfig(TDSDKListener.TDGetFacetAbilityAssembleCallBack back) {

    }

    @Override
    public void getAbilityObject(AliAbilityBean bean, TDSDKListener.TDGetAbilityObjectCallBack back) {

    }

    /**
     * 获取报警使能状态
     */
    @Override
    public void getAlterEnableState(final int chnNo, final TDSDKListener.TDGetAlterEnableStateCallBack getAlterEnableStateCallBack) {
        // Reads alarm enable state by asking command 70 for switch cmd 4 on one channel.
        // setAlterEnableState writes the same cmd through command 69. The first element of the
        // reply's "state" array is reported; a missing or empty array is a data error.
        if (getAlterEnableStateCallBack == null) {
            L.e("getAlterEnableStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        CommonSwitch cs = new CommonSwitch();
        cs.setChnNum(chnNo);
        cs.setCmd(4);
        cs.setCount(1);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chnNo
                , 70
                , cs
                , new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        if (buf == null || "".equals(buf)) {
                            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            // optInt yields 0 when "ret" is missing, so a reply without it is read
                            // as success and its content is parsed.
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                //数据错误
                                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONObject content = jsonObject.optJSONObject("content");
                            JSONArray jsonArray = content.optJSONArray("state");
                            if (jsonArray == null || jsonArray.length() <= 0) {
                                L.e("jsonArray == null || jsonArray.length() <= 0");
                                //数据错误
                                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            int state = (int) jsonArray.get(0);
                            getAlterEnableStateCallBack.onSuccess(state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }

                    }
                }));
        if (fd == -1) {
            //默认错误
            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(fd);
        if (startTask != 0L) {
            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

    }

    @Override
    public void getAudioChannelDetails(int chnNo, TDSDKListener.TDGetAudioChannelDetailsCallBack back) {

    }

    @Override
    public void getAudioSampleRateWithChannelNo(int chnNo, TDSDKListener.TDGetAudioSampleRateWithChannelNoCallBack back) {

    }

    @Override
    public void getChanelAlertPlanStatus(AlertPlanChannelsStatus status, TDSDKListener.TDGetChanelAlertPlanStatusCallBack back) {

    }

    @Override
    public void getAlertSoundAbility(int chnNo, TDSDKListener.TDGetAlertSoundAbilityListener listener) {

    }

    @Override
    public void getAlertAlarmDetail(TDSDKListener.TDGetAlertAlarmDetailCallBack back) {

    }

    @Override
    public void getAlertPlanChannel(int chnNo, TDSDKListener.TDGetAlertPlanChannelCallBack back) {

    }

    @Override
    public void getAlertPlanState(int chnNo, TDSDKListener.TDGetAlertPlanStateCallBack back) {

    }

    @Override
    public void getAliAlarmPicNameWithChannelNo(int chnNo, long startTime, long endTime, int type, TDSDKListener.TDDownloadCallBack back) {

    }

    /**
     * 查询报警计划布防时间信息
     */
    @Override
    public void getAlertPlanList(int chnNo, final int alertType, final TDSDKListener.TDGetAlertPlanListCallBack getAlertPlanListCallBack) {
        // The caller's channel number is 1-based. Both the config object and the request use chnNo
        // - 1, so channel 1 is sent as 0. There is no online check here; a missing login handle
        // shows up as a failed create.
        AlertConfig entity = new AlertConfig();
        entity.setChanNo(chnNo - 1);
        entity.setSelectType(alertType);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chnNo - 1
                , 52
                , entity
                , new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                getAlertPlanListCallBack.onError(lastErrorCode);
                                return;
                            }
                            JSONObject content = jsonObject.getJSONObject("content");
                            if (content == null) {
                                getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }

                            // For the old plan type, the first argument to onSuccess is the plan's
                            // "enable" value. For every other type it is the type that was asked
                            // for. Either way the raw content object is passed along for the
                            // caller to parse.
                            if (alertType == TDConstants.AlertType.PLAN_TYPE_OLD.getValue()) {
                                int enable = content.getInt("enable");
                                getAlertPlanListCallBack.onSuccess(enable, content);
                            } else {
                                getAlertPlanListCallBack.onSuccess(alertType, content);
                            }
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (fd == -1) {
            getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(fd);
        if (startTask != 0L) {
            getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 查询报警输出端口
     */
    @Override
    public void getAlarmOut(int channelId, TDSDKListener.TDGetAlarmOutCallback getAlarmOutCallback) {
        // Reads alarm-output port states with command 65 through the shared controller, so the
        // reply is handled in MessageNotify. A request still pending is stopped first. The
        // callback and task id are stored only after startTask succeeds, and those are exactly
        // what MessageNotify uses to find and answer this request.
        if (getAlarmOutCallback == null) {
            L.e("getAlarmOutCallback == null");
            return;
        }
        if (channelId < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (getGetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmOutFd());
            setGetAlarmOutFd(-1);
        }

        AlarmOutPort obj = new AlarmOutPort();
        long getAlarmOutConfigFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelId, 65, obj, messageCallBack);
        if (getAlarmOutConfigFd == -1) {
            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(getAlarmOutConfigFd);
        if (startTask != 0L) {
            //表示失败
            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setGetAlarmOutCallback(getAlarmOutCallback);
        setGetAlarmOutFd(getAlarmOutConfigFd);
    }

    /**
     * 查询报警录像使能
     */
    @Override
    public void getAlarmRecordEnable(int chnNo, final TDSDKListener.TDGetAlarmRecordEnableCallBack getAlarmRecordEnableCallBack) {
        // Reads the alarm-record enable flag of one channel with command 46 and reports
        // content.enable. setAlarmRecordEnable writes it through command 45.
        if (getAlarmRecordEnableCallBack == null) {
            L.e("getAlarmRecordEnableCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigAlarmRecordEnable configAlarmRecordEnable = new ConfigAlarmRecordEnable();
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chnNo
                , 46
                , configAlarmRecordEnable
                , new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        if (buf == null || "".equals(buf)) {
                            L.e("MessageNotify buf == null");
                            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.getInt("ret");
                            if (ret != 0) {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                getAlarmRecordEnableCallBack.onError(lastErrorCode);
                                return;
                            }
                            //成功
                            JSONObject content = jsonObject.getJSONObject("content");
                            int enable = content.getInt("enable");
                            getAlarmRecordEnableCallBack.onSuccess(enable);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            //json数据解析失败
                            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));

        if (fd == -1) {
            //默认错误
            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(fd);
        if (startTask != 0L) {
            //请求失败
            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getAliSn(final TDSDKListener.TDAliSNCallBack tdAliSNCallBack) {
        if (getLogonFd() == -1) {
            tdAliSNCallBack.onError(-1);
            return;
        }
        stopTaskById(getAliSNFd());
        BarCode barCode = new BarCode();
        setAliSNFd(BusinessController.getInstance().
                sdkGetConfigEx(getLogonFd(), 0, 100, barCode, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        if(m_Fd == getAliSNFd()){

                            Type aliSnType = new TypeToken<BaseBean<BarCode>>() {
                            }.getType();
                            // Gson returns null for a null or empty reply, and that case goes to
                            // onError(-1) through the null check below.
                            BaseBean<BarCode> aliBaseBeab = GsonUtils.getGson().fromJson(buf, aliSnType);
                            if (aliBaseBeab != null && aliBaseBeab.isSuccess()) {
                                BarCode barCode = aliBaseBeab.getContent();
                                String cBarCode = barCode.getcBarCode();
                                tdAliSNCallBack.onSuccess(cBarCode, barCode.getcAliSn());
                            } else {
                                tdAliSNCallBack.onError(-1);
                            }
                        }

                    }
                })));
        if (getAliSNFd() == -1) {
            LogUtils.e("getAliSNFd() == -1");
            tdAliSNCallBack.onError(-1);
            return;
        }

        if (BusinessController.getInstance().startTask(getAliSNFd()) != 0L) {
            LogUtils.e("BusinessController.getInstance().startTask(getAliSNFd()) != 0");
            tdAliSNCallBack.onError(-1);
        }
    }




    /**
     * Collects the subscriptions of getChannelAuth, getDeviceInfo and logonDevice. logoffDevice
     * calls clear(), which disposes everything held but keeps the container usable for the next
     * login.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * 获取频道能力集.
     */
    @Override
    public void getChannelAuth() {
        // Builds per-channel permission flags from the ability string set at login, on an io
        // thread. If the channel count is unknown it is fetched synchronously (command 15). When
        // it is still zero or less, the stream fails and is resubscribed by the retry handler
        // below. The channel list is created once and only its flags are overwritten on later
        // runs.
        ObservableOnSubscribe source = new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                if (getiChannelCount() <= 0) {
                    ChannelNum channelNumJni = new ChannelNum();
                    int channelNumRet = BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 15, channelNumJni);
                    LogUtils.d("channelNumJni.num---" + channelNumJni.num);
                    if (channelNumRet >= 0) {
                        setiChannelCount(channelNumJni.num);
                    }
                    if (getiChannelCount() <= 0) {
                        //获取到调协议也会失败
                        L.e("getiChannelCount() < 0");
                        Throwable error = new Throwable("getiChannelCount() < 0");
                        // tryOnError returns false when the downstream is already disposed. The
                        // error then goes to the global RxJava handler instead of being lost.
                        if (!emitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error);
                        }
                        return;
                    }
                }

                // The list is built once (while it is missing or empty), with channels numbered 1
                // through the count. Later calls reuse it and only overwrite the flags set below.
                if (getChannelAuthList() == null || getChannelAuthList().isEmpty()) {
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

                // One ability value per block below; a block only runs when the array is long
                // enough to hold its index.
                int[] ablities = TDCommon.getAblity(getDeviceAuth().getStrAblity());


                if (ablities.length > 0) {
                    // Index 0 drives the remote video flag of every channel: 1 enables it, any
                    // other value disables it.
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
                        getDeviceAuth().setTalkEnable(true);
                    } else {//其他值 不支持
                        for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                            tempChannleAuth.setRmtTalkAuth(0);
                        }
                        getDeviceAuth().setTalkEnable(false);
                    }
                }

                // Index 2 set to 1 means permissions come from the device per user. The user's
                // channel authority is read synchronously with command 50. When that read fails,
                // or index 2 is not 1, every channel gets real-play, hard-play and PTZ rights.
                if (ablities.length > 2) {
                    if (ablities[2] == 1) {
                        ChannelAuthority channelAuthority = new ChannelAuthority();
                        channelAuthority.setUserName(getUsername());
                        int authRet = BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 50, channelAuthority);
                        if (authRet == 0) {
                            int count = 0;
                            for (TDChannelAuth tempChannleAuth : tempChannelAuthList) {
                                // Channels are matched to the authority arrays by position. The
                                // loop stops when the real-play array has fewer entries than the
                                // channel list, so channels beyond it keep their old flags.
                                if (channelAuthority.getRmtRealplayAuth().length <= count) {
                                    break;
                                }
                                // An admin always gets all three rights, whatever the device
                                // arrays say. The admin flag may still be unset at this point if
                                // the user-list query has not answered yet.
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

                // Index 5 selects the secret type; when the array has five or fewer entries, the
                // type is 0.
                if (ablities.length > 5) {
                    if (ablities[5] == 1) {
                        getDeviceAuth().setSecretType(1);
                    } else {
                        getDeviceAuth().setSecretType(0);
                    }
                } else {
                    getDeviceAuth().setSecretType(0);
                }

                // Index 6 starts the batched audio sample-rate query. Index 7 marks the newer
                // protocol and starts the host ability query; both of those requests report to the
                // shared controller.
                if (ablities.length > 6 && ablities[6] == 1) {
                    getAudioSampleRate();
                }

                if (ablities.length > 7 && ablities[7] == 1) {
                    getDeviceAuth().setNewWgProtocol(true);
                    getHostEnableAbility();
                }

                // Completion is the only success signal; nothing is emitted, and the observer
                // ignores items.
                emitter.onComplete();
            }
        };
        Observable create = Observable.create(source);
        // 出错后配合 1 秒间隔重新订阅
        Function retryHandler = new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Observable) o);
            }

            // The nth retry is triggered when both the nth error and the nth tick of a one-second
            // interval have arrived. Retries are therefore paced at no more than one per second
            // and have no upper limit; only a logoff or destroy clearing the subscriptions stops
            // them.
            public ObservableSource apply(Observable errors) {
                TimeUnit intervalUnit = TimeUnit.SECONDS;
                Scheduler intervalScheduler = Schedulers.computation();
                ObjectHelper.requireNonNull(intervalUnit, "unit is null");
                ObjectHelper.requireNonNull(intervalScheduler, "scheduler is null");
                return errors.zipWith(Observable.interval(Math.max(0L, 1L), Math.max(0L, 1L), intervalUnit, intervalScheduler), new BiFunction() {
                    @Override
                    public Object apply(Object o, Object o1) {
                        return apply((Throwable) o, (Long) o1);
                    }

                    public Object apply(Throwable throwable, Long count) {
                        long delay = count;
                        TimeUnit timerUnit = TimeUnit.SECONDS;
                        Scheduler timerScheduler = Schedulers.computation();
                        ObjectHelper.requireNonNull(timerUnit, "unit is null");
                        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
                        return Observable.timer(Math.max(delay, 0L), timerUnit, timerScheduler);
                    }
                });
            }
        };
        Observable retry = create.retryWhen(retryHandler);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler delayScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "timeUnit is null");
        ObjectHelper.requireNonNull(delayScheduler, "scheduler is null");
        // delay postpones only the signals reaching the observer, by 3 seconds. The subscribe body
        // itself starts as soon as the io scheduler runs it.
        Observable delayed = retry.delay(3L, unit, delayScheduler);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        delayed.subscribeOn(ioScheduler).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets logoffDevice cancel a running or retrying
                // permission build.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Object s) {
            }

            @Override
            public void onError(Throwable t) {
                // With no retry limit, onError is reached only if the retry machinery itself
                // fails.
                LogUtils.d(t.getMessage());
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

    /**
     * Checks activation with command 90 on channel 1. content.activation equal to 0 means not
     * activated and calls NotActivation; any other value calls Activation. Every failure calls
     * ActivationError(-1), which sendMainMessage handles the same way as the activated case.
     * Without a login handle it fails at once.
     */
    @Override
    public void getDevctivationStatus(TDSDKListener.TDWifiActivationStatusCallBack callBack) {
        if (getLogonFd() == -1) {
            callBack.ActivationError(-1);
            return;
        }
        stopTaskById(getActivationStatusFd);
        DeviceActivation activation = new DeviceActivation();
        getActivationStatusFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 1, 90, activation, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                // The reply handler stops its own task and clears the field, so destroy will not
                // stop it again.
                stopTaskById(getActivationStatusFd);
                getActivationStatusFd = -1;
                if (buf == null || "".equals(buf)) {
                    callBack.ActivationError(-1);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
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
        if (getActivationStatusFd == -1) {
            L.e("devAbilityEnableFd == -1");
            callBack.ActivationError(-1);
            return;
        }
        // A startTask failure is logged and reported through ActivationError.
        if (BusinessController.getInstance().startTask(getActivationStatusFd) != 0) {
            L.e("getActivationStatusFd startTask failed");
            callBack.ActivationError(-1);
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
        // Reads one channel caption synchronously with command 9 and decodes the raw bytes. If
        // CommonUtil.isUTF8 accepts them they are read as UTF-8, otherwise as GB2312, and the
        // result is trimmed. modifyChannelName writes captions with the matching encoding. Return
        // codes: 0 or more is success, -2 means not supported, -3 means no agreement, and any
        // other value is a request error.
        if (getChannelsNameCall == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        if (!(channelNum >= 0 && getIsOnline() == 1 && getLogonFd() != -1)) {
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            getChannelsNameCall.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        String DDNSName = null;
        ChannelCaption channelCaption = new ChannelCaption();
        int logonFd = getLogonFd();
        int deviceNameFd = BusinessController.getInstance().sdkGetConfig(logonFd, channelNum,
                9, channelCaption);
        if (deviceNameFd >= 0) {
            try {
                if (CommonUtil.isUTF8(channelCaption.getCaptionByte())) {
                    DDNSName = new String(channelCaption.getCaptionByte(), StandardCharsets.UTF_8).trim();
                } else {
                    DDNSName = new String(channelCaption.getCaptionByte(), "GB2312").trim();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // If decoding throws, DDNSName stays null and null is what reaches onSuccess.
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
        // Returns the cached channel count when it is known. Otherwise it asks asynchronously with
        // command 15 and reports the reply's top-level "count". The asynchronous reply is passed
        // on without updating the cached count, unlike the synchronous reads in getChannelAuth and
        // getDeviceInfo.
        if (getChannelNumCallback == null) {
            L.e("getChannelNumCallback == null");
            return;
        }
        if (!(getIsOnline() == 1 && getLogonFd() != -1)) {
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // 已知通道数时直接回调
        if (getiChannelCount() > 0) {
            getChannelNumCallback.onSuccess(getiChannelCount());
            return;
        }

        final ChannelNum channelNumJni = new ChannelNum();
        long deviceNameFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 15, channelNumJni, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                BusinessController.getInstance().stopTaskEx(lCommand);
                try {
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsStr = new JSONObject(buf);
                    int retCode = jsStr.getInt("ret");
                    // Only a negative "ret" is an error; zero and positive values both lead to
                    // reading "count".
                    if (retCode < 0) {
                        getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                    } else {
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

    }

    /**
     * 获取通道状态集.
     *
     * @param getChannelsStatusCallback 获取通道状态集回调.
     */
    @Override
    public void getChannelsStatus(final TDSDKListener.TDGetChannelsStatusCallback getChannelsStatusCallback) {
        // Reads every channel's state with command 30. The reply carries "stream", "channel" and a
        // "statenable" array at the top level, not under "content". Each array entry becomes one
        // TDChannelStatus. Example: statenable [1,0,1,1] with a cached count of 2 gives channel 1
        // with status 1 and channel 2 with status 0.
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
                BusinessController.getInstance().stopTaskEx(lCommand);
                try {
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsStr = new JSONObject(buf);
                    int retCode = jsStr.getInt("ret");
                    if (retCode != 0) {
                        int error = BusinessController.getInstance().getLastErrorCode();
                        getChannelsStatusCallback.onError(error);
                    } else {
                        int stream = jsStr.getInt("stream");
                        int channel = jsStr.getInt("channel");
                        channelStatus.setChannel(channel);
                        channelStatus.setStreamType(stream);

                        JSONArray jsonArray = jsStr.getJSONArray("statenable");
                        // getJSONArray throws rather than returning null when the key is absent,
                        // so that case reaches the JSONException handler as a data error.
                        if (jsonArray == null) {
                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        int[] statenable = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            statenable[i] = jsonArray.getInt(i);
                        }
                        channelStatus.setChnState(statenable);

                        // An empty "statenable" array is reported as a request error, not as an
                        // empty success list.
                        if (channelStatus.getChnState().length <= 0) {
                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            return;
                        }

                        ArrayList<TDChannelStatus> tdChannelStatuses = new ArrayList<>();
                        int iChannelCount = channelStatus.getChnState().length;
                        // A channel count that is already known takes the place of the array
                        // length when it is smaller. Entry i is reported as channel i + 1, so the
                        // entry at index 0 becomes channel 1.
                        if (getiChannelCount() > 0 && getiChannelCount() < iChannelCount) {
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


    /**
     * Reads the factory id with GET_DEVICE_FACTORYID and passes content.factory_id to the success
     * callback. Without a login handle it returns and the callback is not called. A request still
     * pending is stopped first.
     */
    @Override
    public void getDeviceFactoryID(TDSDKListener.TDWifiGetDeviceFactoryIDCallBack callBack) {
        if (getLogonFd() == -1) {
            return;
        }
        stopTaskById(_getFactoryIDFd);
        DeviceFactoryInfo info = new DeviceFactoryInfo();
        _getFactoryIDFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, AppMacro.GET_DEVICE_FACTORYID, info, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lCommand, String buf, int iLen, int lpUserValue) {
                stopTaskById(_getFactoryIDFd);
                _getFactoryIDFd = -1;
                // An empty reply is logged and reported as an error.
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    callBack.GetDeviceFactoryIDError();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    if (jsonObject.optInt("ret") == 0) {
                        JSONObject content = jsonObject.optJSONObject("content");
                        // optString gives an empty string, not null, when the key is missing, so
                        // the success path can deliver "".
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
                    callBack.GetDeviceFactoryIDError();
                }
            }
        }));
        if (_getFactoryIDFd == -1) {
            callBack.GetDeviceFactoryIDError();
            return;
        }
        if (BusinessController.getInstance().startTask(_getFactoryIDFd) != 0) {
            callBack.GetDeviceFactoryIDError();
        }
    }


    /**
     * Returns a JSON summary: devTypeId, alarmInCount 0, kernelVersion, an empty wgVersion,
     * ability "1:1:1:1" and channelCount. With a cached channel count it answers straight from the
     * io thread and never completes the stream. Otherwise it reads the count synchronously
     * (command 15), stores it and emits the JSON. Errors -2 and -3 end the stream and are mapped
     * to specific codes; other errors are retried each second.
     */
    @Override
    public void getDeviceInfo(final TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack) {
        try {
            ObservableOnSubscribe onSubscribe = new ObservableOnSubscribe() {
                @Override
                public void subscribe(ObservableEmitter e) throws JSONException {
                    JSONObject deviceInfo = new JSONObject();
                    deviceInfo.put("devTypeId", getiDevTypeId());                                 //设备类型ID
                    deviceInfo.put("alarmInCount", 0);                        //设备报警输入口数
                    deviceInfo.put("kernelVersion", getStrKernelVersion());              //设备版本号
                    deviceInfo.put("wgVersion", "");                      //设备Wg版本号
                    deviceInfo.put("ability", "1:1:1:1");                          //设备能力集
                    if (getiChannelCount() > 0) {
                        LogUtils.d("getiChannelCount---" + getiChannelCount());
                        deviceInfo.put("channelCount", getiChannelCount());
                        getDeviceInfoCallBack.onSuccess(deviceInfo.toString());
                        // This early return leaves the emitter neither completed nor failed; the
                        // subscription stays in the container until logoffDevice clears it.
                        return;
                    }
                    final ChannelNum channelNumJni = new ChannelNum();
                    int result = BusinessController.getInstance().sdkGetConfig(
                            getLogonFd(),
                            0, 15, channelNumJni);
                    LogUtils.d("channelNumJni.num---" + channelNumJni.num);
                    LogUtils.d("getiChannelCount()---" + getiChannelCount());
                    if (result < 0) {
                        // The SDK result code becomes the error message so the retry handler and
                        // onError can recognise -2 and -3 by text.
                        e.onError(new Throwable(String.valueOf(result)));
                    } else {
                        setiChannelCount(channelNumJni.num);
                        LogUtils.d("getiChannelCount---" + getiChannelCount());
                        deviceInfo.put("channelCount", getiChannelCount());
                        ObservableEmitter emitter = e;
                        // Emit only while the emitter has not been disposed
                        if (!emitter.isDisposed()) {
                            emitter.onNext(deviceInfo);
                        }
                        emitter.onComplete();
                    }
                }
            };
            Observable source = Observable.create(onSubscribe);
            Function retryHandler = new Function() {
                @Override
                public Object apply(Object o) {
                    return apply((Observable) o);
                }

                public ObservableSource apply(Observable throwableObservable) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    Scheduler intervalScheduler = Schedulers.computation();
                    ObjectHelper.requireNonNull(unit, "unit is null");
                    ObjectHelper.requireNonNull(intervalScheduler, "scheduler is null");
                    // Pairs each error with a one-second interval tick and delays the retry by a timer
                    return throwableObservable.zipWith(Observable.interval(Math.max(0L, 1L), Math.max(0L, 1L), unit, intervalScheduler),
                            new BiFunction() {
                                @Override
                                public Object apply(Object o, Object o1) throws Exception {
                                    return apply((Throwable) o, (Long) o1);
                                }

                                // Example: a result of -5 is retried on the next one-second tick,
                                // while -2 is thrown here, which ends retryWhen with an error.
                                public Object apply(Throwable throwable, Long tick) throws Exception {
                                    // Not supported (-2) and no agreement (-3) do not change on a
                                    // retry, so they end the stream and reach onError.
                                    if (TextUtils.equals(throwable.getMessage(), "-2") || TextUtils.equals(throwable.getMessage(), "-3")) {
                                        throw new Exception(throwable.getMessage());
                                    }
                                    long delay = tick;
                                    TimeUnit unit = TimeUnit.SECONDS;
                                    Scheduler timerScheduler = Schedulers.computation();
                                    ObjectHelper.requireNonNull(unit, "unit is null");
                                    ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
                                    return Observable.timer(Math.max(delay, 0L), unit, timerScheduler);
                                }
                            });
                }
            };
            Observable retried = source.retryWhen(retryHandler);
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            Observable observable = retried.subscribeOn(scheduler);
            // observeOn needs a positive buffer size; the library default is passed on.
            int bufferSize = Observable.bufferSize();
            if (bufferSize <= 0) {
                throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
            }
            Observer observer = new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    mCompositeDisposable.add(disposable);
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
                    // Error messages other than "-2" and "-3", including any failure from the
                    // retry machinery, map to TD_DEFAULT_ERROR.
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
                // Schedulers.io() is not the trampoline scheduler, so the observeOn path below is
                // the one that runs, delivering results on an io thread.
                if (scheduler instanceof TrampolineScheduler) {
                    observable.subscribe(observer);
                    return;
                }
                Observable observed = observable.observeOn(scheduler, false, bufferSize);
                observed.subscribe(observer);
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                // Any other failure during subscribe is passed to the RxJava error handler and
                // then thrown as a NullPointerException with the original failure as its cause.
                Throwable npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Lets the surrounding catch rethrow any Throwable. An Error is thrown as is, a
     * RuntimeException is returned for the caller to throw, and anything checked is wrapped in a
     * new RuntimeException.
     */
    private static RuntimeException rethrow$(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    @Override
    public void getDeviceType(TDSDKListener.TDGetDeviceTypeCallBack getDeviceTypeCallBack) {
        // Always reports the DDNS connection type, without asking the device.
        getDeviceTypeCallBack.onSuccess(TDEnumeration.ConnType.DDNS.getValue());
    }

    @Override
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack getDeviceKernelVersionCallBack) {
        if (getDeviceKernelVersionCallBack == null) {
            L.e("getDeviceKernelVersionCallBack == null");
            return;
        }
        // The version comes from the login info read by getDDNSType. Before that has run, or when
        // the login info had no kernel_version, a request error is reported.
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
        // Reads the manual-record state synchronously with command 79 into the caller's
        // SetManualRecord. Only the result code is passed to the callback, so the caller reads the
        // state from its own object. Codes map as in setManualRecord: 0 is success, -2 not
        // supported, -3 no agreement, anything else the default error.
        if (getRecordCallBack == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            getRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        int result = BusinessController.getInstance().sdkGetConfig(getLogonFd(), channelNo, 79, manualRecord);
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
        // Reads talk ability id 4 for the given channel through command 68. The config's own
        // channel field is fixed at 1. This request shares the stored ability task id with
        // getHostEnableAbility, so starting one stops a pending request of the other. A non-zero
        // "ret" goes to onSuccess with a null array.
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(1);
        int[] idList = new int[1];
        idList[0] = 4;
        deviceAbility.setCount(1);
        deviceAbility.setId_list(idList);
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
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (TextUtils.isEmpty(deviceAbilityString)) {
                                deviceTalkAbilityListener.onError(BusinessController.getInstance().getLastErrorCode());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(deviceAbilityString);
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                deviceTalkAbilityListener.onSuccess(ret, null);
                                return;
                            }
                            JSONObject valueJsonObject = jsonObject.optJSONObject("content");
                            if (valueJsonObject == null) {
                                deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONArray valueJsonArray = valueJsonObject.getJSONArray("value_list");
                            JSONArray idJsonArray = valueJsonObject.getJSONArray("id_list");
                            if (valueJsonArray.length() < 1 || idJsonArray.length() < 1) {
                                deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            int[] deviceTalkAbilitys = {valueJsonArray.optInt(0)};
                            deviceTalkAbilityListener.onSuccess(ret, deviceTalkAbilitys);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            deviceTalkAbilityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        // On a failed create the -1 result is stored and nothing is reported to the listener; the
        // same holds for a failed start below.
        if (stream == -1) {
            setGetDevAbilityEnableFd(stream);
            return;
        }
        long ret = BusinessController.getInstance().startTask(stream);
        if (ret != 0) {
            setGetDevAbilityEnableFd(-1);
            return;
        }
        setGetDevAbilityEnableFd(stream);
    }

    @Override
    public CloudAccount getHostCloudInfo(String HostId) {
        return null;
    }

    @Override
    public void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack deviceVersionInfoCallBack) {
        if (deviceVersionInfoCallBack == null) {
            L.e("getDeviceVersionInfoCallBack == null");
            return;
        }
        // Built from the cached kernel version only; no request is sent, and the version may be
        // null before login.
        DeviceVersion deviceVersion = new DeviceVersion();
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
        // Updates are not offered for this connection type; the three P2P update queries below and
        // modifyDeviceVersion all answer with the no-auth code.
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
        // Reports every alarm input as supported, one entry of 1 per input in the cached count.
        // For example, 3 inputs give [1,1,1]; a count of 0 or less gives an empty list.
        int alarmInputCount = getiAlarmInCount();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < alarmInputCount; i++) {
            list.add(1);
        }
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
        // Reads the alert state of every channel with command 51 (channel 0) and reports one
        // entry. channelNo is 1-based, so channel 2 reads index 1. An index past the end makes
        // JSONArray.get throw, which is reported as a data error.
        if (getOldAlertChannelsCallBack == null) {
            L.e("getOldAlertChannelsCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        AlertStatus alertStatus = new AlertStatus();
        alertStatus.setChannelNum(0);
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
                            // optInt makes a missing "ret" count as success, and then "content"
                            // must be present or the handler reports a data error.
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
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
                            int alert = (Integer) jsonArray.get(channelNo - 1);
                            getOldAlertChannelsCallBack.onSuccess(alert);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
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

    /**
     * Port given to the constructor or setPort; logonDevice sends it as the login port.
     */
    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void getDevisCN(final TDSDKListener.TDWifiGetDevisCNCallBack GetDevisCNCallBack) {
        // Asks command 91 on channel 1 whether the device belongs to the China region, passing
        // content.isCN to the success callback. Without a login handle nothing is sent and the
        // callback is not called. A request still pending is stopped first, and replies from older
        // requests are ignored.
        if (getLogonFd() != -1) {
            stopTaskById(isCNfd);
            final DeviceIsCN deviceIsCN = new DeviceIsCN();
            isCNfd = BusinessController.getInstance().sdkGetConfigEx(
                    getLogonFd(),
                    1, 91,
                    deviceIsCN,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String TDGetDevAbilityListener, int objId, int errorId) {
                            if (fd == isCNfd) {
                                if (TDGetDevAbilityListener == null || "".equals(TDGetDevAbilityListener)) {
                                    GetDevisCNCallBack.GetDevisCNrror();
                                } else {
                                    try {
                                        JSONObject object;
                                        object = new JSONObject(TDGetDevAbilityListener);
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
                return;
            }
            long ret = BusinessController.getInstance().startTask(isCNfd);
            if (ret != 0) {
                L.e("isCNfd startTask failed");
                GetDevisCNCallBack.GetDevisCNrror();
            }
        }
    }



	/**
	 * Asks which days of one month have recordings on a channel, using command 75 with file type 1
	 * and record type 0. The request holds a single RecordDaysInfo with the year and month. Each
	 * returned "record_days_info" entry is turned into month, year and an int array of days; for
	 * example day_list [1,5,20] becomes {1,5,20}. Any non-zero "ret" or parse failure reports the
	 * default error.
	 */
	@Override
	public void getRecordDaysWithChannelNo(int channelNo, final int recordDateType,
										   final int year, final int month, final TDSDKListener.TDGetRecordDaysCallBack tdGetRecordDaysCallBack) {
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		RecordDaysConfig recordDaysConfig = new RecordDaysConfig();
		recordDaysConfig.setChan_type(recordDateType);
		recordDaysConfig.setChannel(channelNo);
		recordDaysConfig.setFile_type(1);
		recordDaysConfig.setRecord_type(0);
		recordDaysConfig.setCount(1);

		recordDaysConfig.recordDaysInfos = new RecordDaysInfo[1];
		RecordDaysInfo recordDaysInfo = new RecordDaysInfo();
		recordDaysInfo.setMonth(month);
		recordDaysInfo.setYear(year);
		recordDaysConfig.recordDaysInfos[0] = recordDaysInfo;
		long taskID1 = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				75,
				recordDaysConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						// The reply JSON arrives in strTaskID despite the parameter name. The task
						// is stopped first, and the body is not checked for null or empty before
						// parsing.
						BusinessController.getInstance().stopTaskEx(iLinkID);
						try {
							JSONObject jsonObjectData = new JSONObject(strTaskID);
							int ret = jsonObjectData.getInt("ret");
							if (ret == 0){
								JSONObject entryObj = jsonObjectData.getJSONObject("content");

								RecordDaysConfig config = new RecordDaysConfig();
								config.setCount(entryObj.optInt("count"));
								config.setChan_type(entryObj.optInt("chan_type"));
								config.setChannel(entryObj.optInt("channel"));
								config.setFile_type(entryObj.optInt("file_type"));
								config.setRecord_type(entryObj.optInt("record_type"));
								JSONArray record_days_info = entryObj.optJSONArray("record_days_info");
								ArrayList<RecordDaysInfo> recordDaysInfo = new ArrayList<>();
								for (int i = 0; i < record_days_info.length(); i++) {
									RecordDaysInfo info = new RecordDaysInfo();
									info.setMonth(record_days_info.optJSONObject(i).optInt("month"));
									info.setYear(record_days_info.optJSONObject(i).optInt("year"));
									JSONArray dayList = record_days_info.optJSONObject(i).optJSONArray("day_list");
									int[] dayListJson = new int[dayList.length()];
									for (int r = 0; r < dayList.length(); r++) {
										dayListJson[r] = dayList.optInt(r);
									}
									info.setDayList(dayListJson);
									recordDaysInfo.add(info);
								}
								tdGetRecordDaysCallBack.onSuccess(recordDaysInfo);
							}else {
								tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							}
						} catch (JSONException e) {
							tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							e.printStackTrace();
						}
					}
				}));
		if (taskID1 == -1) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskID1);
		if (i1 != 0) {
			tdGetRecordDaysCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
		}
	}


	@Override
	public void getRecordModeInfo(int channelNo,final TDSDKListener.TDGetRecordModeInfoCallBack getRecordModeInfoCallBack) {
		// Reads the timed-record schedule with command 33, type 1. The reply gives "storage_time"
		// and a "time_record" array. Each element is one TaskSchedule whose "rec_rule" entries
		// (enable, mode, start_time, end_time) fill a four-slot rule array. The schedule array has
		// seven slots, and slots with no reply entry stay null. saveRecordMode writes the schedule
		// back with command 34.
		if (getRecordModeInfoCallBack == null) {
			L.e("getRecordModeInfoCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		ServerTimeRecordEnable serverTimeRecordEnable = new ServerTimeRecordEnable();
		serverTimeRecordEnable.setType(1);

		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				33,
				serverTimeRecordEnable,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {

						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}

						try {
							JSONObject jsonObject = new JSONObject(strTaskID);
							if (jsonObject.getInt("ret") == 0) {
								JSONObject content = jsonObject.getJSONObject("content");
								if (content == null || "".equals(content)) {
									getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									return;
								}
								ServerTimeRecordEnable timeRecordEnable = new ServerTimeRecordEnable();
								timeRecordEnable.setStorage_time(content.getInt("storage_time"));
								JSONArray timeRecordArray = content.getJSONArray("time_record");
								TaskSchedule[] taskScheduleArray = new TaskSchedule[7];
								for (int i = 0; i < timeRecordArray.length(); i++) {
									JSONObject recArr = (JSONObject) timeRecordArray.get(i);
									JSONArray rec_rule = recArr.getJSONArray("rec_rule");
									TaskSchedule schedule = new TaskSchedule();
									RecRule[] recRulesArray = new RecRule[4];
									for (int r = 0; r < rec_rule.length(); r++) {
										RecRule recRule = new RecRule();
										JSONObject recData = (JSONObject) rec_rule.get(r);
										recRule.setEnable(recData.getInt("enable"));
										recRule.setMode(recData.getInt("mode"));
										recRule.setStart_time(recData.getInt("start_time"));
										recRule.setEnd_time(recData.getInt("end_time"));
										recRulesArray[r] = recRule;
										schedule.setRec_rule(recRulesArray);
									}
									taskScheduleArray[i] = schedule;
									timeRecordEnable.setTime_record(taskScheduleArray);
								}
								getRecordModeInfoCallBack.onSuccess(timeRecordEnable);
							} else {
								getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (taskId == -1) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {
			getRecordModeInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
		}
	}

	@Override
	public void getRecordTotalTimeEnable(TDSDKListener.TDGetAbilityObjectCallBack tdGetAbilityObjectCallBack) {

	}

	@Override
	public void getRedLightIsSupportAutomatic(int channelNo, TDSDKListener.TDRedLightIsSupportAutomaticCallback redLightIsSupportAutomaticCallback) {

	}

	@Override
	public void getRedLightManualOrAutomatic(int channelNo, TDSDKListener.TDGetRedLightManualOrAutomaticCallback redLightManualOrAutomaticCallback) {

	}

	@Override
	public void getSDDiskEnable(TDSDKListener.TDSDDiskEnableCallBack sdDiskEnableCallBack) {

	}

	@Override
	public void getSDDiskInfo(boolean isForceGet,TDSDKListener.TDGetSDDiskCallBack getSDDiskCallBack) {

	}

	@Override
	public void getSettingAlarmParam(final int channelNo, final TDSDKListener.TDGetSettingAlarmParamCallBack getSettingAlarmParamCallBack) {
		// Reads alarm parameters for one channel with command 31. The reply keys "preEnable",
		// "delayTime" and "preTime" are copied into a new AlarmRule whose channel array holds just
		// the requested channel. setSettingAlarmParam writes the rule back with command 32.
		if (getSettingAlarmParamCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		AlarmRule lightjson = new AlarmRule();
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				31,
				lightjson,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						int ret = 0;
						try {
							JSONObject jsonObject = new JSONObject(strTaskID);
							ret = jsonObject.getInt("ret");
							// On a non-zero "ret" the code reported is the SDK's last error code,
							// not the "ret" value.
							if (ret != 0) {
								ret = BusinessController.getInstance().getLastErrorCode();
								getSettingAlarmParamCallBack.onError(ret);
								return;
							}

							JSONObject lightjson = jsonObject.getJSONObject("content");

							AlarmRule rule = new AlarmRule();
							rule.setChannal(new int[]{channelNo});

							rule.setPre_enable(lightjson.getInt("preEnable"));
							rule.setDelay_time(lightjson.getInt("delayTime"));
							rule.setPre_time(lightjson.getInt("preTime"));

							getSettingAlarmParamCallBack.onSuccess(rule);
						} catch (JSONException e) {
							e.printStackTrace();
							getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}

					}
				}));
		if (taskId == -1) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {
			getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void getSmartAlarmEnable(int channelNo, final int smartAlarmType, TDSDKListener.TDGetSmartAlarmEnableCallBack getSmartAlarmEnableCallBack) {

	}

	@Override
	public void getSmartAudios(TDSDKListener.TDGetSmartAudiosCallBack getSmartAudiosCallBack) {

	}

	@Override
	public void getSmtAlarmArea(int channelNo, TDSDKListener.TDGetSmtAlarmAreaCallBack getSmtAlarmAreaCallBack) {

	}

	@Override
	public void getSpeechList(int channelNo, final TDSDKListener.TDGetSpeechListCallBack getSpeechListCallBack) {
		// Lists the audio recordings of a channel through sdkGetAudioRecordingListEx. channelNo is
		// 1-based, so channel 1 is sent as 0. Each string in content.audio_name becomes a Speech
		// with only its name set, and the list goes to onSuccess with null as its second argument.
		if (getSpeechListCallBack == null) {
			L.e("getSpeechListCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}

		long fd = BusinessController.getInstance().sdkGetAudioRecordingListEx(getLogonFd(),channelNo - 1,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						try {
							JSONObject jsonObject1 = new JSONObject(strTaskID);
							// A reply without "ret" is treated as the default error; with "ret",
							// zero is success and anything else reports the last error code.
							if (jsonObject1.has("ret")) {
								int ret = jsonObject1.optInt("ret"); //0是成功
								if (ret == 0) {
									Speech speech = new Speech();
									JSONObject content = jsonObject1.getJSONObject("content");
									JSONArray audoio_name = content.getJSONArray("audio_name");
									speech.setChannelNum(content.optInt("channel"));
									ArrayList<Speech> arrayList = new ArrayList<>();
									for (int i = 0; i < audoio_name.length(); i++) {
										Speech speech2 = new Speech();
										String name = (String) audoio_name.opt(i);
										speech2.setName(name);
										arrayList.add(speech2);
									}
									getSpeechListCallBack.onSuccess(arrayList, null);
								} else {
									ret = BusinessController.getInstance().getLastErrorCode();
									getSpeechListCallBack.onError(ret);
								}
							} else {
								getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (fd == -1) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i = BusinessController.getInstance().startTask(fd);
		if (i != 0) {
			getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public String getStrAddress() {
		return strAddress;
	}

	@Override
	public void getTFCardInfo(int channelNo, TDSDKListener.TDGetTFCardInfoCallBack getTFCardInfoCallBack) {

	}

	@Override
	public void getTFCardInformation(TDSDKListener.TDGetTFCardInformationCallBack getTFCardInformationCallBack) {
		// Reads storage information with command 58. A positive "diskcnt" causes each "disk_info"
		// object to be copied into a DiskInfo. A count of 0 or less still succeeds, with an empty
		// list. "ret" must be present and 0; anything else is a data error.
		if (getTFCardInformationCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1) ) {
			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}

		DiskConfig diskConfig = new DiskConfig();
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
				58,
				diskConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							L.e("MessageNotify buf == null");
							getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							return;
						}
						try {
							JSONObject jsonObjectData = new JSONObject(strTaskID);
							if (jsonObjectData.has("ret") && jsonObjectData.getInt("ret") == 0) {
								JSONObject contentObj = jsonObjectData.getJSONObject("content");
								if (contentObj == null) {
									getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									return;
								}
								ArrayList<DiskInfo> disks = new ArrayList<>();

								DiskConfig diskConfig1 = new DiskConfig();
								diskConfig1.setDiskcnt(contentObj.getInt("diskcnt"));

								if (contentObj.getInt("diskcnt") > 0) {
									JSONArray diskInfos = contentObj.optJSONArray("disk_info");
									disks.clear();
									for (int i = 0; i < diskInfos.length(); i++) {
										DiskInfo diskInfo = new DiskInfo();
										diskInfo.setDisk_id(diskInfos.getJSONObject(i).getInt("disk_id"));//硬盘id
										diskInfo.setDiskfree(diskInfos.getJSONObject(i).getInt("disk_free"));//硬盘剩下的容量
										diskInfo.setDiskname(diskInfos.getJSONObject(i).getString("diskname"));//硬盘名字
										diskInfo.setDiskused(diskInfos.getJSONObject(i).getInt("disk_used"));//硬盘使用容量
										diskInfo.setDisksize(diskInfos.getJSONObject(i).getInt("disk_size"));//硬盘容量
										diskInfo.setSubareacnt(diskInfos.getJSONObject(i).getInt("subareacnt"));//硬盘分区数目
										diskInfo.setUseforbackup(diskInfos.getJSONObject(i).getInt("useforbackup"));//用于备份
										diskInfo.setFormatstate(diskInfos.getJSONObject(i).getInt("formatstate"));//格式化状态
										diskInfo.setSleepstate(diskInfos.getJSONObject(i).getInt("sleepstate"));//休眠状态
										disks.add(diskInfo);
									}
									getTFCardInformationCallBack.onSuccess(disks);
								}else
									getTFCardInformationCallBack.onSuccess(disks);
							}else
								getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						} catch (JSONException e) {
							getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							e.printStackTrace();
						}
					}
				}));
		if (taskId == -1) {
			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(taskId);
		if (i1 != 0) {

			getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void getTakeFrameState(int channelNo, TDSDKListener.TDGetTakeFrameCallBack getTakeFrameCallBack) {

	}

	@Override
	public void getUsersManage(TDSDKListener.TDGetUserManegeCallBack getUserManegeCallBack) {
		// Starts the user-list read (command 36, mode 3) through the shared controller.
		// MessageNotify parses the reply and calls the callback stored at the end. A request still
		// pending is stopped first, and the callback is stored only after the task has started.
		if (getGetUserMangeFd() != -1) {
			BusinessController.getInstance().stopTaskEx(getGetUserMangeFd());
			setGetUserMangeFd(-1);
		}
		UserManagementParam[] userManagementParams = new UserManagementParam[1];
		ConfigUserManagement configUserManagement = new ConfigUserManagement(3, userManagementParams);
		setGetUserMangeFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
				36,
				configUserManagement, messageCallBack));
		if (getGetUserMangeFd() == -1) {
			getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i1 = BusinessController.getInstance().startTask(getGetUserMangeFd());
		if (i1 != 0) {
			getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		setGetUserManegeCallBack(getUserManegeCallBack);
	}

	@Override
	public void getVideoAlertLinePoint(int channelNo,int alertType,
									   final TDSDKListener.TDGetVideoAlertLinePointCallBack getVideoAlertLinePointCallBack) {
		// Reads the alert line points of one channel and alert type with command 73. The
		// "point_info" array is passed to the caller unparsed. saveAlertPointList writes points
		// with command 74. An empty or missing array counts as an error.
		if (getVideoAlertLinePointCallBack == null) {
			L.e("getVideoAlertLinePointCallBack == null");
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == (-1)) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		VideoAlertLineConfig videoAlertLineConfig = new VideoAlertLineConfig();
		videoAlertLineConfig.setAlertType(alertType);
		videoAlertLineConfig.setChannel(channelNo);
		long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
				73,
				videoAlertLineConfig,
				new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
					@Override
					public void MessageNotify(long iLinkID, String strTaskID, int dwDataType, int dwBufLen) {
						BusinessController.getInstance().stopTaskEx(iLinkID);
						if (strTaskID == null || "".equals(strTaskID)) {
							getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
							return;
						}
						try {
							JSONObject json = new JSONObject(strTaskID);
							int ret = json.optInt("ret");
							if (ret != 0) {
								L.e("ret != 0");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							JSONObject contentJson = json.optJSONObject("content");
							if (contentJson == null) {
								L.e("contentJson == null");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							int alert_type = contentJson.optInt("alert_type");
							JSONArray pointsJsonArray = contentJson.optJSONArray("point_info");
							if (pointsJsonArray == null || pointsJsonArray.length() <= 0) {
								L.e("pointsJsonArray == null || pointsJsonArray.length() <= 0");
								getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
								return;
							}
							getVideoAlertLinePointCallBack.onSuccess(pointsJsonArray);
						} catch (JSONException e) {
							e.printStackTrace();
							getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
						}
					}
				})
		);
		if (taskId == -1) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		long i = BusinessController.getInstance().startTask(taskId);
		if (i != 0) {
			getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}









    @Override
    public void modifyDeviceVersion(DeviceVersion deviceVersion, TDSDKListener.TDModifyDeviceVersionCallBack modifyDeviceVersionCallBack) {
        // Version changes are not supported for this connection type, so every call reports the
        // no-auth code.
        modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void getWgVersion(TDSDKListener.TDGetDeviceWgVersionCallBack getDeviceWgVersionCallBack) {
        // No WG version is available here; every call reports the default error.
        getDeviceWgVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }



    @Override
    public int packageSpeech(int type, String content, String speech, String speechType) {
        return 0;
    }

    @Override
    public int rejectCall(int id) {
        return 0;
    }


    @Override
    public void notifyDeviceLogonStatus(int type) {
        // Lets other parts of the app push a state change through the same broadcast that login
        // events use.
        sendBroadCast(type);
    }


    /**
     * Closes the session if there is one: the handle is released, the online value is set to 2,
     * the handle becomes -1 and the failure reason is reset to -1. The Rx subscriptions are
     * cleared in every case, which cancels a pending login and any channel-permission retries.
     */
    @Override
    public void logoffDevice() {
        // 释放tcp登录
        if (getLogonFd() != -1){
            /// 登出
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            setIsOnline(2);
            /// 登录句柄 设为-1
            setLogonFd(-1);
            /// 重置 登录失败原因
            setLogonFailedReason(-1);
        }

        /// 取消延时操作
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void logonDevice() {
        // A stored failure reason (set after a password error or lock) blocks any new login until
        // a logoff with an open session or changeLogonHostInfo resets it.
        if (this.getLogonFailedReason() != -1){
            L.e("getLogonFailedReason != -1");
            return;
        }
        if (getStrAddress() == null || getStrAddress().equals("")){
            L.e("ip == null");
            return;
        }
        final LogonHostInfo logonInfo = new LogonHostInfo();
        /** 登录设备*/
        logonInfo.type = getiSubConnType();
        logonInfo.account_name = getAccountUsername();
        logonInfo.account_passwd = getAccountPassword();
        logonInfo.port = getPort();
        logonInfo.username = getUsername();
        logonInfo.password = getPassword();
        // MY_VIDEO logins go through a relay server. Its address and port come from
        // sdkGetMyVideoInfo, with a built-in fallback address and port 6004 when those are empty.
        // The device address, resolved if it is a host id, goes in dns_name. Every other type
        // dials the device address and port directly.
        if (logonInfo.type == TDEnumeration.SubConnTypeEnum.MY_VIDEO.getValue()) {
            MyVideoConfigInfo myVideoConfigInfo = new MyVideoConfigInfo();
            BusinessController.getInstance().sdkGetMyVideoInfo(myVideoConfigInfo);
            if (myVideoConfigInfo.getAddress() != null && myVideoConfigInfo.getAddress().length() > 0){
                logonInfo.nvs_ip = myVideoConfigInfo.getAddress();
            }else {
                logonInfo.nvs_ip = "relay.example";
            }

            if (myVideoConfigInfo.getPort() > 0){
                logonInfo.dns_server_port = myVideoConfigInfo.getPort();
            }else {
                logonInfo.dns_server_port = 6004;
            }
            logonInfo.dns_name = getStrAddressInfo();
        }else {
            logonInfo.nvs_ip = getStrAddressInfo();
            logonInfo.dns_server_port = getPort();
        }

        // Nothing is sent while a handle is held; call logoffDevice first to reconnect.
        if (getLogonFd() == -1){
            ObservableOnSubscribe logonSource = new ObservableOnSubscribe() {
                @Override
                public void subscribe(ObservableEmitter e) {
                    // 登录操作
                    int ret = BusinessController.getInstance().sdkLogonHostByType(-1,getStrAddress(), com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue(),0, logonInfo);
                    if (ret != -1){
                        // 登录成功
                        setLogonFd(ret);
                        setLogonFailedReason(-1);
                    }
                    e.onComplete();
                }
            };
            // 异步登录，延时2秒
            Observable created = Observable.create(logonSource);
            Scheduler subscribeScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
            Observable subscribedOn = created.subscribeOn(subscribeScheduler);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler delayScheduler = Schedulers.computation();
            ObjectHelper.requireNonNull(unit, "timeUnit is null");
            ObjectHelper.requireNonNull(delayScheduler, "scheduler is null");
            subscribedOn.delay(2L, unit, delayScheduler).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable s) {
                    // Registered so logoffDevice or destroy can cancel the login before it
                    // finishes.
                    mCompositeDisposable.add(s);
                }

                @Override
                public void onNext(Object t) {

                }

                @Override
                public void onError(Throwable t) {
                    /// 登出
                    if (getLogonFd() != -1){
                        BusinessController.getInstance().sdkLogoffHost(getLogonFd());
                        setIsOnline(2);
                    }
                    setLogonFd(-1);
                    setLogonFailedReason(-1);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Plays a stored audio recording on a channel through sdkPlayAudioRecordingEx. channelNo is
     * 1-based and is sent as channelNo - 1. A reply without "ret", or with a non-zero one, reports
     * the SDK's last error code.
     */
    @Override
    public void playSpeech(final int channelNo, final String content, final TDSDKListener.TDPlaySpeechCallBack playSpeechCallBack) {
        if (playSpeechCallBack == null)
        {
            L.e("playSpeechCallBack == null");
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long fd = BusinessController.getInstance().sdkPlayAudioRecordingEx(getLogonFd(), channelNo - 1, content, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int buf_size1, int buf_size2) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf))
                {
                    L.e("MessageNotify buf == null");
                    playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    if (!jsonObject.has("ret"))
                    {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        playSpeechCallBack.onError(errorCode);
                        return;
                    }
                    int ret = jsonObject.optInt("ret");
                    if (ret == 0)
                    {
                        playSpeechCallBack.onSuccess(ret);
                    } else
                    {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        playSpeechCallBack.onError(errorCode);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (fd != -1)
        {
            long ret = BusinessController.getInstance().startTask(fd);
            if (ret != 0){
                playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
        else
        {
            playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void playSmartAudio(String audioType, final TDSDKListener.TDPlaySmartAudioCallBack playSmartAudioCallBack) {
    }

    @Override
    public void getVideoDelayTime(int channelNo, final TDSDKListener.TDGetDelayTimeCallBack getDelayTimeCallBack) {
    }

    /**
     * Adds, modifies or deletes device users with command 35 through the shared controller, which
     * hands the reply to MessageNotify. Add and modify need a non-null param and send it as a
     * one-element array. Delete copies the name, password and auth of each listed user into fresh
     * objects. Any other command, or a null command, is rejected as a parameter error.
     */
    @Override
    public void savUusersManage(UserManagementParam param, final TDConstants.UserManageCMD userManageCMD, List<UserManagementParam> deleteList, String lowPwd, TDSDKListener.TDSetUserManegeCallBack setUserManegeCallBack) {

        if(userManageCMD == null) {
            setUserManegeCallBack.onError(null, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }

        UserManagementParam[] userManagementParams = null;

        if (userManageCMD == TDConstants.UserManageCMD.USER_ADD) {
            if(param == null) {
                setUserManegeCallBack.onError(userManageCMD, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }

            userManagementParams = new UserManagementParam[1];
            userManagementParams[0] = param;
        } else if(userManageCMD == TDConstants.UserManageCMD.USER_MODIFY) {
            if(param == null) {
                setUserManegeCallBack.onError(userManageCMD, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }

            userManagementParams = new UserManagementParam[1];
            userManagementParams[0] = param;
        } else if(userManageCMD == TDConstants.UserManageCMD.USER_DELETE) {
            if(deleteList == null || deleteList.size() == 0) {
                L.e("deleteList == null || deleteList.size() == 0");
                setUserManegeCallBack.onError(userManageCMD, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }

            userManagementParams = new UserManagementParam[deleteList.size()];
            for(int i = 0; i < deleteList.size(); ++i)
            {
                UserManagementParam userManagementParam = new UserManagementParam();
                String username = deleteList.get(i).getUsername();
                String password = deleteList.get(i).getPassword();
                int auth = deleteList.get(i).getAuth();
                userManagementParam.setUsername(username);
                userManagementParam.setPassword(password);
                userManagementParam.setAuth(auth);
                userManagementParams[i] = userManagementParam;
            }
        }else {
            setUserManegeCallBack.onError(userManageCMD, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }

        // The command is stored before sending, so MessageNotify can pass it back with the result
        // of this request.
        setUserManageCMD(userManageCMD);

        ConfigUserManagement configUserManagement = new ConfigUserManagement(userManageCMD.getValue(), userManagementParams);

        if(getSetUserMangeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetUserMangeFd());
            setSetUserMangeFd(-1);
        }
        // A request still pending was stopped just above, so only the newest user change gets a
        // result.
        setSetUserMangeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 35, configUserManagement, messageCallBack));

        if(getSetUserMangeFd() == -1) {
            setUserManegeCallBack.onError(getUserManageCMD(), TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long ret = BusinessController.getInstance().startTask(getSetUserMangeFd());
        if(ret != 0) {
            setUserManegeCallBack.onError(getUserManageCMD(), TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        setSetUserManegeCallBack(setUserManegeCallBack);
    }

    @Override
    public void modifyAudioRecording(RecordingAudioEx audio, final TDSDKListener.TDModifyAudioRecordingCallBack modifyAudioRecordingCallBack) {
    }

    /**
     * Writes a channel caption with command 8. For a DDNS add type the text is encoded as GB2312,
     * otherwise as UTF-8, matching the decoding choices in getChannelName. A non-zero reply "ret"
     * reports the SDK's last error code.
     */
    @Override
    public void modifyChannelName(int channelNo, String audioName, final TDSDKListener.TDModifyChannelNameCallBack modifyChannelNameCallBack) {
        if (modifyChannelNameCallBack == null) {
            L.e("modifyChannelNameCallBack == null");
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1) {
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigOsdInfo configOsdInfo = new ConfigOsdInfo();
        try {
            byte[] byUtf8;
            if (getiAddType() == TDEnumeration.ConnType.DDNS.getValue()){
                byUtf8 = audioName.getBytes(("gb2312"));
            }else {
                byUtf8 = audioName.getBytes(StandardCharsets.UTF_8);
            }
            configOsdInfo.caption_byte = byUtf8;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
        }
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 8, configOsdInfo, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int buf_size1, int buf_size2) {
                BusinessController.getInstance().stopTaskEx(fd);

                if (buf == null || "".equals(buf))
                {
                    L.e("MessageNotify buf == null");
                    modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0)
                    {
                        modifyChannelNameCallBack.onSuccess(ret);
                    } else
                    {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        modifyChannelNameCallBack.onError(errorCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }

        }));


        if (fd != -1)
        {
            long ret = BusinessController.getInstance().startTask(fd);
            if (ret != 0)
            {
                modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
        else
        {
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * Writes the caller's record schedule with command 34; getRecordModeInfo reads it through
     * command 33. A reply with ret 0 reports success; otherwise the last error code.
     */
    @Override
    public void saveRecordMode(int chanId, ServerTimeRecordEnable enableList, final TDSDKListener.TDSaveRecordModeCallBack saveRecordModeCallBack) {
        if (saveRecordModeCallBack == null) {
            L.e("saveRecordModeCallBack == null");
            return;
        }
        if(getIsOnline() != 1 || getLogonFd() == -1) {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), chanId, 34, enableList, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int buf_size1, int buf_size2) {
                BusinessController.getInstance().stopTaskEx(fd);

                if (buf == null || "".equals(buf))
                {
                    L.e("MessageNotify buf == null");
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 0)
                    {
                        saveRecordModeCallBack.onSuccess(ret);
                    } else
                    {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        saveRecordModeCallBack.onError(errorCode);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }

        }));

        if (fd != -1)
        {
            long ret = BusinessController.getInstance().startTask(fd);
            if (ret != 0)
            {
                saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else
        {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void notifyCameraUpdateAudio(RecordingAudioEx audio, final TDSDKListener.TDNotifyCameraUpdateAudioCallBack notifyCameraUpdateAudioCallBack) {
    }

    @Override
    public void getVideoEncodeStateWithChannelNo(int channelNo, final TDSDKListener.TDGetVideoEncodeStateCallBack getVideoEncodeStateCallBack) {
    }

    /**
     * Reads the selected alert type of a channel with command 72. When "select_type_count" is
     * exactly 1, the first entry of "select_type_list" is reported. Otherwise the result is 0; for
     * example, count 2 with list [3,5] gives 0, and count 1 with [3] gives 3. An empty list is a
     * data error.
     */
    @Override
    public void getVideoAlertType(int channelNo, final TDSDKListener.TDGetVideoAlertTypeCallBack getVideoAlertTypeCallBack) {
        if (getVideoAlertTypeCallBack == null)
        {
            L.e("getVideoAlertTypeCallBack == null");
            return;
        }
        if(getIsOnline() != 1 || getLogonFd() == -1)
        {
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        VideoAlertTypeList videoAlertTypeList = new VideoAlertTypeList();
        videoAlertTypeList.setChannel(channelNo );

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo , 72, videoAlertTypeList, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int buf_size1, int buf_size2) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf))
                {
                    getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.optInt("ret");
                    if (ret != 0)
                    {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        getVideoAlertTypeCallBack.onError(errorCode);
                        return;
                    }
                    JSONObject contentJson = jsonObject.optJSONObject("content");
                    if (contentJson == null)
                    {
                        L.e("contentJson == null");
                        getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONArray alertList = contentJson.optJSONArray("select_type_list");
                    if (alertList == null || alertList.length() <= 0)
                    {
                        L.e("alertList == null");
                        getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    int type ;
                    int alertCount = contentJson.optInt("select_type_count");
                    if (alertCount == 1 && alertList.length() > 0)
                    {
                        type = alertList.getInt(0);
                    } else
                    {
                        type = 0;
                    }
                    getVideoAlertTypeCallBack.onSuccess(type);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }

            }
        }));

        if (fd == -1)
        {
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long ret = BusinessController.getInstance().startTask(fd);
        if (ret != 0){
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

    }

    /**
     * Sets a new password for the user "admin" with auth level 4, using user-management command 35
     * with mode value 2. On success the device is marked as no longer needing activation. This is
     * the second step of activationDevice and can also be called on its own. A request still
     * pending is stopped first.
     */
    @Override
    public void modifyPwdToActiveDevice(String pwd, final TDSDKListener.TDWifiModifyPwdCallBack callBack) {
        UserManagementParam userManagementParam = new UserManagementParam();
        userManagementParam.setUsername( "admin");
        userManagementParam.setPassword(pwd);
        userManagementParam.setAuth(4);
        UserManagementParam[] userManagementParams = new UserManagementParam[]{userManagementParam};


        ConfigUserManagement configUserManagement = new ConfigUserManagement(2, userManagementParams);

        stopTaskById(_activeFd);

        _activeFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 35, configUserManagement, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int len, int ret) {
                TDDDNSDeviceInfo.this.stopTaskById(_activeFd);
                _activeFd = -1;
                // An empty reply, or one that fails to parse, is reported through ModifyPwdError.
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    callBack.ModifyPwdError();
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(buf);
                    int result = jsonObject.getInt("ret");
                    if (result == 0) {
                        Log.e("tag", "MessageNotify: ModifyPwdSuccess");
                        setNeedActive(false);
                        callBack.ModifyPwdSuccess();
                    } else {
                        Log.e("tag", "MessageNotify: ModifyPwdError");
                        callBack.ModifyPwdError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.ModifyPwdError();
                }
            }
        }));
        if (_activeFd == -1) {
            callBack.ModifyPwdError();
            return;
        }

        long ret = BusinessController.getInstance().startTask(_activeFd);
        if (ret != 0) {
            callBack.ModifyPwdError();
            return;
        }
    }

    @Override
    public void getWifiLightStatus(int deviceIndex, final TDSDKListener.TDWifiLightEnableCallBack callBack) {
    }

    @Override
    public boolean isAdminAuth() {
       // Reflects the flag set at login: true for the default admin name, otherwise whatever the
       // asynchronous user-list check found.
       return getDeviceAuth().isAdminAuth();
    }

    @Override
    public int sdkSendComData(byte[] device_data, int device_data_len) {
       // Sends the full array length and the caller's length as two separate arguments; the caller
       // must keep them consistent.
       return BusinessController.getInstance().sdkSendComData(getLogonFd(), device_data,device_data.length, device_data_len);
    }






    /**
     * 主消息
     * @param msgid
     * @param buf
     * @param msgLen
     */
    @Override
    public void sendMainMessage(int msgid, String buf, int msgLen) {

        // Handles SDK events for this device. 3 means online: activation is checked, and activated
        // or unknown devices go through the full login-success steps. 4 means the login failed:
        // the device is marked offline and the reason is requested. 5 means the connection
        // dropped. 80 forwards its text in a broadcast. Any other id is ignored.
        switch (msgid) {
            //上线成功
            case 3:
                //判断是否需要激活
                getDevctivationStatus(new TDWifiActivationStatusCallBack() {
                    @Override
                    public void Activation() {
                        // All three outcomes mark the device online. Only the not-activated case
                        // skips the permission and channel setup; it broadcasts that activation is
                        // needed instead.
                        setIsOnline(1);
                        setNeedActive(false);
                        sendLoginSuccessMessage(buf);
                    }

                    @Override
                    public void NotActivation() {
                        setIsOnline(1);
                        setNeedActive(true);
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceNotActivation.getValue());
                    }

                    @Override
                    public void ActivationError(int errorCode) {
                        setIsOnline(1);
                        setNeedActive(false);
                        sendLoginSuccessMessage(buf);
                    }
                });
                break;
            // 下线
            case 4:
                L.i("SDKMacro.EVENT_LOGIN_FAILED");
                setIsOnline(2);

                setLogonFailedReason(-1);

                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());

                // Only one failure-reason query runs at a time; an older one is stopped before the
                // new request.
                if (getLoginFailedReasonFd != -1) {
                    BusinessController.getInstance().stopTaskEx(getLoginFailedReasonFd);
                    getLoginFailedReasonFd = -1;
                }

                // 获取掉线原因
                DDNSEnable dnsEnable = new DDNSEnable();
                // Command 59 goes through the shared controller, so the reason arrives in
                // MessageNotify. There, codes 0 to 4 become failure reasons and status broadcasts.
                getLoginFailedReasonFd = BusinessController.getInstance().sdkGetConfigEx
                        (getLogonFd(), 0, 59,
                                dnsEnable, messageCallBack);
                if (getLoginFailedReasonFd == -1){
                    L.e("getLoginFailedReasonFd == -1");
                    return;
                }
                if (BusinessController.getInstance().startTask(getLoginFailedReasonFd) != 0){
                    L.e("getLoginFailedReasonfd) != 0");
                    return;
                }
                break;
            // 连接断开
            case 5:
                L.i("EVENT_LOGIN_DISCONNECT");
                setIsOnline(2);

                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonDisconnect.getValue());
                break;
            case 80:
                // The two-argument overload adds the event text as the "info" extra.
                sendBroadCast(80, buf);
                break;
        }
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Sends flip value 3 for one channel with command 4 and reports the reply. A non-zero "ret"
     * reports the last error code; an empty reply or a parse failure reports the default error.
     */
    @Override
    public void setChannelFilp(int channelNo,final TDSDKListener.TDSetChannelFilpCallBack setChannelFilpCallBack) {

        if (setChannelFilpCallBack == null){
            L.e("setChannelFilpCallBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigVideoFlip configVideoFlip = new ConfigVideoFlip();
        configVideoFlip.setFlip(3L);

        long fd  = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 4, configVideoFlip,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf==null || "".equals(buf)){
                                L.e("MessageNotify buf == null");
                                setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setChannelFilpCallBack.onSuccess(ret);
                            } else {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                setChannelFilpCallBack.onError(lastErrorCode);
                            }
                        } catch (JSONException e) {
                            L.d("JSONException e error ");
                            e.printStackTrace();
                            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));
        if (fd == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setRedLightManualOrAutomatic(int channelNo,boolean isManualOrAutomatic,
                                             TDSDKListener.TDSetRedLightManualOrAutomaticCallback callback) {

    }

    @Override
    public void setHourlyChimeEnable(int channelNo,boolean isHourlyDingEnable,
                                     TDSDKListener.TDHourlyChimeEnableCallBack callBack) {

    }

    @Override
    public void set3DPoint(int channelNo,int nStartX,LocationPoint[] pointArr,
                           TDSDKListener.TDSet3DPointCallBack callBack) {

    }

    @Override
    public void setInVolCtr(int channelNo,int type,int levelNum, TDSetVolumeCtrCallBack setVolumeCtrCallBack) {

    }

    @Override
    public void setOutVolCtr(int channelNo,int type,int levelNum, TDSetVolumeCtrCallBack setVolumeCtrCallBack) {

    }

    @Override
    public void setP2PCruise(int channelNo,int allDay,boolean isRemake,TDSetCruiseCallBack setCruiseCallBack) {

    }

    @Override
    public void setInfraredLamStatus(ConfigCommonPara config,
                                     TDSetInfraredLamStatusCallBack setInfraredLamStatusCallBack) {

    }

    @Override
    public void setLightStatus(LightStatus status, TDSetLightStatusCallBack setLightStatusCallBack) {

    }

    /**
     * Writes the alarm-record enable flag and channel with command 45; getAlarmRecordEnable reads
     * it through command 46. The value is sent as given, with no check of its range.
     */
    @Override
    public void setAlarmRecordEnable(int channelNo, int isEnable, TDSetAlarmRecordEnableCallBack setAlarmRecordEnableCallBack) {

        if (setAlarmRecordEnableCallBack == null){
            L.e("setAlarmRecordEnableCallBack == null");
            return;
        }

       if (getIsOnline() != 1 || getLogonFd() == -1){
           setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
           return;
        }

        ConfigAlarmRecordEnable configAlarmRecordEnable = new ConfigAlarmRecordEnable();
        configAlarmRecordEnable.setEnable(isEnable);
        configAlarmRecordEnable.setChannel(channelNo);

        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 45, configAlarmRecordEnable,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf==null || "".equals(buf)){
                            L.e("MessageNotify buf == null");
                            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setAlarmRecordEnableCallBack.onSuccess(ret);
                            } else {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                setAlarmRecordEnableCallBack.onError(lastErrorCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (fd == -1){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if(BusinessController.getInstance().startTask(fd) != 0){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

    }

    @Override
    public void setSDDiskFormat(int channelNo,TDSetSDDiskFormatCallBack sdDiskFormatCallBack) {

    }

    /**
     * Turns DHCP on by sending enable 1 with command 98. Any non-zero "ret" maps to the default
     * error code rather than the SDK's last error.
     */
    @Override
    public void setDeviceDHCP(final TDSetDHCPCallBack setDHCPCallBack) {

        if (setDHCPCallBack == null){
            L.e("callBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        DHCPEnable dhcpEnable = new DHCPEnable();
        dhcpEnable.setEnable(1);

        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 98, dhcpEnable, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int userdata, int type) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf==null || "".equals(buf)){
                    L.e("MessageNotify buf == null");
                    setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                int ret = 0;
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    ret = jsonObject.optInt("ret");

                    if (ret == 0) {
                        setDHCPCallBack.onSuccess(ret);
                    } else {
                        setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1){
            L.e("setDHCPFd == -1");
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0){
            L.e("setDHCPFd!startTask");
            setDHCPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    /**
     * Sends a fixed set of address, mask, gateway and DNS values with command 99. None of these
     * values come from the caller. Any non-zero "ret" is reported as the default error.
     */
    @Override
    public void setChangeSvrIP(final TDSetChangeSvrIPCallBack setChangeSvrIPCallBack) {
        if (setChangeSvrIPCallBack == null){
            L.e("callBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ChangeSvrIPParam configIP = new ChangeSvrIPParam();
        configIP.setM_SvrIP("0.0.0.0");
        configIP.setM_Mask("255.255.255.0");
        configIP.setM_Gateway("0.0.0.0");
        configIP.setM_DNS("192.168.1.1");
        configIP.setM_backDNS("8.8.8.8");

        long setChangeSvrIPFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 99, configIP, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int userdata, int type) {
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf==null || "".equals(buf)){
                    L.e("MessageNotify buf == null");
                    setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                int ret = 0;
                try {
                    JSONObject jsonObject = new JSONObject(buf);

                    ret = jsonObject.optInt("ret");

                    if (ret == 0) {
                        setChangeSvrIPCallBack.onSuccess(ret);
                    }else {
                        setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (setChangeSvrIPFd == -1){
            L.e("setChangeSvrIPFd == -1");
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(setChangeSvrIPFd) != 0){
            L.e("setChangeSvrIPFd!startTask");
            setChangeSvrIPCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    /**
     * Sends the self-test or restart value with command 37 through the shared controller. A
     * request still pending is stopped first. The callback is stored after startTask succeeds, and
     * MessageNotify logs off before reporting success.
     */
    @Override
    public void selfTestOrRestart(TDConstants.DeviceTestOrRestart deviceTestOrRestart, final TDSelfTestOrRestartCallBack selfTestOrRestartCallBack) {

        if (getSelfTestFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1L);
        }

        ConfigDeviceState configDeviceState = new ConfigDeviceState();
        configDeviceState.setDeal(deviceTestOrRestart.getValue());

        setSelfTestFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0,
                37, configDeviceState, messageCallBack));

        if (getSelfTestFd() == -1) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(getSelfTestFd()) != 0) {
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        setSelfTestOrRestartCallBack(selfTestOrRestartCallBack);
    }

    /**
     * Sets one alarm-output port state with command 66 through the shared controller. The request
     * holds a single AlarmOutMsg whose port channel is channelNo and whose state is aoutStat. A
     * request still pending is stopped first. The callback and task id are stored only after the
     * start succeeds, so MessageNotify can match the reply.
     */
    @Override
    public void setAlarmOut(int channelNo,int aoutChn, int aoutStat,final TDSetAlarmOutCallback setAlarmOutCallback) {

        if (setAlarmOutCallback == null){
            L.e("setAlarmOutCallback == null");
            return;
        }

        if (channelNo < 0
                || getIsOnline() != 1
                || getLogonFd() == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        if (getSetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1L);
        }


        AlarmOutMsg alarmOutMsgArr[] = new AlarmOutMsg[1];
        alarmOutMsgArr[0] = new AlarmOutMsg();
        alarmOutMsgArr[0].setAlarmPortChn(channelNo);
        alarmOutMsgArr[0].setStat(aoutStat);


        AlarmOutPort aoutPort = new AlarmOutPort();
        aoutPort.setCount(1);
        aoutPort.setList(alarmOutMsgArr);

        long setAlarmOutFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 66, aoutPort, messageCallBack);
        if (setAlarmOutFd == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(setAlarmOutFd) != 0) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setSetAlarmOutCallback(setAlarmOutCallback);
        setSetAlarmOutFd(setAlarmOutFd);
    }

    @Override
    public void setAlertPlanState(int channelNo, AlertConfig alertConfig, TDSetAlertPlanStateCallBack setAlertPlanStateCallBack) {

    }

    /**
     * Writes manual-record settings synchronously with command 78, so the result is known before
     * the method returns. Codes map as in getManualRecord: 0 is success, -2 not supported, -3 no
     * agreement, anything else the default error.
     */
    @Override
    public void setManualRecord(int channelNo,SetManualRecord manualRecord, final TDSetManualRecordCallBack setManualRecordCallBack) {

        if (setManualRecordCallBack == null){
            L.e("setManualRecordCallBack == null");
            return;
        }

        if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1){
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        int result = BusinessController.getInstance().sdkSetConfig(getLogonFd(), channelNo, 78, manualRecord);

        if (result == 0) {

            setManualRecordCallBack.onSuccess(result);
        } else if (result == -2) {

            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
        } else if (result == -3) {

            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
        } else {
            setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setDeviceMaintainSetting(int channleNo,TDCommonDataParam commonDataParam, TDSetDeviceMaintainCallBack setDeviceMaintainCallBack) {

    }

    /**
     * Writes alarm enable for one channel as switch cmd 4 through command 69, the counterpart of
     * getAlterEnableState's read through command 70. The boolean is sent as 1 or 0 in a
     * one-element status array.
     */
    @Override
    public void setAlterEnableState(int channelNo, boolean enable, final TDSetAlterEnableStateCallBack setAlterEnableStateCallBack) {

        if (setAlterEnableStateCallBack == null){
            L.e("setAlterEnableStateCallBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNo);
        commonSwitch.setCmd(4);
        commonSwitch.setCount(1);

        int[] status = new int[1];
        if (enable){
            status[0] = 1;
        }else {
            status[0] = 0;
        }
        commonSwitch.setStatus(status);

        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo,
                69,
                commonSwitch,
                new MessageCallBackController(new MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int userdata, int type) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf==null || "".equals(buf)){
                                setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.has("ret")) {
                                int ret = jsonObject.getInt("ret");
                                if (ret == 0) {
                                    setAlterEnableStateCallBack.onSuccess(ret);
                                } else {
                                    int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                    setAlterEnableStateCallBack.onError(lastErrorCode);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));

        if (fd == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setCustomAlertRealName(int channelNo, int alertATypeNum, int action, String info, final TDSetCustomAlertRealNameListener setCustomAlertRealNameListener) {

    }

    @Override
    public void setDevTimeEnable(ConfigDevTime configDevTime, TDGetDevTimeEnable getDevTimeEnable) {

    }

    @Override
    public void setChannelsAlertPlanEnable(ChannelProtectEnable channelProtectEnable, TDSetChannelsAlertPlanEnableCallBack setChannelsAlertPlanEnableCallBack) {

    }

    @Override
    public void setDeviceNoticeEnabled(String timeStart, String timeEnd, boolean isEnabled, TDSetDeviceNoticeCallback setDeviceNoticeCallback) {

    }

    @Override
    public void setNetworkWhiteBlackList(ConfigBlackwhite blackwhite, TDSDKListener.TDSetNetworkWhiteBlackList setNetworkWhiteBlackListCallback) {

    }

    @Override
    public void setP2PAlarmEnable(int isAlarmEnable,int channelNo, int alertATypeNum, TDSetP2PAlarmEnableCallBack getP2PAlarmEnableCallBack) {

    }

    @Override
    public void setP2PAlarmPushEnable(int isAlarmPushEnable,int channelNo,int alertATypeNum, TDSetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack) {

    }

    @Override
    public void setP2PFaceAlarmEnable(int channelNo,TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack) {

    }

    @Override
    public void setP2POffLineAlarmEnable(int channelNo,TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack) {

    }


/**
 * DDNS设备
 */



    /**
     * 查询设备能力开关
     */
    private void getHostEnableAbility() {
        // Queries host abilities 1, 10, 11 and 19 on channel 0 through command 68 and the shared
        // controller. It is started from getChannelAuth only when ability index 7 is 1. The task
        // id is kept in the ability slot that getDeviceTalkAbility also uses, so a pending request
        // of either kind is stopped here.
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(0);
        int[] idList = {1, 10, 11, 19};
        deviceAbility.setCount(idList.length);
        deviceAbility.setId_list(idList);
        if (getGetDevAbilityEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                68, deviceAbility, messageCallBack);
        // On a failed create the -1 is stored; on a failed start the slot is reset to -1; only a
        // started task's id is kept.
        if (configEx == -1) {
            setGetDevAbilityEnableFd(configEx);
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0) {
            setGetDevAbilityEnableFd(-1);
        } else {
            setGetDevAbilityEnableFd(configEx);
        }
    }

    /**
     * 获取警报以及云台布控联动属性
     */
    @Override
    public void getAlertAndPresetAbility(int channelNo, TDSDKListener.TDGetAlertAndPresetAbilityCallBack getAlertAndPresetAbilityCallBack) {
        // Reads alarm linkage (id 12) and preset linkage (id 16) for one channel through command
        // 68. The two reply arrays are walked in step and each value is picked by its id, so reply
        // order does not matter. Example: id_list [16,12] with value_list [1,0] gives alert 0 and
        // preset 1. An id that is absent leaves its value at -1.
        if (getAlertAndPresetAbilityCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNo);
        int[] idList = {12, 16};
        deviceAbility.setCount(idList.length);
        deviceAbility.setId_list(idList);
        deviceAbility.setValue_list(new int[]{0});
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
                68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (TextUtils.isEmpty(buf)) {
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                getAlertAndPresetAbilityCallBack.onError(errorMsgId);
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.optInt("ret") != 0) {
                                //返回错误
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                getAlertAndPresetAbilityCallBack.onError(errorMsgId);
                                return;
                            }
                            JSONObject content = jsonObject.optJSONObject("content");
                            if (content == null) {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONArray value_list = content.getJSONArray("value_list");
                            JSONArray id_list = content.getJSONArray("id_list");
                            if (value_list.length() < 1 || id_list.length() < 1) {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            //取值
                            int presetLinkage = -1, alertLinkage = -1;
                            for (int i = 0; i < value_list.length(); i++) {
                                int idListValue = id_list.getInt(i);
                                if (idListValue == 12) {
                                    alertLinkage = value_list.optInt(i);
                                } else if (idListValue == 16) {
                                    presetLinkage = value_list.optInt(i);
                                }
                            }
                            getAlertAndPresetAbilityCallBack.onSuccess(alertLinkage, presetLinkage);
                        } catch (JSONException e) {
                            L.e("e " + e.getMessage());
                            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            L.e("loginFd == -1");
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0) {
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 获取视频参数
     *
     * @param channelNo
     * @param getVideoParamCallBack
     */
    @Override
    public void getVideoParam(int channelNo, TDSDKListener.TDGetVideoParamCallBack getVideoParamCallBack) {
        // Reads brightness, chroma, contrast and saturability for a channel with command 48 and
        // reports them in a new VideoParam. setVideoParam writes the same kind of object with
        // command 29.
        if (getVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        VideoParam videoParam = new VideoParam();
        long configEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo,
                48, videoParam,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONObject objBuf = new JSONObject(buf);
                            if (objBuf.getInt("ret") == 0) {
                                VideoParam getVideoParam = new VideoParam();
                                JSONObject content = objBuf.getJSONObject("content");
                                if (content == null) {
                                    getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    return;
                                }
                                getVideoParam.setiVideoBrightness(content.getInt("brightness"));
                                getVideoParam.setiVideoChroma(content.getInt("chroma"));
                                getVideoParam.setiVideoConrtas(content.getInt("contrast"));
                                getVideoParam.setiVideoSaturability(content.getInt("saturability"));
                                getVideoParamCallBack.onSuccess(getVideoParam);
                            } else {
                                int errorMsg = BusinessController.getInstance().getLastErrorCode();
                                getVideoParamCallBack.onError(errorMsg);
                            }
                        } catch (JSONException e) {
                            L.d("JSONException e error ");
                            e.printStackTrace();
                            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                    }
                }));
        if (configEx == -1) {
            L.e("videoParamSettingFd == -1");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(configEx);
        if (startTask != 0) {
            L.e("!startTask");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 保存告警点配置
     *
     * @param id
     * @param point
     * @param saveAlertPointListCallBack
     */
    @Override
    public void saveAlertPointList(int id, VideoAlertLineConfig point, TDSDKListener.TDSaveAlertPointListCallBack saveAlertPointListCallBack) {
        // Writes alert line points for the given channel id with command 74;
        // getVideoAlertLinePoint reads them back with command 73. A reply without "ret" is the
        // default error; a non-zero one is the SDK's last error code.
        if (saveAlertPointListCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long configEx = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), id,
                74, point, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.has("ret")) {
                                int rets = jsonObject.getInt("ret");
                                if (rets == 0) {
                                    saveAlertPointListCallBack.onSuccess(rets);
                                } else {
                                    int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                    saveAlertPointListCallBack.onError(errorMsgId);
                                }
                            } else {
                                saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 设置告警参数
     *
     * @param channelNo
     * @param alarmRule
     * @param setSettingAlarmParamCallBack
     */
    @Override
    public void setSettingAlarmParam(int channelNo, AlarmRule alarmRule, TDSDKListener.TDSetSettingAlarmParamCallBack setSettingAlarmParamCallBack) {
        // Writes alarm parameters with command 32, the counterpart of getSettingAlarmParam's
        // command 31. The caller's AlarmRule is changed in place: its channel array is replaced
        // with just channelNo before sending.
        if (setSettingAlarmParamCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        alarmRule.setChannal(new int[]{channelNo});
        long configEx = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo,
                32, alarmRule, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            L.e("MessageNotify buf == null");
                            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        try {
                            int ret = new JSONObject(buf).getInt("ret");
                            if (ret == 0) {
                                setSettingAlarmParamCallBack.onSuccess(ret);
                            } else {
                                int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                setSettingAlarmParamCallBack.onError(errorMsgId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            setSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setShareAlarmEnabled(String userNumber, String userNickName, boolean state, TDSDKListener.TDSetShareAlarmEnabledCallback callback) {

    }

    @Override
    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    /**
     * Sets the device clock, its time zone, or both, with command 41 through the shared
     * controller. The time is built from the timestamp string. For ZONE every time field becomes
     * -1, so only the zone applies; for TIME the zone becomes -1. timeZone, when given, must be a
     * decimal number string, because it is parsed with Long.valueOf. The callback is stored after
     * the start succeeds and is answered from MessageNotify.
     */
    @Override
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone type, String timeZone, String timestamp, final TDSDKListener.TDSynchronizeTimeAndZoneCallBack callBack) {
        if (getSynchronizeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        ConfigDevTime configDevTime = new ConfigDevTime();
        Client_DVR_TIME client_dvr_time = new Client_DVR_TIME(timestamp);
        configDevTime.setEnable(1);
        configDevTime.setTime(client_dvr_time);
        //校准时间
        if (timeZone != null) {
            configDevTime.setTime_zone(Long.valueOf(timeZone));
        }
        if (type == TDConstants.SynchronizeTimeAndZone.ZONE) {
            client_dvr_time.day = -1;
            client_dvr_time.hour = -1;
            client_dvr_time.minute = -1;
            client_dvr_time.month = -1;
            client_dvr_time.second = -1;
            client_dvr_time.year = -1;
        } else if (type == TDConstants.SynchronizeTimeAndZone.TIME) {
            //不校准时区
            configDevTime.setTime_zone(-1L);
        }
        setSynchronizeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0,
                41, configDevTime, messageCallBack));
        if (getSynchronizeFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getSynchronizeFd()) != 0) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        setTimeAndZoneCallBack(callBack);
    }

    @Override
    public void startAliUploadFacePic(DeploymentInfo deploymentInfo, TDSDKListener.TDStartAliUploadFacePicCallBack startAliUploadFacePicCallBack) {

    }

    @Override
    public int startUploadFacePic(DeploymentInfo deploymentInfo, TDSDKListener.TDStartUploadFacePicCallBack callBack) {
        return 0;
    }

    @Override
    public int uploadFacePicFile(int i, byte[] bytes) {
        return 0;
    }

    @Override
    public int stopUploadFacePic(int i, TDSDKListener.TDStopUploadFacePicCallBack callBack) {
        return 0;
    }

    @Override
    public int startRecorder(int i, String s) {
        return 0;
    }

    @Override
    public int startRecorder(int i, int i2, String s) {
        return 0;
    }

    @Override
    public int stopRecorder(int i, int i2) {
        return 0;
    }

    @Override
    public void setSmtAlarmArea(SmtAlarmArea smtAlarmArea, TDSDKListener.TDSetSmtAlarmAreaCallBack callBack) {

    }

    @Override
    public void startDevCloudupdateBeginUpdate(int i, TDSDKListener.TDStartDevCloudupdateBeginUpdateCallBack callBack) {

    }

    /**
     * 不支持设备升级，直接返回无权限
     *
     * @param callback
     * @param upgradeInfo
     */
    @Override
    public void startP2PDeviceUpdate(DeviceVersion upgradeInfo, TDSDKListener.TDStartP2PDeviceUpdateCallBack callback) {
        // Upgrades are not offered for this connection type; every call fails with the no-auth
        // code.
        callback.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void setVideoDelayTime(int i, int i2, int i3, TDSDKListener.TDSetDelayTimeCallBack callBack) {

    }

    @Override
    public void setSmartAlarmLink(ConfigAlarmLink configAlarmLink, TDSDKListener.TDSetSmartAlarmLinkCallBack callBack) {

    }

    @Override
    public void setSmartAlarmEnable(int i, int i2, SmartAlarmEnable smartAlarmEnable, TDSDKListener.TDSetSmartAlarmEnableCallBack callBack) {

    }

    @Override
    public void setTakeFrameState(int i, boolean b, TDSDKListener.TDSetTakeFrameCallBack callBack) {

    }

    @Override
    public void setVideoEncodeStateWithChannelNo(int i, boolean b, TDSDKListener.TDSetVideoEncodeStateCallBack callBack) {

    }

    @Override
    public void setVideoEncodePwdWithChannelNo(int i, String s, TDSDKListener.TDSetVideoEncodePwdCallBack callBack) {

    }

    @Override
    public void setVideoParamDefaultWithChannelNo(int i, TDSDKListener.TDSetVideoParamDefaultWithChannelNo callBack) {

    }

    @Override
    public void setOldAlertPlanState(AlertConfig alertConfig, TDSDKListener.TDSetOldAlertPlanStateCallBack setOldAlertPlanStateCallBack) {
        // Uploads an old-style alert plan through the dedicated sdkUploadAlertChannelConfig call
        // instead of a numbered command. A reply without "ret" is a data error; a non-zero one is
        // the SDK's last error code.
        if (setOldAlertPlanStateCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long configEx = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(),
                alertConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int msg, int msg2) {
                        //关闭任务
                        BusinessController.getInstance().stopTaskEx(fd);
                        if (buf == null || "".equals(buf)) {
                            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.has("ret")) {
                                int rets = jsonObject.getInt("ret");
                                if (rets == 0) {
                                    setOldAlertPlanStateCallBack.onSuccess(rets);
                                } else {
                                    int errorMsgId = BusinessController.getInstance().getLastErrorCode();
                                    setOldAlertPlanStateCallBack.onError(errorMsgId);
                                }
                            } else {
                                setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));
        if (configEx == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long i = BusinessController.getInstance().startTask(configEx);
        if (i != 0L) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setWifiIPCConfig(WLANInfo wlanInfo, TDSDKListener.TDWifiIPConfigCallBack configCallBack) {
        // Sends the Wi-Fi name and password taken from WLANInfo with SET_WIFIIPC_WIFI_PARAM.
        // Without a login handle it returns and the callback is not called. A request still
        // pending is stopped first.
        if (getLogonFd() == -1) {
            return;
        }
        stopTaskById(_setWifiConfigFd);
        ConfigWifiParam configWifiParam = new ConfigWifiParam();
        configWifiParam.setStrWifiSSID(wlanInfo.getWLAN_userName());
        configWifiParam.setStrWifiPwd(wlanInfo.getWLAN_password());
        _setWifiConfigFd = BusinessController.getInstance()
                .sdkSetconfigEx(getLogonFd(), 0, AppMacro.SET_WIFIIPC_WIFI_PARAM, configWifiParam,
                        new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                            @Override
                            public void MessageNotify(long fd, String buf, int msg, int msg2) {
                                stopTaskById(_setWifiConfigFd);
                                _setWifiConfigFd = -1;
                                if (TextUtils.isEmpty(buf)) {
                                    Log.e("tag", "buf == nil");
                                    return;
                                }
                                try {
                                    JSONObject objBuf = new JSONObject(buf);
                                    if (objBuf.getInt("ret") == 0) {
                                        configCallBack.setWifiConfigSuccess(0);
                                        Log.e("tag", "MessageNotify: setWifiConfigSuccess");
                                    } else {
                                        configCallBack.setWifiConfigError();
                                        Log.e("tag", "MessageNotify: setWifiConfigError");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
        if (_setWifiConfigFd == -1) {
            configCallBack.setWifiConfigError();
            return;
        }
        long i = BusinessController.getInstance().startTask(_setWifiConfigFd);
        if (i != 0) {
            configCallBack.setWifiConfigError();
        }
    }

    @Override
    public long startAudioAMRPlay(String playFileName, TDSDKListener.TDStartAudioAMRPlayCallBack callBack) {
        return 0;
    }

    @Override
    public int startRecordAMR(String s) {
        return 0;
    }

    @Override
    public int stopRecordAMR(int i) {
        return 0;
    }

    @Override
    public int stopAudioAMRPlay(long l) {
        return 0;
    }

    /**
     * Stops a task only when the id is real. Callers must set their own field to -1 afterwards,
     * because this method cannot change the caller's variable.
     */
    public void stopTaskById(long fd) {
        if (fd != -1) {
            BusinessController.getInstance().stopTaskEx(fd);
        }
    }

    @Override
    public void setWifiLightEnable(int channelNo, boolean enable, final TDSDKListener.TDWifiLightEnableCallBack callBack) {

    }










    /**
     * Stores the device address and port, then registers this object with the shared controller,
     * just like the no-argument constructor.
     */
    public TDDDNSDeviceInfo(String strAddress, int port) {
        this.strAddress = strAddress;
        this.port = port;

        messageCallBack.setOnRefreshListener(this);
    }

    @Override
    public void setVideoAlertPause(int channelNUm, int pauseTime,final TDSDKListener.TDSetVideoAlertPauseCallBack setVideoAlertPauseCallBack) {
        // Pauses video alerts on one channel by writing switch cmd 3 with the pause time as its
        // single status value, using command 69. Any non-zero "ret" is reported as a data error.
        if(setVideoAlertPauseCallBack == null){
            L.e("setVideoAlertPauseCallBack == null");
            return;
        }
        if(getIsOnline() == 1 && getLogonFd() != -1){
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channelNUm);
            commonSwitch.setCmd(3);
            commonSwitch.setCount(1);
            int[] status = new int[1];
            status[0] = pauseTime;
            commonSwitch.setStatus(status);
            long pauseAfterSwitchFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNUm, 69, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long l, String s, int i, int i1) {
                    BusinessController.getInstance().stopTaskEx(l);
                    if (s == null || "".equals(s)) {
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int ret = jsonObject.optInt("ret");
                        if (ret == 0) {
                            setVideoAlertPauseCallBack.onSuccess(ret);
                        } else {
                            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }));
            if (pauseAfterSwitchFd == -1) {
                setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long result = BusinessController.getInstance().startTask(pauseAfterSwitchFd);
            if (result != 0) {
                setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }else{
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }
    }

    @Override
    public void setVideoParam(int channelNum, VideoParam param,final TDSDKListener.TDSetVideoParamCallBack setVideoParamCallBack) {
        // Writes brightness, chroma, contrast and saturability with command 29; getVideoParam
        // reads the same values through command 48. A non-zero "ret" reports the SDK's last error
        // code.
        if(setVideoParamCallBack == null){
            L.e("setVideoParamCallBack == null");
            return;
        }
        if(getIsOnline() == 1 && getLogonFd() != -1) {
            long videoParamSettingFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNum, 29, param, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long l, String s, int i, int i1) {
                    BusinessController.getInstance().stopTaskEx(l);
                    try {
                        if (s == null || "".equals(s)) {
                            L.e("MessageNotify buf == null");
                            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(s);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            setVideoParamCallBack.onSuccess(ret);
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setVideoParamCallBack.onError(code);
                            L.e("videoParamSetting ret !=0");
                        }
                    } catch (JSONException e) {
                        L.d("JSONException e error ");
                        e.printStackTrace();
                        setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                }
            }));

            if (videoParamSettingFd == -1) {
                L.e("videoParamSettingFd == -1");
                setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long result = BusinessController.getInstance().startTask(videoParamSettingFd);
            if (result != 0) {
                L.e("!startTask");
                setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }else{
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }
    }

    @Override
    public void getDevAbilityEnable(int channelNUm,final TDSDKListener.TDGetDevAbilityEnableCallBack getDevAbilityEnableCallBack){
        // Reads abilities 13 and 14 of one channel through command 68 and passes the raw value and
        // id arrays to onSuccess. getDevAbilityEnableFinish is called after every non-empty reply,
        // whether it succeeded, failed or could not be parsed. An empty reply reports a data error
        // and skips that call.
        if(getDevAbilityEnableCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNUm);
        int[] id_list = new int[2];
        id_list[0] = 13;
        id_list[1] = 14;
        deviceAbility.setCount(2);
        deviceAbility.setId_list(id_list);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNUm, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray value_list = jsonObject.getJSONArray("value_list");
                            JSONArray id_list = jsonObject.getJSONArray("id_list");
                            getDevAbilityEnableCallBack.onSuccess(value_list,id_list);
                        } else {
                            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } else {
                        getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getDevAbilityEnableCallBack.getDevAbilityEnableFinish();
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getFlashState(int channelNum, final TDSDKListener.TDGetFlashOrLasterCallBack getFlashOrLasterCallBack) {
        // Reads switch cmd 1 through command 70 and reports the first "state" value.
        // getDevAbilityEnable uses a different ability query, while getLasterState uses cmd 2 and
        // setFlashOrLasterState writes the cmd it is given. getFlashOrLasterFinish follows every
        // reply that parses, even when "state" is empty and no other callback was made.
        if(getFlashOrLasterCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        commonSwitch.setCmd(1);
        commonSwitch.setCount(1);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNum, 70, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray state = jsonObject.getJSONArray("state");
                            if(state != null && state.length() > 0){
                                try {
                                    int index = state.getInt(0);
                                    getFlashOrLasterCallBack.onSuccess(index);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }
                            }
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            getFlashOrLasterCallBack.onError(code);
                        }
                    }
                    getFlashOrLasterCallBack.getFlashOrLasterFinish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void setFlashOrLasterState(int channelNum, boolean isOpen, int type,final TDSDKListener.TDSetFlashOrLasterCallBack setFlashOrLasterCallBack) {
        // Writes a switch through command 69. The cmd is the caller's type (1 and 2 are the ones
        // the two readers here use), and the status is 1 or 0 from isOpen. A reply without "ret"
        // calls neither success nor error.
        if(setFlashOrLasterCallBack == null){
            return;
        }
        if(getIsOnline() != 1 || getLogonFd() == -1){
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        int[] statusArray = new int[1];
        if(isOpen){
            statusArray[0] = 1;
        }else{
            statusArray[0] = 0;
        }
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        commonSwitch.setCmd(type);
        commonSwitch.setCount(1);
        commonSwitch.setStatus(statusArray);
        long setCruisefd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNum, 69, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            setFlashOrLasterCallBack.onSuccess();
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setFlashOrLasterCallBack.onError(code);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setStateFd == -1");
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask setFlashOrLasterState failed");
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getLasterState(int channelNum, final TDSDKListener.TDGetFlashOrLasterCallBack getFlashOrLasterCallBack) {
        // Reads switch cmd 2 through command 70, with the same flow as getFlashState: the first
        // "state" value on success, then getFlashOrLasterFinish after any reply that parses.
        if(getFlashOrLasterCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        commonSwitch.setCmd(2);
        commonSwitch.setCount(1);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNum, 70, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray state = jsonObject.getJSONArray("state");
                            if(state != null && state.length() > 0){
                                try {
                                    int index = state.getInt(0);
                                    getFlashOrLasterCallBack.onSuccess(index);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }
                            }
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            getFlashOrLasterCallBack.onError(code);
                        }
                    }
                    getFlashOrLasterCallBack.getFlashOrLasterFinish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getHostInfoByFactoryId(String factoryId, final TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack callBack) {
        // Looks up host information for a factory id. The first two characters of the id are
        // dropped before the request. The result succeeds only when content.sipServerId is
        // non-empty. A request still pending is stopped first, and an empty id fails at once.
        if (callBack == null) {
            return;
        }

        if (TextUtils.isEmpty(factoryId)) {
            callBack.GetHostInfoError();
            return;
        }

        //结束之前的GetHostInfo请求
        stopTaskById(_getHostInfoFd);

        factoryId = factoryId.substring(2);
        // One controller is shared by all lookups. Its listener ignores replies whose id is not
        // the newest task id and answers through the callback field, so an older lookup never
        // reaches a newer caller.
        if (getHostInfoByFactoryIdController == null) {
            getHostInfoByFactoryIdController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long msgSrc, String msg, int nVersion, int nRev) {
                    // Results go to the callback of the latest lookup.
                    final TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack callBack = getHostInfoByFactoryIdCallBack;
                    try {
                        if (msgSrc == _getHostInfoFd) {
                            BusinessController.getInstance().stopTaskEx(msgSrc);
                            if (TextUtils.isEmpty(msg)) {
                                Log.e("tag", "buf == nil");
                                callBack.GetHostInfoError();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(msg);
                            int ret = jsonObject.optInt("ret");
                            if (ret == 0) {
                                JSONObject content = jsonObject.getJSONObject("content");
                                if (content == null) {
                                    callBack.GetHostInfoError();
                                } else {
                                    String sipServerId = content.optString("sipServerId");
                                    if (!TextUtils.isEmpty(sipServerId)) {
                                        callBack.GetHostInfoSuccess();
                                        Log.e("tag", "MessageNotify: GetHostInfoSuccess");
                                    } else {
                                        callBack.GetHostInfoError();
                                        Log.e("tag", "MessageNotify: GetHostInfoError");
                                    }
                                }
                            } else {
                                callBack.GetHostInfoError();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.GetHostInfoError();
                    }
                }
            });

        }

        // The task id and callback are both stored before startTask, so the listener has what it
        // needs as soon as a reply arrives.
        _getHostInfoFd = BusinessController.getInstance().getHostinfo(factoryId, getHostInfoByFactoryIdController);
        getHostInfoByFactoryIdCallBack = callBack;

        if (_getHostInfoFd == -1) {
            Log.e("tag", "get hostinfo fail");
            callBack.GetHostInfoError();
            return;
        }

        if (BusinessController.getInstance().startTask(_getHostInfoFd) != 0) {
            Log.e("tag", "get hostinfo fail");
            callBack.GetHostInfoError();
        }
    }


    /**
     * Same broadcast as the one-argument version, with the event text added as the "info" extra;
     * sendMainMessage uses it for event 80.
     */
    private void sendBroadCast(int what,String msg){
        LogUtils.d("event---" + what + "----" +getDeviceId());
        Intent intent = new Intent();
        intent.putExtra("deviceId", getDeviceId());
        intent.putExtra("event",what);
        intent.putExtra("info", msg);
        intent.setAction("tiandy.intent.action.DEVICE_MESSAGE");
        if(getContext() != null){
            getContext().sendBroadcast(intent);
        }
    }
}
