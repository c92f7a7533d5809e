/*
 * Handles a dialog button press by dispatching on the action code to one of four unrelated jobs.
 * Each job casts the three Object fields to the types it needs, so a wrong pairing of code and
 * arguments throws ClassCastException. Action 0 forwards to an activity's dismissDialog, and 1
 * queues a delete request with a phone number. Action 2 deletes a gallery file and refreshes the
 * gallery and viewer, and any other code validates a preset point and sends it to the first
 * player.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.list.GalleryAdapter;
import logging.AppLog;
import model.PlaybackRequest;
import app.player.PlayerControl;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractActivity;
import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;
import tw.norvatia.mcms.activity.GalleryActivity;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.views.OverlayView;
import viewer.ImageViewerRef;
import app.logging.UtilityHub;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object context;
    public final Object input;
    public final Object extra;

    public MultiActionClickListener(int action, Object context, Object input, Object extra) {
        this.action = action;
        this.context = context;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object extraValue = this.extra;
        Object inputValue = this.input;
        Object contextValue = this.context;
        switch (action) {
            case 0:
                // The handler's alertDialog, the pressed button index and the text are passed
                // through; dismissing is left to the activity.
                MyHandler myHandler = (MyHandler) contextValue;
                AbstractActivity abstractActivity = (AbstractActivity) inputValue;
                String text = (String) extraValue;
                abstractActivity.dismissDialog(myHandler.alertDialog, which, text);
                return;
            case 1:
                ConfirmDeviceSerialActivity confirmDeviceSerialActivity = (ConfirmDeviceSerialActivity) contextValue;
                Handler handler = (ActivityHandler) inputValue;
                String phoneNumber = (String) extraValue;
                // pendingFunction is set before the message is sent, so it is already in place
                // when message 128 is handled; the message's data bundle carries the phone number.
                confirmDeviceSerialActivity.pendingFunction = "DelProcess";
                Message obtainMessage = handler.obtainMessage(128);
                Bundle bundle = new Bundle();
                bundle.putString("phoneNumber", phoneNumber);
                obtainMessage.setData(bundle);
                obtainMessage.sendToTarget();
                dialogInterface.dismiss();
                return;
            case 2:
                File file = (File) contextValue;
                GalleryActivity galleryActivity = (GalleryActivity) inputValue;
                OverlayView overlayView = (OverlayView) extraValue;
                boolean deleted;
                // A null file counts as not deleted; either way the list is reread from
                // listMediaFiles, so the display follows the fresh listing, not the delete result.
                if (file != null) {
                    deleted = file.delete();
                } else {
                    deleted = false;
                }
                Integer currentPosition = null;
                UtilityHub.i("GalleryActivity", "delete " + (file != null ? file.getName() : null) + " result:" + deleted);
                ArrayList mediaFiles = galleryActivity.listMediaFiles();
                GalleryAdapter galleryAdapter = galleryActivity.galleryAdapter;
                // If galleryAdapter is still null, Kotlin's uninitialized-property exception is
                // thrown and nothing after the delete is refreshed.
                if (galleryAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("galleryAdapter");
                    throw null;
                }
                galleryAdapter.setFiles(mediaFiles);
                View emptyView = galleryActivity.getBinding().tvNoScreenCapture;
                int visibility;
                // 0 is View.VISIBLE and 8 is View.GONE: the no-capture text shows only when no
                // media files remain.
                if (mediaFiles.isEmpty()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                emptyView.setVisibility(visibility);
                if (mediaFiles.isEmpty()) {
                    ImageViewerRef viewer = galleryActivity.viewer;
                    if (viewer != null) {
                        viewer.dialogHost.close();
                    }
                } else {
                    ImageViewerRef viewer = galleryActivity.viewer;
                    if (viewer != null) {
                        currentPosition = viewer.dialogHost.getCurrentPosition();
                    }
                    // With a viewer open, its current position is capped by the last index of
                    // mediaFiles. Without a viewer, that value alone is used.
                    int position = currentPosition == null ? CollectionsKt.getLastIndex(mediaFiles) : Math.min(currentPosition.intValue(), CollectionsKt.getLastIndex(mediaFiles));
                    ImageViewerRef updatedViewer = galleryActivity.viewer;
                    if (updatedViewer != null) {
                        // hand the new file list to the open viewer
                        updatedViewer.dialogHost.updateImages(mediaFiles);
                    }
                    // For example, deleting one of five files leaves four, last index 3: a viewer
                    // at position 4 shows index 3, a viewer at position 1 keeps 1, and no viewer
                    // shows index 3.
                    overlayView.showFile((File) mediaFiles.get(position));
                }
                dialogInterface.dismiss();
                return;
            default:
                // Any action other than 0, 1 and 2 lands here: a preset point typed in the
                // EditText is validated, then sent to the first player.
                PreViewActivity preViewActivity = (PreViewActivity) contextValue;
                EditText editText = (EditText) inputValue;
                View clickedView = (View) extraValue;
                // Each rejection sends message 146 with arg1 1 and a string resource in arg2, and
                // returns without starting anything.
                if (editText.getText().length() == 0) {
                    preViewActivity.handler.obtainMessage(146, 1, R.string.cannot_empty).sendToTarget();
                    return;
                }
                int presetPoint;
                try {
                    // Accepted values are 1 to 80 inclusive: "0" and "-5" parse but fail the range
                    // check, while "abc" or a number beyond int range throws
                    // NumberFormatException.
                    presetPoint = Integer.parseInt(editText.getText().toString());
                    if (presetPoint <= 0 || presetPoint > 80) {
                        preViewActivity.handler.obtainMessage(146, 1, R.string.range1to80).sendToTarget();
                        AppLog.warn("PreViewActivity", "preset point out of range. input:" + presetPoint);
                        return;
                    }
                } catch (NumberFormatException e) {
                    preViewActivity.handler.obtainMessage(146, 1, R.string.only_numeric).sendToTarget();
                    AppLog.error("PreViewActivity", "convert preset point edittext to int fail. msg:" + e.getMessage());
                    return;
                }
                String presetMessage = "ptzPresetPointDialog text:" + editText.getText().toString();
                UtilityHub.i("PreViewActivity", presetMessage);
                // valueAt(0) takes the first stored player; when it is null, nothing is sent even
                // after a valid entry.
                PlayerControl playerControl = preViewActivity.players.valueAt(0);
                if (playerControl != null) {
                    int command;
                    // The run-preset icon and text both give command 16; any other clicked view
                    // gives 15. The request carries that command, true and the validated preset
                    // number, with the activity passed along.
                    if (clickedView.getId() == R.id.iv_run_preset_point || clickedView.getId() == R.id.tv_run_preset_point) {
                        command = 16;
                    } else {
                        command = 15;
                    }
                    playerControl.startPlayback(new PlaybackRequest(command, true, Integer.valueOf(presetPoint)), preViewActivity);
                }
                return;
        }
    }
}
