package util;

import android.view.Window;
import android.view.WindowManager;

/** Screen helpers for the video screens. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Keeps the screen on while a video screen is in front, and lets it sleep again after. */
    public static void setKeepScreenOn(Window window, boolean keepOn) {
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
