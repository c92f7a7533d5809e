/*
 * Stand-in for kotlin.Result.Failure under its shortened name: the value a runCatching block
 * gives when it threw (made by q.d_2.v); callers test for it with instanceof.
 */
package pe;

import java.io.Serializable;

public final class f_2 implements Serializable {
    public final Throwable a;

    public f_2(Throwable exception) {
        this.a = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + a + ")";
    }
}
