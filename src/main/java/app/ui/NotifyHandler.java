/*
 * Handles NotifyActivity's messages on the main thread. It holds the activity only weakly and
 * drops any message that arrives after the activity is gone or finishing. Message 0 sends the user
 * to login, and message 1 moves the progress bar.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import binding.NotifyBinding;

import java.lang.ref.WeakReference;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.NotifyActivity;

/**
 * Main-thread handler for NotifyActivity.
 * what 0 reports that the device did not respond, what 1 updates the progress bar from "main" and "second".
 */
public final class NotifyHandler extends Handler {
    public final WeakReference activityRef;

    public NotifyHandler(NotifyActivity activity) {
        // The main looper makes handleMessage run on the UI thread, whatever thread sends the
        // message.
        super(Looper.getMainLooper());
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This is read again for every message, so a collected activity turns each message into a
        // no-op.
        NotifyActivity activity = (NotifyActivity) activityRef.get();
        if (activity != null) {
            kotlin.Lazy bindingLazy = activity.bindingLazy;
            if (!activity.isFinishing()) {
                int what = msg.what;
                if (what == 0) {
                    activity.goToLogin(activity.getString(R.string.deviece_no_response));
                } else if (what == 1) {
                    BaseBundle data = msg.getData();
                    if (data != null) {
                        // A missing key reads as -1, and both values must be present. For example,
                        // main 40 and second 70 set the primary progress to 40.0 and the secondary
                        // to 70, while a bundle with only "main" changes nothing.
                        int mainProgress = data.getInt("main", -1);
                        int secondProgress = data.getInt("second", -1);
                        if (mainProgress != -1 && secondProgress != -1) {
                            ((NotifyBinding) bindingLazy.getValue()).progressBar.setProgress((float) mainProgress);
                            ((NotifyBinding) bindingLazy.getValue()).progressBar.setSecondaryProgress(secondProgress);
                        }
                    }
                }
            }
        }
    }
}
