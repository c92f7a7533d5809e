package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Play services dynamite module selection result. */
public final class bg_2 {
    public int a;
    public int b;
    public int c;
}
