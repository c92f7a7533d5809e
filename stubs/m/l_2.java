/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The report's encoder settings.
 */
package m;

public final class l_2 {
}
