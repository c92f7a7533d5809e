package tasks;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.player.PlayerControl;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.PreViewActivity;

/**
 * Mode 1: shows the outcome of one window's play on the UI thread. A window that failed shows
 * the no-video picture; one that plays shows its stream, and is highlighted when it holds the
 * selected channel.
 */
public final class PlayResultTask implements Runnable {
    public final PreViewActivity activity;
    public final boolean success;
    public final PlayerControl player;
    public final int mode;

    public PlayResultTask(PreViewActivity activity, boolean success, PlayerControl player, int mode) {
        this.activity = activity;
        this.success = success;
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 1 || !(player instanceof View)) {
            return;
        }
        View view = (View) player;
        if (success) {
            view.setBackground(null);
            if (player.getPort() == activity.currentChannel) {
                player.setTalkEnabled(Boolean.TRUE);
            }
        } else {
            view.setBackground(ContextCompat.getDrawable(activity, R.drawable.novideo));
        }
    }
}
