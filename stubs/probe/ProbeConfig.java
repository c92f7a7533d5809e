package probe;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class ProbeConfig {
    public static final int MAPPING_A = 0;
    public static final int MAPPING_C = 2;
    public static final int MAPPING_G = 6;
    public static final int MAPPING_H = 7;

    public final int kind;
    public int mapping;
    public float threshold;

    public ProbeConfig(int kind) {
        this.kind = kind;
    }
}
