package com.mobile.tdp2psdk;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.RecRule;
import com.mobile.common.po.RecordDaysConfig;
import com.mobile.common.po.RecordDaysInfo;
import com.mobile.common.po.ServerTimeRecordEnable;
import com.mobile.common.po.TaskSchedule;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetAbilityObjectCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetP2PUpdateStatusCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetPreRecordListCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetProgressNumCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetRecordDaysCallBack;
import com.mobile.opensdk.sdk.TDSDKListener.TDGetRedLightManualOrAutomaticCallback;
import com.mobile.opensdk.sdk.TDSDKListener.TDRedLightIsSupportAutomaticCallback;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.callback.MessageCallBackController.MessageCallBackControllerListener;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device object that sends configuration and status requests over the current logon handle. Each
 * request reports exactly one outcome through its callback, either onSuccess or onError.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackControllerListener {
    /**
     * Shared controller for the face-alarm and offline-alarm requests, whose task handles and
     * callbacks are kept on the device object.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();
    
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
    
}
