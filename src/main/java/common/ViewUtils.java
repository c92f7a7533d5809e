package common;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Looks views up by their resource name, and keeps the activity last resumed, on which dialogs
 * built without a context (widget.NewsDialog) are shown.
 */
public final class ViewUtils {

    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    /** The id named name in the app's package, or 0 when there is none. */
    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public static Activity resumedActivity() {
        return resumed.get();
    }
}
