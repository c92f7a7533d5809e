/*
 * Stand-in for Kotlin's lazy value (kotlin.SynchronizedLazyImpl, made by kotlin.LazyKt.lazy) under
 * its shortened name: getValue() runs the initializer on first use and keeps its result. Hands on
 * to kotlin.LazyKt.lazy.
 */
package pe;

import cf.a_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class i_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public i_2(a_2 initializer) {
        lazy = LazyKt.lazy(initializer::a);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
