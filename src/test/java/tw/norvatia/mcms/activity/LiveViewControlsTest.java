/*
 * Drives PreViewActivity's control bars against the local recorder stored on port 3000 with SDK
 * type "TD". setUp stores an encrypted demo account id, an empty cloud device list and one
 * recorder row. It then opens that recorder by clicking the first row of DeviceListActivity and
 * builds PreViewActivity from the intent the click started. The tests press controls and check the
 * commands, relay states and stream types that the recorder object td records. tearDown logs the
 * device out before it stops the cloud server and clears the recorder and login caches.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.devices.DeviceCipher;

import cloud.CloudServer;

import device.LoginInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceStore;

import recorder.Recorders;
import recorder.Recorders.Recorder;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.views.TDSurfaceView;

/** Live view of the local TD DDNS recorder from the device list, and its PTZ and presets, relay output and talk. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewControlsTest {
    /**
     * The tests assert on its commands, channels and relays lists; commands are checked by index,
     * in the order received.
     */
    private Recorder td;
    private PreViewActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.start(app);
        DeviceCipher cipher = new DeviceCipher(app);
        // The account id is stored encrypted, and it matches the userAccount column that
        // storeRecorder writes into the row.
        new PreferenceStore(app).put("accountID", cipher.encrypt(CloudServer.DEMO_USER));
        // With no cloud devices, the stored recorder is the only row, at position 0.
        new LoginInfoStore(app).writeDeviceList("[]");
        LocalRecorderTest.storeRecorder(app, "TD", 3000, "td123456");
        td = Recorders.at("td", "127.0.0.1", 3000);

        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // Idles so that the list's rows are loaded before the click.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) list.findViewById(R.id.lv_devices)).performItemClick(null, 0, 0);
        // The live view is built from the exact intent the row click started, so it carries
        // whatever extras the list puts on it.
        Intent started = shadowOf(list).getNextStartedActivity();
        activity = Robolectric.buildActivity(PreViewActivity.class, started).setup().get();
        // Waits for one player and for loading to end before any test presses a control.
        waitFor(() -> activity.players.size() == 1 && !activity.loading);
    }

    @After
    public void tearDown() {
        activity.logoutDevice(); // as back to the device list does: the SDK keeps a logged-on device across tests
        shadowOf(Looper.getMainLooper()).idle();
        CloudServer.stop();
        // Static recorder and login state persists across tests, so it is cleared here.
        Recorders.reset();
        LoginInfoStore.cachedInfo = null;
        LoginInfoStore.cache.clear();
    }

    private static void touch(View view, int action) {
        // Only the action matters to these checks; the times and coordinates are all zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private void openPtz() {
        // The PTZ buttons sit behind the control bar, so iv_control is pressed before btn_ptz;
        // idling lets the bar switch before its buttons are looked up.
        activity.findViewById(R.id.iv_control).performClick();
        activity.findViewById(R.id.btn_ptz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a number into the run-preset dialog and presses OK. */
    private void runPreset(String number) {
        activity.findViewById(R.id.iv_run_preset_point).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_preset_point)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveViewOpensTheFourWindowGridWithTheRecordersChannels() throws Exception {
        activity.findViewById(R.id.btn_4ch).performClick();
        waitFor(() -> activity.players.size() == 4 && !activity.loading);

        // The channel set is a comma-separated string of 1-based channel numbers.
        assertEquals("1,2,3,4", activity.deviceSet.cameraChannelSet);
        for (int channel = 1; channel <= 4; channel++) {
            // Here players is read by key, window number 1 to 4; window n must play recorder
            // channel n, whose serial is channels.get(n - 1).
            assertEquals(td.channels.get(channel - 1), activity.players.get(channel).getDeviceSerial());
            assertTrue("channel " + channel + " plays", activity.players.get(channel).isPlaying());
        }
    }

    @Test
    public void qualityChangeSwitchesTheRecordersStream() throws Exception {
        waitFor(() -> activity.players.valueAt(0).isPlaying());
        TDSurfaceView view = (TDSurfaceView) activity.players.valueAt(0);
        assertEquals(1, view.player.getStreamType()); // LQ: the sub stream

        activity.findViewById(R.id.iv_control).performClick();
        activity.findViewById(R.id.btn_quality_change).performClick();
        // The switch restarts the stream, so the check waits until the view plays again.
        waitFor(() -> view.isPlaying());

        assertTrue(activity.highQuality);
        assertEquals(0, view.player.getStreamType()); // HQ: the main stream
    }

    @Test
    public void ptzMoveAndPresetCallReachTheRecorder() throws Exception {
        openPtz();
        View up = activity.findViewById(R.id.btn_ptz_up);
        touch(up, MotionEvent.ACTION_DOWN);
        // Waiting for the start command before releasing the button keeps start and stop in that
        // order in commands.
        waitFor(() -> td.commands.contains("ptz UP start"));
        touch(up, MotionEvent.ACTION_UP);
        runPreset("2");

        assertEquals("ptz UP start", td.commands.get(0));
        // Releasing the button sends a single stop, which is the second command.
        assertEquals("ptz stop", td.commands.get(1));
        assertTrue(td.commands.toString(), td.commands.contains("preset call 2"));
        activity.findViewById(R.id.iv_go_back).performClick(); // leaves the PTZ bar for the main one
        assertNotNull(activity.findViewById(R.id.iv_relay));
    }

    @Test
    public void presetNumberOutOfRangeIsRefused() {
        openPtz();
        // 81 is one past the range the range1to80 message names, so the preset is refused.
        runPreset("81");

        assertTrue(activity.handler.alertDialog.isShowing());
        assertEquals(activity.getString(R.string.range1to80),
                ((TextView) activity.handler.alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Nothing at all reaches the recorder: neither the refused preset nor any PTZ move.
        assertTrue(td.commands.toString(), td.commands.isEmpty());
    }

    @Test
    public void relaySwitchShowsTheNewState() throws Exception {
        activity.findViewById(R.id.iv_relay).performClick();
        View relay = activity.findViewById(R.id.btn_relay1);
        // The check waits for the button to get its click listener before reading its initial
        // state.
        waitFor(relay::hasOnClickListeners);
        assertFalse(relay.isSelected());

        relay.performClick();
        waitFor(relay::isSelected);

        assertTrue(relay.isSelected());
        // Index 0 of relays is output 1, which btn_relay1 switches.
        assertEquals(Boolean.TRUE, td.relays.get(0));
    }

    @Test
    public void talkStartsAndStops() throws Exception {
        // RECORD_AUDIO is granted first because talk uses the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.iv_others).performClick();
        View microphone = activity.findViewById(R.id.btn_microphone);

        microphone.performClick();
        waitFor(microphone::isSelected);
        assertTrue(td.commands.contains("talk start"));

        microphone.performClick();
        waitFor(() -> !microphone.isSelected());
        // The full list is compared, so exactly one start and one stop must be sent, in that
        // order.
        assertEquals("[talk start, talk stop]", td.commands.toString());
    }
}
