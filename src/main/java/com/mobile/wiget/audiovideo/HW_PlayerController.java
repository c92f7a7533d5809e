/*
 * Builds audio and video players for native code and registers itself with it, as a lazily created
 * singleton. Each factory builds an AudioPlayer or HW_VideoPlayer, hands its byte buffer to
 * HW_DecodePlayerJNIAPI for the given player id, and returns the player as an Object, or null on
 * any failure. The int and long player-id overloads run the same steps.
 */
package com.mobile.wiget.audiovideo;

import android.util.Log;

import com.mobile.jni.HW_DecodePlayerJNIAPI;

//硬解码播放器管理器
public class HW_PlayerController
{
    private static final String TAG = "PlayerController";
    private static HW_PlayerController instance = null;
    
    public static HW_PlayerController getInstance()
    {
    	if (instance == null)
    		instance = new HW_PlayerController();
    	
    	return instance;
    }
    
	public Object createAudioPlayer(long playerId, int sampleRateInHz, int channelCount, int bitsPerSample)
	{
		AudioPlayer audioPlayer = new AudioPlayer();
		if (audioPlayer.createAudio(sampleRateInHz, channelCount, bitsPerSample) != 0)
		{
			Log.e(TAG, "iRet != 0");
			return null;
		}
		else
		{
			// Native code receives the player's sample array for this id; a nonzero result returns
			// null instead of the player.
			int iRet = HW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(playerId, audioPlayer.getAudioBuffer());
			if (iRet != 0)
			{
				Log.e(TAG, "iRet != 0");
				return null;
			}
		}
		
		return audioPlayer;
	}

	public Object createHWVideoPlayer(long playerId, int width, int height, int mime, int profile, int color, int mediaCodecType)
	{
		HW_VideoPlayer videoPlayer = new HW_VideoPlayer();
		int iRet = videoPlayer.createVideo(width, height, mime, profile, color, mediaCodecType);
		// A result of -30002 only adds a distinct log line; any nonzero result still returns null.
		if (-30002 == iRet)
		{
			Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR!");
		}
		if (iRet != 0)
		{
			Log.e(TAG, "iRet != 0");
			return null;
		}
		else
		{
			iRet = HW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(playerId, videoPlayer.getH264Buffer());
			if (iRet != 0)
			{
				Log.e(TAG, "iRet != 0");
				return null;
			}
		}
		
		return videoPlayer;
	}
	
	public int registerPlayerController(int callback_fd, String data)
	{
		// Passes the static instance, which stays null until getInstance has been called.
		int iRet = HW_DecodePlayerJNIAPI.GetInstance().registerPlayerController(callback_fd, data, instance);
		if (iRet != 0)
		{
			Log.e(TAG, "iRet != 0");
			return -1;
		}
		
		return 0;
	}

	/**
	 * Runs the same steps as the long-id overload, for an int player id.
	 */
	public Object createAudioPlayer(int playerId, int sampleRateInHz, int channelCount, int bitsPerSample)
	{
		AudioPlayer audioPlayer = new AudioPlayer();
		if (audioPlayer.createAudio(sampleRateInHz, channelCount, bitsPerSample) != 0)
		{
			Log.e(TAG, "iRet != 0");
			return null;
		}
		else
		{
			int iRet = HW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(playerId, audioPlayer.getAudioBuffer());
			if (iRet != 0)
			{
				Log.e(TAG, "iRet != 0");
				return null;
			}
		}
		
		return audioPlayer;
	}
	
	public Object createHWVideoPlayer(int playerId, int width, int height, int mime, int profile, int color, int mediaCodecType)
	{
		HW_VideoPlayer videoPlayer = new HW_VideoPlayer();
		int iRet = videoPlayer.createVideo(width, height, mime, profile, color, mediaCodecType);
		if (-30002 == iRet)
		{
			Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR!");
		}
		if (iRet != 0)
		{
			Log.e(TAG, "iRet != 0");
			return null;
		}
		else
		{
			iRet = HW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(playerId, videoPlayer.getH264Buffer());
			if (iRet != 0)
			{
				Log.e(TAG, "iRet != 0");
				return null;
			}
		}
		
		return videoPlayer;
	}
}
