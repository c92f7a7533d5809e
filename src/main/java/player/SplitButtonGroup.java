package player;

import android.view.View;

/**
 * An icon and its caption acting as one button. Views the layout lacks (null) are skipped.
 */
public final class SplitButtonGroup {
    public final View[] views;

    public SplitButtonGroup(View[] views) {
        this.views = views;
    }

    public final void setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
