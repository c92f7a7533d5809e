package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a Play services measurement flag group holder. */
public final class b3_2 {
    public static final FlagValue s = new FlagValue(null);
}
