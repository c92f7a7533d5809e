/*
 * Stand-in for the Hikvision audio engine's callbacks (a native audio library, not served here):
 * the recorded-data callback the app implements.
 */
package com.mediaplayer.audio;

public interface AudioEngineCallBack {
    interface RecordDataCallBack {
        void onRecordDataCallBack(byte[] data, int length);
    }
}
