/*
 * Stand-in for FFmpegKit's configuration class (ffmpeg-kit, not served): only the ABI list
 * formatting that AppUtils.loadFfmpegLibrary puts in its error message.
 */
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    public static String a(String[] arguments) {
        return arguments == null ? "" : String.join(" ", arguments);
    }
}
