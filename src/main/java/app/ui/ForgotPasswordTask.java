/*
 * Runnable that re-enables input widgets on ForgotPasswordActivity's view binding, with the
 * widgets picked by the constructor's type: 0 the phone and code fields, 1 the code field and
 * submit button, and any other value the code field alone.
 */
package app.ui;


import tw.norvatia.mcms.activity.ForgotPasswordActivity;

public final class ForgotPasswordTask implements Runnable {
    public final ForgotPasswordActivity activity;
    public final int type;

    public ForgotPasswordTask(ForgotPasswordActivity forgotPasswordActivity, int i) {
        this.type = i;
        this.activity = forgotPasswordActivity;
    }

    /**
     * Changes views, so it must run on the thread that owns them.
     */
    @Override
    public final void run() {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (this.type) {
            case 0:
                forgotPasswordActivity.getViewBinding().phoneEdit.setEnabled(true);
                forgotPasswordActivity.getViewBinding().codeEdit.setEnabled(true);
                return;
            case 1:
                forgotPasswordActivity.getViewBinding().codeEdit.setEnabled(true);
                forgotPasswordActivity.getViewBinding().submitButton.setEnabled(true);
                return;
            default:
                forgotPasswordActivity.getViewBinding().codeEdit.setEnabled(true);
                return;
        }
    }
}
