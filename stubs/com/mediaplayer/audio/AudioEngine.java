/*
 * Stand-in for the Hikvision two-way-talk audio engine (a native audio codec library, not served
 * here): the members the app calls. It keeps its settings and states and answers 0 (done) in
 * the order the app drives it; it plays no sound, and while it records, the host having no
 * microphone, it hands the record callback a frame of silence every 40 ms. A call out of order
 * answers -1.
 */
package com.mediaplayer.audio;

public class AudioEngine {
    public final int mode;
    private boolean opened;
    private boolean playing;
    private volatile boolean recording;
    private AudioCodecParam playParam;
    private AudioCodecParam recordParam;
    private AudioEngineCallBack.RecordDataCallBack recordCallback;

    public AudioEngine(int mode) {
        this.mode = mode;
    }

    public int open() {
        opened = true;
        return 0;
    }

    /** paramMode 2 sets the play side, 1 the record side. */
    public int setAudioParam(AudioCodecParam param, int paramMode) {
        if (!opened || param == null) {
            return -1;
        }
        if (paramMode == 2) {
            playParam = param;
        } else {
            recordParam = param;
        }
        return 0;
    }

    public int setAudioCallBack(AudioEngineCallBack.RecordDataCallBack callback, int type) {
        if (!opened) {
            return -1;
        }
        recordCallback = callback;
        return 0;
    }

    public int startPlay() {
        if (!opened || playParam == null) {
            return -1;
        }
        playing = true;
        return 0;
    }

    public int startRecord() {
        if (!opened || recordParam == null || recordCallback == null) {
            return -1;
        }
        recording = true;
        AudioEngineCallBack.RecordDataCallBack callback = recordCallback;
        Thread microphone = new Thread(() -> {
            byte[] silence = new byte[320];
            while (recording) {
                callback.onRecordDataCallBack(silence, silence.length);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "audio-record");
        microphone.setDaemon(true);
        microphone.start();
        return 0;
    }

    public int stopRecord() {
        recording = false;
        return 0;
    }

    public int stopPlay() {
        playing = false;
        return 0;
    }

    public int close() {
        stopRecord();
        stopPlay();
        opened = false;
        return 0;
    }
}
