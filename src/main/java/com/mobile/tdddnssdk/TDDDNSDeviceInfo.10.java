package com.mobile.tdddnssdk;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import com.blankj.utilcode.util.d_2;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.DeviceAbility;
import com.mobile.common.po.VideoParam;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device reached by address and port. Each config operation is a task created and started through
 * BusinessController, with its result delivered asynchronously to the caller's listener.
 */
public class TDDDNSDeviceInfo extends TDDeviceBaseInfo implements Serializable,MessageCallBackController.MessageCallBackControllerListener  {
    private final String DEFAULT_NAME = "admin";


    private MessageCallBackController messageCallBack = new MessageCallBackController();

    private String strAddress;
    private int port;

    private MessageCallBackController getHostInfoByFactoryIdController;


    /**
     * -1 means no host-info lookup has been created yet. Otherwise it holds the handle of the most
     * recent lookup, which is the only one whose reply is reported.
     */
    private long _getHostInfoFd = -1;


    /**
     * Registers this object as the listener of its own message controller.
     */
    public TDDDNSDeviceInfo(String strAddress, int port) {
        this.strAddress = strAddress;
        this.port = port;

        messageCallBack.setOnRefreshListener(this);
    }

    @Override
    public void setVideoAlertPause(int channelNUm, int pauseTime,final TDSDKListener.TDSetVideoAlertPauseCallBack setVideoAlertPauseCallBack) {
        if(setVideoAlertPauseCallBack == null){
            L.e("setVideoAlertPauseCallBack == null");
            return;
        }
        // Requests are sent only while the device is online (state 1) and holds a login handle
        // other than -1. Otherwise the callback fails at once with the not-online code.
        if(getIsOnline() == 1 && getLogonFd() != -1){
            CommonSwitch commonSwitch = new CommonSwitch();
            commonSwitch.setChnNum(channelNUm);
            commonSwitch.setCmd(3);
            commonSwitch.setCount(1);
            // Exactly one status entry, matching the count of 1, carries the pause time for the
            // given channel.
            int[] status = new int[1];
            status[0] = pauseTime;
            commonSwitch.setStatus(status);
            // The listener is passed in when the task is created and before startTask, so a reply
            // can only arrive once it is registered. Each reply first stops its own task, named by
            // the reply's source handle.
            long pauseAfterSwitchFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNUm, 69, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long l, String s, int i, int i1) {
                    BusinessController.getInstance().stopTaskEx(l);
                    if (s == null || "".equals(s)) {
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optInt yields 0 for a missing "ret", so such a reply is reported as
                        // success. A malformed body is caught below.
                        int ret = jsonObject.optInt("ret");
                        if (ret == 0) {
                            setVideoAlertPauseCallBack.onSuccess(ret);
                        } else {
                            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    }
                }
            }));
            // -1 means the task could not be created. Nothing was started, so the error is
            // reported here and the method returns.
            if (pauseAfterSwitchFd == -1) {
                setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                return;
            }
            // startTask returns 0 on success. Any other value is reported through the callback,
            // and the reply listener is then not expected to fire.
            long result = BusinessController.getInstance().startTask(pauseAfterSwitchFd);
            if (result != 0) {
                setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }else{
            setVideoAlertPauseCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }
    }

    @Override
    public void setVideoParam(int channelNum, VideoParam param,final TDSDKListener.TDSetVideoParamCallBack setVideoParamCallBack) {
        // Without a callback there is no way to report a result, so nothing is sent.
        if(setVideoParamCallBack == null){
            L.e("setVideoParamCallBack == null");
            return;
        }
        if(getIsOnline() == 1 && getLogonFd() != -1) {
            long videoParamSettingFd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNum, 29, param, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long l, String s, int i, int i1) {
                    BusinessController.getInstance().stopTaskEx(l);
                    try {
                        if (s == null || "".equals(s)) {
                            L.e("MessageNotify buf == null");
                            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(s);
                        // getInt throws when "ret" is missing, which sends that reply to the catch
                        // block and the default error.
                        int ret = jsonObject.getInt("ret");
                        if (ret == 0) {
                            setVideoParamCallBack.onSuccess(ret);
                        } else {
                            // A non-zero "ret" reports the controller's last error code rather
                            // than a fixed SDK code.
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setVideoParamCallBack.onError(code);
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
            long result = BusinessController.getInstance().startTask(videoParamSettingFd);
            if (result != 0) {
                L.e("!startTask");
                setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
            }
        }else{
            setVideoParamCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
        }
    }

    @Override
    public void getDevAbilityEnable(int channelNUm,final TDSDKListener.TDGetDevAbilityEnableCallBack getDevAbilityEnableCallBack){
        if(getDevAbilityEnableCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        DeviceAbility deviceAbility = new DeviceAbility();
        deviceAbility.setChnNum(channelNUm);
        // Two ability ids are queried in one request. The count set below must stay equal to this
        // array's length.
        int[] id_list = new int[2];
        id_list[0] = 13;
        id_list[1] = 14;
        deviceAbility.setCount(2);
        deviceAbility.setId_list(id_list);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNUm, 68, deviceAbility, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || "".equals(buf)) {
                    L.e("MessageNotify buf == null");
                    getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray value_list = jsonObject.getJSONArray("value_list");
                            JSONArray id_list = jsonObject.getJSONArray("id_list");
                            // Both arrays are handed over as received. Their entries are expected
                            // to correspond position by position, value_list[i] to id_list[i].
                            getDevAbilityEnableCallBack.onSuccess(value_list,id_list);
                        } else {
                            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                        }
                    } else {
                        getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_DEFAULT_ERROR.getValue());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This finish call runs after success, after a non-zero or missing "ret", and
                // after a parse failure. The empty-buffer branch returns before it and reports
                // only onError.
                getDevAbilityEnableCallBack.getDevAbilityEnableFinish();
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getDevAbilityEnableCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getFlashState(int channelNum, final TDSDKListener.TDGetFlashOrLasterCallBack getFlashOrLasterCallBack) {
        if(getFlashOrLasterCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        commonSwitch.setCmd(1);
        commonSwitch.setCount(1);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNum, 70, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray state = jsonObject.getJSONArray("state");
                            // Only the first entry of the state array is reported.
                            if(state != null && state.length() > 0){
                                try {
                                    int index = state.getInt(0);
                                    getFlashOrLasterCallBack.onSuccess(index);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }
                            }
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            getFlashOrLasterCallBack.onError(code);
                        }
                    }
                    // Finish runs whenever the reply parses, including when "ret" is missing or
                    // the state array is empty. In those two cases finish is the only callback,
                    // with no onSuccess or onError.
                    getFlashOrLasterCallBack.getFlashOrLasterFinish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void setFlashOrLasterState(int channelNum, boolean isOpen, int type,final TDSDKListener.TDSetFlashOrLasterCallBack setFlashOrLasterCallBack) {
        if(setFlashOrLasterCallBack == null){
            return;
        }
        if(getIsOnline() != 1 || getLogonFd() == -1){
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }
        // The switch state is encoded as 1 for open and 0 for closed. The caller's type is sent as
        // the command.
        int[] statusArray = new int[1];
        if(isOpen){
            statusArray[0] = 1;
        }else{
            statusArray[0] = 0;
        }
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        // The type is passed through unchecked, so the caller chooses which switch is set.
        commonSwitch.setCmd(type);
        commonSwitch.setCount(1);
        commonSwitch.setStatus(statusArray);
        long setCruisefd = BusinessController.getInstance().sdkSetconfigEx(getLogonFd(), channelNum, 69, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            setFlashOrLasterCallBack.onSuccess();
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            setFlashOrLasterCallBack.onError(code);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setStateFd == -1");
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask setFlashOrLasterState failed");
            setFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getLasterState(int channelNum, final TDSDKListener.TDGetFlashOrLasterCallBack getFlashOrLasterCallBack) {
        if(getFlashOrLasterCallBack == null){
            return;
        }

        if(getIsOnline() != 1 || getLogonFd() == -1){
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_SDK_DEVICE_NOT_ONLINE.getValue());
            return;
        }

        // This is the same request as getFlashState except for command value 2 instead of 1.
        CommonSwitch commonSwitch = new CommonSwitch();
        commonSwitch.setChnNum(channelNum);
        commonSwitch.setCmd(2);
        commonSwitch.setCount(1);
        long setCruisefd = BusinessController.getInstance().sdkGetConfigEx(getLogonFd(), channelNum, 70, commonSwitch, new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
            @Override
            public void MessageNotify(long msgSrc, String buf, int result, int len) {
                BusinessController.getInstance().stopTaskEx(msgSrc);
                if (buf == null || buf.equals("")) {
                    L.e("buf == null || buf.equals('')");
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                    return;
                }

                try {
                    JSONObject object = new JSONObject(buf);
                    if (object.has("ret")) {
                        int ret = object.getInt("ret");
                        if (ret == 0) {
                            JSONObject jsonObject = object.getJSONObject("content");
                            JSONArray state = jsonObject.getJSONArray("state");
                            if(state != null && state.length() > 0){
                                try {
                                    int index = state.getInt(0);
                                    getFlashOrLasterCallBack.onSuccess(index);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                                }
                            }
                        } else {
                            int code = BusinessController.getInstance().getLastErrorCode();
                            getFlashOrLasterCallBack.onError(code);
                        }
                    }
                    getFlashOrLasterCallBack.getFlashOrLasterFinish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_DATA_ERROR.getValue());
                }
            }
        }));

        if (setCruisefd == -1) {
            L.e("setCruisefd == -1");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
            return;
        }

        long result = BusinessController.getInstance().startTask(setCruisefd);
        if (result != 0) {
            L.e("startTask set3DLocationFd failed");
            getFlashOrLasterCallBack.onError(TDConstants.TDMessageCode.TD_HTTPS_REQUEST_ERROR.getValue());
        }
    }

    @Override
    public void getHostInfoByFactoryId(String factoryId, final TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack callBack) {
        // A null callback makes the call a silent no-op, and no request is sent.
        if (callBack == null) {
            return;
        }

        // A null or empty factory id fails through the callback before any earlier lookup is
        // stopped.
        if (TextUtils.isEmpty(factoryId)) {
            callBack.GetHostInfoError();
            return;
        }

        //结束之前的GetHostInfo请求
        stopTaskById(_getHostInfoFd);

        // The first two characters are dropped before the lookup, so "AB1234" is sent as "1234".
        // The id must therefore have at least two characters: the empty id is rejected above, but
        // a one-character id throws StringIndexOutOfBoundsException here.
        factoryId = factoryId.substring(2);
        if (getHostInfoByFactoryIdController == null) {
            getHostInfoByFactoryIdController = new MessageCallBackController(new MessageCallBackController.MessageCallBackControllerListener() {
                @Override
                public void MessageNotify(long msgSrc, String msg, int nVersion, int nRev) {
                    try {
                        // The listener is built once and shared by every lookup. Only the reply
                        // whose source matches the latest task handle is handled, so a late reply
                        // to an earlier, stopped request is ignored.
                        if (msgSrc == _getHostInfoFd) {
                            BusinessController.getInstance().stopTaskEx(msgSrc);
                            if (TextUtils.isEmpty(msg)) {
                                Log.e("tag", "buf == nil");
                                callBack.GetHostInfoError();
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(msg);
                            // optInt returns 0 when "ret" is absent, so a reply without "ret"
                            // takes the same path as a reply with "ret" 0.
                            int ret = jsonObject.optInt("ret");
                            if (ret == 0) {
                                JSONObject content = jsonObject.getJSONObject("content");
                                if (content == null) {
                                    callBack.GetHostInfoError();
                                } else {
                                    // A lookup counts as successful only when the content carries
                                    // a non-empty sipServerId. A "ret" of 0 with an empty or
                                    // missing sipServerId still reports an error.
                                    String sipServerId = content.optString("sipServerId");
                                    if (!TextUtils.isEmpty(sipServerId)) {
                                        callBack.GetHostInfoSuccess();
                                        Log.e("tag", "MessageNotify: GetHostInfoSuccess");
                                    } else {
                                        callBack.GetHostInfoError();
                                        Log.e("tag", "MessageNotify: GetHostInfoError");
                                    }
                                }
                            } else {
                                callBack.GetHostInfoError();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        // The handle is stored before the task starts so that the shared listener can match the
        // reply against it. The stopTaskById call above ends the previous handle before it is
        // replaced here.
        _getHostInfoFd = BusinessController.getInstance().getHostinfo(factoryId, getHostInfoByFactoryIdController);

        if (_getHostInfoFd == -1) {
            Log.e("tag", "get hostinfo fail");
            callBack.GetHostInfoError();
            return;
        }

        if (BusinessController.getInstance().startTask(_getHostInfoFd) != 0) {
            Log.e("tag", "get hostinfo fail");
            callBack.GetHostInfoError();
        }
    }


    /**
     * The broadcast carries the device id, the event code and the message text as extras. It is
     * skipped when no context is available.
     */
    private void sendBroadCast(int what,String msg){
        d_2.b("event---" + what + "----" +getDeviceId());
        Intent intent = new Intent();
        intent.putExtra("deviceId", getDeviceId());
        intent.putExtra("event",what);
        intent.putExtra("info", msg);
        intent.setAction("tiandy.intent.action.DEVICE_MESSAGE");
        if(getContext() != null){
            getContext().sendBroadcast(intent);
        }
    }
}
