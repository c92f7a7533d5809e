package com.mobile.tdp2psdk;
import android.content.Intent;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import com.mobile.common.po.AdecConfig;
import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.ChannelAuthority;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.mobile.common.po.FaceLibraryInfo;
import android.text.TextUtils;
import com.mobile.common.po.AbilityAssemble;
import com.mobile.common.po.AliAbilityBean;
import com.mobile.common.po.FormatDiskConfig;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.vo.FaceConfigEnable;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.AlarmTimeSegment;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.ExtDevAlarmConfig;
import com.mobile.common.po.LinkInfo;
import com.mobile.common.po.TDAlarmOutStatus;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.common.po.AlertPlanChannelsStatus;
import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.TDChannelNameInfo;
import com.mobile.opensdk.bean.TDChannel;
import com.mobile.wiget.util.CommonUtil;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.mobile.common.po.ChannelStatus;
import com.mobile.common.po.CloudAccount;
import com.mobile.common.po.CloudUpdateStat;
import com.mobile.common.po.CloudVersionInfo;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.TDChannelStatus;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.common.po.ConfigCommonPara;
import com.mobile.common.po.LightStatus;
import com.mobile.common.po.SetManualRecord;
import com.mobile.opensdk.bean.AlarmChannelInfo;
import com.mobile.opensdk.bean.AlertStatus;
import com.mobile.opensdk.bean.ConfigAlarmEnable;
import com.mobile.common.po.RecRule;
import com.mobile.common.po.RecordDaysConfig;
import com.mobile.common.po.RecordDaysInfo;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.TaskSchedule;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetAbilityObjectCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetP2PUpdateStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetPreRecordListCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetProgressNumCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetRecordDaysCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetRedLightManualOrAutomaticCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDRedLightIsSupportAutomaticCallback;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.mobile.wiget.callback.MessageCallBackController.MessageCallBackControllerListener;
import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.DiskConfig;
import com.mobile.common.po.DiskInfo;
import com.mobile.common.po.Speech;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.bean.VideoAlertTypeList;
import com.mobile.common.po.ConfigOsdInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.vo.PackageFilePath;
import com.mobile.common.vo.PackageIPC;
import com.mobile.common.po.LocationConfig;
import com.mobile.common.po.LocationPoint;
import com.mobile.opensdk.bean.ConfigDeviceState;
import com.mobile.opensdk.bean.ConfigVideoFlip;
import com.mobile.common.po.ChannelProtectEnable;
import com.mobile.common.po.ConfigAlarmLink;
import com.mobile.common.po.ConfigBlackwhite;
import com.mobile.common.po.SmartAlarmEnable;
import com.mobile.opensdk.bean.PresetConfig;
import com.mobile.opensdk.bean.TDCommonDataParam;
import com.mobile.common.po.CloudUpdate;
import com.mobile.common.po.ConfigUpdate;
import com.mobile.common.po.DeploymentInfo;
import com.mobile.common.po.VideoParam;
import com.mobile.common.po.WLANInfo;
import com.mobile.opensdk.bean.SmtAlarmArea;
import com.mobile.opensdk.bean.TDDeviceAuth;
import com.mobile.common.po.Client_DVR_TIME;

