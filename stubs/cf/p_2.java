/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its shortened name (h = invoke): the
 * two-argument form a coroutine body takes (its scope and its continuation). It is Function2
 * itself, so a launch can run an implementation directly.
 */
package cf;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    /**
     * A launch hands in Kotlin's own scope and continuation, which the app's bodies never read: h
     * gets neither.
     */
    @Override
    default Object invoke(Object scope, Object continuation) {
        return h(null, null);
    }
}
