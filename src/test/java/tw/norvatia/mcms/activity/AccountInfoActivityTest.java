package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;

import app.devices.DeviceCipher;

import cloud.CloudServer;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

import start.Host;

import tw.norvatia.ICMS.R;

/** Account info: the account and version, log out, and the feedback mail with its zip. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {
    private Application app;
    /**
     * The file the logout check reads "gt" and "rt" from.
     */
    private SharedPreferences settings;
    private AccountInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
        PreferenceStore prefs = new PreferenceStore(app);
        // The account id is stored encrypted; the first test expects the activity to show it in
        // plain form as the demo user.
        prefs.put("accountID", new DeviceCipher(app).encrypt(CloudServer.DEMO_USER));
        prefs.put("gt", "token-g");
        prefs.put("rt", "token-r");
        settings = app.getSharedPreferences("icms_settings", 0);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before any test reads them.
        activity = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    @Test
    public void showsTheAccountAndLogOutRemovesTheTokensAndShowsTheLoginScreen() {
        assertEquals(CloudServer.DEMO_USER, text(R.id.tv_account_value));
        assertEquals("Version 3.7.2", text(R.id.tv_version));

        activity.findViewById(R.id.btn_logout).performClick();
        // Runs the work the logout click posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(settings.contains("gt"));
        assertFalse(settings.contains("rt"));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building LoginActivity from the started intent shows that the intent alone brings up a
        // login screen with its button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void feedbackHandsTheMailWithTheLogZipToTheMailChooser() throws Exception {
        activity.findViewById(R.id.btn_review).performClick();
        // The chooser is not started within the click itself; waitFor idles the main looper for up
        // to 15 s until it appears, and peek leaves the intent for the next line to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"rd@examplevendor.example", "service@examplevendor.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("mcms Feedback - "));
        // the attachment is served by the app's FileProvider from its cache: the zip with the device data
        Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // Querying this provider URI gives the attachment's display name.
        assertEquals("tw.norvatia.ICMS.provider", stream.getAuthority());
        String name;
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            name = file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
        // Expects a name such as "Logs_ab12_42.zip"; the name is the failure message, so a
        // mismatch shows it.
        assertTrue(name, name.matches("Logs_[0-9a-f]+_\\d+\\.zip"));
        // The zip is opened straight from the cache directory under the provider's display name,
        // which ties the attachment to that cache file.
        List<String> entries = new ZipFile(new File(app.getCacheDir(), name)).getFileHeaders().stream()
                .map(FileHeader::getFileName).collect(Collectors.toList());
        assertTrue(entries.toString(), entries.contains("d_data.ss"));

        // A second idle runs what was posted after the chooser: the toast, and the feedback button
        // enabled again.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.choose_email_app), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_review).isEnabled());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
