/*
 * Holds the per-device state shared by the concrete device classes and declares, as abstract
 * methods, the device operations they must implement. The state sits in private fields behind
 * plain getters and setters that store and return values unchanged, with no checks and no
 * synchronization. Every field ending in Fd or fd starts at -1 and every callback field starts
 * null, and each changes only when some caller uses its setter; nothing here ties a handle to the
 * callback field with a similar name. Most abstract operations return void and take a callback as
 * their last argument, so their results cannot come back through the return value. The context
 * field is transient, so Java serialization writes every other field but skips it.
 */
package com.mobile.opensdk.bean;

import android.content.Context;

import com.mobile.common.po.*;
import com.mobile.common.vo.*;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.TDSDKListener.*;
import com.mobile.opensdk.sdk.bean.TDConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One device the SDK knows: who it is (id, product id, user, password, connection kind), its
 * logon state (isOnline 1 = logged on, the logon handle, the last failure reason), what it
 * reported at logon (type, channel and alarm counts, versions, rights), and, for each request
 * whose reply comes back later, the pending task handle (-1 = none) and the caller's callback.
 * The P2P and DDNS device classes implement the device calls; TDDeviceManage drives the logon.
 */
public abstract class TDDeviceBaseInfo implements Serializable {
    /**
     * Account credentials are held apart from the username and password fields further down; like
     * every String field here they start null, and their accessors pass values through unchanged,
     * null and empty strings included.
     */
    private String accountPassword;
    private String accountUsername;
    /**
     * Every field whose name ends in Fd or fd starts at -1 instead of Java's default 0, so a
     * getter called before any setter returns -1, and a caller can test for -1 to see that nothing
     * has been stored yet.
     */
    private long addFaceLibFd = -1;
    /**
     * Starts null and changes only through setAddFaceLibListCallBack; passing a callback of this
     * type to addFaceLib does not fill it by itself, because that method has no body in this
     * class.
     */
    private TDSDKListener.TDAddFaceLibListCallBack addFaceLibListCallBack;
    private long aliSNFd = -1;
    /**
     * bit_per_sample, channelAudioSample and samples_per_sec have no initializer, so they read 0
     * until set, and a stored 0 cannot be told apart from one that was never set.
     */
    private int bit_per_sample;
    private int channelAudioSample;
    /**
     * Starts as an empty list rather than null, so a caller can iterate it on a new object; the
     * setter can still replace it with null.
     */
    private List<TDChannelAuth> channelAuthList = new ArrayList<>();
    /**
     * Transient, so Java serialization skips it: an object read back from a stream has a null
     * context until setContext is called again.
     */
    private transient Context context;
    /**
     * Starts as a new TDDeviceAuth, so getDeviceAuth returns a non-null object until null is
     * stored through the setter.
     */
    private TDDeviceAuth deviceAuth = new TDDeviceAuth();
    private String deviceId;
    private TDSDKListener.TDDownloadCallBack downloadCallBack;
    private int faceLibIndex;
    /**
     * Same rule as channelAuthList: an empty list at first, handed out by reference through its
     * getter.
     */
    private List<FaceLibraryInfo> faceLibraryInfoList = new ArrayList<>();
    private TDSDKListener.TDFormatDiskCallBack formatDiskCallBack;
    private long getAlarmInCountFd = -1;
    /**
     * The get and set alarm-out callbacks are two separate fields, so a callback for each kind can
     * be held at the same time, but only one of each kind.
     */
    private TDSDKListener.TDGetAlarmOutCallback getAlarmOutCallback;
    private long getAlarmOutFd = -1;
    private long getAlarmPushEnableFd = -1;
    /**
     * Both sample-rate counters start at 0 and change only through their setters; nothing in this
     * class increments, resets or compares them.
     */
    private int getAudioSampleRateCounts;
    private int getAudioSampleRateCurCounts;
    private long getAudioSampleRatefd = -1;
    private TDSDKListener.TDGetChannelAuthListCallBack getChannelAuthListCallBack;
    private long getChannelEnableConfigFd = -1;
    private long getChannelIntelAlarmFd = -1;
    private TDSDKListener.TDGetChannelNumCallback getChannelNumCallback;
    private long getChannelNumFd = -1;
    private long getDevAbilityEnableFd = -1;
    private TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack;
    private long getDeviceInfoFd = -1;
    private TDSDKListener.TDGetDeviceKernelVersionCallBack getDeviceKernelVersionCallBack;
    private TDSDKListener.TDGetDeviceWgVersionCallBack getDeviceWgVersionCallBack;
    private long getEasyDeviceInfoFd = -1;
    private long getfaceAlarmEnableFd = -1;
    private long getfaceAlarmEnableIsShowFd = -1;
    private long getFaceLibAndEnableFd = -1;
    private TDSDKListener.TDGetFaceLibListCallBack getFaceLibListCallBack;
    private long getKernelVersionFd = -1;
    private long getOfflineAlarmEnableFd = -1;
    private TDSDKListener.TDGetP2PAlarmInCountCallback getP2PAlarmInCountCallback;
    private TDSDKListener.TDGetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack;
    private TDSDKListener.TDGetP2PChannelEnableConfigCallBack getP2PChannelEnableConfigCallBack;
    private long getP2PDevAbilityEnableCallBackFd = -1;
    private TDSDKListener.TDGetP2PFaceAlarmEnableCallBack getP2PFaceAlarmEnableCallBack;
    private TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack getP2PFaceAlarmEnableIsShowCallBack;
    private TDSDKListener.TDGetP2PHostEnableAbilityCallBack getP2PHostEnableAbilityCallBack;
    private TDSDKListener.TDGetP2POffLineAlarmEnableCallBack getP2POffLineAlarmEnableCallBack;
    private TDSDKListener.TDGetUserManegeCallBack getUserManegeCallBack;
    private long getUserMangeFd = -1;
    private long getWgVersionFd = -1;
    /**
     * iAddType, iAlarmInCount, iChannelCount and iDevTypeId start at 0, and their setters take any
     * int, negatives included.
     */
    private int iAddType;
    private int iAlarmInCount;
    private int iChannelCount;
    private int iDevTypeId;
    private long imageDownloadFd = -1;
    /**
     * Starts at 0, and the setter accepts any int; no code here keeps it within a fixed set of
     * values.
     */
    private int isOnline;
    private int iSubConnType;
    /**
     * Starts at -1 rather than 0, so a stored 0 is a real value and not the default.
     */
    private int logonFailedReason = -1;
    /**
     * An int, unlike the long handles around it, so a long value has to be cast by the caller
     * before setLogonFd will take it.
     */
    private int logonFd = -1;
    private boolean needActive;
    /**
     * Of the two boolean fields, only this one starts true; needActive starts false.
     */
    private boolean needTiming = true;
    private String password;
    private String productId;
    private int samples_per_sec;
    private long selfTestFd = -1;
    private TDSDKListener.TDSelfTestOrRestartCallBack selfTestOrRestartCallBack;
    private String serverId;
    private TDSDKListener.TDSet3DPointCallBack set3DPointCallBack;
    private long set3DPointFd = -1;
    private TDSDKListener.TDSetAlarmOutCallback setAlarmOutCallback;
    private long setAlarmOutFd = -1;
    private long setAlarmPushEnableFd = -1;
    private TDSDKListener.TDSetCruiseCallBack setCruiseCallBack;
    private long setCruiseFd = -1;
    private long setfaceAlarmEnableFd = -1;
    private long setOfflineAlarmEnableFd = -1;
    private TDSDKListener.TDSetP2PAlarmEnableCallBack setP2PAlarmEnableCallBack;
    private long setP2PAlarmEnableFd = -1;
    private TDSDKListener.TDSetP2PAlarmPushEnableCallBack setP2PAlarmPushEnableCallBack;
    private TDSDKListener.TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack;
    private long setP2PFaceAlarmEnableFd = -1;
    private TDSDKListener.TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack;
    private TDSDKListener.TDSetUserManegeCallBack setUserManegeCallBack;
    private long setUserMangeFd = -1;
    private int smartIpcType;
    private TDSDKListener.TDStartAudioAMRPlayCallBack startAudioAMRPlayCallBack;
    private TDSDKListener.TDStartAudioRecordingPlayCallBack startAudioRecordingPlayCallBack;
    private TDSDKListener.TDStartUploadFacePicCallBack startUploadFacePicCallBack;
    private TDSDKListener.TDStopUploadFacePicCallBack stopUploadFacePicCallBack;
    /**
     * Both version strings start null, and no code in this class writes them except their setters;
     * the abstract getKernelVersion and getWgVersion return void and do not fill them here.
     */
    private String strKernelVersion;
    private long synchronizeFd = -1;
    /**
     * Callback fields are not marked transient, so Java serialization of this object tries to
     * write whatever callback is stored in them.
     */
    private TDSDKListener.TDSynchronizeTimeAndZoneCallBack timeAndZoneCallBack;
    /**
     * An enum-typed field that is null until set; savUusersManage takes its own UserManageCMD
     * argument, and nothing here copies that argument into this field.
     */
    private TDConstants.UserManageCMD userManageCMD;
    private String username;
    private String wgVersion;

