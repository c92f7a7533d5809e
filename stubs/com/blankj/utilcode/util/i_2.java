package com.blankj.utilcode.util;

/**
 * Stands in for renamed members of Blankj utilcode (the SDK's constants name their
 * texts through it): f(id) hands on to the served StringUtils.getString; b() to Utils.getApp;
 * v is AdaptScreenUtils' cache of the Resources fields that hold DisplayMetrics (private there).
 */
public final class i_2 {
    public static java.util.ArrayList v;

    private i_2() {
    }

    public static String f(int id) {
        return StringUtils.getString(id);
    }

    public static android.app.Application b() {
        return Utils.getApp();
    }
}
