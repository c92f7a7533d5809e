/*
 * Holds a channel number and a WiFi work mode as two plain ints, set and read through accessors
 * that do no checking.
 */
package com.mobile.common.po;

/**
 * 无线产品下wifi模式配置
 */
public class DeviceWifiWorkMode {
    /**
     * Defaults to 0 until setiChannel is called, and any int is accepted.
     */
    private int iChannel;
    private int iWifiMode;// WIFI模块网络工作模式

    public int getiChannel() {
        return iChannel;
    }

    public int getiWifiMode() {
        return iWifiMode;
    }

    public void setiChannel(int iChannel) {
        this.iChannel = iChannel;
    }

    public void setiWifiMode(int iWifiMode) {
        this.iWifiMode = iWifiMode;
    }
}
