/*
 * Acts as a lightweight handle for one local playback session, identified only by its player id.
 * Every method fetches the matching TDBaseLocalPlayerInfo from the TDPlayerManage singleton on
 * each call and forwards to it. The handle therefore keeps no playback state of its own, and it
 * works only while the manager still holds an entry for that id. When no entry is found, calls
 * return a sentinel instead of throwing: -1 for int methods, -1L for long, -1.0F for float, false
 * for the decrypt call, and nothing at all for setHandler. A few methods also check their
 * arguments before the lookup.
 */
package com.mobile.opensdk.sdk;

import android.os.Handler;

import com.mobile.opensdk.business.TDBaseLocalPlayerInfo;
import com.mobile.opensdk.business.TDPlayerManage;

public class TDLocalPlayer {

    /**
     * Key into TDPlayerManage; set once by the constructor and never changed afterwards, since
     * there is no setter.
     */
    private String playerId = null;

    public TDLocalPlayer(String playerId) {
        this.playerId = playerId;
    }

    /**
     * The lookup repeats on every call, so a player that the manager no longer holds makes this
     * return -1 rather than throw.
     */
    public int capturePicture(String path) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.capturePicture(path);
    }

    public int closeSound() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.closeSound();
    }

    public int getDecodeType() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.getDecodeType();
    }

    public int getLocalPlayPos() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.getLocalPlayPos();
    }

    public int getLocalPlayTime() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.getLocalPlayTime();
    }

    /**
     * Unlike most methods here this returns a long, so the missing-player sentinel is -1L.
     */
    public long getPlayStatus() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1L;
        }
        return localPlayerInfo.getPlayStatus();
    }

    public String getPlayerId() {
        return playerId;
    }

    public long openSound() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1L;
        }
        return localPlayerInfo.openSound();
    }

    public int pauseLocalPlay() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.pauseLocalPlay();
    }

    /**
     * Forwards to playLocalStep, the same call sdkPlayStep makes, so both methods reach the same
     * underlying action.
     */
    public int playLocalControl() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.playLocalStep();
    }

    public int resumeLocalPlay() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.resumeLocalPlay();
    }

    /**
     * Returns false when no player is registered, so a false result does not by itself mean the
     * password was rejected.
     */
    public boolean sdkLocalPlayVideoDecrypt(String password) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return false;
        }
        return localPlayerInfo.sdkLocalPlayVideoDecryptWithPwd(password);
    }

    public int sdkPlayFast(int playFast) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.sdkPlayFast(playFast);
    }

    public int sdkPlayFastbackward() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.sdkPlayFastbackward();
    }

    public int sdkPlayGetPlayTime() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.sdkPlayGetPlayTime();
    }

    /**
     * The missing-player sentinel here is -1.0F, since the position is returned as a float.
     */
    public float sdkPlayGetPos() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1.0F;
        }
        return localPlayerInfo.sdkPlayGetPos();
    }

    public int sdkPlayPause() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.sdkPlayPause();
    }

    /**
     * No range check is made on pos here, unlike setLocalPlayPos; the value is passed straight to
     * the player info.
     */
    public int sdkPlaySetPos(float pos) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.sdkPlaySetPos(pos);
    }

    public int sdkPlayStep() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.playLocalStep();
    }

    /**
     * Returns silently when the player is missing, so the caller gets no sign that the handler was
     * not attached.
     */
    public void setHandler(Handler handler) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return;
        }
        localPlayerInfo.setHandler(handler);
    }

    public int setLocalPlayPos(int pos) {
        // The range 0 to 100 is checked before the lookup: pos 101 or -1 returns -1 without
        // touching the manager, while pos 0 and pos 100 both pass through.
        if(pos > 100 || pos < 0){
            return -1;
        }
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.setLocalPlayPos(pos);
    }

    public long startAudioAMRPlay(String path) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1L;
        }
        return localPlayerInfo.startAudioAMRPlay(path);
    }

    public long startAudioRecordingPlay(int channel, String path) {
        // Both a null and an empty path return -1L before any lookup is made.
        if (path == null || "".equals(path)) {
            return -1L;
        }
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1L;
        }
        return localPlayerInfo.startAudioRecordingPlay(channel, path);
    }

    public int startLocalPlay(String videoPath, boolean isSurport) {
        // Only an empty path is rejected here; "".equals(videoPath) is false for null, so a null
        // path goes on to the lookup and to the player info.
        if ("".equals(videoPath)) {
            return -1;
        }
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.startLocalPlay(videoPath,isSurport);
    }

    public long stopAudioRecordingPlay(long id) {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1L;
        }
        return localPlayerInfo.stopAudioRecordingPlay(id);
    }

    public int stopLocalPlay() {
        TDBaseLocalPlayerInfo localPlayerInfo = TDPlayerManage.getInstance().getLocalPlayerInfo(playerId);
        if (localPlayerInfo == null) {
            return -1;
        }
        return localPlayerInfo.stopLocalPlay();
    }
}
