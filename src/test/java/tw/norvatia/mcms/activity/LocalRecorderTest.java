/*
 * Covers adding, editing and deleting local recorders and opening their live view, checked against
 * Recorders objects looked up by SDK name, address and port. The helpers reach each screen the way
 * the app does: addRecorder fills the add form and confirms, and storeRecorder writes a row
 * straight into the Device table. liveView stores a row, sets the default split and follows the
 * device list's first-row click, while editFirstRow follows that row's edit icon. shows and
 * dialogShows search a view tree, or every showing dialog, for text, so the waits key on what the
 * user sees. setUp resets the recorders and stores an encrypted demo account with an empty cloud
 * list.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.zoom.ZoomLayout;

import app.devices.DeviceCipher;
import app.devices.DeviceDbHelper;

import cloud.CloudServer;

import device.LoginInfoStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceStore;

import recorder.Recorders;
import recorder.Recorders.Recorder;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.views.HV_SurFaceView;

/** Local recorders, their live view and its capture, against the recorder stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LocalRecorderTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
        // The recorders keep their command lists statically, so they are reset before each test to
        // start empty.
        Recorders.reset();
        new PreferenceStore(app).put("accountID", new DeviceCipher(app).encrypt(CloudServer.DEMO_USER));
        new LoginInfoStore(app).writeDeviceList("[]");
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        LoginInfoStore.cachedInfo = null;
        LoginInfoStore.cache.clear();
    }

    /** The add screen as the QR screen's manual add opens it from the device list. */
    private static DeviceInfoActivity addRecorder(String port, String password) {
        DeviceInfoActivity add = Robolectric.buildActivity(DeviceInfoActivity.class,
                new Intent().putExtra("list", new ArrayList<>())).setup().get();
        add.deviceNameEdit.setText("Shop NVR");
        add.ipEdit.setText("127.0.0.1");
        add.portEdit.setText(port);
        add.accountEdit.setText("admin");
        add.passwordEdit.setText(password);
        // Only the confirm press happens here; the caller waits for whatever follows, because the
        // outcome arrives asynchronously.
        add.findViewById(R.id.tv_confirm).performClick();
        return add;
    }

    private static ListView deviceRows(Intent intent) {
        // Builds the list from the intent an earlier screen started, so a test can check what that
        // screen handed on.
        return Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get().findViewById(R.id.lv_devices);
    }

    /** Stores a local recorder as the add screen saves it. */
    static void storeRecorder(Application app, String sdk, int port, String password) {
        ContentValues row = new ContentValues();
        row.put("deviceName", "Shop NVR");
        row.put("IP", "127.0.0.1");
        row.put("Port", String.valueOf(port));
        row.put("UserName", "admin");
        row.put("password", password);
        // Cameras is 4, so the live-view tests find four channels.
        row.put("Cameras", 4);
        // sdk_type_v2 picks which kind of recorder the live view logs into, for example "DH" for
        // port 37777.
        row.put("sdk_type_v2", sdk);
        // userAccount matches the account id that setUp stores, so the row belongs to the
        // signed-in account.
        row.put("userAccount", CloudServer.DEMO_USER);
        // try-with-resources closes the helper once the row is inserted.
        try (DeviceDbHelper db = new DeviceDbHelper(app)) {
            db.getWritableDatabase().insert("Device", null, row);
        }
    }

    /** Stores a local recorder, then opens it from the device list in that split's grid. */
    static PreViewActivity liveView(Application app, String sdk, int port, String password, String split) {
        storeRecorder(app, sdk, port, password);
        // The defaultSplit value sets the grid: "4" gives the four-window grid checked through
        // splitCount, and "1" gives a single player.
        new PreferenceStore(app).put("defaultSplit", split);
        ListView rows = deviceRows(new Intent());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // The list view's context is the DeviceListActivity that was just built, and its shadow
        // holds the intent the click started.
        Intent live = shadowOf((DeviceListActivity) rows.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(PreViewActivity.class, live).setup().get();
    }

    /** The edit screen as the edit icon of the device list's first row opens it. */
    private static DeviceInfoActivity editFirstRow() {
        ListView rows = deviceRows(new Intent());
        // The edit icon is inside the rendered row, so clicking it starts the edit screen without
        // an item click.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf((DeviceListActivity) rows.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceInfoActivity.class, edit).setup().get();
    }

    private static boolean shows(View view, String text) {
        // Matches on contains, so the text may be part of a longer message.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first search; a view that is not a ViewGroup fails the instanceof test and ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialogs Robolectric records include dismissed ones, so only those still showing
            // count.
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void addedRecorderLogsInAndIsListed() throws Exception {
        DeviceInfoActivity add = addRecorder("8000", "hik12345");
        // The add screen moves on only after the recorder login, which runs off the main thread,
        // so this polls for the started screen.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);

        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), next.getComponent().getClassName());
        ListView rows = deviceRows(next);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Shop NVR", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        // The recorder on port 8000 received exactly one login and nothing else.
        assertEquals(List.of("login admin"), Recorders.at("hikvision", "127.0.0.1", 8000).commands);
    }

    @Test
    public void addressNoSdkLogsInToOffersToSaveAnyway() throws Exception {
        // Nothing answers on port 5555, so the login fails and the screen asks whether to save
        // anyway instead of moving on.
        DeviceInfoActivity add = addRecorder("5555", "hik12345");
        String question = add.getString(R.string.login_fail_save_data);
        waitFor(() -> dialogShows(question));

        assertTrue(dialogShows(question));
        // No screen is started while that question is open.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void editIconRenamesWithoutLoginThenDeletesAfterTheConfirm() throws Exception {
        storeRecorder(app, "HIK", 8000, "hik12345");
        DeviceInfoActivity edit = editFirstRow();
        edit.deviceNameEdit.setText("Back office");
        edit.findViewById(R.id.tv_confirm).performClick();

        ListView rows = deviceRows(shadowOf(edit).getNextStartedActivity());
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Back office", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        // An empty command list shows that renaming saved without a login.
        assertTrue(Recorders.at("hikvision", "127.0.0.1", 8000).commands.isEmpty());

        DeviceInfoActivity delete = editFirstRow();
        delete.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows(delete.getString(R.string.sure_to_delete)));
        ((AlertDialog) delete.handler.c).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(delete.isFinishing());
        // A fresh list reads the table again and finds no rows.
        assertEquals(0, deviceRows(new Intent()).getAdapter().getCount());
    }

    @Test
    public void emptyFieldIsRefusedWithoutLogin() throws Exception {
        DeviceInfoActivity add = addRecorder("8000", "");
        // There is nothing to wait for, so a fixed pause and an idle let any late step run before
        // checking that none happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal is the password label followed directly by the cannot_empty text, with no
        // separator.
        assertTrue(shows(add.getWindow().getDecorView(), add.getString(R.string.password) + add.getString(R.string.cannot_empty)));
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(Recorders.at("hikvision", "127.0.0.1", 8000).commands.isEmpty());
    }

    @Test
    public void liveViewOfRecorderRefusingTheLoginShowsTheError() throws Exception {
        // The password "wrong" makes this recorder refuse the login.
        PreViewActivity preview = liveView(app, "DH", 37777, "wrong", "4");
        String error = preview.getString(R.string.LoginError);
        waitFor(() -> dialogShows(error));

        assertTrue(dialogShows(error));
        assertEquals(0, preview.players.size());
        // Only the refused login was sent; no live stream was requested.
        assertEquals(List.of("login refused admin"), Recorders.at("dahua", "127.0.0.1", 37777).commands);
    }

    @Test
    public void liveViewPlaysEachChannelInTheFourWindowGrid() throws Exception {
        PreViewActivity preview = liveView(app, "DH", 37777, "dahua123", "4");
        // Waiting for the fourth player to play means all four have been set up.
        waitFor(() -> preview.players.size() == 4 && preview.players.valueAt(3).isPlaying());

        assertEquals(4, preview.splitCount);
        assertEquals(4, preview.players.size());
        Recorder recorder = Recorders.at("dahua", "127.0.0.1", 37777);
        for (int i = 0; i < 4; i++) {
            assertTrue(preview.players.valueAt(i).isPlaying());
            // Ports follow the player index, 0 to 3.
            assertEquals(i, preview.players.valueAt(i).getPort());
            assertEquals(recorder.channels.get(i), preview.players.valueAt(i).getDeviceSerial());
            // Commands number channels from 1, so index 0 asks for "live 1 sub" on the sub stream.
            assertTrue(recorder.commands.contains("live " + (i + 1) + " sub"));
        }
    }

    @Test
    @Config(qualifiers = "ar") // a phone set to Arabic, whose digits are not ASCII
    public void liveViewUnderAnArabicLocalePutsEachChannelIntoItsWindow() throws Exception {
        PreViewActivity preview = liveView(app, "DH", 37777, "dahua123", "4");
        waitFor(() -> preview.players.size() == 4);

        assertEquals(4, preview.players.size());
        for (int i = 0; i < 4; i++) {
            // Windows are numbered from 1, so player i must sit in window i + 1.
            ZoomLayout window = preview.getZoomLayout(i + 1);
            assertNotNull("window " + (i + 1), window);
            assertSame(window, ((View) preview.players.valueAt(i)).getParent());
        }
    }

    @Test
    public void dahuaRelayPanelShowsEachOutputsState() throws Exception {
        // Split "1" gives one window, which is enough for the relay panel.
        PreViewActivity preview = liveView(app, "DH", 37777, "dahua123", "1");
        waitFor(() -> preview.players.size() == 1 && !preview.loading);

        // the Dahua recorder's two outputs: 1 off, 2 on
        preview.findViewById(R.id.iv_relay).performClick();
        View second = preview.findViewById(R.id.btn_relay2);
        // The relay states arrive after the panel opens, so this waits for output 2 to show as on.
        waitFor(second::isSelected);

        assertTrue(second.isSelected());
        assertFalse(preview.findViewById(R.id.btn_relay1).isSelected());
    }

    private static boolean selectedTilePlays(PreViewActivity preview) {
        // Returns false while no tile is selected or the selected tile has not started playing.
        for (int i = 0; i < preview.players.size(); i++) {
            if (preview.players.valueAt(i).isSelected() && preview.players.valueAt(i).isPlaying()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void captureWritesAPictureToTheGalleryFolder() throws Exception {
        PreViewActivity preview = liveView(app, "HIK", 8000, "hik12345", "4");
        // the tile's decoder port opens when the device's stream reaches it; the capture button
        // acts on the selected tile once it plays
        waitFor(() -> preview.players.size() == 4 && ((HV_SurFaceView) preview.players.valueAt(0)).playPort >= 0
                && selectedTilePlays(preview));
        // A short pause after the wait; the folder must then still be empty, so any file found
        // later came from the capture press.
        Thread.sleep(100);
        File media = preview.getExternalFilesDir("media");
        // list() can return null while the folder does not exist, which counts as empty.
        assertFalse(media.list() != null && media.list().length > 0);

        preview.findViewById(R.id.iv_capture_picture).performClick();
        // The capture is written asynchronously, so this waits for the first file.
        waitFor(() -> media.list().length > 0);

        File[] pictures = media.listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(pictures[0].toPath());
        // The first two bytes must be the JPEG start-of-image marker.
        assertEquals("JPEG start of image", (byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
