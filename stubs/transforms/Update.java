/*
 * Stand-in for ZoomLayout's internal matrix update that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it. zoom is NaN for no zoom change; zoomDelta makes it
 * relative; panTarget or panDelta moves the pan.
 */
package transforms;

import zoomengine.ScrollPoint;

public final class Update {
    public final float zoom;
    public final boolean zoomDelta;
    public final ScrollPoint panDelta;
    public final ScrollPoint panTarget;
    public final boolean animate;
    public final boolean notifyChange;
    public final Float pivotX;
    public final Float pivotY;
    public final boolean overScroll;

    public Update(float zoom, boolean zoomDelta, ScrollPoint panDelta, ScrollPoint panTarget, boolean animate,
            boolean notifyChange, Float pivotX, Float pivotY, boolean overScroll) {
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
        this.panDelta = panDelta;
        this.panTarget = panTarget;
        this.animate = animate;
        this.notifyChange = notifyChange;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.overScroll = overScroll;
    }
}
