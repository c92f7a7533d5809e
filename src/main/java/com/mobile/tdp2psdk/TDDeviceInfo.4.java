package com.mobile.tdp2psdk;

import android.text.TextUtils;

import com.mobile.common.po.AlarmOutMsg;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.AlarmTimeSegment;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.ExtDevAlarmConfig;
import com.mobile.common.po.LinkInfo;
import com.mobile.common.po.TDAlarmOutStatus;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device-side requests follow one pattern. Each method needs the device online (isOnline == 1) and
 * a logon handle other than -1. It then creates a task, starts it, and takes the JSON reply in
 * MessageNotify, which stops its own task before parsing.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {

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
                                        ((TDChannelAuth) TDDeviceInfo.this.getChannelAuthList().get(index)).setAlertPlanEnable((Integer) stateArray.get(index));
                                    }
                                } else {
                                    for (int index = 0; index < TDDeviceInfo.this.getChannelAuthList().size(); index++) {
                                        ((TDChannelAuth) TDDeviceInfo.this.getChannelAuthList().get(index)).setAlertPlanEnable((Integer) stateArray.get(index));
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
}
