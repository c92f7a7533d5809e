package start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import java.security.KeyStore;
import java.util.Collections;

import cloud.CloudServer;
import keystore.AndroidKeyStoreProvider;
import prefs.PreferenceStore;

/**
 * What the device and the outside world give the app before it runs, here under Robolectric:
 * the AndroidKeyStore stand-in (empty), the manifest's content providers created as Android creates them
 * at start, and the cloud web-service stand-in with the README's account and device, which the
 * app's "serverSite" setting points at.
 */
public final class Host {

    private Host() {
    }

    /** Returns the cloud stand-in's address. */
    public static String start(Application app) throws Exception {
        freshKeyStore();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        String site = CloudServer.start(0);
        CloudServer.seedAccount(CloudServer.DEMO_USER, CloudServer.DEMO_PASSWORD);
        CloudServer.seedDevice(CloudServer.DEMO_USER, "DEMO00001", "Demo recorder");
        new PreferenceStore(app).put("serverSite", site);
        return site;
    }

    /** Installs the AndroidKeyStore stand-in, empty as on a fresh install: its keys outlive each test's app data. */
    public static void freshKeyStore() throws Exception {
        AndroidKeyStoreProvider.install();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        for (String alias : Collections.list(keyStore.aliases())) {
            keyStore.deleteEntry(alias);
        }
    }
}
