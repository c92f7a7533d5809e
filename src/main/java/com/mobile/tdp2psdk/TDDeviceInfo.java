package com.mobile.tdp2psdk;

import android.content.Intent;

import com.blankj.utilcode.util.d_2;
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

    private int DEFAULT_SAMPLE_RATE = 8000;     /*默认采样率*/

    private static boolean isGetRecordEnable = false;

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
        d_2.b(getDeviceId()+ "----event---"+ event);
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

}
