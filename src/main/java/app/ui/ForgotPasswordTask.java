package app.ui;

import android.widget.Button;

import tw.norvatia.mcms.activity.ForgotPasswordActivity;
import tw.norvatia.mcms.views.MyEditText;

/**
 * Re-enables inputs by type: 0 phone and code, 1 code and submit, any other value only the code
 * field. Nothing is disabled here.
 */
public final class ForgotPasswordTask implements Runnable {
    public final ForgotPasswordActivity activity;
    public final int type;

    public ForgotPasswordTask(ForgotPasswordActivity forgotPasswordActivity, int i) {
        this.type = i;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void run() {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (this.type) {
            case 0:
                ((MyEditText) forgotPasswordActivity.getViewBinding().phoneEdit).setEnabled(true);
                ((MyEditText) forgotPasswordActivity.getViewBinding().codeEdit).setEnabled(true);
                return;
            case 1:
                ((MyEditText) forgotPasswordActivity.getViewBinding().codeEdit).setEnabled(true);
                ((Button) forgotPasswordActivity.getViewBinding().submitButton).setEnabled(true);
                return;
            default:
                ((MyEditText) forgotPasswordActivity.getViewBinding().codeEdit).setEnabled(true);
                return;
        }
    }
}
