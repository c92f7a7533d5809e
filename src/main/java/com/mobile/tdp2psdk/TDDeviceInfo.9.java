package com.mobile.tdp2psdk;
import com.mobile.common.po.AlarmRule;
import com.mobile.common.po.DiskConfig;
import com.mobile.common.po.DiskInfo;
import com.mobile.common.po.RecordingAudioEx;
import com.mobile.common.po.Speech;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.ConfigUserManagement;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.VideoAlertLineConfig;
import com.mobile.opensdk.bean.VideoAlertTypeList;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getUsersManage and getWgVersion use the shared messageCallBack field. Every other request
 * builds its own MessageCallBackController with an inline listener.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {
    /**
     * This controller is reused for every user-management and version request this object makes.
     * Its responses are not tied to a single call.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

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
}
