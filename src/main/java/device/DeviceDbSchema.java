/*
 * Holds static schema data for a two-table database plus a media directory path. The tables named
 * in tableNames line up by index with the column name arrays in tableColumns and the SQL type
 * arrays in tableColumnTypes, so code that builds tables from them relies on the three arrays
 * staying parallel.
 */
package device;

import android.os.Environment;

import text.MessageFormat;

public abstract class DeviceDbSchema {
    /**
     * Built once, when the class loads, from the external storage root plus a fixed vendor and app
     * folder, passed to MessageFormat.concat together with "Media/".
     */
    public static final String mediaPath = MessageFormat.concat(Environment.getExternalStorageDirectory().getPath() + "/"
            + "Example Vendor/MCMS/", "Media/");
    /**
     * Row 0 holds the twelve Device columns and row 1 the three deviceGroup columns; each inner
     * array must match the matching row of tableColumnTypes in length and order.
     */
    public static final String[][] tableColumns = {
            new String[] {
                    "_id",
                    "deviceName",
                    "RegMode",
                    "IP",
                    "Port",
                    "UserName",
                    "password",
                    "Cameras",
                    "Cameras_name_set",
                    "Cameras_channel_set",
                    "sdk_type_v2",
                    "userAccount"
            },
            new String[] {
                    "_id",
                    "groupname",
                    "devices"
            }
    };
    /**
     * Pairs with tableColumns by position, e.g. "deviceName" at index 1 gets "TEXT NOT NULL";
     * apart from _id, "RegMode" is the only INTEGER column.
     */
    public static final String[][] tableColumnTypes = {
            new String[] {
                    "INTEGER PRIMARY KEY AUTOINCREMENT",
                    "TEXT NOT NULL",
                    "INTEGER",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT",
                    "TEXT"
            },
            new String[] {
                    "INTEGER PRIMARY KEY AUTOINCREMENT",
                    "TEXT NOT NULL",
                    "TEXT"
            }
    };
    /**
     * Index 0 and 1 select the matching rows in the two arrays above.
     */
    public static final String[] tableNames = {"Device", "deviceGroup"};
}
