/*
 * Stand-in for a library's one-shot draw listener (shrunk build): AttachStateListener's default
 * type adds it to the view's tree observer on attach.
 */
package app.draw;

import android.view.ViewTreeObserver;

public interface DrawListener extends ViewTreeObserver.OnDrawListener {
}
