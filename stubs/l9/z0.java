/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The report model's details of one process: name a, pid b,
 * importance c, whether it is the app's default process d.
 */
package l9;

public final class z0 extends c2_2 {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;

    public z0(String a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
