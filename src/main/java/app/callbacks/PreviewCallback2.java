package app.callbacks;

/** The live-view screen that hears a player tile's talk results (PreViewActivity.onActionResult). */
public interface PreviewCallback2 {
}
