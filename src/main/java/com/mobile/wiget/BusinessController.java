/*
 * Wraps a native video-surveillance client library in one Java singleton: getInstance loads the
 * shared libraries once and creates the instance, and nearly every other method forwards its
 * arguments to BusinessJNIAPI.GetInstance() and returns the native result unchanged. The sdkInit
 * methods hand the singleton itself to the native layer. MainNotifyFun turns each notification
 * into a Message and posts it to a main-looper Handler, which passes it to up to four registered
 * listeners on the main thread. A map keyed by SurfaceView id records the drawing windows that the
 * playback-start methods set up, and isMaxHwSurfaceView counts them. getInstance must succeed
 * before any init or SDK call, because the libraries are loaded only there.
 */
package com.mobile.wiget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.Client_DVR_TIME;
import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.po.TalkInfo;
import com.mobile.common.vo.RecodeFile;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.BusinessJNIAPI;
import com.mobile.opensdk.bean.StunInfos;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.wiget.audiovideo.HW_PlayerController;
import com.mobile.wiget.audiovideo.SW_PlayerController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no native handles itself: session ids, play handles and task ids are created by the native
 * side and passed back in by callers.
 */
public class BusinessController {

    /**
     * The Message.what value that MainNotifyFun posts and MyHandler checks; any other what value
     * is ignored.
     */
    private static final int MESSAGE_CALLBACK = 1;

    /**
     * Set to true by MainNotifyFun when user_data is 0 and to false when it is 1 or 2; other
     * user_data values leave it unchanged.
     */
    private boolean isP2pRegister;

    /**
     * Cancelled and set to null by MainNotifyFun when user_data is 0, so a later 0 notification
     * finds it null and skips the cancel.
     */
    private Timer sipRegTimer;

    /**
     * Bound to the main looper, so listeners run on the UI thread whichever thread MainNotifyFun
     * was called on.
     */
    private Handler handler = new MyHandler(Looper.getMainLooper());
    /**
     * Each of these four slots holds one listener, and its setter replaces the previous one;
     * passing null to a setter stops delivery to that slot.
     */
    private MainNotifyListener mListener = null;
    private MainNotifyListener mListenerLogonController = null;
    private MainNotifyListener mListenerPlayManage = null;
    private MainNotifyListener mListenerServerManage = null;
    private List<TDDeviceBaseInfo> osts = new ArrayList<TDDeviceBaseInfo>();

    /**
     * Synchronized on the class, so concurrent first calls load the libraries and build the
     * instance only once. If loadLib fails, null is returned and nothing is stored, so the next
     * call tries loading again; callers must check for null.
     */
    public static BusinessController getInstance() {
        synchronized (BusinessController.class) {
            if (null == uniqueInstance) {
                if (!loadLib()) {
                    Log.e(TAG, "!loadLib()");
                    return null;
                } else {
                    uniqueInstance = new BusinessController();
                }
            }

            return uniqueInstance;
        }
    }

    /**
     * Key is the SurfaceView id (View.getId()), the same value that the start methods write into
     * m_lHwnd; values are never null because setSurfaceView rejects a null SurfaceViewEx.
     */
    private Map<Integer, SurfaceViewEx> mapSurfaceViewEx = new HashMap<Integer, SurfaceViewEx>();

    /**
     * Callback for every listener slot; MyHandler always passes 0 and null as the last two
     * arguments, whatever MainNotifyFun received.
     */
    public interface MainNotifyListener {
        void MainNotifyFun(int param1, int param2, String msg, int user_data, Object other_param);
    }

    /**
     * Runs on the looper given to it, which is the main looper for the handler field; it reads the
     * listener fields at delivery time, so a listener set after posting but before delivery still
     * receives the message.
     */
    public class MyHandler extends Handler {

