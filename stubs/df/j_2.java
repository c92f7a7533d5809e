package df;

/** Stand-in for the compiler-made string building helpers under a shortened name. */
public final class j_2 {
    private j_2() {
    }

    public static String w(String first, Object second) {
        return first + second;
    }

    public static String g(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder r(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String n(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
