package app.player;

/** The live-view screen that hears a player tile's PTZ results (PreViewActivity.onPtzCommandResult). */
public interface PlaybackOptions {
}
