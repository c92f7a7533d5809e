/*
 * Receives network-change broadcasts, reads the NetworkInfo extra, and makes one of two
 * LoginManager calls depending on whether it reports connected. It then logs the state with the
 * intent action appended directly after the text. An intent without the networkInfo extra throws
 * NullPointerException.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.lechange.common.log.Logger;
import com.lechange.common.login.LoginManager;

// 网络变化控制器
public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        StringBuilder builder;
        if (((NetworkInfo) intent.getParcelableExtra("networkInfo")).isConnected()) {
            LoginManager.a().getClass();
            LoginManager.c();
            builder = new StringBuilder("Network Connected");
        } else {
            LoginManager.a().getClass();
            LoginManager.b();
            builder = new StringBuilder("Network disConnected");
        }
        Logger.d("LCOpenSDK-RunnableRest", builder.append(intent.getAction()).toString());
    }
}
