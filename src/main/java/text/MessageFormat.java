package text;

/**
 * Builds the app's log lines from a text, numbers and more text, in the order the callers name
 * their parts.
 */
public final class MessageFormat {
    private MessageFormat() {
    }

    /** format("a:", 1, 2, " b:") gives "a:1 b:2". */
    public static String format(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    /** concat("a:", 1, 2, " b:") gives "a:1 b:2". */
    public static String concat(String prefix, int first, int second, String middle) {
        return format(prefix, first, second, middle);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** builder(3, "a:", " b:") gives a builder holding "a:3 b:". */
    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }
}
