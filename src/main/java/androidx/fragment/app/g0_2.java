package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import tw.norvatia.mcms.activity.DeviceListActivity;
import tw.norvatia.mcms.activity.LoginActivity;
import tw.norvatia.mcms.activity.PlaybackActivity;
import tw.norvatia.mcms.activity.PreViewActivity;

/**
 * Back-key handling of a screen. Mode 4: the login screen, the first one, closes the app's task;
 * mode 3: the device list, the first screen after sign-in, does the same. Mode 6: the live view
 * goes back as its go-back button does. Mode 1: screen is a one-argument callback (a DispatchLambda),
 * handed this callback. Mode 5: the playback screen goes back as its go-back button does.
 */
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
        } else if (mode == 3) {
            ((DeviceListActivity) screen).finishAffinity();
        } else if (mode == 1) {
            ((Function1) screen).invoke(this);
        } else if (mode == 5) {
            ((PlaybackActivity) screen).navigateBack();
        } else if (mode == 6) {
            PreViewActivity activity = (PreViewActivity) screen;
            activity.onClick(activity.goBackButton);
        }
    }
}
