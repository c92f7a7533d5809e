/*
 * Groups the root layout and five views of one screen into final fields set once in the
 * constructor, so callers read ready references instead of looking views up.
 */
package binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_device_list that DeviceListActivity binds.
 */
public final class RequestBuilder {
    public final ConstraintLayout root;
    /** iv_account_info */
    public final ImageView ivAccountInfo;
    /** iv_refresh_list */
    public final ImageView ivRefreshList;
    /** iv_showGallery */
    public final ImageView ivShowGallery;
    /** tv_account_info */
    public final AppCompatTextView tvAccountInfo;
    /** tv_showGallery */
    public final AppCompatTextView tvShowGallery;

    /**
     * Stores each argument unchanged in the field of the same name. No view is checked for null,
     * so a missing one shows up only when a caller uses it.
     */
    public RequestBuilder(ConstraintLayout root, ImageView ivAccountInfo, ImageView ivRefreshList,
                          ImageView ivShowGallery, AppCompatTextView tvAccountInfo,
                          AppCompatTextView tvShowGallery) {
        this.root = root;
        this.ivAccountInfo = ivAccountInfo;
        this.ivRefreshList = ivRefreshList;
        this.ivShowGallery = ivShowGallery;
        this.tvAccountInfo = tvAccountInfo;
        this.tvShowGallery = tvShowGallery;
    }
}
