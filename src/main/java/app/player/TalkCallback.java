package app.player;

import com.mobile.opensdk.sdk.TDSDKListener;

import app.callbacks.PreviewCallback2;
import logging.AppLog;
import app.util.StringUtil;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.TDSurfaceView;

/**
 * Result of opening two-way talk on a TDSurfaceView. It sets the talking flag and reports the
 * outcome to the talk listener.
 */
public final class TalkCallback implements TDSDKListener.TDOpenTalkCallback {
    public final TDSurfaceView surfaceView;

    public TalkCallback(TDSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onError(int code) {
        // The flag is cleared before the listener is told, so the listener already sees talk as
        // off.
        this.surfaceView.talking = false;
        PreviewCallback2 listener = this.surfaceView.talkListener;
        if (listener != null) {
            ((PreViewActivity)listener).onActionResult(StringUtil.formatCode(code, "fail. code:"), true, false);
        }
        AppLog.warning("TDSurfaceView", "enableTalk fail. msg code:" + code);
    }

    @Override
    public void onSuccess() {
        this.surfaceView.talking = true;
        this.surfaceView.player.setVoiceTalkStatus(true, true);
        PreviewCallback2 listener = this.surfaceView.talkListener;
        if (listener != null) {
            ((PreViewActivity)listener).onActionResult("ok", true, true);
        }
    }
}
