/*
 * Stand-in for kotlin.coroutines.Continuation under its shortened name: what a coroutine body is
 * resumed through. The app's coroutine bodies only hand it on.
 */
package te;

public interface c_2 {
}
