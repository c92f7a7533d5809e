/*
 * Stand-in for a renamed animated drawable that i1_2 (a merged class) names in a library branch; no
 * job of the app runs through it. animate(on) starts or stops its animation.
 */
package graphics;

import android.graphics.drawable.Drawable;

public abstract class ContainerDrawable extends Drawable {
    public boolean animating;

    public void animate(boolean on) {
        animating = on;
    }
}
