/*
 * Stand-in for ZoomLayout's internal fling detector that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it. The fling step pans the animatorHost to the scroller's
 * point; stateController.setState(0) returns the engine to idle.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.OverScroller;

import transforms.AnimatorHost;

public class FlingHandler {
    public final AnimatorHost animatorHost;
    public final OverScroller scroller;
    public final StateController stateController = new StateController();
    public final GestureDetector gestureDetector;

    public FlingHandler(Context context, AnimatorHost animatorHost, GestureDetector.OnGestureListener listener) {
        this.animatorHost = animatorHost;
        this.scroller = new OverScroller(context);
        this.gestureDetector = new GestureDetector(context, listener);
    }

    public static class StateController {
        public int state;

        public void setState(int state) {
            this.state = state;
        }
    }
}
