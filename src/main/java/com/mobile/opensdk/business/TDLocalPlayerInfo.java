/*
 * Wraps one local player around a handle from the BusinessController singleton, turning playback,
 * seek, audio and capture requests into calls keyed by that handle. The field playFd, with -1
 * meaning nothing is open, is the shared state. startLocalPlay and startAudioRecordingPlay set it,
 * setPlayFd overwrites it, and stopLocalPlay or a successful stopAudioRecordingPlay resets it.
 * Most other methods check it first and return an error code instead of calling down when it is
 * -1. The constructor adds its own SurfaceView to the given layout, and startLocalPlay registers
 * that view before opening a file; callback codes reach sendMainMessage and go to the Handler
 * given through setHandler.
 */
package com.mobile.opensdk.business;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.mobile.common.po.PlayInfo;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.util.L;

/**
 * Function：播放相关的业务类，需要增加的接口可在本类增加
 * <p>
 */
public class TDLocalPlayerInfo extends TDBaseLocalPlayerInfo {

    // 本地播放类型
    private int mIndex;

    // 本地播放fd
    private long playFd = -1;
    /**
     * Created once per player; its view id later serves as the window handle in PlayInfo and as
     * the key for setSurfaceView.
     */
    private SurfaceView surface;
    private String playerId;
    /**
     * Stays null until setHandler is called, and while null sendMainMessage drops every callback.
     */
    private Handler localPlayerHandler;
    private FrameLayout frameLayout;

    public TDLocalPlayerInfo(String playerId, FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        this.playerId = playerId;
        // The view is built from the layout's context and added at once, so it is in the view tree
        // before startLocalPlay reads its id and size.
        surface = new SurfaceView(frameLayout.getContext());
        frameLayout.addView(surface);
    }

