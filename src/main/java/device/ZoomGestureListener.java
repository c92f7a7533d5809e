/*
 * Handles double and single taps for two kinds of owner, chosen by mode. With mode 0 the owner is
 * a TouchZoomController, and a double tap calls capture on its player view. Any other mode means a
 * ScaleController, whose image is zoomed on double tap and whose click listener runs on single
 * tap. The owner is cast from touchListener, so mode must match the object actually passed in.
 */
package device;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.player.PlayerControl;
import zoom.ScaleController;

public final class ZoomGestureListener implements GestureDetector.OnDoubleTapListener {
    /**
     * Every handler casts touchListener by this value; a value that does not match the real type
     * throws ClassCastException.
     */
    public final int mode;        // 0: TouchZoomController, otherwise ScaleController
    public final View.OnTouchListener touchListener;

    public ZoomGestureListener(View.OnTouchListener touchListener, int caller) {
        this.mode = caller;
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch(mode) {
            case 0:
                TouchZoomController obj = (TouchZoomController) touchListener;
                PlayerControl ctrl = (PlayerControl) obj.view;
                ctrl.capture();
                return false;
            default:
                ScaleController sobj = (ScaleController) touchListener;
                try {
                    float scale = sobj.getScale();
                    float x = e.getX();
                    float y = e.getY();
                    // Steps the zoom through three levels anchored at the tap point: below
                    // minScale goes to minScale, from minScale up to midScale goes to midScale,
                    // and midScale or more goes to maxScale; e.g. with levels 1, 1.75 and 3, a
                    // scale of 1.2 zooms to 1.75.
                    if (scale < sobj.minScale) {
                        sobj.zoomTo(sobj.minScale, x, y);
                    } else if (scale >= sobj.minScale && scale < sobj.midScale) {
                        sobj.zoomTo(sobj.midScale, x, y);
                    } else {
                        sobj.zoomTo(sobj.maxScale, x, y);
                    }
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    // ignored
                }
                // Returns true even when zooming threw ArrayIndexOutOfBoundsException, since that
                // exception is swallowed above.
                return true;
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Every branch returns false, so neither mode consumes the intermediate double-tap events.
        switch(mode) {
            case 0:
                return false;
            case 1:
                return false;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch(mode) {
            case 0:
                return false;
            default:
                ScaleController sobj = (ScaleController) touchListener;
                ImageView imageView = sobj.imageView;
                View.OnClickListener clickListner = sobj.clickListener;
                RectF rect;

                // The click listener fires on every confirmed single tap, before and regardless of
                // the bounds check below.
                if (clickListner != null) {
                    clickListner.onClick(imageView);
                }
                sobj.updateBounds();
                // Check to see if the user tapped on the drawable
                Matrix mCurrentDisplayMatrix = sobj.getDisplayMatrix();
                rect = sobj.drawRect;
                Drawable d = imageView.getDrawable();
                if (d != null) {
                    // Maps the drawable's intrinsic size through the display matrix to get its
                    // on-screen rectangle; with no drawable the rect is null and the tap counts as
                    // outside.
                    rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    mCurrentDisplayMatrix.mapRect(rect);
                } else
                    rect = null;
                float x = e.getX(), y = e.getY();
                // Check to see if the x, y tap was within the bounds of the bitmap
                if (null != rect && rect.contains(x, y)) {

                    // Turns the tap into a 0 to 1 fraction of the displayed image, e.g. x 150 on a
                    // rect spanning 100 to 300 gives 0.25.
                    x = (x - rect.left) / rect.width();
                    y = (y - rect.top) / rect.height();
                    return true;
                }
        }
        // Reached for mode 0 and for taps that fall outside the image.
        return false;
    }
}
