package com.mobile.wiget.callback;

/**
 * Holder of the alarm-list callback type used by TDAPIClientBase, which answers none of its calls.
 */
public class TDDataSDKLisenter {
    public interface listener {
    }
}
