/*
 * Minimal stand-in for the support library's media helper (MediaSessionCompat.ensureClassLoader)
 * under its shortened name, reached by the MediaBrowser branch of android.support.v4.media.a_2:
 * i sets this library's class loader on a bundle before it is read.
 */
package android.support.v4.media.session;

import android.os.Bundle;

public final class g_2 {
    private g_2() {
    }

    public static void i(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(g_2.class.getClassLoader());
        }
    }
}
