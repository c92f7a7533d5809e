package app.player;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.mobile.opensdk.sdk.TDOpenSDK;
import com.mobile.opensdk.sdk.TDPlayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.accessibility.AccessibilityListener;
import app.draw.DrawListener;
import app.layout.LayoutRegistrar;
import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;
import app.watcher.LayoutWatcher;
import app.watcher.ViewWatcher;
import tw.norvatia.mcms.views.TDSurfaceView;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    // Selects which kind of target object this listener serves.
    public final int type;
    /**
     * Cast per type: 0 TDSurfaceView, 1 m_2, 2 LayoutRegistrar, 3 HideBottomViewOnScrollBehavior,
     * 4 HideViewOnScrollBehavior, 5 LayoutWatcher, 6 ViewWatcher; other types cast it to
     * DrawListener on attach and ignore it on detach.
     */
    public final Object target;

    public AttachStateListener(int type, Object delta) {
        this.type = type;
        this.target = delta;
    }

    private void onAttachStage(View view) {
    }
    private void onLayoutStage(View view) {
    }
    private void onDrawStage(View view) {
    }
    private void onDetachStage(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch(type) {
            // A new single-thread executor is made on every attach; the type 0 detach branch is
            // what shuts it down and clears the field.
            case 0: //TDSurfaceView
                AppLog.info("TDSurfaceView", "onViewAttachedToWindow!");
                ((TDSurfaceView) target).executor = Executors.newSingleThreadExecutor();
                return;

            case 1:
                com.google.android.material.textfield.m_2 textInputDecorator = (com.google.android.material.textfield.m_2) this.target;
                AccessibilityManager accessibilityManager = textInputDecorator.H;
                if (textInputDecorator.I != null && accessibilityManager != null && textInputDecorator.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(textInputDecorator.I);
                    return;
                }
                return;

            case 2:
                // A null view fails this check with a NullPointerException before the target is
                // cast.
                Intrinsics.checkNotNullParameter(view, "view");
                LayoutRegistrar layoutRegistrar = (LayoutRegistrar) this.target;
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutRegistrar.listener);
                return;

            // For types 3 to 6 attach only calls the empty stage hooks; their listener removal
            // happens in onViewDetachedFromWindow.
            case 3: //HideBottomViewOnScrollBehavior
                onAttachStage(view);
                return;
            case 4: //HideViewOnScrollBehavior
                onAttachStage(view);
                return;
            case 5:
                onLayoutStage(view);
                return;
            case 6:
                onLayoutStage(view);
                return;

            // One-shot: the target is added as a draw listener and then this listener removes
            // itself, so a later re-attach does not add a second draw listener.
            default:
                onAttachStage(view);
                view.getViewTreeObserver().addOnDrawListener(((DrawListener)target));
                view.removeOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        TDPlayer tdPlayer;
        switch(this.type) {
            case 0: //TDSurfaceView
                AppLog.info("TDSurfaceView", "onViewDetachedFromWindow!");
                // shutdownNow interrupts running tasks and drops queued ones; nulling the field
                // afterwards lets the next attach install a fresh executor.
                ExecutorService executorService = ((TDSurfaceView) this.target).executor;
                if (executorService != null) {
                        executorService.shutdownNow();
                        ((TDSurfaceView) this.target).executor = null;
                }
                ((TDSurfaceView) this.target).playerHandler.removeCallbacksAndMessages(null);
                // The player field is cleared before destroyPlayer runs, so the view holds no
                // reference to a destroyed player; a null player skips the destroy call.
                tdPlayer = ((TDSurfaceView) this.target).player;
                ((TDSurfaceView) this.target).player = null;
                if (tdPlayer != null) {
                    AppLog.info("TDSurfaceView", "onViewDetachedFromWindow destroyPlayer id->" + tdPlayer.getPlayerId());
                    TDOpenSDK.getInstance().destroyPlayer(tdPlayer);
                }
                ((TDSurfaceView) this.target).getHolder().removeCallback((TDSurfaceView) this.target);
                return;

            case 1:
                com.google.android.material.textfield.m_2 textInputDecorator = (com.google.android.material.textfield.m_2) this.target;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = textInputDecorator.I;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = textInputDecorator.H;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                Intrinsics.checkNotNullParameter(view, "view");
                LayoutRegistrar layoutRegistrar = (LayoutRegistrar) this.target;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutRegistrar.listener);
                return;

            case 3: //HideBottomViewOnScrollBehavior
                // Clearing y after removal means a second detach finds null and does nothing; if x
                // is null, y stays set.
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.target;
                AccessibilityListener accessibilityListener = hideBottomViewOnScrollBehavior.y;
                if (accessibilityListener != null) {
                    AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.x;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(accessibilityListener);
                        hideBottomViewOnScrollBehavior.y = null;
                        return;
                    }
                    return;
                }
                return;
            case 4: //HideViewOnScrollBehavior
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.target;
                // Same steps as type 3, using t as the listener and s as the manager.
                AccessibilityListener touchListener = hideViewOnScrollBehavior.t;
                if (touchListener != null) {
                    AccessibilityManager accessibilityManager = hideViewOnScrollBehavior.s;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                        hideViewOnScrollBehavior.t = null;
                        return;
                    }
                    return;
                }
                return;
            case 5:
                LayoutWatcher layoutWatcher = (LayoutWatcher)this.target;
                ViewTreeObserver viewTreeObserver = layoutWatcher.treeObserver;
                if (viewTreeObserver != null) {
                    // Listener calls on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so a dead cached observer is replaced by the view's
                    // current one before layoutListener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        layoutWatcher.treeObserver = view.getViewTreeObserver();
                    }

                    layoutWatcher.treeObserver.removeGlobalOnLayoutListener(layoutWatcher.layoutListener);
                }

                // Runs even when treeObserver is null, so this listener handles at most one
                // detach.
                view.removeOnAttachStateChangeListener(this);
                return;

            case 6:
                ViewWatcher viewWatcher = (ViewWatcher) target;
                ViewTreeObserver viewTreeObserver2 = viewWatcher.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        viewWatcher.treeObserver = view.getViewTreeObserver();
                    }

                    // Same dead-observer swap and removal as type 5, applied to the ViewWatcher.
                    viewWatcher.treeObserver.removeGlobalOnLayoutListener(viewWatcher.layoutListener);
                }

                view.removeOnAttachStateChangeListener(this);

                return;
            default:
                // Other types only run the empty stage hook and unregister; target is not read
                // here.
                onDetachStage(view);
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
