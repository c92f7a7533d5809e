package app.ui;

import android.widget.CompoundButton;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.LoginActivity;

/**
 * Checkbox "skip this version" toggle for the app update dialog.
 * onCheckedChanged(buttonView, isChecked):
 *   true  → store skipVersionCode + negative button text = never_update
 *   false → remove skipVersionCode + negative button text = next_time
 */
public final class SkipVersionListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;
    public final com.google.android.play.core.appupdate.a_2 updateInfo;

    public SkipVersionListener(LoginActivity activity, com.google.android.play.core.appupdate.a_2 updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fg.a_2 prefs = activity.prefs;
            int versionCode = updateInfo.a;
            // The version code is written only when prefs.e() returns true. Unchecking always acts
            // on the key.
            if (prefs.e()) {
                gg.b_2.a("put 'skipVersionCode=" + versionCode + "' into " + prefs);
                prefs.k(versionCode, "skipVersionCode");
            }
            // Button -2 is DialogInterface.BUTTON_NEGATIVE. Its label follows the checkbox state.
            activity.dialog.getButton(-2).setText(R.string.never_update);
        } else {
            activity.prefs.l("skipVersionCode");
            activity.dialog.getButton(-2).setText(R.string.next_time);
        }
    }
}
