/*
 * Holds view state for a camera preview, passing an integer mode to ViewStateBase.
 */
package app.camera;

import android.graphics.PointF;

import viewstate.ViewStateBase;

public final class PreviewViewState extends ViewStateBase {
    static {
        new PointF(2f, 2f);
    }

    public PreviewViewState(int mode) {
        super(mode);
    }
}
