package model;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class SingleByteModelB {
    public static final int TABLE_1 = 1;
    public static final int TABLE_2 = 2;

    public final int table;
    public final int map;
    public final float typicalRatio;
    public final String charsetName;

    public SingleByteModelB(int table, int map, float typicalRatio, String charsetName) {
        this.table = table;
        this.map = map;
        this.typicalRatio = typicalRatio;
        this.charsetName = charsetName;
    }
}
