package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stand-in for the Play Store's answer to the in-app update check (the store is a host this
 * machine lacks), as a Robolectric shadow of the served app-update library's factory: with
 * {@link #availableVersion} set (the start's -Dupdate, or a test), the app gets the library's own
 * FakeAppUpdateManager offering that version; with none, the library's real manager, which fails
 * without the store.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayStore {

    /** The version code the store offers, or null for none. */
    public static Integer availableVersion;
    /** The last update manager handed to the app while a version is offered. */
    public static FakeAppUpdateManager manager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        if (availableVersion == null) {
            return reflector(FactoryReflector.class).create(context);
        }
        manager = new FakeAppUpdateManager(context);
        manager.setUpdateAvailable(availableVersion);
        return manager;
    }

    @ForType(AppUpdateManagerFactory.class)
    interface FactoryReflector {
        @Static
        @Direct
        AppUpdateManager create(Context context);
    }
}
