/*
 * Keeps two registries of live players and routes native main notifications to them by fd. Device
 * players are keyed by device id plus channel number, and local players are keyed by a random
 * UUID. startUp must be called first, because it registers this object with BusinessController so
 * that MainNotifyFun receives callbacks. createPlayer picks a player class from the device's add
 * type in TDDeviceManage, builds it reflectively and stores it. getPlayerInfo and destroyPlayer
 * look players up by that key and refresh the logon fd on each lookup, while local players follow
 * their own create, get and destroy cycle.
 */
package com.mobile.opensdk.business;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.mobile.opensdk.bean.TDDeviceBaseInfo;
import com.mobile.opensdk.bean.TDEnumeration;
import com.mobile.tdp2psdk.TDPlayerInfo;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.util.L;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TDPlayerManage implements BusinessController.MainNotifyListener {

    private static TDPlayerManage instance;
    /**
     * Device players keyed by deviceId + channelNum. Entries are added only by createPlayer and
     * removed by destroyPlayer.
     */
    private Map<String, TDBasePlayerInfo> tdPlayerInfoMap = new HashMap<>();

    /**
     * Local players keyed by the UUID string generated in createLocalPlayer. That same string is
     * the key destroyLocalPlayer and getLocalPlayerInfo expect.
     */
    private Map<String, TDBaseLocalPlayerInfo> tdLocalPlayerInfoMap = new HashMap<>();

    public static TDPlayerManage getInstance() {
        if (instance == null) {
            instance = new TDPlayerManage();
        }
        return instance;
    }

    /**
     * Finds the player for a talk-session fd, returning null when no players exist or none match.
     */
    private TDBasePlayerInfo getPlayerInfoByTalkFd(int playFd) {
        if (tdPlayerInfoMap == null || tdPlayerInfoMap.size() == 0) return null;
        // With a single player or fd 0, the first player that is an MS player or has a matching
        // talk fd wins. For example, one MS player with talk fd -1 still receives a message for fd
        // 0. With several players and a nonzero fd, only an exact talk-fd match counts.
        if (tdPlayerInfoMap.size() == 1 || playFd == 0) {
            for (TDBasePlayerInfo playerInfo : tdPlayerInfoMap.values()) {
                if (playerInfo.getClass().getName().contains("TDMSPlayerInfo") || playerInfo.getTalkFd() == playFd)
                    return playerInfo;
            }
        } else {
            for (TDBasePlayerInfo playerInfo : tdPlayerInfoMap.values()) {
                if (playerInfo.getTalkFd() == playFd) return playerInfo;
            }
        }
        return null;
    }

    /**
     * Linear scan by play fd that returns the first match in HashMap iteration order, or null.
     */
    private TDBaseLocalPlayerInfo getLocalPlayerInfoByFd(int playFd) {
        for (TDBaseLocalPlayerInfo localPlayerInfo : tdLocalPlayerInfoMap.values()) {
            if (localPlayerInfo.getPlayFd() == playFd) return localPlayerInfo;
        }
        return null;
    }

    /**
     * Scans device players by play fd, which is how most notification codes are routed.
     */
    private TDBasePlayerInfo getPlayerInfoByFd(int playFd) {
        for (TDBasePlayerInfo playerInfo : tdPlayerInfoMap.values()) {
            if (playerInfo.getPlayFd() == playFd) return playerInfo;
        }
        return null;
    }

    private void initMainCallBack() {
        // Without this registration MainNotifyFun receives nothing, and startUp is the public
        // method that calls it.
        BusinessController.getInstance().setMainNotifyListenerFromPlayManege(this);
    }

    @Override
    public void MainNotifyFun(int iFd, int iMsg, String data, int len, Object user) {
        // Codes not listed in these cases fall through the switch and are dropped.
        switch (iMsg) {
            // sent to the matching player and to every local player
            case 26:
            case 27:
            case 55:
                TDBasePlayerInfo playerInfo = getPlayerInfoByFd(iFd);
                if (playerInfo != null) {
                    playerInfo.sendMainMessage(iMsg, data, len);
                }
                
                // Local players receive these codes whatever iFd is, even when no device player
                // matched.
                for (TDBaseLocalPlayerInfo localPlayerInfo : tdLocalPlayerInfoMap.values()) {
                    if (null != localPlayerInfo) {
                        localPlayerInfo.sendMainMessage(iMsg, data, len);
                    }
                }
                break;
            // sent only to the player that owns the play fd
            case 14:
            case 21:
            case 23:
            case 30:
            case 40:
            case 41:
            case 53:
            case 54:
            case 57:
            case 63:
                playerInfo = getPlayerInfoByFd(iFd);
                if (playerInfo != null) {
                    playerInfo.sendMainMessage(iMsg, data, len);
                }
                break;
            // sent only to local players
            case 28:
                for (TDBaseLocalPlayerInfo localPlayerInfo : tdLocalPlayerInfoMap.values()) {
                    if (null != localPlayerInfo) {
                        localPlayerInfo.sendMainMessage(iMsg, data, len);
                    }
                }
                break;
            // talk messages, routed by talk fd
            case 17:
            case 18:
            case 75:
            case 78:
                // Talk sessions have their own fd, so these codes are matched against getTalkFd
                // instead of getPlayFd.
                playerInfo = getPlayerInfoByTalkFd(iFd);
                if (playerInfo != null) {
                    playerInfo.sendMainMessage(iMsg, data, len);
                }
                break;
        }
    }

    /**
     * Every device player is scanned. A talk fd of -1 marks no talk session, so any other value,
     * including 0, makes the result true.
     */
    public boolean checkExistDeviceHasTalk() {
        boolean flag = false;
        for (TDBasePlayerInfo tdPlayerInfo : tdPlayerInfoMap.values()) {
            if (tdPlayerInfo.getTalkFd() != -1) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Surfaces are compared by view id, so two distinct SurfaceView objects sharing an id count as
     * the same one. A player without a surface is logged and skipped. The method returns false at
     * the first device or local player holding a matching id, and true otherwise, including when
     * both maps are empty.
     */
    public boolean checkSurfaceViewCanUse(SurfaceView surfaceView) {
        for (TDBasePlayerInfo tdPlayerInfo : tdPlayerInfoMap.values()) {
            if (tdPlayerInfo.getSurface() == null) {
                L.e("tdPlayerInfo.getSurface() == null");
            } else if (tdPlayerInfo.getSurface().getId() == surfaceView.getId()) {
                L.e("tdPlayerInfo.getSurface().getId() == surfaceView.getId()");
                return false;
            }
        }

        for (TDBaseLocalPlayerInfo tdLocalPlayerInfo : tdLocalPlayerInfoMap.values()) {
            if (tdLocalPlayerInfo.getSurface() == null) {
                L.e("tdLocalPlayerInfo.getSurface() == null");
            } else if (tdLocalPlayerInfo.getSurface().getId() == surfaceView.getId()) {
                L.e("tdLocalPlayerInfo.getSurface().getId() == surfaceView.getId()");
                return false;
            }
        }
        return true;
    }

    /**
     * Each call creates a new player under a fresh UUID, so an existing local player is never
     * returned. That key must later be passed to destroyLocalPlayer to release the player.
     */
    public TDLocalPlayerInfo createLocalPlayer(FrameLayout playerParent) {
        String userCode = UUID.randomUUID().toString();
        TDLocalPlayerInfo tdLocalPlayerInfo = new TDLocalPlayerInfo(userCode, playerParent);
        tdLocalPlayerInfoMap.put(userCode, tdLocalPlayerInfo);
        return tdLocalPlayerInfo;
    }

    public TDBaseLocalPlayerInfo createLocalPlayer(int type, FrameLayout playerParent) {
        String userCode = UUID.randomUUID().toString();
        TDBaseLocalPlayerInfo tdLocalPlayerInfo;
        // Type 1 selects the MP4 local player, and every other value falls back to
        // TDLocalPlayerInfo.
        if (type == 1) {
            tdLocalPlayerInfo = new TDMP4LocalPlayerInfo(userCode, playerParent);
        } else {
            tdLocalPlayerInfo = new TDLocalPlayerInfo(userCode, playerParent);
        }
        tdLocalPlayerInfoMap.put(userCode, tdLocalPlayerInfo);
        return tdLocalPlayerInfo;
    }

    /**
     * The key is deviceId followed by channelNum, e.g. "123" and 4 give "1234". A failed
     * reflective construction is logged and leaves tdPlayerInfo null, and that null is returned
     * without being stored.
     */
    public TDBasePlayerInfo createPlayer(String deviceId, int channelNum, int streamType) {
        TDBasePlayerInfo tdPlayerInfo = null;
        String userCode = deviceId + channelNum;
        TDDeviceBaseInfo tdDeviceBaseInfo = TDDeviceManage.getInstance().getDeviceInfoByDeviceId(deviceId);
        // MS devices are handled before the cache check. Each call therefore builds a fresh
        // TDMSPlayerInfo and replaces whatever was stored under the same key.
        if (tdDeviceBaseInfo != null && tdDeviceBaseInfo.getiAddType() == TDEnumeration.ConnType.MS.getValue()) {
            try {
                // The class is loaded by name at run time. If it cannot be loaded, Class.forName
                // throws, the exception is printed, and null is returned.
                Class<?> cls = Class.forName("com.mobile.tdmssdk.TDMSPlayerInfo");
                Constructor constructor = cls.getConstructor(String.class, String.class, int.class, int.class);
                tdPlayerInfo = (TDBasePlayerInfo) constructor.newInstance(userCode, deviceId, channelNum, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tdPlayerInfo != null)
                tdPlayerInfoMap.put(userCode, tdPlayerInfo);
            return tdPlayerInfo;
        }

        // For other add types an existing player under the key is reused. Repeated calls for one
        // channel therefore share an instance, even when they pass a different streamType.
        if (tdPlayerInfoMap.get(userCode) != null)
            return tdPlayerInfoMap.get(userCode);
        // Non-MS devices must be known to TDDeviceManage, and an unknown id returns null without
        // creating anything.
        if (tdDeviceBaseInfo == null) return null;
        if (tdDeviceBaseInfo.getiAddType() == TDEnumeration.ConnType.ALI.getValue()) {
            // Ali players also take the channel's IoT id, looked up by channel number and passed
            // as the second constructor argument.
            String channelIotID = tdDeviceBaseInfo.getChannelIotIdByNum(channelNum);
            try {
                Class<?> cls = Class.forName("com.mobile.tdalisdk.TDAliPlayerInfo");
                Constructor constructor = cls.getConstructor(String.class, String.class, String.class, int.class, int.class);
                tdPlayerInfo = (TDBasePlayerInfo) constructor.newInstance(userCode, channelIotID, deviceId, channelNum, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tdDeviceBaseInfo.getiAddType() == TDEnumeration.ConnType.MS.getValue()) {
            try {
                Class<?> cls = Class.forName("com.mobile.tdmssdk.TDMSPlayerInfo");
                Constructor constructor = cls.getConstructor(String.class, String.class, int.class, int.class);
                tdPlayerInfo = (TDBasePlayerInfo) constructor.newInstance(userCode, deviceId, channelNum, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Default connection types use TDPlayerInfo, built through the same reflective
                // constructor call as the other branches.
                Class<?> cls = TDPlayerInfo.class;
                Constructor constructor = cls.getConstructor(String.class, String.class, int.class, int.class);
                tdPlayerInfo = (TDBasePlayerInfo) constructor.newInstance(userCode, deviceId, channelNum, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tdPlayerInfo != null)
            tdPlayerInfoMap.put(userCode, tdPlayerInfo);
        return tdPlayerInfo;
    }

    /**
     * An unknown key returns after getLocalPlayerInfo logs it. Otherwise destroy runs on the
     * player before its entry is removed from the map.
     */
    public void destroyLocalPlayer(String userCode) {
        TDBaseLocalPlayerInfo localPlayerInfo = getLocalPlayerInfo(userCode);
        if (localPlayerInfo == null) {
            return;
        }
        localPlayerInfo.destroy();
        tdLocalPlayerInfoMap.remove(userCode);
    }

    /**
     * Goes through getPlayerInfo, so the logon fd is refreshed before destroy is called, and an
     * unknown key returns early.
     */
    public void destroyPlayer(String userCode) {
        TDBasePlayerInfo tdPlayerInfo = getPlayerInfo(userCode);
        if (tdPlayerInfo == null) {
            return;
        }
        tdPlayerInfo.destroy();
        tdPlayerInfoMap.remove(userCode);
    }

    public TDBaseLocalPlayerInfo getLocalPlayerInfo(String userCode) {
        TDBaseLocalPlayerInfo tdLocalPlayerInfo = tdLocalPlayerInfoMap.get(userCode);
        if (tdLocalPlayerInfo == null) {
            L.e("tdPlayerInfo == null");
        }
        return tdLocalPlayerInfo;
    }

    public TDBasePlayerInfo getPlayerInfo(String userCode) {
        TDBasePlayerInfo tdPlayerInfo = tdPlayerInfoMap.get(userCode);
        if (tdPlayerInfo == null) {
            L.e("tdPlayerInfo == null");
        } else {
            // The logon fd is re-read from TDDeviceManage on every lookup. The returned player
            // therefore carries the fd the device manager holds at the time of the call.
            tdPlayerInfo.setLogonFd(TDDeviceManage.getInstance().getLogonFdByDeviceId(tdPlayerInfo.getDeviceId()));
        }
        return tdPlayerInfo;
    }

    /**
     * Returns null for a null or empty id, and otherwise a new list, which is empty when nothing
     * matches. The comparison is an exact match on getDeviceId, so every channel player of one
     * device is collected.
     */
    public List<TDBasePlayerInfo> getPlayerInfosByDeviceId(String deviceId) {
        if (deviceId == null || "".equals(deviceId))
            return null;
        if (tdPlayerInfoMap == null) return null;
        List<TDBasePlayerInfo> tdPlayerInfoList = new ArrayList<>();
        for (TDBasePlayerInfo tdPlayerInfo : tdPlayerInfoMap.values()) {
            if (tdPlayerInfo != null && (tdPlayerInfo.getDeviceId() != null && tdPlayerInfo.getDeviceId().equals(deviceId))) {
                tdPlayerInfoList.add(tdPlayerInfo);
            }
        }
        return tdPlayerInfoList;
    }

    /**
     * Only registers the main callback, and notifications are not routed until it has run.
     */
    public void startUp() {
        initMainCallBack();
    }
}
