package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a Play services measurement flag: it answers its default value. */
public final class FlagValue implements Supplier<Object> {
    public final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
