package common;

import android.app.Activity;

public final class StringUtil {

    /** The text followed by the number, e.g. ("onPermissionsGranted requestCode:", 2). */
    public static String concatWithInt(int value, String text) {
        return text + value;
    }

    /** True for an activity that is neither finishing nor destroyed. */
    public static boolean isActivityValid(Object host) {
        return host instanceof Activity && !((Activity) host).isFinishing() && !((Activity) host).isDestroyed();
    }
}
