/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its shortened name (h = invoke): the
 * two-argument form a coroutine body takes (its scope and its continuation).
 */
package cf;

public interface p_2 {
    Object h(Object first, Object second);
}
