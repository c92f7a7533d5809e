package app.gallery;

import android.app.Activity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tw.norvatia.ICMS.R;

/**
 * Block run on the main thread for the device system info screen: shows first as the model and,
 * when given, second as the serial number.
 */
public final class InfoUpdateCoroutine implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String first;
    public final String second;

    public InfoUpdateCoroutine(Activity activity, String first, String second, Object continuation) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((TextView) activity.findViewById(R.id.tv_model_value)).setText(first);
        if (second != null) {
            ((TextView) activity.findViewById(R.id.tv_device_serial_value)).setText(second);
        }
        return Unit.INSTANCE;
    }
}
