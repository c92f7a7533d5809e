/*
 * Sets up process-wide services when the app starts: analytics, log levels and the log directory,
 * the EZVIZ SDK with P2P, a background init task and the shared task executor. It keeps the
 * application in a static field. setTdToken passes a TD token to background work.
 */
package tw.norvatia.mcms.activity;

import android.app.Application;

import app.logging.UtilityHub;

import app.ui.TaskRunner;

import logging.AppLog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.EZOpenSDK;

import common.InitTask;

import executor.TaskExecutor;

import java.io.File;

import ptz.PtzCommand;

import sdk.SdkLog;

public class MyApplication extends Application {

    /**
     * Set in onCreate; null until the application is created.
     */
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);

        AppLog.level = 4;
        instance = this;

        EZOpenSDK.showSDKLog(false);
        EZGlobalSDK.initLib(this, "YOUR_EZVIZ_APP_KEY");
        EZGlobalSDK.enableP2P(true);

        // Runs on its own thread, so onCreate does not wait for this initialization.
        new Thread(new InitTask(6, this)).start();

        File logDir = getExternalFilesDir("logs");
        // When external log storage exists, logs are saved at level 4. Without it, the save level
        // is raised to 9.
        if (logDir != null) {
            AppLog.logger.setSaveLevel(4);
            AppLog.setLogDir(logDir);
        } else {
            AppLog.logger.setSaveLevel(9);
        }

        PtzCommand command = SdkLog.logger;

        TaskExecutor.init(this);
        SdkLog.level = 3;
    }

    /**
     * Logs the call and hands the token to a background TaskRunner. This returns before that work runs.
     */
    public static void setTdToken(final String token, final DeviceListActivity context) {
        String message = "setToken";
        UtilityHub.log("TD setTDToken", message);
        new Thread(new TaskRunner(0, token, context)).start();
    }
}
