package providers;

import android.widget.Button;

import app.ui.ActivityHandler;

import cf.a_2;

import prefs.PreferenceStore;

import tw.norvatia.mcms.activity.SignUpOrForgetPasswordUpperActivity;

/**
 * Lazy initializers for the sign-up and forgot-password screens, chosen by kind: 8 gives the
 * screen's PreferenceStore, 9 the send-code button's plain label for the countdown of its
 * ActivityHandler.
 */
public final class ActivityProvider implements a_2 {
    public final int kind;
    public final Object owner;

    public ActivityProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 8:
                return new PreferenceStore((SignUpOrForgetPasswordUpperActivity) owner);
            default:
                // read before the first tick changes it, so it is the label the layout gives
                SignUpOrForgetPasswordUpperActivity activity =
                        (SignUpOrForgetPasswordUpperActivity) ((ActivityHandler) owner).activityRef2.get();
                return ((Button) activity.getViewBinding().sendButton).getText().toString();
        }
    }
}
