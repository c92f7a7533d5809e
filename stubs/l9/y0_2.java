/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. The builder of a process's details: a, b, c, d as in z0, e
 * the bits of the fields set; a() builds.
 */
package l9;

public final class y0_2 {
    public String a;
    public int b;
    public int c;
    public boolean d;
    public byte e;

    public final c2_2 a() {
        if (e != 7 || a == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new z0(a, b, c, d);
    }
}
