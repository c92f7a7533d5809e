package com.google.android.gms.internal.measurement;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Play services measurement flag factory: each flag has its default value. */
public class d3_2 {
    public static final d3_2 a = new d3_2();

    public FlagValue g(long defaultValue, int id, String name) {
        return new FlagValue(defaultValue);
    }

    public FlagValue i(int id, String name, String defaultValue) {
        return new FlagValue(defaultValue);
    }
}
