package com.stfalcon.imageviewer.viewer.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Stfalcon image viewer's view (library not served): shows the image at the
 * current position of its list, with the called members only.
 */
public class ImageViewerView extends FrameLayout {
    public final ArrayList<Object> images = new ArrayList<>();
    public final ImageView imageView;
    public int currentPosition;
    public Runnable onDismiss;

    public ImageViewerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        Object image = position >= 0 && position < images.size() ? images.get(position) : null;
        imageView.setImageURI(image instanceof File ? Uri.fromFile((File) image) : null);
    }

    public void updateImages(List<?> newImages) {
        images.clear();
        images.addAll(newImages);
        setCurrentPosition(Math.min(currentPosition, images.size() - 1));
    }

    public boolean isScaled() {
        return false;
    }

    public void close() {
        setVisibility(View.GONE);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
