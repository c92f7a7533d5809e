/*
 * Holds references to the SDK's log tag, settings, session state, statistics collector and REST
 * client. Loading the class reads SdkBootstrap's UDP constant and, when SdkConfig has a context
 * with an external cache directory, sends Logger's file output to Logs/LCOpenSDK.log there.
 */
package app.core;

import com.lechange.common.log.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

import app.logging.StatsCollector;
import config.SdkConfig;
import network.RestClient;
import sdk.bootstrap.SdkBootstrap;
import session.SessionState;
import settings.SdkSettings;

public final class SdkCore {

    /**（日志）SdkTag管理器 */
    public LogTag logTag;

    public SdkSettings config;

    public SessionState sessionState;

    public StatsCollector statsCollector;

    public RestClient httpClient;

    {
        // Each new instance gives a freshly built d_2 object a WeakReference to itself, so that
        // reference alone does not keep the core from being collected.
        new androidx.appcompat.app.d_2(1).b = new WeakReference<>(this);
    }

    static {
        int sdkBootstrapValue = SdkBootstrap.NET_SDK_PROTOCOL_UDP;
        // Runs once at class load, so a context set on SdkConfig afterwards never configures the
        // log file.
        if (SdkConfig.context != null) {
            File externalCacheDir = SdkConfig.context.getExternalCacheDir();
            if (externalCacheDir != null) {
                Logger.setLogFile(externalCacheDir.getPath() + "/Logs/LCOpenSDK.log", 10485760, 1);
            }
        }
    }
}
