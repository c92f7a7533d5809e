/*
 * Receives the result of a playback file search for one TDSurfaceView and starts playback from it.
 * On error or an empty list, message 1 is removed from the view's handler and the listener is
 * given code 4 when there is no file, or 3 for other errors. On success, the start time is pulled
 * forward to the oldest file's start when needed, the end time is taken from the newest file, and
 * the view's player starts playback over that range.
 */
package app.player;

import com.mobile.common.po.TDHardPlayFile;
import com.mobile.opensdk.sdk.TDSDKListener;
import com.mobile.opensdk.sdk.bean.TDConstants;

import java.util.Calendar;
import java.util.List;

import app.callbacks.PlaybackCallback;
import logging.AppLog;
import app.logging.UtilityHub;
import app.model.CalendarTime;
import kotlin.jvm.internal.Intrinsics;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.views.TDSurfaceView;

public final class PlaybackFileListCallback implements TDSDKListener.TDFindPlaybackFileListCallback {
    public final TDSurfaceView surfaceView;

    public PlaybackFileListCallback(TDSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onError(int code) {
        String msg = "find playback file fail. msg code:" + code;
        AppLog.warning("TDSurfaceView", msg);
        TDSurfaceView view = this.surfaceView;
        // Clears any pending message 1 on the handler before reporting, so a failed search does
        // not later fire that message.
        view.playerHandler.removeMessages(1);
        PlaybackCallback listener = view.playbackListener;
        // The no-file SDK code maps to result 4 and every other code to 3; a non-null listener
        // must be a PlaybackActivity.
        if (listener != null) {
            ((PlaybackActivity)listener).onPlaybackResult(code == TDConstants.TDMessageCode.TD_VIDEO_PLAYBACK_FIND_NO_FILE.getValue() ? 4 : 3, msg);
        }
    }

    @Override public void onSuccess(List list, int i) {
        List list2 = list;
        String message = "playback file size:" + list2.size();
        UtilityHub hub = AppLog.hub;
        Intrinsics.checkNotNullParameter(message, "message");
        UtilityHub.logDebug("TDSurfaceView", message);

        // An empty list counts as no file in range, code 4, the same as the no-file error code in
        // onError.
        if (list.isEmpty()) {
            surfaceView.playerHandler.removeMessages(1);
            PlaybackCallback listener = surfaceView.playbackListener;
            if (listener != null) {
                ((PlaybackActivity)listener).onPlaybackResult(4, "no file in time.");
            }
            AppLog.error("TDSurfaceView", "playback no file in time.");
            return;
        }
        for (Object obj : list2) {
            TDHardPlayFile tDHardPlayFile = (TDHardPlayFile) obj;
            String message2 = "get playback file -> start:" + tDHardPlayFile.getStrStartTime() + " end:" + tDHardPlayFile.getStrStopTime();
            Intrinsics.checkNotNullParameter(message2, "message");
            UtilityHub.logDebug("TDSurfaceView", message2);
        }
        // The first file supplies the end time, the last file the earliest start time.
        TDHardPlayFile tDHardPlayFile2 = (TDHardPlayFile) list2.get(0);
        TDHardPlayFile tDHardPlayFile3 = (TDHardPlayFile) list2.get(list.size() - 1);
        // Clamps the start: with a requested start of 10:00 and an oldest file starting at 10:05,
        // start becomes 10:05 and recordingEnabled is true; a request of 10:10 stays as is and
        // sets it false.
        if (surfaceView.playbackStartTime.before(tDHardPlayFile3.getCalendarStartTime())) {
            surfaceView.playbackStartTime = (tDHardPlayFile3.getCalendarStartTime());
            surfaceView.recordingEnabled = true;
        } else {
            surfaceView.recordingEnabled = false;
        }
        // A null stop time keeps playbackEndTime at its earlier value, and playback below still
        // starts with it.
        Calendar stopTime = tDHardPlayFile2.getCalendarStopTime();
        if (stopTime != null) {
            surfaceView.playbackEndTime = stopTime;
            String message3 = "final start time:" + new CalendarTime(surfaceView.playbackStartTime);
            Intrinsics.checkNotNullParameter(message3, "message");
            UtilityHub.logDebug("TDSurfaceView", message3);
            String message4 = "get end time:" + new CalendarTime(stopTime);
            Intrinsics.checkNotNullParameter(message4, "message");
            UtilityHub.logDebug("TDSurfaceView", message4);
        } else {
            AppLog.error("TDSurfaceView", "get end time fail.");
        }
        // startPlayback runs even after the end-time failure; its return value is only logged.
        String message5 = "start playback result = " + surfaceView.player.startPlayback(surfaceView.playbackStartTime, surfaceView.playbackEndTime, "");
        Intrinsics.checkNotNullParameter(message5, "message");
        UtilityHub.logDebug("TDSurfaceView", message5);
    }
}
