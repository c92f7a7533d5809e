/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its shortened name: a one-argument
 * callback. It is Function1 itself, so Kotlin code can call an implementation directly.
 */
package cf;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    @Override
    Object invoke(Object input);
}
