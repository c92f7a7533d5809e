/*
 * Stand-in for a library's global-layout watcher (shrunk build): the tree observer it registered
 * on and its listener, which AttachStateListener's type 6 removes when the view detaches.
 */
package app.watcher;

import android.view.ViewTreeObserver;

public class ViewWatcher {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
