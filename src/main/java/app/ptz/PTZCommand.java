package app.ptz;

/**
 * Names of the PTZ ways a live-view request carries, for the logs. Ways count from 1: the eight
 * directions, zoom, focus, iris, then preset set and go.
 */
public final class PTZCommand {
    private static final String[] WAYS = {"UP", "DOWN", "LEFT", "RIGHT", "LEFT_UP", "LEFT_DOWN", "RIGHT_UP",
            "RIGHT_DOWN", "ZOOM_IN", "ZOOM_OUT", "FOCUS_FAR", "FOCUS_NEAR", "IRIS_OPEN", "IRIS_CLOSE",
            "SET_PRESET", "GOTO_PRESET"};

    private PTZCommand() {
    }

    /** "null" for a way outside 1..16. */
    public static String wayName(int way) {
        return way >= 1 && way <= WAYS.length ? WAYS[way - 1] : "null";
    }
}
