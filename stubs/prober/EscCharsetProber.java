package prober;

import connection.ProbeModel;

/**
 * Stands in for a renamed class of the universal charset detector that CommonUtil.isUTF8 was written
 * against; the detection is handed on to the served juniversalchardet (org.mozilla.universalchardet).
 */
public class EscCharsetProber extends CharsetProber {
    public static final int ESC_MODEL = 1;
    public static final int ESC_MODEL_B = 2;
    public static final int ESC_MODEL_C = 3;
    public static final int ESC_MODEL_D = 4;

    public ProbeModel[] stateModels;
    public String detectedCharset;

    public EscCharsetProber() {
        super(new org.mozilla.universalchardet.prober.EscCharsetProber());
    }

    @Override
    public int handleData(int length, byte[] buf) {
        int state = super.handleData(length, buf);
        if (state == FOUND_IT) {
            detectedCharset = getCharset();
        }
        return state;
    }

    @Override
    public void reset() {
        super.reset();
        detectedCharset = null;
    }
}
