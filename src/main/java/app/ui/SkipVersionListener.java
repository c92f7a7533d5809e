package app.ui;

import android.widget.CompoundButton;

import com.google.android.play.core.appupdate.AppUpdateInfo;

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
    public final AppUpdateInfo updateInfo;

    public SkipVersionListener(LoginActivity activity, AppUpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int versionCode = updateInfo.availableVersionCode();
            activity.prefs.put("skipVersionCode", String.valueOf(versionCode));
            // Button -2 is DialogInterface.BUTTON_NEGATIVE. Its label follows the checkbox state.
            activity.dialog.getButton(-2).setText(R.string.never_update);
        } else {
            activity.prefs.remove("skipVersionCode");
            activity.dialog.getButton(-2).setText(R.string.next_time);
        }
    }
}
