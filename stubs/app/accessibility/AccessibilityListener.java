/*
 * Stand-in for the touch-exploration listener of material's hide-on-scroll behaviours (a library
 * lambda in the shrunk build): what AttachStateListener removes from the accessibility manager.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

public interface AccessibilityListener extends AccessibilityManager.TouchExplorationStateChangeListener {
}
