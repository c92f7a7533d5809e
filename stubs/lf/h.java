/*
 * Stand-in for kotlin.text.StringsKt under its shortened name (K = isBlank, U = trim); hands each
 * call on to it.
 */
package lf;

import kotlin.text.StringsKt;

public final class h {
    private h() {
    }

    /** True for an empty text or one of only whitespace. */
    public static boolean K(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence U(CharSequence text) {
        return StringsKt.trim(text);
    }
}
