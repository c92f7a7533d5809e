package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import tw.norvatia.mcms.activity.LoginActivity;

/** Back-key handling of a screen. Mode 4: the login screen, the first one, closes the app's task. */
public final class g0_2 extends OnBackPressedCallback {

    public final int mode;
    public final Object screen;

    public g0_2(int mode, Object screen) {
        super(true);
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        if (mode == 4) {
            ((LoginActivity) screen).finishAffinity();
        }
    }
}
