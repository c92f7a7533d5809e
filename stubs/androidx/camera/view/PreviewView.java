/*
 * Stand-in for CameraX's PreviewView (camera-view, not served here), which app.camera's display
 * listener holds: a plain view whose b() redraws the preview.
 */
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public void b() {
        requestLayout();
        invalidate();
    }
}
