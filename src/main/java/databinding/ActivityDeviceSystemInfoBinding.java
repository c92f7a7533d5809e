/*
 * Holds the views of the device system info screen as final fields, each set once by the
 * constructor, so a holder reads them directly without further lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_device_system_info that DeviceSystemInfoActivity keeps, named by their ids.
 */
public final class ActivityDeviceSystemInfoBinding {
    public final ConstraintLayout root;
    public final ImageView ivDeviceList;
    public final ImageView ivPreviousPage;
    public final AppCompatTextView tvDeviceList;
    public final AppCompatTextView tvDeviceSerialValue;
    public final AppCompatTextView tvModelValue;
    public final AppCompatTextView tvPreviousPage;
    public final AppCompatTextView tvVersion;
    public final View viewSplitLine;

    /**
     * Parameters are stored as given with no null checks, and the binding never writes to any view
     * itself. Several parameters share the type AppCompatTextView, so swapping two at the call
     * site still compiles but binds the wrong view.
     */
    public ActivityDeviceSystemInfoBinding(ConstraintLayout root, ImageView ivDeviceList, ImageView ivPreviousPage,
            AppCompatTextView tvDeviceList, AppCompatTextView tvDeviceSerialValue, AppCompatTextView tvModelValue,
            AppCompatTextView tvPreviousPage, AppCompatTextView tvVersion, View viewSplitLine) {
        this.root = root;
        this.ivDeviceList = ivDeviceList;
        this.ivPreviousPage = ivPreviousPage;
        this.tvDeviceList = tvDeviceList;
        this.tvDeviceSerialValue = tvDeviceSerialValue;
        this.tvModelValue = tvModelValue;
        this.tvPreviousPage = tvPreviousPage;
        this.tvVersion = tvVersion;
        this.viewSplitLine = viewSplitLine;
    }
}
