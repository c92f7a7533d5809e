/*
 * Stand-in for kotlin.text.StringsKt's equals(String?, String?, ignoreCase = true) under its
 * shortened name (x); hands the call on to it.
 */
package lf;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    /** Whether both texts are equal, ignoring case; two nulls are equal. */
    public static boolean x(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
