/*
 * Stand-in for the Dahua network SDK's snapshot-receive callback (INetSDK, not served here): what
 * a picture the device took on SnapPictureEx is handed to, as JPEG bytes.
 */
package com.company.NetSDK;

public interface SnapCallback {
    void onSnap(long loginId, byte[] jpeg, int length, int cmdSerial);
}
