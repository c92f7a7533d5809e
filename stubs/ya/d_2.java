/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The rollouts state Remote Config hands on: its assignments a.
 */
package ya;

import java.util.HashSet;

public final class d_2 {
    public final HashSet a;

    public d_2(HashSet a) {
        this.a = a;
    }
}
