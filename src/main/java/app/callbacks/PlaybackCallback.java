package app.callbacks;

/**
 * The playback screen as its players see it: each player hands its results and times on to it.
 */
public interface PlaybackCallback {
}
