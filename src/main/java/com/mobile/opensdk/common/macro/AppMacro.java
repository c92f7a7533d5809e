package com.mobile.opensdk.common.macro;

/**
 * Config keys (the lx_key of sdkGetConfigEx / sdkSetconfigEx) that the device classes name
 * rather than write as numbers. They lie outside the numbered keys used elsewhere.
 */
public class AppMacro {
    public static final int GET_DEVICE_SYS_CONFIG = 92;
    public static final int SET_DEVICE_SYS_CONFIG = 93;
    public static final int GET_DEVICE_FACTORYID = 94;
    public static final int SET_WIFIIPC_WIFIWORKMODE = 95;
    public static final int SET_WIFIIPC_WIFI_PARAM = 96;
}
