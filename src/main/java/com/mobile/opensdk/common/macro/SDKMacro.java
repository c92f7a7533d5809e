package com.mobile.opensdk.common.macro;

/**
 * Playback control codes and the talk mode shared by the SDK's players.
 */
public class SDKMacro {
    /** sdkHardplayControl code: move a playback by time to the given Client_DVR_TIME. */
    public static final int HARD_PLAYER_BY_TIME_PLAY_TIME_EX = 26;

    /** 0 until the first talk has opened the microphone; AudioCollect then sets it to 1. */
    public static int TALK_MODEL = 0;
}
