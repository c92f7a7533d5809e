/*
 * Routes player status messages on the main thread to the listeners of a weakly held surface view.
 * Live-view codes in one range mark the view as playing or not and report to the preview listener.
 * Hard-playback codes in a second range report to the playback listener, and the first-frame code
 * starts a loop on message 0. That loop reads the playback time once per second, tracks stalls in
 * sameTimeCount and lastPlayTime, and ends playback at the end time or on a stall near it. Message
 * 1 handles a stop-play timer and message 2 resets the stall counters.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mobile.opensdk.sdk.bean.TDConstants;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;

import app.callbacks.PlaybackCallback;
import app.callbacks.PreviewCallback;
import app.logging.UtilityHub;

import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.TDSurfaceView;

public final class PlaybackMessageHandler extends Handler {

    /**
     * Held weakly so queued messages do not keep the view reachable; once it is collected, each
     * message is only logged.
     */
    public final WeakReference<TDSurfaceView> viewRef;
    /**
     * Counts consecutive polls whose time equals lastPlayTime, the previous poll's reading in
     * milliseconds; message 2 resets both fields.
     */
    public int sameTimeCount = 0;
    public long lastPlayTime = 0;

    public PlaybackMessageHandler(TDSurfaceView view) {
        // Bound to the main looper, so handleMessage and every listener call run on the UI thread.
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    /** Converts a time in seconds that counts local wall-clock time into a Calendar. */
    public static Calendar toCalendar(int i) {
        // Subtracts the gap between the default zone's offset and GMT's (which is 0) so the local
        // fields show the wall-clock time in i. Example in UTC+8 with i = 3600: 3,600,000 −
        // 28,800,000 = −25,200,000 ms, which reads 01:00 on 1 Jan 1970 locally.
        Calendar gettime = Calendar.getInstance();
        long l = gettime.getTimeInMillis();
        long l1 = gettime.getTimeZone().getOffset(l);
        long l2 = TimeZone.getTimeZone("GMT").getOffset(l);
        l1 = (long)i * 1000L - (l1 - l2);
        gettime.setTimeInMillis(l1);
        return gettime;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        TDSurfaceView view = viewRef.get();
        String s = "TD msg code:" + msg.what + " view is null:" + (view == null);
        UtilityHub.logDebug("TDSurfaceView", s);
        if (view != null) {
            s = "TD msg code:" + msg.what + " channel:" + view.channelNum;
            UtilityHub.logDebug("TDSurfaceView", s);
            int value = msg.what;
            TDConstants.TDMessageCode tDMessageCode = TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_FIRST_FRAME;
            // Live-view range runs from the first-frame code to the decrypt-failed code, both
            // inclusive.
            if (value >= tDMessageCode.getValue() && msg.what <= TDConstants.TDMessageCode.TD_VIDEO_REALPLAY_VIDEO_DECRYPT_FAILED.getValue()) {
                PreviewCallback listener = view.realPlayListener;
                // A live-view result arrived, so the pending message 1 (the stop-play timer) is
                // cancelled.
                this.removeMessages(1);
                // Only the first-frame code counts as success; any other code in this range is a
                // failure.
                if (msg.what == tDMessageCode.getValue()) {
                    view.playing = true;

                    if (listener != null) {
                        ((PreViewActivity)listener).onPlayResult(true, view);

                    }
                } else {
                    view.playing = false;
                    if (listener != null) {
                        ((PreViewActivity)listener).onPlayResult(false, view);
                    }
                }
            } else if (msg.what >= TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_FIRST_FRAME.getValue() && msg.what <= TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_MAX_COUNT.getValue()) {
                this.removeMessages(1);
                PlaybackCallback listener = view.playbackListener;
                s = "playback code:" + msg.what;
                UtilityHub.logDebug("TDSurfaceView", s);
                int code = msg.what;
                TDConstants.TDMessageCode tDMessageCode1 = TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_FIRST_FRAME;
                if (code == tDMessageCode1.getValue()) {
                    view.playing = true;
                    if (listener != null) {
                        // Result 1 means success, or 6 when recordingEnabled is set.
                        int result = 1;

                        if (view.recordingEnabled) {
                            result = 6;
                        }


                        ((PlaybackActivity)listener).onPlaybackResult(result, "success");
                    }

                    // Starts the polling loop; case 0 re-posts itself every second while
                    // view.playing stays true.
                    this.sendEmptyMessage(0);
                } else {
                    int getTime;
                    // On play-over, the end is reported only if the reported time has reached
                    // playbackEndTime. If the time cannot be read, it is reported as failure 3.
                    if (msg.what == TDConstants.TDMessageCode.TD_VIDEO_HARDPLAY_PLAY_OVER.getValue()) {
                        int[] time = new int[1];
                        getTime = view.player.updateHardPlay(time);
                        String message = "playback code:" + msg.what + " get playback time result code:" + getTime + " time:" + time[0];
                        UtilityHub.logDebug("TDSurfaceView", message);
                        Calendar gettime;
                        // A return of 0 from updateHardPlay is taken as a filled time[0].
                        if (getTime == 0) {
                            gettime = toCalendar(time[0]);
                            String tag = "gettime:" + gettime.getTimeInMillis() + " endtime:" + view.playbackEndTime.getTimeInMillis();
                            UtilityHub.logDebug("TDSurfaceView", tag);
                            if (gettime.getTimeInMillis() >= view.playbackEndTime.getTimeInMillis()) {
                                view.playing = false;

                                view.startRecording();
                                if (listener != null) {
                                    s = "code:" + msg.what;

                                    ((PlaybackActivity)listener).onPlaybackResult(5, s);
                                }
                                return;

                            }
                        } else {
                            view.playing = false;

                            view.startRecording();

                            if (listener != null) {
                                s = "canot get play time,code:" + msg.what;

                                ((PlaybackActivity)listener).onPlaybackResult(3, s);
                            }
                            return;
                        }
                        // A play-over before the end time is ignored, and a running poll loop
                        // carries on.
                        return;
                    }

                    // Every other hard-playback code is a failure: playback stops and result 3 is
                    // reported.
                    view.playing = false;
                    view.startRecording();
                    if (listener != null) {
                        s = "playback fail. code:" + msg.what;

                        ((PlaybackActivity)listener).onPlaybackResult(3, s);
                    }
                }
            } else {
                int[] time;
                PreviewCallback previewListener;

                PlaybackCallback listener = view.playbackListener;
                previewListener = view.realPlayListener;
                switch(msg.what) {
                    case 0:
                        time = new int[1];
                        int getTime = view.player.updateHardPlay(time);
                        s = "get playback time result code:" + getTime;
                        UtilityHub.logDebug("TDSurfaceView", s);
                        Calendar currentTime;

                        int maxCount;
                        if (getTime == 0) {
                            currentTime = toCalendar(time[0]);
                            Calendar endTime = view.playbackEndTime;
                            // An identical reading counts as one stall. Any change resets the
                            // count, so only consecutive stalls add up.
                            if (currentTime.getTimeInMillis() == lastPlayTime) {
                                sameTimeCount++;
                            } else {
                                sameTimeCount = 0;
                            }

                            s = "playbackTimeSameCount:" + sameTimeCount;
                            UtilityHub.logDebug("TDSurfaceView", s);
                            lastPlayTime = currentTime.getTimeInMillis();
                            // Below speed index 3, more unchanged time readings are tolerated before stopping.
                            if (view.speedIndex < 3) {
                                double pow = 3 - view.speedIndex;
                                s = "pow:" + Math.pow((double)2, pow);
                                UtilityHub.logDebug("TDSurfaceView", s);
                                // maxCount = 3·2^(3−speedIndex): speedIndex 0 gives 24, 1 gives
                                // 12, 2 gives 6.
                                maxCount = (int)((double)3 * Math.pow((double)2, pow));
                            } else {
                                maxCount = 3;
                            }

                            // Stops with result 5 when the time has reached the end, or has
                            // stalled maxCount polls within 10 s of it. Example with maxCount 3:
                            // readings X, X, X, X give counts 0, 1, 2, 3, so the fourth identical
                            // reading stops playback.
                            if (endTime != null && sameTimeCount >= maxCount && endTime.getTimeInMillis() - currentTime.getTimeInMillis() <= 10000L
                                    || endTime != null && currentTime.getTimeInMillis() >= endTime.getTimeInMillis()) {
                                view.playing = false;


                                view.startRecording();
                                if (listener != null) {
                                    s = "code:" + msg.what;

                                    ((PlaybackActivity)listener).onPlaybackResult(5, s);
                                }
                                return;
                            }

                            // Each successful poll that does not end playback passes the position
                            // to the playback screen through seekToTime.
                            if (listener != null) {
                                currentTime = toCalendar(time[0]);

                                ((PlaybackActivity)listener).seekToTime(currentTime);
                            }
                        }

                        // Reschedules even after a failed time read; the loop ends only when
                        // playing is false.
                        if (view.playing) {
                            this.sendEmptyMessageDelayed(0, 1000L);
                        }
                        break;
                    // Stop-play timer fired: touchEnabled selects the live-view path (stop and
                    // report failure), otherwise playback reports failure 3.
                    case 1:
                        s = "get MSG_STOP_PLAY_RETURN_FAIL! channel:" + view.channelNum;
                        UtilityHub.logDebug("TDSurfaceView", s);
                        if (view.touchEnabled) {
                            view.stopPlay();

                            if (previewListener != null) {

                                ((PreViewActivity)previewListener).onPlayResult(false, view);

                            }
                        } else {
                            view.startRecording();

                            if (listener != null) {

                                ((PlaybackActivity)listener).onPlaybackResult(3, "timer stop play.");
                            }
                        }
                        break;
                    case 2:
                        // Clears stall tracking so a new playback does not inherit counts or the
                        // last time.
                        sameTimeCount = 0;
                        lastPlayTime = 0;
                }
            }
        }

    }
}
