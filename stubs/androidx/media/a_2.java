package androidx.media;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.media's MediaBrowserServiceCompat unregister-callbacks task under its
 * renamed name, as i1_2 (a merged class) names it in a library branch; no job of the app runs
 * through it. d = the service (s = its connections by binder), b = the callbacks (s = their
 * Messenger).
 */
public class a_2 {
    public final Service d;
    public final Callbacks b;

    public a_2(Service service, Callbacks callbacks) {
        this.d = service;
        this.b = callbacks;
    }

    public static class Service {
        public final Map<IBinder, Object> s = new HashMap<>();
    }

    public static class Callbacks {
        public Object s;
    }
}
