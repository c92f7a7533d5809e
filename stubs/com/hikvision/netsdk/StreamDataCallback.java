/*
 * Stand-in for the Hikvision network SDK's stream-data callback (HCNetSDK, not served here): what
 * the device's live or playback stream is handed to, packet by packet (type 1 the stream header,
 * 2 the stream data).
 */
package com.hikvision.netsdk;

public interface StreamDataCallback {
    void onData(int handle, int dataType, byte[] data, int size);
}
