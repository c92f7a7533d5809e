package tw.norvatia.mcms.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Draws the finder frame as gray corner pieces with a green middle on the top and bottom edges,
 * then shades everything outside it.
 */
public class ScannerFinderView extends ViewfinderView {
  public final int highlightColor;
  public final int frameColor;
  public final float cornerThickness;

  public ScannerFinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // 4 dp in pixels, e.g. 12 px at density 3.0.
    cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    frameColor = Color.rgb(204, 204, 204);
    highlightColor = Color.rgb(57, 181, 74);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Nothing is drawn unless A and B are both non-null after a(). Returning early also skips
    // postInvalidateDelayed, so redrawing stops until something else invalidates the view.
    refreshSizes();
    Rect frame = framingRect;
    if (frame == null || previewSize == null) {
      return;
    }

    int width = getWidth();
    int height = getHeight();

    Paint paint = this.paint;

    paint.setColor(frameColor);
    // Corner pieces span 10% of the frame's width or height, and the highlight spans the middle
    // 80%. A 500 px wide frame gets 50 px gray, 400 px green, 50 px gray.
    canvas.drawRect(frame.left, frame.top, frame.left + frame.width() * 0.1f, frame.top + cornerThickness, paint);
    paint.setColor(highlightColor);
    canvas.drawRect(frame.left + frame.width() * 0.1f, frame.top, frame.right - frame.width() * 0.1f, frame.top + cornerThickness, paint);
    paint.setColor(frameColor);
    canvas.drawRect(frame.right - frame.width() * 0.1f, frame.top, frame.right, frame.top + cornerThickness, paint);
    // Left and right edges get only their 10% gray corner strips.
    canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + frame.height() * 0.1f, paint);
    canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top + frame.height() * 0.1f, paint);
    canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + frame.width() * 0.1f, frame.bottom, paint);
    canvas.drawRect(frame.left, frame.bottom - frame.height() * 0.1f, frame.left + cornerThickness, frame.bottom, paint);
    canvas.drawRect(frame.right - frame.width() * 0.1f, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
    paint.setColor(highlightColor);
    canvas.drawRect(frame.left + frame.width() * 0.1f, frame.bottom - cornerThickness, frame.right - frame.width() * 0.1f, frame.bottom, paint);
    paint.setColor(frameColor);
    canvas.drawRect(frame.right - cornerThickness, frame.bottom - frame.height() * 0.1f, frame.right, frame.bottom, paint);

    // Shade the area outside the frame
    paint.setColor(maskColor);
    // Together the four bands leave columns frame.left through frame.right and rows frame.top
    // through frame.bottom, inclusive, unshaded.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    // Request another update at the animation interval, but don't repaint the entire frame.
    postInvalidateDelayed(80, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
  }
}
