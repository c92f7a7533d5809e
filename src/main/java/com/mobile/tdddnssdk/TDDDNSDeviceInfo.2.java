package com.mobile.tdddnssdk;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.DeviceSetConfig;
import com.mobile.common.po.DeviceSysConfig;
import com.mobile.common.po.DeviceWifiWorkMode;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.TDAlarmOutStatus;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.common.macro.AppMacro;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.opensdk.sdk.bean.TDConstants.TDDeviceLogonStatus;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener{

    /**
     * Each field holds the task id of one pending request; -1 means the slot holds no task.
     * setUserInfoFd, getActivationStatusFd and isCNfd have no initializer and start at 0.
     */
    private long setUserInfoFd, getLoginFailedReasonFd = -1, _setWifiConfigFd = -1, _setWifiWorkModeFd = -1, _getDeviceConfigFd = -1, _setDeviceConfigFd = -1, _getFactoryIDFd = -1, _getHostInfoFd = -1, _activeFd =  -1, getActivationStatusFd, isCNfd;

    /**
     * Activation takes two steps. First it sends the old password with config command 88. If the
     * device answers ret 0, then 5000 ms later it changes the password to newPassword. The
     * callback gets exactly one of ActivationSuccess or ActivationFaild from the second step, or
     * ActivationFaild from any earlier failure.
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
                                // new Handler() binds to the looper of the thread that delivers
                                // this reply, so the delayed password change runs on that same
                                // thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result of the password change alone decides the
                                        // final activation callback.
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
        // A -1 id means the request could not be created.
        if (setUserInfoFd == -1) {
            L.e("setUserInfoFd == -1");
            callBack.ActivationFaild();
        }
        // Any non-zero result from startTask means the request never went out.
        if (BusinessController.getInstance().startTask(setUserInfoFd) != 0) {
            L.e("setUserInfoFd startTask failed");
            callBack.ActivationFaild();
        }
    }

    /**
     * Shared reply handler for requests made with this object as listener, matched by task id.
     * Each branch stops the task and resets its id to -1 before parsing, so a later request starts
     * from an empty slot even when parsing fails.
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
                    // optInt yields 0 when the key is absent, so a missing reason is reported as
                    // TD_DEVICE_LOGON_FAILED_NONE with an offline broadcast.
                    int login_failed_reason = content.optInt("login_failed_reason");
                    // Reasons 0 to 4 each map to one failure code and one broadcast. Any other
                    // value changes nothing.
                    if(login_failed_reason == 0){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_NONE.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                    }else if(login_failed_reason == 1){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_USERNAME.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonUserNameError.getValue());
                    }else if(login_failed_reason == 2){
                        setLogonFailedReason(TDMessageCode.TD_DEVICE_LOGON_FAILED_PASSWORD.getValue());
                        sendBroadCast(TDDeviceLogonStatus.TDDeviceLogonPwdError.getValue());
                        // A password error logs off without logging in again, and so does a lock
                        // (reason 4). The other reasons stay logged on.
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
                // For self-test, an empty reply or a parse failure only logs and no callback is
                // invoked.
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        // On success the device is logged off before the caller hears of it.
                        logoffDevice();
                        getSelfTestOrRestartCallBack().onSuccess(ret);
                    }else {
                        // A non-zero ret is replaced by the SDK's last error code before it is
                        // passed on.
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
                // In the time sync branch an empty reply only logs, while a parse failure reports
                // TD_HTTPS_DATA_ERROR.
                if(msg == null || "".equals(msg)){
                    L.e("MessageNotify buf == null");
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        getTimeAndZoneCallBack().onSuccess(ret);
                    }else {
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
                // An empty reply, a missing content or UserInfo, or a user entry without name,
                // password or auth all end in onError(TD_HTTPS_DATA_ERROR). No partial list is
                // passed on.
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
                        // An empty UserInfo array gives onSuccess with an empty list.
                        for(int i = 0; i < userInfo.length(); i++){
                            param = new UserManagementParam();
                            JSONObject obj = (JSONObject)userInfo.get(i);

                            param.setUsername(obj.getString("name"));
                            param.setPassword(obj.getString("password"));
                            param.setAuth(obj.getInt("auth"));
                            // Every user returned starts unselected.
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
                    // Every set-user result carries the pending command from getUserManageCMD()
                    // back to the caller.
                    getSetUserManegeCallBack().onError(getUserManageCMD(), TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }else {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 0){
                        getSetUserManegeCallBack().onSuccess(getUserManageCMD());
                    }else {
                        // A failed USER_ADD always reports TD_DEFAULT_ERROR. Other commands report
                        // the SDK's last error code.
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
                    // A reply without "ret" invokes no callback.
                    if(jsonObject.has("ret"))
                    {
                        int ret = jsonObject.getInt("ret");
                        if(ret == 0)
                        {
                            JSONObject content = jsonObject.getJSONObject("content");
                            List<AlarmOutMsg> alarmOutList = analysisAlarmOutputData(content);
                            // Both a null list and an empty list are reported as
                            // TD_HTTPS_REQUEST_ERROR, so onSuccess always gets at least one entry.
                            if(alarmOutList == null)
                            {
                                getGetAlarmOutCallback().onError(TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }else {
                                if(alarmOutList.size() > 0)
                                {
                                    ArrayList<TDAlarmOutStatus> list = new ArrayList<>();
                                    // Each output keeps its channel number and state, and the
                                    // device's order is kept.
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
                            // Only ret -204, -205 and -206 become TD_HTTPS_PARAM_ERROR; every
                            // other non-zero ret becomes TD_HTTPS_REQUEST_ERROR.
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
                    // As with reading outputs, a reply without "ret" invokes no callback.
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
     * Stops every task this object may hold and resets each id to -1. logoffDevice runs only after
     * all of them are stopped.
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
        logoffDevice();
    }

    @Override
    public void downLoadPic(boolean isSingle, String stationName, String filePath, int SourANDStirageID, int fileType, Client_DVR_TIME tdfileBegTime, TDSDKListener.TDDownloadCallBack downloadCallBack) {

    }

    /**
     * Reads the system config list, turns on the "p2p" entry and writes the list back through
     * resetDeviceConfig. Nothing happens when not logged on or when the callback is null.
     */
    @Override
    public void activateDeviceP2PConfig(final TDSDKListener.TDWifiDeviceConfigCallBack configCallBack) {
        if(getLogonFd() != -1){
            if (configCallBack == null) {
                return;
            }
            stopTaskById(_getDeviceConfigFd);
            DeviceSysConfig config = new DeviceSysConfig();

            // The config passed here is an empty request object; the entries come from the reply.
            _getDeviceConfigFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, AppMacro.GET_DEVICE_SYS_CONFIG, config, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long id, String msg, int MsgType, int MsgCode) {
                    // The task is stopped from inside its own reply, and the slot is cleared
                    // whatever the outcome.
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
                            // Past this point a parse failure only prints the stack trace and
                            // invokes no callback.
                            if (content == null) {
                                return;
                            }
                            JSONArray array = content.optJSONArray("name_list");
                            JSONArray stateArray = content.optJSONArray("state_list");

                            DeviceSysConfig config = new DeviceSysConfig();

                            int index = -1;
                            // Only the first entry named exactly "p2p" is used.
                            for (int i = 0; i < array.length(); i++) {
                                if (array.optString(i).equals("p2p")) {
                                    index = i;
                                    break;
                                }
                            }
                            // The names and states sent back have the length of name_list.
                            // Example: name_list ["a","p2p","b"] and state_list [1,0] give states
                            // [1,1,0]. optInt fills the missing third state with 0, and index 1 is
                            // forced to 1.
                            String[] cnaySystemArray = new String[array.length()];
                            int iStateArray[] = new int[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                cnaySystemArray[i] = array.optString(i);
                                iStateArray[i] = stateArray.optInt(i);
                            }
                            config.setCname(cnaySystemArray);
                            // 打开 p2p 项
                            if (index > -1) {
                                iStateArray[index] = 1;
                            }
                            config.setiState(iStateArray);
                            // From here the result is reported by resetDeviceConfig, which gets
                            // the same callback.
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
            // On a -1 id the request was never created, so startTask is skipped.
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
     * Sets wifi work mode 0x01 on channel 0. Nothing happens when not logged on.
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
                    // The slot is cleared before parsing. An empty reply or a parse failure
                    // invokes no callback.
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
                            // Success is always reported with 0.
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
     * A null callback returns with nothing done except a log line.
     */
    @Override
    public void changeLogonHostInfo(String username, String password, TDSDKListener.TDChangeLogonHostInfoCallBack changeLogonHostInfoCallBack) {
        if(changeLogonHostInfoCallBack == null)
        {
            L.e("changeLogonHostInfoCallBack == null");
            return;
        }
        // Only the empty string is rejected. A null username or password is not equal to "" and
        // passes through.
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

        // The new credentials are stored before logging off and on again, so the fresh logon uses
        // them.
        setUsername(username);
        setPassword(password);
        logoffDevice();
        logonDevice();
        // Success is reported as soon as logonDevice returns, without waiting for the logon
        // result.
        changeLogonHostInfoCallBack.onSuccess(0);
    }
}
