package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_device_system_info that DeviceSystemInfoActivity keeps: a-h in the order of
 * the constructor.
 */
public final class ActivityDeviceSystemInfoBinding {
    public final ConstraintLayout root;
    /** iv_device_list */
    public final ImageView a;
    /** iv_previousPage */
    public final ImageView b;
    /** tv_device_list */
    public final AppCompatTextView c;
    /** tv_device_serial_value */
    public final AppCompatTextView d;
    /** tv_model_value */
    public final AppCompatTextView e;
    /** tv_previousPage */
    public final AppCompatTextView f;
    /** tv_version */
    public final AppCompatTextView g;
    /** view_split_line */
    public final View h;

    public ActivityDeviceSystemInfoBinding(ConstraintLayout root, ImageView a, ImageView b, AppCompatTextView c,
            AppCompatTextView d, AppCompatTextView e, AppCompatTextView f, AppCompatTextView g, View h) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
