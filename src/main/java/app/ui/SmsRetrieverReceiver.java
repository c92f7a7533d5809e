/*
 * Handles the Play services SMS-retrieved broadcast. It reads the status extra and, on success,
 * logs the received message text, or logs a timeout; other actions and statuses are ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import logging.AppLog;
import app.logging.UtilityHub;

public final class SmsRetrieverReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        UtilityHub hub = AppLog.logger;
        UtilityHub.logDebug("SignUpOrForgetPasswordUpperActivity", "receive action:" + (intent != null? intent.getAction(): null));
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent != null? intent.getAction(): null)) {
            Bundle extras = intent.getExtras();
            Status status = null;
            if (extras != null) {
                // From API 33 the typed getParcelable is used. Older versions read the untyped
                // value and keep it only if it is a Status, so a missing or wrong extra leaves
                // status null.
                if (Build.VERSION.SDK_INT >= 33) {
                    status = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                } else {
                    Parcelable parcelable = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    status = parcelable instanceof Status ? (Status) parcelable : null;
                }
            }
            // A missing status yields a null code, which matches neither branch below; 0 is the
            // success code.
            Integer statusCode = status != null ? status.getStatusCode() : null;
            if (statusCode != null && statusCode == 0) {
                Bundle extras_ = intent.getExtras();
                String message = extras_ != null ? extras_.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
                UtilityHub.logDebug("SignUpOrForgetPasswordUpperActivity", "sms message:" + message);
            }
            else if (statusCode != null && statusCode == 15) {
                UtilityHub.logDebug("SignUpOrForgetPasswordUpperActivity", "sms timeout.");
            }
        }
    }

}
