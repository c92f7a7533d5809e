/*
 * Runs LoginActivity as the launcher starts it and checks its controls, notification channels,
 * cloud sign-in, news and update dialogs, and push handling. launch() resolves the launcher
 * intent's component, builds that activity and idles the looper so startup dialogs show; signIn
 * fills the fields and presses login. waitForNext and nextScreen skip started intents that have no
 * component, to find the next app screen. FirebaseRemoteConfig.served and
 * PlayStore.availableVersion are static inputs a test sets before launch; tearDown clears both and
 * stops the server. PlayStore is installed as a Robolectric shadow through @Config.
 */
package tw.norvatia.mcms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


import cloud.CloudServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import device.LoginInfoStore;
import logging.AppLog;
import sdk.DeviceType2;
import start.Host;
import start.PlayStore;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/** The login screen from the launcher intent, signing in, the news popup, the update prompt, push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStore.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        FirebaseRemoteConfig.served.clear();
        PlayStore.availableVersion = null;
    }

    private LoginActivity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded from the launcher component, so the test starts whatever the
        // manifest names; the cast below fails if that is not LoginActivity.
        Class<?> cls = Class.forName(launch.getComponent().getClassName());
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class), launch).setup().get();
        // Idles so that any dialogs posted during startup are already showing when launch returns.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void signIn(LoginActivity activity, String account, String password, boolean remember) {
        ((TextView) activity.findViewById(R.id.edit_account)).setText(account);
        ((TextView) activity.findViewById(R.id.edit_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.chk_remember)).setChecked(remember);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /** The next screen of the app the activity started (not the system's permission request), or null. */
    private static Intent nextScreen(LoginActivity activity) {
        Intent next;
        do {
            // Each call consumes an intent, so intents skipped here are gone for later calls.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Runs the main looper until the login screen starts another one or the time is up. */
    private static Intent waitForNext(LoginActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        // Polls every 20 ms and idles the main looper each round, so results posted back to it can
        // run; returns null if the time runs out.
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = nextScreen(activity);
            Thread.sleep(20);
        }
        return next;
    }

    private static boolean shows(View view, String text) {
        // Only this view's own visibility is checked, and contentEquals needs the whole text to
        // match, unlike the contains check in LocalRecorderTest.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a shown dialog shows the text (the notify tests read the login screen's too). */
    static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsLoginScreen() throws Exception {
        LoginActivity activity = launch();
        for (int id : new int[] {R.id.edit_account, R.id.edit_password, R.id.chk_remember, R.id.btn_login, R.id.btn_sign_up, R.id.btn_forgot_password}) {
            // isShown is true only when the view and all of its ancestors are visible.
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void startCreatesNotificationChannels() throws Exception {
        launch();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The alarm channel is created with high importance; for the other two channels only their
        // existence is checked.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("alarm").getImportance());
        assertNotNull(manager.getNotificationChannel("maintenance"));
        assertNotNull(manager.getNotificationChannel("test"));
    }

    @Test
    public void signInOpensDeviceListAndRemembersOnlyWhenChecked() throws Exception {
        LoginActivity activity = launch();
        signIn(activity, CloudServer.DEMO_USER, CloudServer.DEMO_PASSWORD, false);
        Intent next = waitForNext(activity, 5000);
        assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
        // Read back from the files, as the device list reads them.
        LoginInfoStore.cache = null;
        LoginInfoStore.cachedInfo = null;
        LoginInfoStore store = new LoginInfoStore(app);
        // The stored TD token is 32 characters long.
        assertEquals(32, store.getToken(DeviceType2.TD).length());
        assertEquals("Demo recorder", ((DeviceSet) store.getDeviceList().get(0)).deviceName);
        // A new launch after a sign-in without remember leaves the account field empty.
        assertEquals("", ((TextView) launch().findViewById(R.id.edit_account)).getText().toString());

        LoginActivity second = launch();
        signIn(second, CloudServer.DEMO_USER, CloudServer.DEMO_PASSWORD, true);
        assertNotNull(waitForNext(second, 5000));
        LoginActivity third = launch();
        // After a remembered sign-in, the third launch has both fields filled and the box checked.
        assertEquals(CloudServer.DEMO_USER, ((TextView) third.findViewById(R.id.edit_account)).getText().toString());
        assertEquals(CloudServer.DEMO_PASSWORD, ((TextView) third.findViewById(R.id.edit_password)).getText().toString());
        assertTrue(((CheckBox) third.findViewById(R.id.chk_remember)).isChecked());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = launch();
        signIn(activity, CloudServer.DEMO_USER, "wrong", false);
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s for the message the server sent back, idling each round.
        while (!dialogShows("Wrong password.") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(dialogShows("Wrong password."));
        // A failed sign-in starts no app screen.
        assertNull(nextScreen(activity));
    }

    @Test
    public void emptyAccountRefusedWithoutRequest() throws Exception {
        LoginActivity activity = launch();
        signIn(activity, "", CloudServer.DEMO_PASSWORD, false);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        String refusal = activity.getString(R.string.account) + activity.getString(R.string.cannot_empty);
        // The refusal is shown on the login screen itself and is the account label followed
        // directly by cannot_empty.
        assertTrue(shows(activity.getWindow().getDecorView(), refusal));
        // No dialog is left showing for an empty account.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsPopupShowsServedNews() throws Exception {
        // The served news is a JSON object with id, title and message; the popup must show the
        // message text.
        FirebaseRemoteConfig.served.put("key_news", "{\"id\":\"n1\",\"title\":\"Notice\",\"message\":\"Maintenance tonight\"}");
        LoginActivity activity = launch();
        assertTrue(dialogShows("Maintenance tonight"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_notification).getVisibility());
    }

    @Test
    public void updatePromptStartsTheUpdateFlow() throws Exception {
        PlayStore.availableVersion = 380;
        LoginActivity activity = launch();
        // The prompt text is the version_name string, a space, and the offered version.
        assertTrue(dialogShows(activity.getString(R.string.version_name) + " 380"));
        activity.dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing the positive button opens the immediate update flow of the shadowed manager.
        assertTrue(PlayStore.manager.isImmediateFlowVisible());
    }

    @Test
    public void skippedVersionIsNotPromptedAgain() throws Exception {
        PlayStore.availableVersion = 380;
        LoginActivity activity = launch();
        ((ViewGroup) activity.dialog.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        activity.dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        LoginActivity second = launch();
        assertFalse(dialogShows(second.getString(R.string.version_name) + " 380"));
    }

    @Test
    public void pushMessageReachesMessageServiceAndItsNotificationOpensLogin() throws Exception {
        // Raises the app's log level so the service's debug lines reach ShadowLog.
        AppLog.level = Log.DEBUG;
        Host.push(app, "Alarm", "Motion on channel 1");
        String logged = ShadowLog.getLogsForTag("MessageService").toString();
        assertTrue(logged.contains("message title ->Alarm"));
        assertTrue(logged.contains("message body ->Motion on channel 1"));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // Sending the notification's content intent has the same effect as tapping it.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
        // The opened login screen carries a google.message_id extra.
        assertNotNull(tapped.getStringExtra("google.message_id"));
    }
}
