package prober;

import java.util.ArrayList;

import org.mozilla.universalchardet.prober.MBCSGroupProber;
import org.mozilla.universalchardet.prober.SBCSGroupProber;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class GroupProber extends CharsetProber {
    public ArrayList<CharsetProber> probers;

    /** kind 0: the multi-byte group; kind 1: the single-byte group. */
    public GroupProber(int kind) {
        super(kind == 0 ? new MBCSGroupProber() : new SBCSGroupProber());
    }
}
