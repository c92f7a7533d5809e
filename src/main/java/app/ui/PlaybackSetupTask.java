/*
 * Runs one of three jobs on PlaybackActivity, chosen by the mode. Mode 0 picks a player view class
 * from the ordinal of the device's SDK type and configures it for P2P or direct access. If no view
 * exists it shows an error title. Otherwise it attaches the view to the zoom layout at full size,
 * records portraitSize on first use, unlocks sensor orientation, sends message 6 and starts
 * playback at the activity's channel and currentCalendar. Mode 1 resets the speed label, and any
 * other mode refreshes the current player. activity.playerView is the state the modes share.
 */
package app.ui;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.PlayerControl;

import com.hikvision.netsdk.HCNetSDK;
import com.mobile.opensdk.sdk.TDDDNSDevice;
import com.otaliastudios.zoom.ZoomLayout;

import device.VoiceTalkManager;

import app.logging.UtilityHub;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractPreView;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.views.DHP2PView;
import tw.norvatia.mcms.views.DH_VideoView;
import tw.norvatia.mcms.views.HV_SurFaceView;
import tw.norvatia.mcms.views.TDSurfaceView;

/**
 * Runnable modes for PlaybackActivity.
 *
 * MODE 0: builds the player view for the device's SDK type
 *         (1: HV_SurFaceView, 2: DHP2PView / DH_VideoView, 3: TDSurfaceView),
 *         puts it into the zoom layout and starts playback.
 * MODE 1: shows the "1.0x" play speed label.
 * other:  refreshes the player.
 */
public final class PlaybackSetupTask implements Runnable {

    public final int mode;
    public final PlaybackActivity activity;

    public PlaybackSetupTask(PlaybackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // This depends on the declaration order of the enum: reordering its constants
                // changes which branch runs.
                int sdkType = activity.deviceSet.sdkType.ordinal();
                if (sdkType == 1) {
                    // Hikvision
                    HV_SurFaceView hkPlayer = new HV_SurFaceView(activity, false);
                    activity.playerView = hkPlayer;
                    // The P2P path uses the device serial, the shared ezGlobalSdk and the device
                    // token. The direct path uses the shared HCNetSDK and player.
                    if (activity.deviceSet.isP2P) {
                        hkPlayer.isP2P = true;
                        hkPlayer.setDeviceSerial(activity.deviceSet.deviceSerial);
                        ((PlayerControl) activity.playerView).init(AbstractPreView.ezGlobalSdk, activity.deviceSet.token);
                    } else {
                        HCNetSDK netSdk = AbstractPreView.hcNetSdk;
                        hkPlayer.netSdk = netSdk;
                        // Each run creates a new voice manager that has no listener and is not
                        // talking, bound to the same SDK instance.
                        VoiceTalkManager voiceManager = new VoiceTalkManager();
                        voiceManager.listener = null;
                        voiceManager.talking = false;
                        voiceManager.hikSdk = netSdk;
                        hkPlayer.voiceTalkManager = voiceManager;
                        hkPlayer.setPlayer(AbstractPreView.player);
                    }
                } else if (sdkType == 2) {
                    // DH
                    if (activity.deviceSet.isP2P) {
                        // The P2P view gets the token and serial, while the direct view below is
                        // created with no extra settings.
                        DHP2PView dhPlayer = new DHP2PView(activity, false);
                        activity.playerView = dhPlayer;
                        dhPlayer.token = activity.deviceSet.token;
                        dhPlayer.setDeviceSerial(activity.deviceSet.deviceSerial);
                    } else {
                        activity.playerView = new DH_VideoView(activity, false);
                    }
                } else if (sdkType == 3) {
                    // TD
                    TDSurfaceView tdPlayer = new TDSurfaceView(activity, Boolean.FALSE);
                    activity.playerView = tdPlayer;
                    // A P2P device uses its serial. A direct device takes the DDNS device id as
                    // its serial, and gets none when tdDdnsDevice is null.
                    if (activity.deviceSet.isP2P) {
                        tdPlayer.deviceSerial = activity.deviceSet.deviceSerial;
                    } else {
                        TDDDNSDevice dn = activity.tdDdnsDevice;
                        if (dn != null) {
                            UtilityHub.debug("PlaybackActivity",
                                    "TDDDNSDevice id->" + dn.getDeviceId());
                            ((PlayerControl) activity.playerView).setDeviceSerial(dn.getDeviceId());
                        }
                    }
                }
                // This is still null only when no branch above assigned a view, because the
                // ordinal was outside 1 to 3, and no view was set before.
                View playerView = activity.playerView;
                if (playerView == null) {
                    activity.showTitleResource(R.string.can_not_verify_device_type);
                    // The break skips all remaining setup, so nothing is attached or played.
                    break;
                }
                ((PlayerControl) playerView).setPlaybackCallback(activity);
                ((PlayerControl) activity.playerView).setMuted(false);
                ZoomLayout zoomLayout = (ZoomLayout) activity.findViewById(R.id.cus_frameLayout01);
                // Clearing the layout keeps the new player as its only child, which getChildAt(0)
                // below relies on.
                if (zoomLayout.getChildCount() != 0) {
                    zoomLayout.removeAllViews();
                }
                // -1 is MATCH_PARENT for both width and height.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                activity.playerView.setLayoutParams(layoutParams);
                // 0 is LAYER_TYPE_NONE, and the same variable is reused below as child index 0.
                int layerType = 0;
                activity.playerView.setLayerType(layerType, null);
                zoomLayout.addView(activity.playerView, layoutParams);
                UtilityHub.debug("PlaybackActivity",
                        "zoom child count:" + zoomLayout.getChildCount());
                UtilityHub.debug("PlaybackActivity",
                        "parent zoom width:" + zoomLayout.getMeasuredWidth()
                                + " height:" + zoomLayout.getMeasuredHeight());
                // Child 0 is the player just added, because the layout was emptied first.
                View child = zoomLayout.getChildAt(layerType);
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                // Recorded only on the first run; later runs keep the first measured size.
                if (activity.portraitSize == null) {
                    activity.portraitSize = new Point(
                            zoomLayout.getMeasuredWidth(),
                            zoomLayout.getMeasuredHeight());
                }
                // The child is sized to the layout's measured size, which is 0 if the layout has
                // not been measured yet.
                childParams.width = zoomLayout.getMeasuredWidth();
                childParams.height = zoomLayout.getMeasuredHeight();
                // 4 is SCREEN_ORIENTATION_SENSOR, so the device's rotation decides the
                // orientation.
                activity.setRequestedOrientation(4);
                // Message 6 is sent before playback is prepared.
                activity.handler.sendEmptyMessage(6);
                View playerViewFinal = activity.playerView;
                String ip = activity.deviceSet.ip;
                playerViewFinal.getClass();
                // Playback starts at the activity's current channel and the time in
                // currentCalendar.
                activity.prepareAndPlay(activity.channel, activity.currentCalendar);
                break;
            }
            case 1: {
                // The label always shows "1.0x" after the localized prefix; it is skipped while
                // speedText is null.
                String speedStr = activity.getString(R.string.current_play_speed) + "1.0x";
                TextView speedText = activity.speedText;
                if (speedText != null) {
                    speedText.setText(speedStr);
                }
                break;
            }
            default: {
                ((PlayerControl) activity.playerView).refresh();
                break;
            }
        }
    }
}
