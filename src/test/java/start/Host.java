package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ez.baselib.utils.AppSpUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;
import com.google.firebase.messaging.FirebaseMessaging;
import ezviz.EzvizServer;
import keystore.AndroidKeyStoreProvider;
import prefs.PreferenceStore;

/**
 * What the device and the outside world give the app before it runs, here under Robolectric:
 * the AndroidKeyStore stand-in (empty), the manifest's content providers created as Android creates them
 * at start, a camera the app may use (scan() plays its part), the push token handed to the
 * messaging service, the cloud web-service stand-in with the README's account and device, which
 * the app's "serverSite" setting points at, and the EZVIZ cloud stand-in, which the EZ SDK's host
 * setting points at and which the EZVIZ host the app names (https) reaches.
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
        // A fresh install gets its push token, which Play services hands to the messaging service.
        toMessagingService(app, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .putExtra("token", FirebaseMessaging.getInstance().getToken().getResult()));
        String site = CloudServer.start(0);
        CloudServer.seedAccount(CloudServer.DEMO_USER, CloudServer.DEMO_PASSWORD);
        CloudServer.seedDevice(CloudServer.DEMO_USER, "DEMO00001", "Demo recorder");
        new PreferenceStore(app).put("serverSite", site);
        int ezviz = EzvizServer.start();
        app.getSharedPreferences(AppSpUtils.FILE, 0).edit().putString(AppSpUtils.HOST, "http://127.0.0.1:" + ezviz).commit();
        mapEzvizHost(ezviz);
        return site;
    }

    private static final String EZVIZ_HOST = "isgpopen.ezvizlife.com";

    /**
     * Sends the app's https requests to the EZVIZ cloud's host to the EZVIZ stand-in on that port,
     * other hosts to Java's own https handler. Java takes one handler factory per JVM, so it is
     * installed once and reads the port, which each start sets, from a system property.
     */
    static void mapEzvizHost(int port) throws MalformedURLException {
        if (System.getProperty("ezviz.standin") == null) {
            URL https = new URL("https://localhost/"); // holds Java's https handler, which URLs made from it keep
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!EZVIZ_HOST.equals(url.getHost())) {
                        return new URL(https, url.toExternalForm()).openConnection();
                    }
                    URLConnection connection = new URL("http://" + System.getProperty("ezviz.standin") + url.getFile()).openConnection();
                    // Android's connection lets a PUT write its body without setDoOutput(true); Java's does not.
                    connection.setDoOutput(true);
                    return connection;
                }
            });
        }
        System.setProperty("ezviz.standin", "127.0.0.1:" + port);
    }

    /** The intent a browser or chat app sends for a link: a VIEW of the URI, to the activity the manifest declares for it. */
    public static Intent link(Application app, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        return intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    /** A push message from the messaging server, with its notification title and body, as Play services hands it on. */
    public static void push(Application app, String title, String body) throws Exception {
        toMessagingService(app, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "0:" + System.currentTimeMillis())
                .putExtra("from", "push").putExtra("gcm.n.title", title).putExtra("gcm.n.body", body));
    }

    /** Starts the messaging service the manifest declares with an intent, as Play services does. */
    private static void toMessagingService(Application app, Intent intent) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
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

    /** Lets the app run (its main looper, and its clock with real time) until done, for 15 s at most; the caller checks the outcome. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

}
