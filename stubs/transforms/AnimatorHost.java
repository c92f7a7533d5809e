/*
 * Stand-in for ZoomLayout's internal matrix controller that i1_2 (a merged class) names in a library
 * branch; no job of the app runs through it. apply() takes a zoom and pan update; provider.value
 * holds the engine's layout registrar (its container view).
 */
package transforms;

public class AnimatorHost {
    public final Provider provider = new Provider();
    public float zoom = 1.0f;
    public float panX;
    public float panY;

    public void apply(Update update) {
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoomDelta ? zoom + update.zoom : update.zoom;
        }
        if (update.panTarget != null) {
            panX = update.panTarget.x;
            panY = update.panTarget.y;
        } else if (update.panDelta != null) {
            panX += update.panDelta.x;
            panY += update.panDelta.y;
        }
    }

    public static class Provider {
        public Object value;
    }
}
