/*
 * Holds a zero default constant; loading the class also reads SdkBootstrap's UDP protocol
 * constant.
 */
package app.core;

import sdk.bootstrap.SdkBootstrap;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        int sdkBootstrapValue = SdkBootstrap.NET_SDK_PROTOCOL_UDP;
    }
}
