/*
 * Stand-in for material's BottomSheetBehavior StateSettlingTracker as i1_2 (a merged class) names it
 * in a library branch; no job of the app runs through it. behavior = the BottomSheetBehavior,
 * dragHelper = its drag helper (not public there), targetState = the state it settles to; posted
 * tells whether the settle task is posted.
 */
package sheet;

import android.view.View;

import dragging.DragHelper;

public class TaskRequestBuilder {
    public final Object behavior;
    public final DragHelper dragHelper;
    public final View view;
    public final Runnable settleTask;
    public int targetState;
    public boolean posted;

    public TaskRequestBuilder(Object behavior, DragHelper dragHelper, View view, Runnable settleTask) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.view = view;
        this.settleTask = settleTask;
    }

    public void scheduleSettle(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(settleTask);
            posted = true;
        }
    }
}
