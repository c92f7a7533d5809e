package androidx.appcompat.app;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.ScreenTarget;

import tw.norvatia.mcms.objects.DeviceSet;

/**
 * The typed Bundle reads (API 33 and later) of the screens' extras: h the calling screen under
 * "from", i the device under "device", k the device list under "list", p the device under
 * "deviceSet".
 */
public final class x_2 {
    private x_2() {
    }

    public static Serializable h(Bundle extras) {
        return extras.getSerializable("from", ScreenTarget.class);
    }

    public static Object i(Bundle extras) {
        return extras.getParcelable("device", DeviceSet.class);
    }

    public static ArrayList k(Bundle extras) {
        return extras.getParcelableArrayList("list", DeviceSet.class);
    }

    public static Object p(Bundle extras) {
        return extras.getParcelable("deviceSet", DeviceSet.class);
    }
}
