package app.ui;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.list.GalleryAdapter;
import logging.AppLog;
import tw.norvatia.mcms.activity.GalleryActivity;
import tw.norvatia.mcms.activity.LoginActivity;

/**
 * Mode 0: target is the delete view and payload the gallery screen. Mode 1: target is the login
 * screen and payload the update info.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object payload;
    public final KeyEvent.Callback target;

    public final int mode;

    public ActionClickListener(LoginActivity loginActivity, AppUpdateInfo appUpdateInfo,
            com.google.android.play.core.appupdate.d_2 appUpdateManager) {
        this.mode = 1;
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
                // Selection mode ends and the adapter's handler is notified before the selected
                // files are deleted.
                view.setSelected(false);
                GalleryAdapter galleryAdapter = galleryActivity.galleryAdapter;
                galleryAdapter.selectionMode = false;
                galleryAdapter.handler.sendEmptyMessage(0);
                GalleryAdapter galleryAdapter2 = galleryActivity.galleryAdapter;
                Iterator<File> it = galleryAdapter2.getSelectedFiles().iterator();
                while (it.hasNext()) {
                    File next = it.next();
                    // A failed delete is only logged and does not stop the remaining deletions.
                    boolean delete = next.delete();
                    AppLog.hub.debug("GalleryActivity", "delete " + next.getName() + " result:" + delete);
                }
                ArrayList<File> mediaFiles = galleryActivity.listMediaFiles();
                GalleryAdapter galleryAdapter3 = galleryActivity.galleryAdapter;
                galleryAdapter3.setFiles(mediaFiles);
                // The empty-gallery text is shown (VISIBLE, 0) only when no files remain;
                // otherwise it is GONE (8).
                galleryActivity.getBinding().tvNoScreenCapture.setVisibility(mediaFiles.isEmpty() ^ true ? 8 : 0);
                dialogInterface.dismiss();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) this.payload;
                // The skip setting is cleared so that skipping this version no longer applies.
                loginActivity.prefs.remove("skipVersionCode");
                // Validation of the update options: both required properties are set here
                byte options = (byte) ((byte) 1 | 2);
                if (options != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((options & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((options & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                PendingIntent pendingIntent = appUpdateInfo.d;
                // Without a pending intent the update flow is not launched; the store page is
                // opened instead.
                if ((pendingIntent == null ? null : pendingIntent) != null) {
                    e.c_2 launcher = loginActivity.permissionLauncher;
                    byte launchOptions = (byte) ((byte) (0 | 1) | 2);
                    if (launchOptions != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((launchOptions & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((launchOptions & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    if (launcher != null) {
                        PendingIntent pendingIntent2 = appUpdateInfo.d;
                        // The flag is set before launching, so the same update info launches the
                        // flow at most once. Without a launcher nothing happens.
                        if ((pendingIntent2 != null ? pendingIntent2 : null) != null && !appUpdateInfo.e) {
                            appUpdateInfo.e = true;
                            IntentSender intentSender = (pendingIntent2 == null ? null : pendingIntent2).getIntentSender();
                            launcher.y(new IntentSenderRequest(intentSender, null, 0, 0));
                        }
                    }
                } else {
                    loginActivity.openPlayStore();
                }
                return;
        }
    }
}
