/*
 * Stand-in for the Stfalcon ImageViewer library's dialog (the library and PhotoView are not
 * served): a plain dialog showing one image at a time in an ImageView, with the overlay on top; a
 * horizontal swipe moves to the next or previous image. Not zoomable.
 */
package viewerdialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import viewerconfig.DialogController;

public final class DialogHost {
    public final DialogController controller;
    public final AlertDialog dialog;
    /** The view that shows the current image. */
    public final ImageView viewer;
    public boolean opened;

    public DialogHost(Context context, DialogController controller) {
        this.controller = controller;
        viewer = new ImageView(context);
        viewer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int[] padding = controller.padding;
        viewer.setPadding(padding[0], padding[1], padding[2], padding[3]);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(controller.color);
        frame.addView(viewer, new FrameLayout.LayoutParams(-1, -1));
        View overlay = controller.overlay;
        if (overlay != null) {
            if (overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            frame.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        }
        GestureDetector swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int next = controller.position + (velocityX < 0 ? 1 : -1);
                if (next < 0 || next >= controller.images.size()) {
                    return false;
                }
                show(next);
                if (controller.adapterCallback != null) {
                    controller.adapterCallback.onImageChange(next);
                }
                return true;
            }
        });
        viewer.setOnTouchListener((v, event) -> swipe.onTouchEvent(event));
        dialog = new AlertDialog.Builder(context).setView(frame).create();
        dialog.setOnDismissListener(d -> opened = false);
        if (!controller.images.isEmpty()) {
            show(controller.position);
        }
    }

    private void show(int position) {
        controller.position = position;
        controller.loader.loadImage(viewer, controller.images.get(position));
    }

    public int getCurrentPosition() {
        return controller.position;
    }

    /** Shows a new list of images, staying at the current position where it still exists. */
    public void updateImages(List images) {
        controller.images = images;
        show(Math.min(controller.position, images.size() - 1));
    }

    public void close() {
        dialog.dismiss();
    }
}
