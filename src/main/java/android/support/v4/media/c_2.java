/*
 * A subclass of b_2 that adds no state or behaviour; d_2 picks it on API level 26 and above.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

import mediaclient.BrowserCallback;

public final class c_2 extends b_2 {
    public c_2(Context context, ComponentName serviceComponent, BrowserCallback callback) {
        super(context, serviceComponent, callback);
    }
}
