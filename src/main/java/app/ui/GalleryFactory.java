/*
 * Factory for GalleryActivity picked by the constructor's type. Type 0 inflates the gallery layout
 * and builds its view binding, failing on the first required view that is absent. Any other value
 * closes the image viewer's dialog host when a viewer exists and returns Unit. Each invoke runs
 * the chosen branch again.
 */
package app.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvatia.libs.views.SafeAreaView;

import databinding.GalleryBinding;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.GalleryActivity;

import viewer.ImageViewerRef;

public final class GalleryFactory implements kotlin.jvm.functions.Function0 {
    public final GalleryActivity activity;
    /**
     * 0 selects the binding; every other value selects the close step.
     */
    public final int type;

    @Override
    public final Object invoke() {
        GalleryActivity galleryActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Inflated with no parent and attachToRoot false; the root must be a
                // ConstraintLayout for the cast in the binding constructor.
                View view = galleryActivity.getLayoutInflater().inflate(R.layout.activity_gallery, null, false);
                // missingId is updated before each check, so a failed check reports that id.
                // Example: if grid_view is absent, the message names grid_view and no later view
                // is checked.
                int missingId = R.id.const_header;
                // const_header, tv_header, view_safe and view_safe_bottom are checked for presence
                // only and are not kept in the binding.
                if ((ConstraintLayout) q.d_2.H(view, R.id.const_header) != null) {
                    missingId = R.id.grid_view;
                    GridView gridView = (GridView) q.d_2.H(view, R.id.grid_view);
                    if (gridView != null) {
                        missingId = R.id.iv_delete;
                        ImageView ivDelete = (ImageView) q.d_2.H(view, R.id.iv_delete);
                        if (ivDelete != null) {
                            missingId = R.id.iv_go_back;
                            ImageView ivGoBack = (ImageView) q.d_2.H(view, R.id.iv_go_back);
                            if (ivGoBack != null) {
                                missingId = R.id.tv_header;
                                if ((AppCompatTextView) q.d_2.H(view, R.id.tv_header) != null) {
                                    missingId = R.id.tv_no_screen_capture;
                                    AppCompatTextView tvNoScreenCapture = (AppCompatTextView) q.d_2.H(view,
                                            R.id.tv_no_screen_capture);
                                    if (tvNoScreenCapture != null) {
                                        missingId = R.id.view_safe;
                                        if ((SafeAreaView) q.d_2.H(view, R.id.view_safe) != null) {
                                            missingId = R.id.view_safe_bottom;
                                            if ((SafeAreaView) q.d_2.H(view, R.id.view_safe_bottom) != null) {
                                                // Reached only when all eight lookups return
                                                // non-null; the binding keeps the root plus four
                                                // views.
                                                return new GalleryBinding((ConstraintLayout) view, gridView, ivDelete,
                                                        ivGoBack, tvNoScreenCapture);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                ImageViewerRef imageViewer = galleryActivity.viewer;
                // With no viewer set this is a no-op that still returns Unit.
                if (imageViewer != null) {
                    imageViewer.dialogHost.close();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public GalleryFactory(GalleryActivity galleryActivity, int i) {
        this.type = i;
        this.activity = galleryActivity;
    }
}
