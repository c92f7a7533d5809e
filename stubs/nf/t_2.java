/*
 * Stand-in for kotlinx.coroutines.Job.Key under its shortened name: s is the key a scope's
 * context holds its job (an nf.r0_2) under.
 */
package nf;

public final class t_2 {
    public static final t_2 s = new t_2();

    private t_2() {
    }
}
