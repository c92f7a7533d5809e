package prober;

import org.mozilla.universalchardet.prober.Latin1Prober;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class MultiByteProber extends CharsetProber {
    public int[] counts;

    public MultiByteProber() {
        super(new Latin1Prober());
    }
}
