/*
 * Stand-in for ZoomLayout's AbsolutePoint as i1_2 (a merged class) names it in a library branch; no
 * job of the app runs through it.
 */
package zoomengine;

public final class ScrollPoint {
    public final float x;
    public final float y;

    public ScrollPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
