/*
 * Stand-in for a library's global-layout watcher (shrunk build): the tree observer it registered
 * on and its listener, which AttachStateListener's type 5 removes when the view detaches.
 */
package app.watcher;

import android.view.ViewTreeObserver;

public class LayoutWatcher {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
