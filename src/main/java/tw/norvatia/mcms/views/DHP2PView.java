package tw.norvatia.mcms.views;

import android.content.Context;

/**
 * The video tile of a Dahua device reached through the vendor's cloud (P2P). That cloud is not
 * rebuilt here: the tile is a Dahua tile holding the cloud token, with no device login, so its
 * plays fail like any unreachable Dahua device.
 */
public class DHP2PView extends DH_VideoView {
    public String token;

    public DHP2PView(Context context, boolean live) {
        super(context, live);
    }
}
