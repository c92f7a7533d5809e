package support;

/**
 * Voice-talk callback handed to the HIK SDK when two-way talk starts (kind 3). The device's audio
 * is played by the audio engine, so nothing more is kept here.
 */
public final class VoiceComCallback {
    public final int kind;

    public VoiceComCallback(int kind) {
        this.kind = kind;
    }
}
