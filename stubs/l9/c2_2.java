/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The report model's details of one process.
 */
package l9;

public abstract class c2_2 {
}
