/*
 * A single Handler class serves four unrelated jobs, chosen by the mode in field a that each
 * constructor fixes. Field b weakly holds the object the handler serves, so a pending message does
 * not keep a view or activity alive. Field c changes type with the mode: a WeakReference to a
 * Messenger in mode 0, a marquee status in modes 1 and 2, and a prebuilt AlertDialog in mode 3.
 * Modes 1 and 2 run a redraw loop in which message 1 marks the marquee running and a() then
 * reposts message 2 every 33 ms. Mode 3 reuses one dialog, reconfiguring it for each request.
 */
package android.support.v4.media;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.norvatia.libs.views.AutoScrollTextView;
import com.norvatia.libs.views.AutoScrollTextView2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import app.ui.DeviceInfoClickListener;
import app.ui.DismissClickListener;

import logging.AppLog;

import marquee.MarqueeStatus;
import marquee.MarqueeStatus2;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.DeviceInfoActivity;

import app.logging.UtilityHub;

public final class a_2 extends Handler {
    // 0: browser callbacks, 1 and 2: marquee scrolling, 3: device info dialogs
    public final int a;
    /**
     * Cast back to the mode's own type on each use; get() returns null once the target has been
     * collected, and every branch checks for that.
     */
    public final WeakReference b;
    /**
     * Declared Object because its type depends on the mode; handleMessage casts it to the mode's
     * type without checking, so setting a different type breaks that cast.
     */
    public Object c;  

    public a_2(b_2 impl) {
        // The no-argument super() binds to the Looper of the constructing thread, whereas modes 1
        // to 3 always run on the main thread.
        super();
        this.a = 0;
        this.b = new WeakReference(impl);
    }

    public a_2(AutoScrollTextView ref) {
        super(Looper.getMainLooper());
        this.a = 1;
        this.b = new WeakReference(ref);
        this.c = MarqueeStatus.STOPPED;
    }

    public a_2(AutoScrollTextView2 ref) {
        super(Looper.getMainLooper());
        this.a = 2;
        this.b = new WeakReference(ref);
        this.c = MarqueeStatus2.STOPPED;
    }

    public a_2(DeviceInfoActivity act) {
        super(Looper.getMainLooper());
        this.a = 3;
        this.b = new WeakReference(act);
        // The dialog is built once with a fixed title and icon; handleMessage only changes its
        // message and buttons before showing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(R.string.notice);
        builder.setIcon(R.drawable.ic_warning);
        this.c = builder.create();
    }

