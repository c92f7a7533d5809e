package charset;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against: the charset names the served juniversalchardet (org.mozilla.universalchardet.Constants)
 * has no constant for.
 */
public final class CharsetNames {
    public static final String CHARSET_ASCII = "US-ASCII";
    public static final String CHARSET_8 = "ISO-8859-2";
    public static final String CHARSET_9 = "WINDOWS-1250";
    public static final String CHARSET_10 = "ISO-8859-2";
    public static final String CHARSET_11 = "WINDOWS-1257";
    public static final String CHARSET_12 = "ISO-8859-13";
    public static final String CHARSET_13 = "ISO-8859-4";
    public static final String CHARSET_14 = "WINDOWS-1250";
    public static final String CHARSET_15 = "ISO-8859-2";

    private CharsetNames() {
    }
}
