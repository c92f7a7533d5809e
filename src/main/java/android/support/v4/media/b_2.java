/*
 * Holds the client-side state of a media browser connection: the framework MediaBrowser, the root
 * hints it was created with, a mode-0 a_2 handler that points back here, and a map by media item
 * id that a_2 reads when children arrive. The fields f, g and h are mutable slots for the service
 * binding, the current service Messenger and the session token.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import binder.ServiceBinding;

import collection.SimpleMap;

import mediaclient.BrowserCallback;

public class b_2 {
    public final Context a;
    public final MediaBrowser b;
    public final Bundle c;
    public final a_2 d;
    public final SimpleMap e;

    public ServiceBinding f;
    public Messenger g;
    public MediaSessionCompat$Token h;

    public b_2(Context context, ComponentName serviceComponent, BrowserCallback callback) {
        // The handler holds only a weak reference to this object, so it does not keep the browser
        // alive.
        this.d = new a_2(this);
        this.e = new SimpleMap(0);
        this.a = context;
        this.c = new Bundle();
        // Client version 1 is the same value a_2 reports in its unhandled-message log.
        this.c.putInt("extra_client_version", 1);
        // The callback gets this object before the MediaBrowser is built, so the callback can
        // already reach it while the browser is being constructed.
        callback.browserImpl = this;
        // The callback's connectionCallback must be an e_2, or this cast throws
        // ClassCastException.
        this.b = new MediaBrowser(context, serviceComponent, (e_2) callback.connectionCallback, this.c);
    }
}
