/*
 * Runs LoginActivity's callbacks; the mode fixed at construction picks which branch onComplete
 * takes. In mode 2 it receives the messaging token task. In any other mode it reads the Remote
 * Config value "key_news", shows or hides the notification icon, and shows a news dialog unless
 * the news id matches the stored "skipNewsId". That dialog's confirm button gets a new mode-1
 * instance, whose onNewsDismissed removes "skipNewsId" again. onFailure handles a failed version
 * check by posting message 144 to the activity's handler. The activity's prefs, viewHolder,
 * presenter and handler are the state these callbacks share.
 */
package app.ui;

import android.util.Log;
import android.view.View;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import dialog.DismissListener;

import logging.AppLog;

import login.LoginPresenter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONObject;

import app.logging.UtilityHub;

import prefs.PreferenceStore;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.LoginActivity;

import util.NetStringDecoder;

import widget.NewsDialog;

/**
 * Callbacks for LoginActivity.
 *
 * MODES:
 *   2 = FCM registration token fetch result
 *   other = RemoteConfig fetch result, shows the news dialog
 * Also serves as the news dialog's confirm listener and as the version check failure listener.
 */
public final class LoginCallback implements OnCompleteListener, DismissListener,
        OnFailureListener {

    /**
     * Only onComplete reads this: 2 selects the token branch, and every other value, including the
     * 1 used for the dialog's confirm listener, selects the news branch.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Confirm listener of the news dialog.
     */
    @Override
    public void onNewsDismissed(LoginPresenter dialog) {
        // Removing the key means the next news check no longer compares against an earlier stored
        // id, so news skipped before can be shown again.
        activity.prefs.remove("skipNewsId");
    }

    /**
     * Dispatches the FCM token or RemoteConfig task result based on mode.
     */
    @Override
    public void onComplete(Task task) {
        int dispatchMode = mode;

        if (dispatchMode == 2) {
            // A failed token task is only logged, with its exception attached; nothing else
            // changes.
            if (!task.isSuccessful()) {
                Log.w("LoginActivity", "Fetching FCM registration token failed", task.getException());
                return;
            }
            // The result is cast to String, so a task whose result is not a String throws
            // ClassCastException here.
            String token = (String) task.getResult();
            return;
        }

        // Other modes: RemoteConfig news dialog
        if (activity.isFinishing() || activity.isDestroyed()) {
            // This check comes before any view is touched, so a finishing or destroyed activity
            // gets no icon change and no dialog.
            AppLog.logError("LoginActivity", "Activity is not active, skip showing news dialog");
            return;
        }

        if (task.isSuccessful()) {
            // In this mode the result must be a Boolean; a null result would throw on unboxing.
            // The value is only logged.
            boolean updated = ((Boolean) task.getResult()).booleanValue();
            String message = "RemoteConfig fetch success. updated:" + updated;
            UtilityHub.debug("LoginActivity", message);

            // Read "key_news"; with no value it is an empty string, so it is never null when it
            // is logged and parsed below.
            String news = FirebaseRemoteConfig.getInstance().getString("key_news");
            // This stays empty unless the stored id is read successfully in the try block below.
            String skipNewsId = "";

            String logMsg = "RemoteConfig json test:" + news;
            UtilityHub.debug("LoginActivity", logMsg);

            // A null result counts as "no news", and the else branch below hides the notification
            // icon.
            JSONObject newsObj = NetStringDecoder.parseJsonObject("json", news);

            if (newsObj != null) {
                // The icon becomes visible whenever the news parses, even if the dialog is skipped
                // below.
                activity.viewHolder.ivNotification.setVisibility(View.VISIBLE);

                String newsId = newsObj.optString("id");
                PreferenceStore prefs = activity.prefs;
                try {
                    skipNewsId = prefs.getString("skipNewsId");
                } catch (ItemNotFoundException e) {
                    // nothing stored, keep the empty id
                }
                String newsTitle = newsObj.optString("title");
                String newsMsg = newsObj.optString("message");

                String newsLog = "RemoteConfig news id:" + newsId
                        + " title:" + newsTitle
                        + " message:" + newsMsg;
                UtilityHub.debug("LoginActivity", newsLog);

                // The match ignores case. For example, a stored "n5" and a news id "N5" count as
                // the same, so no dialog is shown.
                if (!newsId.equalsIgnoreCase(skipNewsId)) {
                    // Each group of field assignments is followed by updateViews, so the dialog's
                    // views show the value just set.
                    NewsDialog newsDialog = new NewsDialog();
                    newsDialog.cancelable = true;
                    newsDialog.instance = newsDialog;
                    newsDialog.widthRatio = -1.0F;
                    newsDialog.title = newsTitle;
                    newsDialog.updateViews();
                    newsDialog.icon = newsDialog.resources().getDrawable(R.mipmap.ic_launcher);
                    newsDialog.updateViews();
                    newsDialog.content = newsMsg;
                    newsDialog.updateViews();

                    // A mode-1 callback serves only as the confirm listener, so pressing confirm
                    // runs onNewsDismissed.
                    LoginCallback callback = new LoginCallback(activity, 1);
                    newsDialog.positiveText = newsDialog.resString(R.string.confirm);
                    newsDialog.positiveListener = callback;
                    newsDialog.updateViews();

                    // The negative listener is built from the activity and this news id.
                    androidx.fragment.app.c_2 noticeListener = new androidx.fragment.app.c_2(13, activity, newsId);
                    newsDialog.negativeText = newsDialog.resString(R.string.do_not_notice_again);
                    newsDialog.negativeListener = noticeListener;
                    newsDialog.updateViews();

                    // The activity state is checked again right before show, after the dialog has
                    // been built.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        newsDialog.show();
                        // The activity keeps a reference to the dialog it is showing.
                        activity.presenter = newsDialog;
                    } else {
                        AppLog.logError("LoginActivity",
                                "Activity became inactive, skip showing news dialog");
                    }
                }
            } else {
                // JSON that does not parse hides the icon, as a failed fetch does.
                activity.viewHolder.ivNotification.setVisibility(View.GONE);
            }
        } else {
            AppLog.logError("LoginActivity", "RemoteConfig fetch fail.");
            activity.viewHolder.ivNotification.setVisibility(View.GONE);
        }
    }

    /**
     * Called when version check fails.
     */
    @Override
    public void onFailure(Exception e) {
        // Message 144 is sent with arg1 and arg2 set to 0; what it does is decided by the
        // activity's handler.
        activity.handler.obtainMessage(144, 0, 0).sendToTarget();
        // getMessage may return null, and then the text "null" is logged.
        String message = "checkVersion fail. msg:" + e.getMessage();
        AppLog.logError("LoginActivity", message);
    }

}
