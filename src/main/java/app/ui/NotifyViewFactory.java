/*
 * Lazily supplies one of two objects for NotifyActivity, chosen by the mode. Mode 0 gives a
 * NotifyHandler. Any other mode inflates activity_notify and wraps it in a NotifyBinding, failing
 * fast if a required child view is absent.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.NotifyBinding;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;

import kotlin.jvm.functions.Function0;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.NotifyActivity;

/**
 * Supplies objects for NotifyActivity.
 *
 * MODES:
 *   0 = the activity's message handler
 *   other = the inflated activity_notify view binding
 */
public final class NotifyViewFactory implements Function0 {
    public final int mode;
    public final NotifyActivity activity;

    public NotifyViewFactory(NotifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every call in a nonzero mode inflates a new view; nothing is cached here.
        if (mode != 0) {
            View view = activity.getLayoutInflater().inflate(R.layout.activity_notify, null, false);
            int progId = R.id.ircp_progress;
            // Both ircp_progress and iv_logo must be found. The logo is only checked for presence
            // and is not passed to the binding.
            IconRoundCornerProgressBar progress = (IconRoundCornerProgressBar) q.d_2.H(view, progId);
            if (progress != null) {
                progId = R.id.iv_logo;
                ImageView logoView = (ImageView) q.d_2.H(view, progId);
                if (logoView != null) {
                    return new NotifyBinding((ConstraintLayout) view, progress);
                }
            }
            // progId holds the last id looked up, so the message names whichever view was missing
            // first.
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(progId));
        }
        // Each call in mode 0 creates a new handler for the activity.
        return new NotifyHandler(activity);
    }
}
