/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under its shortened name: the scope a coroutine
 * body runs in.
 */
package nf;

public interface u_2 {
}
