package app.ui;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.mobile.opensdk.sdk.TDOpenSDK;

import logging.AppLog;

import tw.norvatia.mcms.activity.MyApplication;

/**
 * Runnable with two kinds:
 * kind 0 = sets the TD SDK access token and logs the result code.
 *   arg1 = accessToken (String)
 *   arg2 = initCallback (TDInitCallback)
 * other kinds = hands a typeface to a font callback.
 *   arg1 = font callback
 *   arg2 = typeface (Typeface)
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public TaskRunner(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String accessToken = (String) arg1;
                // initCallback only decides whether the second log line is written. It is never
                // invoked here.
                TDInitCallback initCallback = (TDInitCallback) arg2;
                MyApplication ctx = MyApplication.instance;
                TDOpenSDK tdSdk = TDOpenSDK.getInstance();
                // The result code is only logged. A failing code does not change what happens
                // next.
                int initCode = tdSdk.setAccessToken(accessToken);
                AppLog.logInfo("TD setTDToken", "setToken result:" + initCode);
                if (initCallback != null) {
                    AppLog.logInfo("DeviceList", "TD init code:" + initCode);
                }
                break;
            }
            default: {
                // The default kind casts both args unchecked. Wrong types throw ClassCastException
                // when run.
                ResourcesCompat.FontCallback holder = (ResourcesCompat.FontCallback) arg1;
                Typeface tf = (Typeface) arg2;
                holder.onFontRetrieved(tf);
                break;
            }
        }
    }
}
