package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Play services measurement flag store. */
public final class b4_2 {
    public Object i;
}