        public MyHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only MESSAGE_CALLBACK is handled; other codes fall to default and do nothing.
            switch (msg.what) {
                case MESSAGE_CALLBACK:

                    // Unpacks the fields in the layout MainNotifyFun wrote: arg1 is baseParam,
                    // arg2 is user_data, obj is the decoded message string or null.
                    int baseParam = msg.arg1;
                    int user_data = msg.arg2;
                    String strMsg = (String) msg.obj;

                    // Fixed delivery order: logon listener, play listener, server listener, then
                    // the general listener; an exception thrown by one stops the rest for that
                    // message.
                    if (mListenerLogonController != null) {
                        mListenerLogonController.MainNotifyFun(baseParam, user_data, strMsg, 0, null);
                    }

                    if (mListenerPlayManage != null) {
                        mListenerPlayManage.MainNotifyFun(baseParam, user_data, strMsg, 0, null);
                    }

                    if (mListenerServerManage != null) {
                        mListenerServerManage.MainNotifyFun(baseParam, user_data, strMsg, 0, null);
                    }
                    if (null != mListener) {
                        mListener.MainNotifyFun(baseParam, user_data, strMsg, 0, null);
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Assigned only inside getInstance; the sdkInit methods read this static field directly when
     * handing the object to the native side.
     */
    private static BusinessController uniqueInstance = null;

    static final String TAG = "BusinessController";

    /**
     * Only stored and returned by the accessor pair below; nothing in this class reads it to
     * change behaviour.
     */
    private boolean useApiEnable = false;// 是否使用openapi获取信息是标志： false:不使用， true:使用openapi

    private boolean isPlatform = false;//是否是云平台


    public boolean isUseApiEnable() {
        return useApiEnable;
    }

    public void setUseApiEnable(boolean useApiEnable) {
        this.useApiEnable = useApiEnable;
    }

    /**
     * Returns whatever string the native layer gives for the host id, which may be null or empty
     * if the host is unknown.
     */
    public String getIpByHostId(String strHostID) {
        return BusinessJNIAPI.GetInstance().buss_get_ip_by_hostid(strHostID);
    }

    public int deleteRecordFile(int index) {
        return BusinessJNIAPI.GetInstance().buss_delete_record_file(index);
    }

    /**
     * Parses the native JSON array of local recordings into RecodeFile objects. It returns null if
     * the native string is null or if any entry lacks a key read with getString or getInt, which
     * also discards entries already parsed. Entries whose save_path is empty or whose file no
     * longer exists on disk are skipped.
     */
    public ArrayList<RecodeFile> getAllRecordFiles() {
        String strJson = BusinessJNIAPI.GetInstance().buss_get_all_record_files();
        if (null == strJson) {
            Log.e(TAG, "strJson == null");
            return null;
        }
        ArrayList<RecodeFile> mf = new ArrayList<RecodeFile>();
        // Reused for both the start and the end timestamp; each one is split on a single space
        // into a date part and a time part.
        String[] strDateTime = null;
        JSONArray array;
        try {
            array = new JSONArray(strJson);
            // The length is read once; i is the position in the native array, not in the returned
            // list.
            for (int i = 0, len = array.length(); i < len; i++) {
                RecodeFile rf = new RecodeFile();
                JSONObject obj = array.optJSONObject(i);

                String savePath = obj.getString("save_path");
                // The file-existence check happens at call time, so a recording deleted from
                // storage drops out of the list while the native index stays as it was.
                if (!android.text.TextUtils.isEmpty(savePath) && new File(
                        savePath).exists()) {
                    rf.setStrId(obj.getString("id"));
                    rf.setStrFileName(obj.getString("name"));
                    rf.setStrSavePath(obj.getString("save_path"));

                    // Expects "date time", for example "2020-01-02 10:20:30" becomes date
                    // "2020-01-02" and time "10:20:30".
                    strDateTime = obj
                            .getString("start_time")
                            .toString().split("\\ ");
                    rf.setStrStartDate(strDateTime[0]);
                    rf.setStrStartTime(strDateTime[1]);

                    strDateTime = obj
                            .getString("end_time")
                            .toString().split("\\ ");
                    rf.setStrEndDate(strDateTime[0]);
                    rf.setStrEndTime(strDateTime[1]);

                    rf.setiFileSize(obj.getInt("size"));
                    // Stores the native array position, which is what deleteRecordFile expects.
                    // Example: if entry 1 of 3 is skipped, the list holds two files with indexes 0
                    // and 2, not 0 and 1.
                    rf.setIndex(i);
                    rf.setiFileType(obj.getInt("type"));
                    rf.setStrChannelId(obj.getString("channelId"));
                    rf.setStrImage(obj.getString("thumbnail"));
                    mf.add(rf);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getAllRecodeFile error");
            return null;
        }
        return mf;
    }

    /**
     * Returns the native reply string as is; no parsing is done here.
     */
    public String sdkAddUserToOpenSdkServer(String strUser) {
        return BusinessJNIAPI.GetInstance()
                .buss_open_sdk_add_user_to_server(strUser);
    }

    public int reRegSipConfig() {
        return BusinessJNIAPI.GetInstance().buss_sdk_change_sip_config();
    }

    /**
     * Methods taking lpCallback return a long from the native call and pass the callback object
     * through untouched; how and when it is invoked is decided natively.
     */
    public long addUserToServer(Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_add_user_to_server(lpCallback);
    }

    public long shareHostChannelToUser(String strHostId, String strPriUserId,
                                       String strChannelId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_share_host_channel_to_user(
                strHostId, strPriUserId, strChannelId, lpCallback);
    }

    public long disShareHostChannelToUser(String strHostId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_dis_share_host_channel_to_user(
                strHostId, lpCallback);
    }

    public long getShareHostChannelUserInfo(String strHostId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_get_share_host_channel_user_info(strHostId, lpCallback);
    }

    /**
     * handlType is passed straight through; the meaning of lpHandle depends on it natively.
     */
    public long sdkGetRxBytesPerSec(int lpHandle, int handlType) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_rx_bytes_per_sec(lpHandle, handlType);
    }

    public long sdkStartAudioRecordingPlayEx(int mUserId, int nChannelIndex, String fileName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_recording_play_ex(mUserId, nChannelIndex, fileName);
    }

    public long sdkStartAudioAMRPlay(int mUserId, String strAmrFileName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_arm_play(mUserId, strAmrFileName);
    }

    public int sdkStopAudioAMRPlay(long mPlayHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_arm_play(mPlayHandle);
    }

    /**
     * The picture request is made natively; strBitmapPath names where the image goes, and width
     * and height are forwarded unchanged.
     */
    public long sdkGetPicture(String m_strDeviceID, String strPlayBack, String strBitmapPath, int bitmap,
                              int lx_key, Object lpCallback, int width, int height,
                              Object LpUserData) {

        return BusinessJNIAPI.GetInstance().buss_sdk_get_picture(m_strDeviceID, strPlayBack, strBitmapPath, bitmap, lx_key,
                lpCallback, width, height, LpUserData);
    }

    /**
     * Start and stop times are Client_DVR_TIME objects passed by reference to the native search
     * together with the callback.
     */
    public long sdkFindFile(int mUserId, int channel, int fileType, String strHostId, Client_DVR_TIME startTime,
                            Client_DVR_TIME stopTime, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_find_file(mUserId, channel, fileType, strHostId, startTime,
                stopTime, lpCallback);
    }

    /**
     * lpInBuff and lpOutBuff are passed as plain objects; any output is written into lpOutBuff by
     * the native side, not returned.
     */
    public long sdkSetconfigEx(int mUserId, int channel, int lx_key, Object lpInBuff, Object lpOutBuff) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_config_ex(mUserId, channel, lx_key, lpInBuff, lpOutBuff);
    }

    public long sdkGetConfigEx(int mUserId, int channel, int lx_key, Object lpInBuff, Object lpOutBuff) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_config_ex(mUserId, channel, lx_key, lpInBuff, lpOutBuff);
    }

    /**
     * This playback group takes a long handle, the type that sdkPlayOpenFile returns, while the
     * live-view methods use int session ids.
     */
    public int sdkPlayCloseFile(long playbackHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_close_file(playbackHandle);
    }

    /**
     * jsonArr is passed as an Object, so its content is not checked here.
     */
    public long sdkPlayOpenFile(int mUserId, Object jsonArr, String strPlayBack) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_open_file(mUserId, jsonArr, strPlayBack);
    }

