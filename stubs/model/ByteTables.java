package model;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public final class ByteTables {
    public static final int MAP_1 = 1;
    public static final int MAP_2 = 2;
    public static final int MAP_3 = 3;

    private ByteTables() {
    }
}
