package common;

import android.app.Application;

import com.mobile.opensdk.sdk.TDOpenSDK;

/**
 * Start-up work the application runs off the main thread.
 * kind 6 = initialises the TD SDK for its DDNS (local) devices with the application.
 */
public final class InitTask implements Runnable {

    public final int kind;
    public final Application application;

    public InitTask(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            TDOpenSDK.getInstance().initDDNSSDK(application);
        }
    }
}
