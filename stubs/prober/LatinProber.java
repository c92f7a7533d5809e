package prober;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class LatinProber extends CharsetProber {
    public final Object model;
    public final boolean reversed;
    public final CompositeProber composite;

    public LatinProber(Object model) {
        this(model, false, null);
    }

    public LatinProber(Object model, boolean reversed, CompositeProber composite) {
        this.model = model;
        this.reversed = reversed;
        this.composite = composite;
    }
}
