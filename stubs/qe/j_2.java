/*
 * Kotlin's list helper (kotlin.collections.CollectionsKt, kotlin-stdlib) under the renamed name
 * that the marquee views and MultiActionClickListener call: y is a list's last index.
 */
package qe;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static int y(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
