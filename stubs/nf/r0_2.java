/*
 * Stand-in for kotlinx.coroutines.Job under its shortened name (a = cancel): the job of a scope,
 * found in its context under the key nf.t_2.s.
 */
package nf;

import java.util.concurrent.CancellationException;

public interface r0_2 {
    void a(CancellationException cause);
}
