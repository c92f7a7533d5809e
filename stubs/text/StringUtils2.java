package text;

/** Stand-in for kotlin.text.StringsKt under a renamed name; hands each call on to it. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Every occurrence of oldValue in text replaced by newValue, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
