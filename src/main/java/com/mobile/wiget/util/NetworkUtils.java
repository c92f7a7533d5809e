/*
 * Watches connectivity broadcasts and passes changes in network kind to registered listeners. The
 * first registration reads the current kind into type and registers one receiver on the
 * application context; later registrations only join the listener set. On each broadcast the
 * receiver recomputes the kind with getNetworkType. Only when that differs from type does it store
 * the new kind and call every listener: onDisconnected for no network, onConnected with the kind
 * otherwise.
 */
package com.mobile.wiget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells listeners when the network comes or goes, or changes kind (Wi-Fi, mobile, ethernet).
 * The kind at registration is the starting point, so registering reports nothing by itself.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    private static final Set<OnNetworkStatusChangedListener> listeners = new HashSet<>();
    private static NetworkType type;
    private static BroadcastReceiver receiver;

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as NETWORK_NO.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public static synchronized void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        listeners.add(listener);
        // Only the first successful registration builds and registers the receiver, so there is at
        // most one receiver however many listeners join.
        if (receiver != null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        type = getNetworkType(app);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkType now = getNetworkType(app);
                // Repeats of the same kind report nothing. For example, Wi-Fi then Wi-Fi is
                // silent, Wi-Fi then no network calls onDisconnected, and then mobile calls
                // onConnected(NETWORK_MOBILE).
                if (now == type) {
                    return;
                }
                type = now;
                Set<OnNetworkStatusChangedListener> copy;
                synchronized (NetworkUtils.class) {
                    // The set is copied under the class lock, so listeners can register while the
                    // loop runs and the callbacks themselves run outside the lock.
                    copy = new HashSet<>(listeners);
                }
                for (OnNetworkStatusChangedListener l : copy) {
                    if (now == NetworkType.NETWORK_NO) {
                        l.onDisconnected();
                    } else {
                        l.onConnected(now);
                    }
                }
            }
        };
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

}
