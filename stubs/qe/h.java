/*
 * Stand-in for kotlin.collections.ArraysKt under its shortened name (D = asList); hands the call
 * on to it.
 */
package qe;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class h {
    private h() {
    }

    /** A fixed-size list view of the array. */
    public static List D(Object[] items) {
        return ArraysKt.asList(items);
    }
}
