package playback;

import com.hikvision.netsdk.StreamDataCallback;

import tw.norvatia.mcms.views.HV_SurFaceView;

/**
 * The HIK SDK's playback-data callback of one tile (kind 14): each packet of the recording goes
 * to the tile's decoder in stream mode 1 (file).
 */
public final class PlaybackDataCallback implements StreamDataCallback {
    public final int kind;
    public final HV_SurFaceView surfaceView;

    public PlaybackDataCallback(int kind, HV_SurFaceView surfaceView) {
        this.kind = kind;
        this.surfaceView = surfaceView;
    }

    @Override
    public void onData(int handle, int dataType, byte[] data, int size) {
        surfaceView.processRealData(dataType, size, 1, data);
    }
}
