/*
 * Stand-in for the Lechange SDK's global settings (a vendor SDK, not served here): the fields
 * sdk.bootstrap.SdkBootstrap fills and app.core.SdkCore reads.
 */
package config;

import android.content.Context;

public final class SdkConfig {
    public static Context context;
    public static String macAddress;
    public static String deviceInfo;
    public static String packageName;
    public static String sdkVersion;
    public static String libVersion;

    private SdkConfig() {
    }
}
