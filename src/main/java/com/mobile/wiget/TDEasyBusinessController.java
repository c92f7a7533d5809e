/*
 * Wraps the native business layer behind a lazily created singleton that extends
 * BusinessController. Almost every method passes its arguments unchanged to the matching
 * BusinessJNIAPI call and returns that call's int, long or String result. A few methods do extra
 * work in Java: they turn JSON text from the native layer into an AccountManagerEntity or
 * RecodeFile lists, read login state from the user-info JSON, or wrap a SurfaceView in a
 * SurfaceViewEx registered with the base controller before hardware playback starts. The only
 * state this class keeps is its static instance; surface registrations live in the base
 * controller, keyed by the view's id.
 */
package com.mobile.wiget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.SurfaceView;

import com.mobile.common.po.ChannelCaption;
import com.mobile.common.po.Client_PTZ_Command;
import com.mobile.common.po.HardPlayInfo;
import com.mobile.common.po.LogonHostInfo;
import com.mobile.common.po.P2PFileInfo;
import com.mobile.common.po.RealPlayInfo;
import com.mobile.common.po.TalkInfo;
import com.mobile.common.po.WebServerInfo;
import com.mobile.common.vo.AccountManagerEntity;
import com.mobile.common.vo.FileInfo;
import com.mobile.common.vo.RecodeFile;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.BusinessJNIAPI;
import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.wiget.audiovideo.SW_VideoPlayerByOpenGL;
import com.mobile.wiget.util.L;

