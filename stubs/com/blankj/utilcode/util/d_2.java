package com.blankj.utilcode.util;

/**
 * Stands in for a renamed member of Blankj utilcode's LogUtils (the SDK logs through it): hands
 * on to the served LogUtils. a logs an error, b a debug line.
 */
public final class d_2 {
    private d_2() {
    }

    public static void a(Object... contents) {
        LogUtils.e(contents);
    }

    public static void b(Object... contents) {
        LogUtils.d(contents);
    }
}
