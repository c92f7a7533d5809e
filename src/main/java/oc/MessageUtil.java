package oc;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short messages to the user from code that holds no Context. */
public final class MessageUtil {
    private MessageUtil() {
    }

    /**
     * Shows the string as a toast on the app's context: long when kind is 4 or more, short
     * otherwise.
     */
    public static void showMessage(int resId, int kind) {
        Toast.makeText(Utils.getApp(), resId, kind >= 4 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
