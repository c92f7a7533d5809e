/*
 * Minimal stand-in for the support library's MediaBrowserCompat service binder wrapper, the type
 * of a field of android.support.v4.media.b_2 (MediaBrowser branch, no job in the app).
 */
package binder;

public final class ServiceBinding {
}
