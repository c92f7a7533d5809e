/*
 * Collects channel names from the TD SDK callback into a caller-owned StringBuilder, each followed
 * by a comma; a failed lookup only logs its error code.
 */
package app.ui;

import com.mobile.opensdk.sdk.TDSDKListener;

import logging.AppLog;

public final class ChannelNameCallback implements TDSDKListener.TDGetChannelsNameCallback {
    public final StringBuilder builder;

    public ChannelNameCallback(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onSuccess(String name) {
        this.builder.append(name).append(",");
    }

    @Override
    public final void onError(int code) {
        AppLog.logWarning("AbstractPreView", "get name fail. code:" + code);
    }

}
