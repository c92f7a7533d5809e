package com.blankj.utilcode.util;

/**
 * Stands in for a renamed member of Blankj utilcode: v is AdaptScreenUtils' cache of the Resources
 * fields that hold DisplayMetrics (private there).
 */
public final class i_2 {
    public static java.util.ArrayList v;

    private i_2() {
    }
}
