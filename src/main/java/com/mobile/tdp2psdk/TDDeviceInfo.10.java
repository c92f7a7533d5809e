package com.mobile.tdp2psdk;
import com.mobile.common.po.ConfigOsdInfo;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.UserManagementParam;
import com.mobile.common.vo.PackageFilePath;
import com.mobile.common.vo.PackageIPC;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录设备、实体接口参数实体封装类
 */

public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {
    /**
     * One controller shared by every user-management request, unlike the other methods here, which
     * create a fresh controller for each call.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();


    /**
     * This flag is static, so it is shared by every TDDeviceInfo. Logging off any one device
     * clears it for all of them.
     */
    private static boolean isGetRecordEnable;


    /**
     * 是否是管理员权限
     *
     * @return
     */
    @Override
    public boolean isAdminAuth() {
        return getDeviceAuth().isAdminAuth();
    }


    @Override
    public void logoffDevice() {
        isGetRecordEnable = false;
        // Logoff only acts while a handle is held. Resetting the handle and failed reason to -1
        // lets both guards in logonDevice pass on the next logon.
        if (getLogonFd() != -1) {
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            setIsOnline(2);
            setLogonFd(-1);
            setLogonFailedReason(-1);
        }
    }

    /**
     * 根据部分参数创建设备实体，并登录，提供的参数为登录的必要参数+获取设备能力集的必要参数
     */
    @Override
    public void logonDevice() {

        // Without a usable token the method returns before touching any logon state.
        if (!BusinessController.getInstance().isUseApiEnable()) {
            L.e("token is invalid");
            return;
        }
        //--------------<1>初始化数据------------
        if (getLogonFailedReason() != -1) {
            L.e("getLogonFailedReason != -1");
            return;
        }

        //--------<2>方式一走p2p模式登录----------
        if (getLogonFd() == -1) {
            //------<1>进行p2p登录-----
            setiSubConnType(0);

            //重新获取设备信息
            getDeviceInfo();

            // With no server id, the first logon server in the dictionary's iteration order is
            // used. If the dictionary is empty, the id stays unset.
            if (getServerId() == null || getServerId().equals("")) {
                ArrayList<TDSipInfo> logonServerList = new ArrayList<>();
                logonServerList.addAll(TDServerManage.getInstance().getLogonServerDicInfo().values());
                if (logonServerList.size() > 0) {
                    setServerId(logonServerList.get(0).getStrServerId());
                }
            }
            //-------<1>获取登录sip信息------
            TDSipInfo sipInfo = TDServerManage.getInstance().getSipInfoWithServerId(getServerId());
            //--------<2> 检查登录参数是否为空-------
            if (sipInfo == null) {
                L.e("sipInfo == null");
                return;
            }
            // Logon needs the SIP server to be logged on (state 1) with a valid server handle.
            // Otherwise the method returns without logging anything.
            if (sipInfo.getLogonState() != 1 || sipInfo.getServerFd() == -1) {
                return;
            }

            //-----<3>登录参数-----
            LogonHostInfo ipcInfo = new LogonHostInfo();
            ipcInfo.type = getiSubConnType();
            ipcInfo.username = getUsername();
            ipcInfo.password = getPassword();

            //-------<4>p2p方式登录----------
            String numId = getProductId();
            if (numId == null || "".equals(numId)) {
                L.e("hostId == null");
                return;
            }

            ipcInfo.hasSecret = 0;
            ipcInfo.relay_enable = 0;
            ipcInfo.tcp_enable = 0;
            String hostId = getProductId();
            if (hostId == null || "".equals(hostId)) {
                L.e("productId == null");
                return;
            }

            if (getLogonFd() == -1) {
                // On success the handle is stored and the failure reason is kept at -1. A -1
                // result changes no state, so a later call can retry.
                int actionRecordFd = BusinessController.getInstance().sdkLogonHostByType(sipInfo.getServerFd(), hostId, 5, 0, ipcInfo);
                if (actionRecordFd != -1) {
                    setLogonFd(actionRecordFd);
                    setLogonFailedReason(-1);
                    return;
                }
            }
        }
    }

    @Override
    public void notifyDeviceLogonStatus(int status) {
        // The logon status is forwarded unchanged to sendBroadCast.
        sendBroadCast(status);
    }

    @Override
    public void getWifiLightStatus(int eseeId, TDSDKListener.TDWifiLightEnableCallBack wifiLightEnableCallBack) {

    }



    @Override
    public void modifyPwdToActiveDevice(String pwd, TDSDKListener.TDWifiModifyPwdCallBack wifiModifyPwdCallBack) {
    }

    /**
     * 修改报警录音信息
     *
     * @param recordingAudioEx
     */
    @Override
    public void modifyAudioRecording(RecordingAudioEx recordingAudioEx, TDSDKListener.TDModifyAudioRecordingCallBack modifyAudioRecordingCallBack) {
        // A null callback or null data returns silently, because there is nowhere to report the
        // error.
        if (modifyAudioRecordingCallBack == null || recordingAudioEx == null) {
            return;
        }
        if (getIsOnline() == 1 && getLogonFd() != -1) {
            long id = BusinessController.getInstance().sdkManageAudioRecording(getLogonFd(), 4, recordingAudioEx, 0, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int type, int channelId) {
                    // The task is stopped first on every path, so each request is one-shot whether
                    // it succeeds or fails.
                    BusinessController.getInstance().stopTaskEx(taskId);

                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        // getInt throws JSONException when "ret" is missing or not a number. That
                        // case is reported as a data error, the same as unparsable JSON.
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            modifyAudioRecordingCallBack.onSuccess(ret);
                        } else {
                            modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }

                }
            }));
            // -1 means the request was never created. A nonzero startTask result means it was
            // created but not started. Both report onError before this method returns.
            if (id == -1L) {
                modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            } else {
                long curId = BusinessController.getInstance().startTask(id);
                if (curId != 0L) {
                    modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        } else {
            modifyAudioRecordingCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }

    }


    /**
     * 下载音频文件package装包
     *
     * @param audioIndex   编号如:1,2,...(如无特殊要求,同播放接口audioIndex)
     * @param audioName    音频名称
     * @param packagePath  本地文件路径
     * @param fileFullPath 装包输出路径
     */
    @Override
    public int packageSpeech(int audioIndex, String audioName, String packagePath, String fileFullPath) {
        // This returns -1 when offline. Otherwise it returns whatever sdkPackageFileEx returns.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            return -1;
        }
        // The language defaults to 1 when there are no channel entries or audioIndex is beyond the
        // list. With two entries, audioIndex 2 reads entry 1, and audioIndex 3 keeps language 1.
        int language = 1;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            language = 1;
        } else if (getChannelAuthList().size() >= audioIndex) {
            // audioIndex is 1-based, so it is shifted down by one to index the channel list.
            language = ((TDChannelAuth) getChannelAuthList().get(audioIndex - 1)).getVoiceType();
        }

        PackageIPC packageConfigIPC = new PackageIPC();
        packageConfigIPC.setiPackageType(3);
        packageConfigIPC.setiCompany(0);
        // Language 1 selects main version 8. Any other voice type selects 7.
        if (language == 1) {
            packageConfigIPC.setiMainVersion(8);
        } else {
            packageConfigIPC.setiMainVersion(7);
        }
        packageConfigIPC.setiSubVerSion(65535);
        packageConfigIPC.setiIsReboot(1);
        packageConfigIPC.setiFileCount(1);
        packageConfigIPC.setcPackagePath(fileFullPath);

        packageConfigIPC.setiMainVerification(1);
        packageConfigIPC.setiChipVersion(1);

        PackageFilePath packageFilePath = new PackageFilePath();
        packageFilePath.setcLocalPath(packagePath);
        // The name is appended unchanged. For example, "testaudio" gives
        // "/nvs/syssound/testaudio".
        packageFilePath.setcTargetlPath("/nvs/syssound/" + audioName);

        return BusinessController.getInstance().sdkPackageFileEx(1, 1, packageConfigIPC, packageFilePath);
    }


    /**
     * @param audioName                   音频名称(如：testaudio)
     * @param playSmartAudioCallBack
     */
    @Override
    public void playSmartAudio(String audioName, TDSDKListener.TDPlaySmartAudioCallBack playSmartAudioCallBack) {
        if (playSmartAudioCallBack == null) return;
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long id = BusinessController.getInstance().sdkPlayAudioRecording(getLogonFd(), audioName, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
             public void MessageNotify(long taskId, String buf, int type, int channelId) {
                BusinessController.getInstance().stopTaskEx(taskId);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        playSmartAudioCallBack.onSuccess(ret);
                    } else {
                        playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (id == -1L) {
            playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        } else {
            long curId = BusinessController.getInstance().startTask(id);
            if (curId != 0L) {
                playSmartAudioCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

    /**
     * 命令设备播放音频
     *
     * @param index                   编号如:1,2,...(如无特殊要求,同播放接口audioIndex)
     * @param audioName               音频名称(如：testaudio)
     * @param playSpeechCallBack
     */
    @Override
    public void playSpeech(int index, String audioName, TDSDKListener.TDPlaySpeechCallBack playSpeechCallBack) {
        if (playSpeechCallBack == null) {
            L.e("playSpeechCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The caller's 1-based index is passed to the SDK as 0-based. For example, index 1 becomes
        // 0.
        long id = BusinessController.getInstance().sdkPlayAudioRecordingEx(getLogonFd(), index - 1, audioName, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long taskId, String buf, int type, int channelId) {
                BusinessController.getInstance().stopTaskEx(taskId);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // Unlike the other handlers, a missing "ret" is not a parse error here. It
                    // reports the SDK's last error code, as a nonzero ret does.
                    if (jsonObject.has("ret")) {
                        int ret = jsonObject.optInt("ret");
                        if (ret == 0) {
                            playSpeechCallBack.onSuccess(ret);
                        } else {
                            int i = BusinessController.getInstance().getLastErrorCode();
                            playSpeechCallBack.onError(i);
                        }
                    } else {
                        int i = BusinessController.getInstance().getLastErrorCode();
                        playSpeechCallBack.onError(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (id == -1L) {
            playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        } else {
            long curId = BusinessController.getInstance().startTask(id);
            if (curId != 0L) {
                playSpeechCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }



    @Override
    public int rejectCall(int audioFileEsee) {
        return 0;
    }


    /**
     * 修改通道名称
     */
    @Override
    public void modifyChannelName(int channelId, String name, TDSDKListener.TDModifyChannelNameCallBack modifyChannelNameCallBack) {
        if (modifyChannelNameCallBack == null) {
            L.e("modifyChannelNameCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigOsdInfo  configOsdInfo = new ConfigOsdInfo();
        /**
         * ddns登录模式使用gb2312编码，其余使用UTF-8
         */
        try {
            if (getiAddType() == TDEnumeration.ConnType.DDNS.getValue()) {
                // Encoding by charset name can throw UnsupportedEncodingException. The
                // StandardCharsets form below cannot.
                configOsdInfo.caption_byte = name.getBytes("gb2312");
            } else {
                configOsdInfo.caption_byte = name.getBytes(StandardCharsets.UTF_8);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
        }
        long id=BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelId, 8, configOsdInfo, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long taskId, String buf, int type, int channelId) {
                BusinessController.getInstance().stopTaskEx(taskId);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        modifyChannelNameCallBack.onSuccess(ret);
                    } else {
                        // A nonzero ret reports the SDK's last error code instead of a fixed code.
                        int i = BusinessController.getInstance().getLastErrorCode();
                        modifyChannelNameCallBack.onError(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }

            }
        }));
        if(id==-1L){
            modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }else{
            long errCode=BusinessController.getInstance().startTask(id);
            if(errCode!=0L){
                modifyChannelNameCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }



    /**
     * 通知摄像机将音频ID状态切换
     *
     * @param addupdateList
     * @param notifyCameraUpdateAudioCallBack
     */
    @Override
    public void notifyCameraUpdateAudio(RecordingAudioEx addupdateList, TDSDKListener.TDNotifyCameraUpdateAudioCallBack notifyCameraUpdateAudioCallBack) {
        if (notifyCameraUpdateAudioCallBack == null) return;
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long id = BusinessController.getInstance().sdkBatchAddAudioRecordingEx(getLogonFd(), addupdateList, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int type, int channelId) {
                BusinessController.getInstance().stopTaskEx(taskId);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jObj = new JSONObject(buf);

                    // "ret" is read twice. The success value passed on is always 0.
                    if (jObj.getInt("ret") == 0) {
                        notifyCameraUpdateAudioCallBack.onSuccess(jObj.getInt("ret"));
                    } else {
                        notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if(id==-1L){
            notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }else{
            long errCode=BusinessController.getInstance().startTask(id);
            if(errCode!=0L){
                notifyCameraUpdateAudioCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }


    /**
     * 修改设备版本信息
     *
     * @param version
     */
    @Override
    public void modifyDeviceVersion(DeviceVersion version, TDSDKListener.TDModifyDeviceVersionCallBack modifyDeviceVersionCallBack) {
        if (modifyDeviceVersionCallBack == null) return;
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The request is keyed by getDeviceId(), not the logon handle, although the online check
        // above still requires one.
        long id=BusinessController.getInstance().modifyDeviceVersionEx(getDeviceId(), version.getDev_type(), version.getVersion(), version.getIeType(), version.getIeVersion(), version.getWgType(), version.getWgVersion(), version.getUiType(), version.getUiVersion(), new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long taskId, String buf, int type, int channelId) {
                BusinessController.getInstance().stopTaskEx(taskId);

                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        modifyDeviceVersionCallBack.onSuccess(ret);
                    } else {
                        modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }

            }
        }));
        if(id==-1L){
            modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }else{
            long errCode=BusinessController.getInstance().startTask(id);
            if(errCode!=0L){
                modifyDeviceVersionCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }


    /**
     * 用户管理的设置和移除
     *
     *
     * @param addUser       新增或修改的用户参数
     * @param setUserMange  USER_ADD;USER_DELETE;USER_MODIFY
     * @param deleteList    删除的用户列表，此部分CMD为UserManageCMD.USER_DELETE存在
     * @param loginPassword
     * @param back
     */
    @Override
    public void savUusersManage(final UserManagementParam addUser, TDConstants.UserManageCMD setUserMange,
                                List<UserManagementParam> deleteList, String loginPassword, TDSDKListener.TDSetUserManegeCallBack back) {
        // The online check runs before the command check. An offline device reports NOT_ONLINE
        // even when setUserMange is null.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            back.onError(setUserMange, TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (setUserMange == null) {
            back.onError(setUserMange, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }

        UserManagementParam[] tdUserManagementParams = null;
        if (setUserMange == TDConstants.UserManageCMD.USER_ADD) {
            if (addUser == null) {
                back.onError(setUserMange, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }
            tdUserManagementParams = new UserManagementParam[]{addUser};
        } else if (setUserMange == TDConstants.UserManageCMD.USER_DELETE) {
            if (deleteList == null || deleteList.size() == 0) {
                L.e("deleteList == null || deleteList.size() == 0");
                back.onError(setUserMange, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }
            // Each entry is copied with only username, password and auth, so other fields of the
            // caller's objects are not sent.
            tdUserManagementParams = new UserManagementParam[deleteList.size()];
            for (int i = 0; i < deleteList.size(); i++) {
                UserManagementParam userManagementParam = new UserManagementParam();
                String username = deleteList.get(i).getUsername();
                String password = deleteList.get(i).getPassword();
                int auth = deleteList.get(i).getAuth();
                userManagementParam.setUsername(username);
                userManagementParam.setPassword(password);
                userManagementParam.setAuth(auth);
                tdUserManagementParams[i] = userManagementParam;
            }
        } else if (setUserMange == TDConstants.UserManageCMD.USER_MODIFY) {
            if (addUser == null) {
                back.onError(setUserMange, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                return;
            }
            tdUserManagementParams = new UserManagementParam[]{addUser};
        } else {
            back.onError(setUserMange, TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }

        // The command is stored before the request, so the error reports below use the same value
        // through getUserManageCMD().
        setUserManageCMD(setUserMange);
        ConfigUserManagement tdUserManagement = new ConfigUserManagement(setUserMange.getValue(), tdUserManagementParams);

        // Only one user-management task is kept at a time. Any earlier task is stopped and its
        // handle cleared before the new request is created.
        if (getSetUserMangeFd() != -1L) {
            BusinessController.getInstance().stopTaskEx(getSetUserMangeFd());
            setSetUserMangeFd(-1L);
        }
        // The request uses the shared messageCallBack field, not a per-call controller. Its handle
        // is stored so the next call can stop it.
        setSetUserMangeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 35,
                tdUserManagement, messageCallBack));

        if (getSetUserMangeFd() == -1L) {
            back.onError(getUserManageCMD(), TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        } else {
            long errorCode = BusinessController.getInstance().startTask(getSetUserMangeFd());
            if (errorCode != 0L) {
                back.onError(getUserManageCMD(), TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            } else {
                // The callback is stored only after the task starts. A failed create or start
                // reports onError at once and leaves no callback registered.
                setSetUserManegeCallBack(back);
            }
        }
    }



}
