/*
 * Builds a transparent overlay from the image_viewer_overlay layout, checks that all eight
 * required child views exist, and keeps five of them in a binding. The constructor wires the back
 * icon once. showFile must then be called for each file to set the name label and bind the share
 * and delete buttons, replacing the listeners set for the previous file. Both button listeners
 * receive the file and this view, in opposite argument orders.
 */
package tw.norvatia.mcms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.e_2;

import receivers.ReceiverFactory;

import kotlin.jvm.functions.Function0;

import app.function.UnaryFunction;

import app.player.FunctionDispatcher;
import app.player.ShareClickListener;

import com.norvatia.libs.views.SafeAreaView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import k1.ImageViewerOverlayBinding;

import app.viewbinding.ViewBinder;

import tw.norvatia.ICMS.R;

public final class OverlayView extends ConstraintLayout {

    /**
     * Assigned only when every lookup succeeds, and the constructor throws otherwise, so any
     * constructed instance has it set and showFile can use it without a null check.
     */
    public final ImageViewerOverlayBinding binding;

    /**
     * Starts as a FunctionDispatcher(0) set in the constructor; it is public and non-final, so
     * callers may replace it.
     */
    public UnaryFunction callback;

    public static final int DEFAULT_MODE = 0;

    /**
     * Starts as a ReceiverFactory(1) set in the constructor; it is public and non-final, so
     * callers may replace it.
     */
    public Function0 provider;

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.callback = new FunctionDispatcher(0);
        this.provider = new ReceiverFactory(1);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.image_viewer_overlay, this);
        // Each lookup reuses id before testing the result, so when one fails, id still holds the
        // missing view's id for the error below. For example, if btn_share is absent, the search
        // stops there and the message names btn_share.
        int id = R.id.btn_delete;

        Button btnDelete = (Button) ViewBinder.findChildViewById(this, id);
        if (btnDelete != null) {
            id = R.id.btn_share;

            Button btnShare = (Button) ViewBinder.findChildViewById(this, id);
            if (btnShare != null) {
                id = R.id.const_header;

                ConstraintLayout constHeader = (ConstraintLayout) ViewBinder.findChildViewById(this, id);
                if (constHeader != null) {
                    id = R.id.iv_go_back;

                    ImageView ivGoBack = (ImageView) ViewBinder.findChildViewById(this, id);
                    if (ivGoBack != null) {
                        id = R.id.tv_file_name;

                        TextView tvFileName = (TextView) ViewBinder.findChildViewById(this, id);
                        if (tvFileName != null) {
                            id = R.id.tv_header;

                            AppCompatTextView tvHeader = (AppCompatTextView) ViewBinder.findChildViewById(this, id);
                            if (tvHeader != null) {
                                id = R.id.view_safe;

                                SafeAreaView viewSafe = (SafeAreaView) ViewBinder.findChildViewById(this, id);
                                if (viewSafe != null) {
                                    id = R.id.view_safe_bottom;

                                    SafeAreaView viewSafeBottom = (SafeAreaView) ViewBinder.findChildViewById(this, id);
                                    if (viewSafeBottom != null) {
                                        // const_header, tv_header and both safe-area views are
                                        // only checked for presence; the binding keeps just the
                                        // two buttons, the back icon and the name label.
                                        ImageViewerOverlayBinding binding = new ImageViewerOverlayBinding(this, btnDelete, btnShare, ivGoBack, tvFileName);
                                        this.binding = binding;
                                        // Color 0 is fully transparent, so whatever lies beneath
                                        // the overlay shows through.
                                        setBackgroundColor(0);
                                        ivGoBack.setOnClickListener(new e_2(3, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which gives the exception
        // message its readable view name.
        String name = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * A null file clears the label text, and null is still passed to both listeners. Each call
     * replaces the earlier click listeners, because a view holds one click listener at a time.
     */
    public final void showFile(File file) {
        ImageViewerOverlayBinding binding = this.binding;
        ((TextView) binding.tvFileName).setText(file != null ? file.getName() : null);
        ((Button) binding.btnShare).setOnClickListener(new ShareClickListener(file, this));
        ((Button) binding.btnDelete).setOnClickListener(new ShareClickListener(this, file));
    }
}
