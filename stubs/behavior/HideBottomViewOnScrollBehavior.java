/*
 * Stand-in for material's HideBottomViewOnScrollBehavior as the shrunk build held it, with the
 * members AttachStateListener's type 3 uses: the accessibility manager x and the
 * touch-exploration listener y. The served material 1.9.0 class has neither.
 */
package behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.accessibility.AccessibilityListener;

public class HideBottomViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public AccessibilityManager x;
    public AccessibilityListener y;
}
