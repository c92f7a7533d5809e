package com.mobile.tdddnssdk;

import ae.a_2;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import com.blankj.utilcode.util.d_2;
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

public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

    private static final String DDNS_MYVIDEO_DOMAIN_DEFAULT = "www.easyddns.tech";
    private static final int DDNS_MYVIDEO_PORT_DEFAULT = 6004;


    private String strAddress;
    private int port;

    private final String DEFAULT_NAME = "admin";
    private MessageCallBackController messageCallBack = new MessageCallBackController();
    private MessageCallBackController getHostInfoByFactoryIdController;
    private int DEV_PRODUCT_ID_LENGTH = 22;
    private long isCNfd;
    private long getLoginFailedReasonFd = -1;
    private long getActivationStatusFd;
    private long setUserInfoFd;

    private int USER_AUTH_ADMIN = 4;
    private long _setWifiConfigFd = -1;
    private long _setWifiWorkModeFd = -1;
    private long _getDeviceConfigFd = -1;
    private long _setDeviceConfigFd = -1;
    private long _getFactoryIDFd = -1;
    private long _getHostInfoFd = -1;
    private long _activeFd = -1;

    private a_2 mCompositeDisposable = new a_2();

    /**
     * Replies to requests that use messageCallBack, such as the audio sample rate query, are
     * delivered to this object.
     */
    public TDDDNSDeviceInfo() {
        messageCallBack.setOnRefreshListener(this);
    }

    /**
     * Returns null, not an empty list, when the input is null, when "status" is empty or missing,
     * or when any entry fails to parse, so callers must check for null.
     */
    private List<AlarmOutMsg> analysisAlarmOutputData(JSONObject connect) {
        List<AlarmOutMsg> alarmOutMsgList = new ArrayList<>();
        if (connect == null) {
            L.e("connect == null");
            return null;
        }
        try {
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

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            L.e("checkLogonUserAuth TD_SDK_DEVICE_NOT_ONLINE");
            return;
        }
        UserManagementParam[] param = new UserManagementParam[1];
        ConfigUserManagement buf = new ConfigUserManagement(3, param);
        // The returned handle is not kept in a field, so this request cannot be cancelled from
        // elsewhere.
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                36, buf, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int type, int status) {
                        // The task is stopped first so it is released even when the reply is empty
                        // or fails to parse.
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
     * Channels are requested in batches of 32, and the number of batches is fixed on the first
     * call. For example, 70 channels gives 70 / 32 = 2 with remainder 6, so there are 3 batches.
     */
    private void getAudioSampleRate() {
        // A pending request is stopped and both counters are cleared, so a call made while an
        // earlier request is still running starts again from the first batch.
        if (getGetAudioSampleRatefd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAudioSampleRatefd());
            setGetAudioSampleRatefd(-1);
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        }

        if (getGetAudioSampleRateCurCounts() == 0) {
            int temp = getiChannelCount() / 32;
            setGetAudioSampleRateCounts(getiChannelCount() % 32 > 0 ? temp + 1 : temp);
        }


        // nReqChn is every channel not yet covered, not a count capped at 32; the first batch
        // starts at channel 0.
        int nReqChn = getiChannelCount() - getGetAudioSampleRateCurCounts() * 32;
        int nStartChn = getGetAudioSampleRateCurCounts() * 32 > 0 ? (getGetAudioSampleRateCurCounts() * 32 - 1) : 0;

        AdecConfig adec_config = new AdecConfig();

        adec_config.setChnStart(nStartChn);
        adec_config.setChnNum(nReqChn);

        long getAudioSampleRatefd_v2 = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), nStartChn, 64, adec_config, messageCallBack);

        // Clearing both counters on failure means the next call recomputes the batch count from
        // scratch.
        if (getAudioSampleRatefd_v2 == -1) {
            L.e("getAudioSampleRatefd == -1");
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
            return;
        }

        if (BusinessController.getInstance().startTask(getAudioSampleRatefd_v2) == 0) {
            setGetAudioSampleRatefd(getAudioSampleRatefd_v2);
            // The batch counter only advances after the task has actually started.
            setGetAudioSampleRateCurCounts(getGetAudioSampleRateCurCounts() + 1);
        } else {
            L.e("BusinessController.getInstance().startTask(getAudioSampleRatefd) != 0");
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        }
    }


    /**
     * Each key is optional and only keys that are present overwrite stored values. A parse error
     * partway through leaves the earlier keys applied.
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
     * A value of exactly 22 digits with no dot is treated as a device host ID and resolved to an
     * IP through the SDK; any other address, such as a domain or dotted IP, is returned unchanged.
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
        // The handle is reset to -1 so a second call skips sdkLogoffHost. The offline status is
        // set in every case.
        if (getLogonFd() != -1) {
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            setLogonFd(-1);
        }
        setIsOnline(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
    }


    private void resetDeviceConfig(DeviceSysConfig deviceSysConfig, final TDSDKListener.TDWifiDeviceConfigCallBack configCallBack) {
        // With no logon handle the method returns without invoking the callback.
        if (getLogonFd() == -1) {
            return;
        }
        // Any earlier set-config task is stopped before a new one replaces the handle.
        stopTaskById(_setDeviceConfigFd);
        _setDeviceConfigFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, AppMacro.SET_DEVICE_SYS_CONFIG, deviceSysConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int type, int errcode) {
                // An empty reply reports an error whether or not it belongs to the current
                // request.
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    configCallBack.setWifiDeviceConfigError();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    int ret = object.getInt("ret");
                    // Replies from superseded requests are ignored; only the handle stored last is
                    // reported. A reply that fails to parse reports nothing.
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


    private void sendBroadCast(int event) {
        d_2.b("event---" + event + "----" + getDeviceId());
        Intent mIntent = new Intent();
        mIntent.putExtra("deviceId", getDeviceId());
        mIntent.putExtra("event", event);
        mIntent.setAction("tiandy.intent.action.DEVICE_MESSAGE");
        // Without a context the broadcast is dropped silently.
        if (getContext() != null) {
            getContext().sendBroadcast(mIntent);
        }
    }


    /**
     * 发送login广播
     */
    private void sendLoginSuccessMessage(String loginInfo) {

        L.i("EVENT_LOGIN_SUCCESS");
        // The name "admin" gets admin rights at once, ignoring case. Any other user is checked
        // asynchronously, so the admin flag can change after the online broadcast has gone out.
        if (getUsername().toLowerCase().equals(DEFAULT_NAME)) {
            /*管理员 默认权限*/
            getDeviceAuth().setAdminAuth(true);
        } else {
            checkLogonUserAuth();
        }

        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());

        // For DDNS connections a successful login clears any stored failure reason.
        if (getiAddType() == com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue()) {
            setLogonFailedReason(-1);
        }
        getDeviceAuth().setStrAblity("1:1:1:1", 0, false);
        getChannelAuth();
        // This must run before timingOnDDNSDevice because it sets the device type id that the IP
        // camera check reads.
        getDDNSType(loginInfo);

        timingOnDDNSDevice();

    }

    private void synchronizeDeviceTime() {
        Date date = new Date(System.currentTimeMillis());
        // Uses the phone's default time zone and locale, so the device receives the phone's local
        // wall-clock time.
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
     * This applies only to IP cameras that need timing. The channel count is read synchronously,
     * and a negative result aborts the check.
     */
    private void timingOnDDNSDevice() {
        if (getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue() && isNeedTiming()) {
            /*校准时间*/
            ChannelNum channelNum = new ChannelNum();
            if (0 > BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 15, channelNum)) {
                L.e("get_channel_num  error");
                return;
            }
            // A single ability id is queried, and its value comes back in value_list[0].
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
                    try {
                        if (TextUtils.isEmpty(buf)) {
                            L.e("getDeviceTRCAbility error  " + BusinessController.getInstance().getLastErrorCode());
                            return;
                        }
                        JSONObject object = new JSONObject(buf);
                        // optInt returns 0 when "ret" is missing, so a reply without "ret" is
                        // treated as success.
                        int ret = object.optInt("ret");
                        if (ret != 0) {
                            L.e("getDeviceTRCAbility error  " + BusinessController.getInstance().getLastErrorCode());
                            return;
                        }
                        JSONObject content = object.optJSONObject("content");
                        if (content != null) {
                            JSONArray valueJsonArray = content.optJSONArray("value_list");
                            JSONArray idJsonArray = content.optJSONArray("id_list");
                            if (null == valueJsonArray || null == idJsonArray ||
                                    valueJsonArray.length() < 1 ||
                                    idJsonArray.length() < 1) {
                                L.e("valueJsonArray==null || idJsonArray==null ||  valueJsonArray.length() < 1 || idJsonArray.length() < 1");
                                L.e("getDeviceTRCAbility error");
                                return;
                            }
                            int isNetTimeEnable = (int) valueJsonArray.get(0);
                            // The phone time is pushed to the device only when that value is not
                            // 1.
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

}
