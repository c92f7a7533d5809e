package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a Play services measurement flag factory (test flags). */
public final class p4_2 extends d3_2 {
    public static final p4_2 a = new p4_2();
}
