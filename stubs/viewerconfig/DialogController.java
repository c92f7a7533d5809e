/*
 * Stand-in for the Stfalcon ImageViewer library's builder settings (the library is not served):
 * the images, their loader, and the settings the gallery gives the viewer.
 */
package viewerconfig;

import android.view.View;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public final class DialogController {
    public List images;
    public final ImageLoader loader;
    /** Background colour behind the image. */
    public int color;
    /** Index of the image shown first. */
    public int position;
    /** Drawn over the image, e.g. a header with buttons. */
    public View overlay;
    /** Image padding: left, top, right, bottom. */
    public int[] padding = new int[4];
    public OnImageChangeListener adapterCallback;

    public DialogController(List images, ImageLoader loader) {
        this.images = images;
        this.loader = loader;
    }
}
