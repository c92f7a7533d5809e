/*
 * Runs one of thirty task bodies chosen by a selector. The constructor stores the selector i and a
 * target object s, and run() switches on i and casts s to the type that branch expects. Some
 * branches post this same instance again to keep work going: cases 2 and 13 repost on the next
 * animation frame while their scroll lasts, and cases 19 and 20 post the view's stored runnable
 * again after ten seconds while it scrolls. Case 27 blocks without returning, so it needs a thread
 * of its own. If i and s don't match, the cast throws ClassCastException.
 */
package androidx.appcompat.widget;

import android.animation.ValueAnimator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.OverScroller;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import netstate.NetworkChangedReceiver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.norvatia.libs.views.AutoScrollTextView;
import com.norvatia.libs.views.AutoScrollTextView2;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Runs one of several posted tasks, chosen by i, on the object held in s.
public final class i1_2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value falls
     * to the default branch.
     */
    public final int i;
    /**
     * Target of the task. Each branch casts it to a different type, so it must match the selector.
     */
    public final Object s;

    /**
     * Nothing here checks that obj fits i. A mismatch only shows up later, when run() casts it.
     */
    public i1_2(int i, Object obj) {
        this.i = i;
        this.s = obj;
    }

    /**
     * Calls the holder's completion callback while holding the holder's lock. Other code that
     * takes the same lock can't run alongside it. If no callback is set, nothing happens.
     */
    private final void a() {
        Object instance = s;
        synchronized (((rpc.CallbackHolder) instance).lock) {
            rpc.CompletionCallback callback = ((rpc.CallbackHolder) instance).callback;
            if (callback != null) {
                callback.complete();
            }
        }
    }

    @Override
    public final void run() {
        // Only case 9 assigns this. It holds the network class that case computes.
        int networkType;
        Object obj = this.s;
        switch (this.i) {
            case 0:
                ((j1_2) obj).C = null;
                ((j1_2) obj).drawableStateChanged();
                return;
            case 1:
                ((Toolbar) obj).showOverflowMenu();
                return;
            case 2:
                // Auto-scroll step for a list view. It is active while F is true, and each run
                // scrolls by an amount that depends on time and then reposts itself for the next
                // frame.
                androidx.core.widget.h scrollHelper = (androidx.core.widget.h) obj;
                j1_2 listView = scrollHelper.t;
                androidx.core.widget.a_2 autoScroller = scrollHelper.i;
                if (scrollHelper.F) {
                    // D marks the first run after start. It resets the start time and the
                    // last-step time to now, clears the stop time g to -1 and sets h_2 to 0.5.
                    if (scrollHelper.D) {
                        scrollHelper.D = false;
                        long startTime = autoScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        autoScroller.g = -1L;
                        autoScroller.f = startTime;
                        autoScroller.h_2 = 0.5f;
                    }
                    // Stops when a stop time is set and more than i ms have passed since it, or
                    // when e() reports false. F is cleared and nothing is reposted.
                    if ((autoScroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > autoScroller.g + autoScroller.i)
                            || !scrollHelper.e()) {
                        scrollHelper.F = false;
                        return;
                    }
                    // ACTION_CANCEL (action 3) is sent once to the list view, so any touch
                    // sequence it was handling ends before programmatic scrolling takes over.
                    if (scrollHelper.E) {
                        scrollHelper.E = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        listView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // f is the time of the last step and is set on start. A zero here means the
                    // delta would be measured from time 0, so it throws instead.
                    if (autoScroller.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float progress = autoScroller.a(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - autoScroller.f;
                    autoScroller.f = currentAnimationTimeMillis;
                    // The speed factor 4p − 4p² peaks at 1 when progress p is 0.5 and is 0 at p =
                    // 0 or 1. For example, 16 ms elapsed at p = 0.25 gives 16 × 0.75 × d pixels.
                    // The result is truncated to int.
                    int delta = (int) (elapsed * ((progress * 4.0f) + ((-4.0f) * progress * progress)) * autoScroller.d);
                    scrollHelper.H.scrollListBy(delta);
                    WeakHashMap viewMap = viewcompat.ViewRegistry.views;
                    // Reposting on the animation frame keeps the scroll going until the stop check
                    // above ends it.
                    listView.postOnAnimation(this);
                    return;
                }
                return;
            case 3:
                androidx.media.a_2 record = (androidx.media.a_2) obj;
                record.d.s.remove(((Messenger) record.b.s).getBinder());
                return;
            case 4:
                // Starts the scrollbar fade-out. State 1 cancels the running animator first, state
                // 2 goes straight to the fade, and any other state leaves things as they are.
                androidx.recyclerview.widget.m_2 scrollbar = (androidx.recyclerview.widget.m_2) obj;
                ValueAnimator valueAnimator = scrollbar.z;
                int animationState = scrollbar.A;
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollbar.A = 3;
                // Animates from the current value to 0 over 500 ms, so a fade that was cut off
                // continues from where it stopped. The animated value must be a Float for this
                // cast to work.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 5:
                ((StaggeredGridLayoutManager) obj).invalidateSpanAssignments();
                return;
            case 6:
                // Timeout handler: if the wake lock is still held, it logs the forced release and
                // clears its recorded acquisitions.
                wakelock.WakeLockWrapper wakeLock = (wakelock.WakeLockWrapper) obj;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String valueOf = String.valueOf(wakeLock.tag);
                        Log.e("WakeLock", valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearAcquisitions();
                        // If clearing acquisitions left it still held, heldCount is set to 1
                        // before release(), so one release call matches the count.
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 7:
                // Back press runs here. Two known failures are swallowed: the call after state has
                // been saved, and a null fragment host. They are matched by exact message, so any
                // other IllegalStateException or NullPointerException is rethrown.
                try {
                    ((ComponentActivity) obj).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e;
                }
            case 8:
                a();
                return;
            case 9:
                // Sorts the current connection into a code. Ethernet (type 9) connected or
                // connecting gives 1, and no usable network gives 8. Wi-Fi (type 1) gives 2.
                // Mobile (type 0) is sorted by telephony subtype: NR 20 gives 3; LTE 13 and IWLAN
                // 18 give 4; the UMTS, EVDO, HSPA and related subtypes give 5; GPRS, EDGE, CDMA,
                // 1xRTT, iDEN and GSM give 6. Any other case gives 7.
                int networkFlag = com.blankj.utilcode.util.f_2.a;
                ConnectivityManager connectivityManager = (ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService("connectivity");
                NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(9) : null;
                NetworkInfo.State state = networkInfo != null ? networkInfo.getState() : null;
                if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                    networkType = 1;
                } else {
                    ConnectivityManager connectivityManager2 = (ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager2 != null ? connectivityManager2.getActiveNetworkInfo() : null;
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                        networkType = 8;
                    } else if (activeNetworkInfo.getType() == 1) {
                        networkType = 2;
                    } else if (activeNetworkInfo.getType() == 0) {
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = 6;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 5;
                                break;
                            case 13:
                            case 18:
                                networkType = 4;
                                break;
                            case 20:
                                networkType = 3;
                                break;
                            // Unknown subtypes are matched by name, without regard to case.
                            // TD-SCDMA, WCDMA and CDMA2000 still count as 5, and anything else is
                            // 7.
                            default:
                                String subtypeName = activeNetworkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    networkType = 5;
                                    break;
                                } else {
                                    networkType = 7;
                                    break;
                                }
                        }
                    } else {
                        networkType = 7;
                    }
                }
                NetworkChangedReceiver receiver = (NetworkChangedReceiver) obj;
                HashSet listeners = receiver.b;
                int previousType = receiver.a;
                // The code is stored only when it differs from the last one, so repeated runs with
                // an unchanged network leave the receiver alone.
                if (previousType != networkType) {
                    receiver.a = networkType;
                    if (networkType == 8) {
                        Iterator lostIterator = listeners.iterator();
                        if (lostIterator.hasNext()) {
                            throw debug.DebugLog.errorFor(lostIterator);
                        }
                    } else {
                        Iterator changedIterator = listeners.iterator();
                        if (changedIterator.hasNext()) {
                            throw debug.DebugLog.errorFor(changedIterator);
                        }
                    }
                }
                return;
            case 10:
                com.bumptech.glide.k_2 manager = (com.bumptech.glide.k_2) obj;
                manager.t.h(manager);
                return;
            // Clicks the end icon for the user. It then calls jumpDrawablesToCurrentState, so the
            // icon's pressed-state transition is skipped and doesn't show as an animation.
            case 11:
                ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
                ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon).jumpDrawablesToCurrentState();
                return;
            case 12:
                ViewPager viewPager = (ViewPager) obj;
                // Ends a finished scroll: the pager posts its end-of-scroll step (idle, pages populated).
                viewPager.computeScroll();
                return;
            case 13:
                gestures.FlingHandler flingHandler = (gestures.FlingHandler) obj;
                transforms.AnimatorHost animatorHost = flingHandler.animatorHost;
                OverScroller overScroller = flingHandler.scroller;
                // When the fling has ended, the state goes back to 0 and long-press detection is
                // turned on again. Nothing is reposted.
                if (overScroller.isFinished()) {
                    flingHandler.stateController.setState(0);
                    flingHandler.gestureDetector.setIsLongpressEnabled(true);
                    return;
                }
                if (overScroller.computeScrollOffset()) {
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    // Each frame sends the scroller's current position as an absolute pan target.
                    // Zoom is NaN and there is no delta, over-scroll is allowed, nothing is
                    // animated and a change is reported.
                    zoomengine.ScrollPoint point = new zoomengine.ScrollPoint(currX, currY);
                    transforms.UpdateBuilder builder = new transforms.UpdateBuilder();
                    builder.zoom = Float.NaN;
                    builder.overScroll = true;
                    builder.panTarget = point;
                    builder.panDelta = null;
                    builder.animate = false;
                    builder.notifyChange = true;
                    animatorHost.apply(new transforms.Update(builder.zoom, builder.zoomDelta, builder.panDelta, builder.panTarget, builder.animate, builder.notifyChange, builder.pivotX, builder.pivotY, builder.overScroll));
                    View view = ((zoomengine.LayoutRegistrar) animatorHost.provider.value).container;
                    // The container is a Kotlin lateinit property. Reading it before it is set
                    // throws the uninitialized-property exception rather than posting to a null
                    // view.
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("container");
                        throw null;
                    }
                    // Reposts on the container's next animation frame. This repeats until
                    // computeScrollOffset reports nothing left, or the scroller is finished.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 14:
                graphics.ContainerDrawable drawable = (graphics.ContainerDrawable) obj;
                // Runs the drawable's animation with a true flag, then invalidates it so the new
                // frame is drawn.
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            case 15:
                sheet.TaskRequestBuilder taskRequestBuilder = (sheet.TaskRequestBuilder) obj;
                // Cleared first, so the flag no longer says a settle is pending while this run
                // works.
                taskRequestBuilder.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) taskRequestBuilder.behavior;
                dragging.DragHelper dragHelper = taskRequestBuilder.dragHelper;
                // Keeps settling while the drag helper reports progress. Otherwise, only a state of
                // 2 is finished off to the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    taskRequestBuilder.scheduleSettle(taskRequestBuilder.targetState);
                    return;
                } else if (bottomSheetBehavior.getState() == 2) {
                    bottomSheetBehavior.setState(taskRequestBuilder.targetState);
                    return;
                } else {
                    return;
                }
            case 16:
                Carousel carousel = (Carousel) obj;
                ((androidx.constraintlayout.motion.widget.MotionLayout) carousel.getParent()).setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int index = carousel.getCurrentIndex();
                throw null;
            case 17:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                // A new Timer is stored in A only while z is still null. After z is set, later
                // runs change nothing.
                if (appStartTrace.z == null) {
                    appStartTrace.A = new Timer();
                    return;
                }
                return;
            case 18:
                ((dragging.DragHelper) obj).setDragState(0);
                return;
            case 19:
                // Periodic redraw check. scrollPhase counts 1 to 4. When a run finds it above 3,
                // it resets it to 0, invalidates the view and counts on. Starting from 0, runs
                // give 1, 2, 3, 4, and then the fifth run invalidates and gives 1. At the
                // ten-second delay that is one forced redraw every forty seconds.
                AutoScrollTextView autoScrollTextView = (AutoScrollTextView) obj;
                i1_2 drawCheck = autoScrollTextView.autoSizeHelper;
                Handler handler = autoScrollTextView.handler;
                try {
                    try {
                        if (autoScrollTextView.scrollPhase > 3) {
                            autoScrollTextView.scrollPhase = 0;
                            autoScrollTextView.invalidate();
                        }
                        autoScrollTextView.scrollPhase = (short) (autoScrollTextView.scrollPhase + 1);
                    } catch (Exception e) {
                        android.util.Log.e("AutoScrollTextView", "onDrawChk throws Exception. msg:" + e.getMessage());
                    }
                } catch (Throwable th) {
                    if (autoScrollTextView.isScrolling) {
                        handler.postDelayed(drawCheck, 10000L);
                    }
                    throw th;
                }
                // Reposts only while the view says it is scrolling. Once isScrolling is false, the
                // chain stops after this run.
                if (autoScrollTextView.isScrolling) {
                    handler.postDelayed(drawCheck, 10000L);
                }
                return;
            case 20:
                // Same four-step phase counter and ten-second repost as case 19, applied to the
                // second text view class.
                AutoScrollTextView2 autoScrollTextView2 = (AutoScrollTextView2) obj;
                try {
                    try {
                        if (autoScrollTextView2.scrollPhase > 3) {
                            autoScrollTextView2.scrollPhase = 0;
                            autoScrollTextView2.invalidate();
                        }
                        autoScrollTextView2.scrollPhase = (short) (autoScrollTextView2.scrollPhase + 1);
                    } catch (Exception e) {
                        android.util.Log.e("AutoScrollTextView", "onDrawChk throws Exception. msg:" + e.getMessage());
                    }
                } catch (Throwable th) {
                    if (autoScrollTextView2.isScrolling) {
                        autoScrollTextView2.handler.postDelayed(autoScrollTextView2.autoSizeHelper, 10000L);
                    }
                    throw th;
                }
                if (autoScrollTextView2.isScrolling) {
                    autoScrollTextView2.handler.postDelayed(autoScrollTextView2.autoSizeHelper, 10000L);
                }
                return;
            case 21:
                dialogs.DialogLayout dialogLayout = (dialogs.DialogLayout) obj;
                DialogXBaseRelativeLayout rootLayout = dialogLayout.rootLayout;
                // Hides the root layout if it exists, then passes the owner's dialog view to
                // release.
                if (rootLayout != null) {
                    rootLayout.setVisibility(View.GONE);
                }
                dialogutils.TaskExecutor.release(dialogLayout.owner.getDialogView());
                return;
            case 22:
                ((dialogs.TaskOwner) ((dialogs.DismissRunner) obj).controller.dialog).finished = true;
                if (dialogs.TaskOwner.openDialogs != null) {
                    // Iterates over a copy, so dialogs added or removed during the check don't
                    // change what is checked and released.
                    CopyOnWriteArrayList snapshot = new CopyOnWriteArrayList(dialogs.TaskOwner.openDialogs);
                    Iterator dialogIterator = snapshot.iterator();
                    // Views are released only once every open dialog has finished.
                    while (true) {
                        if (dialogIterator.hasNext()) {
                            if (!((dialogs.TaskOwner) dialogIterator.next()).finished) {
                                return;
                            }
                        } else {
                            Iterator cleanupIterator = snapshot.iterator();
                            while (cleanupIterator.hasNext()) {
                                dialogutils.TaskExecutor.release(((dialogs.TaskOwner) cleanupIterator.next()).getDialogView());
                            }
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 23:
                dialogs.DialogLayoutImpl layoutImpl = (dialogs.DialogLayoutImpl) ((dialogs.ShowRunner) obj).layout;
                // Does nothing when no activity is attached. Otherwise the lifecycle callback is
                // created once and reused on later runs, and the host is moved to RESUMED after
                // the stack refresh.
                if (layoutImpl.host.getAttachedActivity() != null) {
                    dialogs.DialogHost host = layoutImpl.host;
                    if (host.lifecycleCallback == null) {
                        host.lifecycleCallback = new dialogs.HostCallback(2, layoutImpl);
                    }
                    host.lifecycleCallback.attach(host);
                    new dialogs.DialogStack().refresh();
                    layoutImpl.host.setLifecycleState(androidx.lifecycle.Lifecycle.State.RESUMED);
                    return;
                }
                return;
            case 24:
                dialogs.DialogLayoutImpl layoutImpl2 = ((dialogs.HideRunner) obj).layout;
                DialogXBaseRelativeLayout rootLayout2 = layoutImpl2.rootLayout;
                View view2 = null;
                if (rootLayout2 != null) {
                    rootLayout2.setVisibility(View.GONE);
                }
                dialogs.DialogHost host2 = layoutImpl2.host;
                // The dialog view is held through a Reference, which may be unset or already
                // cleared. In that case null is passed to release.
                Reference reference = host2.dialogViewRef;
                if (reference != null) {
                    view2 = (View) reference.get();
                }
                dialogutils.TaskExecutor.release(view2);
                return;
            case 25:
                dialogs.DialogLayoutImpl layoutImpl3 = (dialogs.DialogLayoutImpl) ((dialogs.EnterRunner) obj).listener.layout;
                // A pending state of -1 or below means nothing is waiting to be applied.
                if (layoutImpl3.host.pendingState > -1) {
                    layoutImpl3.applyPendingState();
                    return;
                }
                return;
            case 26:
                // Fails the request with a TIMEOUT IOException. "No response" is logged only when
                // fail reports true.
                IOException timeout = new IOException("TIMEOUT");
                if (((rpc.RpcRequest) obj).fail(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 27:
                cache.ReferenceCleaner cleaner = (cache.ReferenceCleaner) obj;
                cleaner.getClass();
                // ReferenceQueue.remove() blocks until a reference is enqueued, and each one is
                // passed to cleanUp. The loop never exits, so this branch never returns to the
                // caller.
                while (true) {
                    try {
                        cleaner.cleanUp((tracking.TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again, since catching InterruptedException
                        // clears it.
                        Thread.currentThread().interrupt();
                    }
                }
            case 28:
                ((apiclient.ClientConnection) obj).processPending();
                return;
            default:
                // Default branch. It disconnects the client with a message made from its class
                // name plus " disconnecting because it was signed out."
                apiclient.ClientConnection connection = ((apiclient.SignOutTask) obj).connection;
                String reason = connection.client.getClass().getName().concat(" disconnecting because it was signed out.");
                ((com.google.android.gms.common.api.Api.Client) connection.client).disconnect(reason);
                return;
        }
    }
}
