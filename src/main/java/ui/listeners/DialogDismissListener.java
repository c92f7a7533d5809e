/*
 * Dismiss callback that holds a DialogHost reference but does nothing when the dialog closes.
 */
package ui.listeners;

import android.content.DialogInterface;

import viewerdialog.DialogHost;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost host;

    public DialogDismissListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // No action is needed on dismiss.
    }

}
