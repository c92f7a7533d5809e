/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The core that keeps the rollout state: x the stored
 * rollouts (k9.n_2, also the lock), t the workers (j9.d_2).
 */
package androidx.appcompat.widget;

public final class d3_2 {
    public final Object x;
    public final Object t;

    public d3_2(Object x, Object t) {
        this.x = x;
        this.t = t;
    }
}
