package com.mobile.tdp2psdk;

import com.mobile.common.po.ChannelStatus;
import com.mobile.common.po.CloudAccount;
import com.mobile.common.po.CloudUpdateStat;
import com.mobile.common.po.CloudVersionInfo;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.DeviceVersion;
import com.mobile.common.po.TDChannelStatus;
import com.mobile.opensdk.bean.ConfigDevTime;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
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
 * Device callbacks that query channel status, cloud update settings, version details and
 * face library data, sending each request through the business controller and reporting
 * back to the caller.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable,MessageCallBackController.MessageCallBackControllerListener {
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



}
