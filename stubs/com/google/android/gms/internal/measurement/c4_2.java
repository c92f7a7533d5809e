package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a Play services measurement boolean flag, off by default. */
public final class c4_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
