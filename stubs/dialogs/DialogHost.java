/*
 * Stand-in for DialogX's BaseDialog host side as i1_2 (a merged class) names it in a library
 * branch (DialogX keeps it internal); no job of the app runs through it. It is a LifecycleOwner
 * whose state the dialog sets; dialogViewRef = its view, pendingState = a state waiting to be
 * applied (-1 none).
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class DialogHost implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final WeakReference<Activity> activity;
    public HostCallback lifecycleCallback;
    public Reference<View> dialogViewRef;
    public int pendingState = -1;
    public int state;

    public DialogHost(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getAttachedActivity() {
        return activity.get();
    }

    public void setLifecycleState(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
