/*
 * Message handler for two screens, fixed by the constructor. For device-serial confirmation it
 * shows a reused dialog carrying a phone number from the message. For sign-up or password reset it
 * runs a once-a-second countdown on the send button. Each message rechecks the weakly held
 * activity and drops out if it is gone or finishing.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.service.AppRequestHandler;
import providers.ActivityProvider;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;
import tw.norvatia.mcms.activity.SignUpOrForgetPasswordUpperActivity;

public final class ActivityHandler extends AppRequestHandler {
    /**
     * Weak so the handler does not keep its activity reachable between messages.
     */
    public final WeakReference activityRef2;

    /**
     * Built lazily once and reused: the confirmation AlertDialog in mode 0, and in mode 1 a value
     * read as the send button's label string.
     */
    public final kotlin.Lazy dialog$delegate;
    public final int mode;

    public ActivityHandler(ConfirmDeviceSerialActivity confirmDeviceSerialActivity) {
        super(confirmDeviceSerialActivity);
        this.mode = 0;
        this.activityRef2 = new WeakReference(confirmDeviceSerialActivity);
        // Type 5 falls to the factory's default case, which builds the delete-confirmation dialog
        // without a positive button.
        ConfirmSerialFactory confirmSerialFactory = new ConfirmSerialFactory(confirmDeviceSerialActivity, 5);
        this.dialog$delegate = kotlin.LazyKt.lazy(confirmSerialFactory);
    }

    public ActivityHandler(SignUpOrForgetPasswordUpperActivity signUpOrForgetPasswordUpperActivity) {
        super(signUpOrForgetPasswordUpperActivity);
        this.mode = 1;
        ActivityProvider activityProvider = new ActivityProvider(9, this);
        this.dialog$delegate = kotlin.LazyKt.lazy(activityProvider);
        this.activityRef2 = new WeakReference(signUpOrForgetPasswordUpperActivity);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (this.mode) {
            case 0:
                ConfirmDeviceSerialActivity confirmDeviceSerialActivity = (ConfirmDeviceSerialActivity) this.activityRef2.get();
                if (confirmDeviceSerialActivity != null && !confirmDeviceSerialActivity.isFinishing() && msg.what == 0) {
                    String string = msg.getData().getString("phoneNumber", "");
                    AlertDialog dialog = (AlertDialog) this.dialog$delegate.getValue();
                    String string2 = confirmDeviceSerialActivity.getString(R.string.confirm);
                    // -1 is the positive button. Setting it again on every message replaces the
                    // earlier listener, so a click uses the latest phone number.
                    dialog.setButton(-1, string2, new MultiActionClickListener(1, confirmDeviceSerialActivity, this, string));
                    ((AlertDialog) this.dialog$delegate.getValue()).show();
                    return;
                }
                return;
            default:
                SignUpOrForgetPasswordUpperActivity signUpOrForgetPasswordUpperActivity = (SignUpOrForgetPasswordUpperActivity) this.activityRef2.get();
                if (signUpOrForgetPasswordUpperActivity != null && !signUpOrForgetPasswordUpperActivity.isFinishing()) {
                    if (msg.what == 1) {
                        // arg1 is the remaining time in milliseconds. Example: 2500 shows (2),
                        // then 1500 shows (1), 500 shows (0), and -500 restores the label and
                        // re-enables input.
                        if (msg.arg1 <= 0) {
                            signUpOrForgetPasswordUpperActivity.getViewBinding().phoneEdit.setEnabled(true);
                            signUpOrForgetPasswordUpperActivity.getViewBinding().sendButton.setEnabled(true);
                            signUpOrForgetPasswordUpperActivity.getViewBinding().sendButton.setText((String) this.dialog$delegate.getValue());
                            return;
                        }
                        signUpOrForgetPasswordUpperActivity.getViewBinding().sendButton.setEnabled(false);
                        String str = (String) this.dialog$delegate.getValue() + "(" + (msg.arg1 / 1000) + ")";
                        signUpOrForgetPasswordUpperActivity.getViewBinding().sendButton.setText(str);
                        // Each tick queues the next one 1000 ms later with 1000 subtracted; the
                        // chain ends at the branch above or when the activity is gone or
                        // finishing.
                        sendMessageDelayed(obtainMessage(1, msg.arg1 - 1000, 0), 1000);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
