package device;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.player.PlayerControl;
import sdk.DeviceType2;
import model.PlaybackRequest;

/**
 * A two-finger pinch on the player view sends zoom codes for HIK playback. The other gestures are
 * accepted but do nothing.
 */
public final class TouchZoomController implements View.OnTouchListener, GestureDetector.OnGestureListener {

    public final View view;
    public float previousSpan = 0f;
    public GestureDetector gestureDetector = null;
    public Boolean gestureInitialized = Boolean.FALSE;

    public TouchZoomController(PlayerControl view) {
        this.view = (View) view;
    }

    /**
     * Must be called before gestureDetector is used, because the constructor leaves it null.
     */
    public void initGestureDetector() {
        this.gestureDetector = new GestureDetector(this);
        gestureDetector.setIsLongpressEnabled(true);
        gestureDetector.setOnDoubleTapListener(new ZoomGestureListener(this,0));
        this.gestureInitialized = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pointer lookups can throw IllegalArgumentException; it is logged and the event is not
        // consumed.
        try {
            // A finger going down starts a new gesture, so the earlier span is discarded.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                this.previousSpan = 0f;
            }
            // Only exactly two pointers count. Any other number is ignored.
            if (event.getPointerCount() == 2) {


                float spanX = event.getX(0) - event.getX(1);
                //Linear distance between the 2 fingers on the X axis

                float spanY = event.getY(0) - event.getY(1);
                //Linear distance between the 2 fingers on the Y axis

                float currentSpan = (float)Math.sqrt(Math.pow(spanX, 2) + Math.pow(spanY, 2));
                //Euclidean distance between the 2 fingers

                //Check to see if there's already a previous span set
                if(this.previousSpan == 0) {
                    // 0 means there is no earlier reading. The first sample sets it, giving a
                    // difference of 0, which takes the spreading branch.
                    this.previousSpan = currentSpan;
                }

                //If the previous span is bigger than the current one, the fingers are getting closer (PINCH)
                if(this.previousSpan - currentSpan > 0) {
                    PlayerControl ctrl = (PlayerControl) view;
                    // Only HIK playback reacts; other device types ignore the pinch.
                    if(ctrl.getPlaybackInfo() == DeviceType2.HIK) {
                        ctrl.startPlayback(new PlaybackRequest(10,
                                true, null), null);
                        ctrl.startPlayback(new PlaybackRequest(10,
                                false, null), null);
                    }
                }
                //Otherwise the fingers are moving apart
                else {
                    PlayerControl ctrl = (PlayerControl) view;
                    if(ctrl.getPlaybackInfo() == DeviceType2.HIK) {
                        ctrl.startPlayback(new PlaybackRequest(9,
                                true, null), null);
                        ctrl.startPlayback(new PlaybackRequest(9,
                                false, null), null);
                    }
                }

                // This is reset when a finger goes down, so a new gesture starts from its own
                // first span.
                this.previousSpan = currentSpan;
                // Returning false lets the event keep propagating.
                return false;
            }
            return false;
        } catch (IllegalArgumentException ex) {
            Log.d("Tools", "SurfaceViewTouch_Ctrl: " + ex.getMessage());
            return false;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }
}
