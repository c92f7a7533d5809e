/*
 * Minimal stand-in for the support library's media helper (MediaSessionCompat.ensureClassLoader)
 * under its shortened name, reached by the MediaBrowser branch of android.support.v4.media.a_2:
 * i sets this library's class loader on a bundle before it is read. q is the Lechange SDK's REST
 * call under the same shortened name (app.core.SdkTask's log upload): its cloud can't be had, so
 * the call fails as an unreachable server does.
 */
package android.support.v4.media.session;

import android.os.Bundle;

import java.io.IOException;

import app.core.HttpResult;
import request.RestRequest;

public final class g_2 {
    private g_2() {
    }

    public static void i(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(g_2.class.getClassLoader());
        }
    }

    public static HttpResult q(RestRequest request, int timeoutMillis) throws IOException {
        throw new IOException("no Lechange cloud on this machine");
    }
}
