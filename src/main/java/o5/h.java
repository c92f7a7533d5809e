package o5;

import com.company.NetSDK.SnapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.AppLog;
import tw.norvatia.mcms.views.DH_VideoView;

/**
 * A callback by kind. 15: the Dahua SDK's snapshot-receive callback of a live tile (the owner),
 * which saves the picture the device took into the tile's media folder.
 */
public final class h implements SnapCallback {
    public final int kind;
    public final Object owner;

    public h(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSnap(long loginId, byte[] jpeg, int length, int cmdSerial) {
        DH_VideoView tile = (DH_VideoView) owner;
        try (FileOutputStream out = new FileOutputStream(new File(tile.mediaDir, tile.makePictureFileName()))) {
            out.write(jpeg, 0, length);
        } catch (IOException e) {
            AppLog.error("DH_VideoView", "save snapshot fail. " + e.getMessage());
        }
    }
}
