/*
 * Keeps the app's list of SIP and STUN servers in step with what the platform returns, and keeps a
 * login to each server alive. startUp registers the callbacks, loads the saved server list (or
 * fetches one for the current UUID), initialises the native SDK with the STUN entries, starts the
 * add-user task and starts a background loop that retries logins. The add-user reply arrives in
 * MessageNotify, is parsed by analysisSipConfig and merged by compareSipInfo into sipArray; that
 * merge logs in new or changed servers and logs off removed ones. logonServerDic maps a server id
 * to the entry being logged in, and servers with the same SIP ip and port share one SDK fd. Native
 * events in MainNotifyFun and network changes update login state or trigger relogins and logoffs,
 * so several threads reach the shared maps through the synchronized methods.
 */
package com.mobile.tdp2psdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mobile.common.vo.SipConfig;
import com.mobile.opensdk.bean.StunInfo;
import com.mobile.opensdk.bean.StunInfos;
import com.mobile.opensdk.business.TDDeviceManage;
import com.mobile.opensdk.common.TDCommon;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.callback.MessageCallBackController;
import com.mobile.wiget.util.L;
import com.mobile.wiget.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for native notifications, task message callbacks and network status
 * changes, so all three feed into the same server state.
 */
public class TDServerManage implements BusinessController.MainNotifyListener, MessageCallBackController.MessageCallBackControllerListener, NetworkUtils.OnNetworkStatusChangedListener {
    private static TDServerManage instance;

    /**
     * Creates the instance on the first call. The static helpers and the handler also go through
     * it, so they all act on this one shared state.
     */
    public static TDServerManage getInstance() {
        if (null == instance) {
            instance = new TDServerManage();
        }
        return instance;
    }

    /**
     * Used for every preferences and TLS config read. It must be set before startUp, because
     * verifyStunInfomation and initSDKLib read the saved list through it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    private MessageCallBackController messageCallBack = new MessageCallBackController();
    /**
     * Fallbacks for the video address and port when the reply lacks them, has an empty address or
     * has a port of zero or less.
     */
    private static final String DDNS_MYVIDEO_DOMAIN_DEFAULT = "www.easyddns.tech";
    private static final int DDNS_MYVIDEO_PORT_DEFAULT = 6004;
    /**
     * Set once openThread starts the loop. It stops startUp from starting a second loop or
     * registering the network listener twice.
     */
    private boolean isOpenThread = false;
    /**
     * The loop sleeps this long per tick. Because logons run when the counter reaches
     * THREAD_LOGON_ALL_SIPSERVER and the counter is then reset, they happen about every 11 ticks:
     * the counter checks the values 0 through 10 before it resets.
     */
    private static final int THREAD_LOOP_TIME = 1 * 1000;
    private static final int THREAD_LOGON_ALL_SIPSERVER = 10;
    /**
     * Key is the server id. Entries whose servers share a SIP ip and port hold the same fd, so one
     * logoff can affect several keys.
     */
    private Map<String, TDSipInfo> logonServerDic = new HashMap<>();
    /**
     * addUserCount counts retries after a non-zero ret, and addUserToSipCount counts retries after
     * an isAddError flag. Both are capped by ADD_USER_COUNT and reset in asyncAddUserToServer.
     */
    private int addUserCount = 0;
    private int addUserToSipCount = 0;
    /**
     * Fd of the running add-user task, or -1 when there is none. MessageNotify accepts only
     * replies from this fd.
     */
    private long addUserToServerFd = -1;
    private static int ADD_USER_COUNT = 3;
    /**
     * The full known server list, whether or not each server is logged in. compareSipInfo only
     * appends and removes entries after it finishes looping over the list.
     */
    private List<TDSipInfo> sipArray = new ArrayList<>();
    /**
     * Stays false until native event 65 arrives. Until then compareSipInfo only updates the list
     * and makes no login or logoff calls.
     */
    private boolean sipInitSuccess;
    private String curUUID;

    public void setCurrentUUID(String curUUID) {
        this.curUUID = curUUID;
    }