    public int sdkPlaySetPos(long playbackHandle, int decodeType) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_set_pos(playbackHandle, decodeType);
    }

    public int sdkPlayPlay(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_play(playHandle);
    }

    public int sdkPlayPause(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_pause(playHandle);
    }

    public int sdkPlayStep(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_step(playHandle);
    }

    public int sdkPlayGetPos(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_get_pos(playHandle);
    }

    public int sdkPlayGetPlayTime(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_get_play_time(playHandle);
    }

    public int sdkPlayCapturePic(long playHandle, int lx_key, String strImagePath) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_capture_pic(playHandle, lx_key, strImagePath);
    }

    public long sdkPlayOpenAudio(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_open_audio(playHandle);
    }

    /**
     * speed is forwarded as is; no range check is made here.
     */
    public int sdkPlayFast(long playbackHandle, int speed) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_fast(playbackHandle, speed);
    }

    public int sdkPlayFastbackward(long playbackHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_fastbackward(playbackHandle);
    }

    public int sdkPlayCloseAudio(long playHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_close_audio(playHandle);
    }

    public int sdkPlayStop(long playbackHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_stop(playbackHandle);
    }

    /**
     * lx_key selects the packaging mode natively; the file name and user data are passed as plain
     * objects.
     */
    public int sdkPackageFileEx(int mUserId, int lx_key, Object lpFileName, Object lpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_package_file_ex(mUserId, lx_key, lpFileName, lpUserData);
    }

    public long sdkUploadAlertChannelConfig(int i, Object lpCallback, Object lpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_upload_alert_channel_config(i, lpCallback, lpUserData);
    }

    public long sdkGetAlertChannelConfig(int mUserId, int lx_key, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_alert_channel_config(mUserId, lx_key, LpUserData);
    }

    public long sdkGetAlertChannelList(int mUserId, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_alert_channel_list(mUserId, LpUserData);
    }

    public long setOfflineAlarmEnable(int mUserId, String strDeviceId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_set_offline_alarm_enable(mUserId, strDeviceId, lpCallback);
    }

    public long getOfflineAlarmEnable(String strDeviceId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_get_offline_alarm_enable(strDeviceId, lpCallback);
    }

    public long sdkGetAudioChannelListEx(int mUserId, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_channel_list_ex(mUserId, LpUserData);
    }

    public long sdkGetAudioRecordingListEx(int mUserId, int lx_key, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_recording_list_ex(mUserId, lx_key, LpUserData);
    }

    /**
     * The plain and Ex versions differ only in the extra channel index passed to the native call.
     */
    public long sdkPlayAudioRecording(int mUserId, String strAudioRecordingName, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_audio_recording(mUserId, strAudioRecordingName, lpCallback);
    }

    public long sdkPlayAudioRecordingEx(int mUserId, int nChannelIndex, String strAudioRecordingName, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_audio_recording_ex(mUserId, nChannelIndex, strAudioRecordingName, lpCallback);
    }

    public long sdkStopAudioRecordingPlayEx(long mPlayHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_recording_play_ex(mPlayHandle);
    }

    public int sdkPlaybackStopRecord(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_playback_stop_record(mUserId);
    }

    public int sdkPlaybackStartRecord(int mUserId, String strPath, int flag) {
        return BusinessJNIAPI.GetInstance().buss_sdk_playback_start_record(mUserId, strPath, flag);
    }

    /**
     * nRecordingId is passed as an Object, so it can be a single value or a container, depending
     * on what the native side accepts.
     */
    public long sdkManageAudioRecording(int mUserId, int nChannelIndex, Object nRecordingId, int nOperateType, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_manage_audio_recording(mUserId, nChannelIndex, nRecordingId, nOperateType, LpUserData);
    }

    public long sdkBatchAddAudioRecordingEx(int mUserId, Object nRecordingId, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_batch_add_audio_recording_ex(mUserId, nRecordingId, LpUserData);
    }

    public long sdkGetUploadfacePicProgress(int mUserId, int nIndex, Object fileName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_upload_face_pic_progress(mUserId, nIndex, fileName);
    }

    public long sdkGetfaceLibConfig(int mUserId, int nIndex, int lx_key, Object lpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_face_lib_config(mUserId, nIndex, lx_key, lpUserData);
    }

    /**
     * Every argument, including the requested size and quality, goes to the native call unchanged.
     */
    public long sdkGetPictureEx(int mUserId, int nPort, String strDeviceId, String strRemoteFileName, String strPhotoSavePath, int nType, int nIndex, Object lpCallback, int nWidth, int nHight, int nQuality, Object lpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_picture_ex(mUserId, nPort, strDeviceId, strRemoteFileName, strPhotoSavePath, nType, nIndex, lpCallback, nWidth, nHight, nQuality, lpUserData);
    }

    public long sdkGetAudioRecordingList(int mUserId, Object LpUserData) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_recording_list(mUserId, LpUserData);
    }

    public int sdkStartAudioRecordingEx(int mUserId, int nChannelIndex, int nTempletId, String strAudioRecordingName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_recording_ex(mUserId, nChannelIndex, nTempletId, strAudioRecordingName);
    }

    public int sdkStopAudioRecordingEx(int mUserId, int nChannelIndex) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_recording_ex(mUserId, nChannelIndex);
    }

    public long sdkDeleteAudioRecording(int mUserId, String strAudioRecordingName, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_delete_audio_recording(mUserId, strAudioRecordingName, lpCallback);
    }

    /**
     * Results arrive only through mCallback; this method returns nothing.
     */
    public void sdkGetMyVideoInfo(Object mCallback) {
        BusinessJNIAPI.GetInstance().buss_get_myvideo_info(mCallback);
    }

    public int sdkDevCloudupdateGetStat(int m_lUserID, int updateType, Object lpUpdateSta) {
        return BusinessJNIAPI.GetInstance().buss_sdk_dev_cloudupdate_get_stat(m_lUserID, updateType, lpUpdateSta);
    }

    public int sdkDevCloudupdateBeginUpdate(int m_lUserID, int updateType, Object callback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_dev_cloudupdate_begin_update(m_lUserID, updateType, callback);
    }

    /**
     * nVersionsCount is an int array so the native side can write the count back into element 0.
     */
    public long sdkDevCloudupdateGetVersioninfo(int m_lUserID, int updateType, int[] nVersionsCount, int nVersionLength, Object versionList) {
        return BusinessJNIAPI.GetInstance().buss_sdk_dev_cloudupdate_get_versioninfo(m_lUserID, updateType, nVersionsCount, nVersionLength, versionList);
    }

    /**
     * All four init methods pass the static singleton rather than this, so they rely on
     * getInstance having run first.
     */
    public int sdkInitDDNSOpenSdk() {
        return BusinessJNIAPI.GetInstance().buss_init_ddns_sdk(uniqueInstance);
    }

    public int sdkInitOpenSdk(String strDns, int nDnsPort, StunInfos STstunInf) {
        return BusinessJNIAPI.GetInstance().buss_init_open_sdk(strDns, nDnsPort, STstunInf, uniqueInstance);
    }


    /**
     * lx_key is a boolean here, unlike the int lx_key used by other methods.
     */
    public int sdkInitP2POpenSdk(String strDns, boolean lx_key, StunInfos STstunInf) {
        return BusinessJNIAPI.GetInstance().buss_init_p2p_sdk(strDns, lx_key, STstunInf, uniqueInstance);
    }

    public int sdkInitMSOpenSdk() {
        return BusinessJNIAPI.GetInstance().buss_init_ms_sdk(uniqueInstance);
    }


    /**
     * logonHostInfo is passed by reference; its fields are read natively.
     */
    public int sdkLogonHostByType(int clientPort, String hostaddr, int httpPort, int lx_key, LogonHostInfo logonHostInfo) {
        return BusinessJNIAPI.GetInstance().buss_sdk_logon_host_by_type(clientPort, hostaddr, httpPort, lx_key, logonHostInfo);
    }

    public int sdkRealplayOpenSound(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_open_sound(mUserId);
    }

    public int sdkRealplayCloseSound(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_close_sound(mUserId);
    }

    public long sdkRealplayGetRxBytesPerSec(int nSessionId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_get_rx_bytes_per_sec(nSessionId);
    }

    /**
     * The AMR start and stop pairs below are separate native calls from the plain recording pair
     * and must be matched with each other.
     */
    public int sdkStartRecord(int mUserId, String filePath) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_record(mUserId, filePath);
    }

    public int sdkStartRecordAMR(int mUserId, String sPathName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_record_amr(mUserId, sPathName);
    }

    public int sdkStopRecord(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_record(mUserId);
    }

    public int sdkStopRecordAMR(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_record_amr(mUserId);
    }

    public int sdkStopTalk(int mUserId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_talk(mUserId);
    }

    public int sdkTalkControl(int mUserId, int nChannelIndex, int nContorlMode) {
        return BusinessJNIAPI.GetInstance().buss_sdk_talk_control(mUserId, nChannelIndex, nContorlMode);
    }

    /**
     * Decodes with the platform default charset, which is UTF-8 on Android; a null array gives
     * null and an empty array gives an empty string.
     */
    public static String byteArrayToStr(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        String str = new String(byteArray);
        return str;
    }

    /**
     * Entry point for notifications, taking raw bytes; other_param and other_param2 are not
     * forwarded, so listeners never see them. It can be called on any thread, because it only
     * updates the two fields and posts a message.
     */
    public void MainNotifyFun(int baseParam, int user_data, byte[] msg, int other_param, Object other_param2) {
        String strMsg = null;

        if (null != msg) {
            strMsg = byteArrayToStr(msg);
        }
        // 用户登入成功
        if (user_data == 0) {
            isP2pRegister = true;
            if (null != sipRegTimer) {
                sipRegTimer.cancel();
                sipRegTimer = null;
            }

        } else if (user_data == 1 || user_data == 2) {
            isP2pRegister = false;
        }

        // 转到主线程分发给各监听者
        Message msgObj = new Message();
        msgObj.what = MESSAGE_CALLBACK;
        msgObj.arg1 = baseParam;
        msgObj.arg2 = user_data;
        msgObj.obj = strMsg;

        // sendMessage only queues the message; listeners run afterwards on the main thread, so the
        // caller does not wait for them.
        this.handler.sendMessage(msgObj);
    }

    /**
     * The general listener is delivered last in MyHandler.
     */
    public void setMainNotifyListener(MainNotifyListener listener) {
        this.mListener = listener;
    }

    public void setMainNotifyListenerFromLogonController(MainNotifyListener listener) {
        this.mListenerLogonController = listener;
    }

    public void setMainNotifyListenerFromPlayManege(MainNotifyListener listener) {
        this.mListenerPlayManage = listener;
    }

    public void setMainNotifyListenerFromServerManege(MainNotifyListener listener) {
        this.mListenerServerManage = listener;
    }


    /**
     * Loads the native libraries in this fixed order, then registers the software and hardware
     * player controllers. A failure at any step skips everything after it and leaves success
     * false, while libraries already loaded stay loaded.
     */
    private static boolean loadLib() {
        boolean success = false;
        // An UnsatisfiedLinkError from System.loadLibrary is caught as well, so this returns false
        // and getInstance returns null.
        try {
            System.loadLibrary("os");
            System.loadLibrary("json");
            System.loadLibrary("crypto");
            System.loadLibrary("ssl");
            System.loadLibrary("curl");
            System.loadLibrary("pjsua");
            System.loadLibrary("nvssdk");
            System.loadLibrary("avdecsdk");
            System.loadLibrary("avplaysdk");
            System.loadLibrary("ossdk");
            System.loadLibrary("avfiltersdk");
            System.loadLibrary("webservice_sdk");

            System.loadLibrary("p2pprotocol");
            System.loadLibrary("p2pcore");
            System.loadLibrary("cloudsdk");
            System.loadLibrary("clientsdk");
            System.loadLibrary("p2pclient");
            System.loadLibrary("qrencode");
            System.loadLibrary("sqlite3");
            System.loadLibrary("business");
            System.loadLibrary("NetAdmin");
            System.loadLibrary("BusinessJNIAPI");
            System.loadLibrary("SW_DecodePlayerJNIAPI");
            System.loadLibrary("HW_DecodePlayerJNIAPI");
            System.loadLibrary("NetAdminJNIAPI");
            System.loadLibrary("iconv");

            System.loadLibrary("NetDevice");
            System.loadLibrary("NetDeviceAPI");
            // The hardware controller is registered with 0, the same decode type that
            // isMaxHwSurfaceView counts as hardware.
            SW_PlayerController.getInstance().registerPlayerController(1, null);
            HW_PlayerController.getInstance().registerPlayerController(0, null);

            success = true;
        } catch (Exception e) {
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Registers or replaces the window for a handle. It returns -1 for a null view; if the map is
     * null it creates an empty map and also returns -1 without storing the view, so the caller has
     * to call again. Success is 0.
     */
    public int setSurfaceView(int handle, SurfaceViewEx sur) {

        if (null == sur) {
            Log.e(TAG, "sur == null");
            return -1;
        }

        if (mapSurfaceViewEx == null) {
            Log.e(TAG, "mapSurfaceViewEx == null");
            mapSurfaceViewEx = new HashMap<Integer, SurfaceViewEx>();
            return -1;
        }

        // Removing before putting ends with the same map contents as a single put; either way the
        // new object replaces the old one.
        if (mapSurfaceViewEx.get(handle) == null) {
            mapSurfaceViewEx.put(handle, sur);
        } else {
            mapSurfaceViewEx.remove(handle);
            mapSurfaceViewEx.put(handle, sur);
        }

        return 0;
    }

    public long getPersonInfoByConnectInfo(int m_nConnectInfoType, String strConnectInfo, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_get_user_by_connectinfo(m_nConnectInfoType, strConnectInfo, lpCallback);
    }

    /**
     * mCallBackController is handed to the native call as the callback object.
     */
    public long modifyHostCaptionex(String m_strHostID, String m_strHostCaption, MessageCallBackController mCallBackController) {
        return BusinessJNIAPI.GetInstance().buss_modify_host_caption_ex(m_strHostID, m_strHostCaption, mCallBackController);
    }

    /**
     * Takes the long playback handle; the int-handle live-view version is sdkVideoDecrypt.
     */
    public long sdkLocalPlayVideoDecrypt(long m_lPlayBack, String sVideoSecretKey) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_set_video_decrypt(m_lPlayBack, sVideoSecretKey);
    }

    public long stopTaskEx(long tdTaskId) {
        return BusinessJNIAPI.GetInstance().buss_stop_task_ex(tdTaskId);
    }

    public long haveNewVersion(int nDeviceType, String strVersion, int nOSType, String clientAgent, int nProductId, String packageName, int cmcc_ota, String channelID, int nUserId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_is_have_new_version(nDeviceType, strVersion, nOSType, clientAgent, nProductId, packageName, cmcc_ota, channelID, nUserId, lpCallback);
    }

    public long modifyDeviceVersionEx(String host_version, int cpu_version, String multi_version, int multi_version_no, String ctrlpp_version, int ctrlpp_version_no, String wifi_version, int wifi_version_no, String event, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_modify_device_version_ex(host_version, cpu_version, multi_version, multi_version_no, ctrlpp_version, ctrlpp_version_no, wifi_version, wifi_version_no, event, lpCallback);
    }

    /**
     * Returns null both when the map is missing and when no window is registered for the handle,
     * so callers cannot tell the two apart.
     */
    public SurfaceViewEx getSurfaceViewEx(int handle) {
        if (mapSurfaceViewEx == null) {
            Log.e(TAG, "mapSurfaceViewEx == null");
            return null;
        }
        return mapSurfaceViewEx.get(handle);
    }

    /**
     * A handle that was never registered is ignored; the map must not be null here, unlike in the
     * other map methods.
     */
    public void removeSurfaceView(int handle) {
        if (mapSurfaceViewEx.get(handle) != null) {
            mapSurfaceViewEx.remove(handle);
        }
    }

    public long startTask(long tdTaskId) {
        return BusinessJNIAPI.GetInstance().buss_start_task(tdTaskId);
    }

    public long getHostinfo(String strHostId, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_get_Hostinfo(strHostId, lpCallback);
    }

    /**
     * nSendLen is passed separately from the array, so it states how many bytes of pSendBuf are
     * meant to be sent.
     */
    public int sdkSendComData(int m_lHandle, byte[] pSendBuf, int nSendLen, int nTimeOut) {
        return BusinessJNIAPI.GetInstance().buss_sdk_comsend_opt(m_lHandle, pSendBuf, nSendLen, nTimeOut);
    }

    public void sdkUpdateMyVideoInfo(String strUserName, int myVideoFlags) {
        BusinessJNIAPI.GetInstance().buss_update_myvideo_info(strUserName, myVideoFlags);
    }

    /**
     * count, OSDposition and CPosition are arrays for the native side to fill in.
     */
    public int sdkGetChannelConfig(int mUserId, int channel, int[] count, int[] OSDposition, ChannelCaption[] CPosition) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_channel_config(mUserId, channel, count, OSDposition, CPosition);
    }

    public String md5ToBase64Code(String szText) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_tomd5_tobase64_code(szText);
    }

    public int sdkRejectTalk(int m_lHandle, int nTalkFlag) {
        return BusinessJNIAPI.GetInstance().buss_sdk_reject_talk(m_lHandle, nTalkFlag);
    }

    public int sdkStartTalkByType(int m_lHandle, int lClientId, TalkInfo talkinfo, int nTalkFlag, Object lpCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_channel_talk(m_lHandle, lClientId, talkinfo, nTalkFlag, lpCallback);
    }

    public int sdkSetConfig(int m_lHandle, int nChannel, int mConfigType, Object lpConfig) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_config(m_lHandle, nChannel, mConfigType, lpConfig);
    }

    public int sdkGetConfig(int m_lHandle, int nChannel, int mConfigType, Object lpConfig) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_config(m_lHandle, nChannel, mConfigType, lpConfig);
    }

    /**
     * 判断已登记的窗口中是否已有四个使用硬解
     */
    public boolean isMaxHwSurfaceView() {
        int count = 0;
        if (mapSurfaceViewEx == null) {
            Log.e(TAG, "mapSurfaceViewEx == null");
            return false;
        }


        Iterator<Integer> it = mapSurfaceViewEx.keySet().iterator();
        while (it.hasNext()) {
            int i = it.next();
            if (mapSurfaceViewEx.get(i).getDecodeType() == 0) {//硬解的数
                count++;
            }
            if (count >= 4) {//四个都是硬解
                return true;
            }
        }

        return false;
    }


    public int getLastErrorCode() {
        return BusinessJNIAPI.GetInstance().buss_get_last_error_code();
    }

    /**
     * Goes through getInstance() rather than this; true only when the native logoff returns
     * exactly 0, and any other code gives false.
     */
    public boolean sdkLogoffSipServer(int hsipId) {
        int lRet = getInstance().logoffSipServer(hsipId);
        if (lRet == 0) {
            return true;
        }
        return false;
    }


    /**
     * Returns the native int result; sdkLogoffSipServer and logoffSipServer take an hsipId int.
     */
    public int loginSipServer(Object pCallback) {
        return BusinessJNIAPI.GetInstance().buss_login_sip_server(pCallback);
    }

    public int logoffSipServer(int hsipId) {
        return BusinessJNIAPI.GetInstance().buss_logoff_sip_server(hsipId);
    }

    public int sdkLogoffHost(int m_lHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_logoff_host(m_lHandle);
    }

    /**
     * @param m_lHandle      会话ID
     * @param m_ePTZCommand  ptz指令
     * @param m_nStep        步长
     */
    public int sdkPTZControlEx2(int m_lHandle, Client_PTZ_Command m_ePTZCommand, int m_nStep) {
        return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control_ex2(m_lHandle, m_ePTZCommand, m_nStep);
    }

    /**
     * @param m_lHandle      会话ID
     * @param m_ePTZCommand  ptz指令
     * @param m_nStep        步长
     */
    public int sdkPTZControlEx3(int m_lHandle, Client_PTZ_Command m_ePTZCommand, int m_nStep) {
        return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control_ex3(m_lHandle, m_ePTZCommand, m_nStep);
    }

    public int sdkStartUploadFacePic(int m_lHandle, Object strFileName, Object ppFilterImg) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_upload_face_pic(m_lHandle, strFileName, ppFilterImg);
    }

    public int sdkStopUploadFacePic(int m_lHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_upload_face_pic(m_lHandle);
    }

    public int sdkUploadFacePicSend(int m_lHandle, byte[] pSendInfo, int nLen) {
        return BusinessJNIAPI.GetInstance().buss_sdk_upload_face_pic_send(m_lHandle, pSendInfo, nLen);
    }

    /**
     * key and value are passed as strings next to the config object; dwCommand picks the operation
     * natively.
     */
    public long sdkSetfaceLibConfig(int m_lHandle, int dwCommand, String key, String value, Object config) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_face_lib_config(m_lHandle, dwCommand, key, value, config);
    }

    /**
     * Builds a new SurfaceViewEx on every call, so an entry already registered for this view id is
     * replaced and its settings are lost. The view id becomes both the map key and
     * hardInfo.m_lHwnd, which lets the two be matched.
     */
    public int sdkHardplayStartEx(int m_lHandle, int m_nChannel, int m_nStreamType, HardPlayInfo hardInfo, SurfaceView surface) {
        if (hardInfo == null || surface == null) {
            L.e("info == null || surface == null");
            return -1;
        }
        SurfaceViewEx surfaceViewEx = new SurfaceViewEx();
        surfaceViewEx.setSurfaceView(surface);
        surfaceViewEx.setX(0);
        surfaceViewEx.setY(0);
        // Layout-param sizes are taken as they are, so a view sized MATCH_PARENT or WRAP_CONTENT
        // stores -1 or -2 rather than pixels.
        surfaceViewEx.setWidth(surface.getLayoutParams().width);
        surfaceViewEx.setHeight(surface.getLayoutParams().height);
        surfaceViewEx.setCount(0);
        surfaceViewEx.setIndex(0);
        getInstance().setSurfaceView(surface.getId(), surfaceViewEx);
        hardInfo.m_lHwnd = surface.getId();

        // The two trailing nulls are passed to the native call for every hardware start made
        // through this method.
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex(m_lHandle, m_nChannel, hardInfo, null, null);
    }

    /**
     * Same window setup as sdkHardplayStartEx; the extra int i is only forwarded to the native Ex2
     * call.
     */
    public int sdkHardplayStartEx2(int m_lHandle, int m_nChannel, int i, HardPlayInfo hardInfo, SurfaceView surface) {
        if (hardInfo == null || surface == null) {
            L.e("info == null || surface == null");
            return -1;
        }
        SurfaceViewEx surfaceViewEx = new SurfaceViewEx();
        surfaceViewEx.setSurfaceView(surface);
        surfaceViewEx.setX(0);
        surfaceViewEx.setY(0);
        surfaceViewEx.setWidth(surface.getLayoutParams().width);
        surfaceViewEx.setHeight(surface.getLayoutParams().height);
        surfaceViewEx.setCount(0);
        surfaceViewEx.setIndex(0);
        getInstance().setSurfaceView(surface.getId(), surfaceViewEx);
        hardInfo.m_lHwnd = surface.getId();

        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex2(m_lHandle, m_nChannel, i, hardInfo, null, null);
    }

    public int sdkHardplayControl(int m_lHandle, int m_nChannel, Object pCallback, int type, int[] param) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_control(m_lHandle, m_nChannel, pCallback, type, param);
    }

    public int sdkHardplayCapturePic(int m_lHandle, int type, String sPicName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_capture_pic(m_lHandle, type, sPicName);
    }

    /**
     * The boolean only chooses which of two fixed codes, 99 or 98, is sent to the native stop; the
     * window map entry is not removed here.
     */
    public int sdkHardplayStop(int m_lHandle, boolean isStillNeedWindow) {
        if (isStillNeedWindow) {
            return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_stop(m_lHandle, 99);
        } else {
            return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_stop(m_lHandle, 98);
        }
    }

    public int sdkMSHardplayStop(int m_lHandle) {
        return BusinessJNIAPI.GetInstance().buss_ms_sdk_hardplay_stop(m_lHandle);
    }

    public int sdkSetWebServer(String ip) {
        return BusinessJNIAPI.GetInstance().buss_init_webservice_info(ip);
    }


    /**
     * bmpCount is forwarded as is; the capture happens natively for the given handle.
     */
    public int sdkRealplayCapturePic(int handel, int bmpCount, String sPath) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_capture_pic(handel, bmpCount, sPath);
    }

    //实时预览
    public int sdkRealplayStart(int nSessionId, RealPlayInfo objRealInfo, SurfaceView surface) {
        if (objRealInfo == null || surface == null) {
            L.e("info == null || surface == null");
            return -1;
        }
        SurfaceViewEx surfaceViewEx = getSurfaceViewEx(surface.getId());
        if (surfaceViewEx == null) {
            surfaceViewEx = new SurfaceViewEx();
        }
        surfaceViewEx.setOpenZoom(false);
        surfaceViewEx.setSurfaceView(surface);
        surfaceViewEx.setX(0);
        surfaceViewEx.setY(0);
        surfaceViewEx.setWidth(surface.getLayoutParams().width);
        surfaceViewEx.setHeight(surface.getLayoutParams().height);
        surfaceViewEx.setCount(0);
        surfaceViewEx.setIndex(0);
        // factory_index becomes the decode type, so a live view started with 0 counts toward the
        // limit in isMaxHwSurfaceView.
        surfaceViewEx.setDecodeType(objRealInfo.factory_index);
        getInstance().setSurfaceView(surface.getId(), surfaceViewEx);
        // Writes the view id into the play info as the window key before the native start reads
        // it.
        objRealInfo.m_lHwnd = surface.getId();

        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_start(nSessionId, objRealInfo, null, null);
    }

    //停止
    public int sdkRealplayStop(int nSessionId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_stop(nSessionId);
    }

    public int sdkVideoDecrypt(int handel, String strDecryptKey) {
        return BusinessJNIAPI.GetInstance().buss_sdk_video_decrypt(handel, strDecryptKey);
    }

    /**
     * The boolean is sent to the native side as 1 for true and 0 for false.
     */
    public int setSmartLine(int mUserId, boolean bUseSmartLine) {
        return BusinessJNIAPI.GetInstance().buss_set_smart_line(mUserId, bUseSmartLine ? 1 : 0);
    }

    /**
     * eNetType is forwarded without checking; its values are defined natively.
     */
    public int netChangeNotify(int eNetType) {
        return BusinessJNIAPI.GetInstance().buss_net_change_notify(eNetType);
    }

    public int modifyPjsipByTlsEnable(boolean enable) {
        return BusinessJNIAPI.GetInstance().buss_modify_pjsip_by_tls_enable(enable);
    }
}
