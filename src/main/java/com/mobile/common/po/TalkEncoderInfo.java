/*
 * Holds an audio coder code and an audio sample value for talk encoding. They are set together
 * through the two-argument constructor or one at a time through the setters.
 */
package com.mobile.common.po;

public class TalkEncoderInfo {

    private int AudioCoder;

    private int AudioSample;

    public int getAudioCoder() {
        return AudioCoder;
    }

    public int getAudioSample() {
        return AudioSample;
    }

    public void setAudioCoder(int audioCoder) {
        AudioCoder = audioCoder;
    }

    public void setAudioSample(int audioSample) {
        AudioSample = audioSample;
    }

    @Override
    public String toString() {
        return "TalkEncoderInfo{" +
                "AudioCoder=" + AudioCoder +
                ", audioSample=" + AudioSample +
                '}';
    }

    public TalkEncoderInfo() {
    }

    /**
     * The arguments go in the order coder first, then sample.
     */
    public TalkEncoderInfo(int audioCoder, int audioSample) {
        AudioCoder = audioCoder;
        AudioSample = audioSample;
    }


}
