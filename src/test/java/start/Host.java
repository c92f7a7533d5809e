package start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;

import cloud.CloudServer;
import keystore.AndroidKeyStoreProvider;
import prefs.PreferenceStore;

/**
 * What the device and the outside world give the app before it runs, here under Robolectric:
 * the AndroidKeyStore stand-in (empty), the manifest's content providers created as Android creates them
 * at start, a camera the app may use (scan() plays its part), and the cloud web-service stand-in
 * with the README's account and device, which the app's "serverSite" setting points at.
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
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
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

    /** The camera's part: the shown QR scanner's decoder hands text on as a decoded code. */
    public static void scan(Activity activity, String text) throws Exception {
        BarcodeView scanner = activity.findViewById(R.id.zxing_barcode_surface);
        Field decoded = BarcodeView.class.getDeclaredField("resultHandler");
        decoded.setAccessible(true);
        Result code = new Result(text, text.getBytes(StandardCharsets.UTF_8), new ResultPoint[0], BarcodeFormat.QR_CODE);
        Message.obtain((Handler) decoded.get(scanner), R.id.zxing_decode_succeeded, new BarcodeResult(code, null)).sendToTarget();
    }
}
