/*
 * Holds the overlay layout's root view and four of its child views, each set once in the
 * constructor and never changed.
 */
package k1;

import android.view.View;

/**
 * Views of image_viewer_overlay that OverlayView keeps.
 */
public final class ImageViewerOverlayBinding {
    public final View root;
    /** btn_delete */
    public final View btnDelete;
    /** btn_share */
    public final View btnShare;
    /** iv_go_back */
    public final View ivGoBack;
    /** tv_file_name */
    public final View tvFileName;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public ImageViewerOverlayBinding(View root, View btnDelete, View btnShare, View ivGoBack, View tvFileName) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.ivGoBack = ivGoBack;
        this.tvFileName = tvFileName;
    }
}
