/*
 * Plays 16-bit PCM through a streaming AudioTrack that is fed from a 200 KB byte array.
 * createAudio replaces any previous track and array. The caller then fills audioBuffer, which
 * getAudioBuffer also returns, and passes a byte count to refreashAudio. startAudio and stopAudio
 * switch playback on and off.
 */
package com.mobile.wiget.audiovideo;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

//音频播放器
public class AudioPlayer 
{
    private static final String TAG = "AudioPlayer";
    
    private final int AUDIO_BUF_SIZE = 1024 * 200;
    public byte[] audioBuffer = null;
	private AudioTrack audioTrack = null;
    private int audioBufSize = 0;
    
    public AudioPlayer()
    {
        
    }
    
    /**
     * A channel count of 1 gives mono and every other count gives stereo; bitsPerSample is not
     * read. The track uses STREAM_MUSIC and the minimum buffer size for these settings. On an
     * exception the track is left null and the method returns false.
     */
    private boolean init(int sampleRateInHz, int channelCount, int bitsPerSample)
    {    	
    	int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    	if (channelCount  == 1)
    		channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    	else
    		channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
    	
    	try {
			audioBufSize = AudioTrack.getMinBufferSize(sampleRateInHz,
					channelConfig,
					AudioFormat.ENCODING_PCM_16BIT);
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
									sampleRateInHz,
									channelConfig,
									AudioFormat.ENCODING_PCM_16BIT,
									audioBufSize,
									AudioTrack.MODE_STREAM);
		} catch (Exception e) {
			audioTrack = null;
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    public int createAudio(int sampleRateInHz, int channelCount, int bitsPerSample)
    {
    	// Tearing down first means a repeated call replaces the old track and array.
    	destroyAudio();
    	if (!init(sampleRateInHz, channelCount, bitsPerSample))
    	{
    		Log.e(TAG, "init failed");
    		return -1;
    	}
    	
    	audioBuffer = new byte[AUDIO_BUF_SIZE];
    	return 0;
    }
    
    public int destroyAudio()
    {
    	try {
    		if (audioTrack != null)
    		{
    			audioTrack.release();
    			audioTrack = null;
    		}
    		audioBuffer = null;
    	} catch (Exception e) {
    		Log.e(TAG, "error " + e.getMessage());
    		e.printStackTrace();
    		return -1;
    	} 
    	return 0;
    }
    
    public byte[] getAudioBuffer()
    {
    	return audioBuffer;
    }
    
    /**
     * Writes the first bufSize bytes of audioBuffer, so bufSize must not exceed 204800. Returns
     * the result of AudioTrack.write, or -1 when there is no track or an exception is thrown.
     */
    public int refreashAudio(int bufSize)
    {
    	try {
    		if (audioTrack != null)
    			return audioTrack.write(audioBuffer, 0, bufSize);
    		return -1;
    	} catch (Exception e) {
    		Log.e(TAG, "error " + e.getMessage());
    		e.printStackTrace();
    		return -1;
    	} 
    }
    
    public int startAudio()
    {
    	if (audioTrack == null)
    	{
    		Log.e(TAG, "audioTrack == null");
    		return -1;
    	}
    	
    	try {
    		// Only a stopped track is started; a playing or paused track makes this return -1.
    		if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
    			return -1;
    		
    		audioTrack.play();
    	} catch (Exception e) {
    		Log.e(TAG, "error " + e.getMessage());
    		e.printStackTrace();
    		return -1;
    	} 
    	return 0;
    }
    
    public int stopAudio()
    {
    	if (audioTrack == null)
    	{
    		Log.e(TAG, "audioTrack == null");
    		return -1;
    	}
    	
    	try {
    		// A stop is attempted only on a track in STATE_INITIALIZED; otherwise the method
    		// returns -1.
    		if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED)
    			return -1;
    		
    		audioTrack.stop();
    	} catch (Exception e) {
    		Log.e(TAG, "error " + e.getMessage());
    		e.printStackTrace();
    		return -1;
    	} 
    	return 0;
    }
}
