/*
 * Refreshes a camera preview view whenever the display it is shown on changes. Additions and
 * removals of displays are ignored; only a change to the view's own display triggers the view's b
 * method.
 */
package app.camera;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final PreviewView previewView;

    public DisplayChangeListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // A view not yet attached to a window has no display, so changes that arrive before
        // attachment do nothing.
        if (this.previewView.getDisplay() != null) {
            DisplayManager displayManager = (DisplayManager) this.previewView.getContext().getSystemService("display");


            // The view's own display is used; display 0, the default display, is used only when
            // that lookup returns null.
            Display display = this.previewView.getDisplay();
            if (display == null) {
                display = (displayManager).getDisplay(0);
            }


            // The callback reports changes for every display, so the id check keeps changes to
            // other screens from refreshing this view.
            if (display != null && display.getDisplayId() == displayId) {
                this.previewView.b();
            }
        }

    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
