package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Play services measurement flag store holder. */
public final class a4_2 {
    public static final a4_2 s = new a4_2();
    public final b4_2 i = new b4_2();
}
