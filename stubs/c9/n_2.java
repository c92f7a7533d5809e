/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. A component that may arrive later: a(handler) hands the
 * handler on once it is there.
 */
package c9;

public interface n_2 {
    void a(Object handler);
}
