/*
 * show() builds an AlertDialog on the captured activity, attaches both buttons and stores the
 * dialog in shown. It then copies title, icon, message and cancelable through updateViews() and
 * shows the dialog. Setting running after show() and clearing it on dismiss keeps it true only
 * while the dialog is up. Calling updateViews() again after changing the fields refreshes the
 * dialog that shown holds.
 */
package widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import common.ViewUtils;

import dialog.DismissListener;

import login.LoginPresenter;

/**
 * The news popup: a title, an icon, a message and two buttons, shown on the activity last resumed.
 * Fields are set first; updateViews() applies them to a dialog already showing.
 */
public final class NewsDialog extends LoginPresenter {

    public boolean cancelable;
    public NewsDialog instance;
    /** Share of the screen width the dialog takes; -1 keeps the default width. */
    public float widthRatio;
    public CharSequence title;
    public Drawable icon;
    public CharSequence content;
    public CharSequence positiveText;
    public DismissListener positiveListener;
    public CharSequence negativeText;
    public DismissListener negativeListener;

    /**
     * This is captured once, when the object is built, so a later show() still uses the activity
     * that was resumed at that moment.
     */
    public final Activity activity = ViewUtils.resumedActivity();

    public Resources resources() {
        return activity.getResources();
    }

    public String resString(int id) {
        return activity.getString(id);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(positiveText, button(positiveListener));
        builder.setNegativeButton(negativeText, button(negativeListener));
        AlertDialog dialog = builder.create();
        // Any dismissal clears running, whether from a button, the back key or a cancel.
        dialog.setOnDismissListener(d -> running = false);
        shown = dialog;
        // shown has to be set first, because updateViews() only changes a dialog it finds there.
        updateViews();
        dialog.show();
        running = true;
        // The layout is set after show(), once the window exists, and only its width changes while
        // the current height is kept.
        if (widthRatio > 0 && dialog.getWindow() != null) {
            int width = (int) (resources().getDisplayMetrics().widthPixels * widthRatio);
            dialog.getWindow().setLayout(width, dialog.getWindow().getAttributes().height);
        }
    }

    public void updateViews() {
        if (shown instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) shown;
            dialog.setTitle(title);
            dialog.setIcon(icon);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
        }
    }

    private DialogInterface.OnClickListener button(DismissListener listener) {
        return (d, which) -> {
            if (listener != null) {
                // Listeners get the instance field rather than this. A button with no listener
                // still closes the dialog.
                listener.onNewsDismissed(instance);
            }
        };
    }
}