    /**
     * Returns the stored reference unchanged; every accessor in this class reads or writes exactly
     * one field and does nothing else.
     */
    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public String getAccountUsername() {
        return accountUsername;
    }

    public void setAccountUsername(String accountUsername) {
        this.accountUsername = accountUsername;
    }

    public long getAddFaceLibFd() {
        return addFaceLibFd;
    }

    /**
     * Takes any long, -1 included, so writing -1 puts the field back to the value it had at
     * construction.
     */
    public void setAddFaceLibFd(long addFaceLibFd) {
        this.addFaceLibFd = addFaceLibFd;
    }

    public TDSDKListener.TDAddFaceLibListCallBack getAddFaceLibListCallBack() {
        return addFaceLibListCallBack;
    }

    public void setAddFaceLibListCallBack(TDSDKListener.TDAddFaceLibListCallBack addFaceLibListCallBack) {
        this.addFaceLibListCallBack = addFaceLibListCallBack;
    }

    public long getAliSNFd() {
        return aliSNFd;
    }

    public void setAliSNFd(long aliSNFd) {
        this.aliSNFd = aliSNFd;
    }

    public int getBit_per_sample() {
        return bit_per_sample;
    }

    public void setBit_per_sample(int bit_per_sample) {
        this.bit_per_sample = bit_per_sample;
    }

    public int getChannelAudioSample() {
        return channelAudioSample;
    }

    public void setChannelAudioSample(int channelAudioSample) {
        this.channelAudioSample = channelAudioSample;
    }

    /**
     * Hands out the stored list itself, not a copy, so adds and removes by the caller change this
     * device's list directly.
     */
    public List<TDChannelAuth> getChannelAuthList() {
        return channelAuthList;
    }

    /**
     * Keeps the caller's list object, so later changes made through the caller's reference show up
     * here; null is stored as is.
     */
    public void setChannelAuthList(List<TDChannelAuth> channelAuthList) {
        this.channelAuthList = channelAuthList;
    }

    /**
     * Returns null before setContext runs and on an object read back through Java serialization.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored TDDeviceAuth object itself, so changes a caller makes on it stay with
     * this device.
     */
    public TDDeviceAuth getDeviceAuth() {
        return deviceAuth;
    }

