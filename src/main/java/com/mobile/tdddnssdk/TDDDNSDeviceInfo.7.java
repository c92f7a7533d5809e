package com.mobile.tdddnssdk;

import ae.a_2;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.common.po.ConfigOsdInfo;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.MyVideoConfigInfo;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.bean.VideoAlertTypeList;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import he.b_2;
import he.i_2;
import he.n_2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zd.k_2;

/**
 * A device reached over a DDNS or relay connection. Every request needs the logon handle from
 * logonDevice, and -1 in any handle means none is held. Most requests also need getIsOnline() to
 * be exactly 1.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {


    private int port;

    /**
     * Shared by all user-management requests from savUusersManage.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

    /**
     * Handle of the pending activation task from modifyPwdToActiveDevice, or -1 when none is
     * pending.
     */
    private long _activeFd = -1;

    /**
     * Holds the delayed logon subscription so that logoffDevice can reach a logon that has not run
     * yet.
     */
    private a_2 mCompositeDisposable = new a_2();


    @Override
    public void modifyDeviceVersion(DeviceVersion deviceVersion, TDSDKListener.TDModifyDeviceVersionCallBack modifyDeviceVersionCallBack) {
        // Always refused for this device type: the callback only ever gets this error.
        modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AUTH.getValue());
    }

    @Override
    public void getWgVersion(TDSDKListener.TDGetDeviceWgVersionCallBack getDeviceWgVersionCallBack) {
        // Not supported here; the default error is always reported.
        getDeviceWgVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }



    /**
     * Returns 0 without contacting the device.
     */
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
        sendBroadCast(type);
    }


    /**
     * Logs off and resets the handle and the failure reason, so a later logonDevice is not stopped
     * by its reason check.
     */
    @Override
    public void logoffDevice() {
        // 释放tcp登录
        if (getLogonFd() != -1){
            /// 登出
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            // Any value other than 1 makes the request methods answer with not-online.
            setIsOnline(2);
            /// 登录句柄 设为-1
            setLogonFd(-1);
            /// 重置 登录失败原因
            setLogonFailedReason(-1);
        }

        /// 取消延时操作
        if (mCompositeDisposable != null && !mCompositeDisposable.s){
            // This runs even when no handle is held, so a logon that is still waiting out its
            // delay is covered too.
            mCompositeDisposable.a();
        }
    }

    /**
     * Schedules an asynchronous logon. It does nothing while a failure reason other than -1 is
     * recorded or while the address is null or empty. The reason goes back to -1 through
     * logoffDevice, a successful logon, or an error in the logon stream.
     */
    @Override
    public void logonDevice() {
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
        // For MY_VIDEO the connection goes through the relay from sdkGetMyVideoInfo. Its address
        // and port fall back to fixed defaults when empty or not positive, and the device's own
        // address info travels as dns_name.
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
            // Other connection types put the device's address info and port directly into the
            // logon.
            logonInfo.nvs_ip = getStrAddressInfo();
            logonInfo.dns_server_port = getPort();
        }

        // A call made while a handle is held does nothing.
        if (getLogonFd() == -1){
            zd.d_2 logonSource = new zd.d_2() {
                @Override
                public void subscribe(zd.c_2 e) {
                    // 登录操作
                    int ret = BusinessController.getInstance().sdkLogonHostByType(-1,getStrAddress(), com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue(),0, logonInfo);
                    // On -1 the handle stays -1 and no failure reason is recorded, so a later
                    // logonDevice may try again.
                    if (ret != -1){
                        // 登录成功
                        setLogonFd(ret);
                        setLogonFailedReason(-1);
                    }
                    ((b_2) e).b();
                }
            };
            // 异步登录，延时2秒
            he.c_2 created = new he.c_2(logonSource);
            k_2 subscribeScheduler = f_2.b;
            ee.a_2.a(subscribeScheduler, "scheduler is null");
            i_2 subscribedOn = new i_2(created, subscribeScheduler, 1);
            TimeUnit unit = TimeUnit.SECONDS;
            k_2 delayScheduler = f_2.a;
            ee.a_2.a(unit, "timeUnit is null");
            ee.a_2.a(delayScheduler, "scheduler is null");
            new n_2(subscribedOn, 2L, delayScheduler).a(new zd.f_2() {
                @Override
                public void onSubscribe(ae.b_2 s) {
                    // Handed to mCompositeDisposable so that logoffDevice, which acts on the same
                    // object, can reach the pending logon.
                    mCompositeDisposable.e(s);
                }

                @Override
                public void onNext(Object t) {

                }

                // Logs off any handle stored before the failure and clears both the handle and the
                // reason, so the device is ready for another logonDevice.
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
     * Sends content to be played on the device. With a null callback it returns and reports
     * nothing. An offline device, or a task that cannot be created or started, is reported through
     * the callback.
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

        // Channel numbers arrive 1-based here and reach the SDK 0-based, so channel 1 is sent as
        // 0. The other channel requests in this class pass their channel number unchanged.
        long fd = BusinessController.getInstance().sdkPlayAudioRecordingEx(getLogonFd(), channelNo - 1, content, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int buf_size1, int buf_size2) {
                // Each task is stopped as soon as its first reply arrives, whatever that reply
                // holds.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf))
                {
                    L.e("MessageNotify buf == null");
                    playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // A reply without "ret" counts as failure and reports the SDK's last error
                    // code rather than a data error.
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
     * Sends one add, modify or delete user command, and any other command is rejected. The
     * callback is not null-checked, and no online check is made before the request.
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
            // Delete needs at least one entry. Only the username, password and auth of each entry
            // are copied into fresh objects for the request.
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

        // Set before the task is created so that the failure reports below carry this command.
        setUserManageCMD(userManageCMD);

        ConfigUserManagement configUserManagement = new ConfigUserManagement(userManageCMD.getValue(), userManagementParams);

        // Stops the previous user-management task, so a new request replaces it instead of running
        // beside it.
        if(getSetUserMangeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetUserMangeFd());
            setSetUserMangeFd(-1);
        }
        // 35 is the same config type that modifyPwdToActiveDevice uses for its user change.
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

        // Stored only after the task has started, so a failed start leaves any earlier stored
        // callback in place.
        setSetUserManegeCallBack(setUserManegeCallBack);
    }

    @Override
    public void modifyAudioRecording(RecordingAudioEx audio, final TDSDKListener.TDModifyAudioRecordingCallBack modifyAudioRecordingCallBack) {
    }

    /**
     * Sets the channel caption from audioName. The reply must carry "ret", and 0 means success.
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
            // DDNS-added devices take the caption as GB2312 bytes and the others as UTF-8. An
            // ASCII name such as "Cam1" gives the same 4 bytes either way, so only non-ASCII names
            // differ.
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
                    // getInt turns a missing "ret" into a JSONException, which is reported as a
                    // data error.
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
     * Applies the record-enable list to chanId, which is passed to the SDK unchanged.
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
     * Reports one alert type for the channel. It is the first entry of select_type_list only when
     * select_type_count is exactly 1, and 0 otherwise: a count of 3 with the list [2, 5, 7] gives
     * 0. An empty or absent list is an error.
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
                    // An empty reply here reports the default error, not the data error used by
                    // the other requests.
                    getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // optInt reads a missing "ret" as 0, so such a reply goes on down the success
                    // path.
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
                    // A missing count also reads as 0 and so yields type 0.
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
     * Sets the "admin" password through the user-management config to activate the device. Any
     * earlier activation task is stopped first.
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
                // The handle is released before the reply is parsed, so a later call starts with
                // nothing pending.
                TDDDNSDeviceInfo.this.stopTaskById(_activeFd);
                _activeFd = -1;
                // An empty reply, or one that fails to parse, invokes neither callback method.
                if (TextUtils.isEmpty(buf)) {
                    Log.e("tag", "buf == nil");
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(buf);
                    int result = jsonObject.getInt("ret");
                    if (result == 0) {
                        Log.e("tag", "MessageNotify: ModifyPwdSuccess");
                        // Cleared before the callback runs so that the callback already sees the
                        // need-active flag as false.
                        setNeedActive(false);
                        callBack.ModifyPwdSuccess();
                    } else {
                        Log.e("tag", "MessageNotify: ModifyPwdError");
                        callBack.ModifyPwdError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
        // Failures in creating or starting the task are reported through ModifyPwdError.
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
       return getDeviceAuth().isAdminAuth();
    }

    @Override
    public int sdkSendComData(byte[] device_data, int device_data_len) {
       // Reads device_data.length, so device_data must not be null. That length is passed
       // alongside the caller's device_data_len.
       return BusinessController.getInstance().sdkSendComData(getLogonFd(), device_data,device_data.length, device_data_len);
    }

}