    /**
     * Applies the content of a successful add-user reply: first the TLS flag, then the server
     * list, then the video address and port. The list comes either as a sipServerList array or as
     * one flat server with differently named keys. A JSONException stops the rest of the parsing,
     * so a bad list entry also skips the video update.
     */
    private void analysisSipConfig(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        try {
            //判断是使用https还是http
            if (jsonObject.has("tlsEnable")) {
                int nTlsEnable = jsonObject.optInt("tlsEnable");
                // Stores the new value and resets the SIP stack only when it differs from the
                // saved one. An unchanged flag causes no relogin.
                if (nTlsEnable != TDCommon.getLocalTLSConfig(context)) {
                    TDCommon.setLocalTLSConfig(context, nTlsEnable);
                    //重置pjsip把配置信息重新更新
                    resetPjsipTlsConfig(nTlsEnable);
                }
            }
            if (jsonObject.has("sipServerList")) {
                JSONArray array = (JSONArray) jsonObject.get("sipServerList");
                List<TDSipInfo> list = new ArrayList<>();
                boolean needAddUser = false;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemOb = (JSONObject) array.get(i);
                    // Entries start with fd -1 and state 0, meaning not logged in. compareSipInfo
                    // or the loop fills in the real fd.
                    TDSipInfo sipInfo = new TDSipInfo();
                    sipInfo.setStrServerId(itemOb.optString("sId"));
                    sipInfo.setStrSipIp(itemOb.optString("sipIp"));
                    sipInfo.setSipPort(itemOb.optInt("sipPort"));
                    sipInfo.setStrStunIp(itemOb.optString("stunIp"));
                    sipInfo.setStunPort(itemOb.optInt("stunPort"));
                    sipInfo.setStrUserName("");
                    sipInfo.setStrPwd("");
                    sipInfo.setServerFd(-1);
                    sipInfo.setLogonState(0);
                    list.add(sipInfo);
                    //创建utd用户出错重新添加用户
                    if (jsonObject.optInt("isAddError") == 1) {
                        needAddUser = true;
                    }
                }
                compareSipInfo(list);
                //创建utd用户出错重新添加用户
                if (needAddUser && addUserToSipCount < ADD_USER_COUNT) {
                    addUserToSipCount++;
                    Message msg = new Message();
                    msg.what = RE_ADD_USER_TO_SERVER;
                    logonHandler.sendMessageDelayed(msg, 2 * 1000);
                }
            } else {
                List<TDSipInfo> list = new ArrayList<>();
                TDSipInfo sipInfo = new TDSipInfo();
                sipInfo.setStrServerId(jsonObject.optString("SId"));
                sipInfo.setStrSipIp(jsonObject.optString("sipServerIp"));
                sipInfo.setSipPort(jsonObject.optInt("sipServerPort"));
                sipInfo.setStrStunIp(jsonObject.optString("stunServerIp"));
                sipInfo.setStunPort(jsonObject.optInt("stunServerPort"));
                list.add(sipInfo);
                compareSipInfo(list);
            }
            //增加视频地址和端口
            //地址
            String strAddress = DDNS_MYVIDEO_DOMAIN_DEFAULT;
            if (jsonObject.has("myVideoAddress")) {
                strAddress = jsonObject.optString("myVideoAddress");
                if (strAddress.length() == 0) {
                    strAddress = DDNS_MYVIDEO_DOMAIN_DEFAULT;
                }
            }
            //端口
            int nPort = DDNS_MYVIDEO_PORT_DEFAULT;
            if (jsonObject.has("myVideoPort")) {
                nPort = jsonObject.optInt("myVideoPort");
                if (nPort <= 0) {
                    nPort = DDNS_MYVIDEO_PORT_DEFAULT;
                }
            }
            // Runs on every successful parse, so the SDK always gets either the reply's values or
            // the defaults.
            BusinessController.getInstance().sdkUpdateMyVideoInfo(strAddress, nPort);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the raw reply of the synchronous add-user call made in verifyStunInfomation. It only
     * saves the server list to preferences and does not touch sipArray or log in; initSDKLib reads
     * the saved list back. Nothing happens unless ret is 0 and content is present.
     */
    private void analysisVerifyStunInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("ret") == 0 && jsonObject.has("content")) {
                JSONObject itemOb = (JSONObject) jsonObject.get("content");
                if (itemOb.has("sipServerList")) {
                    JSONArray array = (JSONArray) itemOb.get("sipServerList");
                    List<TDSipInfo> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = (JSONObject) array.get(i);
                        TDSipInfo sipInfo = new TDSipInfo();
                        sipInfo.setStrServerId(obj.optString("sId"));
                        sipInfo.setStrSipIp(obj.optString("sipIp"));
                        sipInfo.setSipPort(obj.optInt("sipPort"));
                        sipInfo.setStrStunIp(obj.optString("stunIp"));
                        sipInfo.setStunPort(obj.optInt("stunPort"));
                        sipInfo.setStrUserName("");
                        sipInfo.setStrPwd("");
                        list.add(sipInfo);
                        TDSipUtil.setSipConfigs(context,list);
                    }
                } else {
                    List<TDSipInfo> list = new ArrayList<>();
                    TDSipInfo sipInfo = new TDSipInfo();
                    sipInfo.setStrServerId(itemOb.optString("SId"));
                    sipInfo.setStrSipIp(itemOb.optString("sipServerIp"));
                    sipInfo.setSipPort(itemOb.optInt("sipServerPort"));
                    sipInfo.setStrStunIp(itemOb.optString("stunServerIp"));
                    sipInfo.setStunPort(itemOb.optInt("stunServerPort"));
                    list.add(sipInfo);
                    TDSipUtil.setSipConfigs(context,list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches on SIP ip and port only, not on server id. If the matching entry has a real fd, that
     * fd is copied into info so both entries share one connection. It returns true on a match even
     * when that fd is -1, and then info keeps its own fd.
     */
    private boolean checkExistLoginServer(TDSipInfo info) {
        for (TDSipInfo tdSipInfo : logonServerDic.values()) {
            if (null != tdSipInfo) {
                if (info.getStrSipIp().equals(tdSipInfo.getStrSipIp()) && info.getSipPort() == tdSipInfo.getSipPort()) {
                    if (tdSipInfo.getServerFd() != -1) {
                        info.setServerFd(tdSipInfo.getServerFd());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the new list, then runs three passes over it. The first logs off servers whose id is
     * no longer listed. The second re-logs in servers whose SIP or STUN address changed and logs
     * in new ids. The third applies the additions and removals to sipArray. Login and logoff calls
     * are made only after sipInitSuccess; before that only the stored data changes.
     */
    private synchronized void compareSipInfo(List<TDSipInfo> list) {
        TDSipUtil.setSipConfigs(context,list);
        List<TDSipInfo> addList = new ArrayList<>(); //用于记录本地新增的
        List<TDSipInfo> delList = new ArrayList<>();//用于记录本地删除的
        if (sipArray == null) {
            sipArray = new ArrayList<>();
        }

        //判断如果平台给的与sdk不同的，删除sdk和ipcamera上面的
        for (TDSipInfo sdkSipInfo : sipArray) {
            boolean existUsd = false;
            for (TDSipInfo sipInfo : list) {
                if (sdkSipInfo.getStrServerId().equals(sipInfo.getStrServerId())) {
                    existUsd = true;
                    break;
                }
            }
            // A removed server goes into delList even if its logoff call fails, so it leaves
            // sipArray either way.
            if (!existUsd) {
                //在ipcamera上删除不存在的
                TDDeviceManage.getInstance().logoffDeviceByServerId(sdkSipInfo.getStrServerId());
                //在服务上面注销不存在的
                if (sipInitSuccess) {
                    //有可能是共用服务的同一个sdkfd要置为-1
                    Iterator<TDSipInfo> iterator = logonServerDic.values().iterator();
                    while (iterator.hasNext()) {
                        TDSipInfo sipInfo = iterator.next();
                        if (null != sipInfo) {
                            if (sipInfo.getServerFd() != -1 && sipInfo.getServerFd() == sdkSipInfo.getServerFd() && !sipInfo.getStrServerId().equals(sdkSipInfo.getStrServerId())) {
                                sipInfo.setServerFd(-1);
                                sipInfo.setLogonState(0);
                                iterator.remove();
                            }
                        }
                    }
                    if (BusinessController.getInstance().sdkLogoffSipServer(sdkSipInfo.getServerFd())) {
                        sdkSipInfo.setServerFd(-1);
                        sdkSipInfo.setLogonState(0);
                        logonServerDic.remove(sdkSipInfo.getStrServerId());
                    }
                }
                //设置为移除
                delList.add(sdkSipInfo);
            }
        }

        //判断服务器地址是否相同，相同不变，不同变，新增平台增加的，注销平台删除的
        for (TDSipInfo sipInfo : list) {
            boolean existEd = false;
            for (TDSipInfo sdkSipInfo : sipArray) {
                if (sdkSipInfo.getStrServerId().equals(sipInfo.getStrServerId())) {
                    existEd = true;
                    // Any change in SIP ip, SIP port, STUN ip or STUN port counts as changed. A
                    // matching id with identical addresses is left untouched.
                    if (!sipInfo.getStrSipIp().equals(sdkSipInfo.getStrSipIp()) || sipInfo.getSipPort() != sdkSipInfo.getSipPort()
                            || !sipInfo.getStrStunIp().equals(sdkSipInfo.getStrStunIp()) || sipInfo.getStunPort() != sdkSipInfo.getStunPort()) {
                        if (sipInitSuccess) {
                            Iterator<TDSipInfo> iterator = logonServerDic.values().iterator();
                            while (iterator.hasNext()) {
                                TDSipInfo tsipInfo = iterator.next();
                                if (null != tsipInfo) {
                                    if (tsipInfo.getServerFd() != -1 && tsipInfo.getServerFd() == sdkSipInfo.getServerFd() && !tsipInfo.getStrServerId().equals(sdkSipInfo.getStrServerId())) {
                                        tsipInfo.setServerFd(-1);
                                        tsipInfo.setLogonState(0);
                                        iterator.remove();
                                    }
                                }
                            }
                            //注销设备
                            TDDeviceManage.getInstance().logoffDeviceByServerId(sdkSipInfo.getStrServerId());
                            if (BusinessController.getInstance().sdkLogoffSipServer(sdkSipInfo.getServerFd())) {
                                sdkSipInfo.setServerFd(-1);
                                sdkSipInfo.setLogonState(0);
                                logonServerDic.remove(sdkSipInfo.getStrServerId());
                                //查找在不在登录的list里面，不在登录，在更换当前sipInfo里相应数据
                                boolean ifcanlogin = checkExistLoginServer(sipInfo);
                                if (ifcanlogin) {
                                    //添加到正在登录的列表里
                                    logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                                } else {
                                    int sdkFd = sdkLoginSipServer(sipInfo);
                                    if (sdkFd != -1) {
                                        sipInfo.setServerFd(sdkFd);
                                        //添加到正在登录的列表里
                                        logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                                    } else {
                                        //登录失败
                                    }
                                }


                            }
                        }
                        // The addresses are copied into the known entry even when SIP is not yet
                        // initialised, so the later logins use the new values.
                        sdkSipInfo.setStrSipIp(sipInfo.getStrSipIp());
                        sdkSipInfo.setSipPort(sipInfo.getSipPort());
                        sdkSipInfo.setStrStunIp(sipInfo.getStrStunIp());
                        sdkSipInfo.setStunPort(sipInfo.getStunPort());
                    }
                    break;
                }
            }
            if (!existEd) {
                addList.add(sipInfo);

                if (sipInitSuccess) {
                    //查找在不在登录的list里面，不在登录，在更换当前sipInfo里相应数据
                    boolean ifcanlogin = checkExistLoginServer(sipInfo);
                    if (ifcanlogin) {
                        //添加到正在登录的列表里
                        logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                    } else {
                        int sdkFd = sdkLoginSipServer(sipInfo);
                        if (sdkFd != -1) {
                            sipInfo.setServerFd(sdkFd);
                            //添加到正在登录的列表里
                            logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                        } else {
                            //登录失败
                        }
                    }
                }
            }
        }

        //重置线程循环时间
        TDDeviceManage.getInstance().setThreadLoopType(2);
        if (sipArray == null) {
            sipArray = TDSipUtil.getSipList(context);
            if (sipArray == null || sipArray.size() == 0) {
                sipArray = new ArrayList<>();
            }
        }
        // Applied after the loops because changing sipArray while iterating it would throw
        // ConcurrentModificationException. removeAll matches by equals, which TDSipInfo does not
        // override, so only the same objects collected in delList are removed.
        sipArray.addAll(addList);
        sipArray.removeAll(delList);
    }

    /**
     * The only message MyLogonHandler acts on. It restarts the add-user task without resetting the
     * retry counters.
     */
    private static final int RE_ADD_USER_TO_SERVER = 1001;
    private Handler logonHandler;

    /**
     * Created in startUp with the no-argument Handler constructor, which binds it to the calling
     * thread's Looper. So startUp must run on a thread that has one.
     */
    public static class MyLogonHandler extends Handler {
        private MyLogonHandler() {}

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == RE_ADD_USER_TO_SERVER) {
                TDServerManage.getInstance().startAddUserToServer();
            }
        }
    }

    /**
     * Deduplicates by fd for logoffAllSipServer, where keys are fd strings. It decides on the
     * first non-empty key: an unseen fd is added, and a repeated fd marks this entry -1/0 and
     * leaves it out. For example, A and B both on fd 5: A is stored under "5" and B is reset, so
     * fd 5 is logged off once.
     */
    private void checkSameServerFd(Map<String, TDSipInfo> dic, TDSipInfo sipInfo) {
        for (String key : dic.keySet()) {
            if (key != null && !"".equals(key)) {
                TDSipInfo tdSipInfo = dic.get(String.valueOf(sipInfo.getServerFd()));
                if (null == tdSipInfo) {
                    dic.put(String.valueOf(sipInfo.getServerFd()), sipInfo);
                    break;
                } else {
                    if (sipInfo.getServerFd() == tdSipInfo.getServerFd()) {
                        sipInfo.setServerFd(-1);
                        sipInfo.setLogonState(0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * isDisConnected is true after onDisconnected runs and false after onConnected. NEED_LOGOUT
     * holds the name of the last connected network type.
     */
    private boolean isDisConnected;
    private String NEED_LOGOUT = "";

    /**
     * When the network type changes without a disconnect event in between (for example a direct
     * switch between two network types), everything is torn down before logging in again. The
     * stale connections from the old network are dropped first.
     */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        if (!NEED_LOGOUT.equals(networkType.name())) {
            //如果前后网络环境不一样，需要重新注销视频和sip
            if (!isDisConnected) {
                //需要先执行sip和视频通断的activity的相关的操作
                onDisconnected();
            }
        }
        NEED_LOGOUT = networkType.name();
        logonAllSipServer();
        TDDeviceManage.getInstance().logonAllDevice();
        isDisConnected = false;
    }

    /**
     * Devices are logged off before the servers they rely on.
     */
    @Override
    public void onDisconnected() {
        TDDeviceManage.getInstance().logoffAllDevice();
        logoffAllSipServer();
        isDisConnected = true;
    }

    /**
     * The order matters. Callbacks are registered before any task starts, so replies reach
     * MessageNotify. The handler is created before the add-user task, which may post retries to
     * it. verifyStunInfomation saves the list that initSDKLib reads. The loop and the network
     * listener are started only on the first call.
     */
    public void startUp() {
        //关联底层数据回调监听
        initMainCallBack();
        if (logonHandler == null) {
            logonHandler = new MyLogonHandler();
        }
        verifyStunInfomation();
        //初始化openSDK
        initSDKLib();
        //添加用户
        asyncAddUserToServer();

        if (!isOpenThread) {
            openThread();
            NetworkUtils.registerNetworkStatusChangedListener(this, context);
        }
    }

    /**
     * MessageNotify receives replies from tasks started with messageCallBack, such as the add-user
     * task. MainNotifyFun receives native SIP events.
     */
    private void initMainCallBack() {
        messageCallBack.setOnRefreshListenerFromLogonController(this);
        BusinessController.getInstance().setMainNotifyListenerFromServerManege(this);
    }


    /**
     * Creates a UUID if none was set and loads the saved list into sipArray. A non-empty saved
     * list skips the network call. Otherwise it makes a blocking add-user request and saves the
     * returned list, and sipArray stays null or empty until compareSipInfo fills it.
     */
    private void verifyStunInfomation() {
        //获取当前用户打开的UUID
        if (curUUID == null || "".equals(curUUID)) {
            curUUID = TDCommon.createUUIDString();
        }

        sipArray = TDSipUtil.getSipList(context);
        if (sipArray != null && sipArray.size() != 0) {
            return;
        }
        String result = BusinessController.getInstance().sdkAddUserToOpenSdkServer(curUUID);
        if (result == null || "".equals(result)) {
            L.e("result == null");
            return;
        }


        analysisVerifyStunInfo(result);
    }


    /**
     * Copies each non-null saved entry's STUN ip and port into consecutive StunInfos slots and
     * sets the count to the number filled. For example, [A, null, B] fills slots 0 and 1 with a
     * count of 2. With no saved list, the count is left at the StunInfos default.
     */
    private void initSDKLib() {
        List<TDSipInfo> list = TDSipUtil.getSipList(context);
        StunInfos stunInfos = new StunInfos();

        if (list != null) {
            int nIndex = 0;
            for (TDSipInfo sipInfo : list) {
                if (sipInfo == null) {
                    continue;
                }
                stunInfos.getStunInfo()[nIndex] = new StunInfo();
                stunInfos.getStunInfo()[nIndex].setStunIp(sipInfo.getStrStunIp());
                stunInfos.getStunInfo()[nIndex].setStunPort(sipInfo.getStunPort());
                nIndex++;
            }
            stunInfos.setiCount(nIndex);
        }

        BusinessController.getInstance().sdkInitOpenSdk(curUUID, TDCommon.getLocalTLSConfig(context), stunInfos);
    }


    /**
     * Starts a fresh round of at most ADD_USER_COUNT retries of each kind.
     */
    public void asyncAddUserToServer() {
        addUserToSipCount = 0;
        addUserCount = 0;
        startAddUserToServer();
    }

    /**
     * Any previous task is stopped first. Since addUserToServerFd then holds only the newest task,
     * MessageNotify ignores late replies from the older one. A failed start is only logged, and
     * the fd is kept.
     */
    private void startAddUserToServer() {
        if (addUserToServerFd != -1) {
            BusinessController.getInstance().stopTaskEx(addUserToServerFd);
            addUserToServerFd = -1;
        }
        addUserToServerFd = BusinessController.getInstance().addUserToServer(messageCallBack);
        if (addUserToServerFd != -1) {
            if (BusinessController.getInstance().startTask(addUserToServerFd) != 0) {
                L.e("addUserToServerFd != 0");
            }
        }
    }


    /**
     * Runs on its own thread. logonAllSipServer is synchronized, so these periodic logins take
     * turns with the callbacks that change the same maps.
     */
    private void openThread() {
        isOpenThread = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isOpenThread) {
                    if (sipServerLoopCount++ >= THREAD_LOGON_ALL_SIPSERVER) {
                        //登录sip服务器
                        logonAllSipServer();
                        sipServerLoopCount = 0;
                    }
                    try {
                        Thread.sleep(THREAD_LOOP_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Updates every entry holding this fd, so servers sharing a connection all become 1 on success
     * or -1 on failure. State 0 means logged off.
     */
    private synchronized void setSipServerState(boolean state, int nServerFd) {
        Collection<TDSipInfo> values = logonServerDic.values();
        for (TDSipInfo sipInfo : values) {
            if (sipInfo.getServerFd() == nServerFd) {
                sipInfo.setLogonState(state ? 1 : -1);
            }
        }
    }

    /**
     * Returns the live map itself, so callers see later changes, and any change they make alters
     * this manager's state.
     */
    public Map<String, TDSipInfo> getLogonServerDicInfo() {
        if (null == logonServerDic) {
            return null;
        }
        return logonServerDic;
    }

    /**
     * A null or empty sId returns the first entry the HashMap iteration yields, which has no fixed
     * order. It returns null when the map is empty or the id is not found.
     */
    public synchronized TDSipInfo getSipInfoWithServerId(String sId) {
        if (null == logonServerDic) {
            L.e("logonServerDic == null");
            return null;
        }
        Collection<TDSipInfo> values = logonServerDic.values();
        for (TDSipInfo sipInfo : values) {
            if (sId == null || "".equals(sId) || sipInfo.getStrServerId().equals(sId)) {
                return sipInfo;
            }
        }
        return null;
    }
    /**
     * Searches the full known list, so it also finds servers that are not currently logged in.
     */
    public synchronized TDSipInfo getSipInfoWithServerIdEx(String sId) {
        for (TDSipInfo sipInfo : sipArray) {
            if (sipInfo.getStrServerId().equals(sId)) {
                return sipInfo;
            }
        }
        return null;
    }

    /**
     * Shared tick counter for the loop in openThread.
     */
    private static int sipServerLoopCount = 0;

    /**
     * Returns the fd of the new login, or -1. Every caller treats -1 as a failed login and leaves
     * the entry out of logonServerDic.
     */
    private int sdkLoginSipServer(TDSipInfo sipInfo) {
        SipConfig sipConfig = new SipConfig();
        sipConfig.setsId(sipInfo.getStrServerId());
        sipConfig.setSipIp(sipInfo.getStrSipIp());
        sipConfig.setSipPort(sipInfo.getSipPort());
        sipConfig.setSipStunIp(sipInfo.getStrStunIp());
        sipConfig.setStunPort(sipInfo.getStunPort());
        int sdkFd = BusinessController.getInstance().loginSipServer(sipConfig);
        return sdkFd;
    }


    /**
     * For each known server missing from logonServerDic, it reuses the fd of a logged-in server at
     * the same SIP ip and port when a real fd was found, and logs in otherwise. A failed login
     * leaves the server out of the map, so the loop tries again on its next pass.
     */
    public synchronized void logonAllSipServer() {
        if (null != sipArray) {
            for (TDSipInfo sipInfo : sipArray) {
                String sId = sipInfo.getStrServerId();
                TDSipInfo mySipInfo = logonServerDic.get(sId);
                if (null == mySipInfo) {
                    //判断正在登录的是否有同ipport的服务
                    boolean ifcanlogin = checkExistLoginServer(sipInfo);
                    if (ifcanlogin && sipInfo.getServerFd() != -1) {
                        //添加到正在登录的列表里
                        logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                    } else {
                        //去登录
                        int nSdkFd = sdkLoginSipServer(sipInfo);
                        if (nSdkFd != -1) {
                            sipInfo.setServerFd(nSdkFd);
                            //添加到正在登录的列表里
                            logonServerDic.put(sipInfo.getStrServerId(), sipInfo);
                        } else {
                            //登录失败
                        }
                    }
                } else {
                    if (mySipInfo.getServerFd() == -1) {
                        if (!checkExistLoginServer(mySipInfo)) {
                            //去登录
                            int nSdkFd = sdkLoginSipServer(mySipInfo);
                            if (nSdkFd != -1) {
                                mySipInfo.setServerFd(nSdkFd);
                            } else {
                                //登录失败
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Each entry is reset to fd -1 and state 0 whatever the logoff call returns.
     */
    private void logoffSipServer(Map<String, TDSipInfo> dic) {
        Collection<TDSipInfo> values = dic.values();
        for (TDSipInfo sipInfo : values) {
            if (null == sipInfo) {
                continue;
            }
            BusinessController.getInstance().sdkLogoffSipServer(sipInfo.getServerFd());
            sipInfo.setServerFd(-1);
            sipInfo.setLogonState(0);
        }
    }

    /**
     * Collects entries with a non-empty id and a real fd, keyed by fd, so a shared connection is
     * logged off only once. The map is then cleared, so the next logonAllSipServer logs in every
     * server from scratch. For example, A and B on fd 7 plus C on fd 9 give two logoff calls.
     */
    public synchronized void logoffAllSipServer() {
        //去除重复的
        Map<String, TDSipInfo> dic = new HashMap<String, TDSipInfo>();
        Collection<TDSipInfo> values = logonServerDic.values();
        for (TDSipInfo sipInfo : values) {
            if (null != sipInfo && sipInfo.getStrServerId() != null && !"".equals(sipInfo.getStrServerId()) && sipInfo.getServerFd() != -1) {
                if (dic.size() == 0) {
                    dic.put(String.valueOf(sipInfo.getServerFd()), sipInfo);
                } else {
                    checkSameServerFd(dic, sipInfo);
                }
            }
        }
        logoffSipServer(dic);
        logonServerDic.clear();
    }

    /**
     * The add-user step only starts a task whose reply arrives later in MessageNotify. The logon
     * that follows uses the list as it is now.
     */
    public static void reRegisterSipConfig(){
        //注销信令服务
        TDServerManage.getInstance().logoffAllSipServer();
        //添加用户
        TDServerManage.getInstance().asyncAddUserToServer();
        //登录信令服务
        TDServerManage.getInstance().logonAllSipServer();
    }

    /**
     * Devices and servers are re-logged in only when the SIP stack accepted the TLS change, that
     * is when it returned 0.
     */
    private void resetPjsipTlsConfig(int nTlsEnable) {

        if (BusinessController.getInstance().modifyPjsipByTlsEnable(nTlsEnable == 1) == 0) {
            TDDeviceManage.getInstance().logoffP2PDevice();
            TDServerManage.getInstance().logoffAllSipServer();
            TDServerManage.getInstance().logonAllSipServer();
        }
    }

    /**
     * taskFd is compared with server fds, so a registration result marks every entry sharing that
     * connection. Event 65 enables the login calls in compareSipInfo and logs in right away. Event
     * 66 drops P2P devices and then fully re-logs in the servers. Any other id is ignored.
     */
    @Override
    public void MainNotifyFun(int taskFd, int msgId, String pMsg, int nStrlen, Object pUserData) {
        switch (msgId) {
            case 0: {
                L.i("EVENT_SIP_REG_SUCCESS");
                setSipServerState(true, taskFd);
                //重置线程循环时间
                TDDeviceManage.getInstance().setThreadLoopType(2);
            }
            break;
            case 1:
            case 2: {
                L.i("EVENT_SIP_REG_FAILED");
                setSipServerState(false, taskFd);
            }
            break;
            case 65: {
                //sip初始化成功
                sipInitSuccess = true;
                logonAllSipServer();
            }
            break;
            case 66: {
                //重新登录sip服务
                TDDeviceManage.getInstance().logoffP2PDevice();
                logoffAllSipServer();
                logonAllSipServer();
                //重置线程循环时间
                TDDeviceManage.getInstance().setThreadLoopType(2);
            }
            break;
        }

    }

    /**
     * Handles only replies from the current add-user task. On ret 0 the retry count is set to the
     * cap and the content is applied. Any other ret retries after 2000 ms. For example, three
     * failed replies bring the count to 3, and a fourth failure gets no retry. Malformed JSON is
     * logged and dropped.
     */
    @Override
    public void MessageNotify(long taskFd, String message, int arg1, int arg2) {
        try {
            if (taskFd == addUserToServerFd && message != null && !"".equals(message)) {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.getInt("ret") == 0) {
                    addUserCount = ADD_USER_COUNT;
                    if (jsonObject.has("content")) {
                        JSONObject content = (JSONObject) jsonObject.get("content");
                        analysisSipConfig(content);
                    }
                } else {
                    if (addUserCount < ADD_USER_COUNT) {
                        addUserCount++;
                        Message msg = new Message();
                        msg.what = RE_ADD_USER_TO_SERVER;
                        logonHandler.sendMessageDelayed(msg, 2 * 1000);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
