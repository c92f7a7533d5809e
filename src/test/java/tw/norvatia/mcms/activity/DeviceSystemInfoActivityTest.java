/*
 * Opens DeviceSystemInfoActivity for recorders served by Recorders and checks what the model and
 * serial fields show once the recorder answers. open builds the DeviceSet of a local recorder,
 * passes it as "deviceSet", and keeps the activity in `shown` so tearDown can log it out.
 * showsModelAndSerial waits until the model field holds the recorder's model. The failure cases
 * give the TD recorder no firmware or aim at a port with no recorder, then wait for the
 * get_info_fail text.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recorder.Recorders;
import recorder.Recorders.Recorder;

import sdk.DeviceType2;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/** The system info screen of the data file's local recorders, opened as live view opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSystemInfoActivityTest {
    /**
     * The last screen opened; it stays null if a test opened none, which tearDown checks before
     * logging out.
     */
    private DeviceSystemInfoActivity shown;

    @Before
    public void setUp() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        // Reset before and after each test, so no change made to a recorder, such as cleared
        // firmware, carries over.
        Recorders.reset();
    }

    @After
    public void tearDown() {
        // the screen leaves its device logged on in the SDK, which keeps one device an address
        if (shown != null) {
            shown.logoutDevice();
        }
        CloudServer.stop();
        Recorders.reset();
    }

    /** Opens the screen with the intent that live view's system-info button builds, for a local recorder at this port. */
    private DeviceSystemInfoActivity open(Recorder recorder, DeviceType2 sdk, int port) {
        // The port is the argument passed in, not recorder.port, so a test can aim at a port where
        // nothing listens; it is carried as a string.
        DeviceSet local = new DeviceSet("1", recorder.name, sdk, recorder.address, String.valueOf(port),
                recorder.user, recorder.password, 0, "", "", false, "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSystemInfoActivity.class).putExtra("deviceSet", local);
        shown = Robolectric.buildActivity(DeviceSystemInfoActivity.class, intent).setup().get();
        return shown;
    }

    private static String model(DeviceSystemInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_model_value)).getText().toString();
    }

    private static String serial(DeviceSystemInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_device_serial_value)).getText().toString();
    }

    /** Opens the recorder's system info and checks the model and serial shown once it answered. */
    private void showsModelAndSerial(Recorder recorder, DeviceType2 sdk, String serial) throws Exception {
        DeviceSystemInfoActivity activity = open(recorder, sdk, recorder.port);
        // The answer arrives off the main thread, so the model text is polled; the serial is read
        // only once the model has appeared.
        waitFor(() -> model(activity).equals(recorder.model));

        assertEquals(recorder.model, model(activity));
        assertEquals(serial, serial(activity));
    }

    @Test
    public void showsTheHikvisionRecordersModelAndSerialFromItsDeviceConfig() throws Exception {
        Recorder recorder = Recorders.at("hikvision", "127.0.0.1", 8000);
        // the code shows the serial less the model that leads it
        showsModelAndSerial(recorder, DeviceType2.HIK, recorder.serial.replace(recorder.model, ""));
    }

    @Test
    public void showsTheDahuaRecordersModelAndSerialFromItsVersionState() throws Exception {
        Recorder recorder = Recorders.at("dahua", "127.0.0.1", 37777);
        // Unlike the Hikvision case, the Dahua serial is shown unchanged.
        showsModelAndSerial(recorder, DeviceType2.DH, recorder.serial);
    }

    @Test
    public void showsTheTdRecordersKernelVersionAndBackReturnsToLiveView() throws Exception {
        Recorder recorder = Recorders.at("td", "127.0.0.1", 3000);
        DeviceSystemInfoActivity activity = open(recorder, DeviceType2.TD, recorder.port);
        // For a TD recorder the model field shows the firmware instead of a model.
        waitFor(() -> model(activity).equals(recorder.firmware));

        assertEquals(recorder.firmware, model(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), next.getComponent().getClassName());
        // The device goes back to live view intact, with its port still a string, e.g. 3000
        // becomes "3000".
        assertEquals(recorder.port + "", ((DeviceSet) next.getParcelableExtra("deviceSet")).port);
    }

    @Test
    public void aTdRecorderWithoutKernelVersionShowsTheFailure() throws Exception {
        Recorder recorder = Recorders.at("td", "127.0.0.1", 3000);
        // With empty firmware the recorder has no kernel version to report, so the screen shows
        // the failure text.
        recorder.firmware = "";
        DeviceSystemInfoActivity activity = open(recorder, DeviceType2.TD, recorder.port);
        String fail = activity.getString(R.string.get_info_fail);
        waitFor(() -> model(activity).equals(fail));

        assertEquals(fail, model(activity));
    }

    @Test
    public void aRecorderThatDoesNotAnswerShowsTheFailureAndTheListButtonOpensTheList() throws Exception {
        Recorder recorder = Recorders.at("td", "127.0.0.1", 3000);
        // One above the recorder's own port, e.g. 3001 for 3000.
        DeviceSystemInfoActivity activity = open(recorder, DeviceType2.TD, recorder.port + 1); // no recorder answers there
        String fail = activity.getString(R.string.get_info_fail);
        waitFor(() -> model(activity).equals(fail));

        assertEquals(fail, model(activity));
        activity.findViewById(R.id.tv_device_list).performClick();
        assertEquals(DeviceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
