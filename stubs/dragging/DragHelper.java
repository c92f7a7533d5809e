/*
 * Stand-in for a renamed androidx.customview ViewDragHelper that i1_2 (a merged class) names in a
 * library branch (its setDragState is not public); no job of the app runs through it.
 * continueSettling() steps the scroller while settling (state 2) and goes idle (0) when it ends.
 */
package dragging;

import android.widget.OverScroller;

public class DragHelper {
    public int dragState;
    private final OverScroller scroller;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public boolean continueSettling() {
        if (dragState == 2) {
            if (!scroller.computeScrollOffset() || scroller.isFinished()) {
                setDragState(0);
            }
        }
        return dragState == 2;
    }

    public void setDragState(int state) {
        dragState = state;
    }
}
