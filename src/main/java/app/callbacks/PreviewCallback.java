package app.callbacks;

/** The live-view screen that hears a player tile's play results (PreViewActivity.onPlayResult). */
public interface PreviewCallback {
}
