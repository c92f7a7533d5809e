/*
 * Minimal stand-in for the support library's MediaBrowserCompat connection callback under its
 * shortened name: the platform callback android.support.v4.media.b_2 hands to MediaBrowser. The
 * MediaBrowser branch has no job in the app.
 */
package android.support.v4.media;

import android.media.browse.MediaBrowser;

public class e_2 extends MediaBrowser.ConnectionCallback {
}