import util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TDEasyBusinessController extends BusinessController {
    /**
     * Held separately from any instance the base class keeps. It stays null until the first
     * getInstance call and is never reset in this class.
     */
    private static TDEasyBusinessController uniqueInstance = null;

    /**
     * Synchronized on the class so two threads calling at once cannot each build an instance. The
     * base BusinessController.getInstance() is called first and its result discarded, so the base
     * singleton exists before this subclass object is constructed. Later calls skip both steps and
     * return the cached object.
     */
    public synchronized static TDEasyBusinessController getInstance() {
        if (uniqueInstance == null) {
            BusinessController.getInstance();
            uniqueInstance = new TDEasyBusinessController();
        }
        return uniqueInstance;
    }

    /**
     * This override and the five after it keep no state. Each passes its arguments in the same
     * order to one native call and returns that call's long result unmodified, so any error code
     * or request value comes from the native layer.
     */
    @Override
    public long shareHostChannelToUser(String publicServeId, String channelNum, String userName, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_share_host_channel_to_user(publicServeId, channelNum,
                userName, contextEx);
    }

    @Override
    public long getShareHostChannelUserInfo(String usePublicServeId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_share_host_channel_user_info(
                usePublicServeId, contextEx);
    }

    @Override
    public long disShareHostChannelToUser(String usePublicServeId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_dis_share_host_channel_to_user(
                usePublicServeId, contextEx);
    }

    /**
     * type and name are forwarded without validation; a null name reaches the native call as null.
     */
    @Override
    public long getPersonInfoByConnectInfo(int type, String name, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_user_by_connectinfo(
                type, name, contextEx);
    }

    @Override
    public long getOfflineAlarmEnable(String publicServeId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_offline_alarm_enable(
                publicServeId, contextEx);
    }

    /**
     * enable stays an int and is passed as is; unlike registerConfig, nothing here maps it to a
     * boolean.
     */
    @Override
    public long setOfflineAlarmEnable(int enable, String publicServeId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_set_offline_alarm_enable(
                enable, publicServeId, contextEx);
    }

    /**
     * Returns long, while sdkFindFileNext and sdkFindFileClose below take an int hHandle; nothing
     * in this class converts a value between the two.
     */
    public long ptSdkFindFileEx(int logonfd, FileInfo file, LogonHostInfo host, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_pt_sdk_find_file_ex(
                logonfd, file, host, contextEx);
    }

    public int sdkFindFileClose(int hHandle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_find_file_close(hHandle);
    }

    /**
     * nCount and pFileInfo are passed as array references, so anything the native call writes into
     * them is visible to the caller after return. The caller allocates both arrays and chooses
     * their sizes.
     */
    public int sdkFindFileNext(int hHandle, int[] nCount, P2PFileInfo[] pFileInfo) {
        return BusinessJNIAPI.GetInstance().buss_sdk_find_file_next(hHandle, nCount, pFileInfo);
    }

    /**
     * Convenience start for hardware playback from a plain SurfaceView. A null info or view is
     * rejected with -1 before anything is registered. Otherwise the view is wrapped in a
     * SurfaceViewEx at origin 0,0 with count and index 0 and stored in the base controller under
     * the view's id. That same id is written into info.m_lHwnd, so the registration key and the
     * value inside info match.
     */
    public int sdkHardplayStart(int logonfd, HardPlayInfo info, SurfaceView surfaceView) {
        if (info == null || surfaceView == null) {
            L.e("info == null || surface == null");
            return -1;
        }
        SurfaceViewEx surfaceViewEx = new SurfaceViewEx();
        surfaceViewEx.setSurfaceView(surfaceView);
        surfaceViewEx.setX(0);
        surfaceViewEx.setY(0);
        // Width and height come from the layout parameters, not the measured size: a view laid out
        // with MATCH_PARENT stores -1 here and WRAP_CONTENT stores -2.
        surfaceViewEx.setWidth(surfaceView.getLayoutParams().width);
        surfaceViewEx.setHeight(surfaceView.getLayoutParams().height);
        surfaceViewEx.setCount(0);
        surfaceViewEx.setIndex(0);
        // Registered before the native start, so the entry for this view id is in place when
        // playback begins; sdkClearSurface later looks it up by the same id.
        BusinessController.getInstance().setSurfaceView(surfaceView.getId(), surfaceViewEx);
        info.m_lHwnd = surfaceView.getId();

        // Goes to the _ex native entry point, the same one sdkHardplayStartEx uses, with channel 0
        // and null surface and context.
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex(logonfd, 0,
                info, null, null);
    }

    /**
     * Overload that skips surface registration: the caller supplies channel, surface object and
     * context, and they go unchanged to the non-ex native start.
     */
    public int sdkHardplayStart(int logonfd, int nChannel, HardPlayInfo info, Object surface,
                                Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start(logonfd, nChannel, info,
                surface, contextEx);
    }

    /**
     * Same parameters as the overload above but routed to the _ex native entry point; neither
     * method touches the base controller's surface map.
     */
    public int sdkHardplayStartEx(int logonfd, int nChannel, HardPlayInfo info, Object surface,
                                  Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_start_ex(logonfd, nChannel, info,
                surface, contextEx);
    }

    /**
     * The audio close/open and volume calls all take the same lPlayID and return the native int
     * unchanged.
     */
    public int sdkHardplayCloseAudio(int lPlayID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_close_audio(
                lPlayID);
    }

    public int sdkHardplayOpenAudio(int lPlayID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_open_audio(
                lPlayID);
    }

    /**
     * nVolume is an array so a value written by the native side is visible to the caller; the
     * setter below takes a plain int instead.
     */
    public int sdkHardplayGetVolumn(int lPlayID, int[] nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_get_volumn(lPlayID,
                nVolume);
    }

    public int sdkHardplaySetVolumn(int lPlayID, int nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_hardplay_set_volumn(lPlayID,
                nVolume);
    }

    /**
     * Looks up the SurfaceViewEx registered under this view's id through the inherited
     * getSurfaceViewEx. surfaceView itself must not be null, since getId is called on it first. If
     * no entry or no OpenGL player is attached, the method does nothing.
     */
    public void sdkClearSurface(SurfaceView surfaceView) {
        SurfaceViewEx surfaceViewEx = getSurfaceViewEx(surfaceView.getId());
        if (surfaceViewEx != null) {
            SW_VideoPlayerByOpenGL videoPlayer = surfaceViewEx.getSw_videoPlayerByOpenGL();
            if (videoPlayer != null) {
                // 98 is passed to destroyVideo as given. The registration in the base controller
                // is left in place, because nothing here removes it.
                videoPlayer.destroyVideo(98);
            }
        }
    }

    /**
     * Reports true for any logged-in account, visitors included. The user-info JSON is fetched
     * from native on every call; no result is cached.
     */
    public boolean isUserOrVisitorLogin() {

        String a = BusinessJNIAPI.GetInstance().buss_get_user_info();
        // Null or empty text from native means no session, so false is returned without parsing.
        if (a == null || a.equals("")) {
            return false;
        } else {
            try {
                JSONObject jsona = new JSONObject(a);
                String b = jsona.getString("name");
                // Any non-empty name counts, including the name visitor; this is what separates
                // the method from isUserLogin, which rejects that name.
                if (b == null || b.equals("")) {// user is not login
                    return false;
                } else {// is onLogin
                    return true;
                }
            } catch (JSONException e) {
                L.e("BusinessController", "error "+ e.getMessage());
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * Builds an AccountManagerEntity from the same user-info JSON. Null or empty text returns
     * null. All five keys (id, name, phone, country, email) must be present, because getString
     * throws JSONException for a missing key. The whole call then returns null rather than a
     * partly filled entity.
     */
    public AccountManagerEntity getUserInfo() {
        String strJson = BusinessJNIAPI.GetInstance().buss_get_user_info();
        if (strJson == null || strJson.equals("")) {
            L.e("BusinessController", "json == null || json.equals('')");
            return null;
        }
        AccountManagerEntity entity = new AccountManagerEntity();
        try {
            JSONObject jsona = new JSONObject(strJson);
            String id = jsona.getString("id");
            String name = jsona.getString("name");
            String phone = jsona.getString("phone");
            String country = jsona.getString("country");
            String email = jsona.getString("email");
            // JSON name becomes username, email becomes mail and phone becomes phoneNum; id and
            // country keep their names.
            entity.setId(id);
            entity.setUsername(name);
            entity.setMail(email);
            entity.setPhoneNum(phone);
            entity.setCountry(country);
            return entity;
        } catch (JSONException e) {
            L.e("BusinessController", "error " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * From here to bindPhoneNum the account and alarm calls are pass-throughs. Each forwards its
     * arguments in order plus contextEx and returns the native long as the result.
     */
    public long retrieveUserPassword(String userName, int type, int flag,
                                     Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_retrieve_user_password(
                userName, type, flag, contextEx);
    }

    public long checkIdentityCode(String phone_num, String identify_code,
                                  Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_check_identity_code(phone_num,
                identify_code, contextEx);
    }

    /**
     * lang and type are raw ints handed to native; no range check happens in Java.
     */
    public long getIdentifycodeByEmail(String user_name, String mail, int lang,
                                       int type, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_identifycode_by_email(
                user_name, mail, lang, type, contextEx);
    }

    public long bindEmail(String mail, String BindUrl, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_bind_email(mail, BindUrl,
                contextEx);
    }

    public long signAllAlarmsAsReaded(String strTime, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sign_all_alarms_as_readed(
                strTime, contextEx);
    }

    public long deleteAllAlarm(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_delete_all_alarm(contextEx);
    }


    public long getAlarmType(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_alarm_type(contextEx);
    }

    /**
     * host_id and type are forwarded as given; any filtering they imply is applied on the native
     * side.
     */
    public long getAlarmInfos(int host_id, int type, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_alarm_infos(host_id, type,
                contextEx);
    }

    public long bindPhoneNum(String phone_num, String IndentifyCode,
                             Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_bind_phone_num(phone_num,
                IndentifyCode, contextEx);
    }

    /**
     * getTurnConfig and setTurnConfig take only contextEx, so whatever they read or write is
     * chosen by the native layer.
     */
    public long getTurnConfig(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_turn_config(contextEx);
    }

    public long setTurnConfig(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_set_turn_config(contextEx);
    }

    /**
     * All three strings go unchanged to native, and the returned QR string, null included, reaches
     * the caller as is.
     */
    public String getQrCode(String publicServerId, String deviceName,
                            String wifiPwd) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_qrcode(
                publicServerId, deviceName, wifiPwd);
    }

    public long getDeviceVersionInfoEx(String publicServeId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_device_version_info_ex(
                publicServeId, contextEx);
    }

    public long getDeviceVersionInfo(String userName, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_device_version_info(
                userName, contextEx);
    }

    /**
     * Four version and path pairs in the fixed order product, network, flash, bootload. They are
     * passed by position, so swapping two arguments would send one component's version under
     * another's slot.
     */
    public long modifyDeviceVersion(String publicId, int product_version,
                                    String product_verstion_path, int network_version,
                                    String network_version_path, int flash_version, String flash_path,
                                    int bootload_version, String bootload_path, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_modify_device_version(publicId,
                product_version, product_verstion_path, network_version,
                network_version_path, flash_version, flash_path,
                bootload_version, bootload_path, contextEx);
    }

    public long deviceIsBelongUser(String deviceType, String userName,
                                   Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_device_is_belong_user(deviceType,
                userName, contextEx);
    }

    /**
     * Returns the native string directly, with no null check or caching.
     */
    public String getServerUrl() {
        return BusinessJNIAPI.GetInstance().buss_get_server_url();
    }

    public long synchronizedAndBindDevice(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_synchronized_and_bind_device(
                contextEx);
    }


    public String getPeripheralName(String publicServerId, int channelNum) {

        return BusinessJNIAPI.GetInstance().buss_get_peripheral_name(
                publicServerId, channelNum);
    }

    /**
     * The user name and access token are forwarded without checks; the long result is the native
     * return value.
     */
    public long getAllDeiviceForSync(String user_name, String str_access_token,
                                     Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_all_device_for_sync(user_name,
                str_access_token, contextEx);
    }

    /**
     * contactFlag and strList are passed as given; any list format inside strList is left to the
     * native side.
     */
    public long synchronizeHostForEasylive(String user_name, String str_access_token,
                                           String str_area_id, int contactFlag, String strList,
                                           Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_synchronize_host_for_easylive(user_name,
                str_access_token, str_area_id, contactFlag, strList, contextEx);
    }

    /**
     * Unlike the other sync calls, this one takes no contextEx and returns an int.
     */
    public int synchronizeLocalHostsToPlatform(String strHostList, int type, int flag) {
        return BusinessJNIAPI.GetInstance().buss_synchronize_local_hosts_to_platform(strHostList,
                type, flag);
    }

    /**
     * taskID is an int, although many calls here return long values.
     */
    public long stopTask(int taskID) {
        return BusinessJNIAPI.GetInstance().buss_stop_task(taskID);
    }

    /**
     * Returns the native int; this class keeps no login state to clear, so nothing else happens in
     * Java.
     */
    public int logout() {
        return BusinessJNIAPI.GetInstance().buss_logout();
    }

    public String getHostCloudInfo(String strServerId) {
        return BusinessJNIAPI.GetInstance().buss_get_host_cloud_info(strServerId);
    }

    public int sipUnregiste() {
        return BusinessJNIAPI.GetInstance().buss_sip_unregiste();
    }

    /**
     * Favorite-group calls take ids and names as plain strings and return the native int;
     * strSHostIdList is one string, not a Java list.
     */
    public int addFavoriteGroup(String strGroupName, String strSHostIdList) {
        return BusinessJNIAPI.GetInstance().buss_add_favorite_group(strGroupName,
                strSHostIdList);
    }

    public int deleteFavoriteGroup(String strGroupId) {
        return BusinessJNIAPI.GetInstance().buss_delete_favorite_group(strGroupId);
    }

    public int modifyFavoriteGroup(String strGroupId, String strGroupName) {
        return BusinessJNIAPI.GetInstance().buss_modify_favorite_group(strGroupId,
                strGroupName);
    }

    public int addFavoriteGroupChannel(String strGroupId, String strShostId) {
        return BusinessJNIAPI.GetInstance().buss_add_favorite_group_channel(
                strGroupId, strShostId);
    }

    /**
     * Same as addFavoriteGroupChannel with an extra channel id passed as the third native
     * argument.
     */
    public int addFavoriteGroupChannelEx(String strGroupId, String strShostId, String strChannelId) {
        return BusinessJNIAPI.GetInstance().buss_add_favorite_group_channel_ex(
                strGroupId, strShostId, strChannelId);
    }

    public int deleteFavoriteGroupChannel(String strGroupId, String strShostId) {
        return BusinessJNIAPI.GetInstance().buss_delete_favorite_group_channel(
                strGroupId, strShostId);
    }

    /**
     * Takes a logon value rather than a play id, so it applies to whatever recordings the native
     * side ties to that logon.
     */
    public int sdkStopAllRecord(int lLogonFd) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_all_record(lLogonFd);
    }


    /**
     * Overload of the parameterless refreashHosts further down; it routes to a different native
     * call, buss_refreash_hosts_public, carrying paging and favorite options.
     */
    public long refreashHosts(int _nGroupId, int offset, int length,
                              int startHostId, boolean getFav, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_refreash_hosts_public(_nGroupId, offset,
                length, startHostId, getFav, contextEx);
    }

    /**
     * Host-sharing calls forward the host id, and the user where given, plus contextEx, and return
     * the native long.
     */
    public long getShareUsersofHost(String strHostId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_share_users_of_host(strHostId,
                contextEx);
    }

    public long shareHostToUser(String strHostId, String strUser, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_share_host_to_user(strHostId,
                strUser, contextEx);
    }

    public long shareHostToPubilc(String strHostId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_share_host_to_pubilc(strHostId,
                contextEx);
    }

    public long disshareHostToPubilc(String strHostId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_disshare_host_to_pubilc(strHostId,
                contextEx);
    }

    public long disshareHostToUser(String strHostId, String strUser, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_disshare_host_to_user(strHostId,
                strUser, contextEx);
    }

    /**
     * Realplay volume calls are keyed by lLogonFd, while the sdkPlay volume calls below are keyed
     * by lPlayID; each returns the native int.
     */
    public int sdkRealplaySetVolumn(int lLogonFd, int nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_set_volumn(lLogonFd,
                nVolume);
    }

    public int sdkRealplayGetVolumn(int lLogonFd, int[] nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_get_volumn(lLogonFd,
                nVolume);
    }

    /**
     * Unlike the SurfaceView overload of sdkHardplayStart, no SurfaceViewEx is registered here;
     * surface goes to native as given.
     */
    public int sdkRealplayStart(int lLogonFd, RealPlayInfo info, Object surface, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_start(lLogonFd, info,
                surface, contextEx);
    }

    /**
     * Routes to the native stop_destory call, not a plain stop.
     */
    public int sdkRealplayStopEx(int lPlayID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_realplay_stop_destory(lPlayID);
    }

    public int sdkPlaySetVolumn(int lPlayID, int nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_set_volumn(lPlayID, nVolume);
    }

    public int sdkPlayGetVolumn(int lPlayID, int[] nVolume) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_get_volumn(lPlayID, nVolume);
    }

    /**
     * The total time comes back as the int return value itself, not through an array.
     */
    public int sdkPlayGetTotalTime(int lPlayID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_get_total_time(lPlayID);
    }

    /**
     * nType and strPath are passed as given; the capture target path is used by the native call.
     */
    public int sdkPlayCapturePic(int lPlayID, int nType, String strPath) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_capture_pic(lPlayID, nType, strPath);
    }

    /**
     * nConfigType and contextEx are forwarded unchanged; the int result is the native return.
     */
    public int sdkSetconfig(int lLogonFd, int nChannel, int nConfigType,
                            Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_config(lLogonFd, nChannel,
                nConfigType, contextEx);
    }

    /**
     * nConfig, nCount and captions are caller-allocated arrays that the native call can fill in
     * place.
     */
    @Override
    public int sdkGetChannelConfig(int lLogonFd, int nChannel, int[] nConfig, int[] nCount,
                                   ChannelCaption[] captions) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_channel_config(lLogonFd, nChannel,
                nConfig, nCount, captions);
    }

    /**
     * -1 is checked before calling native: it is logged and returned immediately. Any other value,
     * negatives included, goes to buss_sdk_is_logon.
     */
    public int sdkIsLogon(int lLogonFd) {
        if (lLogonFd == -1) {
            L.e("BusinessController", "logonfd == -1");
            return -1;
        }
        return BusinessJNIAPI.GetInstance().buss_sdk_is_logon(lLogonFd);
    }

    /**
     * Both logon variants take only the host id string and return the native int; they differ only
     * in the native entry point used.
     */
    public int sdkLogonHost(String sHostID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_logon_host(sHostID);
    }

    public int sdkLogonHostByP2pType(String sHostID) {
        return BusinessJNIAPI.GetInstance().buss_sdk_logon_host_by_p2ptype(sHostID);
    }

    /**
     * hostInfo is passed by reference along with the nType and nFlag ints.
     */
    public int changeLogonHostInfo(int lLogonFd, int nType, int nFlag, LogonHostInfo hostInfo) {
        return BusinessJNIAPI.GetInstance().buss_sdk_change_logon_host_info(lLogonFd, nType,
                nFlag, hostInfo);
    }

    /**
     * hostId is an int here, unlike the string host ids used elsewhere in this class.
     */
    public long setReceiveAlarmEnable(int hostId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_set_receive_alarm_enable(hostId,
                contextEx);
    }

    /**
     * Overrides the base version; recAudio and total are forwarded together, and their consistency
     * is not checked in Java.
     */
    @Override
    public long sdkManageAudioRecording(int logonFd, int recId,
                                        Object recAudio, int total, Object contexteExt) {
        return BusinessJNIAPI.GetInstance().buss_sdk_manage_audio_recording(
                logonFd, recId, recAudio, total, contexteExt);
    }

    public long getReceiveAlarmEnable(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_receive_alarm_enable(contextEx);
    }

    /**
     * alarmId is passed as a string and the native long is returned.
     */
    public long getAlarmInfoByAlarmId(String alarmId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_alarm_info_by_alarm_id(alarmId,
                contextEx);
    }

    public long getShareChannelUserInfo(String smartServerId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_share_channel_user_info(
                smartServerId, contextEx);
    }

    /**
     * Maps the int flag to the boolean the native call takes: only 1 becomes true, so 0, 2 or -1
     * all register as false.
     */
    public int registerConfig(String picturePath, int sex, int enable, String name) {
        boolean bEnable = false;
        if (enable == 1) {
            bEnable = true;
        }
        return BusinessJNIAPI.GetInstance().buss_register_user_by_area_config(
                picturePath, sex, bEnable, name);
    }

    /**
     * Alarm read-state and count calls forward their strings and contextEx, returning the native
     * long.
     */
    public long signAlarmsAsReaded(String SaID, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sign_alarms_as_readed(SaID,
                contextEx);
    }

    public long readAllAlarmInfo(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_read_all_alarm_info(contextEx);
    }

    public long sdkGetUnreadAlarmNum(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_unread_alarm_num(contextEx);
    }

    public long sdkReadAlarmInfo(String alarmIndex, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_read_alarm_info(alarmIndex,
                contextEx);
    }

    /**
     * Overrides the base version; the nine arguments are passed in the same order to
     * buss_sdk_get_picture.
     */
    @Override
    public long sdkGetPicture(String serverId, String filePath, String pictureId,
                              int channel, int ruleId, Object rcFile, int rcFileSize,
                              int nSavePathMode, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_picture(serverId,
                filePath, pictureId, channel, ruleId, rcFile, rcFileSize,
                nSavePathMode, contextEx);
    }

    /**
     * testOnline takes only contextEx and returns the native long.
     */
    public long testOnline(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_test_online(contextEx);
    }

    /**
     * info and word are handed unchanged to the native add-by-QR call.
     */
    public long addHostByQRcode(String info, String word, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_add_host_by_qrcode(info, word,
                contextEx);
    }

    /**
     * Returns the native string for this device and channel without parsing it.
     */
    public String getFluent(String publicServeId, int channelID) {
        return BusinessJNIAPI.GetInstance().buss_get_fluent(publicServeId,
                channelID);
    }

    public int setFluent(String publicServeId, int minLup, int minWup,
                         int timeLup, int timeWup) {
        return BusinessJNIAPI.GetInstance().buss_set_fluent(publicServeId, minLup,
                minWup, timeLup, timeWup);
    }

    /**
     * Extends setFluent's four values with minAlarm, maxAlarm and delayAlarm, all passed by
     * position.
     */
    public int setFluentEx(String publicServeId, int minLup, int minWup, int timeLup,
                           int timeWup, int minAlarm, int maxAlarm, int delayAlarm) {
        return BusinessJNIAPI.GetInstance().buss_set_fluent_ex(publicServeId, minLup,
                minWup, timeLup, timeWup, minAlarm, maxAlarm, delayAlarm);
    }

    /**
     * iType selects the list on the native side; no mapping happens here.
     */
    public long getExternalDeviceList(int iType, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_external_device_list(iType,
                contextEx);
    }

    public String getMedTransportIp(int type) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_med_transport_ip(type);
    }

    /**
     * Unlike addFavoriteGroup, the caller supplies the group id and a type.
     */
    public int addFavoriteGroupEx(String groupId,int groupType, String groupName) {
        return BusinessJNIAPI.GetInstance().buss_add_favorite_group_ex(groupId,groupType, groupName);
    }

    /**
     * The area, user, token and SSID strings go unchanged to the native search start.
     */
    public int startSearchSmartIPCEX(int lLogonFd, String areaId, String userId,
                                     String token,String valueSSID, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_search_smart_ipc_ex(lLogonFd, areaId, userId,
                token,valueSSID, contextEx);
    }

    /**
     * From here through sdkBatchAddAudioRecordingEx, most methods override base versions and add
     * nothing in Java beyond forwarding arguments in order.
     */
    @Override
    public long sdkUploadAlertChannelConfig(int LogonFd, Object pAlertConfig, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_upload_alert_channel_config(LogonFd, pAlertConfig,
                contextEx);
    }

    @Override
    public long sdkGetAlertChannelList(int logonFd, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_alert_channel_list(logonFd, contextEx);
    }

    @Override
    public long sdkGetfaceLibConfig(int LogonFd, int options, int libType,
                                    Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_face_lib_config(LogonFd, options,
                libType, contextEx);
    }

    @Override
    public long sdkSetfaceLibConfig(int LogonFd, int updateFlag, String myName,
                                    String myIdentity, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_face_lib_config(LogonFd, updateFlag, myName,
                myIdentity, contextEx);
    }

    /**
     * Returns an int task value from the native start. The send, stop and progress calls below
     * each take an int TaskId, so the same int can be passed between them without conversion.
     */
    @Override
    public int sdkStartUploadFacePic(int LogonFd, Object object,
                                     Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_upload_face_pic(LogonFd, object,
                contextEx);
    }

    /**
     * datalen travels separately from bytebuffer and is not checked against its length here;
     * keeping it within bytebuffer.length is up to the caller.
     */
    @Override
    public int sdkUploadFacePicSend(int TaskId, byte[] bytebuffer, int datalen) {
        return BusinessJNIAPI.GetInstance().buss_sdk_upload_face_pic_send(TaskId, bytebuffer,
                datalen);
    }

    @Override
    public int sdkStopUploadFacePic(int TaskId) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_upload_face_pic(TaskId);
    }

    @Override
    public long sdkGetUploadfacePicProgress(int TaskId, int options, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_upload_face_pic_progress(TaskId, options,
                contextEx);
    }

    /**
     * nRecID is a String in these recording calls, while sdkManageAudioRecording above takes an
     * int recId.
     */
    @Override
    public long sdkDeleteAudioRecording(int logonFd, String nRecID,
                                        Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_delete_audio_recording(logonFd, nRecID, contextEx);
    }

    @Override
    public long sdkPlayAudioRecording(int logonFd, String nRecID, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_audio_recording(logonFd, nRecID, contextEx);
    }

    @Override
    public long sdkPlayAudioRecordingEx(int logonFd, int CameraChannelNum, String nRecID,
                                        Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_play_audio_recording_ex(logonFd, CameraChannelNum,
                nRecID, contextEx);
    }

    @Override
    public long sdkGetAudioRecordingList(int logonFd, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_recording_list(logonFd, contextEx);
    }

    @Override
    public long sdkGetAudioRecordingListEx(int LogonFd, int CameraChannelNum, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_recording_list_ex(LogonFd, CameraChannelNum, contextEx);
    }

    /**
     * Twelve arguments are passed by position; nSavePathType and nSavePathMode are two separate
     * ints and must not be swapped.
     */
    @Override
    public long sdkGetPictureEx(int LogonFd, int CameraChannelNum,
                                String serverID, String FileName, String pictureId, int alarmIndex,
                                int nSavePathType, Object rcFile, int rcFileSize, int nSavePathMode,
                                int nPicType, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_picture_ex(LogonFd, CameraChannelNum,
                serverID, FileName, pictureId, alarmIndex, nSavePathType, rcFile, rcFileSize,
                nSavePathMode, nPicType, contextEx);
    }

    @Override
    public long sdkGetAudioChannelListEx(int logonfd, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_get_audio_channel_list_ex(logonfd, contextEx);
    }

    @Override
    public int sdkPackageFileEx(int logonfd, int CameraChannelNum, Object opt,
                                Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_package_file_ex(
                logonfd, CameraChannelNum, opt, contextEx);
    }

    /**
     * The start of audio-recording playback is an override, but the stop and add methods below are
     * declared only in this class.
     */
    @Override
    public long sdkStartAudioRecordingPlayEx(int LogonFd, int flag,
                                             String filePath) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_recording_play_ex(LogonFd, flag, filePath);
    }

    public long sdkStopAudioRecordingPlayEx(int LogonFd) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_recording_play_ex(LogonFd);
    }

    public long sdkAddAudioRecordingEx(int LogonFd, int cameraIndex,
                                       Object strCamera, int m_menu, Object audioTitle) {
        return BusinessJNIAPI.GetInstance().buss_sdk_add_audio_recording_ex(LogonFd, cameraIndex, strCamera, m_menu,
                audioTitle);
    }

    @Override
    public int sdkStartAudioRecordingEx(int fd, int chIndex, int flat,
                                        String fileName) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_audio_recording_ex(fd, chIndex, flat,
                fileName);
    }

    @Override
    public int sdkStopAudioRecordingEx(int fd, int chIndex) {
        return BusinessJNIAPI.GetInstance().buss_sdk_stop_audio_recording_ex(fd, chIndex);
    }

    /**
     * The plain PTZ call takes an explicit channel; the Ex form drops nChannel and passes only the
     * logon value and command.
     */
    public int sdkPTZControl(int lLogonFd, int nChannel, Client_PTZ_Command PTZCommand) {
        return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control(lLogonFd, nChannel, PTZCommand);
    }

    public int sdkPTZControlEx(int lLogonFd, Client_PTZ_Command PTZCommand) {
        return BusinessJNIAPI.GetInstance().buss_sdk_ptz_control_ex(lLogonFd, PTZCommand);
    }

    /**
     * CameraChannelNum travels as an Object list and is forwarded without inspection.
     */
    @Override
    public long sdkBatchAddAudioRecordingEx(int LogonFd, Object CameraChList,
                                            Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_batch_add_audio_recording_ex(LogonFd, CameraChList,
                contextEx);
    }

    /**
     * Both string transforms are single native calls; the Java side adds no encoding and returns
     * null if native returns null.
     */
    public String alicloud_encrypt(String sourceKey) {
        return BusinessJNIAPI.GetInstance().buss_sdk_aliyun_encrypt(sourceKey);
    }

    public String alicloud_decrypt(String desKey) {
        return BusinessJNIAPI.GetInstance().buss_sdk_aliyun_decrypt(desKey);
    }

    /**
     * Reads the MODE system config as text and parses it as an int. Null or empty text yields 0.
     * Any non-numeric text makes Integer.parseInt throw NumberFormatException to the caller, so
     * the method only gives a value when the stored text is a plain integer.
     */
    public int getProtectionMode() {
        String json = BusinessJNIAPI.GetInstance().buss_sdk_get_sys_config("MODE");
        int iMode = 0;
        if (json == null || json.equals("")) {
            L.e("BusinessController", "json == null");
            return iMode;
        } else {
            iMode = Integer.parseInt(json);
            return iMode;
        }
    }

    /**
     * Writes under the same MODE key that getProtectionMode reads; StringUtil.concat turns the int
     * into the stored text.
     */
    public int setProtectionMode(int iMode) {
        String json = StringUtil.concat(iMode, "");
        return BusinessJNIAPI.GetInstance().buss_sdk_set_sys_config("MODE", json);
    }

    public int setVideoQuality(int LogonFd, int CameraChannelNum, int nGb_quality, int nGbNet_quality) {

        return BusinessJNIAPI.GetInstance().buss_sdk_set_video_quality(LogonFd, CameraChannelNum, nGb_quality, nGbNet_quality);
    }

    /**
     * Extends setVideoQuality with four alarm-related values passed by position after the two base
     * qualities.
     */
    public int setVideoQualityEx(int LogonFd, int CameraChannelNum,int nGb_quality, int nGbNet_quality,
            int nMinAlarm_quality, int nMaxAlarm_quality, int nDelaAlarm_quality, int nFrameAlarm_quality) {
        return BusinessJNIAPI.GetInstance().buss_sdk_set_video_quality_ex(LogonFd, CameraChannelNum, nGb_quality, nGbNet_quality,
                        nMinAlarm_quality, nMaxAlarm_quality, nDelaAlarm_quality, nFrameAlarm_quality);
    }

    /**
     * deleteAllRecordFile takes no arguments, while deleteRecordFileByPath names one file; both
     * return the native int.
     */
    public int deleteAllRecordFile() {
        return BusinessJNIAPI.GetInstance().buss_delete_all_record_file();
    }

    public int deleteRecordFileByPath(String strPath) {
        return BusinessJNIAPI.GetInstance().buss_delete_record_file_by_path(strPath);
    }

    /**
     * Fetches a page of record files as a JSON array and builds one RecodeFile per element, in
     * array order. Null text returns null, while "[]" returns an empty list, so callers must tell
     * those apart. Text that is not a JSON array, including an empty string, or any element
     * missing a key read below throws JSONException and returns null for the whole page.
     */
    public ArrayList<RecodeFile> getRecordFiles(int iStart, int iNum) {

        String strJson = BusinessJNIAPI.GetInstance().buss_get_record_files(iStart, iNum);
        ArrayList<RecodeFile> mList = new ArrayList<RecodeFile>();
        if (strJson == null) {
            L.e("BusinessController", "strJson == null");
            return null;

        } else {
            try {
                JSONArray jsona = new JSONArray(strJson);

                for (int i = 0; i < jsona.length(); i++) {
                    RecodeFile mVideoInfo = new RecodeFile();
                    JSONObject jsonb = jsona.optJSONObject(i);
                    mVideoInfo.setStrId(jsonb.getString("id"));
                    mVideoInfo.setStrFileName(jsonb.getString("name"));
                    // start_time is split on single spaces: a value of the form D T gives D as the
                    // date and T as the time. With no space, index 1 does not exist. With two
                    // spaces between the parts, index 1 is an empty string.
                    String[] sTime = jsonb.getString("start_time")
                            .toString().split("\\ ");
                    mVideoInfo.setStrStartDate(sTime[0]);
                    mVideoInfo.setStrStartTime(sTime[1]);

                    // end_time follows the same split rule as start_time.
                    String[] eTime = jsonb.getString("end_time").toString()
                            .split("\\ ");
                    mVideoInfo.setStrEndDate(eTime[0]);
                    mVideoInfo.setStrEndTime(eTime[1]);
                    // size and type go through getInt, so a non-numeric value throws JSONException
                    // and ends the whole parse.
                    mVideoInfo.setiFileSize(jsonb.getInt("size"));
                    mVideoInfo.setiFileType(jsonb.getInt("type"));
                    mVideoInfo.setStrChannelId(jsonb.getString("channelId"));
                    mVideoInfo.setStrImage(jsonb.getString("thumbnail"));
                    mList.add(mVideoInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                L.e("BusinessController", "getAllRecodeFile error");
                return null;
            }
            return mList;
        }
    }

    /**
     * Same JSON-to-RecodeFile mapping as getRecordFiles, plus save_path and the element's position
     * stored as its index. Null text returns null; a parse failure on any element returns null for
     * the whole result.
     */
    public ArrayList<RecodeFile> getOrdinarySearchRecordFiles(String gbId) {

        String strJson = BusinessJNIAPI.GetInstance().buss_get_ordinary_search_record_files(gbId);
        ArrayList<RecodeFile> mList = new ArrayList<RecodeFile>();
        if (strJson == null) {
            L.e("BusinessController", "strJson == null");
            return null;

        } else {
            try {
                JSONArray jsona = new JSONArray(strJson);

                for (int i = 0; i < jsona.length(); i++) {
                    RecodeFile mVideoInfo = new RecodeFile();
                    JSONObject jsonb = jsona.optJSONObject(i);
                    mVideoInfo.setStrId(jsonb.getString("id"));
                    mVideoInfo.setStrFileName(jsonb.getString("name"));
                    mVideoInfo.setStrSavePath(jsonb.getString("save_path"));
                    String[] sTime = jsonb.getString("start_time")
                            .toString().split("\\ ");
                    mVideoInfo.setStrStartDate(sTime[0]);
                    mVideoInfo.setStrStartTime(sTime[1]);

                    String[] eTime = jsonb.getString("end_time").toString()
                            .split("\\ ");
                    mVideoInfo.setStrEndDate(eTime[0]);
                    mVideoInfo.setStrEndTime(eTime[1]);
                    mVideoInfo.setiFileSize(jsonb.getInt("size"));
                    mVideoInfo.setiFileType(jsonb.getInt("type"));
                    mVideoInfo.setStrChannelId(jsonb.getString("channelId"));
                    mVideoInfo.setStrImage(jsonb.getString("thumbnail"));
                    // The index is the position in this result array, so it is only meaningful
                    // within this list.
                    mVideoInfo.setIndex(i);//索引
                    mList.add(mVideoInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                L.e("BusinessController", "getAllRecodeFile error");
                return null;
            }
            return mList;
        }
    }

    /**
     * Builds the list the same way as getOrdinarySearchRecordFiles, with filKeys passed as an
     * array to the native search.
     */
    public ArrayList<RecodeFile> getSeniorSearch(String newDateType, String fileType, String[] filKeys) {
        String strJson = BusinessJNIAPI.GetInstance().buss_get_senior_search_record_files(newDateType, fileType, filKeys);
        ArrayList<RecodeFile> mList = new ArrayList<RecodeFile>();
        if (strJson == null) {
            L.e("BusinessController", "strJson == null");
            return null;
        } else {
            try {
                JSONArray jsona = new JSONArray(strJson);

                for (int i = 0; i < jsona.length(); i++) {
                    RecodeFile mVideoInfo = new RecodeFile();
                    JSONObject jsonb = jsona.optJSONObject(i);
                    mVideoInfo.setStrId(jsonb.getString("id"));
                    mVideoInfo.setStrFileName(jsonb.getString("name"));
                    mVideoInfo.setStrSavePath(jsonb.getString("save_path"));
                    String[] sTime = jsonb.getString("start_time")
                            .toString().split("\\ ");
                    mVideoInfo.setStrStartDate(sTime[0]);
                    mVideoInfo.setStrStartTime(sTime[1]);

                    String[] eTime = jsonb.getString("end_time").toString()
                            .split("\\ ");
                    mVideoInfo.setStrEndDate(eTime[0]);
                    mVideoInfo.setStrEndTime(eTime[1]);
                    mVideoInfo.setiFileSize(jsonb.getInt("size"));
                    mVideoInfo.setiFileType(jsonb.getInt("type"));
                    mVideoInfo.setStrChannelId(jsonb.getString("channelId"));
                    mVideoInfo.setStrImage(jsonb.getString("thumbnail"));
                    // As in the ordinary search, the index is the element's position in this
                    // result array.
                    mVideoInfo.setIndex(i);//索引
                    mList.add(mVideoInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                L.e("BusinessController", "getAllRecodeFile error");
                return null;
            }
            return mList;
        }
    }

    /**
     * Four type and version pairs in fixed order; pairs are positional, so their order must match
     * the native signature.
     */
    public long haveNewVersionEx(int type1, String fileVersion1, int type2,
                                 String fileVersion2, int type3, String fileVersion3, int type4,
                                 String fileVersion4, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_is_have_new_version_ex(type1,
                fileVersion1, type2, fileVersion2, type3, fileVersion3, type4, fileVersion4,
                contextEx);
    }

    /**
     * Gets the platform ConnectivityManager from the given Context and hands it to native
     * initialization, returning the native int.
     */
    public int initialize(Context context) {

        ConnectivityManager timeProc = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return BusinessJNIAPI.GetInstance().buss_initialize_native(timeProc);
    }

    /**
     * Like isUserOrVisitorLogin but stricter: an empty name and the exact name visitor both count
     * as not logged in.
     */
    public boolean isUserLogin() {
        String a = BusinessJNIAPI.GetInstance().buss_get_user_info();
        if (a == null || a.equals("")) {
            return false;
        } else {
            try {
                JSONObject jsona = new JSONObject(a);
                String b = jsona.getString("name");
                // The visitor check is case-sensitive, so a name of Visitor would count as a
                // logged-in user.
                if (b == null || b.equals("") || b.equals("visitor")) {
                    L.e("BusinessController", "is visitor login");
                    return false;
                } else {// is onLogin
                    return true;
                }
            } catch (JSONException e) {
                L.e("BusinessController", "error " + e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Returns the native long unchanged; REMOVED_public_key_flag is forwarded as given.
     */
    public long login(String U, String P, int auto, int REMOVED_public_key_flag, Object contextEx) {
        long b = BusinessJNIAPI.GetInstance().buss_login(U, P, auto, REMOVED_public_key_flag,
                contextEx);
        return b;
    }

    /**
     * Visitor login needs only contextEx.
     */
    public long loginVisitor(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_visitor_login(contextEx);
    }

    public int updateDatabase() {
        return BusinessJNIAPI.GetInstance().buss_update_database();
    }

    /**
     * modifyChannelCaption returns int with no context, whereas modifyHostCaptionex returns long
     * and takes contextEx.
     */
    public int modifyChannelCaption(String sHostID, String strName) {
        return BusinessJNIAPI.GetInstance().buss_modify_channel_caption(sHostID, strName);
    }

    public long modifyHostCaptionex(String sHostID, String strName, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_modify_host_caption_ex(sHostID,
                strName, contextEx);
    }

    /**
     * iOnline is an int flag forwarded as given.
     */
    public int modifyHostIsOnline(String sHostID, int iOnline) {
        return BusinessJNIAPI.GetInstance().buss_modify_host_is_online(sHostID, iOnline);
    }

    /**
     * Both update calls take only contextEx and return the native int.
     */
    public int updateLocalP2pHostServerid(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_update_local_p2p_host_serverid(
                contextEx);
    }

    public int updateDirectoryServerInfo(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_update_directory_server_info(contextEx);
    }

    /**
     * device is passed by reference to the native modify call.
     */
    public int modifyLocalP2PHostEx(TDDeviceBaseInfo device) {
        return BusinessJNIAPI.GetInstance().buss_modify_local_p2p_host_ex(device);
    }

    /**
     * Allocates an empty WebServerInfo for native to fill. Only a return of exactly -1 yields
     * null; any other result, including other negatives, returns the object as filled.
     */
    public WebServerInfo getWebServerInfo() {
        WebServerInfo webinfo = new WebServerInfo();
        int b = BusinessJNIAPI.GetInstance().buss_get_webserver_info(webinfo);
        if (b != -1) {
            return webinfo;
        } else {
            return null;
        }
    }

    public int updateAreaSipConfig(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_update_area_sip_config(contextEx);
    }

    /**
     * Parameterless overload routed to buss_refreash_hosts, not the _public call used by the paged
     * overload above.
     */
    public long refreashHosts(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_refreash_hosts(contextEx);
    }

    /**
     * Named after its native counterpart and forwards contextEx only.
     */
    public long buss_synchronize_host(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_synchronize_host(contextEx);
    }

    /**
     * The SIP server config calls return long for add, but int for update and delete.
     */
    public long addLocalSipServerCfg(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_add_local_sip_server_cfg(contextEx);
    }

    public int updateSipServerCfg(Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_update_sip_server_cfg(contextEx);
    }

    public int deleteLocalSipServerCfg(String serverid) {
        return BusinessJNIAPI.GetInstance().buss_delete_local_sip_server_cfg(serverid);
    }

    public int userRegisteEx() {
        return BusinessJNIAPI.GetInstance().buss_user_registe_ex();
    }

    /**
     * The pt calls take a session id string plus a body object that goes to native together with
     * the other arguments, and return the native result.
     */
    public int ptQueryDevTree(String sessionId, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_query_dev_tree(sessionId, body);
    }

    public int ptQueryObjByParentId(String sessionId, String type, String operatorId,
                                    long count, String parentId, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_query_obj_by_parent_id(sessionId, type,
                operatorId, count, parentId, body);
    }

    /**
     * Thirteen arguments are passed by position; pwd, digest and accessToken are separate strings
     * and must not be reordered.
     */
    public int ptLogin(String ip, String port, String userName, int correctFlag,
                       int methodFlag, int ver, String pwd, String digest, String pars, String clientType,
                       int reqFlag, String accessToken, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_login(ip, port, userName,
                correctFlag, methodFlag, ver, pwd, digest, pars, clientType, reqFlag, accessToken,
                body);
    }

    public int ptGetResourceTree(String sessionId, String user, String timeStamp,
                                 Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_resource_tree(sessionId, user,
                timeStamp, body);
    }

    public int ptGetUserInfoByUserId(String sessionId, String userId, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_user_info_by_user_id(sessionId,
                userId, body);
    }

    public int modifySdkConfig(int conn) {
        return BusinessJNIAPI.GetInstance().buss_modify_sdk_config(conn);
    }

    /**
     * startIdx and num are strings here, not ints, and reach native as given.
     */
    public int ptQuerySearchTreeByType(String sessionId, String userId, String timeStamp,
                                       int type, int frustum, String startIdx, String num, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_query_search_tree_by_type(sessionId, userId,
                timeStamp, type, frustum, startIdx, num, body);
    }

    public int ptGetCustomTree(String sessionId, String type, String timeStamp, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_custom_tree(sessionId, type, timeStamp,
                body);
    }

    public int ptQueryAreaChannelNum(String sessionId, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_query_area_channel_num(sessionId, body);
    }

    public int ptGetRecTemplate(String sessionId, String type, String strctrlMode,
                                String videoPageId, int mode, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_rec_template(sessionId, type, strctrlMode,
                videoPageId, mode, body);
    }

    public int ptGetAllMs(Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_all_ms(body);
    }

    public int ptGetItemById(String sessionId, String id, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_item_by_id(sessionId, id, body);
    }

    public int ptQueryLogBySourceObj(String sessionId, String type, String operatorIds,
                                     int startId, int Count, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_query_log_by_source_obj(sessionId, type,
                operatorIds, startId, Count, body);
    }

    /**
     * Returns long, unlike the other pt calls, which return int.
     */
    public long ptGetObjsByAreaId(String sessionId, String operatorId, Object body) {
        return BusinessJNIAPI.GetInstance().buss_pt_get_objs_by_area_id(sessionId, operatorId, body);
    }

    public long getHostChannelCount(String shareHostId, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_get_host_channel_count(shareHostId,
                contextEx);
    }

    /**
     * objCallback is forwarded as given along with info and m_menu.
     */
    public int sdkStartTalk(int lLogonFd, TalkInfo info, int m_menu,
                            Object objCallback) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_talk(lLogonFd, info, m_menu,
                objCallback);
    }

    public int sdkUpdateHostClickRate(String sHostID, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_update_host_click_rate(sHostID, contextEx);
    }

    /**
     * Takes no logon value, unlike startSearchSmartIPCEX; the six strings and contextEx are
     * forwarded in order.
     */
    public int startSearchSmartIPCByDeviceCode(String areaId, String userId, String token, String deviceCode, String deviceType, Object contextEx) {
        return BusinessJNIAPI.GetInstance().buss_sdk_start_search_smart_ipc_by_device_code(areaId,userId,token,deviceCode,deviceType,contextEx);
    }
}
