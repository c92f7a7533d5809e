package tw.norvatia.mcms.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cloud.CloudServer;

import java.util.function.BooleanSupplier;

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

/** The system info screen (J16) of the data file's TD (DDNS) recorder, opened as live view opens it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSystemInfoActivityTest {
    private Recorder recorder;

    @Before
    public void setUp() throws Exception {
        Host.start(RuntimeEnvironment.getApplication());
        Recorders.reset();
        recorder = Recorders.at("td", "127.0.0.1", 3000);
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        Recorders.reset();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen with the intent that live view's system-info button builds, for a local TD recorder at this port. */
    private DeviceSystemInfoActivity open(int port) {
        DeviceSet local = new DeviceSet("1", recorder.name, DeviceType2.TD, recorder.address, String.valueOf(port),
                recorder.user, recorder.password, 0, "", "", false, "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSystemInfoActivity.class).putExtra("deviceSet", local);
        return Robolectric.buildActivity(DeviceSystemInfoActivity.class, intent).setup().get();
    }

    private static String model(DeviceSystemInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_model_value)).getText().toString();
    }

    @Test
    public void showsTheRecordersVersionAndBackReturnsToLiveView() throws Exception {
        DeviceSystemInfoActivity activity = open(recorder.port);
        waitFor(() -> model(activity).equals(recorder.firmware));

        assertEquals(recorder.firmware, model(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(recorder.port + "", ((DeviceSet) next.getParcelableExtra("deviceSet")).port);
    }

    @Test
    public void aRecorderThatDoesNotAnswerShowsTheFailureAndTheListButtonOpensTheList() throws Exception {
        DeviceSystemInfoActivity activity = open(recorder.port + 1); // no recorder answers there
        String fail = activity.getString(R.string.get_info_fail);
        waitFor(() -> model(activity).equals(fail));

        assertEquals(fail, model(activity));
        activity.findViewById(R.id.tv_device_list).performClick();
        assertEquals(DeviceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