    /**
     * Advances one marquee frame, but only while the status in c is RUNNING; otherwise nothing is
     * rescheduled and the loop ends.
     */
    public void a() {
        switch (this.a) {
            case 1:
                if (this.c != MarqueeStatus.RUNNING) {
                    Log.w("Marquee", "marquee is not running");
                } else {
                    // Removing pending ticks before posting keeps at most one tick queued, so
                    // calling a() from several places does not speed up the loop.
                    removeMessages(2);
                    // 33 ms per tick gives about 1000 / 33 ≈ 30 redraws per second.
                    sendEmptyMessageDelayed(2, 33L);
                    AutoScrollTextView view = (AutoScrollTextView) this.b.get();
                    if (view != null) {
                        view.invalidate();
                    }
                }
                break;
            default:
                // The default branch also serves mode 2 and compares against the MarqueeStatus2
                // enum instead.
                if (this.c != MarqueeStatus2.RUNNING) {
                    Log.w("Marquee", "marquee is not running");
                } else {
                    removeMessages(2);
                    sendEmptyMessageDelayed(2, 33L);
                    AutoScrollTextView2 view = (AutoScrollTextView2) this.b.get();
                    if (view != null) {
                        view.invalidate();
                    }
                }
                break;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.a) {
            case 0:
                WeakReference messengerRef = (WeakReference) this.c;
                // Messages are dropped once the messenger or the browser impl has been collected.
                if (messengerRef == null || messengerRef.get() == null || this.b.get() == null) {
                    return;
                }
                Bundle data = msg.getData();
                android.support.v4.media.session.g_2.i(data);
                b_2 mediaBrowserImpl = (b_2) this.b.get();
                Messenger messenger = (Messenger) messengerRef.get();
                try {
                    switch (msg.what) {
                        case 1:
                            Bundle bundle = data.getBundle("data_root_hints");
                            android.support.v4.media.session.g_2.i(bundle);
                            data.getString("data_media_item_id");
                            // Unparcelling can throw BadParcelableException, which the catch below
                            // logs instead of letting it escape the handler.
                            MediaSessionCompat$Token token = (MediaSessionCompat$Token) data.getParcelable("data_media_session_token");
                            mediaBrowserImpl.getClass();
                            return;
                        case 2:
                            mediaBrowserImpl.getClass();
                            return;
                        case 3:
                            Bundle bundle2 = data.getBundle("data_options");
                            android.support.v4.media.session.g_2.i(bundle2);
                            Bundle bundle3 = data.getBundle("data_notify_children_changed_options");
                            android.support.v4.media.session.g_2.i(bundle3);
                            String id = data.getString("data_media_item_id");
                            data.getParcelableArrayList("data_media_item_list");
                            // The reply is acted on only if it came from the messenger the browser
                            // currently holds in g, so replies from an older connection are
                            // ignored.
                            if (mediaBrowserImpl.g == messenger) {
                                if (mediaBrowserImpl.e.get(id) != null) {
                                    throw new ClassCastException();
                                }
                                if (d_2.b) {
                                    Log.d("MediaBrowserCompat", "onLoadChildren for id that isn't subscribed id=" + id);
                                }
                            }
                            break;
                        default:
                            // The service's version arrives in arg1 and is logged next to the
                            // fixed client version 1 that b_2 sends.
                            Log.w("MediaBrowserCompat", "Unhandled message: " + msg + "\n  Client version: 1\n  Service version: " + msg.arg1);
                            break;
                    }
                } catch (BadParcelableException e2) {
                    Log.e("MediaBrowserCompat", "Could not unparcel the data.");
                    // A failed unparcel of a connect reply (what 1) takes its own path after the
                    // error is logged.
                    if (msg.what == 1) {
                        mediaBrowserImpl.getClass();
                    }
                }
                break;
            case 1:
                // Throws if msg is null, before any state changes.
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // Once the view has been collected, ticks are ignored and the loop stops because
                // a() is no longer called.
                if (this.b.get() != null) {
                    switch (msg.what) {
                        case 1:
                            // Message 1 starts the loop: the status must be RUNNING before a()
                            // runs, or a() would only log a warning.
                            this.c = MarqueeStatus.RUNNING;
                            a();
                            UtilityHub hub = AppLog.hub;
                            hub.logDebug("Marquee", "marquee status:" + this.c);
                            break;
                        case 2:
                            // Message 2 is the tick that a() posts to itself, so each tick
                            // schedules the next.
                            a();
                            break;
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                if (this.b.get() != null) {
                    switch (msg.what) {
                        case 1:
                            this.c = MarqueeStatus2.RUNNING;
                            a();
                            UtilityHub hub2 = AppLog.hub;
                            hub2.logDebug("Marquee", "marquee status:" + this.c);
                            break;
                        case 2:
                            a();
                            break;
                    }
                }
                break;
            default:
                AlertDialog alertDialog = (AlertDialog) this.c;
                super.handleMessage(msg);
                DeviceInfoActivity activity = (DeviceInfoActivity) this.b.get();
                // Only what 0 is handled, and only for a live activity that is not finishing, so
                // no dialog is attached to an activity that is going away.
                if (activity == null || activity.isFinishing() || msg.what != 0) {
                    return;
                }
                // arg1 selects the action: 0 hides the dialog if it is showing, 1 configures and
                // shows it, and any other value does nothing.
                switch (msg.arg1) {
                    case 0:
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            break;
                        }
                        break;
                    case 1:
                        // arg2 selects the content; for example arg2 3 sets the
                        // delete-confirmation text with Confirm and Cancel buttons.
                        switch (msg.arg2) {
                            case 1:
                                alertDialog.setMessage(activity.getString(R.string.leave_with_save));
                                // Button ids -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE,
                                // BUTTON_NEGATIVE and BUTTON_NEUTRAL; setting an id again replaces
                                // that button.
                                alertDialog.setButton(-1, activity.getString(R.string.save), new DeviceInfoClickListener(activity, 0));
                                alertDialog.setButton(-2, activity.getString(R.string.give_up), new DeviceInfoClickListener(activity, 1));
                                alertDialog.setButton(-3, activity.getString(android.R.string.cancel), new DismissClickListener(0));
                                break;
                            case 2:
                                alertDialog.setMessage(activity.getString(R.string.login_fail_save_data));
                                alertDialog.setButton(-1, activity.getString(R.string.save), new DeviceInfoClickListener(activity, 2));
                                alertDialog.setButton(-2, activity.getString(R.string.give_up), new DismissClickListener(1));
                                break;
                            case 3:
                                alertDialog.setMessage(activity.getString(R.string.sure_to_delete));
                                alertDialog.setButton(-1, activity.getString(R.string.confirm), new DeviceInfoClickListener(activity, 3));
                                alertDialog.setButton(-2, activity.getString(R.string.Cancel), new DismissClickListener(2));
                                break;
                            default:
                                // An unknown arg2 is logged and the dialog is left unshown.
                                AppLog.log("DeviceInfo", "call not define dialog type. skip it!");
                                return;
                        }
                        // The dialog is shown only after its message and buttons are set for this
                        // request.
                        alertDialog.show();
                        break;
                }
        }
    }
}
