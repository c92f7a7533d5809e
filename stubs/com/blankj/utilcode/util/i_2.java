package com.blankj.utilcode.util;

/**
 * Stands in for a renamed member of Blankj utilcode's StringUtils (the SDK's constants name their
 * texts through it): f(id) hands on to the served StringUtils.getString.
 */
public final class i_2 {
    private i_2() {
    }

    public static String f(int id) {
        return StringUtils.getString(id);
    }
}
