/*
 * Stand-in for the Stfalcon ImageViewer library's page callback (the library is not served): told
 * the position of the image the viewer now shows.
 */
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
