/*
 * Stand-in for a renamed AndroidX trace helper that app.core.SdkTask's emoji branch reads (a merged
 * class; no job of the app runs through it): the platform's API level.
 */
package compat;

import android.os.Build;

public final class TraceSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private TraceSupport() {
    }
}
