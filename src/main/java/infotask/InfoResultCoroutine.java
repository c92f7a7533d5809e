package infotask;

import android.app.Activity;

import app.gallery.InfoUpdateCoroutine;

import kotlin.jvm.functions.Function2;

/**
 * Block launched with a device's answer on the system info screen and shown as its model: kind 0
 * the TD device's kernel version, kind 1 the model that the Dahua cloud reports.
 */
public final class InfoResultCoroutine implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String text;
    public final int kind;

    public InfoResultCoroutine(Activity activity, String text, Object continuation, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new InfoUpdateCoroutine(activity, text, null, null).invoke(scope, continuation);
    }
}
