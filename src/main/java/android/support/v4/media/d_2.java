/*
 * Picks the browser implementation by platform version and keeps it in field a; the static flag b
 * is read once, when the class loads, and gates debug output in a_2.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import mediaclient.BrowserCallback;

public final class d_2 {
    // Whether debug logging is enabled for the browser tag
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);
    public final b_2 a;

    public d_2(Context context, ComponentName serviceComponent, BrowserCallback callback) {
        // Both branches pass the same three arguments; only the concrete class differs.
        if (Build.VERSION.SDK_INT >= 26) {
            this.a = new c_2(context, serviceComponent, callback);
        } else {
            this.a = new b_2(context, serviceComponent, callback);
        }
    }
}
