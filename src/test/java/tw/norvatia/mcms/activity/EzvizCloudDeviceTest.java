/*
 * Exercises the cloud device DEMO00001 through the system info screen and through HV_SurFaceView's
 * PTZ calls, both using an access token fetched from CloudServer as a sign-in does. demoRecorder
 * requests AppGetDevlist at the site Host.start returns and builds the DeviceSet around the token.
 * The PTZ test watches the command log of the Recorders entry for that serial. tearDown stops
 * CloudServer and resets Recorders.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cloud.CloudServer;

import com.videogo.openapi.EZGlobalSDK;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import model.PlaybackRequest;

import org.json.JSONObject;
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
import tw.norvatia.mcms.views.HV_SurFaceView;

/** The cloud "Demo recorder" (EZVIZ, DEMO00001) with the token of a sign-in: its system info, and a PTZ move through the EZ SDK's REST client. */
@RunWith(RobolectricTestRunner.class)
public class EzvizCloudDeviceTest {
    /**
     * Built again in each setUp, so each test fetches its own token.
     */
    private DeviceSet demo;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        demo = demoRecorder(Host.start(app));
    }

    /** The cloud "Demo recorder" as the device list gives it, with the token of a sign-in at site. */
    static DeviceSet demoRecorder(String site) throws Exception {
        String token;
        // Asks for the device list with the demo account's credentials in the query, as a sign-in
        // request does.
        try (InputStream in = new URL(site + "/OrgWeb/SecurityMS/app_service.aspx?fn=AppGetDevlist&userid="
                + CloudServer.DEMO_USER + "&userpwd=" + CloudServer.DEMO_PASSWORD).openStream()) {
            // A reply without "accesstoken" throws JSONException and fails setUp.
            token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("accesstoken");
        }
        // Address, port and login fields are empty; the token and the serial DEMO00001 are what
        // identify this device.
        return new DeviceSet("P2P_0", "Demo recorder", DeviceType2.HIK, "", "", "", "", 0, "", "", true, token, "DEMO00001");
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        Recorders.reset();
    }

    private DeviceSystemInfoActivity openSystemInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSystemInfoActivity.class).putExtra("deviceSet", demo);
        return Robolectric.buildActivity(DeviceSystemInfoActivity.class, intent).setup().get();
    }

    @Test
    public void systemInfoShowsTheCloudRecordersModelAndSerial() throws Exception {
        DeviceSystemInfoActivity activity = openSystemInfo();
        TextView model = activity.findViewById(R.id.tv_model_value);
        String expected = Recorders.bySerial("DEMO00001").model;
        waitFor(() -> model.getText().toString().equals(expected));

        assertEquals(expected, model.getText().toString());
        assertEquals("DEMO00001", ((TextView) activity.findViewById(R.id.tv_device_serial_value)).getText().toString());
        // The channels are filled in from the cloud's answer, on the same DeviceSet the screen
        // holds.
        assertEquals("1,2,3,4", activity.deviceSet.cameraChannelSet);
    }

    @Test
    public void ptzStartAndStopReachTheRecorder() throws Exception {
        // The system info activity serves only as the view's Context; no attributes are given.
        HV_SurFaceView tile = new HV_SurFaceView(openSystemInfo(), null);
        tile.isP2P = true;
        tile.deviceSerial = "DEMO00001";
        // The flag and serial are set before init, which receives the EZ SDK instance and the
        // token.
        tile.init(EZGlobalSDK.getInstance(), demo.token);
        Recorder recorder = Recorders.bySerial("DEMO00001");

        // A request with true starts the move and one with false stops it; each is awaited in the
        // recorder's command log.
        tile.startPlayback(new PlaybackRequest(1, true, null), null);
        waitFor(() -> recorder.commands.contains("ptz UP start"));
        tile.startPlayback(new PlaybackRequest(1, false, null), null);
        waitFor(() -> recorder.commands.contains("ptz UP stop"));

        // The message argument prints the whole command log if the stop is missing.
        assertTrue(recorder.commands.toString(), recorder.commands.contains("ptz UP stop"));
    }
}
