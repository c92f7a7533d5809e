package app.player;

import tw.norvatia.mcms.views.DH_VideoView;

/**
 * The Dahua player's microphone callback during two-way talk: the recorded audio belongs to the
 * tile's talk handle.
 */
public final class DhAudioRecordCallback {
    public final DH_VideoView view;

    public DhAudioRecordCallback(DH_VideoView view) {
        this.view = view;
    }
}
