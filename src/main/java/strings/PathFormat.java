package strings;

/** Builds the names and paths of the camera's ISAPI requests. */
public final class PathFormat {
    private PathFormat() {
    }

    /** The name a preset is saved under, e.g. "Camera1Preset3" for channel 1, preset 3. */
    public static String formatPresetName(String cameraWord, int channel, int preset, String presetWord) {
        return cameraWord + channel + presetWord + preset;
    }

    /** e.g. 2, "System/IO/outputs/", "/status" gives "System/IO/outputs/2/status". */
    public static String formatIoPath(int id, String prefix, String suffix) {
        return prefix + id + suffix;
    }
}
