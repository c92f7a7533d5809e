package androidx.slidingpanelayout.widget;

import android.app.Activity;

import app.gallery.InfoUpdateCoroutine;

import com.company.NetSDK.SDKDEV_VERSION_INFO;
import com.videogo.openapi.bean.EZDeviceInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.text.Charsets;

/**
 * Blocks the device system info screen launches once a device answered: the model and serial are
 * shown on the main thread. Kind 6: the two strings of a Hikvision device config (info, extra);
 * 13: an EZVIZ cloud device record; 14: a Dahua version record.
 */
public final class d_2 implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Object info;
    public final Object extra;
    public final int kind;

    public d_2(Activity activity, Object info, Object extra, int kind) {
        this.activity = activity;
        this.info = info;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String model;
        String serial;
        if (kind == 13) {
            model = ((EZDeviceInfo) info).getDeviceType();
            serial = ((EZDeviceInfo) info).getDeviceSerial();
        } else if (kind == 14) {
            SDKDEV_VERSION_INFO version = (SDKDEV_VERSION_INFO) info;
            // trim also drops the NUL padding of the fixed-size fields.
            model = new String(version.szDevType, Charsets.UTF_8).trim();
            serial = new String(version.szDevSerialNo, Charsets.UTF_8).trim();
        } else {
            model = (String) info;
            serial = (String) extra;
        }
        return BuildersKt.withContext(Dispatchers.getMain(), new InfoUpdateCoroutine(activity, model, serial, null), (Continuation) continuation);
    }
}
