/*
 * Dialog button handler with two actions, fixed by the constructor used: deleting the gallery's
 * selected files and refreshing the list, or starting an immediate in-app update from the login
 * screen. onClick casts the shared target and payload fields back according to mode, so each
 * mode's field types must match the constructor that set them.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.list.GalleryAdapter;
import logging.AppLog;
import tw.norvatia.mcms.activity.GalleryActivity;
import tw.norvatia.mcms.activity.LoginActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object payload;
    public final KeyEvent.Callback target;

    /**
     * 1 for the update branch and 0 for the gallery branch; onClick treats every value other than
     * 0 as the update branch.
     */
    public final int mode;
    /**
     * Set only by the update constructor; it stays null in gallery mode, which never reads it.
     */
    public AppUpdateManager appUpdateManager;

    public ActionClickListener(LoginActivity loginActivity, AppUpdateInfo appUpdateInfo,
            AppUpdateManager appUpdateManager) {
        this.mode = 1;
        this.appUpdateManager = appUpdateManager;
        this.target = loginActivity;
        this.payload = appUpdateInfo;
    }

    public ActionClickListener(View view, GalleryActivity galleryActivity) {
        this.mode = 0;
        this.target = view;
        this.payload = galleryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                GalleryActivity galleryActivity = (GalleryActivity) this.payload;
                view.setSelected(false);
                GalleryAdapter galleryAdapter = galleryActivity.galleryAdapter;
                galleryAdapter.selectionMode = false;
                galleryAdapter.handler.sendEmptyMessage(0);
                GalleryAdapter galleryAdapter2 = galleryActivity.galleryAdapter;
                Iterator<File> it = galleryAdapter2.getSelectedFiles().iterator();
                while (it.hasNext()) {
                    File next = it.next();
                    // A failed delete is only logged with its false result, and the loop goes on
                    // with the remaining files.
                    boolean delete = next.delete();
                    AppLog.hub.debug("GalleryActivity", "delete " + next.getName() + " result:" + delete);
                }
                // The adapter is refilled from a fresh listMediaFiles call after the deletions
                // instead of being edited in place.
                ArrayList<File> mediaFiles = galleryActivity.listMediaFiles();
                GalleryAdapter galleryAdapter3 = galleryActivity.galleryAdapter;
                galleryAdapter3.setFiles(mediaFiles);
                // 8 is View.GONE and 0 is View.VISIBLE. With 3 files, isEmpty is false and XOR
                // true gives true, so the no-capture text is hidden; an empty list shows it.
                galleryActivity.getBinding().tvNoScreenCapture.setVisibility(mediaFiles.isEmpty() ^ true ? 8 : 0);
                dialogInterface.dismiss();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.payload;
                // Clears the stored skipVersionCode before the update is offered.
                loginActivity.prefs.remove("skipVersionCode");
                // The update flow runs through the served Play library; a version the flow does
                // not allow opens the store page instead.
                AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .setAllowAssetPackDeletion(false).build();
                if (appUpdateInfo.isUpdateTypeAllowed(options)) {
                    // The flow's result comes back through the login activity's
                    // permissionLauncher, using the same immediate options checked above.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, loginActivity.permissionLauncher, options);
                } else {
                    loginActivity.openPlayStore();
                }
                return;
        }
    }
}
