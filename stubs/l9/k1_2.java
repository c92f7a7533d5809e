/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The session's static data a native session opens with.
 */
package l9;

public final class k1_2 {
}
