/*
 * Stands in for the renamed view-binding helper (androidx.viewbinding's ViewBindings, not served):
 * H finds a child view of a bound layout by id, handing on to View.findViewById.
 */
package q;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {

    /** The view with this id below rootView, or null. */
    public static View H(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
