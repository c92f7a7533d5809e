/*
 * Static wrappers that let Java callers use Kotlin's StringsKt to test, trim and split text.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Text checks the app uses, handed on to Kotlin's string functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Unlike isBlank, spaces count here: " " is blank but not empty.
        return text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // Splits case-sensitively with limit 0, so every piece is kept.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
