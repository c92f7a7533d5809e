package sdk;

import ptz.PtzCommand;

/**
 * Log settings of the recorder SDK layer: its print threshold (android.util.Log levels) and its
 * logger object.
 */
public final class SdkLog {
    public static int level = 2;
    public static final PtzCommand logger = new PtzCommand(0);

    private SdkLog() {
    }
}
