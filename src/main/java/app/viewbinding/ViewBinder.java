package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import kotlin.ResultKt;

/** Helpers of the generated view bindings. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first descendant of root (depth first, root's own children first) with this id, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The failed result holding exception, as Kotlin's Result keeps it. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
