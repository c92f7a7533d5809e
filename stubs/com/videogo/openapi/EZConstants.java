/*
 * Stand-in for the EZVIZ SDK constants (a camera cloud, not served here): the values the app uses.
 */
package com.videogo.openapi;

public class EZConstants {
    public enum EZPTZAction {
        EZPTZActionSTART,
        EZPTZActionSTOP
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET,
        VIDEO_LEVEL_BALANCED
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_8_1,
        EZ_PLAYBACK_RATE_4_1,
        EZ_PLAYBACK_RATE_2_1,
        EZ_PLAYBACK_RATE_1,
        EZ_PLAYBACK_RATE_2,
        EZ_PLAYBACK_RATE_4,
        EZ_PLAYBACK_RATE_8,
        EZ_PLAYBACK_RATE_16
    }
}
