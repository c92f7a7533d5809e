/*
 * Stand-in for the Stfalcon ImageViewer library's image loader callback (the library is not
 * served): the app loads one image into the viewer's ImageView.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
