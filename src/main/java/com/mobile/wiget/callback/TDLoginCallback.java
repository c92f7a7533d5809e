package com.mobile.wiget.callback;

/**
 * Callback type of the cloud account calls in TDAPIClientBase, which answers none of them.
 */
public interface TDLoginCallback {
}
