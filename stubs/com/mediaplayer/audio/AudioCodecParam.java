/*
 * Stand-in for the Hikvision audio engine's codec settings (a native audio library, not served
 * here): the fields the app fills.
 */
package com.mediaplayer.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nSampleRate;
    public int nBitRate;
    public int nVolume;
    public int nChannel;
    public int nBitWidth;
}
