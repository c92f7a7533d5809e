/*
 * Follows a notification link through the app: Host.link turns the URI into an intent, open()
 * builds whatever activity that intent names, and waitForNext() runs the main looper until that
 * activity starts the next screen. The first test chains two hops, from the notify screen to live
 * view to playback, and checks the device, channel and time carried along each hop. The second
 * checks that a refused sign-in lands on login with a message that the login screen then shows in
 * a dialog. The hosts start before each test and the cloud server stops after it.
 */
package tw.norvatia.mcms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cloud.CloudServer;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/** A link names the account, a device, a channel and a time; the app signs in and hands on toward playback, or back to login. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The application is fetched first because the hosts start with it.
        Host.start(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        CloudServer.stop();
    }

    private Activity open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            // The intent names its target only by class name, so the class is loaded by
            // reflection; a missing class fails the test as an AssertionError.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup() takes the activity through create, start and resume, so its start-up work has
        // already begun when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper until the activity starts another screen or the time is up. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // Polls for up to 5 seconds; each pass runs the main looper's due tasks, then sleeps 20 ms
        // so background threads can post theirs.
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so a later call sees only
            // newer starts.
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Fails the test if no screen started within the time.
        assertNotNull(next);
        return next;
    }

    @Test
    public void linkWithDeviceAndTimeSignsInAndOpensPlaybackThroughLiveView() throws Exception {
        Activity notify = open(Host.link(app, "icms://notify?type=2&id=" + CloudServer.DEMO_USER + "&pwd=" + CloudServer.DEMO_PASSWORD
                + "&serialNumber=DEMO00001&channel=1&starttime=20261216100000"));
        Intent live = waitForNext(notify);
        assertEquals(PreViewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("DEMO00001", ((DeviceSet) live.getParcelableExtra("deviceSet")).deviceSerial);

        Intent playback = waitForNext(open(live));
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(1, playback.getIntExtra("playbackPlayChannel", -1));
        // The link's 14-digit time is read as year, month, day, hour, minute and second in the
        // default time zone, and playback must get the same milliseconds.
        long time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN).parse("20261216100000").getTime();
        assertEquals(time, playback.getLongExtra("playbackPlayTime", 0));
    }

    @Test
    public void linkWithWrongPasswordReturnsToLoginWithMessage() throws Exception {
        Activity notify = open(Host.link(app, "icms://notify?type=1&id=" + CloudServer.DEMO_USER + "&pwd=wrong"));
        Intent login = waitForNext(notify);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The localized failure text with the suffix appended exactly as the screen builds it.
        String message = app.getString(R.string.operation_failed) + "(LF)";
        assertEquals(message, login.getStringExtra("message"));

        open(login);
        // Lets the login screen post its dialog before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(LoginActivityTest.dialogShows(message));
    }
}
