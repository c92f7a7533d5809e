/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. One rollout assignment as Remote Config hands it: rollout
 * id b, parameter key c, variant id d, parameter value e, template version f.
 */
package ya;

public final class c_2 implements e_2 {
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final long f;

    public c_2(String b, String c, String d, String e, long f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
