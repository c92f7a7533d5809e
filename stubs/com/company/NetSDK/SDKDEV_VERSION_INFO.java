package com.company.NetSDK;

/**
 * Stand-in for the Dahua NetSDK's version record (the SDK is not served), filled by
 * INetSDK.QueryDevState type 15: the device type and serial number, NUL-padded bytes.
 */
public class SDKDEV_VERSION_INFO {
    public byte[] szDevType = new byte[32];
    public byte[] szDevSerialNo = new byte[48];
}
