/*
 * Drives the device list of a signed-in account through the add and edit screens under
 * Robolectric, with CloudServer answering the network calls. Each test starts on the list built in
 * setUp and moves `current` from screen to screen. click performs a click and drains the main
 * looper, and follow checks which activity was started and builds it from that intent.
 * waitForStarted polls for a start made off the main thread. confirmAlert accepts the alert a
 * screen's MyHandler shows, which is how a screen reports the cloud's answer before the next
 * screen is awaited.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.devices.DeviceCipher;
import app.ui.MyHandler;
import app.ui.ScreenTarget;

import cloud.CloudServer;

import device.LoginInfoStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.PreferenceStore;

import sdk.DeviceType2;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/**
 * Adding a cloud device by a scanned QR code and renaming or deleting one, from the device list
 * through the screens it opens, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDeviceAddAndEditTest {
    /**
     * Serial of the TD device; its 22 characters match the length a TD code's serial is cut to, so
     * a test can append to it and still expect this value back.
     */
    private static final String TD_SERIAL = "TDCAM0000000000000001X";

    private Application app;
    /**
     * The screen the test is on; follow replaces it with each newly started activity, and every
     * helper reads views from it, so a helper called before follow still acts on the previous
     * screen.
     */
    private Activity current;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start(app);
        // what a sign-in leaves behind: the account and the cloud list it was given
        DeviceCipher cipher = new DeviceCipher(app);
        PreferenceStore prefs = new PreferenceStore(app);
        prefs.put("accountID", cipher.encrypt(CloudServer.DEMO_USER));
        prefs.put("accountPassword", cipher.encrypt(CloudServer.DEMO_PASSWORD));
        // Only DEMO00001 is stored, so every test starts with exactly one row, "Demo recorder",
        // which the rename test relies on when it expects a single name afterwards.
        new LoginInfoStore(app).writeDeviceList("[{\"serialNumber\":\"DEMO00001\",\"serialName\":\"Demo recorder\",\"devicekind\":\"HD\"}]");
        // setup() runs create, start and resume, so the list is already filled when a test begins.
        current = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        // LoginInfoStore keeps static state that outlives the test instance, so both caches are
        // emptied here to keep one test's device list out of the next.
        LoginInfoStore.cachedInfo = null;
        LoginInfoStore.cache.clear();
    }

    @Test
    public void scannedTdCodeIsRegisteredNamedAndListed() throws Exception {
        click(R.id.iv_newDevice);
        follow(QRCodeScanAddActivity.class);
        // a TD code carries more than the serial: its first 22 characters are the serial
        Host.scan(current, TD_SERIAL + "9-extra");
        // The scan is checked with the cloud off the main thread, so the start is polled for;
        // peeking leaves the intent queued for follow to consume below.
        DeviceSet scanned = waitForStarted(ConfirmDeviceSerialActivity.class).getParcelableExtra("device");
        assertEquals(TD_SERIAL, scanned.deviceSerial);
        // The type is chosen from the form of the code; the last test shows a short code does not
        // get it.
        assertEquals(DeviceType2.TD, scanned.sdkType);
        follow(ConfirmDeviceSerialActivity.class);
        // When adding, the name field is filled with the serial until the user types a name.
        assertEquals(TD_SERIAL, name());

        type("Gate");
        click(R.id.iv_confirm);
        // The list is awaited only after the success alert has been accepted.
        confirmAlert(((ConfirmDeviceSerialActivity) current).handler, app.getString(R.string.add_device_successfully));
        waitForStarted(DeviceListActivity.class);
        follow(DeviceListActivity.class);

        // The added device is listed after the cloud device that was already stored.
        assertEquals(List.of("Demo recorder", "Gate"), listedNames());
    }

    @Test
    public void codesOfDevicesAlreadyRegisteredAreRefused() throws Exception {
        // A second account owning OTHER0001, so that scan reaches the cloud and is refused there.
        CloudServer.seedAccount("0933444555", "other123");
        CloudServer.seedDevice("0933444555", "OTHER0001", "Neighbour");
        click(R.id.iv_newDevice);
        follow(QRCodeScanAddActivity.class);

        // Both scans stay on the scanner, so both refusals arrive through this one handler.
        MyHandler alerts = ((AbstractActivity) current).handler;
        Host.scan(current, "DEMO00001");
        // A device already in the stored list is refused with its stored name appended, giving a
        // title of the form "<already registered>\n<device name>:Demo recorder".
        confirmAlert(alerts, app.getString(R.string.already_registered_by_yourself) + "\n" + app.getString(R.string.device_name) + ":Demo recorder");
        // the cloud refuses a device of another account with its own message
        Host.scan(current, "OTHER0001");
        confirmAlert(alerts, app.getString(R.string.operation_failed) + "->This device has been registered.");

        // Neither refused scan started a screen.
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void shortCodeScannedAfterARefusedTdCodeIsNotTakenForTd() throws Exception {
        CloudServer.seedAccount("0933444555", "other123");
        // The TD serial belongs to another account, so the TD scan below is refused and the
        // scanner stays open.
        CloudServer.seedDevice("0933444555", TD_SERIAL, "Neighbour");
        click(R.id.iv_newDevice);
        follow(QRCodeScanAddActivity.class);

        Host.scan(current, TD_SERIAL);
        confirmAlert(((AbstractActivity) current).handler, app.getString(R.string.operation_failed) + "->This device has been registered.");
        Host.scan(current, "NEWCAM001");
        DeviceSet scanned = waitForStarted(ConfirmDeviceSerialActivity.class).getParcelableExtra("device");

        assertEquals("NEWCAM001", scanned.deviceSerial);
        // The TD type of the refused scan does not carry over to the next code scanned on the same
        // screen.
        assertEquals(DeviceType2.UNKNOWN, scanned.sdkType);
    }

    @Test
    public void scannerLeadsToManualAddAndBackAfterSignUpToTheList() {
        click(R.id.iv_newDevice);
        follow(QRCodeScanAddActivity.class);
        click(R.id.iv_manual_add);
        Intent manual = shadowOf(current).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), manual.getComponent().getClassName());
        // The manual add screen is told it was opened from the device list.
        assertEquals(ScreenTarget.DEVICE_LIST, manual.getSerializableExtra("from"));

        // A scanner opened after sign-up is built directly with from=SIGN_UP, to check where its
        // back button leads.
        Intent afterSignUp = new Intent(app, QRCodeScanAddActivity.class).putExtra("from", ScreenTarget.SIGN_UP);
        current = Robolectric.buildActivity(QRCodeScanAddActivity.class, afterSignUp).setup().get();
        click(R.id.iv_go_back);
        assertEquals(DeviceListActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        // Going back from the scanner starts the list and finishes the scanner.
        assertTrue(current.isFinishing());
    }

    @Test
    public void renameShowsInTheList() throws Exception {
        editFirstDevice();
        // When editing, the name field holds the device's current name.
        assertEquals("Demo recorder", name());

        type("Front door");
        click(R.id.iv_confirm);
        confirmAlert(((ConfirmDeviceSerialActivity) current).handler, app.getString(R.string.set_device_name_successfully));
        waitForStarted(DeviceListActivity.class);
        follow(DeviceListActivity.class);

        // The only row now shows the new name, so the rename replaced the entry rather than adding
        // one.
        assertEquals(List.of("Front door"), listedNames());
    }

    @Test
    public void emptyNameIsRefusedAndNothingSent() throws Exception {
        editFirstDevice();
        type("");
        click(R.id.iv_confirm);
        // No screen or alert is expected to wait for, so the main looper is drained for a fixed
        // time instead, giving the snackbar time to appear.
        settle(500);

        TextView snackbar = current.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.device_name) + app.getString(R.string.cannot_empty), snackbar.getText().toString());
        // An empty name starts no screen.
        assertNull(shadowOf(current).getNextStartedActivity());
        assertEquals("", ((ConfirmDeviceSerialActivity) current).lineId);
    }

    @Test
    public void deleteAfterTheConfirmDropsTheDeviceAndItsSplit() throws Exception {
        editFirstDevice();
        PreferenceStore prefs = new PreferenceStore(app);
        Spinner split = current.findViewById(R.id.spinner_split);
        // Picking entry 1 is stored at once under "<serial>_split"; the assertion compares the
        // stored value with the selected item.
        split.setSelection(1);
        // Drains the looper so the spinner's selection listener runs before the preference is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(split.getSelectedItem(), prefs.getString("DEMO00001_split"));

        click(R.id.iv_delete);
        // The delete confirmation is a platform AlertDialog rather than the appcompat one
        // MyHandler holds, so it is taken from ShadowDialog.
        android.app.AlertDialog sure = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(DeviceListActivity.class);
        follow(DeviceListActivity.class);

        // The only device is gone, so the list is empty.
        assertEquals(List.of(), listedNames());
        // The split choice is checked in the raw "icms_settings" preferences, so removing the
        // device also removed its key.
        assertFalse(app.getSharedPreferences("icms_settings", 0).contains("DEMO00001_split"));
    }

    @Test
    public void splitChoicesAreListedOnceAfterTheEditScreenIsShownAgain() {
        ListView list = current.findViewById(R.id.lv_devices);
        // The controller is kept, not only the activity, so the lifecycle can be driven
        // afterwards.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_edit).performClick();
        ActivityController<ConfirmDeviceSerialActivity> edit =
                Robolectric.buildActivity(ConfirmDeviceSerialActivity.class, shadowOf(current).getNextStartedActivity()).setup();
        // Takes the screen through stop and back, running onRestart, onStart and onResume a second
        // time.
        edit.pause().stop().restart().start().resume();

        Spinner split = edit.get().findViewById(R.id.spinner_split);
        // The spinner still holds exactly as many entries as the split array, so showing the
        // screen again added no duplicates.
        assertEquals(app.getResources().getStringArray(R.array.split).length, split.getAdapter().getCount());
    }

    /**
     * Builds a fresh row 0 from the adapter instead of a laid-out child, so the edit button's
     * listener is the one the adapter binds in getView.
     */
    private void editFirstDevice() {
        ListView list = current.findViewById(R.id.lv_devices);
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_edit).performClick();
        follow(ConfirmDeviceSerialActivity.class);
    }

    /**
     * Names in adapter order, read from each row's tv_name; an empty adapter gives an empty list.
     */
    private List<String> listedNames() {
        ListView list = current.findViewById(R.id.lv_devices);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Valid only after follow has moved to ConfirmDeviceSerialActivity; on any other screen the
     * cast throws.
     */
    private String name() {
        return ((ConfirmDeviceSerialActivity) current).getBinding().deviceNameInput.getEditText().getText().toString();
    }

    /**
     * Sets the text directly, with no key events and no looper drain.
     */
    private void type(String text) {
        ((ConfirmDeviceSerialActivity) current).getBinding().deviceNameInput.getEditText().setText(text);
    }

    /**
     * Idling runs whatever the click posted to the main looper before the next assertion reads the
     * screen.
     */
    private void click(int id) {
        current.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity consumes the intent, so each start can be followed once; if nothing
     * was started, next is null and the component lookup throws.
     */
    private void follow(Class<? extends Activity> screen) {
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        current = Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Peeks rather than consumes, so a later follow can still take the same intent; the class
     * assertion fails if a different screen was started first.
     */
    private Intent waitForStarted(Class<? extends Activity> screen) throws InterruptedException {
        waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
        Intent next = shadowOf(current).peekNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the handler's alert with this title and presses its button. */
    private static void confirmAlert(MyHandler handler, String title) throws Exception {
        // The field is read once, so the handler must already hold its dialog when this is called;
        // a null field fails here instead of being waited for.
        AlertDialog dialog = handler.alertDialog;
        waitFor(dialog::isShowing);
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits real time, idling the main looper every 20 ms so work posted from background threads
     * runs; returns no sooner than millis.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
