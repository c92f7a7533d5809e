package common;

import android.view.View;

/**
 * A button drawn as several views (an icon and its label): each call is applied to every view, so
 * they act and look as one.
 */
public final class SplitButtonGroup {
    public final View[] views;

    public SplitButtonGroup(View[] views) {
        this.views = views;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setVisibility(int visibility) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public void setSelected(boolean selected) {
        for (View view : views) {
            if (view != null) {
                view.setSelected(selected);
            }
        }
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    public void select(boolean selected) {
        setSelected(selected);
    }
}
