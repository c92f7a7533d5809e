package probe;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class ByteMapper {
    public final int kind;

    public ByteMapper(int kind) {
        this.kind = kind;
    }
}
