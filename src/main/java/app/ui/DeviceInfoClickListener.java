/*
 * Dialog button actions for DeviceInfoActivity, picked by the constructor's type: 0 applies the
 * edited connection fields and retries login, 1 returns to the device list, 2 saves the device and
 * returns, and any other value deletes the device and finishes. Every branch reads and writes the
 * activity's deviceSet and views directly.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;

import java.util.ArrayList;

import app.devices.DeviceDbHelper;
import logging.AppLog;
import sdk.DeviceType2;
import tw.norvatia.mcms.activity.DeviceInfoActivity;
import tw.norvatia.mcms.activity.DeviceListActivity;
import tw.norvatia.mcms.objects.DeviceSet;

public final class DeviceInfoClickListener implements DialogInterface.OnClickListener {
    public final DeviceInfoActivity activity;
    public final int type;

    public DeviceInfoClickListener(DeviceInfoActivity deviceInfoActivity, int i) {
        this.type = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        switch (this.type) {
            case 0:
                // Only a failing check dismisses the dialog here; a valid entry is written into
                // deviceSet and login is retried.
                if (deviceInfoActivity.validateInput()) {
                    DeviceSet deviceSet = deviceInfoActivity.deviceSet;
                    Editable text = deviceInfoActivity.ipEdit.getText();
                    String str;
                    // A null Editable, or a null toString result, stores an empty ip rather than
                    // null.
                    if (text == null || (str = text.toString()) == null) {
                        str = "";
                    }
                    deviceSet.ip = str;
                    deviceSet.port = deviceInfoActivity.portEdit.getTextString();
                    deviceSet.account = deviceInfoActivity.accountEdit.getTextString();
                    deviceSet.password = deviceInfoActivity.passwordEdit.getTextString();
                    ArrayList arrayList = new ArrayList();
                    // Login is retried with a one-element list holding only DeviceType2.UNKNOWN.
                    arrayList.add(DeviceType2.UNKNOWN);
                    deviceInfoActivity.tryLoginDevices(arrayList, true);
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 1:
                Intent intent = new Intent(deviceInfoActivity, DeviceListActivity.class);
                try {
                    // With CLEAR_TOP, an existing DeviceListActivity in the task is brought
                    // forward and the activities above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    deviceInfoActivity.startActivity(intent);
                } catch (Exception e) {
                    // A failure is only logged; the dialog is still dismissed and this activity
                    // still finishes.
                    AppLog.error("DeviceInfo", "start activity fail.");
                }
                dialogInterface.dismiss();
                deviceInfoActivity.finish();
                return;
            case 2:
                deviceInfoActivity.saveToDatabase(deviceInfoActivity.deviceSet);
                deviceInfoActivity.returnToDeviceList();
                return;
            default:
                DeviceSet deviceSet2 = deviceInfoActivity.deviceSet;
                SQLiteDatabase writableDatabase = new DeviceDbHelper(deviceInfoActivity).getWritableDatabase();
                String[] strArr = {deviceSet2.deviceId};
                writableDatabase.beginTransaction();
                // Removes the row whose _id equals deviceId; the returned count says how many rows
                // went.
                int delete = writableDatabase.delete("Device", "_id=?", strArr);
                String concat = df.j_2.g(delete, "delete result:");
                AppLog.hub.debug("DeviceInfo", concat);
                // The transaction is marked successful only when a row was removed; with zero
                // rows, endTransaction rolls it back.
                if (delete != 0) {
                    writableDatabase.setTransactionSuccessful();
                }
                writableDatabase.endTransaction();
                // A fresh helper and database are opened for this delete and closed right after.
                writableDatabase.close();
                // Removed whatever the delete result was. For example, serial "ABC" removes the key
                // "ABC_split".
                deviceInfoActivity.preferenceStore.remove(deviceInfoActivity.deviceSet.deviceSerial + "_split");
                deviceInfoActivity.finish();
                return;
        }
    }
}
