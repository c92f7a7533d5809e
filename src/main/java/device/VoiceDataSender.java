/*
 * Forwards each recorded audio chunk to the Hikvision voice-talk session whose handle is kept in
 * VoiceTalkManager.voiceComChannel.
 */
package device;

import com.hikvision.netsdk.HCNetSDK;
import com.mediaplayer.audio.AudioEngineCallBack;

public final class VoiceDataSender implements AudioEngineCallBack.RecordDataCallBack {

    @Override
    public void onRecordDataCallBack(byte[] data, int length) {
        HCNetSDK.getInstance().NET_DVR_VoiceComSendData(VoiceTalkManager.voiceComChannel, data, length);
    }
}
