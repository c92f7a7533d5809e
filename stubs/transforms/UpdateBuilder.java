/*
 * Stand-in for ZoomLayout's internal matrix update builder that i1_2 (a merged class) names in a
 * library branch; no job of the app runs through it. Its fields become an Update.
 */
package transforms;

import zoomengine.ScrollPoint;

public final class UpdateBuilder {
    public float zoom = Float.NaN;
    public boolean zoomDelta;
    public ScrollPoint panDelta;
    public ScrollPoint panTarget;
    public boolean animate;
    public boolean notifyChange = true;
    public Float pivotX;
    public Float pivotY;
    public boolean overScroll;
}
