package ptz;

/**
 * One class behind several small roles; kind picks the role. Kind 0 is the SDK layer's logger
 * (SdkLog.logger).
 */
public final class PtzCommand {
    public final int kind;

    public PtzCommand(int kind) {
        this.kind = kind;
    }
}
