/*
 * Stand-in for PhotoView's attacher (com.github.chrisbanes.photoview, not served): the zoom state
 * of one ImageView, applied through its image matrix, with the members ZoomGestureListener and the
 * image viewer's back-key listener use. Its touches go to a GestureDetector whose double and
 * single taps ZoomGestureListener handles.
 */
package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import device.ZoomGestureListener;

public class ScaleController implements View.OnTouchListener {
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public final ImageView imageView;
    public View.OnClickListener clickListener;
    public final RectF drawRect = new RectF();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final GestureDetector detector;

    public ScaleController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        detector.setOnDoubleTapListener(new ZoomGestureListener(this, 1));
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        zoomMatrix.setScale(scale, scale, focalX, focalY);
        updateBounds();
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        setScale(scale, focalX, focalY);
    }

    public Matrix getDisplayMatrix() {
        displayMatrix.set(zoomMatrix);
        return displayMatrix;
    }

    /** Shows the image at the current zoom. */
    public void updateBounds() {
        imageView.setImageMatrix(getDisplayMatrix());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
