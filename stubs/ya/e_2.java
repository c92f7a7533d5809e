/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. One rollout assignment as Remote Config hands it.
 */
package ya;

public interface e_2 {
}
