package app.player;

import tw.norvatia.mcms.views.DH_VideoView;

/**
 * The Dahua SDK's data and position callback of one tile, for its live view and playback: the
 * stream belongs to the tile's player port.
 */
public final class DhStreamCallback {
    public final DH_VideoView view;

    public DhStreamCallback(DH_VideoView view) {
        this.view = view;
    }
}
