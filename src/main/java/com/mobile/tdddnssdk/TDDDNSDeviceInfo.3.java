package com.mobile.tdddnssdk;
import android.text.TextUtils;

import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.d_2;
import com.google.gson.reflect.TypeToken;
import com.mobile.common.base.BaseBean;
import com.mobile.common.po.AlarmOutPort;
import com.mobile.common.po.AlertPlanChannelsStatus;
import com.mobile.common.po.AliAbilityBean;
import com.mobile.common.po.BarCode;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.ConfigAlarmRecordEnable;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.FormatDiskConfig;
import com.mobile.opensdk.bean.AlertConfig;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device implementation that sends configuration requests over the logon handle from getLogonFd().
 * Each request follows the same pattern: build it with a reply listener, treat -1 as "could not
 * create", then start it and treat a non-zero result as "could not start". Results and errors
 * arrive later through the caller's callback.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable,
        MessageCallBackController.MessageCallBackControllerListener {

    /**
     * 格式化设备磁盘
     */
    @Override
    public void formatDisk(FormatDiskConfig formatDiskConfig, TDSDKListener.TDFormatDiskCallBack formatDiskCallBack) {
        // Without a callback there is nowhere to report a result, so no request is sent.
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
                // The task is stopped as soon as its reply arrives, so no path below leaves it
                // running.
                BusinessController.getInstance().stopTaskEx(m_Fd);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    formatDiskCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(buf);
                    // Any reply that contains "ret" counts as success, and its value is handed to
                    // onSuccess unchanged, even if it is non-zero. A reply without "ret" falls
                    // back to the controller's last error code.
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
        setFormatDiskCallBack(formatDiskCallBack);
    }
    /**
     * 获取3D预置点巡航权限
     */
    @Override
    public void get3DPresetCruiseEnable(int chnNo, TDSDKListener.TDGet3DPresetCruiseAuthorityListener tdGet3DPresetCruiseAuthorityListener) {
        // The API gate is checked before the device state, so a disabled API reports an invalid
        // token even when the device is offline.
        if (!BusinessController.getInstance().isUseApiEnable()) {
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_HTTPS_ACCESS_TOKEN_INVALID.getValue());
            return;
        }
        // A negative channel is reported with the same not-online code as a missing login.
        if (chnNo < 0 || getLogonFd() == -1 || getIsOnline() != 1) {
            tdGet3DPresetCruiseAuthorityListener.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // Three ability ids are asked for in one request. setCount(3) below must stay equal to the
        // length of this array.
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
                // The task is stopped as soon as its reply arrives, before parsing, so every
                // branch below has already released it, error branches included.
                BusinessController.getInstance().stopTaskEx(m_Fd);
                try {
                    // An empty reply is reported with the controller's last error code, not a data
                    // error.
                    if (TextUtils.isEmpty(buf)) {
                        int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                        tdGet3DPresetCruiseAuthorityListener.onError(lastErrorCode);
                        return;
                    }
                    JSONObject object = new JSONObject(buf);
                    int ret = object.optInt("ret");
                    // A non-zero ret is still delivered through onSuccess, with a null list, so
                    // callers must check ret before reading the array.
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
                    // The result always has three slots, matching the three ids requested. Entries
                    // the device leaves out stay 0; for example, value_list [1] gives {1, 0, 0}.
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
    /**
     * Shared reply listener used by getAlarmOut, unlike the per-call listeners the other methods
     * create.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();
    private int port;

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
        // A null callback is only logged; no request is sent.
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
                        // The task is stopped as soon as its reply arrives, so no path below
                        // leaves it running.
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        if (buf == null || "".equals(buf)) {
                            getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.optInt("ret");
                            if (ret != 0) {
                                //数据错误
                                getAlterEnableStateCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                return;
                            }
                            JSONObject content = jsonObject.optJSONObject("content");
                            // Only the first entry of the "state" array is returned to the caller.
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
        AlertConfig entity = new AlertConfig();
        // The channel is sent as chnNo - 1, so callers pass 1-based numbers; for example, chnNo 1
        // is sent as channel 0. The other methods here pass the channel unchanged.
        entity.setChanNo(chnNo - 1);
        entity.setSelectType(alertType);
        long fd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), chnNo - 1
                , 52
                , entity
                , new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        // The task is stopped as soon as its reply arrives, so no path below
                        // leaves it running.
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            int ret = jsonObject.optInt("ret");
                            // On a non-zero ret, the controller's last error code is reported, not
                            // a fixed data-error code.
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

                            // Old-style plans report their enable flag as the first onSuccess
                            // argument. All other plan types report alertType there. The content
                            // object is passed in both cases.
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
        // A null callback is only logged; no request is sent.
        if (getAlarmOutCallback == null) {
            L.e("getAlarmOutCallback == null");
            return;
        }
        if (channelId < 0 || getIsOnline() != 1 || getLogonFd() == -1) {
            getAlarmOutCallback.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // A pending alarm-out query is stopped and its handle cleared before a new one starts, so
        // at most one is outstanding.
        if (getGetAlarmOutFd() != -1) {
            BusinessController.getInstance().stopTaskEx(getGetAlarmOutFd());
            setGetAlarmOutFd(-1);
        }

        AlarmOutPort obj = new AlarmOutPort();
        // This request uses the shared messageCallBack field rather than a per-call listener.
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
        // The callback and handle are stored only after the task has started. A request that
        // failed to create or start leaves neither behind.
        setGetAlarmOutCallback(getAlarmOutCallback);
        setGetAlarmOutFd(getAlarmOutConfigFd);
    }

    /**
     * 查询报警录像使能
     */
    @Override
    public void getAlarmRecordEnable(int chnNo, final TDSDKListener.TDGetAlarmRecordEnableCallBack getAlarmRecordEnableCallBack) {
        // A null callback is only logged; no request is sent.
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
                        // The task is stopped as soon as its reply arrives, so no path below
                        // leaves it running.
                        BusinessController.getInstance().stopTaskEx(m_Fd);
                        if (buf == null || "".equals(buf)) {
                            L.e("MessageNotify buf == null");
                            getAlarmRecordEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(buf);
                            // getInt throws when "ret" is missing, which lands in the catch below
                            // and is reported as a data error.
                            int ret = jsonObject.getInt("ret");
                            if (ret != 0) {
                                int lastErrorCode = BusinessController.getInstance().getLastErrorCode();
                                getAlarmRecordEnableCallBack.onError(lastErrorCode);
                                return;
                            }
                            //成功
                            JSONObject content = jsonObject.getJSONObject("content");
                            // A missing "content" or "enable" also throws here and is reported as
                            // a data error.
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
        // Any request still pending is stopped before a new one is made, so only one serial-number
        // query is outstanding at a time.
        stopTaskById(getAliSNFd());
        BarCode barCode = new BarCode();
        setAliSNFd(BusinessController.getInstance().
                sdkGetConfigEx(getLogonFd(), 0, 100, barCode, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                    @Override
                    public void MessageNotify(long m_Fd, String buf, int nVer, int msg_id) {
                        // Replies are accepted only from the request whose handle is currently
                        // stored. A reply from an earlier request that was replaced is ignored.
                        if(m_Fd == getAliSNFd()){

                            Type aliSnType = new TypeToken<BaseBean<BarCode>>() {
                            }.getType();
                            BaseBean<BarCode> aliBaseBeab = c_2.a().fromJson(buf, aliSnType);
                            if (aliBaseBeab != null && aliBaseBeab.isSuccess()) {
                                BarCode barCode = aliBaseBeab.getContent();
                                String cBarCode = barCode.getcBarCode();
                                tdAliSNCallBack.onSuccess(cBarCode, barCode.getcAliSn());
                            } else {
                                // This method reports every failure as -1, not as a TDMessageCode
                                // value.
                                tdAliSNCallBack.onError(-1);
                            }
                        }

                    }
                })));
        if (getAliSNFd() == -1) {
            d_2.a("getAliSNFd() == -1");
            tdAliSNCallBack.onError(-1);
        }

        if (BusinessController.getInstance().startTask(getAliSNFd()) != 0L) {
            d_2.a("BusinessController.getInstance().startTask(getAliSNFd()) != 0");
            tdAliSNCallBack.onError(-1);
        }
    }
}
