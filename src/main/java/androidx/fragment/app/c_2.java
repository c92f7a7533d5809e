package androidx.fragment.app;

import android.app.AlertDialog;
import android.widget.CheckBox;

import app.ui.ActionClickListener;
import app.ui.SkipVersionListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

import dialog.DismissListener;

import login.LoginPresenter;

import net.grandcentrix.tray.core.ItemNotFoundException;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.LoginActivity;

/**
 * Login screen callbacks. Mode 12: the update info arrived (target is the update manager); an
 * available version not skipped by the user is offered. Mode 13: the news popup's "do not notice
 * again" button (target is the news id).
 */
public final class c_2 implements OnSuccessListener, DismissListener {

    public final int mode;
    public final LoginActivity activity;
    public final Object target;

    public c_2(int mode, LoginActivity activity, Object target) {
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        activity.handler.obtainMessage(144, 0, 0).sendToTarget();
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || activity.isFinishing()) {
            return;
        }
        String skipped = "";
        try {
            skipped = activity.prefs.getString("skipVersionCode");
        } catch (ItemNotFoundException e) {
            // no version skipped
        }
        if (String.valueOf(info.availableVersionCode()).equals(skipped)) {
            return;
        }
        CheckBox skip = new CheckBox(activity);
        skip.setText(R.string.do_not_notice_again);
        skip.setOnCheckedChangeListener(new SkipVersionListener(activity, info));
        activity.dialog = new AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.notice)
                .setMessage(activity.getString(R.string.version_name) + " " + info.availableVersionCode())
                .setView(skip)
                .setPositiveButton(R.string.confirm, new ActionClickListener(activity, info, (AppUpdateManager) target))
                .setNegativeButton(R.string.next_time, null)
                .show();
    }

    @Override
    public void onNewsDismissed(LoginPresenter dialog) {
        activity.prefs.put("skipNewsId", (String) target);
    }
}
