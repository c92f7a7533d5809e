/*
 * Turns a dialog button press into a permission request: onClick passes the stored key and code,
 * plus the single stored permission wrapped in a one-element array, to the activity's
 * requestPermissionsWithRationale.
 */
package app.ui;

import android.content.DialogInterface;

import tw.norvatia.mcms.activity.AbstractActivity;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final AbstractActivity activity;
    public final String key;
    public final int code;
    public final String value;

    public ChoiceClickListener(AbstractActivity abstractActivity, String key, int code, String value) {
        this.activity = abstractActivity;
        this.key = key;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.requestPermissionsWithRationale(this.key, this.code, new String[]{this.value});
    }
}
