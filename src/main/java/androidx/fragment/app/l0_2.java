package androidx.fragment.app;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.logging.UtilityHub;

/**
 * Results of screens the login screen starts. Mode 2: the store page; mode 3: the update flow.
 * Both are only logged; the update check runs again on the next start.
 */
public final class l0_2 implements ActivityResultCallback<ActivityResult> {

    public final int mode;

    public l0_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        UtilityHub.log("LoginActivity", "result mode:" + mode + " code:" + result.getResultCode());
    }
}
