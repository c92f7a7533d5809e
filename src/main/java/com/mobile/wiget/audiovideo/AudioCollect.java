/*
 * Captures microphone PCM on a worker thread and forwards it through SW_DecodePlayerJNIAPI, either
 * raw or as AAC frames with ADTS headers from a MediaCodec encoder. Calls run in order: a create
 * call (createAudioRecord or createAudioRecordEx), then startRecord, then stopRecord. The outer
 * recorder, encoder, buffer arrays, datatype and callback handle are shared with the
 * AudioRecordThread. The worker loops while the volatile isRecord is true and releases the
 * recorder and encoder itself on exit, so each recording needs a fresh create call.
 */
package com.mobile.wiget.audiovideo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.opensdk.common.macro.SDKMacro;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

//录音管理器
public class AudioCollect
{
    public static final String TAG = "AudioRecord";
    public class AudioRecordThread implements Runnable 
    {	
		int inputIndex;
    	int outputIndex;
    	ByteBuffer inputBuffer;
    	ByteBuffer outputBuffer;
    	int outBitSize;
    	int outPacketSize;
    	boolean firstFrameSkip = false;
    	/**
    	 * Writes a 7-byte ADTS header into packet, where packetLen counts the header plus the
    	 * payload. The 13-bit length spans bytes 3 to 5, so a packetLen of 207 gives low bits 0 in
    	 * byte 3, 25 in byte 4 and 255 in byte 5.
    	 */
    	private void addADTStoPacket(byte[] packet, int packetLen) {
    	    // freqIdx is the ADTS index of the recorder rate, with 11 (8000 Hz) for a rate not in
    	    // the table, and chanCfg is the recorder channel count.
    	    int freqIdx = ADTS_SAMPLE_RATES.indexOf(sampleRateInHz);
    	    if (freqIdx < 0)
    	        freqIdx = 11;
    	    // AACObjectLC is 2, so the two profile bits hold 1.
    	    int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    	    int chanCfg = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    	    packet[0] = (byte) 0xFF;
    	    packet[1] = (byte) 0xF9;
    	    packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) +(chanCfg >> 2));
    	    packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
    	    packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
    	    packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
    	    packet[6] = (byte) 0xFC;
    	}
		@Override
		public void run() 
		{
			// Type 3 reads scale in whole multiples of 8000 Hz by integer division: 16000 Hz gives
			// 1280 bytes and 11025 Hz gives 640. The shared field is overwritten.
			if (datatype == 3)
				RECORD_BUF_SIZE = sampleRateInHz / 8000 * 640;
			byte[] buffer = new byte[RECORD_BUF_SIZE];
			
			while (isRecord)
			{
				Arrays.fill(buffer, (byte) 0);
				int nRet = audioRecord.read(buffer, 0, RECORD_BUF_SIZE);
				// Error results are skipped. Any other read result is passed on as the length.
				if (nRet < 0)
				{
					continue;
				}
				
				//原始数据
				if (datatype == 3 && mediaEncode != null)
				{
					SW_DecodePlayerJNIAPI.GetInstance().sendAudioRecordDataEx(callback_fd, datatype, buffer, nRet);
					continue;
		    	}
				else if(datatype == 2 || mediaEncode == null)
				{
					SW_DecodePlayerJNIAPI.GetInstance().sendAudioRecordData(callback_fd, buffer, nRet);
					continue;
				}
				else
				{
					// 得到当前等待填充数据的输入缓冲区 
					inputIndex = mediaEncode.dequeueInputBuffer(-1);
					inputBuffer = encodeInputBuffers[inputIndex];
					// 清空缓存
					inputBuffer.clear();
					inputBuffer.limit(nRet);
					// 往输入缓冲区写入数据
					inputBuffer.put(buffer, 0, nRet);
					mediaEncode.queueInputBuffer(inputIndex, 0, nRet, 0, 0);
					
					// 获取编码后的数据  
					outputIndex = mediaEncode.dequeueOutputBuffer(encodeBufferInfo, 10000);
                    while (outputIndex >= 0 || outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
					{
                        if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                        {
                            encodeOutputBuffers = mediaEncode.getOutputBuffers();
                            outputIndex = mediaEncode.dequeueOutputBuffer(encodeBufferInfo, 10000);
                            continue;
                        }
                        //添加adts头
						outBitSize = encodeBufferInfo.size;
						outPacketSize = outBitSize + 7;  // 7 is ADTS size
						outputBuffer = encodeOutputBuffers[outputIndex];
						outputBuffer.position(encodeBufferInfo.offset);
						outputBuffer.limit(encodeBufferInfo.offset + outBitSize);
						
						byte[] data = new byte[outPacketSize];
						Arrays.fill(data, (byte) 0);
						addADTStoPacket(data, outPacketSize);
						outputBuffer.get(data, 7, outBitSize);
						outputBuffer.position(encodeBufferInfo.offset);
						// The first encoded frame of each worker thread is dropped and only sets
						// the flag; later frames are sent with the datatype.
						if (firstFrameSkip)
                            SW_DecodePlayerJNIAPI.GetInstance().sendAudioRecordDataEx(callback_fd, datatype, data, outPacketSize);
						else
                            firstFrameSkip = true;
						mediaEncode.releaseOutputBuffer(outputIndex, false);
						outputIndex = mediaEncode.dequeueOutputBuffer(encodeBufferInfo, 10000);
					}
				}
			}
			
			//释放资源
			if (audioRecord != null)
			{
				audioRecord.release();
				audioRecord = null;
			}
			if (mediaEncode != null)
			{
				mediaEncode.release();
				mediaEncode = null;
			}
			if (encodeBufferInfo != null)
			{
				encodeBufferInfo = null;
			}
			if (encodeInputBuffers != null)
			{
				encodeInputBuffers = null;
			}
			if (encodeOutputBuffers != null)
			{
				encodeOutputBuffers = null;
			}
		}
    }
    
    /** The ADTS sampling frequency table: a rate's index is its frequency index in the header. */
    private static final List<Integer> ADTS_SAMPLE_RATES = Arrays.asList(96000, 88200, 64000, 48000,
            44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);

    /**
     * Values 2 and 3 select the raw PCM routes in the worker; other values encode to AAC.
     */
    private int datatype;
    private int RECORD_BUF_SIZE = 640;
	private int audioSource     = 7;
	private int sampleRateInHz  = 8000;
	private int channelConfig   = 12;
	private int audioFormat     = 2; // 16bit
	private int bufferSizeInBytes = 0;

	private AudioRecord audioRecord = null;

	/**
	 * This is volatile so the worker sees stopRecord clear it.
	 */
	private volatile boolean isRecord = false;
	private Thread audioThread = null;
	private long callback_fd = 0;

	//编码
    private MediaCodec mediaEncode;
    private MediaCodec.BufferInfo encodeBufferInfo;
    private ByteBuffer[] encodeInputBuffers;
    private ByteBuffer[] encodeOutputBuffers;
	
	/**
	 * TALK_MODEL 0 picks MIC and any other value picks VOICE_COMMUNICATION; TALK_MODEL is then set
	 * to 1, so later calls get VOICE_COMMUNICATION. A channel count other than 1 or 2 keeps the
	 * old channelConfig, and bitsPerSample is not read. Returns -1 if building the recorder
	 * throws.
	 */
	public int createAudioRecord(long callback_fd, int sampleRateInHz, int channelCount, int bitsPerSample)
	{
		if (SDKMacro.TALK_MODEL == 0)
			audioSource = MediaRecorder.AudioSource.MIC;
		else
			audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
		SDKMacro.TALK_MODEL = 1;
		this.sampleRateInHz = sampleRateInHz;
		
		if (channelCount == 1)
			channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		else if(channelCount == 2)
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
		this.callback_fd = callback_fd;
		try {
			bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
			audioRecord = new AudioRecord(
					audioSource,
					this.sampleRateInHz,
					channelConfig,
					audioFormat,
					bufferSizeInBytes);
		} catch (Exception e) {
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	/**
	 * Leaves audioSource as it stands, whether that is the initial value or one set by
	 * createAudioRecord.
	 */
	public int createAudioRecordEx(long callback_fd, int datatype, int sampleRateInHz, int channelCount, int bitsPerSample)
	{
		this.sampleRateInHz = sampleRateInHz;

		if (channelCount == 1)
			channelConfig = AudioFormat.CHANNEL_IN_MONO;
		else if(channelCount == 2)
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
		this.callback_fd = callback_fd;
		this.datatype = datatype;
		// The encoder uses the recorder channel count at 8 kbit/s. If it fails to start,
		// mediaEncode stays null and 0 is still returned.
		if (datatype != 2) {
			try {
				MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRateInHz,
						channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1);
				format.setInteger(MediaFormat.KEY_BIT_RATE, 8*1000);
				format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
				format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100 * 1024);

				mediaEncode = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
				mediaEncode.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
				mediaEncode.start();
				encodeBufferInfo = new MediaCodec.BufferInfo();
				encodeInputBuffers = mediaEncode.getInputBuffers();
				encodeOutputBuffers = mediaEncode.getOutputBuffers();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			bufferSizeInBytes = AudioRecord.getMinBufferSize(this.sampleRateInHz, channelConfig, audioFormat);
			audioRecord = new AudioRecord(
					audioSource,
					this.sampleRateInHz,
					channelConfig,
					audioFormat,
					bufferSizeInBytes);
		} catch (Exception e) {
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			// The encoder made above is released, so a failed call does not leave one behind.
			if (mediaEncode != null)
			{
				mediaEncode.release();
				mediaEncode = null;
			}
			return -1;
		}
		return 0;
	}

	/**
	 * startRecording runs before the flag is set and the thread starts, so the worker reads from
	 * an active recorder. The method returns -1 when there is no recorder or when starting throws.
	 */
	public int startRecord()
	{
		if (audioRecord == null)
		{
			Log.e(TAG, "audioRecord == null");
			return -1;
		}
		
		try {
			audioRecord.startRecording();
			isRecord = true;
			audioThread = new Thread(new AudioRecordThread());
			audioThread.start();
		} catch (Exception e) {
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	public int stopRecord()
	{
		if (audioRecord == null)
		{
			Log.e(TAG, "audioRecord == null");
			return -1;
		}
		
		try {
			// Clearing the flag and then joining waits for the worker's last pass and its own
			// cleanup.
			isRecord = false;
			if (audioThread != null)
				audioThread.join();
			//释放资源
			if (audioRecord != null)
			{
				audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
			if (mediaEncode != null)
			{
				mediaEncode.release();
				mediaEncode = null;
			}
		} catch (Exception e) {
			Log.e(TAG, "error " + e.getMessage());
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
}
