package codes;

/**
 * EZ PTZ command numbers (1 left, 2 right, 3 up, 4 down, 5 up-left, 6 down-left, 7 up-right,
 * 8 down-right, 9 zoom in, 10 zoom out, 11 focus near, 12 set preset, 13 go to preset, 14 focus
 * far) to the codes the cloud takes: directions and lens moves to the PTZ direction code, the
 * preset commands to the preset handler's command (7 set, 9 move).
 */
public final class CommandCodes {
    private static final int[] CODES = {-1, 2, 3, 0, 1, 4, 5, 6, 7, 8, 9, 10, 7, 9, 11};

    private CommandCodes() {
    }

    /** -1 for a number outside 1..14. */
    public static int toCode(int command) {
        return command > 0 && command < CODES.length ? CODES[command] : -1;
    }
}
