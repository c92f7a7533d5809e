/*
 * Callback that appends each received channel name to a caller-supplied StringBuilder and logs
 * failures with their error code.
 */
package app.ui;

import com.mobile.opensdk.sdk.TDSDKListener;

import logging.AppLog;

public final class ChannelNameCollector implements TDSDKListener.TDGetChannelsNameCallback {
    public final StringBuilder channelNames;

    public ChannelNameCollector(StringBuilder sb) {
        channelNames = sb;
    }

    @Override
    public final void onSuccess(String name) {
        // Every name gets a trailing comma, so A then B gives "A,B,".
        channelNames.append(name).append(",");
    }

    @Override
    public final void onError(int error) {
        AppLog.error("AbstractPreView", "get name fail. code:" + error);
    }
}
