/*
 * Keeps the gallery screen's views as final fields filled once by the constructor, with getRoot
 * returning the same root field.
 */
package databinding;

import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_gallery that GalleryActivity binds.
 */
public final class GalleryBinding {
    public final ConstraintLayout root;
    /** grid_view */
    public final GridView gridView;
    /** iv_delete */
    public final ImageView ivDelete;
    /** iv_go_back */
    public final ImageView ivGoBack;
    /** tv_no_screen_capture: shown when the gallery is empty */
    public final AppCompatTextView tvNoScreenCapture;

    /**
     * Views are stored as given with no null checks. ivDelete and ivGoBack are both ImageView, so
     * exchanging them at the call site still compiles.
     */
    public GalleryBinding(ConstraintLayout root, GridView gridView, ImageView ivDelete, ImageView ivGoBack,
                          AppCompatTextView tvNoScreenCapture) {
        this.root = root;
        this.gridView = gridView;
        this.ivDelete = ivDelete;
        this.ivGoBack = ivGoBack;
        this.tvNoScreenCapture = tvNoScreenCapture;
    }

    /**
     * Returns the root field itself, not a copy.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
