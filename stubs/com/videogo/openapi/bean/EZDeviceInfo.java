package com.videogo.openapi.bean;

/**
 * Stand-in for the EZVIZ Open SDK's device record (the SDK is not served): the model and serial
 * the cloud reports for a device.
 */
public class EZDeviceInfo {
    private final String deviceSerial;
    private final String deviceType;

    public EZDeviceInfo(String deviceSerial, String deviceType) {
        this.deviceSerial = deviceSerial;
        this.deviceType = deviceType;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
