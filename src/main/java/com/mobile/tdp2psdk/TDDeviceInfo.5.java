package com.mobile.tdp2psdk;

import com.mobile.common.po.AlertPlanChannelsStatus;
import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.CommonSwitch;
import com.mobile.common.po.TDChannelNameInfo;
import com.mobile.opensdk.bean.TDChannel;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.CommonUtil;
import com.mobile.wiget.util.L;

import ee.a_2;

import he.b_2;
import he.i_2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zd.c_2;
import zd.k_2;

/**
 * Device-side implementation of the SDK queries. Most queries follow the same order: check that
 * the device is online, create a task through BusinessController with a reply handler, then start
 * it. Every failure goes to the callback's onError with a TDMessageCode value.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener {


    /**
     * Shared handler passed to getChannelNum's host-info request, unlike the other queries, which
     * build a fresh handler per call.
     */
    private MessageCallBackController messageCallBack = new MessageCallBackController();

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
        zd.d_2 source = new zd.d_2() {
            @Override
            public void subscribe(c_2 emitter) {
                TDDeviceInfo.this.getChannelAuthTask();
                ((b_2) emitter).b();
            }
        };
        he.c_2 completable = new he.c_2(source);
        k_2 scheduler = f_2.b;
        a_2.a(scheduler, "scheduler is null");
        new i_2(completable, scheduler, 1).a(new ge.a_2());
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


}
