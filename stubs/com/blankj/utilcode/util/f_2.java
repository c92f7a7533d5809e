package com.blankj.utilcode.util;

/**
 * Stands in for a renamed constant of Blankj utilcode that i1_2 (a merged class) reads in a library
 * branch; no job of the app runs through it.
 */
public final class f_2 {
    public static int a;

    private f_2() {
    }
}
