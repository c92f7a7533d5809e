/*
 * Stand-in for DialogX's dismiss(View) (not public there), as i1_2 (a merged class) names it in a
 * library branch; no job of the app runs through it. release() takes a dialog's view off its parent.
 */
package dialogutils;

import android.view.View;
import android.view.ViewGroup;

public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void release(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
