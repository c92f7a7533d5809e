package prober;

import connection.ProbeModel;
import filter.CharFilter;
import probe.ByteMapper;
import probe.ProbeConfig;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class CharsetProber {
    /** handleData's answer once the prober is sure of its charset. */
    public static final int FOUND_IT = 2;
    public static final int NOT_ME = 1;
    public static final int DETECTING = 0;

    public ProbeModel stateModel;
    public ProbeConfig config;
    public byte[] lastBytes;
    public CharFilter filter;
    public ByteMapper mapper;

    /** The served prober doing the work; null for a member whose group does it. */
    protected final org.mozilla.universalchardet.prober.CharsetProber delegate;

    public CharsetProber() {
        this(null);
    }

    protected CharsetProber(org.mozilla.universalchardet.prober.CharsetProber delegate) {
        this.delegate = delegate;
    }

    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    public int handleData(int length, byte[] buf) {
        if (delegate == null) {
            return DETECTING;
        }
        org.mozilla.universalchardet.prober.CharsetProber.ProbingState state = delegate.handleData(buf, 0, length);
        if (state == org.mozilla.universalchardet.prober.CharsetProber.ProbingState.FOUND_IT) {
            return FOUND_IT;
        }
        return state == org.mozilla.universalchardet.prober.CharsetProber.ProbingState.NOT_ME ? NOT_ME : DETECTING;
    }

    public String getCharset() {
        return delegate == null ? null : delegate.getCharSetName();
    }

    public float getConfidence() {
        return delegate == null ? 0f : delegate.getConfidence();
    }
}