/**
 * p2p 设备实体
 *
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

    private static final int MAX_CHANNEL_NAME_COUNT = 32;

    /**
     * 用户名参数
     */
    private static final int CHECK_USERNAME_PASSWORD = 5;


    /**
     * The field initializer creates messageCallBack before this constructor body runs. Registering
     * here sends the replies of every request made through it (ability, intelligent alarm, sample
     * rate, face library, host info) back to this object.
     */
    public TDDeviceInfo() {
        messageCallBack.setOnRefreshListener(this);
    }

    /**
     * 获取设备能力使能（录像、通道报警类型、一孔操作、智能报警）
     */
    private void getHostEnableAbility() {
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(0);
        // setDevEnable handles exactly these ids. An id added here without a matching case there
        // falls into default and is ignored.
        int[] idList = new int[]{1, 10, 11, 19};
        deviceAbility.setCount(idList.length);
        deviceAbility.setId_list(idList);

        // Only one ability request is kept per device. A pending one is stopped before a new one
        // is sent, so a running handle is never overwritten.
        if (getGetDevAbilityEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }

        long getDevAbilityEnableFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                68, deviceAbility, messageCallBack);

        if (getDevAbilityEnableFd == -1) {
            setGetDevAbilityEnableFd(getDevAbilityEnableFd);
        } else {
            // 开始任务
            long ret = BusinessController.getInstance().startTask(getDevAbilityEnableFd);
            // A handle that failed to start is not kept, so later calls do not try to stop it.
            if (ret != 0) {
                setGetDevAbilityEnableFd(-1);
            } else {
                setGetDevAbilityEnableFd(getDevAbilityEnableFd);
            }
        }
    }

    /**
     * 获取主机通道智能分析配置
     */
    private void getHostChannelIntelAlarm(TDSDKListener.TDGetChannelAuthListCallBack getChannelAuthListCallBack) {
        // A pending request is stopped first. If a caller is waiting, it gets
        // TD_HTTPS_REQUEST_ERROR and nothing new is sent. With no caller, the slot is cleared and
        // a fresh query is sent.
        if (getGetChannelIntelAlarmFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetChannelIntelAlarmFd());
            if (getChannelAuthListCallBack != null) {
                getChannelAuthListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            } else {
                setGetChannelIntelAlarmFd(-1);
            }
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(0);
        commonSwitch.setCount(getiChannelCount());
        commonSwitch.setCmd(5);
        long getChannelIntelAlarmFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0,
                70, commonSwitch, messageCallBack);

        if (getChannelIntelAlarmFd != -1) {
            long ret = BusinessController.getInstance().startTask(getChannelIntelAlarmFd);
            // A handle that fails to start is not stored. With a null callback, as in the
            // setDevEnable path, this only logs and falls through.
            if (ret != 0) {
                L.e("getHostChannelIntelAlarm start task failed");
                if (getChannelAuthListCallBack != null) {
                    getChannelAuthListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                    return;
                }
            } else {
                setGetChannelIntelAlarmFd(getChannelIntelAlarmFd);
            }
        }

        // The callback is stored after the request is sent. A null callback leaves the previously
        // stored one in place.
        if (getChannelAuthListCallBack != null) {
            setGetChannelAuthListCallBack(getChannelAuthListCallBack);
        }
    }

    /**
     * 解析报警输出状态（主机）
     *
     * @param connect
     * @return
     */
    private List<AlarmOutMsg> analysisAlarmOutputData(JSONObject connect) {
        List<AlarmOutMsg> alarmOutputMsgList = new ArrayList<AlarmOutMsg>();
        // This returns null, not an empty list, when the input is null, "status" is empty, or any
        // item fails to parse, so callers must check for null. One bad item discards the whole
        // list.
        if (connect == null) {
            L.e("connect == null");
            return null;
        }
        try {
            JSONArray jsonArray = connect.getJSONArray("status");
            if (jsonArray.length() <= 0) {
                L.e("jsonArray.length() <= 0");
                return null;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                AlarmOutMsg alarmOutMsg = new AlarmOutMsg();
                JSONObject item = (JSONObject) jsonArray.get(i);
                int alarmoutchn = item.getInt("alarmoutchn");
                int stat = item.getInt("stat");
                alarmOutMsg.setAlarmPortChn(alarmoutchn);
                alarmOutMsg.setStat(stat);
                alarmOutputMsgList.add(alarmOutMsg);
            }
            return alarmOutputMsgList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getFaceLibListAndEnable(int index) {
        // Index 0 starts a new listing and clears the collected list; later indexes add to it.
        if (index == 0) {
            getFaceLibraryInfoList().clear();
        }
        if (getGetFaceLibAndEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetFaceLibAndEnableFd());
            setGetFaceLibAndEnableFd(-1);
        }
        setGetFaceLibAndEnableFd(BusinessController.getInstance().sdkGetfaceLibConfig(getLogonFd(), -1, index, messageCallBack));
        if (getGetFaceLibAndEnableFd() == -1) {
            // Both failure paths report TD_DEFAULT_ERROR through the face library callback, which
            // is called without a null check, so it must be set before this method runs.
            getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        } else {
            long ret = BusinessController.getInstance().startTask(getGetFaceLibAndEnableFd());
            if (ret != 0) {
                getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

    private void getDeviceInfo() {
        if (getGetDeviceInfoFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetDeviceInfoFd());
            setGetDeviceInfoFd(-1);
        }
        // Host info is requested by product id rather than by the logon handle.
        long getDeviceInfo = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        if (getDeviceInfo == -1) {
            L.e("getDeviceInfoFd == -1");
        } else {
            long ret = BusinessController.getInstance().startTask(getDeviceInfo);
            if (ret != 0) {
                L.e("BusinessController.getInstance().startTask(getDeviceInfoFd) != 0");
            } else {
                setGetDeviceInfoFd(getDeviceInfo);
            }
        }
    }

    /**
     * 注销当前登录用户
     */
    private void logoffWithOutLogin() {
        // Logoff is sent only when there is a handle, but the status is set to offline in every
        // case.
        if (getLogonFd() != -1) {
            BusinessController.getInstance().sdkLogoffHost(getLogonFd());
            setLogonFd(-1);
        }
        setIsOnline(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
    }

    private int USER_AUTH_ADMIN = 4;

    /**
     * 是否有管理员权限
     */
    private void checkLogonUserAuth() {
        // Both online status 1 and a logon handle are required before the user list is requested.
        if (getIsOnline() == 1 &&
                getLogonFd() != -1) {
            UserManagementParam[] userManagementParam = new UserManagementParam[1];
            ConfigUserManagement configUserManagement = new ConfigUserManagement(3, userManagementParam);

            // This request uses its own callback instead of the shared messageCallBack, so its
            // reply never reaches this object's MessageNotify.
            long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 36,
                    configUserManagement, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                        @Override
                        public void MessageNotify(long fd, String buf, int buflen, int param) {
                            // The task is stopped as soon as any reply arrives, even an empty or
                            // failed one, so each query answers only once.
                            BusinessController.getInstance().stopTaskEx(fd);  // 关闭任务
                            try {
                                if (buf == null || "".equals(buf)) {
                                    L.e("checkLogonUserAuth MessageNotify buf == null");
                                    return;
                                }

                                JSONObject json = new JSONObject(buf);
                                int ret = json.getInt("ret");

                                if (ret != 0) {
                                    L.e("checkLogonUserAuth MessageNotify ret != 0");
                                    return;
                                }
                                // 获取结果集
                                List<UserManagementParam> userList = new ArrayList<>();
                                JSONObject contentObject = json.getJSONObject("content");
                                JSONArray userInfoJArray = contentObject.getJSONArray("UserInfo");
                                for (int i = 0; i < userInfoJArray.length(); i++) {
                                    UserManagementParam userManagementParam = new UserManagementParam();
                                    JSONObject userInfo = (JSONObject) userInfoJArray.get(i);
                                    String username = userInfo.getString("name");
                                    userManagementParam.setUsername(username);
                                    String password = userInfo.getString("password");
                                    userManagementParam.setPassword(password);
                                    // 等级 4-管理员用户
                                    int auth = userInfo.getInt("auth");
                                    userManagementParam.setAuth(auth);
                                    userManagementParam.setSelect(false);
                                    userList.add(userManagementParam);
                                }

                                for (UserManagementParam item : userList) {
                                    // Usernames are compared ignoring case, and the first match
                                    // decides. If the logged-on user is not in the list, the admin
                                    // flag keeps its previous value.
                                    if (item != null && item.getUsername().toLowerCase().equals(getUsername().toLowerCase())) {
                                        // Only auth value USER_AUTH_ADMIN (4) grants admin. Any
                                        // other value clears the flag.
                                        if (item.getAuth() == USER_AUTH_ADMIN) {
                                            getDeviceAuth().setAdminAuth(true);
                                        } else {
                                            getDeviceAuth().setAdminAuth(false);
                                        }
                                        break;
                                    }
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
            } else {
                if (BusinessController.getInstance().startTask(fd) != 0) {
                    L.e("checkLogonUserAuth TD_DEFAULT_ERROR");
                }
            }

        } else {
            L.e("checkLogonUserAuth TD_SDK_DEVICE_NOT_ONLINE");
        }
    }

    private MessageCallBackController messageCallBack = new MessageCallBackController();



    private void getAudioSampleRate() {
        long fd = -1;
        int chn_id = 0;
        int chn_num = 0;

        // A pending sample-rate request is stopped and both counters are reset to zero, so a new
        // call always starts again from the first batch.
        if (getGetAudioSampleRatefd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAudioSampleRatefd());
            setGetAudioSampleRatefd(-1);
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        }

        // The batch count is worked out only when starting from the first batch, in chunks of
        // MAX_CHANNEL_NAME_COUNT. For example, 70 channels give 70 / 32 = 2 full batches plus a
        // remainder of 6, so 3 batches; 64 channels give exactly 2.
        if (getGetAudioSampleRateCurCounts() == 0) {
            int modVal = getiChannelCount() / MAX_CHANNEL_NAME_COUNT;
            setGetAudioSampleRateCounts(getiChannelCount() % MAX_CHANNEL_NAME_COUNT > 0 ? modVal + 1 : modVal);
        }

        chn_num = getiChannelCount() - getGetAudioSampleRateCurCounts() * MAX_CHANNEL_NAME_COUNT;
        chn_id = getGetAudioSampleRateCurCounts() * MAX_CHANNEL_NAME_COUNT > 0 ? (getGetAudioSampleRateCurCounts() * MAX_CHANNEL_NAME_COUNT - 1) : 0;

        AdecConfig adecConfig = new AdecConfig();
        adecConfig.setChnStart(chn_id);
        adecConfig.setChnNum(chn_num);
        fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chn_id, 64, adecConfig, messageCallBack);

        if (fd == -1) {
            L.e("getAudioSampleRatefd == -1");
            setGetAudioSampleRateCounts(0);
            setGetAudioSampleRateCurCounts(0);
        } else {
            long ret = BusinessController.getInstance().startTask(fd);
            if (ret != 0) {
                L.e("BusinessController.getInstance().startTask(getAudioSampleRatefd) != 0");
                setGetAudioSampleRateCounts(0);
                setGetAudioSampleRateCurCounts(0);
            } else {
                setGetAudioSampleRatefd(fd);
                // The batch counter moves forward only after a successful start. Every failure
                // resets both counters, so the next call starts over.
                setGetAudioSampleRateCurCounts(getGetAudioSampleRateCurCounts() + 1);
            }
        }
    }

    /**
     * 按设备能力串设置各通道权限
     */
    private void getChannelAuthTask() {
        try {
            if (getiChannelCount() < 0) {
                L.e("getiChannelCount() < 0");
                return;
            }
            if (getiChannelCount() == 0) {
                List<TDChannelAuth> authList = new ArrayList<>();
                for (int i = 1; i <= getiChannelCount(); i++) {
                    TDChannelAuth channelAuth = new TDChannelAuth();
                    channelAuth.setParentId(getProductId());
                    channelAuth.setiNum(i);
                    authList.add(channelAuth);
                }
                setChannelAuthList(authList);
            }
            List<TDChannelAuth> channelAuthList = getChannelAuthList();
            // Each position of the ability array switches one permission group. A shorter array
            // leaves the missing groups unchanged, except the encryption type, which falls back to
            // 0.
            int[] ability = TDCommon.getAblity(getDeviceAuth().getStrAblity());
            // 远程视频权限
            if (ability.length > 0) {
                if (ability[0] == 1) {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtVCAuth(1);
                    }
                } else {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtVCAuth(0);
                    }
                }
            }
            // 远程对讲权限
            if (ability.length > 1) {
                if (ability[1] == 1) {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtTalkAuth(1);
                    }
                    getDeviceAuth().setTalkEnable(true);
                } else {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtTalkAuth(0);
                    }
                    getDeviceAuth().setTalkEnable(false);
                }
            }
            // 预览、回放、云台权限
            if (ability.length > 2) {
                if (ability[2] == 1) {
                    ChannelAuthority channelAuthority = new ChannelAuthority();
                    channelAuthority.setUserName(getUsername());
                    // The user's channel rights are fetched synchronously, and 0 means success. If
                    // this fetch fails, or ability[2] is not 1, every channel gets all three
                    // rights.
                    if (BusinessController.getInstance().sdkGetConfig(getLogonFd(), 0, 50, channelAuthority) == 0) {
                        Iterator<TDChannelAuth> iterator = channelAuthList.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            TDChannelAuth channelAuth = iterator.next();
                            // The loop stops at whichever is shorter, the channel list or the
                            // returned rights array; channels beyond that keep their earlier
                            // values. An admin gets all three rights no matter what the arrays
                            // hold.
                            if (channelAuthority.getRmtRealplayAuth().length <= index) {
                                break;
                            }
                            if (getDeviceAuth().isAdminAuth()) {
                                channelAuth.setRmtRealplayAuth(1);
                                channelAuth.setRmtHardplayAuth(1);
                                channelAuth.setRmtPtzcontrolAuth(1);
                            } else {
                                channelAuth.setRmtRealplayAuth(channelAuthority.getRmtRealplayAuth()[index]);
                                channelAuth.setRmtHardplayAuth(channelAuthority.getRmtHardplayAuth()[index]);
                                channelAuth.setRmtPtzcontrolAuth(channelAuthority.getRmtPtzcontrolAuth()[index]);
                            }
                            index++;
                        }
                    } else {
                        for (TDChannelAuth channelAuth : channelAuthList) {
                            channelAuth.setRmtRealplayAuth(1);
                            channelAuth.setRmtHardplayAuth(1);
                            channelAuth.setRmtPtzcontrolAuth(1);
                        }
                    }
                } else {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtRealplayAuth(1);
                        channelAuth.setRmtHardplayAuth(1);
                        channelAuth.setRmtPtzcontrolAuth(1);
                    }
                }
                // The auth-end event is broadcast only for usernames other than "admin" (in any
                // case), and only when the ability array has at least three positions.
                if (!getUsername().toLowerCase().equals("admin")) {
                    sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceAuthEnd.getValue());
                }
            }
            // 前端对讲权限
            if (ability.length > 3) {
                if (ability[3] == 1) {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtFrontTalkAuth(1);
                    }
                } else {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setRmtFrontTalkAuth(0);
                    }
                }
            }
            // 一孔回放权限
            if (ability.length > 4) {
                if (ability[4] == 1) {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setPlaybackOneHoleAuth(1);
                    }
                } else {
                    for (TDChannelAuth channelAuth : channelAuthList) {
                        channelAuth.setPlaybackOneHoleAuth(0);
                    }
                }
            }
            // 加密类型
            if (ability.length > 5) {
                if (ability[5] == 1) {
                    getDeviceAuth().setSecretType(1);
                } else {
                    getDeviceAuth().setSecretType(0);
                }
            } else {
                getDeviceAuth().setSecretType(0);
            }
            // 音频采样率
            if (ability.length > 6 && ability[6] == 1) {
                getAudioSampleRate();
            }
            // 新协议
            if (ability.length > 7 && ability[7] == 1) {
                getDeviceAuth().setNewWgProtocol(true);
                getHostEnableAbility();
            }
        } catch (Exception e) {
            L.d("LogonController>>>getChannelAuth>>>Timer>>>Catch" + e.getMessage());
        }
    }

    private void sendBroadCast(int event) {
        LogUtils.d(getDeviceId()+ "----event---"+ event);
        Intent intent = new Intent();
        intent.putExtra("deviceId", getDeviceId());
        intent.putExtra("event", event);
        // Receivers must match this action string and read the deviceId and event extras.
        intent.setAction("tiandy.intent.action.DEVICE_MESSAGE");
        getContext().sendBroadcast(intent);
    }

    private void setDevEnable(int key, int value) {

        switch (key) {
            case 1:
                // The record flag is applied only to IP cameras; other device types keep their
                // current value.
                if (getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue()) {
                    if (value == 1) {
                        getDeviceAuth().setRecordEnable(true);
                    } else {
                        getDeviceAuth().setRecordEnable(false);
                    }
                }
                break;
            case 10:
                if (value == 1) {
                    getDeviceAuth().setChannelAlarmTypeEnable(true);
                } else {
                    getDeviceAuth().setChannelAlarmTypeEnable(false);
                }
                break;
            case 11:
                if (value == 1) {
                    getDeviceAuth().setOneHoleEnable(true);
                } else {
                    getDeviceAuth().setOneHoleEnable(false);
                }
                break;
            case 19:
                // Both 0 and -1 mean disabled; any other value enables intelligent alarms.
                if (value == 0 || value == -1) {
                    getDeviceAuth().setIntelAlarmEnable(false);
                } else {
                    getDeviceAuth().setIntelAlarmEnable(true);
                    // For non-camera devices, the per-channel config is fetched with no callback,
                    // so failures there are only logged.
                    if (getiDevTypeId() != com.mobile.opensdk.common.macro.Enum.DevType.IpCamera.getValue()) {
                        getHostChannelIntelAlarm(null);
                    } else {        // 摄像机直接标记第一个通道
                        // A camera marks only its first channel, and an empty channel list leaves
                        // nothing to mark.
                        if (getChannelAuthList().size() > 0) {
                            getChannelAuthList().get(0).setEnableIntelAlarm(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


/**
 * Device object that also receives asynchronous replies from BusinessController. Each request
 * stores its task handle in a field, and MessageNotify routes each reply to the matching callback
 * by comparing against those fields.
 */

    /**
     * Shared by every instance, not kept per device. It becomes true only after an ability-enable
     * reply has been fully parsed.
     */
    private static boolean isGetRecordEnable = false;

    /**
     * Dispatches one reply by its task handle l. The reply body buf is JSON with an integer "ret"
     * (0 means success) and usually a "content" object. buflen and flag are not read here. In each
     * branch, the pending handle is stopped and set to -1 before parsing. That way every outcome,
     * including an empty body or a parse failure, clears the pending request, and a repeated
     * message with the same handle matches nothing.
     */
    @Override
    public void MessageNotify(long l, String buf, int buflen, int flag) {
        JSONObject json = null;
        if (getGetChannelNumFd() == l){
            BusinessController.getInstance().stopTaskEx(getGetChannelNumFd());
            setGetChannelNumFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                // An empty body, a non-zero ret and a parse failure all report the same
                // request-error code, so callers cannot tell them apart.
                getGetChannelNumCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }

            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0){
                    JSONObject content = null;
                    content = json.getJSONObject("content");
                    // saveHostInfo must run before the getter on the next line, because the
                    // reported channel count is read back from the fields it fills.
                    saveHostInfo(content);
                    getGetChannelNumCallback().onSuccess(getiChannelCount());
                } else {
                    getGetChannelNumCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetChannelNumCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        } else if (getGetWgVersionFd() == l){
            BusinessController.getInstance().stopTaskEx(getGetWgVersionFd());
            setGetWgVersionFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                getGetDeviceWgVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }

            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0){
                    JSONObject content = null;
                    content = json.getJSONObject("content");
                    // The version is stored by saveHostInfo first and then read back through the
                    // getter.
                    saveHostInfo(content);
                    getGetDeviceWgVersionCallBack().onSuccess(getWgVersion());
                } else {
                    getGetDeviceWgVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetDeviceWgVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        } else if (getGetKernelVersionFd() == l){
            BusinessController.getInstance().stopTaskEx(getGetKernelVersionFd());
            setGetKernelVersionFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                getGetDeviceKernelVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }

            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0){
                    JSONObject content = null;
                    content = json.getJSONObject("content");
                    // The kernel version is stored by saveHostInfo first and then read back
                    // through the getter.
                    saveHostInfo(content);
                    getGetDeviceKernelVersionCallBack().onSuccess(getStrKernelVersion());
                } else {
                    getGetDeviceKernelVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetDeviceKernelVersionCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }else if (getGetDeviceInfoFd() == l){
            BusinessController.getInstance().stopTaskEx(l);
            setGetDeviceInfoFd(-1);

            // This query has no callback. An empty body, a non-zero ret or bad JSON is dropped
            // silently, and only a good reply updates the stored fields.
            if(buf == null || "".equals(buf))
                return;

            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") != 0)
                    return;

                if(json.has("content")){
                    saveHostInfo((JSONObject) json.get("content"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (l == getSetAlarmOutFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setSetAlarmOutFd(-1);

            if(buf == null || buf.equals("")) {
                getSetAlarmOutCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                L.e("buf == null || buf.equals('')");
                return;
            }

            try {
                json = new JSONObject(buf);
                // If the reply has no "ret" key, neither onSuccess nor onError is called.
                if(json.has("ret")){
                    if(json.getInt("ret") == 0){
                        getSetAlarmOutCallback().onSuccess();
                    }else{
                        getSetAlarmOutCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
                getSetAlarmOutCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }

        } else if(l == getGetAudioSampleRatefd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetAudioSampleRatefd(-1);

            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                return;
            }

            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") != 0){
                    // Resetting both counters to zero ends the repeated sample-rate requests. The
                    // parse-failure path below does the same.
                    setGetAudioSampleRateCurCounts(0);
                    setGetAudioSampleRateCounts(0);
                    return;
                }

                JSONArray content = json.getJSONObject("content").getJSONArray("audiolist");

                for ( int a=0; a<content.length(); a++ ) {
                    JSONObject object = (JSONObject) content.get(a);  //遍历 jsonarray 数组，把每一个对象转成 json 对象
                    int ch_no = object.getInt("ch_no");
                    // Only the first entry, and only if it is channel 0, sets the device-level
                    // audio format. It is copied into the channel list only when it is the sole
                    // entry. In that case it goes to list position 0, selected by position and not
                    // by iNum. With several entries, position 0 of the channel list is not updated
                    // from this entry.
                    if(ch_no == 0 && a==0){
                        setBit_per_sample(object.getInt("bits_per_sample"));
                        setChannelAudioSample(object.getInt("achannels"));
                        setSamples_per_sec(object.getInt("samples_per_sec"));
                        if (content.length()==1){
                            getChannelAuthList().get(ch_no).setBit_per_sample(object.getInt("bits_per_sample"));
                            getChannelAuthList().get(ch_no).setChannelAudioSample(object.getInt("achannels"));
                            getChannelAuthList().get(ch_no).setSamples_per_sec(object.getInt("samples_per_sec"));
                        }
                    }else{
                        // 查找通道号匹配的第一个通道
                        TDChannelAuth channelAuth = null;
                        // Other entries are matched by channel number iNum. The first match wins,
                        // null slots are skipped, and an entry with no matching channel is
                        // ignored.
                        Iterator<TDChannelAuth> iterator = getChannelAuthList().iterator();
                        while (iterator.hasNext()) {
                            TDChannelAuth t = iterator.next();
                            if (t != null && t.getiNum() == ch_no) {
                                channelAuth = t;
                                break;
                            }
                        }
                        if (channelAuth != null){
                            channelAuth.setBit_per_sample(object.getInt("bits_per_sample"));
                            channelAuth.setChannelAudioSample(object.getInt("achannels"));
                            channelAuth.setSamples_per_sec(object.getInt("samples_per_sec"));

                        }
                    }
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                setGetAudioSampleRateCurCounts(0);
                setGetAudioSampleRateCounts(0);
                return;
            }

            // When the current count reaches the total, both are reset and the sequence stops.
            // Otherwise another request is issued through getAudioSampleRate, and its reply
            // arrives back in this branch.
            if(getGetAudioSampleRateCurCounts() == getGetAudioSampleRateCounts()) {
                setGetAudioSampleRateCurCounts(0);
                setGetAudioSampleRateCounts(0);
            } else {
                getAudioSampleRate();
            }
        } else if(l == getGetDevAbilityEnableFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetDevAbilityEnableFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                return;
            }
            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0) {
                    JSONObject content = json.getJSONObject("content");
                    JSONArray value_list = content.getJSONArray("value_list");
                    JSONArray id_list = content.getJSONArray("id_list");

                    // Iteration follows value_list, while id_list is read at the same index. If
                    // id_list is shorter, a JSONException is thrown, caught below, and the flag
                    // stays false. optInt yields 0 for a value that is not numeric.
                    for(int i = 0; i < value_list.length(); i++) {
                        setDevEnable( id_list.getInt(i),value_list.optInt(i));
                    }
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                // Returning here skips setting isGetRecordEnable, so the flag is set only after a
                // successful parse.
                return;
            }

            isGetRecordEnable = true;

        } else if(l == getGetP2PDevAbilityEnableCallBackFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetP2PDevAbilityEnableCallBackFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("buf == null ");
                // The completion callback is optional, so every call to it is null-checked.
                if (getGetP2PHostEnableAbilityCallBack()!=null){
                    getGetP2PHostEnableAbilityCallBack().onFinish();
                }
                return;
            }
            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0) {
                    JSONObject content = json.getJSONObject("content");
                    JSONArray value_list = content.getJSONArray("value_list");
                    JSONArray id_list = content.getJSONArray("id_list");

                    for(int i = 0; i < value_list.length(); i++) {
                        setDevEnable( id_list.getInt(i),value_list.optInt(i));
                    }
                    if (getGetP2PHostEnableAbilityCallBack()!=null){
                        getGetP2PHostEnableAbilityCallBack().onFinish();
                    }
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                if (getGetP2PHostEnableAbilityCallBack()!=null){
                    getGetP2PHostEnableAbilityCallBack().onFinish();
                }
                return;
            }

            isGetRecordEnable = true;

        }else if(l == getGetChannelIntelAlarmFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetChannelIntelAlarmFd(-1);
            if(buf == null || "".equals(buf)) {
                L.e("getGetChannelIntelAlarmFd buf == null");
                if (getGetChannelAuthListCallBack()!=null){
                    getGetChannelAuthListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
                return;
            }
            try {
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0) {
                    JSONObject content = json.getJSONObject("content");
                    if(content == null) {
                        L.e("getGetChannelIntelAlarmFd content == null");
                        return;
                    }
                    JSONArray stateJsonArray = content.getJSONArray("state");
                    if(stateJsonArray == null) {
                        L.e("getGetChannelIntelAlarmFd stateJsonArray == null");
                        return;
                    }
                    TDChannelAuth channelAuth;
                    for(int a=0; a<getChannelAuthList().size(); a++) {
                        channelAuth = getChannelAuthList().get(a);
                        // The state array is indexed by channel number minus one, so channels are
                        // taken as 1-based. For example, iNum 3 reads state[2]. If the array has
                        // length 2, that channel is skipped and its flag stays unchanged. A state
                        // value of 1 means enabled, and any other value means disabled.
                        if (channelAuth != null && channelAuth.getiNum()-1 < stateJsonArray.length()) {
                            channelAuth.setEnableIntelAlarm(1 == (Integer) stateJsonArray.get(channelAuth.getiNum() - 1));
                        }
                    }
                    // The callback receives the whole channel list, including the channels that
                    // were skipped above.
                    if (getGetChannelAuthListCallBack()!=null){
                        getGetChannelAuthListCallBack().onSuccess(getChannelAuthList());
                    }
                }else {
                    if (getGetChannelAuthListCallBack()!=null){
                        getGetChannelAuthListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }catch (JSONException e) {
                L.e("JSONException e error ");
                if (getGetChannelAuthListCallBack()!=null){
                    getGetChannelAuthListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
                e.printStackTrace();
                return;
            }

        } else if (l == getSet3DPointFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setSet3DPointFd(-1);

            try{
                if(buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getSet3DPointCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                if(json.has("ret")){
                    int iRet = json.getInt("ret");
                    if(iRet == 0) {
                        getSet3DPointCallBack().onSuccess(iRet);
                    }else if(iRet == -1) {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        getSet3DPointCallBack().onError(errorCode);
                    }else if(iRet == -2) {
                        getSet3DPointCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }else {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        getSet3DPointCallBack().onError(errorCode);
                    }
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSet3DPointCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }

        } else if (l == getSetCruiseFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setSetCruiseFd(-1);

            try {
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getSetCruiseCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                json = new JSONObject(buf);
                // A reply without "ret" counts as failure here, unlike the alarm-out branch, which
                // then calls nothing.
                if (json.has("ret")) {
                    if (json.getInt("ret") == 0) {
                        getSetCruiseCallBack().onSuccess(0);
                    } else {
                        getSetCruiseCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } else {
                    getSetCruiseCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSetCruiseCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        }else if (l == getImageDownloadFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setImageDownloadFd(-1);
            if(buf == null || buf.equals("")) {
                L.e("buf == null || buf.equals('')");
                getDownloadCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            try {
                json = new JSONObject(buf);
                int ret = json.getInt("ret");
                // A non-zero ret is still delivered through onSuccess, with that ret and empty
                // strings, so the callback must check ret itself. optString returns an empty
                // string when "md5_num" is absent. "pic_path" is required, and its absence goes to
                // onError.
                if (ret==0){
                    JSONObject content = json.getJSONObject("content");
                    String path = content.getString("pic_path");
                    String md5_val = content.optString("md5_num");
                    getDownloadCallBack().onSuccess(ret, md5_val, path);
                }else {
                    getDownloadCallBack().onSuccess(ret ,"", "");
                }

            } catch (JSONException e) {

                e.printStackTrace();
                getDownloadCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }

        }else if (l == getSelfTestFd() ) {
            BusinessController.getInstance().stopTaskEx(l);
            setSelfTestFd(-1);

            try {
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getSelfTestOrRestartCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                // Logoff happens before success is reported, so the callback already sees the
                // device logged off after the restart command.
                if (iRet == 0){
                    /*重启设备命令成功，退出登录*/
                    logoffDevice();
                    getSelfTestOrRestartCallBack().onSuccess(iRet);
                }else {
                    // Failures report the controller's last error code instead of the ret value.
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    getSelfTestOrRestartCallBack().onError(errorCode);
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSelfTestOrRestartCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        }else if (l == getSynchronizeFd() ){
            BusinessController.getInstance().stopTaskEx(l);
            setSynchronizeFd(-1);

            try {
                if(buf==null||"".equals(buf)){
                    L.e("MessageNotify buf == null");
                    getTimeAndZoneCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet==0){
                    getTimeAndZoneCallBack().onSuccess(iRet);
                }else {
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    getTimeAndZoneCallBack().onError(errorCode);
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getTimeAndZoneCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        }else if (l == getGetUserMangeFd()){
            /*用户管理数据查询*/
            BusinessController.getInstance().stopTaskEx(l);
            setGetUserMangeFd(-1);

            try {
                if(buf==null || "".equals(buf)){
                    L.e("MessageNotify buf == null");
                    getGetUserManegeCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet==0){
                    ArrayList<UserManagementParam> userManagementParams = new ArrayList<>();
                    JSONObject content = json.getJSONObject("content");
                    JSONArray userInfoArray = content.getJSONArray("UserInfo");
                    for (int a=0; a<userInfoArray.length(); a++){
                        UserManagementParam userManagementParam = new UserManagementParam();
                        JSONObject object = (JSONObject) userInfoArray.get(a);
                        // The name and password are copied as given by the device. Each user
                        // starts unselected.
                        userManagementParam.setUsername(object.getString("name"));
                        userManagementParam.setPassword(object.getString("password"));
                        userManagementParam.setAuth(object.getInt("auth"));
                        //默认赋值false
                        userManagementParam.setSelect(false);
                        userManagementParams.add(userManagementParam);
                    }
                    getGetUserManegeCallBack().onSuccess(userManagementParams);

                }else {
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    getGetUserManegeCallBack().onError(errorCode);
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetUserManegeCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        }else if (l == getSetUserMangeFd()){
            /*用户管理数据设置*/
            BusinessController.getInstance().stopTaskEx(l);
            setSetUserMangeFd(-1);
            try {
                if (buf == null || "".equals(buf) ){
                    L.e("MessageNotify buf == null");
                    getSetUserManegeCallBack().onError(getUserManageCMD(), TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet==0){
                    getSetUserManegeCallBack().onSuccess(getUserManageCMD());
                }else {
                    // A failed add always reports the default error code. Other commands report
                    // the controller's last error code, and all of them pass the current command
                    // back to the callback.
                    if (getUserManageCMD()==TDConstants.UserManageCMD.USER_ADD){
                        getSetUserManegeCallBack().onError(TDConstants.UserManageCMD.USER_ADD, TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }else {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        getSetUserManegeCallBack().onError(getUserManageCMD(), errorCode);
                    }

                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSetUserManegeCallBack().onError( getUserManageCMD(),TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }

        } else if(l == getGetFaceLibAndEnableFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetFaceLibAndEnableFd(-1);
            try {
                if(buf == null || "".equals(buf)) {
                    L.e("buf == null");
                    getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);

                if(json.getInt("ret") == 0) {
                    JSONObject grpObject = json.getJSONObject("content");
                    int iResult = grpObject.getInt("iResult");
                    if(iResult == 0) {
                        int iCount = grpObject.getInt("iCount");
                        int iTotal = grpObject.getInt("iTotal");
                        JSONArray libIdList = grpObject.getJSONArray("libIdList");
                        JSONArray libNameList = grpObject.getJSONArray("libNameList");
                        JSONArray libTextList = grpObject.getJSONArray("libTextList");
                        FaceLibraryInfo faceLibraryInfo = null;

                        // The loop length comes from iCount and not from the array lengths. Each
                        // of the three lists must hold at least iCount entries, or a JSONException
                        // ends the branch with a data error. Libraries are appended to the shared
                        // list, so the list accumulates across pages.
                        for(int a=0; a<iCount; a++) {
                            faceLibraryInfo = new FaceLibraryInfo();
                            faceLibraryInfo.setLibId((Integer) libIdList.get(a));
                            faceLibraryInfo.setLibName((String) libNameList.get(a));
                            faceLibraryInfo.setLibText((String) libTextList.get(a));
                            getFaceLibraryInfoList().add(faceLibraryInfo);
                        }
                        // 每次分页获取20个人脸库
                        setFaceLibIndex(getFaceLibIndex() + 20);

                        if(iTotal > 20 && getFaceLibIndex() < iTotal) {
                            getFaceLibListAndEnable(getFaceLibIndex());
                        }else {
                            setFaceLibIndex(0);
                        }
                    }else if(iResult == -2) {
                        getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_SDK_SETTING_FACE_NOT_SUPPORT.getValue());
                    }else{
                        getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_SDK_SETTING_FACE_NOT_SUPPORT.getValue());
                    }

                    // This is reached for every reply with ret 0, so the callback gets the
                    // accumulated list once per page.
                    getGetFaceLibListCallBack().onSuccess(getFaceLibraryInfoList());
                } else {
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    getGetFaceLibListCallBack().onError(errorCode);
                    return;
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        }

        // This is a separate if-chain, so these comparisons are still made after a branch above
        // has run.
        if(l == getAddFaceLibFd()) {/*增加人脸库*/
            BusinessController.getInstance().stopTaskEx(l);
            setAddFaceLibFd(-1);

            try {
                if(buf == null || "".equals(buf)) {
                    getAddFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                if(json.getInt("ret") == 0) {
                    JSONObject grpObject = json.getJSONObject("content");
                    int iResult = grpObject.getInt("iResult");
                    if(iResult == 0) {
                        getAddFaceLibListCallBack().onSuccess(iResult);
                    } else {
                        // Any non-zero iResult is reported as face settings not supported.
                        getAddFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_SDK_SETTING_FACE_NOT_SUPPORT.getValue());
                    }
                }else {
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    // A non-zero ret reports the controller's last error code.
                    getAddFaceLibListCallBack().onError(errorCode);
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getAddFaceLibListCallBack().onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                return;
            }
        } else if (getGetAlarmInCountFd() == l) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetAlarmInCountFd(-1);
            if (buf == null || "".equals(buf)) {
                L.e("buf == null ");
                getGetP2PAlarmInCountCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            try {
                json = new JSONObject(buf);
                if (json.getInt("ret") == 0) {
                    JSONObject content = null;
                    content = json.getJSONObject("content");
                    // The alarm-input count is filled in by saveHostInfo and then read back
                    // through getiAlarmInCount.
                    saveHostInfo(content);
                    BusinessController.getInstance().stopTaskEx(getGetAlarmInCountFd());
                    setGetAlarmInCountFd(-1);
                    getGetP2PAlarmInCountCallback().onSuccess(getiAlarmInCount());
                }else {
                    getGetP2PAlarmInCountCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetP2PAlarmInCountCallback().onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        } else if (l == getGetAlarmPushEnableFd()) {/*获取设备推送的使能*/
            //获取设备推送使能状态
            BusinessController.getInstance().stopTaskEx(l);
            setGetAlarmPushEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)){
                    getGetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0){
                    JSONObject content = json.getJSONObject("content");
                    // Only a value of 1 means enabled. Any other integer gives false, and a
                    // missing key goes to the error path.
                    boolean enable = content.getInt("enabled")== 1 ;
                    getGetP2PAlarmPushEnableCallBack().onSuccess(enable);
                }else {
                    getGetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getSetAlarmPushEnableFd() ) {/*设置设备推送的使能*/
            //设置设备推送使能状态
            BusinessController.getInstance().stopTaskEx(l);
            setSetAlarmPushEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getSetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0) {
                    getSetP2PAlarmPushEnableCallBack().onSuccess();
                }else {
                    getSetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSetP2PAlarmPushEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getGetOfflineAlarmEnableFd() ) {/*获取设备离线推送的使能*/
            //获取设备离线推送使能状态
            BusinessController.getInstance().stopTaskEx(l);
            setGetOfflineAlarmEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getGetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0){
                    JSONObject content = json.getJSONObject("content");
                    // Only a value of 1 means enabled. A missing "offlineAlarmEnable" key throws
                    // and is reported as the default error.
                    boolean enable = content.getInt("offlineAlarmEnable")== 1 ;
                    getGetP2POffLineAlarmEnableCallBack().onSuccess(enable);

                }else {
                    getGetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getSetOfflineAlarmEnableFd() ) {/*设置设备离线推送的使能*/
            //设置设备离线推送使能状态
            BusinessController.getInstance().stopTaskEx(l);
            setSetOfflineAlarmEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getSetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0) {
                    getSetP2POffLineAlarmEnableCallBack().onSuccess();
                }else {
                    getSetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getSetP2POffLineAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getGetfaceAlarmEnableIsShowFd() ) {/*判断是否显示设置人脸检测的使能*/
            BusinessController.getInstance().stopTaskEx(l);
            setGetfaceAlarmEnableIsShowFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getGetP2PFaceAlarmEnableIsShowCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                // Both a ret of -2 and an iResult of -2 are reported as a successful "false",
                // meaning the setting is not shown. Other non-zero values are errors.
                if (iRet == 0) {
                    JSONObject content = json.getJSONObject("content");
                    int iResult = content.getInt("iResult");
                    if (iResult == 0){
                        getGetP2PFaceAlarmEnableIsShowCallBack().onSuccess(true);
                    }else if (iResult == -2){
                        getGetP2PFaceAlarmEnableIsShowCallBack().onSuccess(false);
                    }else{
                        getGetP2PFaceAlarmEnableIsShowCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }

                }else if(iRet == -2){
                    getGetP2PFaceAlarmEnableIsShowCallBack().onSuccess(false);
                }else {
                    getGetP2PFaceAlarmEnableIsShowCallBack().onError( TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.e("JSONException e error ");
                e.printStackTrace();
                getGetP2PFaceAlarmEnableIsShowCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getSetP2PAlarmEnableFd()) {
            BusinessController.getInstance().stopTaskEx(l);
            setSetP2PAlarmEnableFd(-1);
            if(buf == null || "".equals(buf)) {
                getSetP2PAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            try {
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if(iRet != 0) {
                    // A ret of -2 is passed to the callback unchanged. Other non-zero values are
                    // replaced by the controller's last error code.
                    if(iRet == -2) {
                        getSetP2PAlarmEnableCallBack().onError(iRet);
                    } else {
                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                        getSetP2PAlarmEnableCallBack().onError(errorCode);
                    }
                }else {
                    getSetP2PAlarmEnableCallBack().onSuccess(iRet);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                getSetP2PAlarmEnableCallBack().onError( TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }

        } else if (l == getGetfaceAlarmEnableFd() ) {
            BusinessController.getInstance().stopTaskEx(l);
            setGetfaceAlarmEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getGetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0) {
                    JSONObject content = json.getJSONObject("content");
                    // The reply's "state" array is handed to the callback unparsed. Its layout is
                    // left to the caller.
                    if (content!=null){
                        JSONArray array = content.getJSONArray("state");
                        getGetP2PFaceAlarmEnableCallBack().onSuccess(array);
                    }else {
                        getGetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }

                }else {
                    getGetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.d("JSONException e error ");
                e.printStackTrace();
                getGetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getSetfaceAlarmEnableFd() ) {
            BusinessController.getInstance().stopTaskEx(l);
            setSetfaceAlarmEnableFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getSetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                json = new JSONObject(buf);
                // optInt returns 0 when "ret" is missing or not numeric, so such a reply is
                // reported as success here.
                int iRet = json.optInt("ret");
                if (iRet == 0){
                    getSetP2PFaceAlarmEnableCallBack().onSuccess(iRet);

                }else {
                    getSetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.d("JSONException e error ");
                e.printStackTrace();
                getSetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getGetChannelEnableConfigFd() ) {

            BusinessController.getInstance().stopTaskEx(l);
            setGetChannelEnableConfigFd(-1);
            try {
                if (buf == null || "".equals(buf)) {
                    getGetP2PChannelEnableConfigCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    getGetP2PChannelEnableConfigCallBack().onError(10086);
                    return;
                }
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if (iRet == 0) {
                    // The "alarm_enable" array is passed to the callback as raw JSON.
                    JSONObject jsonObject = json.getJSONObject("content");
                    JSONArray array = jsonObject.getJSONArray("alarm_enable");
                    getGetP2PChannelEnableConfigCallBack().onSuccess(array);
                }else {
                    getGetP2PChannelEnableConfigCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            } catch (JSONException e) {
                L.d("JSONException e error ");
                e.printStackTrace();
                getGetP2PChannelEnableConfigCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }else if (l == getSetP2PFaceAlarmEnableFd()){
            BusinessController.getInstance().stopTaskEx(l);
            setSetP2PFaceAlarmEnableFd(-1);
            try{
                if (buf == null || "".equals(buf)){
                    getSetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }

                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if(iRet == 0){
                    getSetP2PFaceAlarmEnableCallBack().onSuccess(iRet);
                }else {
                    // Failures report the controller's last error code, while parse failures use
                    // the default error code.
                    int errorCode = BusinessController.getInstance().getLastErrorCode();
                    getSetP2PFaceAlarmEnableCallBack().onError(errorCode);
                }
            }catch (JSONException e) {
                L.d("JSONException e error ");
                e.printStackTrace();
                getSetP2PFaceAlarmEnableCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        } else if (l == getGetEasyDeviceInfoFd()) {
            /*获取设备信息*/
            BusinessController.getInstance().stopTaskEx(getGetEasyDeviceInfoFd());
            setGetEasyDeviceInfoFd(-1);
            if (buf == null || "".equals(buf)) {
                getGetDeviceInfoCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            try {
                json = new JSONObject(buf);
                int iRet = json.getInt("ret");
                if(iRet==0){
                    JSONObject object = json.getJSONObject("content");
                    // The whole content object is passed on as JSON text. A non-zero ret is passed
                    // to onError as the error code.
                    getGetDeviceInfoCallBack().onSuccess(object.toString());
                }else {
                    getGetDeviceInfoCallBack().onError(iRet);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                getGetDeviceInfoCallBack().onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

/**
 * Device object whose requests each create a BusinessController task and then start it. Replies
 * arrive through MessageNotify as a JSON string whose "ret" field is the device result. A create
 * call returning -1, or a startTask result other than 0, is reported to the caller at once.
 */


    @Override
    public void addAudioRecord(RecordingAudioEx audioRecording , TDSDKListener.TDAddAudioRecordCallBack addAudioRecordCallBack) {
        // A null callback or null recording returns silently, so no error is reported.
        if (addAudioRecordCallBack == null || audioRecording == null) {
            return;
        }
        // The device counts as reachable only when isOnline is exactly 1 and a logon handle
        // exists, meaning it is not -1.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long sdkSetconfigTask = BusinessController.getInstance().sdkManageAudioRecording(getLogonFd(),0,audioRecording,0, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                // The task is stopped as soon as its reply arrives, whatever the outcome. Nothing
                // on this object keeps a handle to it.
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            addAudioRecordCallBack.onSuccess(ret);
                        } else {
                            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // startTask returns 0 on success. Any other value is reported as a default error.
        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            addAudioRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }

    }

    @Override
    public void addFaceLib(String libName, String libInfo, TDSDKListener.TDAddFaceLibListCallBack listener) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // stop the previous add task before starting a new one
        if (getAddFaceLibFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getAddFaceLibFd());
            setAddFaceLibFd(-1);
        }
        // The handle is stored on the object, so the next addFaceLib call can stop this task
        // before starting another.
        setAddFaceLibFd(BusinessController.getInstance().sdkSetfaceLibConfig(getLogonFd(), -1, libName, libInfo, messageCallBack));
        if (getAddFaceLibFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getAddFaceLibFd()) != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The listener is stored only after the task has started, so a failed start leaves any
        // earlier listener in place.
        setAddFaceLibListCallBack(listener);
    }

    /**
     * 删除录音文件
     */
    @Override
    public void deleteAudioRecording(String audioName, TDSDKListener.TDDeleteAudioRecordingCallBack listener) {
        if (listener == null) {
            return;
        }
        // A null or empty name returns without calling the listener.
        if (audioName == null || "".equals(audioName)) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }


        long sdkSetconfigTask = BusinessController.getInstance().sdkDeleteAudioRecording(getLogonFd(), audioName, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                // The task is stopped as soon as its reply arrives, whatever the outcome. Nothing
                // on this object keeps a handle to it.
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            listener.onSuccess(ret);
                        } else {
                            // A nonzero device ret is reported here as a data error.
                            // addAudioRecord reports it as a default error instead.
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        // -1 marks "no task". Each stored handle is stopped and then reset to -1, so a second
        // destroy skips these stops and only repeats logoffDevice. All stops happen before
        // logoffDevice.
        if (getGetWgVersionFd() !=-1 ){
            BusinessController.getInstance().stopTaskEx(getGetWgVersionFd());
            setGetWgVersionFd(-1);
        }
        if(getGetChannelNumFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelNumFd());
            setGetChannelNumFd(-1);
        }
        if(getGetKernelVersionFd() !=-1){
            BusinessController.getInstance().stopTaskEx(getGetKernelVersionFd());
            setGetKernelVersionFd(-1);
        }
        if(getGetAlarmOutFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetAlarmOutFd());
            setGetAlarmOutFd(-1);
        }
        if(getSetAlarmOutFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1);
        }
        if(getGetDeviceInfoFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetDeviceInfoFd());
            setGetDeviceInfoFd(-1);
        }
        if(getSet3DPointFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSet3DPointFd());
            setSet3DPointFd(-1);
        }
        if(getSetCruiseFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetCruiseFd());
            setSetCruiseFd(-1);
        }
        if (getGetAudioSampleRatefd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAudioSampleRatefd());
            setGetAudioSampleRatefd(-1);
        }
        if(getGetDevAbilityEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetDevAbilityEnableFd());
            setGetDevAbilityEnableFd(-1);
        }
        if(getGetChannelIntelAlarmFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelIntelAlarmFd());
            setGetChannelIntelAlarmFd(-1);
        }
        if(getImageDownloadFd() != -1){
            BusinessController.getInstance().stopTaskEx(getImageDownloadFd());
            setImageDownloadFd(-1);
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
        if(getGetAlarmInCountFd() !=-1){
            BusinessController.getInstance().stopTaskEx(getGetAlarmInCountFd());
            setGetAlarmInCountFd(-1);
        }
        if (getGetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmPushEnableFd());
            setGetAlarmPushEnableFd(-1);
        }
        if (getSetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmPushEnableFd());
            setSetAlarmPushEnableFd(-1);
        }
        if(getGetOfflineAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetOfflineAlarmEnableFd());
            setGetOfflineAlarmEnableFd(-1);
        }
        if(getSetOfflineAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetOfflineAlarmEnableFd());
            setSetOfflineAlarmEnableFd(-1);
        }
        if(getGetfaceAlarmEnableIsShowFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableIsShowFd());
            setGetfaceAlarmEnableIsShowFd(-1);
        }
        if(getGetfaceAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableFd());
            setGetfaceAlarmEnableFd(-1);
        }
        if(getSetfaceAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetfaceAlarmEnableFd());
            setSetfaceAlarmEnableFd(-1);
        }
        if(getGetChannelEnableConfigFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelEnableConfigFd());
            setGetChannelEnableConfigFd(-1);
        }
        if(getSetP2PAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSetP2PAlarmEnableFd());
            setSetP2PAlarmEnableFd(-1);
        }
        if (getGetP2PDevAbilityEnableCallBackFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetP2PDevAbilityEnableCallBackFd());
            setGetP2PDevAbilityEnableCallBackFd(-1);
        }
        // This flag is static, so clearing it affects every TDDeviceInfo instance, not just this
        // one.
        isGetRecordEnable = false;
        logoffDevice();
    }

    /**
     * 格式化sd卡
     */
    @Override
    public void formatDisk(FormatDiskConfig formatDiskConfig, final TDSDKListener.TDFormatDiskCallBack listener) {
        if (listener == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long sdkSetconfigTask = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 57, formatDiskConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        // Any reply that carries "ret" goes to onSuccess, including a nonzero ret,
                        // so the caller must interpret the code. A reply without "ret" is reported
                        // with the controller's last error code.
                        if (jsonObject.has("ret")) {
                            listener.onSuccess(jsonObject.getInt("ret"));
                        } else {
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            listener.onError(lastErrorCode);
                        }
                    } catch (JSONException e) {
                        listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        e.printStackTrace();
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkSetconfigTask == -1) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long startTaskret = BusinessController.getInstance().startTask(sdkSetconfigTask);
        if (startTaskret != 0) {
            listener.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
        setFormatDiskCallBack(listener);
    }


    @Override
    public void get3DPresetCruiseEnable(int channelNumber, TDSDKListener.TDGet3DPresetCruiseAuthorityListener listener) {
        // The API-enable check runs before the online check and is reported as an invalid access
        // token.
        if (!BusinessController.getInstance().isUseApiEnable()) {
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue());
            return;
        }
        // A negative channel is reported with the same not-online code as an offline device.
        if (channelNumber < 0 || getLogonFd() == -1 || getIsOnline() != 1) {
            listener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The count set below is kept equal to the length of id_list. value_list starts as a
        // single 0 and is filled from the reply.
        int[]id_list = new int [3];
        id_list[0] = 15;
        id_list[1] = 16;
        id_list[2] = 17;

        int[] value_list = new int[]{0};

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNumber);
        deviceAbility.setCount(3);

        deviceAbility.setValue_list(value_list);
        deviceAbility.setId_list(id_list);
        deviceAbility.setResult(0);

        long getset3DPointFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNumber, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {

                BusinessController.getInstance().stopTaskEx(nTaskID);

                try {
                    // isEmpty covers both null and "". The error code then comes from the
                    // controller's last error.
                    if(TextUtils.isEmpty(buf)){
                        int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                        listener.onError(lastErrorCode);
                        return;
                    }
                    JSONObject jSONObject = new JSONObject(buf);
                    // optInt returns 0 when "ret" is absent, so a reply without "ret" takes the
                    // success path.
                    int ret = jSONObject.optInt("ret");
                    if (ret == 0) {
                        JSONObject contentObject = jSONObject.optJSONObject("content");
                        if(contentObject == null){
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        JSONArray jsonArray = contentObject.getJSONArray("value_list");
                        JSONArray jsonArray1 = contentObject.getJSONArray("id_list");
                        // Both arrays must have at least one entry. A missing array makes
                        // getJSONArray throw, and that is reported as a data error by the catch
                        // below.
                        if (jsonArray.length() < 1 || jsonArray1.length() < 1) {
                            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        // The result always has exactly three slots, one for each requested id.
                        // Extra device entries are dropped and missing ones stay 0. For example, a
                        // reply of [1,0] yields {1,0,0}.
                        int [] value_list =  new int[3];
                        for(int i = 0; i < jsonArray.length() && i < value_list.length; i++){
                            value_list[i] = jsonArray.optInt(i);
                        }
                        listener.onSuccess(ret , value_list);
                    } else {
                        // A nonzero ret is delivered through onSuccess with a null array, so
                        // callers must check ret before reading the values.
                        listener.onSuccess(ret , null);
                    }
                } catch (JSONException e) {
                    L.e("e " + e.getMessage());
                    listener.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));



        if (getset3DPointFd == -1) {
            L.e("setCruisefd == -1");
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long startTaskRet = BusinessController.getInstance().startTask(getset3DPointFd);
        if (startTaskRet != 0) {
            L.e("startTask set3DLocationFd failed");
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }

    }


    @Override
    public void getAbilityArray(TDSDKListener.TDGetAbilityArrayCallBack listener) {
    }

    @Override
    public void getAbilityAssembleForFaceAlarmConfig(TDSDKListener.TDGetFacetAbilityAssembleCallBack  tdGetFacetAbilityAssembleCallBack) {

        if (tdGetFacetAbilityAssembleCallBack == null) {
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        AbilityAssemble abilityAssemble = new AbilityAssemble();
        abilityAssemble.setiChn(Integer.MAX_VALUE);
        abilityAssemble.setiMajorType(64);
        abilityAssemble.setiMinorType(12);

        long sdkGetConfigAudioSampleRateTask = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 89, abilityAssemble, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long nTaskID, String buf, int nBufLen, int needRspACK) {
                BusinessController.getInstance().stopTaskEx(nTaskID);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject content = new JSONObject(buf);
                        // optInt returns 0 when "ret" is absent, so a reply without "ret" takes
                        // the success path.
                        int ret = content.optInt("ret");
                        if (ret == 0) {
                            FaceConfigEnable faceConfigEnable = new FaceConfigEnable();
                            JSONObject result = content.optJSONObject("content");
                            JSONArray jsonArray = result.optJSONArray("param_list");

                            if(jsonArray != null && jsonArray.length() > 0) {
                                int enableCode = jsonArray.optInt(0);
                                // Bit 0 of enableCode says whether the device uses the bitmask at
                                // all. For example, enableCode 69 (binary 1000101) gives
                                // abilityArr {1,0,1,0,0,0,1}: the new ability is on, face alarm
                                // config is on because of bit 2, and show-face-setting is on
                                // because of bit 6.
                                boolean isSupportNewAbility = (enableCode & 1) == 1;
                                if(isSupportNewAbility) {
                                    faceConfigEnable.setSupportNewAbility(true);
                                    int[] abilityArr = new int[7];
                                    for (int i = 0; i < abilityArr.length; i ++) {
                                        // abilityArr[i] holds bit i for bits 0 to 6. Bits above 6
                                        // are ignored.
                                        abilityArr[i] = (enableCode >> i) & 1;
                                    }
                                    faceConfigEnable.setFaceAlarmConfigAbilityArr(abilityArr);


                                    // Face alarm config counts as supported when any one of bits 1
                                    // to 4 is set.
                                    if(abilityArr[1] != 1 && abilityArr[2] != 1 && abilityArr[3] != 1 && abilityArr[4] != 1) {
                                        faceConfigEnable.setSupportFaceAlarmConfig(false);
                                    }else {
                                        faceConfigEnable.setSupportFaceAlarmConfig(true);
                                    }
                                    if(((enableCode >> 6) & 1) == 1) {
                                        faceConfigEnable.setSupportShowFaceSetting(true);
                                    }else {
                                        faceConfigEnable.setSupportShowFaceSetting(false);
                                    }
                                }else {
                                    faceConfigEnable.setSupportNewAbility(false);
                                }
                                tdGetFacetAbilityAssembleCallBack.onSuccess(ret,faceConfigEnable);
                            }
                        } else if (ret == -3) {
                            tdGetFacetAbilityAssembleCallBack.onSuccess(ret,null);
                        } else {
                            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    L.e("buf == null || buf.equals('')");
                    tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkGetConfigAudioSampleRateTask == -1) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long getAudioSampleRatefdStart = BusinessController.getInstance().startTask(sdkGetConfigAudioSampleRateTask);
        if (getAudioSampleRatefdStart != 0) {
            tdGetFacetAbilityAssembleCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getAbilityObject(AliAbilityBean aliAbilityBean, TDSDKListener.TDGetAbilityObjectCallBack listener) {
    }

    @Override
    public void changeLogonHostInfo(String account, String userPassWord, TDSDKListener.TDChangeLogonHostInfoCallBack listener) {
        if (listener ==null){
            L.e("changeLogonHostInfoCallBack == null");
            return;
        }

        // Only empty strings are rejected here. A null account or password passes this check.
        if( "".equals(account) || "".equals(userPassWord)){
            listener.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
        }else {
            setUsername(account);
            setPassword(userPassWord);
            // Logging off before logging on makes the new credentials take effect in a fresh
            // session.
            logoffDevice();
            logonDevice();
            // Reports 0 once the re-logon has been issued. This method does not inspect the logon
            // result.
            listener.onSuccess(0);
        }
    }

    @Override
    public void activateDeviceP2PConfig(TDSDKListener.TDWifiDeviceConfigCallBack listener) {
    }

    @Override
    public void activationDevice(String account, String password, TDSDKListener.TDWifiActivationCallBack listener) {
    }

    @Override
    public void changeDeviceWifiWorkMode(final TDSDKListener.TDWifiSTACallBack listener){
    }



/**
 * Device-side requests follow one pattern. Each method needs the device online (isOnline == 1) and
 * a logon handle other than -1. It then creates a task, starts it, and takes the JSON reply in
 * MessageNotify, which stops its own task before parsing.
 */

    @Override
    public void getAlarmOut(int channelNo, final TDSDKListener.TDGetAlarmOutCallback getAlarmOutCallback) {
        if (getAlarmOutCallback == null) {
            L.e("getAlarmOutCallback == null");
            return;
        }
        if (getIsOnline() == 1 && getLogonFd() != -1) {
            // An earlier get-alarm-out task still recorded for this device is stopped before a new
            // one is issued, so at most one such task id is held at a time.
            if (getGetAlarmOutFd() != -1L) {
                BusinessController.getInstance().stopTaskEx(getGetAlarmOutFd());
                setGetAlarmOutFd(-1L);
            }
            long sdkGetConfigEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 65, new AlarmOutPort(), new MessageCallBackController(new MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                    BusinessController.getInstance().stopTaskEx(taskId);
                    // The stored id is cleared once the reply is handled, so the next call does
                    // not try to stop a task that has already finished.
                    TDDeviceInfo.this.setGetAlarmOutFd(-1L);
                    if (buf == null || "".equals(buf)) {
                        getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                        L.e("buf == null || buf.equals('')");
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(buf);
                        // A reply without "ret" returns with no callback at all, so the caller
                        // hears neither success nor error for this request.
                        if (!json.has("ret")) {
                            return;
                        }
                        int ret = json.getInt("ret");
                        if (ret == 0) {
                            List<AlarmOutMsg> alarmOutList = TDDeviceInfo.this.analysisAlarmOutputData(json.getJSONObject("content"));
                            // A null result means the content could not be parsed. An empty list
                            // is also reported as an error, not as success with no ports.
                            if (alarmOutList == null) {
                                getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            } else if (alarmOutList.size() > 0) {
                                ArrayList statusList = new ArrayList();
                                for (int index = 0; index < alarmOutList.size(); index++) {
                                    TDAlarmOutStatus status = new TDAlarmOutStatus();
                                    // Each status pairs the port's channel number with its current
                                    // state, in the order the device listed them.
                                    status.setAlarmOutChannelNo(alarmOutList.get(index).getAlarmPortChn());
                                    status.setStatus(alarmOutList.get(index).getStat());
                                    statusList.add(status);
                                }
                                getAlarmOutCallback.onSuccess(statusList);
                            } else {
                                getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }
                        } else if (ret == -204 || ret == -205 || ret == -206) {
                            // these return codes report invalid parameters
                            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
                        } else {
                            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                    }
                }
            }));
            // -1 means the config task could not be created. A non-zero return from startTask
            // means it could not be started. Both report a request error right away.
            if (sdkGetConfigEx == -1L) {
                getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            } else {
                if (BusinessController.getInstance().startTask(sdkGetConfigEx) != 0L) {
                    getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        } else {
            // Offline devices, or devices with no logon handle, fail at once without creating a
            // task.
            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }
    }

    @Override
    public void getAlarmRecordEnable(int channelNo, final TDSDKListener.TDGetAlarmRecordEnableCallBack getAlarmRecordEnableCallBack) {
        if (getAlarmRecordEnableCallBack == null) {
            L.e("getAlarmRecordEnableCallBack == null");
        } else if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        } else {
            // Config id 46 with a ConfigAlarmRecordEnable body fetches the record-on-alarm switch
            // for this channel.
            long sdkGetConfigEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 46, new ConfigAlarmRecordEnable(), new MessageCallBackController(new MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                    BusinessController.getInstance().stopTaskEx(taskId);
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(buf);
                        // getInt throws when "ret" is missing, so here such a reply becomes a data
                        // error rather than being dropped.
                        int ret = json.getInt("ret");
                        if (ret == 0) {
                            JSONObject content = json.getJSONObject("content");
                            int enable = content.getInt("enable");
                            getAlarmRecordEnableCallBack.onSuccess(enable);
                        } else {
                            // A non-zero ret reports the controller's last error code, not the ret
                            // value from the reply.
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            getAlarmRecordEnableCallBack.onError(lastErrorCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }));
            // Creation failure and start failure report the generic default error here, unlike
            // getAlarmOut, which reports a request error.
            if (sdkGetConfigEx == -1L) {
                getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long startTask = BusinessController.getInstance().startTask(sdkGetConfigEx);
            if (startTask != 0L) {
                getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

    @Override
    public void getAlertAlarmDetail(final TDSDKListener.TDGetAlertAlarmDetailCallBack getAlertAlarmDetailCallBack) {
        if (getAlertAlarmDetailCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // This request always targets channel 1 with config id 26 and alarm_type 1, whatever
        // channel the caller might have in mind.
        ExtDevAlarmConfig requestConfig = new ExtDevAlarmConfig();
        requestConfig.setAlarm_type(1);
        long sdkGetConfigEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 1, 26, requestConfig, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                BusinessController.getInstance().stopTaskEx(taskId);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject json = new JSONObject(buf);
                    if (json.getInt("ret") == 0) {
                        JSONObject content = json.getJSONObject("content");
                        if (content == null) {
                            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        ExtDevAlarmConfig alarmConfig = new ExtDevAlarmConfig();
                        AlarmTimeSegment unusedSegment = new AlarmTimeSegment();
                        // Every field read with getInt or getString is required. A missing key
                        // throws and is reported as a data error.
                        alarmConfig.setAlarm_enable(content.getInt("alarm_enable"));
                        alarmConfig.setAlarm_type(content.getInt("alarm_type"));
                        alarmConfig.setDisarm_enable(content.getInt("disarm_enable"));
                        alarmConfig.setTemp_up(content.getInt("temp_up"));
                        JSONArray linkInfoArray = content.getJSONArray("LinkInfo");
                        if (linkInfoArray == null) {
                            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        ArrayList linkInfoList = new ArrayList();
                        // LinkInfo entries keep the device's order. Each entry needs type, id,
                        // enable and name.
                        for (int index = 0; index < linkInfoArray.length(); index++) {
                            LinkInfo linkInfo = new LinkInfo();
                            JSONObject linkInfoJson = linkInfoArray.getJSONObject(index);
                            if (linkInfoJson != null) {
                                linkInfo.setType(linkInfoJson.getInt("type"));
                                linkInfo.setId(linkInfoJson.getInt("id"));
                                linkInfo.setEnable(linkInfoJson.getInt("enable"));
                                linkInfo.setName(linkInfoJson.getString("name"));
                                linkInfoList.add(linkInfo);
                            }
                        }
                        alarmConfig.setInfo(linkInfoList);
                        JSONObject timeSegJson = content.getJSONObject("time_seg");
                        if (timeSegJson == null) {
                            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        AlarmTimeSegment timeSegment = new AlarmTimeSegment();
                        timeSegment.setStart_hour(timeSegJson.getInt("start_hour"));
                        timeSegment.setStart_minute(timeSegJson.getInt("start_minute"));
                        timeSegment.setStart_second(timeSegJson.getInt("start_second"));
                        timeSegment.setStop_hour(timeSegJson.getInt("stop_hour"));
                        timeSegment.setStop_minute(timeSegJson.getInt("stop_minute"));
                        timeSegment.setStop_second(timeSegJson.getInt("stop_second"));
                        JSONArray dayListArray = timeSegJson.getJSONArray("day_list");
                        if (dayListArray == null) {
                            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        // day_list is copied element by element into an int array of the same
                        // length and order.
                        int[] dayList = new int[dayListArray.length()];
                        for (int index = 0; index < dayListArray.length(); index++) {
                            dayList[index] = dayListArray.getInt(index);
                        }
                        timeSegment.setDay_list(dayList);
                        alarmConfig.setTime_seg(timeSegment);
                        getAlertAlarmDetailCallBack.onSuccess(alarmConfig);
                        return;
                    }
                    // A non-zero ret here reports a data error, not the controller's last error
                    // code.
                    getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                    getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (sdkGetConfigEx == -1L) {
            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long startTask = BusinessController.getInstance().startTask(sdkGetConfigEx);
        if (startTask != 0L) {
            getAlertAlarmDetailCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getAlertAndPresetAbility(int channelNo, final TDSDKListener.TDGetAlertAndPresetAbilityCallBack getAlertAndPresetAbilityCallBack) {
        if (getAlertAndPresetAbilityCallBack == null) {
            L.e("getAlertAndPresetAbilityCallBack == null");
        } else if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        } else {
            // The request asks for two ability ids in one query. The reply pairs value_list
            // entries with id_list entries by position.
            DeviceAbility deviceAbility = new DeviceAbility();
            deviceAbility.setChnNum(channelNo);
            // ability ids queried: 12 and 16, reported back as (alert, preset)
            deviceAbility.setId_list(new int[]{12, 16});
            deviceAbility.setCount(2);
            deviceAbility.setValue_list(new int[]{0});
            // Config id 68 carries the DeviceAbility body built above for this channel.
            long sdkGetConfigEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 68, deviceAbility, new MessageCallBackController(new MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                    BusinessController.getInstance().stopTaskEx(taskId);
                    if (buf == null || "".equals(buf)) {
                        getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    try {
                        if (TextUtils.isEmpty(buf)) {
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            getAlertAndPresetAbilityCallBack.onError(lastErrorCode);
                        } else {
                            JSONObject json = new JSONObject(buf);
                            // optInt yields 0 when "ret" is absent, so a reply without "ret" is
                            // handled as a success here and goes on to read "content".
                            if (json.optInt("ret") != 0) {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                getAlertAndPresetAbilityCallBack.onError(lastErrorCode);
                                return;
                            }
                            JSONObject content = json.optJSONObject("content");
                            if (content == null) {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONArray valueList = content.getJSONArray("value_list");
                            JSONArray idList = content.getJSONArray("id_list");
                            // Both arrays must hold at least one entry. Otherwise the reply is
                            // treated as malformed.
                            if (valueList.length() >= 1 && idList.length() >= 1) {
                                // -1 is what the callback receives for an ability id the device
                                // left out of id_list.
                                int alertAbility = -1;
                                int presetAbility = -1;
                                // The loop is bounded by value_list, and idList.getInt throws if
                                // id_list is shorter. That JSONException is reported as a data
                                // error.
                                for (int index = 0; index < valueList.length(); index++) {
                                    int abilityId = idList.getInt(index);
                                    if (abilityId == 12) {
                                        alertAbility = valueList.optInt(index);
                                    } else if (abilityId == 16) {
                                        presetAbility = valueList.optInt(index);
                                    }
                                }
                                getAlertAndPresetAbilityCallBack.onSuccess(alertAbility, presetAbility);
                            } else {
                                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    } catch (JSONException e) {
                        L.e("e " + e.getMessage());
                        getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }));
            if (sdkGetConfigEx == -1L) {
                L.e("loginFd == -1");
                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long startTask = BusinessController.getInstance().startTask(sdkGetConfigEx);
            if (startTask != 0L) {
                getAlertAndPresetAbilityCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

    @Override
    public void getAlertPlanChannel(int channelNo, final TDSDKListener.TDGetAlertPlanChannelCallBack getAlertPlanChannelCallBack) {
        if (getAlertPlanChannelCallBack == null) {
            L.e("getAlertPlanChannelCallBack == null");
        } else if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        } else {
            // The alert channel list covers the whole device, so channelNo is not part of this
            // request.
            long sdkGetAlertChannelList = BusinessController.getInstance().sdkGetAlertChannelList(getLogonFd(), new MessageCallBackController(new MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                    BusinessController.getInstance().stopTaskEx(taskId);
                    if (buf == null || "".equals(buf)) {
                        getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(buf);
                        // A reply with no "ret" is reported as a data error, and a non-zero ret as
                        // the controller's last error code.
                        if (json.has("ret")) {
                            if (json.getInt("ret") == 0) {
                                JSONArray stateArray = json.getJSONObject("content").getJSONArray("state");
                                // With no channel auth list, success is reported with an empty
                                // list and the state array is ignored.
                                if (TDDeviceInfo.this.getChannelAuthList() == null) {
                                    getAlertPlanChannelCallBack.onSuccess(new ArrayList<>());
                                    return;
                                }
                                // Only the first min(channel count, state count) entries are
                                // updated, so neither list is read past its end. For example, with
                                // 4 channels and 3 states, channels 0 to 2 take a state and
                                // channel 3 keeps its earlier alert-plan value.
                                if (TDDeviceInfo.this.getChannelAuthList().size() > stateArray.length()) {
                                    for (int index = 0; index < stateArray.length(); index++) {
                                        TDDeviceInfo.this.getChannelAuthList().get(index).setAlertPlanEnable((Integer) stateArray.get(index));
                                    }
                                } else {
                                    for (int index = 0; index < TDDeviceInfo.this.getChannelAuthList().size(); index++) {
                                        TDDeviceInfo.this.getChannelAuthList().get(index).setAlertPlanEnable((Integer) stateArray.get(index));
                                    }
                                }
                                // The same list that was mutated above is passed back, so the
                                // caller sees the updated alert-plan flags on the device's own
                                // entries.
                                getAlertPlanChannelCallBack.onSuccess(TDDeviceInfo.this.getChannelAuthList());
                                return;
                            }
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            getAlertPlanChannelCallBack.onError(lastErrorCode);
                            return;
                        }
                        getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }));
            if (sdkGetAlertChannelList == -1L) {
                getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long startTask = BusinessController.getInstance().startTask(sdkGetAlertChannelList);
            if (startTask != 0L) {
                getAlertPlanChannelCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

    @Override
    public void getAlertPlanList(int channelNo, final int alertType, final TDSDKListener.TDGetAlertPlanListCallBack getAlertPlanListCallBack) {
        if (getAlertPlanListCallBack == null) {
            L.e("getAlertPlanListCallBack == null");
        } else if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        } else {
            // AlertConfig carries the zero-based channel and the plan type that selects which plan
            // format the device returns.
            AlertConfig alertConfig = new AlertConfig();
            // the device counts channels from zero
            int channelIndex = channelNo - 1;
            alertConfig.setChanNo(channelIndex);
            alertConfig.setSelectType(alertType);
            // The zero-based index goes both into the request body and as the channel argument.
            long sdkGetConfigEx = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelIndex, 52, alertConfig, new MessageCallBackController(new MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long taskId, String buf, int arg1, int arg2) {
                    BusinessController.getInstance().stopTaskEx(taskId);
                    if (buf == null || "".equals(buf)) {
                        getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(buf);
                        // optInt yields 0 when "ret" is absent, so a reply without "ret" counts as
                        // success and the parse continues.
                        if (json.optInt("ret") != 0) {
                            int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                            getAlertPlanListCallBack.onError(lastErrorCode);
                            return;
                        }
                        // getJSONObject throws when "content" is missing, and the catch below
                        // turns that into a data error.
                        JSONObject content = json.getJSONObject("content");
                        if (content == null) {
                            getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        } else if (alertType == TDConstants.AlertType.PLAN_TYPE_OLD.getValue()) {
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
            if (sdkGetConfigEx == -1L) {
                getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            long startTask = BusinessController.getInstance().startTask(sdkGetConfigEx);
            if (startTask != 0L) {
                getAlertPlanListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }

/**
 * Device-side implementation of the SDK queries. Most queries follow the same order: check that
 * the device is online, create a task through BusinessController with a reply handler, then start
 * it. Every failure goes to the callback's onError with a TDMessageCode value.
 */



    /**
     * Fetches the alert channel config and hands the reply's "content" object to onSuccess. With a
     * null callback no request is sent at all.
     */
    @Override
    public void getAlertPlanState(int type, TDSDKListener.TDGetAlertPlanStateCallBack getAlertPlanStateCallBack) {
        if(null != getAlertPlanStateCallBack) {
            long ret = 0;
            // A device counts as reachable only when the online flag is exactly 1 and a login
            // handle exists; -1 marks no handle.
            if (getIsOnline() != 1 ||
                    getLogonFd() == -1) {
                if (null != getAlertPlanStateCallBack)
                    getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }
            // The type is shifted down by one before sending, so type 1 goes out as 0.
            long fd = BusinessController.getInstance().sdkGetAlertChannelConfig(getLogonFd(), type - 1,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                        @Override
                        public void MessageNotify(long msgId, String buf, int errorCode, int msgType) {
                            // The task is stopped first so it is released on every path below,
                            // including parse failures.
                            BusinessController.getInstance().stopTaskEx(msgId);
                            if (buf != null && !"".equals(buf)) {
                                int ret = -1;

                                try {
                                    JSONObject jsonObject = new JSONObject(buf);
                                    if (!jsonObject.has("ret")) {
                                        if (null != getAlertPlanStateCallBack)
                                            getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                        return;
                                    }
                                    // Only ret 0 is success. A missing "content" throws, and the
                                    // catch below reports it as a data error.
                                    ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        jsonObject = jsonObject.getJSONObject("content");
                                        if (null != getAlertPlanStateCallBack)
                                            getAlertPlanStateCallBack.onSuccess(jsonObject);
                                    } else {
                                        if (null != getAlertPlanStateCallBack)
                                            getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (null != getAlertPlanStateCallBack)
                                        getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }

                            } else {
                                L.e("MessageNotify buf == null");
                                if (null != getAlertPlanStateCallBack)
                                    getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    }));

            // -1 means the task could not be created. startTask returns 0 when the request went
            // out; any other value is reported as a default error.
            if (fd == -1) {
                if (null != getAlertPlanStateCallBack)
                    getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }else {
                ret = BusinessController.getInstance().startTask(fd);
                if (0 != ret) {
                    if (null != getAlertPlanStateCallBack)
                        getAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
            }
        }
    }

    /**
     * Reads the enable state of one channel's alert switch (command 4, one entry, config 0x46) and
     * reports the first value of "state".
     */
    @Override
    public void getAlterEnableState(int channelNo, TDSDKListener.TDGetAlterEnableStateCallBack getAlterEnableStateCallBack) {

        if (null == getAlterEnableStateCallBack) {
            L.e("getAlterEnableStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            if (null != getAlterEnableStateCallBack)
                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNo);
        commonSwitch.setCmd(4);
        commonSwitch.setCount(1);

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 0x46, commonSwitch,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                    @Override
                    public void MessageNotify(long msgId, String buf, int errorCode, int msgType) {
                        BusinessController.getInstance().stopTaskEx(msgId);
                        if (buf != null && !"".equals(buf)) {
                            int ret;

                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                // optInt gives 0 when "ret" is absent, so a reply without it takes
                                // the success path here.
                                ret = jsonObject.optInt("ret");
                                if (ret != 0) {
                                    if (null != getAlterEnableStateCallBack)
                                        getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    return;
                                }
                                jsonObject = jsonObject.optJSONObject("content");
                                JSONArray jsonArray = jsonObject.optJSONArray("state");
                                if (null == jsonArray || jsonArray.length() <= 0) {
                                    L.e("jsonArray == null || jsonArray.length() <= 0");
                                    if (null != getAlterEnableStateCallBack)
                                        getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    return;
                                }
                                // Only the first entry is reported, even when the array holds
                                // more.
                                ret = (int) jsonArray.get(0);
                                if (null != getAlterEnableStateCallBack)
                                    getAlterEnableStateCallBack.onSuccess(ret);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (null != getAlterEnableStateCallBack)
                                    getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        } else {
                            // An empty reply here reports TD_DEFAULT_ERROR rather than the data
                            // error used by the other queries.
                            if (null != getAlterEnableStateCallBack)
                                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    }
                }));

        if (fd == -1) {
            if (null != getAlterEnableStateCallBack)
                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long ret = BusinessController.getInstance().startTask(fd);
        if (0 != ret) {
            if (null != getAlterEnableStateCallBack)
                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * Reads per-channel audio settings, writes them into the cached channel auth list, and returns
     * that same list.
     */
    @Override
    public void getAudioChannelDetails(int channelNo, TDSDKListener.TDGetAudioChannelDetailsCallBack getAudioChannelDetailsCallBack) {

        if (null == getAudioChannelDetailsCallBack) {
            L.e("getAudioChannelDetailsCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long fd = BusinessController.getInstance().sdkGetAudioChannelListEx(getLogonFd(),
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                    @Override
                    public void MessageNotify(long msgId, String buf, int errorCode, int msgType) {
                        BusinessController.getInstance().stopTaskEx(msgId);
                        if (buf == null || "".equals(buf)) {
                            L.e("MessageNotify buf == null");
                            getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            if (!jsonObject.has("ret")) {
                                getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject content = jsonObject.getJSONObject("content");
                            JSONArray voiceUpload = content.getJSONArray("voice_upload");
                            JSONArray audioFormat = content.getJSONArray("audio_format");
                            JSONArray packageFormat = content.getJSONArray("package_format");
                            // Entries are changed in place, so the cached list itself is updated.
                            List<TDChannelAuth> channelAuthList = TDDeviceInfo.this.getChannelAuthList();
                            if (channelAuthList == null) {
                                L.e("SDK getChannelAuthList() == null");
                                // With no cached list, the reply values are dropped and onSuccess
                                // receives an empty list.
                                channelAuthList = new ArrayList<>();
                            }
                            // Only channels present both locally and in the reply are updated
                            int count = Math.min(channelAuthList.size(), voiceUpload.length());
                            // Values are matched by position: element i of each array belongs to
                            // auth entry i. Example: with 4 cached entries and 2 values in
                            // voice_upload, entries 0 and 1 are updated and entries 2 and 3 keep
                            // their old setting.
                            for (int index = 0; index < count; index++) {
                                channelAuthList.get(index).setVoiceUploadEnable((Integer) voiceUpload.opt(index));
                            }
                            count = Math.min(channelAuthList.size(), audioFormat.length());
                            for (int index = 0; index < count; index++) {
                                channelAuthList.get(index).setVoiceType((Integer) audioFormat.opt(index));
                            }
                            count = Math.min(channelAuthList.size(), packageFormat.length());
                            for (int index = 0; index < count; index++) {
                                channelAuthList.get(index).setBoxPackage((Integer) packageFormat.opt(index));
                            }
                            getAudioChannelDetailsCallBack.onSuccess(channelAuthList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }));

        if (fd == -1) {
            getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long ret = BusinessController.getInstance().startTask(fd);
        if (0 != ret) {
            getAudioChannelDetailsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * Always returns null here.
     */
    @Override
    public Map<Integer, TDChannel> getChannelInfos() {
        return null;
    }

    /**
     * Always returns null here.
     */
    @Override
    public String getChannelIotIdByNum(int channelNo) {
        return null;
    }



    /**
     * Sends planChannelsStatus as the request on channel 0 with config 63 and passes the reply's
     * "statelist" array to onSuccess unchanged. A null callback or a null request returns without
     * any callback.
     */
    @Override
    public void getChanelAlertPlanStatus(AlertPlanChannelsStatus planChannelsStatus, TDSDKListener.TDGetChanelAlertPlanStatusCallBack getChanelAlertPlanStatusCallBack) {
        if(null == getChanelAlertPlanStatusCallBack || null == planChannelsStatus){
            return;
        }
        if(getIsOnline() != 1 ||
                getLogonFd() == -1){
            if(null != getChanelAlertPlanStatusCallBack)
                getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 63, planChannelsStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

            @Override
            public void MessageNotify(long msgId, String buf, int errorCode, int msgType) {
                BusinessController.getInstance().stopTaskEx(msgId);
                if(null != buf && !"".equals(buf)){
                    try {
                        JSONObject jsonObject = new JSONObject(buf);
                        if(!jsonObject.has("ret")){
                            if(null != getChanelAlertPlanStatusCallBack){
                                getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                            return;
                        }
                        if(jsonObject.optInt("ret") == 0){
                            JSONObject content = jsonObject.getJSONObject("content");
                            if(null == content){
                                if(null != getChanelAlertPlanStatusCallBack){
                                    getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }
                                return;
                            }
                            JSONArray statelist = content.getJSONArray("statelist");
                            if(null != getChanelAlertPlanStatusCallBack){
                                getChanelAlertPlanStatusCallBack.onSuccess(statelist);
                            }
                        }else {
                            if(null != getChanelAlertPlanStatusCallBack){
                                getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(null != getChanelAlertPlanStatusCallBack){
                            getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    }
                }else {
                    L.e("MessageNotify buf == null");
                    if(null != getChanelAlertPlanStatusCallBack){
                        getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }
        }));

        if(fd == -1){
            if(null != getChanelAlertPlanStatusCallBack){
                getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
            return;
        }

        long ret = BusinessController.getInstance().startTask(fd);
        if(0 != ret){
            if(null != getChanelAlertPlanStatusCallBack){
                getChanelAlertPlanStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }
    }


    @Override
    public void getAliSn(TDSDKListener.TDAliSNCallBack aliSNCallback) {

    }

    @Override
    public void getAliAlarmPicNameWithChannelNo(int channelNo, long startTime, long endTime, int state, TDSDKListener.TDDownloadCallBack callBack) {

    }

    @Override
    public void getAlertSoundAbility(int timeout, TDSDKListener.TDGetAlertSoundAbilityListener listener) {

    }

    @Override
    public void getAudioSampleRateWithChannelNo(int channelNo, TDSDKListener.TDGetAudioSampleRateWithChannelNoCallBack TDGetAudioSampleRateWithChannelNoCallBack) {

    }


    @Override
    public void getChannelAuth() {
        // Runs getChannelAuthTask on a background scheduler
        ObservableOnSubscribe source = new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                TDDeviceInfo.this.getChannelAuthTask();
                emitter.onComplete();
            }
        };
        Observable completable = Observable.create(source);
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        completable.subscribeOn(scheduler).subscribe();
    }

    /**
     * Serves the cached list when it has entries. An empty or missing list triggers
     * getHostChannelIntelAlarm, which receives the callback as given, even null.
     */
    @Override
    public void getChannelAuthList(TDSDKListener.TDGetChannelAuthListCallBack getChannelAuthListCallBack) {
        List<TDChannelAuth> list = getChannelAuthList();
        if(list != null && list.size() > 0) {
            if(getChannelAuthListCallBack != null)
                getChannelAuthListCallBack.onSuccess(list);
        } else {
            getHostChannelIntelAlarm(getChannelAuthListCallBack);
        }
    }

    
    /**
     * Reads one channel's caption synchronously on the calling thread. Config 9 is the same
     * caption request that getChannelNames uses for channels past 32.
     */
    @Override
    public void getChannelName(int channelNo, TDSDKListener.TDGetChannelsNameCallback getChannelsNameCallback) {

        if(null == getChannelsNameCallback){
            L.e("getChannelsNameCallback == null");
            return;
        }

        // A negative channel number is reported with the same not-online code as an offline
        // device.
        if( channelNo < 0
                || getIsOnline() != 1
                || getLogonFd() == -1){
            L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
            if(null != getChannelsNameCallback){
                getChannelsNameCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            }
            return;
        }

        String channelName;
        ChannelCaption caption = new ChannelCaption();
        // 0 is success. -2 and -3 map to their own error codes, and any other value maps to a
        // request error.
        int ret = BusinessController.getInstance().sdkGetConfig(getLogonFd(), channelNo, 9, caption);
        if(ret == 0 && caption.getCaptionByte() != null) {
            try {
                // Caption bytes are decoded as UTF-8 when valid, otherwise as GB2312. trim removes
                // the padding around the name.
                if(CommonUtil.isUTF8(caption.getCaptionByte())){
                    channelName = new String(caption.getCaptionByte(), StandardCharsets.UTF_8).trim();
                }else {
                    channelName = new String(caption.getCaptionByte(), "GB2312").trim();
                }
                if(null != getChannelsNameCallback){
                    getChannelsNameCallback.onSuccess(channelName);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                if(null != getChannelsNameCallback){
                    getChannelsNameCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }

        } else if(ret == -2) {
            if(null != getChannelsNameCallback){
                getChannelsNameCallback.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
            }
        } else if(ret == -3) {
            if(null != getChannelsNameCallback){
                getChannelsNameCallback.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
            }
        } else {
            if(null != getChannelsNameCallback){
                getChannelsNameCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }


    /**
     * Builds the name list on a timer thread that starts 100 ms after the call, so both callbacks
     * fire on that thread, not the caller's. Channel numbers in the result are one-based.
     */
    @Override
    public void getChannelNames(TDSDKListener.TDGetChannelNamesCallback getChannelNamesCallback) {
        if(null == getChannelNamesCallback)
            return;

        if(getIsOnline() != 1 ||
                getLogonFd() == -1){
            if(null != getChannelNamesCallback){
                getChannelNamesCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            }
            return;
        }

        Timer timer = new Timer();
        TimerTask task = new TimerTask(){
            public void run() {
                int channelNum = getiChannelCount();
                ArrayList<TDChannelNameInfo> result = new ArrayList<>();
                int[] channelCount = new int[1];
                int[] channelStart = new int[1];
                // The batch call fills at most 32 captions. Later channels are fetched one at a
                // time below.
                ChannelCaption[] captions = new ChannelCaption[32];
                for (int index = 0; index < 32; index++) {
                    captions[index] = new ChannelCaption();
                }

                // channelCount and channelStart are filled by the call but not read here.
                int ret = BusinessController.getInstance().sdkGetChannelConfig(getLogonFd(), 0, channelCount, channelStart, captions);
                if(ret != 0){
                    // Reports a raw -1 rather than a TDMessageCode value.
                    getChannelNamesCallback.onError(-1);
                    return;
                }

                for(int i = 0; i < channelNum; i++ ){
                    if(i >= 32)
                        break;
                    String channelName;
                    if(captions[i] != null && captions[i].getCaptionByte() != null){
                        // These names use the platform default charset and are not trimmed, unlike
                        // the per-channel path below.
                        channelName = new String(captions[i].getCaptionByte());
                    }else {
                        // A missing caption gets a fallback name, so each of the first 32 channels
                        // up to channelNum appears. Example: index 2 becomes "Channel3".
                        channelName = new String("Channel" + (i+1));
                    }
                    TDChannelNameInfo info = new TDChannelNameInfo();
                    info.setChannelNo(i + 1);
                    info.setChannelName(channelName);
                    result.add(info);
                }

                // A channelNum of 0 or less yields onSuccess with an empty list.
                if(channelNum <= 32){
                    getChannelNamesCallback.onSuccess(result);
                    return;
                }

                // Example: with 40 channels, channels 1 to 32 come from the batch and 33 to 40
                // from eight single calls. A failed lookup is skipped, so the list can be shorter
                // than channelNum, with gaps in the numbering.
                for(int i = 32; i < channelNum; i++){
                    ChannelCaption caption = new ChannelCaption();
                    ret = BusinessController.getInstance().sdkGetConfig(getLogonFd(), i + 1, 9, caption);
                    if(caption.getCaptionByte()== null || ret != 0)
                        continue;
                    String channelName;
                    try {
                        if(CommonUtil.isUTF8(caption.getCaptionByte())){
                            channelName = new String(caption.getCaptionByte(), "UTF-8").trim();
                        }else {
                            channelName = new String(caption.getCaptionByte(), "GB2312").trim();
                        }
                        TDChannelNameInfo info = new TDChannelNameInfo();
                        info.setChannelNo(i + 1);
                        info.setChannelName(channelName);
                        result.add(info);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                getChannelNamesCallback.onSuccess(result);
            }
        };
        timer.schedule(task, 100);//延时100ms
    }

    /**
     * Returns the cached count at once when it is known. Otherwise it starts a host-info request,
     * and no callback fires from this method on success.
     */
    @Override
    public void getChannelNum(TDSDKListener.TDGetChannelNumCallback getChannelNumCallback) {

        if(null == getChannelNumCallback){
            L.e("getChannelNumCallback == null");
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Stored before the cache check, so the latest callback replaces any earlier one even when
        // no request goes out.
        setGetChannelNumCallback(getChannelNumCallback);

        if(getiChannelCount() > 0){
            getChannelNumCallback.onSuccess(getiChannelCount());
            return;
        }


        // Only one host-info request is kept pending; an earlier one is stopped first.
        if(getGetChannelNumFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetChannelNumFd());
            setGetChannelNumFd(-1L);
        }

        long fd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        if(fd == -1){
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        long ret = BusinessController.getInstance().startTask(fd);
        if(0 != ret){
            getChannelNumCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        // The fd is saved only after a successful start, so it stays -1 when creation or start
        // fails, which the check above relies on.
        setGetChannelNumFd(fd);
        return;
    }



/**
 * Device callbacks that query channel status, cloud update settings, version details and
 * face library data, sending each request through the business controller and reporting
 * back to the caller.
 */
    @Override
    public void getChannelsStatus(TDSDKListener.TDGetChannelsStatusCallback getChannelsStatusCallback) {
        // Without a callback there is nowhere to report a result, so nothing is requested.
        if (getChannelsStatusCallback == null) {
            L.e("getChannelsStatusCallback == null");
            return;
        }
        // A request is sent only when the device reports online (1) and holds a logon handle other
        // than -1. Otherwise the caller gets the not-online code and nothing is queued.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // This object is handed to the request and also captured by the listener, which fills
        // channel and stream into it from the reply.
        final ChannelStatus channelStatus = new ChannelStatus();

        BusinessController controller = BusinessController.getInstance();
        long taskId = 0;
        taskId = controller.sdkGetConfigEx(getLogonFd(), 0, 30, channelStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int iReturn, int iStatus) {
                // The task is stopped before the reply is examined, so it is released on every
                // path below, including empty replies and parse errors.
                BusinessController.getInstance().stopTaskEx(l);
                try {
                    if (buf == null || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(buf);
                    if (jsonObject.getInt("ret") == 0) {
                        int stream = jsonObject.getInt("stream");
                        int channel = jsonObject.getInt("channel");
                        channelStatus.setChannel(channel);
                        channelStatus.setStreamType(stream);
                        JSONArray chnStates = jsonObject.getJSONArray("statenable");
                        if (chnStates == null) {
                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        int[] arr = new int[chnStates.length()];
                        for (int i = 0; i < chnStates.length(); i++) {

                            arr[i] = chnStates.getInt(i);

                        }
                        channelStatus.setChnState(arr);
                        // An empty statenable array is reported as a request error instead of a
                        // successful empty list.
                        if (channelStatus.getChnState().length > 0) {
                            ArrayList<TDChannelStatus> list = new ArrayList<>();

                            // A known channel count takes precedence, limited to the reported state count
                            int count = 0;
                            if(getiChannelCount() > 0) {
                                count = Math.min(getiChannelCount(), channelStatus.getChnState().length);
                            }
                            else {
                               count = channelStatus.getChnState().length;
                            }
                            // For example, with a channel count of 4 and 8 reported states, 4
                            // entries are built; with a channel count of 0, all 8 are built.
                            for (int i = 0; i < count; i++) {
                                TDChannelStatus status = new TDChannelStatus();
                                // Channel numbers are 1-based, so the state at index 0 is reported
                                // as channel 1.
                                status.setChannelNo(i + 1);
                                status.setStatus(channelStatus.getChnState()[i]);
                                list.add(status);
                            }
                            getChannelsStatusCallback.onSuccess(list);
                            return;
                        } else {

                            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            return;
                        }

                    } else {
                        // A non-zero ret is reported with the controller's last error code instead
                        // of a fixed SDK code.
                        int value = controller.getLastErrorCode();
                        getChannelsStatusCallback.onError(value);
                        return;
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
            }
        }));
        // A task id of -1 means no task was created and the listener will not be called, so the
        // error is reported here.
        if (taskId == -1) {
            L.e("getChannelStatusFd == -1");
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The task is created above but runs only after startTask. A non-zero result reports the
        // default error, and the request is treated as not sent.
        if (controller.startTask(taskId) != 0) {
            L.e("getChannelStatusFd!startTask");
            getChannelsStatusCallback.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());

        }
    }

    @Override
    public void getCloudManualUpgradeVersionInfo(int channel, TDSDKListener.TDGetCloudManualUpgradeVersionInfoCallback tdGetCloudManualUpgradeVersionInfoCallback) {

    }

    @Override
    public void getCloudUpdateDetect(int channel, TDSDKListener.TDGetCloudUpdateDetectCallback tdGetCloudUpdateDetectCallback) {

    }

    @Override
    public void getCloudUpdateEnable(TDSDKListener.TDGetCloudUpdateEnableCallBack getCloudUpdateEnableCallBack) {
        if (getCloudUpdateEnableCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        BusinessController controller = BusinessController.getInstance();
        DeviceAbility deviceAbility = new DeviceAbility();
        // An IP camera asks for one channel. Every other device type passes Integer.MAX_VALUE as
        // the channel number.
        if (this.getiDevTypeId() == TDEnumeration.DevType.IpCamera.getValue()) {
            deviceAbility.setChnNum(1);
        } else {
            deviceAbility.setChnNum(Integer.MAX_VALUE);
        }
        int keys[] = {20};

        // The count must match the length of the key list, which holds a single key here.
        deviceAbility.setCount(1);
        deviceAbility.setId_list(keys);
        long taskId = 0;
        taskId = controller.sdkGetConfigEx(getLogonFd(), 1, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                // Released before parsing so that every outcome frees the task.
                BusinessController.getInstance().stopTaskEx(l);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // A reply without ret is rejected before getInt, which would otherwise throw.
                    if (!jsonObject.has("ret")) {
                        getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }

                    if (jsonObject.getInt("ret") == 0) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                        JSONArray valueArray = jsonObject1.getJSONArray("value_list");
                        JSONArray keys = jsonObject1.getJSONArray("id_list");
                        // onSuccess fires once per returned value, so the callback may run several
                        // times, or never if value_list is empty. A value that is not numeric
                        // becomes 0 through optInt, while a missing id at the same index throws
                        // JSONException.
                        for (int index = 0; index < valueArray.length(); index++) {
                            int key = keys.getInt(index);
                            int value = valueArray.optInt(index);
                            getCloudUpdateEnableCallBack.onSuccess(key, value);
                        }
                    } else {
                        getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }));
        // No task was created, so the listener will never run and the error is reported directly.
        if (taskId == -1) {
            getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // A start failure is reported here because the listener will not deliver a result.
        if (controller.startTask(taskId) != 0) {
            getCloudUpdateEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getColorModelEnableWithChannelNo(int channel, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack tdGetLightSupportAbilityWithChannelNoCallBack) {

    }

    @Override
    public void getCustomAlertRealName(final int iEnableTone,final int iDefenceStatus,final int iType,final TDSDKListener.TDCustomAlertRealNameListener getCustomAlertToneEnableCallBack) {

    }

    @Override
    public void getCustomAlertToneEnable(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getDevCloudupdateGetStat(final int channel, final int iType, final TDSDKListener.TDGetDevCloudupdateGetStatCallBack getDevCloudupdateGetStatCallBack) {
        if (getDevCloudupdateGetStatCallBack == null) {
            return;
        }
        // The online check runs on the calling thread. getLogonFd is read again inside the worker
        // when the request is made.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDevCloudupdateGetStatCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // sdkDevCloudupdateGetStat fills cloudUpdateStat before it returns, so it runs on its own
        // thread to keep the caller from blocking. Both callbacks are then invoked on that thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                CloudUpdateStat cloudUpdateStat = new CloudUpdateStat();
                cloudUpdateStat.setiType(iType);
                cloudUpdateStat.setiChn(channel);
                int ret = BusinessController.getInstance().sdkDevCloudupdateGetStat(getLogonFd(), channel, cloudUpdateStat);
                // Success needs both a zero return from the call and a zero iResult reported in
                // the filled status.
                if (ret == 0 && cloudUpdateStat.getiResult() == 0) {

                    getDevCloudupdateGetStatCallBack.onSuccess(cloudUpdateStat);
                } else {
                    getDevCloudupdateGetStatCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        }.start();

    }

    @Override
    public void getDevCloudupdateGetVersionInfo(int channel, int[] chn, int iType, TDSDKListener.TDGetDevCloudupdateGetVersionInfoCallBack getDevCloudupdateGetVersionInfoCallBack) {
        if (getDevCloudupdateGetVersionInfoCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        long taskId = 0;
        taskId = BusinessController.getInstance().sdkDevCloudupdateGetVersioninfo(getLogonFd(), channel, chn, iType, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int iReturn, int iStatus) {
                // Released before parsing so that every outcome frees the task.
                BusinessController.getInstance().stopTaskEx(l);

                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        jsonObject = jsonObject.getJSONObject("content");
                        int result = jsonObject.getInt("iResult");
                        if (result == 0) {
                            int iCount = jsonObject.getInt("iCount");
                            int iType = jsonObject.getInt("iType");
                            JSONArray chn = jsonObject.getJSONArray("chn");
                            JSONArray ver = jsonObject.getJSONArray("ver");
                            JSONArray date = jsonObject.getJSONArray("date");
                            JSONArray reserv = jsonObject.getJSONArray("reserv");
                            // The count must be non-negative and no larger than any of the four
                            // arrays, so every get(i) below stays in range. Entries past iCount
                            // are ignored, and an iCount of 0 still succeeds with empty arrays.
                            if (iCount < 0 || iCount > chn.length() || iCount > ver.length()
                                    || iCount > date.length() || iCount > reserv.length()) {
                                getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            CloudVersionInfo cloudVersionInfo = new CloudVersionInfo();
                            cloudVersionInfo.setiCount(iCount);
                            cloudVersionInfo.setiType(iType);
                            // Each output array has exactly iCount slots, filled in order from the
                            // reply arrays.
                            cloudVersionInfo.setiChn(new int[iCount]);
                            cloudVersionInfo.setStrVer(new String[iCount]);
                            cloudVersionInfo.setStrDate(new String[iCount]);
                            cloudVersionInfo.setStrReserv(new String[iCount]);
                            for (int i = 0; i < iCount; i++) {
                                cloudVersionInfo.getiChn()[i] = (int) chn.get(i);
                                cloudVersionInfo.getStrVer()[i] = (String) ver.get(i);
                                cloudVersionInfo.getStrDate()[i] = (String) date.get(i);
                                cloudVersionInfo.getStrReserv()[i] = (String) reserv.get(i);
                            }
                            getDevCloudupdateGetVersionInfoCallBack.onSuccess(cloudVersionInfo);
                        } else {
                            getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());

                        }
                    } else {
                        // A non-zero ret passes on the controller's last error code, while a
                        // non-zero iResult is reported as a data error.
                        int value = BusinessController.getInstance().getLastErrorCode();
                        getDevCloudupdateGetVersionInfoCallBack.onError(value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());

                }
            }
        }));
        // A task id of -1 means nothing was queued, so the listener will not report.
        if (taskId == -1) {
            getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(taskId) != 0) {
            getDevCloudupdateGetVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());

        }

    }

    @Override
    public void getDevTimeEnable(ConfigDevTime configDevTime, TDSDKListener.TDGetDevTimeEnable tdGetDevTimeEnable) {

    }

    @Override
    public void getDevctivationStatus(TDSDKListener.TDWifiActivationStatusCallBack tdWifiActivationStatusCallBack) {

    }

    @Override
    public void getDeviceFactoryID(TDSDKListener.TDWifiGetDeviceFactoryIDCallBack tdWifiGetDeviceFactoryIDCallBack) {

    }

    @Override
    public void getDeviceMaintainAbility(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getDeviceMaintainCallBack(TDSDKListener.TDGetDeviceMaintainCallBack getDeviceMaintainCallBack) {

    }

    @Override
    public void getDeviceNoticeList(String languageType, TDSDKListener.TDGetDeviceNoticeCallback callBack) {

    }

    @Override
    public void getDeviceSpeechAbility(TDSDKListener.TDGetAbilityObjectCallBack getAbilityObjectCallBack) {

    }

    @Override
    public void getDeviceTalkAbility(int channel, TDSDKListener.TDGetDeviceTalkAbilityListener tdGetDeviceTalkAbilityListener) {
        // This always succeeds with 0 and null, without contacting the device or checking whether
        // it is online.
        tdGetDeviceTalkAbilityListener.onSuccess(0,null);
    }


    @Override
    public void getDeviceType(TDSDKListener.TDGetDeviceTypeCallBack getDeviceTypeCallBack) {
        // This always reports the P2P connection type, whatever the device state.
        getDeviceTypeCallBack.onSuccess(TDEnumeration.ConnType.P2P.getValue());
    }

    @Override
    public void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack getDeviceVersionInfoCallBack) {
        if (getDeviceVersionInfoCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DeviceVersion deviceVersion = new DeviceVersion();
        BusinessController controller = BusinessController.getInstance();
        long taskId = 0;
        taskId = controller.sdkGetConfigEx(getLogonFd(), 0, 12, deviceVersion, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                // Stopping the task first releases it whatever the outcome of parsing below.
                BusinessController.getInstance().stopTaskEx(l);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    int ret = jsonObject.getInt("ret");
                    // Unlike the channel status request, a non-zero ret here is reported as a data
                    // error, not as the controller's last error code.
                    if (ret != 0) {
                        getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    DeviceVersion backDeviceVersion = new DeviceVersion();
                    JSONObject content = (JSONObject) jsonObject.get("content");
                    // A value of -1 in ietype, wgtype or uitype rejects the whole reply. devtype
                    // and the version strings are not checked this way.
                    if (content.getInt("ietype") != -1 && content.getInt("wgtype") != -1 && content.getInt("uitype") != -1) {
                        backDeviceVersion.setDev_type(content.getInt("devtype"));
                        backDeviceVersion.setIeType(content.getInt("ietype"));
                        backDeviceVersion.setWgType(content.getInt("wgtype"));
                        backDeviceVersion.setUiType(content.getInt("uitype"));
                        backDeviceVersion.setVersion(content.getString("version"));
                        backDeviceVersion.setWgVersion(content.getString("wg_version"));
                        getDeviceVersionInfoCallBack.onSuccess(backDeviceVersion);
                        return;
                    } else {
                        getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
            }
        }));

        // A task id of -1 means nothing was queued, so the listener will not report.
        if (taskId == -1) {
            getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (controller.startTask(taskId) != 0) {
            getDeviceVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getDevisCN(TDSDKListener.TDWifiGetDevisCNCallBack tdWifiGetDevisCNCallBack) {

    }

    @Override
    public void getDownLoadProgress(int fileId,int channelNo, TDSDKListener.TDGetDownLoadProgressCallBack tdGetDownLoadProgressCallBack) {

    }

    @Override
    public void getFaceLibList(TDSDKListener.TDGetFaceLibListCallBack getFaceLibListCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getFaceLibListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }else{
            // The callback is stored before the request starts, so it is in place when results
            // arrive.
            setGetFaceLibListCallBack(getFaceLibListCallBack);
            getFaceLibListAndEnable(0);
        }
    }

    @Override
    public void getFrameExtractSupportAbiliityWithChannelNo(int channel, TDSDKListener.TDGetFrameExtractSupportCallBack tdGetFrameExtractSupportCallBack) {

    }

    @Override
    public void getGuiVcaSmartAreaMultiLineEnable(TDSDKListener.TDGuiVcaSmartAreaMultiLineVisibleListener tdGuiVcaSmartAreaMultiLineVisibleListener) {

    }

    @Override
    public void getHDTemplateAbilityWithChannelNo(int channel, TDSDKListener.TDGetHDTemplateAbilityWithChannelNo tdGetHDTemplateAbilityWithChannelNo) {

    }

    @Override
    public CloudAccount getHostCloudInfo(String pid) {

        return null;
    }

    @Override
    public void getHostInfoByFactoryId(String pid, TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack tdWifiGetHostInfoByFactoryIdIDCallBack) {

    }

    @Override
    public void getHostNewVigilanceEnable(TDSDKListener.TDGetHostNewVigilanceEnableCallBack getHostNewVigilanceEnableCallBack) {
        if (getHostNewVigilanceEnableCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        BusinessController controller = BusinessController.getInstance();
        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(1);
        int keys[] = {18};
        // The count is taken from the key array, so adding keys keeps the two in step.
        deviceAbility.setCount(keys.length);
        deviceAbility.setId_list(keys);
        long taskId = 0;
        taskId = controller.sdkGetConfigEx(getLogonFd(), 1, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                // Released before parsing so that every outcome frees the task.
                BusinessController.getInstance().stopTaskEx(l);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // A reply without ret is rejected here instead of letting getInt throw.
                    if (!jsonObject.has("ret")) {
                        getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }

                    if (jsonObject.getInt("ret") == 0) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                        JSONArray valueArray = jsonObject1.getJSONArray("value_list");
                        JSONArray keys = jsonObject1.getJSONArray("id_list");
                        // onSuccess fires once per value, possibly never. A non-numeric value
                        // becomes 0 through optInt, while an id_list shorter than value_list
                        // throws JSONException.
                        for (int index = 0; index < valueArray.length(); index++) {
                            int key = keys.getInt(index);
                            int value = valueArray.optInt(index);
                            getHostNewVigilanceEnableCallBack.onSuccess(key, value);
                        }
                    } else {
                        getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }));
        // A task id of -1 means nothing was queued, so the listener will not report.
        if (taskId == -1) {
            getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (controller.startTask(taskId) != 0) {
            getHostNewVigilanceEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getHourlyChimeEnable(int channel, TDSDKListener.TDHourlyChimeEnableCallBack tdHourlyChimeEnableCallBack) {

    }

    @Override
    public void getHourlyChimeFunction(int channel, TDSDKListener.TDHourlyChimeFunctionCallBack tdHourlyChimeFunctionCallBack) {

    }

    @Override
    public void getInVolCtr(int channel, TDSDKListener.TDGetVolumeCtrCallBack tdGetVolumeCtrCallBack) {

    }




/**
 * Device object whose getters check that the device is online, issue a BusinessController task,
 * and answer through the given callback. Some read cached fields first.
 */


    @Override
    public void getP2PAlarmInCount(TDSDKListener.TDGetP2PAlarmInCountCallback getP2PAlarmInCountCallback) {

        if (getP2PAlarmInCountCallback == null) {
            L.e("getP2PAlarmInCountCallback == null");
            return;
        }
        // Online means getIsOnline() is 1 and a logon fd other than -1 exists; both are required
        // before any device request.
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The callback is stored before the cache check, so it is set even when the cached count
        // answers at once.
        setGetP2PAlarmInCountCallback(getP2PAlarmInCountCallback);
        // A count of 0 is never served from the cache; it triggers a fresh host-info request.
        if (getiAlarmInCount() > 0) {
            getP2PAlarmInCountCallback.onSuccess(getiAlarmInCount());
            return;
        } else {
            // Only one host-info task for the alarm count is kept; a new call stops the previous
            // task before starting another.
            if (getGetAlarmInCountFd() != -1) {
                BusinessController.getInstance().stopTaskEx(getGetAlarmInCountFd());
                setGetAlarmInCountFd(-1);
            }
            // This request reports through the shared messageCallBack, not a per-call listener.
            // That is why the task fd and the callback are kept on the device object instead of in
            // a closure.
            long fd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
            if (fd == -1) {
                getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }

            if (BusinessController.getInstance().startTask(fd) != 0) {
                getP2PAlarmInCountCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            // The fd is stored only after startTask returns 0, so a failed start leaves the field
            // at -1.
            setGetAlarmInCountFd(fd);
            return;
        }
    }


    /**
     * No online check is made, since the request uses only the version fields and not the logon
     * fd. currentDeviceVersion must not be null; it is dereferenced at once.
     */
    @Override
    public void getP2PDeviceUpdateVersionInfo(DeviceVersion currentDeviceVersion, final TDSDKListener.TDGetP2PDeviceUpdateVersionInfoCallBack getP2PDeviceUpdateVersionInfoCallBack) {
        if (getP2PDeviceUpdateVersionInfoCallBack == null) {
            return;
        }
        //获取最新版本号
        long fd = BusinessController.getInstance().haveNewVersion(currentDeviceVersion.getDev_type(), currentDeviceVersion.getVersion(), currentDeviceVersion.getIeType(), currentDeviceVersion.getIeVersion(),
                currentDeviceVersion.getWgType(), currentDeviceVersion.getWgVersion(), currentDeviceVersion.getUiType(), currentDeviceVersion.getUiVersion(),
                currentDeviceVersion.getChannelCount(), new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

                    @Override
                    public void MessageNotify(long message, String buf, int what, int channelNo) {
                        // The task is stopped first, so it is released whatever the reply holds.
                        // Each task serves a single reply.
                        BusinessController.getInstance().stopTaskEx(message);
                        if (buf == null || buf.equals("")) {
                            L.e("buf == null || buf.equals('')");
                            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        try {
                            DeviceVersion deviceVersion = new DeviceVersion();
                            JSONObject jsonObject = new JSONObject(buf);
                            if (jsonObject.getInt("ret") == 0) {
                                JSONObject contentJson = (JSONObject) jsonObject.get("content");
                                // Only update == 1 means an update is available; any other number
                                // means none.
                                if (contentJson.getInt("update") == 1) {
                                    deviceVersion.setUpdate(true);
                                } else {
                                    deviceVersion.setUpdate(false);
                                }
                                deviceVersion.setVersion(contentJson.getString("kernel_version"));
                                deviceVersion.setIeVersion(contentJson.getString("ie_version"));
                                deviceVersion.setWgVersion(contentJson.getString("wg_version"));
                                deviceVersion.setUiVersion(contentJson.getString("ui_version"));
                                // The reply is not read for the device type; it is copied from the
                                // request.
                                deviceVersion.setDev_type(currentDeviceVersion.getDev_type());

                                getP2PDeviceUpdateVersionInfoCallBack.onSuccess(deviceVersion);
                                return;

                            } else {
                                getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                    }
                }));

        // Failing to create or start the task is reported as a default error, separately from
        // errors in the reply data.
        if (fd == -1) {
            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0) {
            getP2PDeviceUpdateVersionInfoCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getNetworkWhiteBlackList(TDSDKListener.TDGetNetworkWhiteBlackList callBack) {
    }

    @Override
    public void getOldAlertChannels(int channelNo, TDSDKListener.TDGetOldAlertChannelsCallBack getOldAlertChannelsCallBack) {
        if (getOldAlertChannelsCallBack == null) {
            L.e("getOldAlertChannelsCallBack == null");
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        AlertStatus alertStatus = new AlertStatus();
        alertStatus.setChannelNum(0);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 51, alertStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

            @Override
            public void MessageNotify(long taskFd, String buf, int what, int subType) {
                BusinessController.getInstance().stopTaskEx(taskFd);

                if (buf == null || "".equals(buf)) {
                    getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(buf);
                    // optInt yields 0 when "ret" is absent, so a reply without it counts as
                    // success here and goes on to read "content". getInfraredLamStatus instead
                    // rejects a reply that lacks "ret".
                    if (obj.optInt("ret") != 0) {
                        // A failure is reported with the controller's last error code, not a fixed
                        // code.
                        getOldAlertChannelsCallBack.onError(BusinessController.getInstance().getLastErrorCode());
                        return;
                    }

                    JSONObject json = obj.getJSONObject("content");
                    JSONArray array = json.getJSONArray("state");
                    // An empty "state" array is a data error. A channelNo past the array's end
                    // makes get() throw JSONException, which the catch below reports as the same
                    // data error.
                    if (array == null || !(array.length() > 0)) {
                        getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }

                    // channel numbers start at 1
                    int state = (int) array.get(channelNo - 1);

                    getOldAlertChannelsCallBack.onSuccess(state);
                } catch (JSONException e) {
                    L.e("e " + e.getMessage());
                    getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        // Here a failure to create or start the task is reported as a data error rather than a
        // default error.
        if (fd == -1) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getOldAlertChannelsCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getInfraredLamStatus(final TDSDKListener.TDGetInfraredLamStatusCallBack getInfraredLamStatusCallBack) {
        if (getInfraredLamStatusCallBack == null) {
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigCommonPara configCommonPara = new ConfigCommonPara();
        configCommonPara.setEnable(1);
        configCommonPara.setPara_type(7);

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 18, configCommonPara, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int what, int arg3) {
                // This fd is the notification's own parameter, which hides the outer fd, so the
                // task stopped is the one that delivered the reply.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    if (!object.has("ret")) {
                        getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    } else {
                        if (object.getInt("ret") != 0) {
                            // A failure is reported with the controller's last error code, not a
                            // fixed code.
                            int errorCode = BusinessController.getInstance().getLastErrorCode();
                            getInfraredLamStatusCallBack.onError(errorCode);
                            return;
                        }
                    }
                    JSONObject contentJson = object.getJSONObject("content");
                    // The value reported is the "enable" field of "content".
                    int irAlarmSwitch = contentJson.getInt("enable");
                    getInfraredLamStatusCallBack.onSuccess(irAlarmSwitch);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getInfraredLamStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getOrSetDayNightLightValueWithChannelNo(final int channelNo, final int command, final int subCommand, int value, TDSDKListener.TDGetOrSetDayNightLightValueWithChannelNoCallBack getOrSetDayNightLightValueWithChannelNoCallBack) {
    }

    @Override
    public void getLightStatus(final TDSDKListener.TDGetLightStatusCallBack getLightStatusCallBack) {

        if (getLightStatusCallBack == null) {
            return;
        }
        if (getIsOnline() != 1
                || getLogonFd() == -1) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        LightStatus lightStatus = new LightStatus();

        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 61, lightStatus, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int type, int subtype) {
                // This fd is the notification's own parameter, which hides the outer fd, so the
                // task stopped is the one that delivered the reply.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    int ret = object.getInt("ret");
                    if (ret != 0) {
                        // Unlike the other config reads, a nonzero ret here is reported as a fixed
                        // data error.
                        getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    // A fresh LightStatus is filled from the reply; the one sent with the request
                    // is not reused.
                    LightStatus lightStatus = new LightStatus();
                    JSONObject contentJson = object.getJSONObject("content");
                    int ledcnt = contentJson.getInt("ledcnt");
                    lightStatus.setLedcnt(ledcnt);
                    // The result array has ledcnt slots, and ledvaluesize is also set from ledcnt
                    // rather than from the length of "ledvalue".
                    int[] ledValues = new int[ledcnt];
                    JSONArray array = contentJson.getJSONArray("ledvalue");
                    for (int i = 0; i < array.length(); i++) {
                        ledValues[i] = (int) array.get(i);
                    }
                    lightStatus.setLedvalue(ledValues);
                    lightStatus.setLedvaluesize(ledcnt);
                    getLightStatusCallBack.onSuccess(lightStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (fd == -1) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(fd) != 0) {
            getLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getOrSetHDTemplatesWithChannelNo(final int channelNo, final int command, final int subCommand, final int value, TDSDKListener.TDGetOrSetHDTemplatesWithChannelNo hdTemplatesCallBack) {
    }

    @Override
    public void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack getKernelVersionListener) {
        if (getKernelVersionListener == null) {
            L.e("getDeviceKernelVersionCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // A cached non-empty kernel version is returned without any request.
        if (getStrKernelVersion() != null && !"".equals(getStrKernelVersion())) {
            getKernelVersionListener.onSuccess(getStrKernelVersion());
            return;
        }
        // Only one kernel-version task is kept; a new call stops the previous one first.
        if (getGetKernelVersionFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetKernelVersionFd());
            setGetKernelVersionFd(-1);
        }
        // Replies go to the shared messageCallBack, so the callback and fd are stored on the
        // object. Here they are stored only after the task has started.
        long fd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        if (fd == -1) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            getKernelVersionListener.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setGetDeviceKernelVersionCallBack(getKernelVersionListener);
        setGetKernelVersionFd(fd);
    }

    @Override
    public void getOutVolCtr(int value, TDSDKListener.TDGetVolumeCtrCallBack getVolumeCtrCallBack) {
    }

    @Override
    public void getInVolCtrSupportAbiliity(int value, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {
    }

    @Override
    public void getOutVolCtrSupportAbiliity(int value, TDSDKListener.TDGetVolumeSupportCallBack getVolumeSupportCallBack) {
    }

    @Override
    public void getOrSetFillLightModelWithChannelNo(final int channelNo, final int command, final int fill_mode, TDSDKListener.TDGetOrSetFillLightModelWithChannelNoCallBack getOrSetFillLightModelWithChannelNoCallBack) {//补光自动/手动模式
    }

    @Override
    public void getLightSupportAbilityWithChannelNo(final int channelNo, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack getLightSupportAbilityWithChannelNoCallBack) {
    }

    @Override
    public void getP2PAlarmPushEnable(int alarmType, int alarmChanelNo, TDSDKListener.TDGetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
        configAlarmEnable.setType(alarmType);
        // Any earlier alarm-push read still in flight is stopped before a new one is issued.
        if (getGetAlarmPushEnableFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmPushEnableFd());
            setGetAlarmPushEnableFd(-1);
        }
        // The result is stored before it is checked, so a failed request leaves -1 in the field,
        // the same "no task" value tested above.
        setGetAlarmPushEnableFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), alarmChanelNo, 2, configAlarmEnable, messageCallBack));
        if (getGetAlarmPushEnableFd() == -1) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getGetAlarmPushEnableFd()) != 0) {
            getP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task starts, so a failed call leaves any earlier
        // callback in place.
        setGetP2PAlarmPushEnableCallBack(getP2PAlarmPushEnableCallBack);
    }

    @Override
    public void getP2PChannelEnableConfig(int channelNo, TDSDKListener.TDGetP2PChannelEnableConfigCallBack getP2PChannelEnableConfigCallBack) {

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Any earlier channel-enable read still in flight is stopped before a new one is issued.
        if (getGetChannelEnableConfigFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetChannelEnableConfigFd());
            setGetChannelEnableConfigFd(-1);
        }
        AlarmChannelInfo p2pAlarmChannelInfo = new AlarmChannelInfo();
        // The buffer holds one slot per channel; a channel count of 0 gives an empty array.
        p2pAlarmChannelInfo.alarmEnabled = new int[getiChannelCount()];
        // The result is stored before it is checked, so a failed request leaves -1 in the field,
        // the same "no task" value tested above.
        setGetChannelEnableConfigFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 40, p2pAlarmChannelInfo, messageCallBack));
        if (getGetChannelEnableConfigFd() == -1) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getGetChannelEnableConfigFd()) != 0) {
            getP2PChannelEnableConfigCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task starts, so a failed call leaves any earlier
        // callback in place.
        setGetP2PChannelEnableConfigCallBack(getP2PChannelEnableConfigCallBack);
    }


    @Override
    public void getOrSetImageStyle(int type, int command, int style, TDSDKListener.TDGetOrSetImageStyleListener getOrSetImageStyleListener) {
    }

    @Override
    public void getOrSetLightWithChannelNo(final int channelNo, final int command, final int light, int extern, TDSDKListener.TDGetOrSetLightWithChannelNoCallBack getOrSetLightWithChannelNoCallBack) {
    }

    @Override
    public void getManualRecord(final int channelNo, SetManualRecord cmd, TDSDKListener.TDGetManualRecordCallBack callBack) {
        if (callBack == null) {
            L.e("getChannelsNameCallback == null");
            return;
        }
        // A negative channel number is reported with the same not-online code as an offline
        // device.
        if (channelNo < 0
                || getIsOnline() != 1
                || getLogonFd() == -1) {
            L.e("channelNo < 0 "
                    + "|| getIsOnline() != AppMacro.DEVICE_IS_ONLINE" +
                    " || getLogonFd() == -1");
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // sdkGetConfig is synchronous and returns a result code, so there is no task to start or
        // stop. On success, 0 is passed to onSuccess.
        int result = BusinessController.getInstance().sdkGetConfig(getLogonFd(), channelNo, 79, cmd);
        if (result == 0) {
            callBack.onSuccess(result);
            return;
        }
        // -2 maps to not supported and -3 to no agreement; every other nonzero result maps to the
        // default error.
        if (result == -2) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
            return;
        }
        if (result == -3) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
            return;
        }
        callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }



/**
 * Device object that sends configuration and status requests over the current logon handle. Each
 * request reports exactly one outcome through its callback, either onSuccess or onError.
 */
    
    /**
     * Asks the device for face picture upload progress on channel 0. A null callback makes this a
     * no-op, with no request sent.
     */
    @Override
    public void getProgressNum(final TDGetProgressNumCallBack getProgressNumCallBack) {
        if (getProgressNumCallBack == null) {
            return;
        }
        // A request is only sent when the device is marked online (1) and has a logon handle other
        // than -1. Otherwise the caller gets TD_SDK_DEVICE_NOT_ONLINE and no task is created.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getProgressNumCallBack.onError(TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        
        // Each call gets its own controller that captures its callback, so overlapping calls do
        // not share reply state.
        long taskFd = BusinessController.getInstance().sdkGetUploadfacePicProgress(getLogonFd(), 0, new MessageCallBackController(new MessageCallBackControllerListener() {
            
            @Override
            public void MessageNotify(long lGetTaskFd, String outbuf, int outBufLen, int lCmd) {
                // The task is stopped before the payload is checked, so it is released on every
                // outcome, including a parse failure.
                BusinessController.getInstance().stopTaskEx(lGetTaskFd);
                // A null or empty reply is reported as TD_HTTPS_DATA_ERROR. A reply that is
                // present but wrong is reported as TD_DEFAULT_ERROR.
                if (outbuf == null || "".equals(outbuf)) {
                    L.e("MessageNotify buf == null");
                    getProgressNumCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(outbuf);
                    // optInt would read a missing "ret" as 0, which means success, so the presence
                    // check has to come first.
                    if (!jo.has("ret")) {
                        getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    } else {
                        if (jo.optInt("ret") != 0) {
                            getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        // getJSONObject throws if "content" is missing or is not an object, which
                        // lands in the JSONException handler.
                        JSONObject content = jo.getJSONObject("content");
                        if (content.has("iResult") && content.has("iProgress")) {
                            int iResult = content.optInt("iResult");
                            // Only iResult values 0 and 1 count as valid. iProgress is passed
                            // through unchecked, and a non-numeric value becomes 0.
                            if (iResult != 0 && iResult != 1) {
                                getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            int iProgress = content.optInt("iProgress");
                            getProgressNumCallBack.onSuccess(iProgress);
                            return;
                            
                        } else {
                            getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                
            }
        }));
        
        // -1 means the task could not be created, so nothing is started and no reply will arrive.
        if (taskFd == -1) {
            getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // A nonzero result from startTask means the request was not sent, so the caller is told
        // here instead.
        if (BusinessController.getInstance().startTask(taskFd) != 0) {
            getProgressNumCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }
    
    @Override
    public int getPort() {
        return 0;
    }
    
    @Override
    public void getPreRecordListAbility(TDGetAbilityObjectCallBack getAbilityObjectCallBack) {
        
    }
    
    @Override
    public void getPreRecordList(int num, int type, TDGetPreRecordListCallBack getPreRecordListCallBack) {
        
    }
    
    @Override
    public void getRedLightManualOrAutomatic(int num, TDGetRedLightManualOrAutomaticCallback getredlightcallback) {
        
    }
    
    @Override
    public void getRedLightIsSupportAutomatic(int num, TDRedLightIsSupportAutomaticCallback getredlightcallback) {
        
    }
    
    @Override
    public void getRecordTotalTimeEnable(TDGetAbilityObjectCallBack getAbilityObjectCallBack) {
        
    }
    
    @Override
    public void getP2PDeviceVersionInfo(final TDSDKListener.TDGetP2PDeviceVersionInfoCallBack getP2PDeviceVersionInfoCallBack) {
        if (getP2PDeviceVersionInfoCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        
        // An empty DeviceVersion is sent as the request body.
        DeviceVersion deviceVersion = new DeviceVersion();
        long taskFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 12, deviceVersion, new MessageCallBackController(new MessageCallBackControllerListener() {
            
            @Override
            public void MessageNotify(long lGetTaskFd, String outbuf, int outBufLen, int lCmd) {
                BusinessController.getInstance().stopTaskEx(lGetTaskFd);
                if (outbuf == null || "".equals(outbuf)) {
                    L.e("buf == null || buf.equals('')");
                    getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                
                try {
                    JSONObject jo = new JSONObject(outbuf);
                    // getInt throws if "ret" is absent, unlike the presence check in
                    // getProgressNum. That case ends in the data-error branch below.
                    if (jo.getInt("ret") != 0) {
                        getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    DeviceVersion version = new DeviceVersion();
                    JSONObject content = (JSONObject) jo.get("content");
                    // -1 in any of the types means the device reported no valid version data
                    if (content.getInt("ietype") == -1 || content.getInt("wgtype") == -1
                            || content.getInt("uitype") == -1) {
                        getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    // All six fields are required. A missing one throws JSONException, so the
                    // caller gets a data error and never a partly filled version.
                    version.setDev_type(content.getInt("devtype"));
                    version.setIeType(content.getInt("ietype"));
                    version.setWgType(content.getInt("wgtype"));
                    version.setUiType(content.getInt("uitype"));
                    version.setVersion(content.getString("version"));
                    version.setWgVersion(content.getString("wg_version"));
                    getP2PDeviceVersionInfoCallBack.onSuccess(version);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        
        if (taskFd == -1) {
            getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        
        if (BusinessController.getInstance().startTask(taskFd) != 0) {
            getP2PDeviceVersionInfoCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getP2PFaceAlarmEnable(TDSDKListener.TDGetP2PFaceAlarmEnableCallBack callBack) {
        // callBack must not be null, because it is called directly on every error path.
        if (getIsOnline() != 1||getLogonFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        
        // Any earlier face-alarm request still in flight is stopped first, so at most one handle
        // is held. It is reset to -1 so that a failed create below leaves -1, not a stale handle.
        if(getGetfaceAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableFd());
            setGetfaceAlarmEnableFd(-1);
        }
    
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(0);
        commonSwitch.setCmd(6);
        commonSwitch.setCount(1);

        // The reply goes to the shared controller, not to a per-call handler, so it is not parsed
        // in this method.
        setGetfaceAlarmEnableFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 70, commonSwitch, messageCallBack));
    
        if (getGetfaceAlarmEnableFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    
        if(BusinessController.getInstance().startTask(getGetfaceAlarmEnableFd())!= 0) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only once the task has started. On any earlier failure, the
        // previously stored callback stays in place.
        setGetP2PFaceAlarmEnableCallBack(callBack);
    }
    
    @Override
    public void getP2PFaceAlarmEnableIsShow(int fsgetFaceType,TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack callBack){
        if (getIsOnline() != 1||getLogonFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        if(getGetfaceAlarmEnableIsShowFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetfaceAlarmEnableIsShowFd());
            setGetfaceAlarmEnableIsShowFd(-1);
        }

        setGetfaceAlarmEnableIsShowFd(BusinessController.getInstance().sdkGetfaceLibConfig(getLogonFd(), -1, fsgetFaceType, messageCallBack));

        if (getGetfaceAlarmEnableIsShowFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if(BusinessController.getInstance().startTask(getGetfaceAlarmEnableIsShowFd())!= 0) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        setGetP2PFaceAlarmEnableIsShowCallBack(callBack);
    }
    
    @Override
    public void getP2POffLineAlarmEnable(TDSDKListener.TDGetP2POffLineAlarmEnableCallBack callBack) {
        if (getIsOnline() != 1||getLogonFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        if(getGetOfflineAlarmEnableFd() != -1){
            BusinessController.getInstance().stopTaskEx(getGetOfflineAlarmEnableFd());
            setGetOfflineAlarmEnableFd(-1);
        }
    
        // This request is keyed by product id, not by the logon handle, but it still requires the
        // device to be online.
        setGetOfflineAlarmEnableFd(BusinessController.getInstance().getOfflineAlarmEnable(getProductId(),messageCallBack));
    
        if (getGetOfflineAlarmEnableFd() == -1) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    
        if(BusinessController.getInstance().startTask(getGetOfflineAlarmEnableFd())!= 0) {
            callBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        
        setGetP2POffLineAlarmEnableCallBack(callBack);
    }
    
    @Override
    public void getSDDiskInfo(boolean getDeviceFormatData, TDSDKListener.TDGetSDDiskCallBack getSDDiskCallBack) {
    }

    @Override
    public void getP2PPortAlarmAbility(TDSDKListener.TDGetP2PPortAlarmAbilityCallBack getPortAlarmAbilityCallBack) {
        // Built locally without asking the device. There is one entry of 1 per alarm input, so 3
        // inputs give [1, 1, 1], and 0 or fewer inputs give an empty list.
        int iAlarmInCount = getiAlarmInCount();
        ArrayList<Integer> arrayList=new ArrayList<>();
        for(int i=0;i<iAlarmInCount;i++){
            arrayList.add(1);
        }
        // A null callback is allowed here and simply gets no result.
        if(getPortAlarmAbilityCallBack != null){
            getPortAlarmAbilityCallBack.onSuccess(0, arrayList);
        }
    }

    @Override
    public void getSDDiskEnable(TDSDKListener.TDSDDiskEnableCallBack callBack) {
    }

    @Override
    public void getRecordModeInfo(int num, final TDSDKListener.TDGetRecordModeInfoCallBack getRecordModeInfoCallBack) {
        if(getRecordModeInfoCallBack==null){
            L.e("getRecordModeInfoCallBack == null");
            return ;
        }
        if (getIsOnline() != 1||getLogonFd() == -1) {
            getRecordModeInfoCallBack.onError(TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ServerTimeRecordEnable serverTimeRecordEnable = new ServerTimeRecordEnable();
        serverTimeRecordEnable.setType(1);
    
        // num is sent as the channel for this request.
        long taskFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), num, 33, serverTimeRecordEnable, new MessageCallBackController(new MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long lGetTaskFd, String outbuf, int outBufLen, int lCmd) {
    
                BusinessController.getInstance().stopTaskEx(lGetTaskFd);
                if (outbuf == null || "".equals(outbuf)) {
                    L.e("MessageNotify buf == null");
                    getRecordModeInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(outbuf);
                    if (jsonObject.getInt("ret") != 0) {
                        getRecordModeInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject content = jsonObject.getJSONObject("content");
                    if (content != null && !"".equals(content)) {
                        ServerTimeRecordEnable enable = new ServerTimeRecordEnable();
                        enable.setStorage_time(content.getInt("storage_time"));
                        JSONArray timeRecord = content.getJSONArray("time_record");
                        // The response may hold at most 7 time_record entries, each with at most 4
                        // rec_rule entries. Shorter arrays leave trailing null slots that are
                        // passed to the caller.
                        TaskSchedule[] taskSchedules = new TaskSchedule[7];
                        for (int j = 0; j < timeRecord.length(); j++) {
                            JSONArray timeRecordJSONArray = ((JSONObject) timeRecord.get(j)).getJSONArray("rec_rule");
                            TaskSchedule taskSchedule = new TaskSchedule();
                            RecRule[] recRules = new RecRule[4];
                            for (int i = 0; i < timeRecordJSONArray.length(); i++) {
                                RecRule recRule = new RecRule();
                                JSONObject json = (JSONObject) timeRecordJSONArray.get(i);
                                recRule.setEnable(json.getInt("enable"));
                                recRule.setMode(json.getInt("mode"));
                                recRule.setStart_time(json.getInt("start_time"));
                                recRule.setEnd_time(json.getInt("end_time"));
                                recRules[i] = recRule;
                                // The same recRules array is set on every pass. An empty rec_rule
                                // array therefore leaves the schedule with no rule array set.
                                taskSchedule.setRec_rule(recRules);
                            }
                            taskSchedules[j] = taskSchedule;
                            // If time_record is empty, setTime_record is never called and the
                            // result carries only storage_time.
                            enable.setTime_record(taskSchedules);
                        }
                        getRecordModeInfoCallBack.onSuccess(enable);
                    } else {
                        getRecordModeInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getRecordModeInfoCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (taskFd == -1) {
            getRecordModeInfoCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (BusinessController.getInstance().startTask(taskFd) != 0) {
            getRecordModeInfoCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getP2PUpdateStatus(DeviceVersion deviceVersion, final TDGetP2PUpdateStatusCallBack getP2PUpdateStatusCallBack) {
        if (getP2PUpdateStatusCallBack == null) {
            return;
        }
        if (getIsOnline() != 1||getLogonFd() == -1) {
            getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        
        // The caller's DeviceVersion is sent as the request body.
        long taskFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 14, deviceVersion, new MessageCallBackController(new MessageCallBackControllerListener() {
            
            @Override
            public void MessageNotify(long lGetTaskFd, String outbuf, int outBufLen, int lCmd) {
                BusinessController.getInstance().stopTaskEx(lGetTaskFd);
                if (outbuf == null || "".equals(outbuf)) {
                    L.e("buf == null || buf.equals('')");
                    getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                
                try {
                    JSONObject jo = new JSONObject(outbuf);
                    int ret = jo.getInt("ret");
                    if (ret != 0) {
                        getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    } else {
                        JSONObject jsonObject = jo.getJSONObject("content");
                        // Both "update" and "percent" are required and are passed to the caller
                        // unchanged.
                        int update = jsonObject.getInt("update");
                        int percent = jsonObject.getInt("percent");
                        getP2PUpdateStatusCallBack.onSuccess(update, percent);
                    }
                    
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                    getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                
            }
        }));
        
        if (taskFd == -1) {
            getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        
        if (BusinessController.getInstance().startTask(taskFd) != 0) {
            getP2PUpdateStatusCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
        
    }
    
    @Override
    public void getRecordDaysWithChannelNo(int noChannel, int type, int year, int month, final TDGetRecordDaysCallBack tdGetRecordDaysCallBack) {
        // tdGetRecordDaysCallBack must not be null, because it is called without a check.
        if (getIsOnline() != 1||getLogonFd() == -1) {
            tdGetRecordDaysCallBack.onError(TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        RecordDaysConfig recordDaysConfig = new RecordDaysConfig();
        recordDaysConfig.setChan_type(type);
        recordDaysConfig.setChannel(noChannel);
        // Queries one month, given by year and month, for the given channel and channel type.
        recordDaysConfig.setFile_type(1);
        recordDaysConfig.setRecord_type(0);
        recordDaysConfig.setCount(1);
        RecordDaysInfo recordDaysInfos[] = new RecordDaysInfo[1];
        RecordDaysInfo recordDaysInfo = new RecordDaysInfo();
        recordDaysInfo.setYear(year);
        recordDaysInfo.setMonth(month);
        recordDaysInfos[0] = recordDaysInfo;
        recordDaysConfig.recordDaysInfos = recordDaysInfos;
        // noChannel is passed both as the request channel and inside the config.
        long taskId = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), noChannel,
                75, recordDaysConfig, new MessageCallBackController(new MessageCallBackControllerListener() {
            
            @Override
            public void MessageNotify(long lGetTaskFd, String outbuf, int outBufLen, int lCmd) {
                try {
                    JSONObject jsonObject = new JSONObject(outbuf);
                    if(jsonObject.getInt("ret") == 0) {
                        JSONObject content = jsonObject.getJSONObject("content");
                        RecordDaysConfig recordDaysConfig = new RecordDaysConfig();
                        // optInt turns missing or non-numeric fields into 0 rather than failing
                        // the request.
                        recordDaysConfig.setCount(content.optInt("count"));
                        recordDaysConfig.setChan_type(content.optInt("chan_type"));
                        recordDaysConfig.setChannel(content.optInt("channel"));
                        recordDaysConfig.setFile_type(content.optInt("file_type"));
                        recordDaysConfig.setRecord_type(content.optInt("record_type"));
                        // 解析数组
                        JSONArray recordDaysInfoJson = content.optJSONArray("record_days_info");
                        ArrayList<RecordDaysInfo> recordDaysInfos = new ArrayList<>();
                        for (int i = 0; i < recordDaysInfoJson.length(); i++) {
                            RecordDaysInfo recordDaysInfo = new RecordDaysInfo();
                            recordDaysInfo.setMonth(recordDaysInfoJson.optJSONObject(i).optInt("month"));
                            recordDaysInfo.setYear(recordDaysInfoJson.optJSONObject(i).optInt("year"));
                            JSONArray recDayList = recordDaysInfoJson.optJSONObject(i).optJSONArray("day_list");
                            int[] day_lists = new int[recDayList.length()];
                            for (int j = 0; j < recDayList.length(); j++) {
                                // Non-numeric items become 0. For example, a day_list of [3, 17]
                                // gives the array {3, 17}.
                                int day_list = recDayList.optInt(j);
                                day_lists[j] = day_list;
                            }
                            recordDaysInfo.setDayList(day_lists);
                            recordDaysInfos.add(recordDaysInfo);
                        }
                        // Months are returned in response order. The list may hold any number of
                        // entries, although only one month was requested.
                        tdGetRecordDaysCallBack.onSuccess(recordDaysInfos);
                    }else {
                        tdGetRecordDaysCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    tdGetRecordDaysCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    e.printStackTrace();
                }
            }
        }));
        // -1 means the task could not be created, so no request is sent.
        if (taskId == -1) {
            tdGetRecordDaysCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        
        if(BusinessController.getInstance().startTask(taskId) != 0) {
            tdGetRecordDaysCallBack.onError(TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }
    

/**
 * Only getUsersManage and getWgVersion use the shared messageCallBack field. Every other request
 * builds its own MessageCallBackController with an inline listener.
 */

    /**
     * This always returns null.
     */
    @Override
    public String getStrAddress() {
        return null;
    }

    @Override
    public void getTFCardInfo(int iChannel, TDSDKListener.TDGetTFCardInfoCallBack getTFCardInfoCallBack) {
    }

    @Override
    public void getTakeFrameState(int iChannelNo, TDSDKListener.TDGetTakeFrameCallBack getTakeFrameCallBack) {
    }

    @Override
    public void getSmartAudios(final TDSDKListener.TDGetSmartAudiosCallBack getSmartAudiosCallBack) {
        // With no callback there is nothing to report to, so no request is made.
        if (getSmartAudiosCallBack == null) {
            return;
        }
        // A request is only made when the device reports online as 1 and holds a logon handle
        // other than -1. Otherwise the error is reported at once and no task is created.
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Creation returns -1 on failure and startTask returns non-zero on failure. Both are
        // reported synchronously below, while parse results arrive later in MessageNotify.
        long fd = BusinessController.getInstance().sdkGetAudioRecordingList(getLogonFd(), new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String bufferValue, int errorCode, int buflen) {
                // The task is stopped before anything else so it is released on every path,
                // including empty buffers and parse failures.
                BusinessController.getInstance().stopTaskEx(fd);
                // A null or empty buffer is treated as a data error, not as an empty list.
                if (bufferValue != null && !"".equals(bufferValue)) {
                    ArrayList<RecordingAudioEx> audios = new ArrayList<>();
                    // The first entry is an empty placeholder audio
                    RecordingAudioEx audioEx = new RecordingAudioEx();
                    audioEx.setRecordingType(0);
                    audioEx.setAudioName("");
                    audios.add(audioEx);
                    // Because of the placeholder, real records start at index 1. An empty
                    // "records" array still yields a one-item list.
                    try {
                        JSONObject jsonObject = new JSONObject(bufferValue);
                        // With org.json, a missing "content" or "records" key throws. That case
                        // ends in the catch below with the same data error code.
                        JSONObject contentJson = jsonObject.getJSONObject("content");
                        if (contentJson == null) {
                            getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        JSONArray array = contentJson.getJSONArray("records");
                        if (array == null) {
                            getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }
                        RecordingAudioEx vo;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            vo = new RecordingAudioEx();
                            // "audio_name" and "recording_type" are required, so one record
                            // without them fails the whole list. "audio_id" is optional and
                            // defaults to 0.
                            vo.setAudioName(object.getString("audio_name"));
                            vo.setRecordingType(object.getInt("recording_type"));
                            vo.setAudioId(object.optInt("audio_id"));
                            audios.add(vo);
                        }
                        getSmartAudiosCallBack.onSuccess(audios);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd)) {
            getSmartAudiosCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void getSmartAlarmEnable(int iChannelNo, int alertType, TDSDKListener.TDGetSmartAlarmEnableCallBack getSmartAlarmEnableCallBack) {
    }

    @Override
    public void getSpeechList(int channelNo, final TDSDKListener.TDGetSpeechListCallBack getSpeechListCallBack) {
        // With no callback there is nothing to report to, so no request is made.
        if (getSpeechListCallBack == null) {
            L.e("getSpeechListCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The device expects a zero-based channel index
        long fd = BusinessController.getInstance().sdkGetAudioRecordingListEx(getLogonFd(), channelNo - 1, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int code, int extra) {
                // The task is stopped first so it is released whether the response parses or not.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject json = new JSONObject(buf);
                        // A response without "ret" gives the default error. A non-zero "ret"
                        // reports the SDK's last error code rather than anything taken from the
                        // response.
                        if (json.has("ret")) {
                            if (json.optInt("ret") == 0) {
                                Speech speech = new Speech();
                                JSONObject contentJson = json.getJSONObject("content");
                                JSONArray nameArray = contentJson.getJSONArray("audio_name");
                                speech.setChannelNum(contentJson.optInt("channel"));
                                ArrayList<Speech> speeches = new ArrayList<>();
                                // Each entry of "audio_name" becomes one Speech in array order.
                                // Nothing else from the entry is copied.
                                for (int i = 0; i < nameArray.length(); i++) {
                                    Speech item = new Speech();
                                    item.setName((String) nameArray.opt(i));
                                    speeches.add(item);
                                }
                                // The second argument is always null here.
                                getSpeechListCallBack.onSuccess(speeches, null);
                            } else {
                                int errorCode = BusinessController.getInstance().getLastErrorCode();
                                getSpeechListCallBack.onError(errorCode);
                            }
                        } else {
                            getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd))
            getSpeechListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }

    @Override
    public void getVideoEncodeStateWithChannelNo(int channelNo, TDSDKListener.TDGetVideoEncodeStateCallBack getVideoEncodeStateCallBack) {
    }

    @Override
    public void getTFCardInformation(final TDSDKListener.TDGetTFCardInformationCallBack getTFCardInformationCallBack) {
        if (getTFCardInformationCallBack == null) {
            return;
        }

        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DiskConfig diskConfig = new DiskConfig();
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 58, diskConfig, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String bufferValue, int codeInfo, int buflen) {
                // The task is stopped first so it is released on every outcome below.
                BusinessController.getInstance().stopTaskEx(fd);
                if (bufferValue != null && !"".equals(bufferValue)) {
                    try {
                        JSONObject jsonObject = new JSONObject(bufferValue);
                        if (jsonObject.has("ret")) {
                            // "ret" must be present. A non-zero value, a missing "ret" and
                            // malformed JSON all give the same data error.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                JSONObject contentObj = jsonObject.getJSONObject("content");
                                if (contentObj == null) {
                                    getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                    return;
                                }
                                ArrayList<DiskInfo> diskInfos = new ArrayList<>();
                                DiskConfig dc = new DiskConfig();
                                // "diskcnt" is required. When it is zero or negative, "disk_info"
                                // is never read and an empty list is returned as success.
                                dc.setDiskcnt(contentObj.getInt("diskcnt"));
                                DiskInfo InfoCard;
                                if (contentObj.getInt("diskcnt") > 0) {
                                    JSONArray jsonArray = contentObj.optJSONArray("disk_info");
                                    diskInfos.clear();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        InfoCard = new DiskInfo();
                                        // Every field of each disk entry is required. One missing
                                        // key fails the whole request through the catch.
                                        InfoCard.setDisk_id(jsonArray.getJSONObject(i).getInt("disk_id"));
                                        InfoCard.setDiskfree(jsonArray.getJSONObject(i).getInt("disk_free"));
                                        InfoCard.setDiskname(jsonArray.getJSONObject(i).getString("diskname"));
                                        InfoCard.setDiskused(jsonArray.getJSONObject(i).getInt("disk_used"));
                                        InfoCard.setDisksize(jsonArray.getJSONObject(i).getInt("disk_size"));
                                        InfoCard.setSubareacnt(jsonArray.getJSONObject(i).getInt("subareacnt"));
                                        InfoCard.setUseforbackup(jsonArray.getJSONObject(i).getInt("useforbackup"));
                                        InfoCard.setFormatstate(jsonArray.getJSONObject(i).getInt("formatstate"));
                                        InfoCard.setSleepstate(jsonArray.getJSONObject(i).getInt("sleepstate"));
                                        diskInfos.add(InfoCard);
                                    }
                                    getTFCardInformationCallBack.onSuccess(diskInfos);
                                } else {
                                    getTFCardInformationCallBack.onSuccess(diskInfos);
                                }
                            } else {
                                getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        } else {
                            getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        e.printStackTrace();
                    }
                } else {
                    L.e("MessageNotify buf == null");
                    getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd))
            getTFCardInformationCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }

    @Override
    public void getSettingAlarmParam(final int channelNo, final TDSDKListener.TDGetSettingAlarmParamCallBack getSettingAlarmParamCallBack) {
        if (getSettingAlarmParamCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        AlarmRule alarmRule = new AlarmRule();
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 31, alarmRule, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String bufferValue, int codeInfo, int buflen) {
                // The task is stopped first so it is released on every outcome below.
                BusinessController.getInstance().stopTaskEx(fd);
                if (bufferValue != null && !"".equals(bufferValue)) {
                    try {
                        JSONObject jsonObject = new JSONObject(bufferValue);
                        // Unlike getSpeechList, "ret" is read with getInt, so a missing "ret"
                        // throws and is reported as a data error.
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            JSONObject contentObj = jsonObject.getJSONObject("content");
                            AlarmRule bean = new AlarmRule();
                            // The channel in the result comes from the request argument, not from
                            // the response.
                            bean.setChannal(new int[]{channelNo});
                            // The response uses camelCase keys ("preEnable", "delayTime",
                            // "preTime"), which map onto the underscore-named setters.
                            bean.setPre_enable(contentObj.getInt("preEnable"));
                            bean.setDelay_time(contentObj.getInt("delayTime"));
                            bean.setPre_time(contentObj.getInt("preTime"));
                            getSettingAlarmParamCallBack.onSuccess(bean);
                        } else {
                            int errorCode = BusinessController.getInstance().getLastErrorCode();
                            getSettingAlarmParamCallBack.onError(errorCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }

                } else {
                    L.e("MessageNotify buf == null");
                    getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd))
            getSettingAlarmParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }

    @Override
    public void getSmtAlarmArea(int channelNo, TDSDKListener.TDGetSmtAlarmAreaCallBack getSmtAlarmAreaCallBack) {
    }

    @Override
    public void getVideoDelayTime(int channelNo, TDSDKListener.TDGetDelayTimeCallBack getDelayTimeCallBack) {
    }

    @Override
    public void getUsersManage(TDSDKListener.TDGetUserManegeCallBack getUserManegeCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Any user-management request still pending is stopped first, so at most one is
        // outstanding. The value -1 means none is pending.
        if (getGetUserMangeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetUserMangeFd());
            setGetUserMangeFd(-1L);
        }

        UserManagementParam param[] = new UserManagementParam[1];
        ConfigUserManagement userManagement = new ConfigUserManagement(3, param);
        // The response is delivered to this object's MessageNotify
        setGetUserMangeFd(BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 36, userManagement, messageCallBack));

        // A creation failure leaves the stored handle at -1, which matches the "none pending"
        // state checked above.
        if (-1 == getGetUserMangeFd()) {
            getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        if (0 != BusinessController.getInstance().startTask(getGetUserMangeFd())) {
            getUserManegeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after the task has started. On either failure above, the
        // caller gets onError here instead.
        setGetUserManegeCallBack(getUserManegeCallBack);
    }

    @Override
    public void getVideoAlertType(final int channelNo, TDSDKListener.TDGetVideoAlertTypeCallBack getVideoAlertTypeCallBack) {
        if (getVideoAlertTypeCallBack == null) {
            L.e("getVideoAlertTypeCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        VideoAlertTypeList videoAlertTypeList = new VideoAlertTypeList();
        videoAlertTypeList.setChannel(channelNo);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 72, videoAlertTypeList, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int code, int extra) {
                // The task is stopped first so it is released on every outcome below.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject json = new JSONObject(buf);
                        // org.json's optInt returns 0 for a missing key, so a response without
                        // "ret" is treated as success here.
                        if (json.optInt("ret") == 0) {
                            JSONObject contentJson = json.optJSONObject("content");
                            if (contentJson == null) {
                                L.e("contentJson == null");
                                getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            // A missing or empty "select_type_list" is an error even when the
                            // count says otherwise.
                            JSONArray alertList = contentJson.optJSONArray("select_type_list");
                            if (alertList == null || alertList.length() <= 0) {
                                L.e("alertList == null");
                                getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            // The first listed type is returned only when exactly one type is
                            // selected. For example, count 1 with list [5] gives 5, while count 2
                            // with list [5, 7] gives 0.
                            int type = contentJson.optInt("select_type_count");
                            if (type == 1 && alertList.length() > 0) {
                                type = alertList.getInt(0);
                            } else {
                                type = 0;
                            }
                            getVideoAlertTypeCallBack.onSuccess(type);
                        } else {
                            int errorCode = BusinessController.getInstance().getLastErrorCode();
                            getVideoAlertTypeCallBack.onError(errorCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } else {
                    // An empty buffer here reports the default error, not the data error the other
                    // getters use.
                    getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd))
            getVideoAlertTypeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }

    @Override
    public void getVideoAlertLinePoint(final int channelNo, final int alertType, TDSDKListener.TDGetVideoAlertLinePointCallBack getVideoAlertLinePointCallBack) {
        if (getVideoAlertLinePointCallBack == null) {
            L.e("getVideoAlertLinePointCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        VideoAlertLineConfig config = new VideoAlertLineConfig();
        config.setAlertType(alertType);
        config.setChannel(channelNo);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 73, config, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long fd, String buf, int code, int extra) {
                // The task is stopped first so it is released on every outcome below.
                BusinessController.getInstance().stopTaskEx(fd);
                if (buf != null && !"".equals(buf)) {
                    try {
                        JSONObject json = new JSONObject(buf);
                        // As above, a missing "ret" reads as 0 and counts as success.
                        if (json.optInt("ret") == 0) {
                            JSONObject contentJson = json.optJSONObject("content");
                            if (contentJson == null) {
                                L.e("contentJson == null");
                                getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            contentJson.optInt("alert_type");
                            JSONArray pointsJsonArray = contentJson.optJSONArray("point_info");
                            // A missing or empty "point_info" is an error. Otherwise the JSONArray
                            // is handed to the caller unparsed.
                            if (pointsJsonArray == null || pointsJsonArray.length() <= 0) {
                                L.e("pointsJsonArray == null || pointsJsonArray.length() <= 0");
                                getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            getVideoAlertLinePointCallBack.onSuccess(pointsJsonArray);
                        } else {
                            L.e("ret != 0");
                            getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        // Every failure in this method, including malformed JSON, reports
                        // TD_DEFAULT_ERROR.
                        e.printStackTrace();
                        getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }
                } else {
                    getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }

            }
        }));
        if (fd == -1) {
            getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (0 != BusinessController.getInstance().startTask(fd))
            getVideoAlertLinePointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
    }

    @Override
    public void getWgVersion(TDSDKListener.TDGetDeviceWgVersionCallBack getDeviceWgVersionCallBack) {
        if (getDeviceWgVersionCallBack == null) {
            L.e("getDeviceWgVersionCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDeviceWgVersionCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // Answer from the cached version when it is already known
        if (getWgVersion() != null && !"".equals(getWgVersion())) {
            getDeviceWgVersionCallBack.onSuccess(getWgVersion());
            return;
        }

        // Any version request still pending is stopped and its handle cleared before a new one
        // starts, so at most one is outstanding.
        if (getGetWgVersionFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetWgVersionFd());
            setGetWgVersionFd(-1L);
        }
        // This request is keyed by product id rather than the logon handle, and it answers through
        // the shared messageCallBack.
        long hostInfoFd = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        // Failures here use the HTTPS request error code, not TD_DEFAULT_ERROR.
        if (hostInfoFd == -1) {
            getDeviceWgVersionCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return ;
        }
        if (0 != BusinessController.getInstance().startTask(hostInfoFd)) {
            getDeviceWgVersionCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return ;
        }

        // The callback and handle are stored only after the task has started. After a failure the
        // stored handle stays at -1 from the reset above.
        setGetDeviceWgVersionCallBack(getDeviceWgVersionCallBack);
        setGetWgVersionFd(hostInfoFd);
    }

/**
 * 登录设备、实体接口参数实体封装类
 */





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
            language = getChannelAuthList().get(audioIndex - 1).getVoiceType();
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




/**
 * Device command handlers that send configuration requests to the device, track their
 * task handles and report the results through callbacks, plus the logon status dispatcher.
 */

    @Override
    public void selfTestOrRestart(final TDConstants.DeviceTestOrRestart deviceTestOrRestart, final TDSDKListener.TDSelfTestOrRestartCallBack selfTestOrRestartCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1){
            selfTestOrRestartCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // At most one self test task is kept. A pending one is stopped and its handle cleared
        // before the new request is built.
        if (getSelfTestFd() != -1){
            BusinessController.getInstance().stopTaskEx(getSelfTestFd());
            setSelfTestFd(-1L);
        }
        ConfigDeviceState deviceState = new ConfigDeviceState();
        deviceState.setDeal(deviceTestOrRestart.getValue());

        // 37: device self test / restart config
        setSelfTestFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 37, deviceState, messageCallBack));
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

    @Override
    public void setAlarmOut(int channel, int alarmPort, int alarmStatus, final TDSDKListener.TDSetAlarmOutCallback setAlarmOutCallback) {
        if (setAlarmOutCallback == null) {
            L.e("setAlarmOutCallback == null");
            return;
        }
        // A negative channel is rejected with the same not-online code as an offline device or a
        // missing logon handle.
        if (channel < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Any pending alarm out task is stopped first, so only the newest request holds the
        // handle.
        if (getSetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSetAlarmOutFd());
            setSetAlarmOutFd(-1L);
        }
        AlarmOutMsg[] alarmOutMsgList = new AlarmOutMsg[1];
        alarmOutMsgList[0] = new AlarmOutMsg();
        alarmOutMsgList[0].setAlarmPortChn(alarmPort);
        alarmOutMsgList[0].setStat(alarmStatus);
        AlarmOutPort alarmOutPort = new AlarmOutPort();
        // The count of 1 matches the one-element list built above.
        alarmOutPort.setCount(1);
        alarmOutPort.setList(alarmOutMsgList);
        // 66: alarm output port config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 66, alarmOutPort, messageCallBack);
        if (fd == -1) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        setSetAlarmOutCallback(setAlarmOutCallback);
        // The handle is saved only once the task has started. A failed request leaves the field at
        // -1.
        setSetAlarmOutFd(fd);
    }

    @Override
    public void set3DPoint(int channel, int pointNum, LocationPoint[] locationPoints, TDSDKListener.TDSet3DPointCallBack set3DPointCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1){
            set3DPointCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (getSet3DPointFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSet3DPointFd());
            setSet3DPointFd(-1L);
        }
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.setChnNum(channel);
        locationConfig.setResult(0);
        // The point count is taken from pointNum as given, not from the array's length.
        locationConfig.setPointCount(pointNum);

        locationConfig.setSites(locationPoints);
        // 71: 3D location config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 71, locationConfig, messageCallBack);
        if (fd != -1) {
            if (BusinessController.getInstance().startTask(fd) != 0) {
                L.e("SET_3D_LOCATION start task failed");
                set3DPointCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            } else {
                setSet3DPointFd(fd);
            }
        }
        setSet3DPointCallBack(set3DPointCallBack);
    }

    @Override
    public void setChannelFilp(int channel, final TDSDKListener.TDSetChannelFilpCallBack setChannelFilpCallBack) {
        if (setChannelFilpCallBack == null) {
            L.e("setChannelFilpCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigVideoFlip configVideoFlip = new ConfigVideoFlip();
        configVideoFlip.setFlip(3L);
        // 4: video flip config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 4,
                configVideoFlip, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String s, int i, int i1) {
                // The task is stopped as soon as the reply arrives. This handle is not kept in a
                // field, so overlapping flip requests do not cancel each other.
                BusinessController.getInstance().stopTaskEx(l);
                try {
                    // An empty or null reply, a nonzero "ret" and an unparsable reply all end in
                    // onError. Only ret 0 reaches onSuccess.
                    if (s == null || "".equals(s)) {
                        L.e("MessageNotify buf == null");
                        setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    int ret = new JSONObject(s).getInt("ret");
                    if (ret != 0) {
                        // On a nonzero ret the error code is read from the controller's last
                        // error, not from the reply.
                        int code = BusinessController.getInstance().getLastErrorCode();
                        setChannelFilpCallBack.onError(code);
                    } else {
                        //反转成功
                        setChannelFilpCallBack.onSuccess(ret);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setChannelFilpCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setChangeSvrIP(final TDSDKListener.TDSetChangeSvrIPCallBack setChangeSvrIPCallBack) {
    }

    @Override
    public void saveRecordMode(int recordMode, ServerTimeRecordEnable recordBitEnable, final TDSDKListener.TDSaveRecordModeCallBack saveRecordModeCallBack) {
        if (saveRecordModeCallBack == null) {
            L.e("saveRecordModeCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // 34: record mode enable config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), recordMode, 34,
                recordBitEnable, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    // A missing "ret" throws JSONException, which is reported as a data error.
                    ret = new JSONObject(buf).getInt("ret");
                    if (ret == 0) {
                        saveRecordModeCallBack.onSuccess(ret);
                    }
                    else {
                        int code = BusinessController.getInstance().getLastErrorCode();
                        saveRecordModeCallBack.onError(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            saveRecordModeCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlterEnableState(int alterEnableState, boolean isOpen, final TDSDKListener.TDSetAlterEnableStateCallBack setAlterEnableStateCallBack) {
        if (setAlterEnableStateCallBack == null) {
            L.e("setAlterEnableStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        CommonSwitch commonSwitch = new CommonSwitch();
        // alterEnableState serves as both the bean's channel number and the channel argument of
        // the request.
        commonSwitch.setChnNum(alterEnableState);
        commonSwitch.setCmd(4);
        // The count of 1 matches the one-element status array. isOpen maps to 1 and closed maps to
        // 0.
        commonSwitch.setCount(1);
        int[] status = new int[1];
        if (isOpen) {
            status[0] = 1;
        }
        else {
            status[0] = 0;
        }
        commonSwitch.setStatus(status);

        // 69: common switch config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), alterEnableState, 69,
                commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // a reply without "ret" is ignored
                    if (jsonObject.has("ret")) {
                        ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            setAlterEnableStateCallBack.onSuccess(ret);
                        }
                        else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setAlterEnableStateCallBack.onError(code);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlertPlanState(int alterEnableState, AlertConfig alertConfig, final TDSDKListener.TDSetAlertPlanStateCallBack setAlertPlanStateCallBack) {
        // A null callback returns without a log entry, unlike the other setters.
        if (setAlertPlanStateCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long fd = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(), alertConfig,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    if (jsonObject.has("ret")) {
                        ret = jsonObject.getInt("ret");
                        // Any reply that carries "ret" goes to onSuccess, even a nonzero one, so
                        // the caller has to check the value it receives. A reply without "ret" is
                        // reported as a data error here, while setAlterEnableState ignores such a
                        // reply.
                        setAlertPlanStateCallBack.onSuccess(ret);
                    }
                    else {
                        setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public void setAlarmRecordEnable(int channel, int recordEnable, final TDSDKListener.TDSetAlarmRecordEnableCallBack setAlarmRecordEnableCallBack) {
        if (setAlarmRecordEnableCallBack == null) {
            L.e("setAlarmRecordEnableCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1){
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        ConfigAlarmRecordEnable enable = new ConfigAlarmRecordEnable();
        enable.setEnable(recordEnable);
        enable.setChannel(channel);

        // 45: alarm record enable config
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 45,
                enable, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long l, String buf, int i, int i1) {
                BusinessController.getInstance().stopTaskEx(l);
                int ret = -1;
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    ret = new JSONObject(buf).getInt("ret");

                    if (ret == 0) {
                        setAlarmRecordEnableCallBack.onSuccess(ret);
                    }
                    else {
                        int code = BusinessController.getInstance().getLastErrorCode();
                        setAlarmRecordEnableCallBack.onError(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));
        if (fd == -1) {
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(fd) != 0) {
            setAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    /**
     * Dispatches device events. For the logon state, 1 means online and 2 means offline or failed.
     */
    @Override
    public void sendMainMessage(int msgId, String buf, int msgArg){

        switch (msgId) {
            case 3: // login success
                L.i("EVENT_LOGIN_SUCCESS");
                setIsOnline(1);
                // A DDNS connection clears any earlier failure reason to -1 once logon succeeds.
                if (getiAddType() == com.mobile.opensdk.common.macro.Enum.ConnType.DDNS.getValue()){
                    setLogonFailedReason(-1);
                }
                // The name "admin" is matched case-insensitively and gets admin rights directly.
                // Any other user's rights are checked.
                if (getUsername().toLowerCase().equals("admin")) {
                    getDeviceAuth().setAdminAuth(true);
                }
                else {
                    checkLogonUserAuth();
                }
                // Rights are set or requested before the online broadcast. Device info is fetched
                // only after it.
                getChannelAuth();
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOnline.getValue());
                getDeviceInfo();
                break;
            case 4: // login failed
                L.i("SDKMacro.EVENT_LOGIN_FAILED");
                setIsOnline(2);
                // With no reply text the failure is broadcast as offline. Only "486" or "406" turn
                // it into busy and record the busy reason.
                if (buf == null || "".equals(buf)) {
                    sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                }
                else {
                    if ("486".equals(buf) || "406".equals(buf)) {
                        setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_BUSY.getValue());
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonBusy.getValue());
                    }
                    else {
                        sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonOffline.getValue());
                    }
                }
                break;
            case 5: // login disconnected
                L.i("EVENT_LOGIN_DISCONNECT");
                setIsOnline(2);
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonDisconnect.getValue());
                // A face picture upload in progress is told about the disconnect through its start
                // callback.
                if (getStartUploadFacePicCallBack() != null) {
                    getStartUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            case 47: // wrong user name or password
                setIsOnline(2);
                setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_USERNAME.getValue());
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonPwdError.getValue());
                // After a wrong user name or password is broadcast, the session is logged off, so
                // the same credentials are not retried.
                logoffWithOutLogin();
                break;
            case 48: // too many logon attempts
                setIsOnline(2);
                setLogonFailedReason(TDConstants.TDMessageCode.TD_DEVICE_LOGON_FAILED_MORELOGON.getValue());
                sendBroadCast(TDConstants.TDDeviceLogonStatus.TDDeviceLogonLock.getValue());
                // Too many logon attempts locks the device, so the session is logged off after the
                // broadcast.
                logoffWithOutLogin();
                break;
            case 28:
                //设备端开始语音对讲
                if (getStartAudioRecordingPlayCallBack() != null) {
                    getStartAudioRecordingPlayCallBack().onMainCallBack();
                }
                if (getStartAudioAMRPlayCallBack() != null) {
                    getStartAudioAMRPlayCallBack().onMainCallBack();
                }
                break;
            // Events 69 and 70 go to the face picture upload start callback.
            case 69:
            case 70:
                if (getStartUploadFacePicCallBack() != null) {
                    getStartUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            // Events 71 and 72 go to the face picture upload stop callback.
            case 71:
            case 72:
                if (getStopUploadFacePicCallBack() != null) {
                    getStopUploadFacePicCallBack().onMainCallBack(msgId, buf, getDeviceId());
                }
                break;
            case 49: // disk formatting in progress
                // Every formatting notice passes its text to the callback, and nothing is sent
                // when none is registered.
                if (getFormatDiskCallBack() != null) {
                    getFormatDiskCallBack().onMainCallBackFormating(buf);
                }
                break;
            case 50: // disk format finished
                if (getFormatDiskCallBack() != null) {
                    getFormatDiskCallBack().onMainCallBackFormatSuccess(buf);
                }
                break;
            // Events with other ids are ignored.
            default:
                break;
        }
    }

// Device-configuration and alarm-setting methods that send requests to the SDK
// and report the outcome through callbacks.
@SuppressWarnings("serial")


	/**
	 * A pending request of this kind is stopped before a new one is issued, so at most one
	 * alarm-enable task is tracked. The callback is stored only once the new task has started.
	 */
	@Override
	public void setP2PAlarmEnable(int alarmType, int enable, int channelNo, TDSDKListener.TDSetP2PAlarmEnableCallBack setP2PAlarmEnable) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetP2PAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetP2PAlarmEnableFd());
				setSetP2PAlarmEnableFd(-1);
			}
			ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
			configAlarmEnable.setType(alarmType);
			configAlarmEnable.setEnable(enable);
			// A handle of -1 means the SDK could not create the request; a nonzero startTask
			// result means it could not start.
			setSetP2PAlarmEnableFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 1, configAlarmEnable, messageCallBack));
			if (getSetP2PAlarmEnableFd() == -1) {
				setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetP2PAlarmEnableFd()) != 0) {
				setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			// The callback is registered only after both creation and start succeed. Every failure
			// path reports through onError directly instead.
			setSetP2PAlarmEnableCallBack(setP2PAlarmEnable);
		} else {
			setP2PAlarmEnable.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PAlarmPushEnable(int status, int channel, int alarmType, TDSDKListener.TDSetP2PAlarmPushEnableCallBack setP2PAlarmPushEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			ConfigAlarmEnable configAlarmEnable = new ConfigAlarmEnable();
			configAlarmEnable.setType(status);
			configAlarmEnable.setEnable(alarmType);
			if (getSetAlarmPushEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetAlarmPushEnableFd());
				setSetAlarmPushEnableFd(-1);
			}
			setSetAlarmPushEnableFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 1, configAlarmEnable, messageCallBack));
			if (getSetAlarmPushEnableFd() == -1) {
				setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetAlarmPushEnableFd()) != 0) {
				setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2PAlarmPushEnableCallBack(setP2PAlarmPushEnableCallBack);

		} else {
			setP2PAlarmPushEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PCruise(int channel_source_id, int presetIndex, boolean isOn, TDSDKListener.TDSetCruiseCallBack setCruiseCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetCruiseFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetCruiseFd());
				setSetCruiseFd(-1);
			}
			PresetConfig data = new PresetConfig();
			data.setResult(0);
			data.setIndex(presetIndex);
			data.setChnNum(channel_source_id);
			// Command type 1 turns cruising on and 2 turns it off. The preset index and channel
			// are sent with it.
			if (isOn) {
				data.setCmdType(1);
			} else {
				data.setCmdType(2);
			}
			setSetCruiseFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel_source_id, 67, data, messageCallBack));
			if (getSetCruiseFd() == -1) {
				L.e("getSetCruiseFd() == -1");
				return;
			}
			if (BusinessController.getInstance().startTask(getSetCruiseFd()) != 0) {
				L.e("BusinessController.getInstance().startTask(getSetCruiseFd()) != 0");
				return;
			}
			setSetCruiseCallBack(setCruiseCallBack);
		} else {
			setCruiseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setChannelsAlertPlanEnable(final ChannelProtectEnable channelProtectEnable, final TDSDKListener.TDSetChannelsAlertPlanEnableCallBack setChannelsAlertPlanEnableCallBack) {
		// A null callback or null config returns silently, with no error reported.
		if (setChannelsAlertPlanEnableCallBack == null) {
			return;
		}
		if (channelProtectEnable == null) {
			return;
		}
		// Sending requires the device to be marked online (1) and to hold a logon handle other
		// than -1. Otherwise the caller gets TD_SDK_DEVICE_NOT_ONLINE.
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			// Shift every channel number down by one before sending
			int[] chns = channelProtectEnable.getChn();
			if (chns != null && chns.length != 0) {
				for (int i = 0; i < chns.length; i++) {
					// The channel numbers are decremented in place inside the caller's
					// ChannelProtectEnable, so the caller sees the shifted values afterwards.
					// Passing the same object twice shifts it twice, for example {1, 2} becomes
					// {0, 1} and then {-1, 0}.
					chns[i]--;
				}
			}
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 62, channelProtectEnable, new MessageCallBackController(
					new MessageCallBackController.MessageCallBackControllerListener() {

						@Override
						public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
							// The task is stopped before the reply is parsed, so its handle is
							// released whatever the reply holds.
							BusinessController.getInstance().stopTaskEx(SendMsgId);
							if (buf != null && !"".equals(buf)) {
								try {
									JSONObject object = new JSONObject(buf);
									if (object.has("ret")) {
										// A present "ret" of 0 is success; any other value is
										// reported as TD_HTTPS_DATA_ERROR, not as the SDK error
										// code.
										int ret = object.optInt("ret");
										if (ret == 0) {
											setChannelsAlertPlanEnableCallBack.onSuccess(ret);
										} else {
											setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
										}
									} else {
										BusinessController.getInstance().getLastErrorCode();
										setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								L.e("MessageNotify buf == null");
								setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						}
					}));
			// This handle is not stored on the device, so a later call does not cancel it. Each
			// call gets its own listener, and several requests can be in flight at once.
			if (tempFd == -1) {
				setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(tempFd) != 0) {
				setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
		} else {
			setChannelsAlertPlanEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2PFaceAlarmEnable(int enable, TDSDKListener.TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetP2PFaceAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetP2PFaceAlarmEnableFd());
				setSetP2PFaceAlarmEnableFd(-1);
			}
			// Face alarm switch: channel 0, command 6 and a status array of one entry, with count
			// matching that length of 1.
			CommonSwitch switchs = new CommonSwitch();
			switchs.setChnNum(0);
			switchs.setCmd(6);
			switchs.setCount(1);
			switchs.setStatus(new int[] { enable });
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 69, switchs, messageCallBack);
			// The handle is stored before the -1 check, so a failed creation leaves -1 recorded
			// and the next call skips the stop.
			setSetP2PFaceAlarmEnableFd(tempFd);
			if (tempFd == -1) {
				setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetP2PFaceAlarmEnableFd()) != 0) {
				setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2PFaceAlarmEnableCallBack(setP2PFaceAlarmEnableCallBack);
		} else {
			setP2PFaceAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setP2POffLineAlarmEnable(int alarmType, TDSDKListener.TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack) {
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			if (getSetOfflineAlarmEnableFd() != -1) {
				BusinessController.getInstance().stopTaskEx(getSetOfflineAlarmEnableFd());
				setSetOfflineAlarmEnableFd(-1);
			}
			// This request is keyed by product id and not by the logon handle or a channel. It
			// still requires a logon, though.
			setSetOfflineAlarmEnableFd(BusinessController.getInstance().setOfflineAlarmEnable(alarmType, getProductId(), messageCallBack));
			if (getSetOfflineAlarmEnableFd() == -1) {
				setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(getSetOfflineAlarmEnableFd()) != 0) {
				setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			setSetP2POffLineAlarmEnableCallBack(setP2POffLineAlarmEnableCallBack);
		} else {

			setP2POffLineAlarmEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setCustomAlertRealName(int channelNo, int alounNo, int spkNo, String CustomAlertName, TDSDKListener.TDSetCustomAlertRealNameListener listener) {

	}

	@Override
	public void setPort(int port) {

	}



	@Override
	public void setInVolCtr(int volume, final int channelNo, final int from, final TDSDKListener.TDSetVolumeCtrCallBack setVolumeCtrCallBack) {
	}

	@Override
	public void setSettingAlarmParam(final int channel, AlarmRule alarmRule, final TDSDKListener.TDSetSettingAlarmParamCallBack setTd) {
		if (setTd == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setTd.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		// The rule's channel list is replaced by the single channel passed in, which changes the
		// caller's object. A null alarmRule throws NullPointerException here, after the online
		// check has passed.
		alarmRule.setChannal(new int[] { channel });
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 32, alarmRule, new MessageCallBackController(
				new MessageCallBackController.MessageCallBackControllerListener() {
					
					@Override
					public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
						BusinessController.getInstance().stopTaskEx(SendMsgId);
						if (buf != null && !"".equals(buf)) {
							try {
								JSONObject object = new JSONObject(buf);
								// getInt throws JSONException when "ret" is missing, so a reply
								// without it ends in TD_HTTPS_DATA_ERROR through the catch block.
								int ret = object.getInt("ret");
								if (ret == 0) {
									setTd.onSuccess(ret);
								} else {
									// A nonzero ret is reported as the SDK's last error code
									// rather than as ret itself.
									int errorcode = BusinessController.getInstance().getLastErrorCode();
									setTd.onError(errorcode);
								}
							} catch (JSONException e) {
									e.printStackTrace();
									setTd.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} else {
							L.e("MessageNotify buf == null");
							setTd.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (tempFd == -1) {
			setTd.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setTd.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void setNetworkWhiteBlackList(final ConfigBlackwhite configBlackwhite, TDSDKListener.TDSetNetworkWhiteBlackList setNetworkWhiteBlackList) {
	}

	@Override
	public void setLightStatus(LightStatus lightStatus, final TDSDKListener.TDSetLightStatusCallBack setLightStatusCallBack) {
		if (setLightStatusCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 60, lightStatus, new MessageCallBackController(
				new MessageCallBackController.MessageCallBackControllerListener() {

					@Override
					public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
						BusinessController.getInstance().stopTaskEx(SendMsgId);
						if (buf != null && !"".equals(buf)) {
							int ret;
							try {
								JSONObject jsonObject = new JSONObject(buf);
								// getInt throws JSONException when "ret" is missing, so a reply
								// without it falls through to TD_HTTPS_DATA_ERROR below.
								ret = jsonObject.getInt("ret");
								if (ret == 0) {
									setLightStatusCallBack.onSuccess(ret);
								} else {
									int errorcode = BusinessController.getInstance().getLastErrorCode();
									setLightStatusCallBack.onError(errorcode);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						} else {
							L.e("MessageNotify buf == null");
							setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					}
				}));
		if (tempFd == -1) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setLightStatusCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
	}

	@Override
	public void setInfraredLamStatus(ConfigCommonPara lightPara, final TDSDKListener.TDSetInfraredLamStatusCallBack setInfraredLamCallBack) {
		if (setInfraredLamCallBack == null) {
			return;
		}
		if (getIsOnline() != 1 || getLogonFd() == -1) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 17, lightPara, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {

			@Override
			public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
				BusinessController.getInstance().stopTaskEx(SendMsgId);
				if (buf != null && !"".equals(buf)) {
					try {
						JSONObject object = new JSONObject(buf);
						// "ret" is checked first, so a missing field reports TD_HTTPS_DATA_ERROR
						// without going through the exception path.
						if (object.has("ret")) {
							int ret = object.getInt("ret");
							if (ret == 0) {
								setInfraredLamCallBack.onSuccess(ret);
							} else {
								int errorcode = BusinessController.getInstance().getLastErrorCode();
								setInfraredLamCallBack.onError(errorcode);
							}
						} else {
							setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
						}
					} catch (JSONException e) {
						e.printStackTrace();
						setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
					}
				} else {
					L.e("MessageNotify buf == null");
					setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
				}
			}
		}));
		if (tempFd == -1) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}
		if (BusinessController.getInstance().startTask(tempFd) != 0) {
			setInfraredLamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			return;
		}

	}

	@Override
	public void setRedLightManualOrAutomatic(int channelNo, boolean isManual, TDSDKListener.TDSetRedLightManualOrAutomaticCallback setRedLightManualCallback) {
	}

	@Override
	public void setSmartAlarmLink(final ConfigAlarmLink configAlarmLink, final TDSDKListener.TDSetSmartAlarmLinkCallBack setSmartAlarmLinkCallBack) {
		if (setSmartAlarmLinkCallBack == null) {
			return;
		}
		if (configAlarmLink == null) {
			return;
		}
		if (getIsOnline() == 1 && getLogonFd() != -1) {
			// The channel argument is fixed at 1 whatever the link config holds.
			long tempFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 1, 20, configAlarmLink, new MessageCallBackController(
					new MessageCallBackController.MessageCallBackControllerListener() {

						@Override
						public void MessageNotify(long SendMsgId, String buf, int iLen, int iType) {
							BusinessController.getInstance().stopTaskEx(SendMsgId);
							if (buf != null && !"".equals(buf)) {
								try {
									int ret;
									JSONObject object = new JSONObject(buf);
									ret = object.getInt("ret");
									if (ret == 0) {
										setSmartAlarmLinkCallBack.onSuccess(ret);
									} else {
										int errorcode = BusinessController.getInstance().getLastErrorCode();
										setSmartAlarmLinkCallBack.onError(errorcode);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
								}
							} else {
								L.e("MessageNotify buf == null");
								setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
							}
						}
					}));
			if (tempFd == -1) {
				setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
			if (BusinessController.getInstance().startTask(tempFd) != 0) {
				setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
				return;
			}
		} else {
			setSmartAlarmLinkCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
		}
	}

	@Override
	public void setSmartAlarmEnable(int channelNo, int smartType, final SmartAlarmEnable smartAlarmEnable, final TDSDKListener.TDSetSmartAlarmEnableCallBack setSmartAlarmEnableCallBack) {
	}

	@Override
	public void setOutVolCtr(int ctr, int Spkno, int num, TDSDKListener.TDSetVolumeCtrCallBack setTdCallBack) {
	}

	@Override
	public void setDeviceMaintainSetting(int type, TDCommonDataParam param, TDSDKListener.TDSetDeviceMaintainCallBack call) {
	}


	@Override
	public void setDeviceNoticeEnabled(String deviceId, String oid, boolean enabled, TDSDKListener.TDSetDeviceNoticeCallback setTdCallBack) {
	}

	@Override
	public void setShareAlarmEnabled(String oid, String hostUserId, boolean enabled, TDSDKListener.TDSetShareAlarmEnabledCallback setTdCallBack) {
	}

	@Override
	public void setSDDiskFormat(int type, TDSDKListener.TDSetSDDiskFormatCallBack callBack) {
	}

	@Override
	public void setDevTimeEnable(ConfigDevTime devTime, TDSDKListener.TDGetDevTimeEnable td) {
	}

	@Override
	public void setHourlyChimeEnable(int type, boolean enabled, TDSDKListener.TDHourlyChimeEnableCallBack callBack) {

	}

	@Override
	public void setDeviceDHCP(TDSDKListener.TDSetDHCPCallBack callBack) {
	}

	@Override
	public void setManualRecord(final int channelNo, SetManualRecord manualRecord, TDSDKListener.TDSetManualRecordCallBack setManualRecordCallBack) {
		if (setManualRecordCallBack == null) {
			L.e("setManualRecordCallBack == null");
			return;
		}
		// A negative channel is reported with the same not-online code as an offline device.
		if (channelNo < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
			L.e("channelNo < 0 || getIsOnline() != AppMacro.DEVICE_IS_ONLINE || getLogonFd() == -1");
			setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
			return;
		}
		// This call is synchronous, so the callback runs on the caller's thread before the method
		// returns. A result of -2 maps to TD_DEVICE_NOT_SUPPORT, -3 to
		// TD_DEVICE_NOT_HAVE_AGREEMENT, and any other nonzero value to TD_DEFAULT_ERROR.
		int errorcode = BusinessController.getInstance().sdkSetConfig(getLogonFd(), channelNo, 78, manualRecord);
		if (errorcode == 0) {
			setManualRecordCallBack.onSuccess(errorcode);
		} else {
			if (errorcode == -2) {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_SUPPORT.getValue());
			} else if (errorcode == -3) {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEVICE_NOT_HAVE_AGREEMENT.getValue());
			} else {
				setManualRecordCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
			}
		}
	}

/**
 * Device object that forwards its requests to the BusinessController singleton. Most methods treat
 * the device as usable only when getIsOnline() is 1 and the logon fd is not -1.
 * DEFAULT_SAMPLE_RATE of 8000 is the recording rate used whenever no per-channel rate can be read.
 */

    /***
     * 默认音频采样率
     */
    private int DEFAULT_SAMPLE_RATE = 8000;

    /**
     * The blocking update call runs on a new thread, so both callbacks fire on that thread, not
     * the caller's. A null callback means nothing is sent and nothing is reported.
     */
    @Override
    public void startDevCloudupdateBeginUpdate(final int channelNo, final TDSDKListener.TDStartDevCloudupdateBeginUpdateCallBack startDevCloudupdateBeginUpdateCallBack) {
        if (startDevCloudupdateBeginUpdateCallBack == null) return;
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            startDevCloudupdateBeginUpdateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                CloudUpdate cloudUpdate = new CloudUpdate();
                cloudUpdate.setiChn(channelNo);
                int iResult = BusinessController.getInstance().sdkDevCloudupdateBeginUpdate(getLogonFd(), channelNo, cloudUpdate);
                // Success needs both the call result and the result written into cloudUpdate to be
                // 0. Any other outcome is reported as an HTTPS request error.
                if (iResult == 0 && cloudUpdate.getiResult() == 0) {
                    startDevCloudupdateBeginUpdateCallBack.onSuccess(cloudUpdate);
                } else {
                    startDevCloudupdateBeginUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        };
        thread.start();

    }

    /**
     * The outcome arrives later through upController. This method reports directly only when the
     * task cannot be created or started.
     */
    @Override
    public void startP2PDeviceUpdate(DeviceVersion deviceVersion, final TDSDKListener.TDStartP2PDeviceUpdateCallBack startP2PDeviceUpdateCallBack) {
        if (startP2PDeviceUpdateCallBack == null) {
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        ConfigUpdate configUpdate = new ConfigUpdate();
        configUpdate.setIe_version(deviceVersion.getIeVersion());
        configUpdate.setUi_version(deviceVersion.getUiVersion());
        configUpdate.setVersion(deviceVersion.getVersion());
        configUpdate.setWg_version(deviceVersion.getWgVersion());

              /*执行配置升级*/
        MessageCallBackController upController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {

                // The task is stopped before the response is examined, so it is released on every
                // path, including empty or unparsable responses.
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (null == buf || buf.equals("")) {
                    L.e("buf == null || buf.equals(\'\')");
                    startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // getInt throws when "ret" is missing, which ends in the data error below.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        startP2PDeviceUpdateCallBack.onSuccess(ret);
                    } else {
                        // On a nonzero ret the caller gets the SDK's last error code, not the ret
                        // value from the response.
                        ret = BusinessController.getInstance().getLastErrorCode();
                        startP2PDeviceUpdateCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        });
        // Task creation returning -1 and a nonzero startTask result both report the default error
        // right away. Otherwise only the listener reports. The same pattern is used by the other
        // config requests in this class.
        long fd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 13, configUpdate, upController);
        if (fd == -1) {
            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        long ret = BusinessController.getInstance().startTask(fd);
        if (ret != 0) {

            startP2PDeviceUpdateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

    }

    /**
     * Returns -1 for a null callback and the not-online code when the device is offline. Otherwise
     * the callback is stored before the SDK call, and the SDK result is returned.
     */
    @Override
    public int startUploadFacePic(DeploymentInfo faceInfo, TDSDKListener.TDStartUploadFacePicCallBack startUploadFacePicCallBack) {
        //判断设备是否在线，不在线返回错误码
        if (startUploadFacePicCallBack == null) return -1;
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue();
        }
        setStartUploadFacePicCallBack(startUploadFacePicCallBack);
        return BusinessController.getInstance().sdkStartUploadFacePic(getLogonFd(), faceInfo, null);

    }

    @Override
    public int stopUploadFacePic(int fd, TDSDKListener.TDStopUploadFacePicCallBack stopUploadFacePicCallBack) {
        // The online state is not checked here, unlike the start call.
        if (stopUploadFacePicCallBack == null) return -1;
        setStopUploadFacePicCallBack(stopUploadFacePicCallBack);
        return BusinessController.getInstance().sdkStopUploadFacePic(fd);
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void setTakeFrameState(final int state, final boolean needStore, final TDSDKListener.TDSetTakeFrameCallBack setTakeFrameCallBack) {
    }

    @Override
    public int uploadFacePicFile(int facdId, byte[] data) {
        // An empty array returns -1 without calling the SDK.
        if (data.length <= 0) return -1;

        return BusinessController.getInstance().sdkUploadFacePicSend(facdId, data, data.length);
    }

    @Override
    public void startAliUploadFacePic(DeploymentInfo faceInfo, TDSDKListener.TDStartAliUploadFacePicCallBack startAliUploadFacePicCallBack) {
    }

    @Override
    public int startRecorder(int AudioSource, String strFilePath) {
        if (strFilePath == null || "".equals(strFilePath)) {
            return -1;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        int iVoiceType;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            iVoiceType = 1;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            iVoiceType = getChannelAuthList().get(AudioSource - 1).getVoiceType();
        } else {
            iVoiceType = 1;

        }
        int samples_per_sec;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            samples_per_sec = DEFAULT_SAMPLE_RATE;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            samples_per_sec = getChannelAuthList().get(AudioSource - 1).getSamples_per_sec();
        } else {
            samples_per_sec = DEFAULT_SAMPLE_RATE;
        }
        // A channel that reports a rate of 0 also gets the 8000 default, so recording never starts
        // with a zero rate.
        samples_per_sec = samples_per_sec == 0 ? DEFAULT_SAMPLE_RATE : samples_per_sec;
        return BusinessController.getInstance().sdkStartAudioRecordingEx(1, iVoiceType, samples_per_sec, strFilePath);
    }

    @Override
    public void setWifiIPCConfig(WLANInfo wlanInfo, TDSDKListener.TDWifiIPConfigCallBack setWifiIPConfigCallBack) {
    }

    @Override
    public int stopRecorder(int AudioSource, int fd) {
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        int iVoiceType;
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            // The fallback voice type here is 0, while startRecorder falls back to 1.
            iVoiceType = 0;
        } else if (getChannelAuthList().size() > (AudioSource - 1)) {
            iVoiceType = getChannelAuthList().get(AudioSource - 1).getVoiceType();
        } else {
            iVoiceType = 0;
        }
        return BusinessController.getInstance().sdkStopAudioRecordingEx(iVoiceType, fd);
    }

    @Override
    public int startRecordAMR(String strFilePath) {
        return BusinessController.getInstance().sdkStartRecordAMR(1, strFilePath);
    }

    @Override
    public int stopRecordAMR(int fd) {
        return BusinessController.getInstance().sdkStopRecordAMR(fd);
    }

    @Override
    public long startAudioAMRPlay(String paht, TDSDKListener.TDStartAudioAMRPlayCallBack startAudioAMRPlayCallBack) {
        // Returns -1 for a null callback, a null or empty path, or an offline device. The callback
        // is stored only once all these checks pass.
        if (startAudioAMRPlayCallBack == null ||
                paht == null || "".equals(paht)) {
            return -1;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            return -1;
        }
        setStartAudioAMRPlayCallBack(startAudioAMRPlayCallBack);
        return BusinessController.getInstance().sdkStartAudioAMRPlay(1, paht);
    }

    @Override
    public int stopAudioAMRPlay(long taskId) {
        return BusinessController.getInstance().sdkStopAudioAMRPlay(taskId);
    }

    @Override
    public void setVideoEncodeStateWithChannelNo(final int channelNo, final boolean isOpen, final TDSDKListener.TDSetVideoEncodeStateCallBack setVideoEncodeStateCallBack) {
    }


    @Override
    public void setWifiLightEnable(final int channelNo, final boolean isOpen, final TDSDKListener.TDWifiLightEnableCallBack setWifiLightEnableCallBack) {
    }


    @Override
    public void setVideoEncodePwdWithChannelNo(final int channelNo, final String pwd, final TDSDKListener.TDSetVideoEncodePwdCallBack setVideoEncodePwdCallBack) {
    }


    @Override
    public void setVideoParamDefaultWithChannelNo(final int channelNo, final TDSDKListener.TDSetVideoParamDefaultWithChannelNo setVideoParamDefaultWithChannelNo) {
    }


    @Override
    public void setVideoDelayTime(final int channelNo, final int firstLevelTime, final int secondLevelTime, final TDSDKListener.TDSetDelayTimeCallBack setVideoDelayTimeCallBack) {
    }

    @Override
    public void setSmtAlarmArea(SmtAlarmArea alramArea, final TDSDKListener.TDSetSmtAlarmAreaCallBack setSmtAlarmAreaCallBack) {
    }

    @Override
    public void setStrAddress(String keyword) {
    }

    @Override
    public void setVideoAlertPause(final int flag, final int state, final TDSDKListener.TDSetVideoAlertPauseCallBack setVideoAlertPauseCallBack) {
        if (setVideoAlertPauseCallBack == null) {
            L.e("setVideoAlertPauseCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }


        // The flag value serves both as the channel number in the switch and as the channel
        // argument of the request. The status array holds one entry to match the count of 1.
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(flag);
        commonSwitch.setCmd(3);
        commonSwitch.setCount(1);
        commonSwitch.setStatus(new int[]{state});

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // optInt returns 0 when "ret" is absent, so a response without "ret" is
                    // reported as success. Any nonzero ret maps to the data error code, not to the
                    // SDK's last error.
                    int ret = objectRet.optInt("ret");
                    if (ret != 0) {
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    } else {
                        setVideoAlertPauseCallBack.onSuccess(ret);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });

        long taskFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(),flag, 69, commonSwitch, messageCallBackController);
        if (taskFd == -1) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void setOldAlertPlanState(AlertConfig config, final TDSDKListener.TDSetOldAlertPlanStateCallBack setOldAlertPlanStateCallBack) {
        if (setOldAlertPlanStateCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                // 停止
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // A response without "ret" is a data error here, and it is caught before
                    // getInt could throw.
                    if (!objectRet.has("ret")) {
                        setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    int ret = objectRet.getInt("ret");
                    if (ret == 0) {
                        setOldAlertPlanStateCallBack.onSuccess(ret);
                    } else {
                        ret = BusinessController.getInstance().getLastErrorCode();
                        setOldAlertPlanStateCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });

        long taskFd = BusinessController.getInstance().sdkUploadAlertChannelConfig(getLogonFd(), config, messageCallBackController);
        if (taskFd == -1) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }

        /** 启动 **/
        long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            setOldAlertPlanStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void saveAlertPointList(final int channelNo, VideoAlertLineConfig videoAlertLineConfig, final TDSDKListener.TDSaveAlertPointListCallBack saveAlertPointListCallBack) {
        if (saveAlertPointListCallBack == null) {
            L.e("setOldAlertPlanStateCallBack == null");
            return;
        }

        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                BusinessController.getInstance().stopTaskEx(callbackFd);
                if (buf == null || "".equals(buf)) {
                    saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject objectRet = new JSONObject(buf);
                    // In this callback a missing "ret" and a parse failure both report the default
                    // error, not the data error.
                    if (objectRet.has("ret")) {
                        int ret = objectRet.getInt("ret");
                        if (ret == 0) {
                            saveAlertPointListCallBack.onSuccess(ret);
                        } else {
                            ret = BusinessController.getInstance().getLastErrorCode();
                            saveAlertPointListCallBack.onError(ret);
                        }
                    } else {
                        saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                }

            }
        });
         long taskFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNo, 74, videoAlertLineConfig, messageCallBackController);
         if (taskFd == -1) {
             saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
             return;
         }
         long ret = BusinessController.getInstance().startTask(taskFd);
        if (ret != 0) {
            saveAlertPointListCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
    }

    @Override
    public void getVideoParam(final int channelNo, final TDSDKListener.TDGetVideoParamCallBack getVideoParamCallBack) {
        if (getVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        if (getIsOnline() != 1 ||
                getLogonFd() == -1) {
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        /*视频参数获取*/
        VideoParam videoParam = new VideoParam();

        MessageCallBackController messageCallBackController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long callbackFd, String buf, int type, int subType) {
                /**停止任务**/
                BusinessController.getInstance().stopTaskEx(callbackFd);
                try {
                    if (null == buf || "".equals(buf)) {
                        L.e("MessageNotify buf == null");
                        getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(buf);
                    // getInt and getJSONObject throw for missing keys, so a response lacking ret,
                    // content or any of the four picture fields ends in the data error.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        // The callback delivers this freshly parsed object, not the one passed to
                        // the request below.
                        VideoParam videoParam = new VideoParam();
                        JSONObject jsoninfo = jsonObject.getJSONObject("content");
                        if (null == jsoninfo) {
                            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        } else {
                            videoParam.setiVideoBrightness(jsoninfo.getInt("brightness"));
                            videoParam.setiVideoChroma(jsoninfo.getInt("chroma"));
                            videoParam.setiVideoConrtas(jsoninfo.getInt("contrast"));
                            videoParam.setiVideoSaturability(jsoninfo.getInt("saturability"));
                        }
                        getVideoParamCallBack.onSuccess(videoParam);
                    } else {
                        ret = BusinessController.getInstance().getLastErrorCode();
                        getVideoParamCallBack.onError(ret);
                    }
                } catch (JSONException e) {
                    L.d("JSONException e error ");
                    e.printStackTrace();
                    getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }


            }
        });
        long videoParamSettingFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNo, 48, videoParam, messageCallBackController);

        // When the task cannot be created it is never started, and the default error is reported
        // directly.
        if (videoParamSettingFd == -1) {
            L.e("videoParamSettingFd == -1");
            getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        } else {
            long ret = BusinessController.getInstance().startTask(videoParamSettingFd);
            if (ret != 0) {
                L.e("!startTask");
                getVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
        }


    }

    /**
     * 保存主机信息
     */
    private void saveHostInfo(JSONObject jsoninfo) {
        // A null object changes nothing, including the channel list.
        if (null == jsoninfo) {
            L.e("savehostinfo jsoninfo == null");
            return;
        }
        // Missing numeric fields read as 0 and missing strings as "", since optInt and optString
        // fall back instead of throwing. The type id must be stored before the ability string is
        // parsed below, because that step reads it back.
        setiDevTypeId(jsoninfo.optInt("devTypeId"));// 主机设备类型Id，对应DevTypeId
        setStrKernelVersion(jsoninfo.optString("kernelVersion")); // 设备内核版本
        setWgVersion(jsoninfo.optString("wgVersion"));// 设备wg版本
        setiAlarmInCount(jsoninfo.optInt("alarmInCount"));// 报警输入数量
        // 获取主机支持的通道数
        int iChannelCount = jsoninfo.optInt("channelCount");


        // The channel list is rebuilt only when none was known or the count changed, so existing
        // entries keep their state when the count repeats. A missing channelCount reads as 0, so a
        // device that had 3 channels ends up with an empty list.
        if (getiChannelCount() == 0 || (iChannelCount != getiChannelCount())) {
            //之前没有通道或通道数有变化时重建通道
            ArrayList<TDChannelAuth> lChannelAuths = new ArrayList<TDChannelAuth>();
            // Channel numbers count from 1: a count of 4 gives entries numbered 1, 2, 3 and 4,
            // each tied to this device's product id.
            for (int i = 1; i <= iChannelCount; i++) {
                TDChannelAuth chn = new TDChannelAuth();
                chn.setParentId(getProductId());
                chn.setiNum(i);
                lChannelAuths.add(chn);
            }
            //设置通道
            setChannelAuthList(lChannelAuths);
        }
        //主机通道数量
        setiChannelCount(iChannelCount);

        String strSserverId = jsoninfo.optString("sipServerId");

        // An existing device auth is reused, so only its ability and day-record flag change here.
        if (getDeviceAuth() == null) {
            setDeviceAuth(new TDDeviceAuth());
        }
        getDeviceAuth().setStrAblity(jsoninfo.optString("ability"), getiDevTypeId(), false);
        if (getiDevTypeId() == TDEnumeration.DevType.NetVideoServer.getValue()) {
            //后端录像
            getDeviceAuth().setDayRecordEnable(true);
        }

        // An empty sipServerId leaves the stored server id as it was.
        if ("".equals(strSserverId) == false) {
            if (getServerId() != null && "".equals(getServerId()) && strSserverId.equals(getServerId()) == false) {
                setServerId(strSserverId);
                logoffDevice();
                logonDevice();
            }
            setServerId(strSserverId);
        }


        /*获取设备的通道信息*/
        getChannelAuth();

    }


/**
 * Every request first checks that the device is online and logged on. Long-running tasks use the
 * shared messageCallBack, and their replies reach the callbacks stored on the base class. Single
 * queries get their own controller, which stops its task when the reply arrives.
 */


    @Override
    public void getDeviceInfo(TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack) {
        if (getDeviceInfoCallBack == null) {
            L.e("getChannelNumCallback == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The callback is stored before the task starts, so a reply that arrives right after
        // startTask finds it.
        setGetDeviceInfoCallBack(getDeviceInfoCallBack);
        // Only one host-info request per device runs at a time; a pending one is stopped and its
        // handle cleared.
        if (getGetEasyDeviceInfoFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetEasyDeviceInfoFd());
            setGetEasyDeviceInfoFd(-1);
        }
        long tag = BusinessController.getInstance().getHostinfo(getProductId(), messageCallBack);
        // -1 means the task could not be created.
        if (tag == -1) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(tag) != 0) {
            getDeviceInfoCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }
        // The handle is stored only after the task started; on failure it stays -1.
        setGetEasyDeviceInfoFd(tag);

    }

    @Override
    public void getDevAbilityEnable(int channel, TDSDKListener.TDGetDevAbilityEnableCallBack devAbilityEnableCallBack) {
        if (devAbilityEnableCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }

            // query ability ids 13 and 14 of the channel
            DeviceAbility deviceAbility = new DeviceAbility();
            deviceAbility.setChnNum(channel);
            // The count must match the array length.
            int[] IdArr = new int[]{13, 14};
            deviceAbility.setCount(IdArr.length);
            deviceAbility.setId_list(IdArr);

            // Config type 68 is the ability query also used in getHostEnableAbility; the reply is
            // handled by a controller made for this call only.
            long getDevAbilityEnableFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 68, deviceAbility,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped first, so its handle is released on every path
                            // below, including the early error return.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray value_list = content.getJSONArray("value_list");
                                        JSONArray id_list = content.getJSONArray("id_list");
                                        devAbilityEnableCallBack.onSuccess(value_list, id_list);
                                    } else {
                                        devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                    }
                                } else {
                                    devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Finish runs after success, after an error ret and after a parse
                            // failure, but not after an empty buffer, which returns early.
                            devAbilityEnableCallBack.getDevAbilityEnableFinish();
                        }
                    }));
            if (getDevAbilityEnableFd == -1) {
                L.e("setCruisefd == -1");
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getDevAbilityEnableFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                devAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void getFlashState(int channel, TDSDKListener.TDGetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }

            // switch command 1 is the flash
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            commonSwitch.setCmd(1);
            commonSwitch.setCount(1);

            // Config type 70 reads a switch state; getLasterState uses it with command 2.
            long getFlashStateFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 70, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray stateArr = content.getJSONArray("state");
                                        // An empty or missing state array calls neither onSuccess
                                        // nor onError; only getFlashOrLasterFinish runs.
                                        if (stateArr != null && stateArr.length() > 0) {
                                            try {
                                                int state = stateArr.getInt(0);
                                                flashOrLasterCallBack.onSuccess(state);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                            }
                                        }
                                    } else {
                                        // On a non-zero ret the error code comes from the SDK's
                                        // last error, not from the reply.
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                                // Finish also runs when the reply has no "ret", but not when
                                // parsing the reply throws, which reports onError instead.
                                flashOrLasterCallBack.getFlashOrLasterFinish();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    }));
            if (getFlashStateFd == -1) {
                L.e("setCruisefd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getFlashStateFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void getLasterState(int channel, TDSDKListener.TDGetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }
            // switch command 2 is the laser
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            commonSwitch.setCmd(2);
            commonSwitch.setCount(1);

            long getLasterFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channel, 70, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        JSONObject content = jsonObject.getJSONObject("content");
                                        JSONArray stateArr = content.getJSONArray("state");
                                        if (stateArr != null && stateArr.length() > 0) {
                                            try {
                                                int state = stateArr.getInt(0);
                                                flashOrLasterCallBack.onSuccess(state);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                            }
                                        }
                                    } else {
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                                flashOrLasterCallBack.getFlashOrLasterFinish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            }
                        }
                    }));
            if (getLasterFd == -1) {
                L.e("setCruisefd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(getLasterFd) != 0) {
                L.e("startTask set3DLocationFd failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void downLoadPic(boolean enableSdkpic, String pUrl, String pCmpt, int ch, int count, Client_DVR_TIME
            stDvrTime, TDSDKListener.TDDownloadCallBack downloadCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long tag = -1;
        // A pending download on this device is stopped before a new one is created.
        if (getImageDownloadFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getImageDownloadFd());
            setImageDownloadFd(-1);
        }
        // With enableSdkpic the plain picture request is used whatever the device authorisation
        // says.
        if (enableSdkpic) {
            tag = BusinessController.getInstance().sdkGetPicture(pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0,
                    messageCallBack);
        } else {
            if (getDeviceAuth().isOneHoleEnable()) {
                // fetch through the device's server connection
                TDSipInfo sipInfo = TDServerManage.getInstance().getSipInfoWithServerId(getServerId());
                // The server connection must exist, be logged on and hold a handle, or the picture
                // cannot be fetched through it.
                if (sipInfo == null || sipInfo.getLogonState() == -1 || sipInfo.getServerFd() == -1) {
                    L.e("sipInfo == null");
                    downloadCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                    return;
                }
                tag = BusinessController.getInstance().sdkGetPictureEx(getLogonFd(), 1, pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0, sipInfo.getServerFd(), messageCallBack);
            } else {
                tag = BusinessController.getInstance().sdkGetPicture(pUrl, pCmpt, getProductId(), ch, count, stDvrTime, 20, 0,
                        messageCallBack);
            }
        }
        // The handle is stored even when it is -1, so the stored value reflects the failed
        // request.
        setImageDownloadFd(tag);
        if (tag == -1) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            L.e("downLoadPic() == -1");
            return;
        }
        if (BusinessController.getInstance().startTask(getImageDownloadFd()) != 0) {
            downloadCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            L.e("BusinessController.getInstance().startTask(getImageDownloadfd()) != 0");
            return;
        }
        // The callback is stored only after the task started; on the error paths the earlier
        // callback stays in place.
        setDownloadCallBack(downloadCallBack);

    }

    @Override
    public void setFlashOrLasterState(int channel, boolean enable, int chnCount, TDSDKListener
            .TDSetFlashOrLasterCallBack flashOrLasterCallBack) {
        if (flashOrLasterCallBack != null) {
            if (getIsOnline() != 1 || getLogonFd() == -1) {
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
                return;
            }
            // The device takes 1 for on and 0 for off.
            int[] status = new int[1];
            if (enable) {
                status[0] = 1;
            } else {
                status[0] = 0;
            }
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channel);
            // chnCount is sent as the switch command, so 1 selects the flash and 2 the laser, as
            // in getFlashState and getLasterState.
            commonSwitch.setCmd(chnCount);
            commonSwitch.setCount(1);
            commonSwitch.setStatus(status);

            // Config type 69 writes the switch that type 70 reads.
            long setFlashOrLasterFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 69, commonSwitch,
                    new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                        @Override
                        public void MessageNotify(long fd, String buf, int type, int result) {
                            // The task is stopped before the reply is read, so every return path
                            // releases it.
                            BusinessController.getInstance().stopTaskEx(fd);
                            if (buf == null || buf.equals("")) {
                                L.e("buf == null || buf.equals('')");
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(buf);
                                // A reply without "ret" calls no callback at all.
                                if (jsonObject.has("ret")) {
                                    int ret = jsonObject.getInt("ret");
                                    if (ret == 0) {
                                        flashOrLasterCallBack.onSuccess();
                                    } else {
                                        int errorCode = BusinessController.getInstance().getLastErrorCode();
                                        flashOrLasterCallBack.onError(errorCode);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                            }

                        }
                    }));
            if (setFlashOrLasterFd == -1) {
                L.e("setStateFd == -1");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                return;
            }
            if (BusinessController.getInstance().startTask(setFlashOrLasterFd) != 0) {
                L.e("startTask setFlashOrLasterState failed");
                flashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            }
        }
    }

    @Override
    public void setVideoParam(int channel, VideoParam videoParam, TDSDKListener.TDSetVideoParamCallBack
            setVideoParamCallBack) {
        if (setVideoParamCallBack == null) {
            L.e("setVideoParamCallBack == null");
            return;
        }
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        long videoParamSettingFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channel, 29, videoParam,
                new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long fd, String buf, int type, int result) {
                        // The task is stopped before the reply is read, so every return path
                        // releases it.
                        BusinessController.getInstance().stopTaskEx(fd);
                        try {
                            if (buf == null || "".equals(buf)) {
                                L.e("MessageNotify buf == null");
                                setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(buf);
                            // getInt throws when "ret" is missing, which is reported below as the
                            // default error.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                setVideoParamCallBack.onSuccess(ret);
                            } else {
                                int errorCode = BusinessController.getInstance().getLastErrorCode();
                                setVideoParamCallBack.onError(errorCode);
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
        if (BusinessController.getInstance().startTask(videoParamSettingFd) != 0) {
            L.e("!startTask");
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
        }
    }

    @Override
    public int startRecorder(int channel, int recordType, String cHost) {
        // -1 is returned without starting anything when the host is empty or the device is
        // offline.
        if (cHost == null || "".equals(cHost) || getIsOnline() != 1 || getLogonFd() == -1) {
            return -1;
        }
        // voice type of the channel, 1 when the channel list does not hold it
        int voiceType = 1;
        // With no channel list the default voice type is used.
        if (getChannelAuthList() == null || getChannelAuthList().size() == 0) {
            return BusinessController.getInstance().sdkStartAudioRecordingEx(1, voiceType, recordType, cHost);
        }
        // channel is 1-based: with four entries, channel 2 reads index 1 and channel 5 is past the
        // list, so voiceType stays at 1.
        if (getChannelAuthList().size() >= channel) {
            voiceType = getChannelAuthList().get(channel - 1).getVoiceType();
        }
        return BusinessController.getInstance().sdkStartAudioRecordingEx(1, voiceType, recordType, cHost);
    }

    @Override
    public void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone mode, String timeZone, String timeStr,
            TDSDKListener.TDSynchronizeTimeAndZoneCallBack synchronizeTimeAndZoneCallBack) {
        if (getIsOnline() != 1 || getLogonFd() == -1) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        if (timeZone == null || "".equals(timeZone)) {
            L.e("timeZone == null");
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }
        if (timeStr == null || "".equals(timeStr)) {
            L.e("strTime == null");
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_PARAM_ERROR.getValue());
            return;
        }
        // Only one time sync per device runs; a pending one is stopped first.
        if (getSynchronizeFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getSynchronizeFd());
            setSynchronizeFd(-1);
        }
        ConfigDevTime configDevTime = new ConfigDevTime();
        Client_DVR_TIME stTime = new Client_DVR_TIME(timeStr);
        configDevTime.setEnable(1);
        configDevTime.setTime(stTime);
        // Long.valueOf throws NumberFormatException for a zone that is not a decimal integer, and
        // nothing here catches it. The parsed value is sent even in TIME mode until it is
        // overwritten below.
        configDevTime.setTime_zone(Long.valueOf(timeZone));
        // -1 marks the part that is not to be changed
        if (mode == TDConstants.SynchronizeTimeAndZone.ZONE) {
            stTime.year = -1;
            stTime.month = -1;
            stTime.day = -1;
            stTime.hour = -1;
            stTime.minute = -1;
            stTime.second = -1;
        } else if (mode == TDConstants.SynchronizeTimeAndZone.TIME) {
            configDevTime.setTime_zone(-1L);
        }
        // The sync is sent on channel 0 with config type 41, and its reply goes to the shared
        // controller.
        setSynchronizeFd(BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), 0, 41, configDevTime, messageCallBack));
        if (getSynchronizeFd() == -1) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        if (BusinessController.getInstance().startTask(getSynchronizeFd()) != 0) {
            synchronizeTimeAndZoneCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            return;
        }
        // The callback is stored only after a successful start.
        setTimeAndZoneCallBack(synchronizeTimeAndZoneCallBack);
    }

    @Override
    public void getHostEnableAbility(TDSDKListener.TDGetP2PHostEnableAbilityCallBack getP2PHostEnableAbilityCallBack) {
        if (getP2PHostEnableAbilityCallBack == null) {
            L.e("getP2PHostEnableAbilityCallBack == null");
            return;
        }
        if ((getIsOnline() != 1 || getLogonFd() == -1)) {
            // Offline is not an error here; the caller only gets onFinish.
            getP2PHostEnableAbilityCallBack.onFinish();
            return;
        }
        // The flag is static, so when it is set every device instance skips the query and finishes
        // at once.
        if (isGetRecordEnable) {
            getP2PHostEnableAbilityCallBack.onFinish();
            return;
        }
        DeviceAbility deviceEnableAbility = new DeviceAbility();
        deviceEnableAbility.setChnNum(0);
        // Ability ids queried for channel 0; the count below must match.
        int[] IdArr = new int[]{1, 10, 11, 19};
        deviceEnableAbility.setCount(IdArr.length);
        deviceEnableAbility.setId_list(IdArr);
        // A pending ability query is stopped before a new one starts.
        if (getGetP2PDevAbilityEnableCallBackFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetP2PDevAbilityEnableCallBackFd());
            setGetP2PDevAbilityEnableCallBackFd(-1);
        }
        long getP2PDevAbilityEnableCallBackFd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), 0, 68, deviceEnableAbility, messageCallBack);
        // The -1 is stored as well, so a later call sees no pending task.
        if (getP2PDevAbilityEnableCallBackFd == -1) {
            getP2PHostEnableAbilityCallBack.onFinish();
            setGetP2PDevAbilityEnableCallBackFd(getP2PDevAbilityEnableCallBackFd);
            return;
        }
        // A failed start reports nothing to the caller and clears the stored handle, yet the
        // callback below is still stored.
        if (BusinessController.getInstance().startTask(getP2PDevAbilityEnableCallBackFd) != 0) {
            setGetP2PDevAbilityEnableCallBackFd(-1);
        } else {
            setGetP2PDevAbilityEnableCallBackFd(getP2PDevAbilityEnableCallBackFd);
        }
        setGetP2PHostEnableAbilityCallBack(getP2PHostEnableAbilityCallBack);

    }

}
