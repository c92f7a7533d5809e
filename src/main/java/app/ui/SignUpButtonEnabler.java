/*
 * Re-enables one group of sign-up controls chosen by step. Steps 0, 2 and 4 enable the first input
 * and button, step 1 the second input and button, and step 3 or any other value only the second
 * input.
 */
package app.ui;


import java.util.regex.Pattern;

import tw.norvatia.mcms.activity.SignUpActivity;

public final class SignUpButtonEnabler implements Runnable {

    /**
     * Selects which controls run() turns back on; values other than 0 to 4 take the default
     * branch.
     */
    public final int step;
    public final SignUpActivity activity;

    public SignUpButtonEnabler(SignUpActivity signUpActivity, int step) {
        this.step = step;
        this.activity = signUpActivity;
    }

    @Override
    public final void run() {
        // This code only enables views and never disables them, reaching them through the
        // activity's view binding, so it must run on the thread that owns those views.
        switch (step) {
            case 0:
                Pattern mobilePattern = SignUpActivity.mobilePattern;
                activity.getViewBinding().firstInput.setEnabled(true);
                activity.getViewBinding().firstButton.setEnabled(true);
                break;
            case 1:
                Pattern mobilePattern_1 = SignUpActivity.mobilePattern;
                activity.getViewBinding().secondInput.setEnabled(true);
                activity.getViewBinding().secondButton.setEnabled(true);
                break;
            case 2:
                Pattern mobilePattern_2 = SignUpActivity.mobilePattern;
                activity.getViewBinding().firstInput.setEnabled(true);
                activity.getViewBinding().firstButton.setEnabled(true);
                break;
            case 3:
                Pattern mobilePattern_3 = SignUpActivity.mobilePattern;
                activity.getViewBinding().secondInput.setEnabled(true);
                break;
            case 4:
                Pattern mobilePattern_4 = SignUpActivity.mobilePattern;
                activity.getViewBinding().firstInput.setEnabled(true);
                activity.getViewBinding().firstButton.setEnabled(true);
                break;
            default:
                Pattern mobilePattern_5 = SignUpActivity.mobilePattern;
                activity.getViewBinding().secondInput.setEnabled(true);
        }

    }

}
