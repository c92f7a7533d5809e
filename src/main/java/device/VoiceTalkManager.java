/*
 * Tracks a Hikvision voice-talk session and the audio engine shared through static fields;
 * stopVoiceTalk tears both down.
 */
package device;

import com.hikvision.netsdk.HCNetSDK;
import com.mediaplayer.audio.AudioEngine;

import support.VoiceComCallback;

public final class VoiceTalkManager {
    public HCNetSDK hikSdk;
    public static AudioEngine audioEngine = null;
    public boolean talking;
    public VoiceComCallback listener;
    public static int voiceComChannel = -1;
    public static VoiceDataSender recordCallback;
    public void stopVoiceTalk() {
        // Acts only while talking is true, so repeated calls do nothing; the SDK session stops
        // first, then recording, playback and the engine, and the flag is cleared last.
        if (talking) {
            hikSdk.NET_DVR_StopVoiceCom(voiceComChannel);
            audioEngine.stopRecord();
            audioEngine.stopPlay();
            audioEngine.close();
            talking = false;
        }
    }
}
