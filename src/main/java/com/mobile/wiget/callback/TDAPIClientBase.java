/*
 * Supplies a process-wide API client whose concrete class is chosen at runtime. getInstance loads
 * a subclass by name through reflection and, if that fails, falls back to this base class. In the
 * base class every operation is empty: the two status checks answer false and no callback-taking
 * method ever calls its callback. So with the fallback in place, callers waiting on a callback get
 * no answer.
 */
package com.mobile.wiget.callback;

import java.util.List;

public class TDAPIClientBase
{
    public static final String ResponseKeyCode = "code";
    public static final String ResponseKeyData = "data";
    public static final String ResponseKeyLocalizedMsg = "LocalizedMsg";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile TDAPIClientBase instance;

    public static TDAPIClientBase getInstance()
    {
        if (instance == null)
        {
            synchronized (TDAPIClientBase.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null)
                {
                    try
                    {
                        // Needs the named class on the classpath, with a public no-argument
                        // constructor and TDAPIClientBase as a supertype; a missing class, failed
                        // construction or failed cast all land in the catch.
                        instance = (TDAPIClientBase) Class.forName("com.mobile.tdalisdk.TDAliAPIClient").newInstance();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // The base instance is cached as the fallback, so every later call uses
                        // the no-op methods too.
                        instance = new TDAPIClientBase();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Public so that both the reflectively loaded subclass and the fallback can be constructed.
     */
    public TDAPIClientBase()
    {
    }

    public boolean isALiLogin()
    {
        // Base answer: not logged in.
        return false;
    }

    public boolean isNetWorkOnLine(){
        return false;
    }

    public void bindAliPushUser()
    {
    }

    public void unbindAliPushUser()
    {
    }

    public void bindMobileChannelAcoount()
    {
    }

    /**
     * This and the following callback methods do nothing here; a subclass must override them for
     * any callback to be called.
     */
    public void regcheck(String userName, TDWebCallback callback)
    {
    }

    public void userLoginWithUserName(String strUserName, String strpassWord, TDLoginCallback callback)
    {
    }

    public void userLogout(final TDLogoutCallback callback)
    {
    }

    public void getDeviceList(TDWebCallback callback)
    {
    }

    /**
     * Listener form of loadEventListWithDeviceIdArray; here it ignores the listener just as the
     * callback form ignores its callback.
     */
    public void loadEventListWithDeviceIdArrayInThread(int nResultCode, int channelCount, String eventId, long txnId, long txnSeqId, int eventCount, String phoneToken, String eventWord,
                                                       List<String> deviceIdArray, long occurTime, int order, int attach, final TDDataSDKLisenter.listener lisenter)
    {
    }

    public void loadEventListWithDeviceIdArray(int nResultCode, int channelCount, String eventId, long txnId, long txnSeqId, int eventCount, String phoneToken, String eventWord,
                                               List<String> deviceIdArray, long occurTime, int order, int attach, final TDWebCallback callback)
    {
    }

    public void updateHostNameByDeviceId(String uuid, String hostName, TDWebCallback callback)
    {
    }

    public void getShareDeviceName(String uuid, String productString, TDWebCallback callback)
    {

    }

    public void setShareDeviceName(String uuid, String productString, String hostName, TDWebCallback callback)
    {

    }

    public void bindDevice(String deviceID, String deviceType, final TDWebCallback callback)
    {
    }

    public void unbindDeviceByDeviceId(String deviceId, final TDWebCallback callback)
    {
    }

    public void kickoff(String code, String account, String isForce, TDWebCallback callback)
    {
    }

    public void getSubDeviceList(String uuId, final TDWebCallback callback)
    {
    }

    public void downloadVideoWithIotId(String iotId, String videoId, final TDWebCallback callback)
    {
    }

    public void downloadAlarmPicWithIotId(String iotId, String picId, int type, final TDWebCallback callback)
    {
    }

    public void getEventInfoByIotIds(String code, final List<String> iotIds, boolean eventId, boolean channelCount, final TDWebCallback callback)
    {
    }

    public void getSpeechUrlUrl(String code, String account, int isForce, String reason, TDWebCallback callback)
    {
    }

    public void setCloudStorageStatus(String code, boolean enabled, TDWebCallback callback)
    {
    }

    public void findCloudbackFileList(String code, int deviceId, int eventId, int txnId, int txnSeqId, int channelCount, TDWebCallback callback)
    {
    }

    public void getCloudStorageStatus(String uuid, TDWebCallback callback)
    {
    }

    public void getRecordDaysWithChannelNo(String deviceNo, String month, TDWebCallback callback)
    {
    }

    public void getVodFileNameByiotId(String deviceId, String date, TDWebCallback callback)
    {
    }

    public void modifyAlarmReadStatus(String messageId, TDWebCallback callback)
    {
    }

    public void shareDeviceWithIotId(List<String> iotIds, String account, TDWebCallback callback)
    {
    }

    public void unBindByManagerWithUserId(String nodeId, List<String> nodes, TDWebCallback callback)
    {
    }

    public void getListBindingWithIotId(String deviceId, TDWebCallback callback)
    {
    }
}
