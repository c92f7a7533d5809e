package stream;

import com.hikvision.netsdk.StreamDataCallback;

import tw.norvatia.mcms.views.HV_SurFaceView;

/**
 * The HIK SDK's live-data callback of one tile (kind 23): each packet goes to the tile's decoder,
 * opened in stream mode 0 (real time), or 1 (file) when fileMode is set.
 */
public final class RealPlayCallback implements StreamDataCallback {
    public final int kind;
    public final boolean fileMode;
    public HV_SurFaceView surfaceView;

    public RealPlayCallback(int kind, boolean fileMode) {
        this.kind = kind;
        this.fileMode = fileMode;
    }

    @Override
    public void onData(int handle, int dataType, byte[] data, int size) {
        surfaceView.processRealData(dataType, size, fileMode ? 1 : 0, data);
    }
}
