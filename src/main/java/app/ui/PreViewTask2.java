package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.PlayerControl;

import device.ChannelState;

import java.util.ArrayList;

import logging.AppLog;

import app.logging.UtilityHub;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;

import util.NetStringDecoder;

/**
 * Runnable modes for PreViewActivity.
 *
 * MODE 0: hides the relay progress views progress_relay1-4, then, if the alarm status list exists,
 *         enables btn_relay and tv_relay with the relay click listener and each status as selected state;
 *         if the list is null, clicks iv_relay and shows "alarm: no output port".
 * MODE 1: stops every player in the list, then logs out the device.
 * other:  stops every player in the list, then posts PreViewTask on the activity's handler.
 */
public final class PreViewTask2 implements Runnable {

    public final int mode;
    public final PreViewActivity activity;
    public final ArrayList list;

    public PreViewTask2(PreViewActivity activity, ArrayList list, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.getClass();
                // Relays are numbered 1 to 4. An id of 0 means no resource by that name, and that
                // view is skipped.
                for (int i = 1; i <= 4; i++) {
                    int resId = NetStringDecoder.getResourceId(activity, "progress_relay" + i);
                    if (resId != 0) {
                        View progressBar = activity.findViewById(resId);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
                // An empty list hides the progress views but enables nothing and shows no message.
                // Only null takes the fallback.
                if (list != null) {
                    AppLog.logInfo("PreViewActivity",
                            "QueryStatusResult alarmStatusArrayList size:" + list.size());
                    // The cast is unchecked. A non-ChannelState element throws ClassCastException
                    // during iteration.
                    ArrayList<ChannelState> channelList = (ArrayList<ChannelState>) list;
                    for (ChannelState ch : channelList) {
                        AppLog.logInfo("PreViewActivity", "QueryStatusResult -> " + ch);
                        // The same btn_relay and tv_relay views are updated for every state, so
                        // the last state's "on" value wins.
                        int btnId = NetStringDecoder.getResourceId(activity, "btn_relay");
                        int tvId = NetStringDecoder.getResourceId(activity, "tv_relay");
                        if (btnId != 0) {
                            ImageView btn = (ImageView) activity.findViewById(btnId);
                            if (btn != null) {
                                btn.setImageResource(R.drawable.ic_relay_item_style);
                                btn.setEnabled(true);
                                btn.setSelected(ch.on);
                                btn.setOnClickListener(activity.relayController);
                            }
                        }
                        if (tvId != 0) {
                            TextView tv = (TextView) activity.findViewById(tvId);
                            if (tv != null) {
                                tv.setEnabled(true);
                                tv.setSelected(ch.on);
                                tv.setOnClickListener(activity.relayController);
                            }
                        }
                    }
                } else {
                    AppLog.logInfo("PreViewActivity", "QueryStatusResult alarmStatusArrayList is null.");
                    View alarmIcon = activity.findViewById(R.id.iv_relay);
                    if (alarmIcon != null) {
                        // performClick runs the icon's click listener as if it were tapped.
                        alarmIcon.performClick();
                    }
                    activity.showTitleResource(R.string.alarm_no_output_port);
                }
                break;
            case 1: {
                // Modes 1 and other need a non-null list. A null list throws NullPointerException
                // here.
                for (Object o : list) {
                    PlayerControl player = (PlayerControl) o;
                    // A failure on one player is logged and the loop continues, so logoutDevice
                    // runs after every player has been tried.
                    try {
                        UtilityHub.debug("PreViewActivity", "stopRealPlayAsync-> channel:" + player.getPort());
                        // If stopPlay throws, pausePlayback is skipped for that player.
                        player.stopPlay();
                        player.pausePlayback();
                    } catch (Exception e) {
                        AppLog.logWarning("PreViewActivity", "stopRealPlayAsync error: " + e.getMessage());
                    }
                }
                activity.logoutDevice();
                break;
            }
            default: {
                for (Object o : list) {
                    PlayerControl player = (PlayerControl) o;
                    try {
                        player.stopPlay();
                        player.pausePlayback();
                    } catch (Exception e) {
                        AppLog.logWarning("PreViewActivity", "gotoPage stopPlay error: " + e.getMessage());
                    }
                }
                // PreViewTask mode 0 is posted only after every player has been stopped, and runs
                // on the handler's thread.
                activity.handler.post(new PreViewTask(activity, 0));
                break;
            }
        }
    }
}
