package app.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import logging.AppLog;
import app.player.ProgressDialog;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.AbstractActivity;

/**
 * Handles messages 144, 145 and 146 on the main thread. Any other what value is ignored.
 */
public class MyHandler extends Handler {
    // Weak reference to the hosting activity so the handler does not keep it alive;
    // the activity may have been destroyed between post and handle
    public final WeakReference activityRef;
    // Single shared progress dialog, shown and hidden by message 144
    public final ProgressDialog progressDialog;
    // Reusable alert dialog for permission requests and alert messages
    public final AlertDialog alertDialog;

    /**
     * Both dialogs are created with this activity as their context, so they belong to it.
     * handleMessage checks that the activity is still alive before touching them.
     */
    public MyHandler(final AbstractActivity activity) {
        // Bind to main (UI) looper so all handleMessage() callbacks run on the UI thread
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);

        // Pre-create the progress dialog
        progressDialog = new ProgressDialog(activity);

        // Build the reusable alert dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // The dialog is not cancelable, so only its buttons close it. Title, message and positive
        // button are replaced per message, and the no_permission text stays only until a 146
        // message overwrites it.
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher).setMessage(R.string.no_permission).setCancelable(false);
        alertDialog = alertDialogBuilder.create();
    }

    /**
     * Handle incoming messages posted to this handler.
     *
     * <p><b>Message types (msg.what):</b>
     * <ul>
     *   <li>{@code 144} — show/hide the progress dialog</li>
     *   <li>{@code MSG_ALERT_AND_REQUEST_PERMISSION (145)} — show a dialog asking
     *       the user to grant a permission (e.g., microphone RECORD_AUDIO at runtime)</li>
     *   <li>{@code MSG_CONTROL_ALERT (146)} — show an alert dialog with a custom
     *       title and message</li>
     * </ul>
     *
     * @param msg the Message to handle; contains {@code what} (discriminator),
     *            {@code arg1} (show/hide flag), {@code arg2} (string resource id)
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Resolve the activity from the weak reference — may be null if activity was destroyed
        final AbstractActivity activity = (AbstractActivity) activityRef.get();
        if (null == activity) {
            // Activity already gone — silently drop this message.
            return;
        }
        // Showing a dialog on a finishing or destroyed activity fails with a window token error,
        // so messages arriving in those states are dropped as well.
        if (activity.isFinishing() || activity.isDestroyed()) {
            // Activity is in the process of being torn down — do nothing.
            return;
        }

        // One alert instance is shared by 145 and 146. A later message replaces the text and
        // positive button set by an earlier one.
        final AlertDialog candidate = alertDialog;
        switch (msg.what) {
            // -----------------------------------------------------------------------
            // 144: show or dismiss the progress dialog
            // msg.arg1: 0 = dismiss, 1 = show
            // -----------------------------------------------------------------------
            case 144:
                // Exceptions from show() or dismiss() are logged and swallowed, so a failed call
                // leaves the dialog in whatever state it reached.
                try {
                    // arg1 values other than 0 and 1 do nothing.
                    switch (msg.arg1) {
                        case 0:
                            // Hide — guard against dismissing an already-dismissed dialog
                            if (null != progressDialog && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            break;
                        case 1:
                            // Show — guard against double-showing
                            if (null != progressDialog && !progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                            break;
                    }
                } catch (Exception exp) {
                    // Log and continue
                    AppLog.error("MyHandler", "control progress dialog throws exception. msg:" + exp.getMessage());
                }
                break;

            // -----------------------------------------------------------------------
            // MSG_ALERT_AND_REQUEST_PERMISSION (145): show a confirm dialog when a
            // required permission has not been granted (e.g., before enabling mic).
            // Bundle fields:
            //   "requestCode"  (int)    — request code for the permission request
            //   "permission"   (String) — the permission string to request
            //   "requestNotice"(String) — explanatory text
            // -----------------------------------------------------------------------
            case 145:
                final Bundle argument = msg.getData();
                if (null != argument) {
                    // A missing "requestCode" becomes 291, and a missing "requestNotice" falls
                    // back to the permission_required text.
                    final int requestCode = argument.getInt("requestCode", 291);
                    // The Android permission string to request (e.g., "android.permission.RECORD_AUDIO")
                    final String permission = argument.getString("permission", null);
                    // Explanatory text for the user
                    final String requestNotice = argument.getString("requestNotice", activity.getString(R.string.permission_required));

                    // Case 145 never sets a title or message. The dialog shows the constructor's
                    // no_permission text, or whatever a previous 146 message left on it.
                    if (permission != null) {
                        // Dismiss any previously shown dialog before showing a new one
                        if (null != candidate && candidate.isShowing()) {
                            candidate.dismiss();
                        }
                        if (null != candidate) {
                            // The confirm button carries the notice, request code and permission
                            // to ChoiceClickListener.
                            candidate.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.confirm), new ChoiceClickListener(activity, requestNotice, requestCode, permission));
                            candidate.show();
                        }
                    } else {
                        AppLog.utilityHub.logDebug("MyHandler", "MSG_ALERT_AND_REQUEST_PERMISSION no permission str.");
                    }
                }
                break;

            // -----------------------------------------------------------------------
            // MSG_CONTROL_ALERT (146): show the reusable alert dialog with custom text.
            // msg.arg2 holds the resource id of the title string when the bundle has no title.
            // msg.arg1: 0 = dismiss, 1 = show
            // Bundle fields:
            //   "tag"     (String) — passed to the confirm button's click listener
            //   "title"   (String) — dialog title text (optional)
            //   "message" (String) — dialog body text (optional)
            // -----------------------------------------------------------------------
            case 146:
                // arg1 = 0 dismisses and returns at once. arg1 = 1 configures and shows the dialog
                // below, and any other value does nothing.
                switch (msg.arg1) {
                    case 0:
                        if (candidate != null && candidate.isShowing()) {
                            candidate.dismiss();
                        }
                        return;
                }
                if (msg.arg1 == 1 && candidate != null) {
                    // Dismiss before re-configuring the shared dialog instance
                    if (candidate.isShowing()) {
                        candidate.dismiss();
                    }
                    // Message.getData() creates an empty Bundle when none was set, so the lookups
                    // below fall back to their null defaults instead of failing.
                    final Bundle extras = msg.getData();
                    // Tag value for the confirm button's click listener
                    final String tag = extras.getString("tag", null);
                    // Extract optional dialog title and body text from bundle
                    String title = extras.getString("title", null);
                    String message = extras.getString("message", null);
                    // If no title in bundle, load it from the string resource id in arg2
                    if (title == null) {
                        try {
                            // When arg2 is 0 or not a string id, getString throws
                            // NotFoundException. That is caught here and the title stays null.
                            title = activity.getString(msg.arg2);
                        } catch (Resources.NotFoundException ex) {
                            AppLog.utilityHub.logDebug("MyHandler", "not found string resources. id:" + msg.arg2);
                        }
                    }
                    // If neither title nor message is available — use empty strings and log error
                    if (title == null && message == null) {
                        AppLog.error("MyHandler", "MSG_CONTROL_ALERT message is null!");
                        title = message = "";
                    }
                    candidate.setTitle(title);
                    candidate.setMessage(message);
                    // The tag may be null when the bundle has none. It is passed to
                    // MultiActionClickListener as it is.
                    candidate.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.confirm), new MultiActionClickListener(0, this, activity, tag));
                    candidate.show();
                }
                break;

            default:
                // Unknown message type — no handler defined for this discriminator
                break;
        }
    }
}
