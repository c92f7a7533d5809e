/*
 * Stand-in for ZoomLayout's engine as i1_2 (a merged class) names it in a library branch; no job of
 * the app runs through it. container = the view the engine is attached to.
 */
package zoomengine;

import android.view.View;

public class LayoutRegistrar {
    public View container;
}
