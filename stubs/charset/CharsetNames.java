package charset;

import org.mozilla.universalchardet.Constants;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public final class CharsetNames {
    public static final String CHARSET_UTF_8 = Constants.CHARSET_UTF_8;
    public static final String CHARSET_UTF_16BE = Constants.CHARSET_UTF_16BE;
    public static final String CHARSET_UTF_16LE = Constants.CHARSET_UTF_16LE;
    public static final String CHARSET_UTF_32BE = Constants.CHARSET_UTF_32BE;
    public static final String CHARSET_UTF_32LE = Constants.CHARSET_UTF_32LE;
    public static final String CHARSET_UCS4_2143 = Constants.CHARSET_X_ISO_10646_UCS_4_2143;
    public static final String CHARSET_UCS4_3412 = Constants.CHARSET_X_ISO_10646_UCS_4_3412;
    public static final String CHARSET_ASCII = "US-ASCII";
    public static final String CHARSET_8 = "ISO-8859-2";
    public static final String CHARSET_9 = "WINDOWS-1250";
    public static final String CHARSET_10 = "ISO-8859-2";
    public static final String CHARSET_11 = "WINDOWS-1257";
    public static final String CHARSET_12 = "ISO-8859-13";
    public static final String CHARSET_13 = "ISO-8859-4";
    public static final String CHARSET_14 = "WINDOWS-1250";
    public static final String CHARSET_15 = "ISO-8859-2";
    public static final String CHARSET_16 = Constants.CHARSET_WINDOWS_1255;
    public static final String CHARSET_17 = Constants.CHARSET_ISO_8859_8;

    private CharsetNames() {
    }
}
