/*
 * Handles the Back key for an image viewer dialog. When the viewer is zoomed, it finds the gallery
 * item whose id equals the pager's current item and resets that photo to its minimum scale. When
 * the viewer is not zoomed, it closes the viewer. Back presses are consumed and every other key
 * returns false, so its default handling still runs.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import dialog.DialogHost;
import zoom.ScaleController;
import gallery.ViewerGallery;
import gallery.ViewerItem;

import java.util.ArrayList;

public final class ViewerKeyListener implements DialogInterface.OnKeyListener {
    public final DialogHost host;

    public ViewerKeyListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        ImageViewerView viewer = (ImageViewerView) host.viewer;
        // Acting only on an uncanceled ACTION_UP means one press and release triggers exactly
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            if (viewer.isScaled()) {
                ViewerGallery imagesGallery = viewer.imagesAdapter;
                if (imagesGallery != null) {
                    // The pager's current position is compared against item ids, so a match exists
                    // only when an item's id equals that position.
                    int activeImageId = viewer.imagesPager.mCurItem;
                    ArrayList items = imagesGallery.items;
                    int size = items.size();
                    int index = 0;

                    ViewerItem match;
                    // This is a linear search that takes the first match. For example, with ids
                    // [0,1,2] and current item 1, it picks the second element; with no match,
                    // nothing is reset.
                    while (true) {
                        if (index >= size) {
                            match = null;
                            break;
                        }

                        ViewerItem element = (ViewerItem) items.get(index);
                        index++;
                        if (element.id == activeImageId) {
                            match = element;
                            break;
                        }
                    }

                    ViewerItem activeItem = match;
                    if (activeItem != null) {
                        // Reset the photo to its minimum scale around the view's centre.
                        PhotoView photoView = activeItem.photoView;
                        ScaleController scaleController = photoView.attacher;
                        float minScale = scaleController.minScale;
                        View imageView = scaleController.imageView;
                        // The pivot is the right and bottom coordinates halved with integer
                        // division, so right 1080 and bottom 1920 give (540, 960).
                        scaleController.setScale(minScale, imageView.getRight() / 2, imageView.getBottom() / 2);
                    }
                }
            } else {
                viewer.close();
            }

            // Back is consumed even when zoomed with no adapter or no matching item.
            return true;
        } else return false;
    }

}
