package androidx.media3.ui;

import android.view.View;

import app.ui.LoginCallback;

import tw.norvatia.mcms.activity.LoginActivity;

/** Mode 8: the login screen's news icon shows the news popup again, skipped or not. */
public final class e_2 implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public e_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 8) {
            LoginActivity activity = (LoginActivity) target;
            activity.prefs.remove("skipNewsId");
            activity.remoteConfig.fetchAndActivate().addOnCompleteListener(new LoginCallback(activity, 3));
        }
    }
}
