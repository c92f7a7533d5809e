/*
 * Stand-in for kotlinx.coroutines' Dispatchers under its shortened name: a is the IO dispatcher.
 */
package nf;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private d0_2() {
    }
}