    /***
     *  下面是本地播放的接口方法
     ***************************/
    @Override
    public int capturePicture(String filePath) {
        int iRet;
        // Only the empty string is rejected here; a null path passes, because equals is called on
        // the literal and returns false for null.
        if ("".equals(filePath)) {
            return -1;
        }
        // mIndex starts at 0 and only startLocalPlay sets it to 1, so capturing before any video
        // file was opened returns the hardware-decoder code without calling the controller.
        if (mIndex == 0) {
            iRet = TDMessageCode.TD_VIDEO_HW_DECODER_CAPTURE_PICTURE.getValue();
            return iRet;
        }
        // playFd 为-1, 文件未打开
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayCapturePic(playFd, 0, filePath);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int closeSound() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayCloseAudio(playFd);
        } else {
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int destroy() {
        // Stops only when a handle is open; with no handle it returns -1 and does nothing.
        if (playFd != -1) {
            return stopLocalPlay();
        }
        return -1;
    }


    @Override
    public int getDecodeType() {
        return mIndex;
    }

    /**
     * Unlike sdkPlayGetPos, this reports a missing handle as plain -1 rather than a message code.
     */
    @Override
    public int getLocalPlayPos() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayGetPos(playFd);
        } else {
            L.e("playFd == -1" + TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue());
            iRet = -1;
        }
        return iRet;
    }

    @Override
    public int getLocalPlayTime() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayGetPlayTime(playFd);

        } else {
            L.e("playFd == -1" + TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue());
            iRet = -1;
        }
        return iRet;
    }

    @Override
    public long getPlayFd() {
        return playFd;
    }

    /**
     * Returns the raw handle, so -1 reads as idle and any other value as open.
     */
    @Override
    public long getPlayStatus() {
        return playFd;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public SurfaceView getSurface() {
        return surface;
    }

    @Override
    public long openSound() {
        long iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayOpenAudio(playFd);
        } else {
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        return iRet;
    }

    /**
     * Same controller call as sdkPlayPause; the two differ only in the code returned when no
     * handle is open.
     */
    @Override
    public int pauseLocalPlay() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayPause(playFd);
        } else {
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int playLocalStep() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayStep(playFd);
        } else {
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int resumeLocalPlay() {
        int iRet;
        if (playFd != -1) {
            // Uses the same controller call that startLocalPlay uses to begin playback, so it both
            // resumes after a pause and starts a freshly opened file.
            iRet = BusinessController.getInstance().sdkPlayPlay(playFd);
        } else {
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public boolean sdkLocalPlayVideoDecryptWithPwd(String pwd) {
        long ret = BusinessController.getInstance().sdkLocalPlayVideoDecrypt(playFd, pwd);
        // A zero result from the controller maps to true, and any other value maps to false.
        return ret == 0 ? true : false;
    }

    @Override
    public int sdkPlayFast(int speed) {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayFast(playFd, speed);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int sdkPlayFastbackward() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayFastbackward(playFd);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int sdkPlayGetPlayTime() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayGetPlayTime(playFd);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public float sdkPlayGetPos() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayGetPos(playFd);

        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        // The int result widens to float on return, so a position of 37 comes back as 37.0f.
        return iRet;
    }

    @Override
    public int sdkPlayPause() {
        int iRet;
        if (playFd != -1) {
            iRet = BusinessController.getInstance().sdkPlayPause(playFd);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public int sdkPlaySetPos(float fPos) {
        int iRet;
        if (playFd != -1) {
            // The cast truncates toward zero, so 42.9f seeks to 42 and -0.5f to 0.
            iRet = BusinessController.getInstance().sdkPlaySetPos(playFd, (int) fPos);
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        return iRet;
    }

    @Override
    public void sendMainMessage(int msg, String info, int value) {
        if (localPlayerHandler == null) {
            L.e("localPlayerHandler == null)");
            return;
        }
        // 底层回调消息码: 28 播放结束, 55 解码错误, 26 录像加密, 27 解密失败
        switch (msg) {
            case 28:
                Message msgPlayEnd = new Message();
                msgPlayEnd.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_PLAY_END.getValue();
                // Each message carries the current handle, boxed as a Long, so the receiver can
                // tell which player raised the event.
                msgPlayEnd.obj = playFd;
                localPlayerHandler.sendMessage(msgPlayEnd);
                break;
            case 55:
                Message msgDecodeError = new Message();
                msgDecodeError.what = TDMessageCode.TD_SDK_HW_LOCAL_DECODER_ERROR.getValue();
                msgDecodeError.obj = playFd;
                localPlayerHandler.sendMessage(msgDecodeError);
                break;
            case 26:
                Message msgVideoEncrypt = new Message();
                msgVideoEncrypt.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_VIDEO_ENCRYPT.getValue();
                msgVideoEncrypt.obj = playFd;
                localPlayerHandler.sendMessage(msgVideoEncrypt);
                break;
            case 27:
                Message msgVerifyVideoFailed = new Message();
                msgVerifyVideoFailed.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_VDECRYPT_FAILED.getValue();
                msgVerifyVideoFailed.obj = playFd;
                localPlayerHandler.sendMessage(msgVerifyVideoFailed);
                break;
        }
    }

    @Override
    public void setHandler(Handler handler) {
        this.localPlayerHandler = handler;
    }

    @Override
    public int setLocalPlayPos(int pos) {
        if (playFd != -1) {
            return BusinessController.getInstance().sdkPlaySetPos(playFd, pos);
        }
        L.e("playFd == -1" + TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue());
        return -1;
    }

    @Override
    public void setPlayFd(int fd) {
        // The int widens to long and is stored unchecked; passing -1 makes the player look closed
        // to every guarded method.
        playFd = fd;
    }

    @Override
    public long startAudioAMRPlay(String custom) {
        // Unlike startAudioRecordingPlay, the returned value is not kept in playFd, so the guarded
        // methods do not see this playback.
        return BusinessController.getInstance().sdkStartAudioAMRPlay(1, custom);
    }

    @Override
    public long startAudioRecordingPlay(int decodeType, String custom) {
        // The returned handle replaces any earlier one, which lets pause, resume and
        // startLocalPlay with isShowVideo false act on this audio playback.
        playFd = BusinessController.getInstance().sdkStartAudioRecordingPlayEx(1, decodeType, custom);
        return playFd;
    }

    /**
     * 功能：播放录像文件
     * <p>
     * 1.isShowVideo 为 false 时，则认为是播放语音文件，直接播放当前 playFd；
     * 2.isShowVideo 为 true 时，则打开并播放录像文件；
     * <p>
     * Return: 0 表示成功，其他表示错误， 错误码需要解析
     */
    @Override
    public int startLocalPlay(String recordFilePath, boolean isShowVideo) {
        if ("".equals(recordFilePath)) {
            L.e("recordFilePath == null");
            return TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }
        // In the audio case the path is only checked for emptiness and never opened; playback
        // resumes on the handle from startAudioRecordingPlay or setPlayFd.
        if (!isShowVideo) {
            if (playFd != -1) {
                return BusinessController.getInstance().sdkPlayPlay(playFd);
            }
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_PLAY_FAILED.getValue();
        }
        // The view is registered at origin 0,0 with its current size, and if layout has not
        // happened yet getWidth and getHeight return 0.
        SurfaceViewEx mPlayView = new SurfaceViewEx();
        mPlayView.setSurfaceView(surface);
        mPlayView.setX(0);
        mPlayView.setY(0);
        mPlayView.setWidth(surface.getWidth());
        mPlayView.setHeight(surface.getHeight());
        BusinessController.getInstance().setSurfaceView(surface.getId(), mPlayView);
        PlayInfo info = new PlayInfo();
        info.Hwnd = surface.getId();
        // Set before opening so getDecodeType and capturePicture report the video-file mode from
        // now on.
        mIndex = 1;
        // A previous file is stopped and closed first, because the open below overwrites playFd
        // and the old handle could no longer be reached.
        if (playFd != -1) {
            stopLocalPlay();
        }
        playFd = BusinessController.getInstance().sdkPlayOpenFile(mIndex, info, recordFilePath);
        if (playFd != -1) {
            return BusinessController.getInstance().sdkPlayPlay(playFd);
        }
        L.e("playFd == -1");
        return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_PLAY_FAILED.getValue();
    }

    @Override
    public long stopAudioRecordingPlay(long playFd) {
        // Stops the handle passed in, not the field; the field is cleared only when the controller
        // returns 0, whichever handle was passed.
        long iRet = BusinessController.getInstance().sdkStopAudioRecordingPlayEx(playFd);
        if (iRet == 0) {
            this.playFd = -1;
        }
        return iRet;
    }

    /**
     * 功能：停止播放录像文件
     * <p>
     * Return: 0 表示成功，其他表示错误， 错误码需要解析
     */
    @Override
    public int stopLocalPlay() {
        int iRet;
        if (playFd != -1) {
            // Audio is closed first and its result ignored, so a failure there does not block
            // stopping.
            closeSound();
            int ret = BusinessController.getInstance().sdkPlayStop(playFd);
            // A failed stop is only logged; the file is still closed so the handle is released.
            if (ret == -1) {
                L.e("iRet == -1");
            }
            iRet = BusinessController.getInstance().sdkPlayCloseFile(playFd);
            if (iRet != 0) {
                L.e("iRet != 0 ");
                // Any nonzero close result collapses into the single stop-failed code, so the
                // controller's own code is lost to the caller.
                iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_STOP_FAILED.getValue();
            }
        } else {
            L.e("playFd == -1");
            iRet = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        // Cleared on every path, even after a failed close, so later calls treat the player as
        // idle.
        playFd = -1;
        return iRet;
    }
}
