/*
 * Click listener for an OverlayView file, where the constructor used sets type. Type 0 shares the
 * file as a JPEG: it gets a content URI from FileProvider, logs a share event to Firebase
 * Analytics, and opens a chooser. Type 1 passes the file to the overlay's callback.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.views.OverlayView;

public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                OverlayView overlayView = overlay;
                int i = OverlayView.DEFAULT_MODE;
                File shareFile = file;
                // With no file, the click does nothing.
                if (shareFile != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The URI authority is the package name plus ".provider"; FileProvider throws
                    // IllegalArgumentException if the file is not under one of that provider's
                    // configured paths.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(overlayView.getContext(), overlayView.getContext().getPackageName() + ".provider", shareFile));
                    intent.setType("image/jpeg");

                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "image/jpeg");
                    FirebaseAnalytics.getInstance(overlayView.getContext()).logEvent("share", bundle);
                    Context context = overlayView.getContext();
                    String string = overlayView.getContext().getString(R.string.share);
                    Intent createChooser = Intent.createChooser(intent, string);
                    // From an Activity the chooser is started for a result with request code 0;
                    // any other context uses plain startActivity.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(createChooser, 0);
                    } else {
                        overlayView.getContext().startActivity(createChooser);
                    }
                }
                break;
            default:
                // Type 1 hands the file, which may be null, straight to the overlay's callback.
                overlay.callback.invoke(file);
                return;
        }
    }

    public final File file;
    public final OverlayView overlay;
    /**
     * File-first order selects type 0, the share action.
     */
    public ShareClickListener(File file, OverlayView overlay) {
        type = 0;
        this.file = file;
        this.overlay = overlay;
    }
    /**
     * Overlay-first order selects type 1, the callback action.
     */
    public ShareClickListener(OverlayView overlay, File deleteFile) {
        type = 1;
        this.overlay = overlay;
        this.file = deleteFile;
    }
}
