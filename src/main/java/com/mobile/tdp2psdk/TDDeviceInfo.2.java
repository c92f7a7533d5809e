package com.mobile.tdp2psdk;

import com.mobile.common.po.FaceLibraryInfo;
import com.mobile.common.po.UserManagementParam;
import com.mobile.opensdk.bean.TDChannelAuth;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.sdk.bean.TDConstants;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device object that also receives asynchronous replies from BusinessController. Each request
 * stores its task handle in a field, and MessageNotify routes each reply to the matching callback
 * by comparing against those fields.
 */
public class TDDeviceInfo extends TDDeviceBaseInfo implements Serializable, MessageCallBackController.MessageCallBackControllerListener{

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
}
