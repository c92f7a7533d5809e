/*
 * Checks the device list screen against the state setUp leaves: encrypted credentials, one cloud
 * device stored in LoginInfoStore, and one local recorder row in the Device table for the same
 * account. open builds, resumes and idles the activity, and row, text and icon read rows built by
 * the adapter. clickAndGetStarted returns the intent a click started. The refresh tests change
 * CloudServer's data after the list opens, then wait for the row count or for the alert on
 * messageHandler, because refresh answers off the main thread. tearDown stops CloudServer and
 * empties LoginInfoStore's static caches.
 */
package tw.norvatia.mcms.activity;

import static start.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.devices.DeviceCipher;
import app.devices.DeviceDbHelper;
import app.ui.ScreenTarget;

import cloud.CloudServer;

import device.LoginInfoStore;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

import start.Host;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/** The device list: what the sign-in stored, the local recorders, refresh against the cloud stand-in, and where each control leads. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    /**
     * The same account is used for the stored credentials, the local row's userAccount and
     * CloudServer seeding, so all three refer to one user.
     */
    private static final String USER = CloudServer.DEMO_USER;

    private PreferenceStore prefs;
    private DeviceCipher cipher;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.start(app);
        prefs = new PreferenceStore(app);
        cipher = new DeviceCipher(app);
        // what a sign-in leaves behind: the account and the cloud list it was given
        prefs.put("accountID", cipher.encrypt(USER));
        prefs.put("accountPassword", cipher.encrypt(CloudServer.DEMO_PASSWORD));
        new LoginInfoStore(app).writeDeviceList("[{\"serialNumber\":\"DEMO00001\",\"serialName\":\"Demo recorder\",\"devicekind\":\"HD\"}]");
        // a local recorder of this account, as the DeviceInfo screen saves it
        ContentValues row = new ContentValues();
        row.put("deviceName", "Shop DVR");
        row.put("IP", "127.0.0.1");
        row.put("Port", "8000");
        row.put("UserName", "admin");
        row.put("password", "secret");
        // Four cameras; the list test expects list_4ch_icon for this row.
        row.put("Cameras", 4);
        row.put("sdk_type_v2", "HIK");
        // Ties the row to the signed-in account, which is what lets the list show it.
        row.put("userAccount", USER);
        DeviceDbHelper db = new DeviceDbHelper(app);
        // Written straight into the "Device" table, bypassing the DeviceInfo screen.
        db.getWritableDatabase().insert("Device", null, row);
        db.close();
    }

    @After
    public void tearDown() {
        CloudServer.stop();
        LoginInfoStore.cachedInfo = null;
        LoginInfoStore.cache.clear();
    }

    private static DeviceListActivity open() {
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // Drains work posted while the activity was created, such as filling the list, before a
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(ListView list, int position) {
        // A null convertView gives a fresh row on each call, so the ListView need not be laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Returns the drawable resource id the icon was loaded from, to compare against R.drawable
        // ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String alertTitle(DeviceListActivity activity) {
        // Asserting the dialog is showing first makes a hidden, earlier dialog fail rather than
        // return its old title.
        assertTrue(activity.messageHandler.alertDialog.isShowing());
        return ((TextView) activity.messageHandler.alertDialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static Intent clickAndGetStarted(DeviceListActivity activity, View view) {
        view.performClick();
        // Consumes the started intent; it is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsStoredCloudDevicesThenLocalRecorders() {
        ListView list = open().findViewById(R.id.lv_devices);

        // Two rows: the stored cloud device first, then the local recorder.
        assertEquals(2, list.getAdapter().getCount());
        View cloud = row(list, 0);
        assertEquals("Demo recorder", text(cloud, R.id.tv_name));
        assertEquals(R.drawable.list_p2p_icon, icon(cloud));
        View local = row(list, 1);
        assertEquals("Shop DVR", text(local, R.id.tv_name));
        // A local row shows its IP as its second line.
        assertEquals("127.0.0.1", text(local, R.id.tv_info));
        assertEquals(R.drawable.list_4ch_icon, icon(local));
    }

    @Test
    public void editIconOpensConfirmSerialForCloudDevicesAndDeviceInfoForLocalOnes() {
        DeviceListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_devices);

        Intent cloud = clickAndGetStarted(activity, row(list, 0).findViewById(R.id.iv_edit));
        assertEquals(ConfirmDeviceSerialActivity.class.getName(), cloud.getComponent().getClassName());
        // The default of true makes the assertion fail if the extra is missing.
        assertFalse(cloud.getBooleanExtra("isAdd", true));
        assertEquals("DEMO00001", ((DeviceSet) cloud.getParcelableExtra("device")).deviceSerial);

        Intent local = clickAndGetStarted(activity, row(list, 1).findViewById(R.id.iv_edit));
        assertEquals(DeviceInfoActivity.class.getName(), local.getComponent().getClassName());
        // Local devices are passed under "data", cloud devices under "device".
        assertEquals("Shop DVR", ((DeviceSet) local.getParcelableExtra("data")).deviceName);
    }

    @Test
    public void rowOpensTheLiveViewWithItsDevice() {
        DeviceListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_devices);

        // Clicks position 1, the local recorder.
        list.performItemClick(row(list, 1), 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreViewActivity.class.getName(), started.getComponent().getClassName());
        DeviceSet device = started.getParcelableExtra("deviceSet");
        assertEquals("Shop DVR", device.deviceName);
        assertEquals("127.0.0.1", device.ip);
        // The list finishes once live view is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerButtonsOpenGalleryAccountAndQrAdd() {
        DeviceListActivity activity = open();

        assertEquals(GalleryActivity.class.getName(),
                clickAndGetStarted(activity, activity.findViewById(R.id.iv_showGallery)).getComponent().getClassName());
        assertEquals(AccountInfoActivity.class.getName(),
                clickAndGetStarted(activity, activity.findViewById(R.id.tv_account_info)).getComponent().getClassName());
        Intent add = clickAndGetStarted(activity, activity.findViewById(R.id.iv_newDevice));
        assertEquals(QRCodeScanAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(ScreenTarget.DEVICE_LIST, add.getSerializableExtra("from"));
        ArrayList<DeviceSet> cloudList = add.getParcelableArrayListExtra("list");
        // Only the cloud device is passed to the add screen; the local recorder is left out.
        assertEquals(1, cloudList.size());
        assertEquals("DEMO00001", cloudList.get(0).deviceSerial);
    }

    @Test
    public void refreshShowsDeviceAddedOnTheCloudSinceSignIn() throws Exception {
        DeviceListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_devices);
        // Seeded after the list opened, so only the refresh can bring it in.
        CloudServer.seedDevice(USER, "NEW000002", "Garage");

        activity.findViewById(R.id.iv_refresh_list).performClick();
        // The row count rises from 2 to 3 when the refreshed list arrives.
        waitFor(() -> list.getAdapter().getCount() == 3);

        assertEquals("Demo recorder", text(row(list, 0), R.id.tv_name));
        // The new cloud device is placed after the existing cloud one and before the local
        // recorder.
        assertEquals("Garage", text(row(list, 1), R.id.tv_name));
        assertEquals("Shop DVR", text(row(list, 2), R.id.tv_name));
        assertEquals(activity.getString(R.string.refresh_list_success), alertTitle(activity));
    }

    @Test
    public void failedRefreshShowsTheErrorAndKeepsTheList() throws Exception {
        // The stored password no longer matches the cloud account, so the refresh's request is
        // refused; the list still opens from the stored device list.
        prefs.put("accountPassword", cipher.encrypt("changed-elsewhere"));
        DeviceListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_devices);
        CloudServer.seedDevice(USER, "NEW000002", "Garage");

        activity.findViewById(R.id.iv_refresh_list).performClick();
        waitFor(() -> activity.messageHandler.alertDialog.isShowing());

        assertEquals(activity.getString(R.string.refresh_list_fail), alertTitle(activity));
        // After the failure the two earlier rows remain and "Garage" is not added.
        assertEquals(2, list.getAdapter().getCount());
    }
}
