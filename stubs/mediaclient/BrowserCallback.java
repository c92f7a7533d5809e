/*
 * Minimal stand-in for the support library's MediaBrowserCompat.ConnectionCallback as
 * android.support.v4.media.b_2 uses it: it is linked to the browser implementation and holds the
 * platform callback (an android.support.v4.media.e_2). No job in the app.
 */
package mediaclient;

import android.support.v4.media.e_2;

public class BrowserCallback {
    /** The android.support.v4.media.b_2 this callback serves. */
    public Object browserImpl;
    public final Object connectionCallback = new e_2();
}