    public void setDeviceAuth(TDDeviceAuth deviceAuth) {
        this.deviceAuth = deviceAuth;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public TDSDKListener.TDDownloadCallBack getDownloadCallBack() {
        return downloadCallBack;
    }

    public void setDownloadCallBack(TDSDKListener.TDDownloadCallBack downloadCallBack) {
        this.downloadCallBack = downloadCallBack;
    }

    public int getFaceLibIndex() {
        return faceLibIndex;
    }

    public void setFaceLibIndex(int faceLibIndex) {
        this.faceLibIndex = faceLibIndex;
    }

    /**
     * Same sharing rule as getChannelAuthList: the returned list is this object's own.
     */
    public List<FaceLibraryInfo> getFaceLibraryInfoList() {
        return faceLibraryInfoList;
    }

    public void setFaceLibraryInfoList(List<FaceLibraryInfo> faceLibraryInfoList) {
        this.faceLibraryInfoList = faceLibraryInfoList;
    }

    public TDSDKListener.TDFormatDiskCallBack getFormatDiskCallBack() {
        return formatDiskCallBack;
    }

    public void setFormatDiskCallBack(TDSDKListener.TDFormatDiskCallBack formatDiskCallBack) {
        this.formatDiskCallBack = formatDiskCallBack;
    }

    public long getGetAlarmInCountFd() {
        return getAlarmInCountFd;
    }

    public void setGetAlarmInCountFd(long getAlarmInCountFd) {
        this.getAlarmInCountFd = getAlarmInCountFd;
    }

    public TDSDKListener.TDGetAlarmOutCallback getGetAlarmOutCallback() {
        return getAlarmOutCallback;
    }

    public void setGetAlarmOutCallback(TDSDKListener.TDGetAlarmOutCallback getAlarmOutCallback) {
        this.getAlarmOutCallback = getAlarmOutCallback;
    }

    public long getGetAlarmOutFd() {
        return getAlarmOutFd;
    }

    public void setGetAlarmOutFd(long getAlarmOutFd) {
        this.getAlarmOutFd = getAlarmOutFd;
    }

    public long getGetAlarmPushEnableFd() {
        return getAlarmPushEnableFd;
    }

    public void setGetAlarmPushEnableFd(long getAlarmPushEnableFd) {
        this.getAlarmPushEnableFd = getAlarmPushEnableFd;
    }

    public int getGetAudioSampleRateCounts() {
        return getAudioSampleRateCounts;
    }

    public void setGetAudioSampleRateCounts(int getAudioSampleRateCounts) {
        this.getAudioSampleRateCounts = getAudioSampleRateCounts;
    }

    public int getGetAudioSampleRateCurCounts() {
        return getAudioSampleRateCurCounts;
    }

    public void setGetAudioSampleRateCurCounts(int getAudioSampleRateCurCounts) {
        this.getAudioSampleRateCurCounts = getAudioSampleRateCurCounts;
    }

    public long getGetAudioSampleRatefd() {
        return getAudioSampleRatefd;
    }

    public void setGetAudioSampleRatefd(long getAudioSampleRatefd) {
        this.getAudioSampleRatefd = getAudioSampleRatefd;
    }

    public TDSDKListener.TDGetChannelAuthListCallBack getGetChannelAuthListCallBack() {
        return getChannelAuthListCallBack;
    }

    public void setGetChannelAuthListCallBack(TDSDKListener.TDGetChannelAuthListCallBack getChannelAuthListCallBack) {
        this.getChannelAuthListCallBack = getChannelAuthListCallBack;
    }

    public long getGetChannelEnableConfigFd() {
        return getChannelEnableConfigFd;
    }

    public void setGetChannelEnableConfigFd(long getChannelEnableConfigFd) {
        this.getChannelEnableConfigFd = getChannelEnableConfigFd;
    }

    public long getGetChannelIntelAlarmFd() {
        return getChannelIntelAlarmFd;
    }

    public void setGetChannelIntelAlarmFd(long getChannelIntelAlarmFd) {
        this.getChannelIntelAlarmFd = getChannelIntelAlarmFd;
    }

    public TDSDKListener.TDGetChannelNumCallback getGetChannelNumCallback() {
        return getChannelNumCallback;
    }

    public void setGetChannelNumCallback(TDSDKListener.TDGetChannelNumCallback getChannelNumCallback) {
        this.getChannelNumCallback = getChannelNumCallback;
    }

    public long getGetChannelNumFd() {
        return getChannelNumFd;
    }

    public void setGetChannelNumFd(long getChannelNumFd) {
        this.getChannelNumFd = getChannelNumFd;
    }

    public long getGetDevAbilityEnableFd() {
        return getDevAbilityEnableFd;
    }

    public void setGetDevAbilityEnableFd(long getDevAbilityEnableFd) {
        this.getDevAbilityEnableFd = getDevAbilityEnableFd;
    }

    public TDSDKListener.TDGetDeviceInfoCallBack getGetDeviceInfoCallBack() {
        return getDeviceInfoCallBack;
    }

    public void setGetDeviceInfoCallBack(TDSDKListener.TDGetDeviceInfoCallBack getDeviceInfoCallBack) {
        this.getDeviceInfoCallBack = getDeviceInfoCallBack;
    }

    public long getGetDeviceInfoFd() {
        return getDeviceInfoFd;
    }

    public void setGetDeviceInfoFd(long getDeviceInfoFd) {
        this.getDeviceInfoFd = getDeviceInfoFd;
    }

    public TDSDKListener.TDGetDeviceKernelVersionCallBack getGetDeviceKernelVersionCallBack() {
        return getDeviceKernelVersionCallBack;
    }

    public void setGetDeviceKernelVersionCallBack(TDSDKListener.TDGetDeviceKernelVersionCallBack getDeviceKernelVersionCallBack) {
        this.getDeviceKernelVersionCallBack = getDeviceKernelVersionCallBack;
    }

    public TDSDKListener.TDGetDeviceWgVersionCallBack getGetDeviceWgVersionCallBack() {
        return getDeviceWgVersionCallBack;
    }

    public void setGetDeviceWgVersionCallBack(TDSDKListener.TDGetDeviceWgVersionCallBack getDeviceWgVersionCallBack) {
        this.getDeviceWgVersionCallBack = getDeviceWgVersionCallBack;
    }

    public long getGetEasyDeviceInfoFd() {
        return getEasyDeviceInfoFd;
    }

    public void setGetEasyDeviceInfoFd(long getEasyDeviceInfoFd) {
        this.getEasyDeviceInfoFd = getEasyDeviceInfoFd;
    }

    public long getGetfaceAlarmEnableFd() {
        return getfaceAlarmEnableFd;
    }

    public void setGetfaceAlarmEnableFd(long getfaceAlarmEnableFd) {
        this.getfaceAlarmEnableFd = getfaceAlarmEnableFd;
    }

    public long getGetfaceAlarmEnableIsShowFd() {
        return getfaceAlarmEnableIsShowFd;
    }

    public void setGetfaceAlarmEnableIsShowFd(long getfaceAlarmEnableIsShowFd) {
        this.getfaceAlarmEnableIsShowFd = getfaceAlarmEnableIsShowFd;
    }

    public long getGetFaceLibAndEnableFd() {
        return getFaceLibAndEnableFd;
    }

    public void setGetFaceLibAndEnableFd(long getFaceLibAndEnableFd) {
        this.getFaceLibAndEnableFd = getFaceLibAndEnableFd;
    }

    public TDSDKListener.TDGetFaceLibListCallBack getGetFaceLibListCallBack() {
        return getFaceLibListCallBack;
    }

    public void setGetFaceLibListCallBack(TDSDKListener.TDGetFaceLibListCallBack getFaceLibListCallBack) {
        this.getFaceLibListCallBack = getFaceLibListCallBack;
    }

    public long getGetKernelVersionFd() {
        return getKernelVersionFd;
    }

    public void setGetKernelVersionFd(long getKernelVersionFd) {
        this.getKernelVersionFd = getKernelVersionFd;
    }

    public long getGetOfflineAlarmEnableFd() {
        return getOfflineAlarmEnableFd;
    }

    public void setGetOfflineAlarmEnableFd(long getOfflineAlarmEnableFd) {
        this.getOfflineAlarmEnableFd = getOfflineAlarmEnableFd;
    }

    public TDSDKListener.TDGetP2PAlarmInCountCallback getGetP2PAlarmInCountCallback() {
        return getP2PAlarmInCountCallback;
    }

    public void setGetP2PAlarmInCountCallback(TDSDKListener.TDGetP2PAlarmInCountCallback getP2PAlarmInCountCallback) {
        this.getP2PAlarmInCountCallback = getP2PAlarmInCountCallback;
    }

    public TDSDKListener.TDGetP2PAlarmPushEnableCallBack getGetP2PAlarmPushEnableCallBack() {
        return getP2PAlarmPushEnableCallBack;
    }

    public void setGetP2PAlarmPushEnableCallBack(TDSDKListener.TDGetP2PAlarmPushEnableCallBack getP2PAlarmPushEnableCallBack) {
        this.getP2PAlarmPushEnableCallBack = getP2PAlarmPushEnableCallBack;
    }

    public TDSDKListener.TDGetP2PChannelEnableConfigCallBack getGetP2PChannelEnableConfigCallBack() {
        return getP2PChannelEnableConfigCallBack;
    }

    public void setGetP2PChannelEnableConfigCallBack(TDSDKListener.TDGetP2PChannelEnableConfigCallBack getP2PChannelEnableConfigCallBack) {
        this.getP2PChannelEnableConfigCallBack = getP2PChannelEnableConfigCallBack;
    }

    public long getGetP2PDevAbilityEnableCallBackFd() {
        return getP2PDevAbilityEnableCallBackFd;
    }

    public void setGetP2PDevAbilityEnableCallBackFd(long getP2PDevAbilityEnableCallBackFd) {
        this.getP2PDevAbilityEnableCallBackFd = getP2PDevAbilityEnableCallBackFd;
    }

    public TDSDKListener.TDGetP2PFaceAlarmEnableCallBack getGetP2PFaceAlarmEnableCallBack() {
        return getP2PFaceAlarmEnableCallBack;
    }

    public void setGetP2PFaceAlarmEnableCallBack(TDSDKListener.TDGetP2PFaceAlarmEnableCallBack getP2PFaceAlarmEnableCallBack) {
        this.getP2PFaceAlarmEnableCallBack = getP2PFaceAlarmEnableCallBack;
    }

    public TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack getGetP2PFaceAlarmEnableIsShowCallBack() {
        return getP2PFaceAlarmEnableIsShowCallBack;
    }

    public void setGetP2PFaceAlarmEnableIsShowCallBack(TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack getP2PFaceAlarmEnableIsShowCallBack) {
        this.getP2PFaceAlarmEnableIsShowCallBack = getP2PFaceAlarmEnableIsShowCallBack;
    }

    public TDSDKListener.TDGetP2PHostEnableAbilityCallBack getGetP2PHostEnableAbilityCallBack() {
        return getP2PHostEnableAbilityCallBack;
    }

    public void setGetP2PHostEnableAbilityCallBack(TDSDKListener.TDGetP2PHostEnableAbilityCallBack getP2PHostEnableAbilityCallBack) {
        this.getP2PHostEnableAbilityCallBack = getP2PHostEnableAbilityCallBack;
    }

    public TDSDKListener.TDGetP2POffLineAlarmEnableCallBack getGetP2POffLineAlarmEnableCallBack() {
        return getP2POffLineAlarmEnableCallBack;
    }

    public void setGetP2POffLineAlarmEnableCallBack(TDSDKListener.TDGetP2POffLineAlarmEnableCallBack getP2POffLineAlarmEnableCallBack) {
        this.getP2POffLineAlarmEnableCallBack = getP2POffLineAlarmEnableCallBack;
    }

    public TDSDKListener.TDGetUserManegeCallBack getGetUserManegeCallBack() {
        return getUserManegeCallBack;
    }

    public void setGetUserManegeCallBack(TDSDKListener.TDGetUserManegeCallBack getUserManegeCallBack) {
        this.getUserManegeCallBack = getUserManegeCallBack;
    }

    public long getGetUserMangeFd() {
        return getUserMangeFd;
    }

    public void setGetUserMangeFd(long getUserMangeFd) {
        this.getUserMangeFd = getUserMangeFd;
    }

    public long getGetWgVersionFd() {
        return getWgVersionFd;
    }

    public void setGetWgVersionFd(long getWgVersionFd) {
        this.getWgVersionFd = getWgVersionFd;
    }

    public int getiAddType() {
        return iAddType;
    }

    public void setiAddType(int iAddType) {
        this.iAddType = iAddType;
    }

    public int getiAlarmInCount() {
        return iAlarmInCount;
    }

    public void setiAlarmInCount(int iAlarmInCount) {
        this.iAlarmInCount = iAlarmInCount;
    }

    public int getiChannelCount() {
        return iChannelCount;
    }

    public void setiChannelCount(int iChannelCount) {
        this.iChannelCount = iChannelCount;
    }

    public int getiDevTypeId() {
        return iDevTypeId;
    }

    public void setiDevTypeId(int iDevTypeId) {
        this.iDevTypeId = iDevTypeId;
    }

    public long getImageDownloadFd() {
        return imageDownloadFd;
    }

    public void setImageDownloadFd(long imageDownloadFd) {
        this.imageDownloadFd = imageDownloadFd;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Writes the value without comparing it to the old one, and nothing here is called when it
     * changes.
     */
    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getiSubConnType() {
        return iSubConnType;
    }

    public void setiSubConnType(int iSubConnType) {
        this.iSubConnType = iSubConnType;
    }

    public int getLogonFailedReason() {
        return logonFailedReason;
    }

    public void setLogonFailedReason(int logonFailedReason) {
        this.logonFailedReason = logonFailedReason;
    }

    /**
     * Returns -1 until setLogonFd stores another value.
     */
    public int getLogonFd() {
        return logonFd;
    }

    /**
     * Takes an int; casting a long to fit it drops every bit above the lowest 32.
     */
    public void setLogonFd(int logonFd) {
        this.logonFd = logonFd;
    }

    public boolean isNeedActive() {
        return needActive;
    }

    public void setNeedActive(boolean needActive) {
        this.needActive = needActive;
    }

    /**
     * True on a new object until setNeedTiming(false) runs.
     */
    public boolean isNeedTiming() {
        return needTiming;
    }

    public void setNeedTiming(boolean needTiming) {
        this.needTiming = needTiming;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getSamples_per_sec() {
        return samples_per_sec;
    }

    public void setSamples_per_sec(int samples_per_sec) {
        this.samples_per_sec = samples_per_sec;
    }

    public long getSelfTestFd() {
        return selfTestFd;
    }

    public void setSelfTestFd(long selfTestFd) {
        this.selfTestFd = selfTestFd;
    }

    public TDSDKListener.TDSelfTestOrRestartCallBack getSelfTestOrRestartCallBack() {
        return selfTestOrRestartCallBack;
    }

    public void setSelfTestOrRestartCallBack(TDSDKListener.TDSelfTestOrRestartCallBack selfTestOrRestartCallBack) {
        this.selfTestOrRestartCallBack = selfTestOrRestartCallBack;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public TDSDKListener.TDSet3DPointCallBack getSet3DPointCallBack() {
        return set3DPointCallBack;
    }

    public void setSet3DPointCallBack(TDSDKListener.TDSet3DPointCallBack set3DPointCallBack) {
        this.set3DPointCallBack = set3DPointCallBack;
    }

    public long getSet3DPointFd() {
        return set3DPointFd;
    }

    public void setSet3DPointFd(long set3DPointFd) {
        this.set3DPointFd = set3DPointFd;
    }

    public TDSDKListener.TDSetAlarmOutCallback getSetAlarmOutCallback() {
        return setAlarmOutCallback;
    }

    public void setSetAlarmOutCallback(TDSDKListener.TDSetAlarmOutCallback setAlarmOutCallback) {
        this.setAlarmOutCallback = setAlarmOutCallback;
    }

    public long getSetAlarmOutFd() {
        return setAlarmOutFd;
    }

    public void setSetAlarmOutFd(long setAlarmOutFd) {
        this.setAlarmOutFd = setAlarmOutFd;
    }

    public long getSetAlarmPushEnableFd() {
        return setAlarmPushEnableFd;
    }

    public void setSetAlarmPushEnableFd(long setAlarmPushEnableFd) {
        this.setAlarmPushEnableFd = setAlarmPushEnableFd;
    }

    public TDSDKListener.TDSetCruiseCallBack getSetCruiseCallBack() {
        return setCruiseCallBack;
    }

    public void setSetCruiseCallBack(TDSDKListener.TDSetCruiseCallBack setCruiseCallBack) {
        this.setCruiseCallBack = setCruiseCallBack;
    }

    public long getSetCruiseFd() {
        return setCruiseFd;
    }

    public void setSetCruiseFd(long setCruiseFd) {
        this.setCruiseFd = setCruiseFd;
    }

    public long getSetfaceAlarmEnableFd() {
        return setfaceAlarmEnableFd;
    }

    public void setSetfaceAlarmEnableFd(long setfaceAlarmEnableFd) {
        this.setfaceAlarmEnableFd = setfaceAlarmEnableFd;
    }

    public long getSetOfflineAlarmEnableFd() {
        return setOfflineAlarmEnableFd;
    }

    public void setSetOfflineAlarmEnableFd(long setOfflineAlarmEnableFd) {
        this.setOfflineAlarmEnableFd = setOfflineAlarmEnableFd;
    }

    public TDSDKListener.TDSetP2PAlarmEnableCallBack getSetP2PAlarmEnableCallBack() {
        return setP2PAlarmEnableCallBack;
    }

    public void setSetP2PAlarmEnableCallBack(TDSDKListener.TDSetP2PAlarmEnableCallBack setP2PAlarmEnableCallBack) {
        this.setP2PAlarmEnableCallBack = setP2PAlarmEnableCallBack;
    }

    public long getSetP2PAlarmEnableFd() {
        return setP2PAlarmEnableFd;
    }

    public void setSetP2PAlarmEnableFd(long setP2PAlarmEnableFd) {
        this.setP2PAlarmEnableFd = setP2PAlarmEnableFd;
    }

    public TDSDKListener.TDSetP2PAlarmPushEnableCallBack getSetP2PAlarmPushEnableCallBack() {
        return setP2PAlarmPushEnableCallBack;
    }

    public void setSetP2PAlarmPushEnableCallBack(TDSDKListener.TDSetP2PAlarmPushEnableCallBack setP2PAlarmPushEnableCallBack) {
        this.setP2PAlarmPushEnableCallBack = setP2PAlarmPushEnableCallBack;
    }

    public TDSDKListener.TDSetP2PFaceAlarmEnableCallBack getSetP2PFaceAlarmEnableCallBack() {
        return setP2PFaceAlarmEnableCallBack;
    }

    public void setSetP2PFaceAlarmEnableCallBack(TDSDKListener.TDSetP2PFaceAlarmEnableCallBack setP2PFaceAlarmEnableCallBack) {
        this.setP2PFaceAlarmEnableCallBack = setP2PFaceAlarmEnableCallBack;
    }

    public long getSetP2PFaceAlarmEnableFd() {
        return setP2PFaceAlarmEnableFd;
    }

    public void setSetP2PFaceAlarmEnableFd(long setP2PFaceAlarmEnableFd) {
        this.setP2PFaceAlarmEnableFd = setP2PFaceAlarmEnableFd;
    }

    public TDSDKListener.TDSetP2POffLineAlarmEnableCallBack getSetP2POffLineAlarmEnableCallBack() {
        return setP2POffLineAlarmEnableCallBack;
    }

    public void setSetP2POffLineAlarmEnableCallBack(TDSDKListener.TDSetP2POffLineAlarmEnableCallBack setP2POffLineAlarmEnableCallBack) {
        this.setP2POffLineAlarmEnableCallBack = setP2POffLineAlarmEnableCallBack;
    }

    public TDSDKListener.TDSetUserManegeCallBack getSetUserManegeCallBack() {
        return setUserManegeCallBack;
    }

    public void setSetUserManegeCallBack(TDSDKListener.TDSetUserManegeCallBack setUserManegeCallBack) {
        this.setUserManegeCallBack = setUserManegeCallBack;
    }

    public long getSetUserMangeFd() {
        return setUserMangeFd;
    }

    public void setSetUserMangeFd(long setUserMangeFd) {
        this.setUserMangeFd = setUserMangeFd;
    }

    public int getSmartIpcType() {
        return smartIpcType;
    }

    public void setSmartIpcType(int smartIpcType) {
        this.smartIpcType = smartIpcType;
    }

    public TDSDKListener.TDStartAudioAMRPlayCallBack getStartAudioAMRPlayCallBack() {
        return startAudioAMRPlayCallBack;
    }

    public void setStartAudioAMRPlayCallBack(TDSDKListener.TDStartAudioAMRPlayCallBack startAudioAMRPlayCallBack) {
        this.startAudioAMRPlayCallBack = startAudioAMRPlayCallBack;
    }

    public TDSDKListener.TDStartAudioRecordingPlayCallBack getStartAudioRecordingPlayCallBack() {
        return startAudioRecordingPlayCallBack;
    }

    public void setStartAudioRecordingPlayCallBack(TDSDKListener.TDStartAudioRecordingPlayCallBack startAudioRecordingPlayCallBack) {
        this.startAudioRecordingPlayCallBack = startAudioRecordingPlayCallBack;
    }

    public TDSDKListener.TDStartUploadFacePicCallBack getStartUploadFacePicCallBack() {
        return startUploadFacePicCallBack;
    }

    public void setStartUploadFacePicCallBack(TDSDKListener.TDStartUploadFacePicCallBack startUploadFacePicCallBack) {
        this.startUploadFacePicCallBack = startUploadFacePicCallBack;
    }

    public TDSDKListener.TDStopUploadFacePicCallBack getStopUploadFacePicCallBack() {
        return stopUploadFacePicCallBack;
    }

    public void setStopUploadFacePicCallBack(TDSDKListener.TDStopUploadFacePicCallBack stopUploadFacePicCallBack) {
        this.stopUploadFacePicCallBack = stopUploadFacePicCallBack;
    }

    public String getStrKernelVersion() {
        return strKernelVersion;
    }

    public void setStrKernelVersion(String strKernelVersion) {
        this.strKernelVersion = strKernelVersion;
    }

    public long getSynchronizeFd() {
        return synchronizeFd;
    }

    public void setSynchronizeFd(long synchronizeFd) {
        this.synchronizeFd = synchronizeFd;
    }

    public TDSDKListener.TDSynchronizeTimeAndZoneCallBack getTimeAndZoneCallBack() {
        return timeAndZoneCallBack;
    }

    public void setTimeAndZoneCallBack(TDSDKListener.TDSynchronizeTimeAndZoneCallBack timeAndZoneCallBack) {
        this.timeAndZoneCallBack = timeAndZoneCallBack;
    }

    /**
     * Null until set, so a caller that switches on the result has to handle null first, or the
     * switch throws NullPointerException.
     */
    public TDConstants.UserManageCMD getUserManageCMD() {
        return userManageCMD;
    }

    public void setUserManageCMD(TDConstants.UserManageCMD userManageCMD) {
        this.userManageCMD = userManageCMD;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWgVersion() {
        return wgVersion;
    }

    public void setWgVersion(String wgVersion) {
        this.wgVersion = wgVersion;
    }

    /**
     * From here on, every method but the last is abstract: this class gives no body, so each one
     * does whatever the concrete subclass supplies.
     */
    public abstract void activateDeviceP2PConfig(TDSDKListener.TDWifiDeviceConfigCallBack a0);
    /**
     * Like most declarations below, it returns void and ends with a callback parameter, so a
     * result cannot come back through the return value.
     */
    public abstract void activationDevice(String a0, String a1, TDSDKListener.TDWifiActivationCallBack a2);
    public abstract void addAudioRecord(RecordingAudioEx a0, TDSDKListener.TDAddAudioRecordCallBack a1);
    public abstract void addFaceLib(String a0, String a1, TDSDKListener.TDAddFaceLibListCallBack a2);
    public abstract void changeDeviceWifiWorkMode(TDSDKListener.TDWifiSTACallBack a0);
    public abstract void changeLogonHostInfo(String a0, String a1, TDSDKListener.TDChangeLogonHostInfoCallBack a2);
    public abstract void deleteAudioRecording(String a0, TDSDKListener.TDDeleteAudioRecordingCallBack a1);
    /**
     * Takes no arguments and returns nothing; no field above is reset by this class, so after the
     * call the accessors return whatever the subclass leaves in them.
     */
    public abstract void destroy();
    /**
     * Shares the TDDownloadCallBack type with getAliAlarmPicNameWithChannelNo and with the
     * downloadCallBack field, and that single field can hold only one callback at a time.
     */
    public abstract void downLoadPic(boolean a0, String a1, String a2, int a3, int a4, Client_DVR_TIME a5, TDSDKListener.TDDownloadCallBack a6);
    public abstract void formatDisk(FormatDiskConfig a0, TDSDKListener.TDFormatDiskCallBack a1);
    public abstract void get3DPresetCruiseEnable(int a0, TDSDKListener.TDGet3DPresetCruiseAuthorityListener a1);
    public abstract void getAbilityArray(TDSDKListener.TDGetAbilityArrayCallBack a0);
    public abstract void getAbilityAssembleForFaceAlarmConfig(TDSDKListener.TDGetFacetAbilityAssembleCallBack a0);
    public abstract void getAbilityObject(AliAbilityBean a0, TDSDKListener.TDGetAbilityObjectCallBack a1);
    public abstract void getAlarmOut(int a0, TDSDKListener.TDGetAlarmOutCallback a1);
    public abstract void getAlarmRecordEnable(int a0, TDSDKListener.TDGetAlarmRecordEnableCallBack a1);
    public abstract void getAlertAlarmDetail(TDSDKListener.TDGetAlertAlarmDetailCallBack a0);
    public abstract void getAlertAndPresetAbility(int a0, TDSDKListener.TDGetAlertAndPresetAbilityCallBack a1);
    public abstract void getAlertPlanChannel(int a0, TDSDKListener.TDGetAlertPlanChannelCallBack a1);
    public abstract void getAlertPlanList(int a0, int a1, TDSDKListener.TDGetAlertPlanListCallBack a2);
    public abstract void getAlertPlanState(int a0, TDSDKListener.TDGetAlertPlanStateCallBack a1);
    public abstract void getAlertSoundAbility(int a0, TDSDKListener.TDGetAlertSoundAbilityListener a1);
    public abstract void getAliAlarmPicNameWithChannelNo(int a0, long a1, long a2, int a3, TDSDKListener.TDDownloadCallBack a4);
    public abstract void getAliSn(TDSDKListener.TDAliSNCallBack a0);
    public abstract void getAlterEnableState(int a0, TDSDKListener.TDGetAlterEnableStateCallBack a1);
    public abstract void getAudioChannelDetails(int a0, TDSDKListener.TDGetAudioChannelDetailsCallBack a1);
    public abstract void getAudioSampleRateWithChannelNo(int a0, TDSDKListener.TDGetAudioSampleRateWithChannelNoCallBack a1);
    public abstract void getChanelAlertPlanStatus(AlertPlanChannelsStatus a0, TDSDKListener.TDGetChanelAlertPlanStatusCallBack a1);
    /**
     * The only get method here that takes no arguments and returns void, so whatever it yields can
     * only show up through state the subclass changes.
     */
    public abstract void getChannelAuth();
    public abstract void getChannelAuthList(TDSDKListener.TDGetChannelAuthListCallBack a0);
    /**
     * Returns its channel map directly instead of through a callback; the keys are Integer, so
     * lookups with an int are autoboxed.
     */
    public abstract Map<Integer,TDChannel> getChannelInfos();
    /**
     * Returns a String for a channel number as soon as the call returns, with no callback
     * involved.
     */
    public abstract String getChannelIotIdByNum(int a0);
    public abstract void getChannelName(int a0, TDSDKListener.TDGetChannelsNameCallback a1);
    public abstract void getChannelNames(TDSDKListener.TDGetChannelNamesCallback a0);
    public abstract void getChannelNum(TDSDKListener.TDGetChannelNumCallback a0);
    public abstract void getChannelsStatus(TDSDKListener.TDGetChannelsStatusCallback a0);
    public abstract void getCloudManualUpgradeVersionInfo(int a0, TDSDKListener.TDGetCloudManualUpgradeVersionInfoCallback a1);
    public abstract void getCloudUpdateDetect(int a0, TDSDKListener.TDGetCloudUpdateDetectCallback a1);
    public abstract void getCloudUpdateEnable(TDSDKListener.TDGetCloudUpdateEnableCallBack a0);
    public abstract void getColorModelEnableWithChannelNo(int a0, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack a1);
    public abstract void getCustomAlertRealName(int a0, int a1, int a2, TDSDKListener.TDCustomAlertRealNameListener a3);
    public abstract void getCustomAlertToneEnable(TDSDKListener.TDGetAbilityObjectCallBack a0);
    public abstract void getDevAbilityEnable(int a0, TDSDKListener.TDGetDevAbilityEnableCallBack a1);
    public abstract void getDevCloudupdateGetStat(int a0, int a1, TDSDKListener.TDGetDevCloudupdateGetStatCallBack a2);
    /**
     * The int[] argument is passed by reference, as is any Java array, so the subclass sees the
     * caller's own elements and can change them.
     */
    public abstract void getDevCloudupdateGetVersionInfo(int a0, int[] a1, int a2, TDSDKListener.TDGetDevCloudupdateGetVersionInfoCallBack a3);
    public abstract void getDevTimeEnable(ConfigDevTime a0, TDSDKListener.TDGetDevTimeEnable a1);
    public abstract void getDevctivationStatus(TDSDKListener.TDWifiActivationStatusCallBack a0);
    public abstract void getDeviceFactoryID(TDSDKListener.TDWifiGetDeviceFactoryIDCallBack a0);
    public abstract void getDeviceInfo(TDSDKListener.TDGetDeviceInfoCallBack a0);
    public abstract void getDeviceMaintainAbility(TDSDKListener.TDGetAbilityObjectCallBack a0);
    public abstract void getDeviceMaintainCallBack(TDSDKListener.TDGetDeviceMaintainCallBack a0);
    public abstract void getDeviceNoticeList(String a0, TDSDKListener.TDGetDeviceNoticeCallback a1);
    public abstract void getDeviceSpeechAbility(TDSDKListener.TDGetAbilityObjectCallBack a0);
    public abstract void getDeviceTalkAbility(int a0, TDSDKListener.TDGetDeviceTalkAbilityListener a1);
    public abstract void getDeviceType(TDSDKListener.TDGetDeviceTypeCallBack a0);
    public abstract void getDeviceVersionInfo(TDSDKListener.TDGetDeviceVersionInfoCallBack a0);
    public abstract void getDevisCN(TDSDKListener.TDWifiGetDevisCNCallBack a0);
    public abstract void getDownLoadProgress(int a0, int a1, TDSDKListener.TDGetDownLoadProgressCallBack a2);
    public abstract void getFaceLibList(TDSDKListener.TDGetFaceLibListCallBack a0);
    public abstract void getFlashState(int a0, TDSDKListener.TDGetFlashOrLasterCallBack a1);
    public abstract void getFrameExtractSupportAbiliityWithChannelNo(int a0, TDSDKListener.TDGetFrameExtractSupportCallBack a1);
    public abstract void getGuiVcaSmartAreaMultiLineEnable(TDSDKListener.TDGuiVcaSmartAreaMultiLineVisibleListener a0);
    public abstract void getHDTemplateAbilityWithChannelNo(int a0, TDSDKListener.TDGetHDTemplateAbilityWithChannelNo a1);
    /**
     * Returns a CloudAccount directly instead of through a callback.
     */
    public abstract CloudAccount getHostCloudInfo(String a0);
    public abstract void getHostEnableAbility(TDSDKListener.TDGetP2PHostEnableAbilityCallBack a0);
    public abstract void getHostInfoByFactoryId(String a0, TDSDKListener.TDWifiGetHostInfoByFactoryIdIDCallBack a1);
    public abstract void getHostNewVigilanceEnable(TDSDKListener.TDGetHostNewVigilanceEnableCallBack a0);
    public abstract void getHourlyChimeEnable(int a0, TDSDKListener.TDHourlyChimeEnableCallBack a1);
    public abstract void getHourlyChimeFunction(int a0, TDSDKListener.TDHourlyChimeFunctionCallBack a1);
    public abstract void getInVolCtr(int a0, TDSDKListener.TDGetVolumeCtrCallBack a1);
    public abstract void getInVolCtrSupportAbiliity(int a0, TDSDKListener.TDGetVolumeSupportCallBack a1);
    public abstract void getInfraredLamStatus(TDSDKListener.TDGetInfraredLamStatusCallBack a0);
    public abstract void getKernelVersion(TDSDKListener.TDGetDeviceKernelVersionCallBack a0);
    public abstract void getLasterState(int a0, TDSDKListener.TDGetFlashOrLasterCallBack a1);
    public abstract void getLightStatus(TDSDKListener.TDGetLightStatusCallBack a0);
    public abstract void getLightSupportAbilityWithChannelNo(int a0, TDSDKListener.TDGetLightSupportAbilityWithChannelNoCallBack a1);
    public abstract void getManualRecord(int a0, SetManualRecord a1, TDSDKListener.TDGetManualRecordCallBack a2);
    public abstract void getNetworkWhiteBlackList(TDSDKListener.TDGetNetworkWhiteBlackList a0);
    public abstract void getOldAlertChannels(int a0, TDSDKListener.TDGetOldAlertChannelsCallBack a1);
    public abstract void getOrSetDayNightLightValueWithChannelNo(int a0, int a1, int a2, int a3, TDSDKListener.TDGetOrSetDayNightLightValueWithChannelNoCallBack a4);
    public abstract void getOrSetFillLightModelWithChannelNo(int a0, int a1, int a2, TDSDKListener.TDGetOrSetFillLightModelWithChannelNoCallBack a3);
    public abstract void getOrSetHDTemplatesWithChannelNo(int a0, int a1, int a2, int a3, TDSDKListener.TDGetOrSetHDTemplatesWithChannelNo a4);
    public abstract void getOrSetImageStyle(int a0, int a1, int a2, TDSDKListener.TDGetOrSetImageStyleListener a3);
    public abstract void getOrSetLightWithChannelNo(int a0, int a1, int a2, int a3, TDSDKListener.TDGetOrSetLightWithChannelNoCallBack a4);
    public abstract void getOutVolCtr(int a0, TDSDKListener.TDGetVolumeCtrCallBack a1);
    public abstract void getOutVolCtrSupportAbiliity(int a0, TDSDKListener.TDGetVolumeSupportCallBack a1);
    public abstract void getP2PAlarmInCount(TDSDKListener.TDGetP2PAlarmInCountCallback a0);
    public abstract void getP2PAlarmPushEnable(int a0, int a1, TDSDKListener.TDGetP2PAlarmPushEnableCallBack a2);
    public abstract void getP2PChannelEnableConfig(int a0, TDSDKListener.TDGetP2PChannelEnableConfigCallBack a1);
    public abstract void getP2PDeviceUpdateVersionInfo(DeviceVersion a0, TDSDKListener.TDGetP2PDeviceUpdateVersionInfoCallBack a1);
    public abstract void getP2PDeviceVersionInfo(TDSDKListener.TDGetP2PDeviceVersionInfoCallBack a0);
    public abstract void getP2PFaceAlarmEnable(TDSDKListener.TDGetP2PFaceAlarmEnableCallBack a0);
    public abstract void getP2PFaceAlarmEnableIsShow(int a0, TDSDKListener.TDGetP2PFaceAlarmEnableIsShowCallBack a1);
    public abstract void getP2POffLineAlarmEnable(TDSDKListener.TDGetP2POffLineAlarmEnableCallBack a0);
    public abstract void getP2PPortAlarmAbility(TDSDKListener.TDGetP2PPortAlarmAbilityCallBack a0);
    public abstract void getP2PUpdateStatus(DeviceVersion a0, TDSDKListener.TDGetP2PUpdateStatusCallBack a1);
    /**
     * Port and address have abstract accessors instead of fields in this class, so their values
     * are stored in the subclass.
     */
    public abstract int getPort();
    public abstract void getPreRecordList(int a0, int a1, TDSDKListener.TDGetPreRecordListCallBack a2);
    public abstract void getPreRecordListAbility(TDSDKListener.TDGetAbilityObjectCallBack a0);
    public abstract void getProgressNum(TDSDKListener.TDGetProgressNumCallBack a0);
    public abstract void getRecordDaysWithChannelNo(int a0, int a1, int a2, int a3, TDSDKListener.TDGetRecordDaysCallBack a4);
    public abstract void getRecordModeInfo(int a0, TDSDKListener.TDGetRecordModeInfoCallBack a1);
    public abstract void getRecordTotalTimeEnable(TDSDKListener.TDGetAbilityObjectCallBack a0);
    public abstract void getRedLightIsSupportAutomatic(int a0, TDSDKListener.TDRedLightIsSupportAutomaticCallback a1);
    public abstract void getRedLightManualOrAutomatic(int a0, TDSDKListener.TDGetRedLightManualOrAutomaticCallback a1);
    public abstract void getSDDiskEnable(TDSDKListener.TDSDDiskEnableCallBack a0);
    public abstract void getSDDiskInfo(boolean a0, TDSDKListener.TDGetSDDiskCallBack a1);
    public abstract void getSettingAlarmParam(int a0, TDSDKListener.TDGetSettingAlarmParamCallBack a1);
    public abstract void getSmartAlarmEnable(int a0, int a1, TDSDKListener.TDGetSmartAlarmEnableCallBack a2);
    public abstract void getSmartAudios(TDSDKListener.TDGetSmartAudiosCallBack a0);
    public abstract void getSmtAlarmArea(int a0, TDSDKListener.TDGetSmtAlarmAreaCallBack a1);
    public abstract void getSpeechList(int a0, TDSDKListener.TDGetSpeechListCallBack a1);
    public abstract String getStrAddress();
    public abstract void getTFCardInfo(int a0, TDSDKListener.TDGetTFCardInfoCallBack a1);
    public abstract void getTFCardInformation(TDSDKListener.TDGetTFCardInformationCallBack a0);
    public abstract void getTakeFrameState(int a0, TDSDKListener.TDGetTakeFrameCallBack a1);
    public abstract void getUsersManage(TDSDKListener.TDGetUserManegeCallBack a0);
    public abstract void getVideoAlertLinePoint(int a0, int a1, TDSDKListener.TDGetVideoAlertLinePointCallBack a2);
    public abstract void getVideoAlertType(int a0, TDSDKListener.TDGetVideoAlertTypeCallBack a1);
    public abstract void getVideoDelayTime(int a0, TDSDKListener.TDGetDelayTimeCallBack a1);
    public abstract void getVideoEncodeStateWithChannelNo(int a0, TDSDKListener.TDGetVideoEncodeStateCallBack a1);
    public abstract void getVideoParam(int a0, TDSDKListener.TDGetVideoParamCallBack a1);
    public abstract void getWgVersion(TDSDKListener.TDGetDeviceWgVersionCallBack a0);
    public abstract void getWifiLightStatus(int a0, TDSDKListener.TDWifiLightEnableCallBack a1);
    /**
     * Abstract even though deviceAuth is stored here; this class itself never reads deviceAuth to
     * answer it.
     */
    public abstract boolean isAdminAuth();
    /**
     * Neither logon method takes arguments or returns anything; isOnline, logonFd and
     * logonFailedReason change only through their setters, never by code in this class.
     */
    public abstract void logoffDevice();
    public abstract void logonDevice();
    public abstract void modifyAudioRecording(RecordingAudioEx a0, TDSDKListener.TDModifyAudioRecordingCallBack a1);
    public abstract void modifyChannelName(int a0, String a1, TDSDKListener.TDModifyChannelNameCallBack a2);
    public abstract void modifyDeviceVersion(DeviceVersion a0, TDSDKListener.TDModifyDeviceVersionCallBack a1);
    public abstract void modifyPwdToActiveDevice(String a0, TDSDKListener.TDWifiModifyPwdCallBack a1);
    public abstract void notifyCameraUpdateAudio(RecordingAudioEx a0, TDSDKListener.TDNotifyCameraUpdateAudioCallBack a1);
    /**
     * Takes the status as a bare int; nothing in this class fixes which values are valid.
     */
    public abstract void notifyDeviceLogonStatus(int a0);
    /**
     * Returns an int rather than taking a callback, so its outcome is known as soon as the call
     * returns.
     */
    public abstract int packageSpeech(int a0, String a1, String a2, String a3);
    public abstract void playSmartAudio(String a0, TDSDKListener.TDPlaySmartAudioCallBack a1);
    public abstract void playSpeech(int a0, String a1, TDSDKListener.TDPlaySpeechCallBack a2);
    public abstract int rejectCall(int a0);
    /**
     * Takes one param object, a command, a whole list of params and a String together; the command
     * argument is separate from the userManageCMD field.
     */
    public abstract void savUusersManage(UserManagementParam a0, TDConstants.UserManageCMD a1, List<UserManagementParam> a2, String a3, TDSDKListener.TDSetUserManegeCallBack a4);
    public abstract void saveAlertPointList(int a0, VideoAlertLineConfig a1, TDSDKListener.TDSaveAlertPointListCallBack a2);
    public abstract void saveRecordMode(int a0, ServerTimeRecordEnable a1, TDSDKListener.TDSaveRecordModeCallBack a2);
    /**
     * From here on, several callback types appear unqualified; the nested-type import of
     * TDSDKListener.* makes them the same types as the qualified ones, so this parameter has the
     * same type as the selfTestOrRestartCallBack field.
     */
    public abstract void selfTestOrRestart(TDConstants.DeviceTestOrRestart a0, TDSelfTestOrRestartCallBack a1);
    public abstract void sendMainMessage(int a0, String a1, int a2);
    /**
     * The LocationPoint[] is passed by reference, as is any Java array.
     */
    public abstract void set3DPoint(int a0, int a1, LocationPoint[] a2, TDSDKListener.TDSet3DPointCallBack a3);
    public abstract void setAlarmOut(int a0, int a1, int a2, TDSetAlarmOutCallback a3);
    public abstract void setAlarmRecordEnable(int a0, int a1, TDSetAlarmRecordEnableCallBack a2);
    public abstract void setAlertPlanState(int a0, AlertConfig a1, TDSetAlertPlanStateCallBack a2);
    public abstract void setAlterEnableState(int a0, boolean a1, TDSetAlterEnableStateCallBack a2);
    public abstract void setChangeSvrIP(TDSetChangeSvrIPCallBack a0);
    public abstract void setChannelFilp(int a0, TDSDKListener.TDSetChannelFilpCallBack a1);
    public abstract void setChannelsAlertPlanEnable(ChannelProtectEnable a0, TDSetChannelsAlertPlanEnableCallBack a1);
    public abstract void setCustomAlertRealName(int a0, int a1, int a2, String a3, TDSetCustomAlertRealNameListener a4);
    public abstract void setDevTimeEnable(ConfigDevTime a0, TDGetDevTimeEnable a1);
    public abstract void setDeviceDHCP(TDSetDHCPCallBack a0);
    public abstract void setDeviceMaintainSetting(int a0, TDCommonDataParam a1, TDSetDeviceMaintainCallBack a2);
    public abstract void setDeviceNoticeEnabled(String a0, String a1, boolean a2, TDSetDeviceNoticeCallback a3);
    public abstract void setFlashOrLasterState(int a0, boolean a1, int a2, TDSDKListener.TDSetFlashOrLasterCallBack a3);
    public abstract void setHourlyChimeEnable(int a0, boolean a1, TDSDKListener.TDHourlyChimeEnableCallBack a2);
    public abstract void setInVolCtr(int a0, int a1, int a2, TDSetVolumeCtrCallBack a3);
    public abstract void setInfraredLamStatus(ConfigCommonPara a0, TDSetInfraredLamStatusCallBack a1);
    public abstract void setLightStatus(LightStatus a0, TDSetLightStatusCallBack a1);
    public abstract void setManualRecord(int a0, SetManualRecord a1, TDSetManualRecordCallBack a2);
    public abstract void setNetworkWhiteBlackList(ConfigBlackwhite a0, TDSDKListener.TDSetNetworkWhiteBlackList a1);
    public abstract void setOldAlertPlanState(AlertConfig a0, TDSDKListener.TDSetOldAlertPlanStateCallBack a1);
    public abstract void setOutVolCtr(int a0, int a1, int a2, TDSetVolumeCtrCallBack a3);
    public abstract void setP2PAlarmEnable(int a0, int a1, int a2, TDSetP2PAlarmEnableCallBack a3);
    public abstract void setP2PAlarmPushEnable(int a0, int a1, int a2, TDSetP2PAlarmPushEnableCallBack a3);
    public abstract void setP2PCruise(int a0, int a1, boolean a2, TDSetCruiseCallBack a3);
    public abstract void setP2PFaceAlarmEnable(int a0, TDSetP2PFaceAlarmEnableCallBack a1);
    public abstract void setP2POffLineAlarmEnable(int a0, TDSetP2POffLineAlarmEnableCallBack a1);
    public abstract void setPort(int a0);
    public abstract void setRedLightManualOrAutomatic(int a0, boolean a1, TDSDKListener.TDSetRedLightManualOrAutomaticCallback a2);
    public abstract void setSDDiskFormat(int a0, TDSetSDDiskFormatCallBack a1);
    public abstract void setSettingAlarmParam(int a0, AlarmRule a1, TDSDKListener.TDSetSettingAlarmParamCallBack a2);
    public abstract void setShareAlarmEnabled(String a0, String a1, boolean a2, TDSDKListener.TDSetShareAlarmEnabledCallback a3);
    public abstract void setSmartAlarmEnable(int a0, int a1, SmartAlarmEnable a2, TDSDKListener.TDSetSmartAlarmEnableCallBack a3);
    public abstract void setSmartAlarmLink(ConfigAlarmLink a0, TDSDKListener.TDSetSmartAlarmLinkCallBack a1);
    public abstract void setSmtAlarmArea(SmtAlarmArea a0, TDSDKListener.TDSetSmtAlarmAreaCallBack a1);
    public abstract void setStrAddress(String a0);
    public abstract void setTakeFrameState(int a0, boolean a1, TDSDKListener.TDSetTakeFrameCallBack a2);
    public abstract void setVideoAlertPause(int a0, int a1, TDSDKListener.TDSetVideoAlertPauseCallBack a2);
    public abstract void setVideoDelayTime(int a0, int a1, int a2, TDSDKListener.TDSetDelayTimeCallBack a3);
    public abstract void setVideoEncodePwdWithChannelNo(int a0, String a1, TDSDKListener.TDSetVideoEncodePwdCallBack a2);
    public abstract void setVideoEncodeStateWithChannelNo(int a0, boolean a1, TDSDKListener.TDSetVideoEncodeStateCallBack a2);
    public abstract void setVideoParam(int a0, VideoParam a1, TDSDKListener.TDSetVideoParamCallBack a2);
    public abstract void setVideoParamDefaultWithChannelNo(int a0, TDSDKListener.TDSetVideoParamDefaultWithChannelNo a1);
    public abstract void setWifiIPCConfig(WLANInfo a0, TDSDKListener.TDWifiIPConfigCallBack a1);
    public abstract void setWifiLightEnable(int a0, boolean a1, TDSDKListener.TDWifiLightEnableCallBack a2);
    public abstract void startAliUploadFacePic(DeploymentInfo a0, TDSDKListener.TDStartAliUploadFacePicCallBack a1);
    /**
     * The only declaration here that returns a long, which is the type stopAudioAMRPlay takes; it
     * also receives a callback.
     */
    public abstract long startAudioAMRPlay(String a0, TDSDKListener.TDStartAudioAMRPlayCallBack a1);
    public abstract void startDevCloudupdateBeginUpdate(int a0, TDSDKListener.TDStartDevCloudupdateBeginUpdateCallBack a1);
    public abstract void startP2PDeviceUpdate(DeviceVersion a0, TDSDKListener.TDStartP2PDeviceUpdateCallBack a1);
    /**
     * Returns an int, the same type stopRecordAMR takes.
     */
    public abstract int startRecordAMR(String a0);
    /**
     * The two startRecorder overloads differ by one leading int, so Java picks between them by
     * argument count, and (int, String) and (int, int, String) never clash.
     */
    public abstract int startRecorder(int a0, String a1);
    public abstract int startRecorder(int a0, int a1, String a2);
    /**
     * Returns an int and also takes a callback, so a result can come back both ways;
     * stopUploadFacePic has the same shape.
     */
    public abstract int startUploadFacePic(DeploymentInfo a0, TDSDKListener.TDStartUploadFacePicCallBack a1);
    public abstract int stopAudioAMRPlay(long a0);
    public abstract int stopRecordAMR(int a0);
    public abstract int stopRecorder(int a0, int a1);
    public abstract int stopUploadFacePic(int a0, TDSDKListener.TDStopUploadFacePicCallBack a1);
    /**
     * Takes a TDConstants.SynchronizeTimeAndZone value and two Strings; the timeAndZoneCallBack
     * field has the callback's type, but this declaration does not fill it.
     */
    public abstract void synchronizeDeviceTimeAndZone(TDConstants.SynchronizeTimeAndZone a0, String a1, String a2, TDSDKListener.TDSynchronizeTimeAndZoneCallBack a3);
    /**
     * The byte[] is passed by reference, as is any Java array, and this class sets no limit on its
     * length.
     */
    public abstract int uploadFacePicFile(int a0, byte[] a1);

    /**
     * The only concrete method besides the accessors: it ignores both arguments and returns -1 for
     * any input, a null array included, unless a subclass overrides it, which it may because the
     * method is not final.
     */
    public int sdkSendComData(byte[] a0, int a1) { return -1; }
}
