package prober;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class Utf8Prober extends CharsetProber {
    public static final int MODEL = 94;
}
