/*
 * Plays a local MP4 recording inside a supplied FrameLayout by creating a VideoView on demand and
 * driving the MediaPlayer it hands back once prepared. startLocalPlay builds or reuses the view
 * and sets playFd to 0, while playFd of -1 marks no active playback, so most controls check it
 * first and return an SDK error code. The prepared MediaPlayer is kept in a field so speed,
 * volume, position and seeking can be changed later. Completion, stopLocalPlay and destroy remove
 * the view and clear the references. The percentage in pos carries a requested start point into
 * the next prepare, and currentPosition carries a paused spot into a later restart.
 */
package com.mobile.opensdk.business;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mobile.opensdk.sdk.bean.TDConstants.TDMessageCode;
import com.mobile.wiget.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TDMP4LocalPlayerInfo extends TDBaseLocalPlayerInfo {
    private Handler localPlayerHandler;
    /**
     * Stays 0 until startLocalPlay sets it to 1; it is reported as the decode type, and while it
     * is 0 capturePicture refuses.
     */
    private int mIndex;
    /**
     * -1 means no playback; startLocalPlay sets 0 and stopLocalPlay resets it. It is returned both
     * as the fd and as the play status.
     */
    private long playFd = -1;
    private SurfaceView surface;
    private String playerId;
    private FrameLayout frameLayout;
    private String recordFilePath;
    private boolean isNeedOpenFile;
    private boolean isPlayEnd = false;
    private MyVideoView videoView;
    private MediaController mediaController;
    private MediaPlayer mediaPlayer;
    /**
     * Start point as a percentage of duration, applied in onPrepared. Example: pos 25 on a 60000
     * ms video seeks to 15000 ms.
     */
    private int pos = 0;
    /**
     * Milliseconds saved by sdkPlayPause and restored when startLocalPlay reuses the view without
     * reopening the file.
     */
    private int currentPosition;

    public TDMP4LocalPlayerInfo(String playerId, FrameLayout frameLayout) {
        this.playerId = playerId;
        this.frameLayout = frameLayout;
        mediaController = new MediaController(frameLayout.getContext());
    }

    /**
     * Writes the bitmap as a JPEG at quality 90. On failed compression or an IOException the file
     * is deleted, so capturePicture can treat the file's existence as success; a null bitmap
     * leaves no file.
     */
    private void saveToLocal(Bitmap bmp, String fileName) {
        File f = new File(fileName);
        // An older file is removed first so it cannot pass for a new snapshot.
        if (f.exists())
            f.delete();
        try {
            if (bmp != null) {
                FileOutputStream out = new FileOutputStream(f);
                try {
                    if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        out.flush();
                    } else {
                        f.delete();
                    }
                } finally {
                    out.close();
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        }
    }

    /**
     * Preparation is asynchronous, so mediaPlayer stays null until onPrepared runs; controls that
     * need it do nothing before then.
     */
    private void initPlayView(String recordFilePath) {
        videoView = new MyVideoView(frameLayout.getContext());
        // The controller is attached but hidden, so playback is driven only through this class's
        // methods.
        mediaController.setVisibility(View.INVISIBLE);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                // pos is a percentage and the int math multiplies before dividing: pos 50 with a
                // 7000 ms duration seeks to 3500 ms, and pos 0 seeks to the start.
                mediaPlayer.seekTo(pos * videoView.getDuration() / 100);

                // Playback begins only once the seek lands, so the first frame shown is at the
                // requested point.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer arg0) {
                // isPlayEnd makes sdkPlayGetPos report 100, and pos 0 makes the next start begin
                // at the beginning. playFd stays 0, so after this sdkPlaySetPos finds no view and
                // rebuilds it through startLocalPlay.
                isPlayEnd = true;
                pos = 0;
                if (videoView != null) {
                    videoView.suspend();
                    frameLayout.removeView(videoView);
                    videoView = null;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        videoView.setVideoPath(recordFilePath);
        frameLayout.addView(videoView);
    }

    @Override
    public int capturePicture(final String fileName) {
        if ("".equals(fileName))
            return -1;
        if (mIndex == 0) {//硬件解码，不支持拍照
            return TDMessageCode.TD_VIDEO_HW_DECODER_CAPTURE_PICTURE.getValue();
        } else {
            if (playFd == -1) {
                L.e("playFd == -1");
                return TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
            }
            if (videoView == null || mediaPlayer == null) {
                return -1;
            }

            // The frame is decoded from the file itself, not the screen, at the view's position
            // converted from ms to µs (2500 ms becomes 2500000), taking the closest frame rather
            // than a keyframe.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(recordFilePath);
                Bitmap bitmap = media.getFrameAtTime(videoView.getCurrentPosition() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                saveToLocal(bitmap, fileName);
                // saveToLocal reports no errors, so existence of the file is the success test.
                if (!new File(fileName).exists()) {
                    return -1;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return -1;
            } finally {
                // Released in finally so the retriever is freed even when setDataSource throws.
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    @Override
    public int closeSound() {
        if (playFd == -1) {
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        // Volume changes only while playing; when paused or not yet prepared nothing changes, yet
        // 0 is still returned.
        if (videoView != null && mediaPlayer != null && videoView.isPlaying()) {
            mediaPlayer.setVolume(0, 0);
        }
        return 0;
    }

    @Override
    public int destroy() {
        // Returns stopLocalPlay's result, or -1 when nothing was playing; the view and player
        // cleanup below runs in both cases.
        int iRet = -1;
        if (playFd != -1) {
            iRet = stopLocalPlay();
        }
        if (videoView != null) {
            videoView.suspend();
            frameLayout.removeView(videoView);
            videoView = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return iRet;
    }

    @Override
    public int getDecodeType() {
        return mIndex;
    }

    /**
     * Returns -1 here; position is read through sdkPlayGetPos instead.
     */
    @Override
    public int getLocalPlayPos() {
        return -1;
    }

    @Override
    public int getLocalPlayTime() {
        return -1;
    }

    @Override
    public long getPlayFd() {
        return playFd;
    }

    /**
     * Same value as getPlayFd: -1 when stopped, 0 once started.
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

    /**
     * Only re-points an existing view; with no view the path is ignored.
     */
    public void initVideoPath(String path) {
        File file = new File(path);
        if (videoView != null) {
            videoView.setVideoPath(file.getPath());
        }
    }

    @Override
    public long openSound() {
        if (playFd == -1) {
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        if (videoView != null && mediaPlayer != null && videoView.isPlaying()) {
            mediaPlayer.setVolume(1, 1);
        }
        return 0;
    }

    @Override
    public int pauseLocalPlay() {

        return -1;
    }

    @Override
    public int playLocalStep() {

        return -1;
    }

    @Override
    public int resumeLocalPlay() {
        if (playFd == -1) {
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        // No seek happens here, so playback continues from where the view paused; if completion
        // removed the view nothing starts but 0 is returned.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
        return 0;
    }

    @Override
    public boolean sdkLocalPlayVideoDecryptWithPwd(String pwd) {

        return false;
    }

    /**
     * Speed is i + 1, so 0 gives normal speed and 1 gives double. Only a playing player is
     * changed, and it is paused before the new rate is applied.
     */
    @Override
    public int sdkPlayFast(int i) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(i + 1));
        }

        return 0;
    }

    @Override
    public int sdkPlayFastbackward() {

        return -1;
    }

    @Override
    public int sdkPlayGetPlayTime() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        try {
            // Returns milliseconds while playing and 0 when paused or not prepared; an
            // IllegalStateException is logged and also yields 0.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return mediaPlayer.getCurrentPosition();
            } else {
                return 0;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public float sdkPlayGetPos() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        if (isPlayEnd) {
            return 100.0f;
        }
        try {
            if (mediaPlayer != null) {
                // Float division keeps the fraction: 15000 of 60000 ms gives 25.0.
                return (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100;
            } else {
                return 0;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int sdkPlayPause() {
        if (playFd == -1) {
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        if (videoView == null) {
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        if (videoView.isPlaying()) {
            // Speed is reset to normal before pausing, so a later resume is not fast.
            sdkPlayFast(0);
            videoView.pause();
        }
        // Saved even when already paused, for startLocalPlay to restore when it reuses the view.
        currentPosition = videoView.getCurrentPosition();
        return 0;
    }

    @Override
    public int sdkPlaySetPos(float dstPos) {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_DEVICE_VIDEO_NOT_PLAY.getValue();
        }
        // With no prepared player (never started or already ended) the percentage goes into pos
        // and playback restarts, so onPrepared seeks to it.
        if (videoView == null || mediaPlayer == null) {
            pos = (int) dstPos;
            startLocalPlay(recordFilePath, isNeedOpenFile);
        } else {
            videoView.pause();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
            // Percentage to milliseconds: dstPos 40 on a 90000 ms video seeks to 36000 ms.
            videoView.seekTo((int) (dstPos * videoView.getDuration() / 100));

            // This replaces the listener set in onPrepared, so later seeks restart through the
            // view.
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    videoView.start();
                }
            });
        }

        return 0;
    }

    @Override
    public void sendMainMessage(int type, String data, int len) {
        Message msg = null;
        // With no handler set, every event is dropped; unlisted type numbers are dropped too. Each
        // message carries playFd as its obj.
        if (localPlayerHandler == null) {
            L.e("localPlayerHandler == null)");
            return;
        }
        switch (type) {
            case 26:
                msg = new Message();
                msg.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_VIDEO_ENCRYPT.getValue();
                msg.obj = playFd;
                localPlayerHandler.sendMessage(msg);
                break;
            case 27:
                msg = new Message();
                msg.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_VDECRYPT_FAILED.getValue();
                msg.obj = playFd;
                localPlayerHandler.sendMessage(msg);
                break;
            case 28:
                msg = new Message();
                msg.what = TDMessageCode.TD_SDK_LOCAL_PLAYBACK_PLAY_END.getValue();
                msg.obj = playFd;
                localPlayerHandler.sendMessage(msg);
                break;
            case 55:
                msg = new Message();
                msg.what = TDMessageCode.TD_SDK_HW_LOCAL_DECODER_ERROR.getValue();
                msg.obj = playFd;
                localPlayerHandler.sendMessage(msg);
                break;
            default:
                break;
        }

    }

    @Override
    public void setHandler(Handler handler) {
        this.localPlayerHandler = handler;
    }

    @Override
    public int setLocalPlayPos(int pos) {
        // Stored for the next prepare, yet -1 is returned.
        this.pos = pos;
        return -1;
    }

    @Override
    public void setPlayFd(int play_fd) {
        this.playFd = play_fd;
    }

    @Override
    public long startAudioAMRPlay(String path) {

        return -1;
    }

    @Override
    public long startAudioRecordingPlay(int data_type, String filename) {

        return -1;
    }

    @Override
    public int startLocalPlay(String recordFilePath, boolean isNeedOpenFile) {
        // Only the empty string is rejected here.
        if ("".equals(recordFilePath)) {
            L.e("recordFilePath == null");
            return TDMessageCode.TD_SDK_PARAM_ERROR.getValue();
        }
        this.recordFilePath = recordFilePath;
        this.isNeedOpenFile = isNeedOpenFile;
        mIndex = 1;
        // The first call builds the view. Later calls reuse it, either restoring the paused spot
        // or opening the given file, and then start it.
        if (videoView == null)
            initPlayView(recordFilePath);
        else {
            if (videoView.isPlaying()) {
                sdkPlayFast(0);
            }
            if (!isNeedOpenFile) {
                // Only when reusing the same open file is the spot saved by sdkPlayPause restored;
                // otherwise the given file is opened.
                videoView.seekTo(currentPosition);
            } else {
                videoView.setVideoPath(recordFilePath);
            }
            videoView.start();
        }
        isPlayEnd = false;
        // Set before preparation finishes, so callers see playback as active while mediaPlayer may
        // still be null.
        playFd = 0;
        return 0;
    }

    @Override
    public long stopAudioRecordingPlay(long play_handle) {

        return -1;
    }

    @Override
    public int stopLocalPlay() {
        if (playFd == -1) {
            L.e("playFd == -1");
            return TDMessageCode.TD_SDK_LOCAL_PLAYBACK_NOT_PLAY.getValue();
        }
        // Mutes first, though only a playing player is affected.
        closeSound();
        if (videoView != null) {
            videoView.stopPlayback();
            frameLayout.removeView(videoView);
            videoView = null;
        }
        // The reference is dropped here rather than released; stopPlayback on the view ends the
        // playback.
        mediaPlayer = null;
        playFd = -1;
        return 0;
    }

}
