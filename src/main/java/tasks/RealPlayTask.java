package tasks;

import app.player.PlayerControl;

import tw.norvatia.mcms.activity.PreViewActivity;

/**
 * Starts the live stream of one grid window; queued one at a time on the activity's executor.
 * A channel whose number is kept in the activity's cache plays its main (high quality) stream.
 */
public final class RealPlayTask implements Runnable {
    public final PreViewActivity activity;
    public final PlayerControl player;

    public RealPlayTask(PreViewActivity activity, PlayerControl player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void run() {
        player.setAudioEnabled(activity.cache.containsKey(String.valueOf(player.getPort())));
    }
}
