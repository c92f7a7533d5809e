/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The report's encoder settings, a.
 */
package k9;

import m.l_2;

public final class m_2 {
    public static final l_2 a = new l_2();

    private m_2() {
    }
}
