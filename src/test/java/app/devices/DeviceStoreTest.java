/*
 * Robolectric tests of DeviceCipher with the Device table. In the first test an encrypted password
 * goes into a row and is queried by account, then a new cipher decrypts it. In the second, a
 * regenerated AES key makes older ciphertext unreadable while new values still round-trip.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import device.DeviceDbSchema;
import start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A local recorder saved in the device database is read back with its password decrypted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceStoreTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // This runs before each test, so keys made in one test do not carry over to the next.
        Host.freshKeyStore();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Inserts one HIK row for the fixed account using CONFLICT_FAIL. It returns the new row id, or
     * -1 when the insert fails, which the caller's > 0 check catches.
     */
    private static long saveDevice(SQLiteDatabase db, String name, String encryptedPassword) {
        ContentValues values = new ContentValues();
        values.put("deviceName", name);
        values.put("IP", "192.0.2.10");
        values.put("Port", "8000");
        values.put("UserName", "admin");
        values.put("password", encryptedPassword);
        values.put("sdk_type_v2", "HIK");
        values.put("Cameras", 4);
        values.put("userAccount", "0912345678");
        return db.insertWithOnConflict("Device", null, values, SQLiteDatabase.CONFLICT_FAIL);
    }

    @Test
    public void savedDeviceReadsBackWithItsPassword() {
        DeviceCipher cipher = new DeviceCipher(context);
        String stored = cipher.encrypt("s3cret!");
        // Fails if the cipher stored the plain text unchanged.
        assertNotEquals("s3cret!", stored);
        SQLiteDatabase db = new DeviceDbHelper(context).getWritableDatabase();
        assertTrue(saveDevice(db, "Front door", stored) > 0);

        // Column set 0 of the schema fixes the indices read below: 1 is the name, 6 the password
        // and 10 the SDK type.
        Cursor cursor = new DeviceDbHelper(context).getReadableDatabase().query("Device", DeviceDbSchema.tableColumns[0],
                "userAccount = ?", new String[]{"0912345678"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Front door", cursor.getString(1));
        assertEquals("HIK", cursor.getString(10));
        // A new cipher reads the key back from the key store and the preferences.
        assertEquals("s3cret!", new DeviceCipher(context).decrypt(cursor.getString(6)));
        cursor.close();
    }

    @Test
    public void wrongKeyFailsToDecrypt() throws Exception {
        DeviceCipher cipher = new DeviceCipher(context);
        String stored = cipher.encrypt("s3cret!");
        // A new AES key replaces the stored one, so the value written before cannot be read.
        cipher.generateAesKey();
        // A failed decrypt gives an empty string instead of throwing.
        assertEquals("", cipher.decrypt(stored));
        // The replacement key still round-trips the values it encrypts itself.
        assertEquals("other", cipher.decrypt(cipher.encrypt("other")));
    }
}
