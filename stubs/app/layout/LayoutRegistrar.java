/*
 * Stand-in for a library's layout-listener holder (shrunk Kotlin build): AttachStateListener's
 * type 2 adds its listener on attach and removes it on detach.
 */
package app.layout;

import android.view.ViewTreeObserver;

public class LayoutRegistrar {
    public ViewTreeObserver.OnGlobalLayoutListener listener;
}
