/*
 * Checks that LoginInfoStore keeps tokens and the cloud device list so that a second instance,
 * with the static caches cleared, rebuilds both from storage alone.
 */
package device;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sdk.DeviceType2;
import tw.norvatia.mcms.objects.DeviceSet;

/** The cloud device list and the tokens are written encrypted and read back from the files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginInfoStoreTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        Host.freshKeyStore();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Otherwise both static caches would hand the reader the writer's values, and the files would
     * never be read.
     */
    private static void dropCaches() {
        LoginInfoStore.cache = null;
        LoginInfoStore.cachedInfo = null;
    }

    @Test
    public void writtenListAndTokensReadBackFromFiles() {
        LoginInfoStore store = new LoginInfoStore(context);
        store.writeToken(DeviceType2.HIK, "hik-token");
        store.writeToken(DeviceType2.TD, "td-token");
        // The middle element is not an object; the expected ids show it is skipped but still
        // counts for position: "P2P_0" for the first entry, "P2P_2" for the third.
        store.writeDeviceList("[{\"devicekind\":\"HD\",\"serialName\":\"Gate\",\"serialNumber\":\"SN1\"},"
                + "\"not an object\",{\"devicekind\":\"TD\",\"serialName\":\"Yard\",\"serialNumber\":\"SN2\"}]");
        dropCaches();

        LoginInfoStore reader = new LoginInfoStore(context);
        assertEquals("hik-token", reader.getToken(DeviceType2.HIK));
        // A type with no token written reads as an empty string, not null.
        assertEquals("", reader.getToken(DeviceType2.DH));
        ArrayList<DeviceSet> list = reader.getDeviceList();
        assertEquals(2, list.size());
        assertEquals("P2P_0", list.get(0).deviceId);
        assertEquals("Gate", list.get(0).deviceName);
        // A devicekind of "HD" comes back as DeviceType2.HIK, and each entry carries the token
        // written for its type.
        assertEquals(DeviceType2.HIK, list.get(0).sdkType);
        assertEquals("hik-token", list.get(0).token);
        assertEquals("P2P_2", list.get(1).deviceId);
        assertEquals(DeviceType2.TD, list.get(1).sdkType);
        assertEquals("td-token", list.get(1).token);
        assertEquals("SN2", list.get(1).deviceSerial);
    }
}
