package tw.norvatia.mcms.activity;

import sdk.DeviceType2;
import common.SplitButtonGroup;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import app.logging.UtilityHub;

import f8.ActionRunnable;
import f8.NetStringDecoder;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.AppLog;

import net.grandcentrix.tray.core.ItemNotFoundException;

import oc.MessageUtil;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;
import tw.norvatia.mcms.views.MyEditText;

import app.devices.DeviceCipher;
import app.devices.DeviceDbHelper;

public class DeviceInfoActivity extends AbstractPreView implements AdapterView.OnItemSelectedListener {

    public MyEditText deviceNameEdit;
    public AppCompatEditText ipEdit;
    public MyEditText portEdit;
    public MyEditText accountEdit;
    public MyEditText passwordEdit;
    public AppCompatTextView headerText;
    public ImageView scanAddIcon;
    public ImageView goBackIcon;
    public ImageView deleteIcon;
    public MyEditText cameraNumEdit;
    public DeviceSet deviceSet2;
    public Button refreshButton;
    public a_2 handler;
    /**
     * Stays true until onResume has checked the hardware.
     */
    public boolean hasCamera = true;
    public SplitButtonGroup setSplitVisibility;
    public Spinner splitSpinner;
    public PreferenceStore preferenceStore;
    public final ArrayList<String> splitOptions = new ArrayList<>();
    /**
     * Spinner position used when no stored split matches an option.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * True only for a login started by the refresh button. It decides whether a successful login
     * stays on this screen and whether a failure keeps the camera data.
     */
    public boolean refreshing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        handler = new a_2(this);
        preferenceStore = new PreferenceStore(this);
        headerText = findViewById(R.id.tv_header);
        deviceNameEdit = findViewById(R.id.edit_device_name);
        ipEdit = findViewById(R.id.edit_device_ip);
        portEdit = findViewById(R.id.edit_device_port);
        accountEdit = findViewById(R.id.edit_account);
        passwordEdit = findViewById(R.id.edit_password);
        // these views exist only in some layout variants
        int viewId = this.getResources().getIdentifier("edit_camera_num","id",getPackageName());
        if (viewId != 0) {
            cameraNumEdit = findViewById(viewId);
        }
        viewId = this.getResources().getIdentifier("btn_refresh","id",getPackageName());
        if (viewId != 0) {
            refreshButton = findViewById(viewId);
            refreshButton.setOnClickListener(this);
        }

        deleteIcon = findViewById(R.id.iv_delete);
        deleteIcon.setOnClickListener(this);
        goBackIcon = findViewById(R.id.iv_go_back);
        goBackIcon.setOnClickListener(this);
        splitSpinner = findViewById(R.id.spinner_split);
        SplitButtonGroup setVisibility = new SplitButtonGroup(new View[]{findViewById(R.id.iv_cancel), findViewById(R.id.tv_cancel)});
        setVisibility.setOnClickListener(this);
        SplitButtonGroup confirmGroup = new SplitButtonGroup(new View[]{findViewById(R.id.iv_confirm), findViewById(R.id.tv_confirm)});
        setSplitVisibility = new SplitButtonGroup(new View[]{splitSpinner, findViewById(R.id.tv_set_split)});
        confirmGroup.setOnClickListener(this);
        scanAddIcon = findViewById(R.id.iv_scan_add);
        scanAddIcon.setOnClickListener(this);
        getOnBackPressedDispatcher().addCallback(this, new g0_2(2, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            deleteIcon.setVisibility(View.VISIBLE);
            Parcelable parcelable = extras.getParcelable("data");
            if (parcelable instanceof DeviceSet) {
                DeviceSet tempSet = (DeviceSet) parcelable;
                // keep an unchanged copy to detect edits later
                Parcel parcel = Parcel.obtain();
                tempSet.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                deviceSet2 = DeviceSet.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // From here deviceSet is the working copy that updateDeviceSet writes into, while
                // deviceSet2 stays the baseline that the fields are compared against. deviceSet2
                // only takes the new values after a successful login.
                this.deviceSet = tempSet;
                String msg = "device serial:" + this.deviceSet.deviceSerial;
                UtilityHub.logDebug("DeviceInfo", msg);
                headerText.setText(deviceSet.deviceName);
                scanAddIcon.setVisibility(View.GONE);

                setSplitVisibility.setVisibility(View.VISIBLE);

                List<String> splitList = Arrays.asList(getResources().getStringArray(R.array.split));
                splitOptions.clear();
                splitOptions.addAll(splitList);
                splitSpinner.setOnItemSelectedListener(this);

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, splitOptions);
                splitSpinner.setAdapter(spinnerAdapter);

                // a split stored for this device overrides the default split
                String splitValue = "";
                try {
                    splitValue = preferenceStore.getString("defaultSplit");
                } catch (ItemNotFoundException e) {
                    // keep the previous value
                }
                try {
                    splitValue = preferenceStore.getString(deviceSet.deviceSerial + "_split");
                } catch (ItemNotFoundException e) {
                    // keep the previous value
                }
                // A value not among the options gives -1 and falls back to the first entry.
                int position = splitOptions.indexOf(splitValue);
                splitSpinner.setSelection(position != -1 ? position : DEFAULT_VALUE, false);
                if (refreshButton != null) {
                    refreshButton.setVisibility(View.VISIBLE);
                }
                if (cameraNumEdit != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cameraNumEdit.getLayoutParams();
                    float densityDp = getResources().getDisplayMetrics().density;
                    // 10 dp in pixels, truncated. With density 2.75 this is 27 px.
                    int padding = (int) (10 * densityDp);
                    params.setMarginEnd(padding);
                    cameraNumEdit.setLayoutParams(params);
                }
            } else {
                // Extras without a DeviceSet are treated as adding a new device with empty fields.
                deviceSet2 = new DeviceSet(0);
                deleteIcon.setVisibility(View.INVISIBLE);
                setSplitVisibility.setVisibility(View.GONE);
                if (refreshButton != null) {
                    refreshButton.setVisibility(View.GONE);
                }
                if (cameraNumEdit != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cameraNumEdit.getLayoutParams();
                    params.setMarginEnd(0);
                    cameraNumEdit.setLayoutParams(params);
                }
            }
        } else {
            deviceSet2 = new DeviceSet(0);
            deleteIcon.setVisibility(View.INVISIBLE);
        }
        // The fields are always filled from the baseline, so an unedited screen compares as
        // unchanged.
        deviceNameEdit.setText(deviceSet2.deviceName);
        ipEdit.setText(deviceSet2.ip);
        portEdit.setText(deviceSet2.port);
        accountEdit.setText(deviceSet2.account);
        passwordEdit.setText(deviceSet2.password);
        if (cameraNumEdit != null) {
            cameraNumEdit.setText(String.valueOf(deviceSet2.channelNum));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume. The result also decides which path the back icon takes.
        hasCamera = this.getPackageManager().hasSystemFeature("android.hardware.camera.any");
        if (!hasCamera) {
            scanAddIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        NetStringDecoder.hideKeyboard(this);
        int vId = v.getId();
        if (vId == R.id.tv_confirm || vId == R.id.iv_confirm) {
            // Cleared so that a successful login from this button returns to the device list
            // instead of staying on the screen.
            refreshing = false;
            // 0 leaves without saving, 1 saves the new name without contacting the device, and 2
            // logs in first. In that case saving happens in handleLoginResult.
            int account = getChangeState();
            if (account != 0) {
                switch (account) {
                    case 1 :
                        if (validateInput()) {
                            deviceSet2.deviceName = deviceNameEdit.getTextString();
                            saveToDatabase(deviceSet2);
                            returnToDeviceList();
                        }
                        break;
                    case 2 :
                        if (validateInput()) {
                            updateDeviceSet();
                        }
                        break;
                }
            } else {
                returnToDeviceList();
            }

        } else if (vId == R.id.iv_cancel || vId == R.id.tv_cancel) {
            returnToDeviceList();

        } else if (vId == R.id.iv_go_back) {
            // Unsaved edits go through the handler instead of leaving directly.
            if (getChangeState() != 0) {
                handler.obtainMessage(0, 1, 1).sendToTarget();
            } else if (!hasCamera) {
                Intent intent = new Intent(DeviceInfoActivity.this, DeviceListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        } else if (vId == R.id.iv_delete) {
            handler.obtainMessage(0, 1, 3).sendToTarget();

        } else if (vId == R.id.iv_scan_add) {
            // The back logic runs first, and may show a prompt or start the device list. finish()
            // then closes this screen in every case.
            goBackIcon.performClick();
            finish();

        } else if (vId == this.getResources().getIdentifier("btn_refresh","id",this.getPackageName())) {
            refreshing = true;
            if (validateInput()) {
                updateDeviceSet();
            }
        }
    }

    /** Returns 0 if nothing changed, 1 if only the name changed, 2 otherwise. */
    public final int getChangeState() {
        Editable text = ipEdit.getText();
        String ip = (text != null ? text.toString() : "");

        if (deviceNameEdit.getTextString().equals(deviceSet2.deviceName) && ip.equals(deviceSet2.ip)
                && portEdit.getTextString().equals(deviceSet2.port) && accountEdit.getTextString().equals(deviceSet2.account)
                && passwordEdit.getTextString().equals(deviceSet2.password)) {
            return 0;
        } else if (!deviceNameEdit.getTextString().equals(deviceSet2.deviceName) && ip.equals(deviceSet2.ip)
                && portEdit.getTextString().equals(deviceSet2.port) && accountEdit.getTextString().equals(deviceSet2.account)
                && passwordEdit.getTextString().equals(deviceSet2.password)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Fields are checked in screen order, and only the first failing field is reported.
     */
    public final boolean validateInput() {
        String string = getString(R.string.cannot_empty);
        String str = getString(R.string.formatError);
        Editable text = deviceNameEdit.getText();
        if (text == null || text.toString().isEmpty()) {
            showErrorSnackbar(getString(R.string.Name) + string, deviceNameEdit);
            return false;
        }

        Editable ipEditableText = ipEdit.getText();
        if (ipEditableText == null || ipEditableText.toString().isEmpty()) {
            showErrorSnackbar(getString(R.string.device_ip) + string, ipEdit);
            return false;

        } else if (!Patterns.IP_ADDRESS.matcher(ipEditableText).matches()) {
            showErrorSnackbar(getString(R.string.device_ip) + str, ipEdit);
            return false;
        }

        Editable portEditableText = portEdit.getText();
        if (portEditableText == null || portEditableText.toString().isEmpty()) {
            showErrorSnackbar(getString(R.string.http_port) + string, portEdit);
            return false;

        } else {
            try {
                // Text that is not a plain integer, including values beyond int range, throws and
                // is reported as a format error. 65536 is out of range, and 0 to 65535 pass.
                int port = Integer.parseInt(portEditableText.toString());
                if (port < 0 || port > 65535)  {
                    showErrorSnackbar(getString(R.string.http_port) + str, portEdit);
                    return false;
                }
            } catch (NumberFormatException e) {
                showErrorSnackbar(getString(R.string.http_port) + str, portEdit);
                return false;
            }
        }

        Editable accountEditableText = accountEdit.getText();
        if (accountEditableText == null || accountEditableText.toString().isEmpty()) {
            showErrorSnackbar(getString(R.string.account) + string, accountEdit);
            return false;
        }

        Editable passwordEditableText = passwordEdit.getText();
        if (passwordEditableText == null || passwordEditableText.toString().isEmpty()) {
            showErrorSnackbar(getString(R.string.password) + string, passwordEdit);
            return false;
        }

        return true;
    }

    public final void returnToDeviceList() {
        Intent intent = new Intent(this, DeviceListActivity.class);
        // CLEAR_TOP removes any screens above an existing device list before this one finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void updateDeviceSet() {
        Editable ipText = ipEdit.getText();
        String ip = (ipText != null ? ipText.toString() : "");
        deviceSet.deviceName = deviceNameEdit.getTextString();
        deviceSet.ip = ip;
        deviceSet.port = portEdit.getTextString();
        // Account and password are trimmed before login, while name and port are used as typed.
        deviceSet.account = accountEdit.getTextString().trim();
        deviceSet.password = passwordEdit.getTextString().trim();
        // order in which the SDKs are tried, depending on the current SDK type
        ArrayList<DeviceType2> sdkList = new ArrayList<>();
        // Ordinals 0 and 1 start with HIK, 2 with DH and 3 with TD. Any other ordinal passes an
        // empty list.
        switch (deviceSet.sdkType.ordinal()) {
            case 0:
            case 1:
                sdkList.add(DeviceType2.HIK);
                sdkList.add(DeviceType2.TD);
                sdkList.add(DeviceType2.DH);
                break;
            case 2:
                sdkList.add(DeviceType2.DH);
                sdkList.add(DeviceType2.HIK);
                sdkList.add(DeviceType2.TD);
                break;
            case 3:
                sdkList.add(DeviceType2.TD);
                sdkList.add(DeviceType2.HIK);
                sdkList.add(DeviceType2.DH);
                break;
        }
        this.tryLoginDevices(sdkList, true);
    }

    public final void saveToDatabase(DeviceSet deviceSet) {
        PreferenceStore prefStore = new PreferenceStore(this);
        DeviceCipher cipher = new DeviceCipher(this);
        String accountId;
        try {
            // With no stored account id, an empty string is passed to decrypt.
            accountId = prefStore.getString("accountID");
        } catch (ItemNotFoundException e) {
            accountId = "";
        }
        String decryptedAccountId = cipher.decrypt(accountId);
        ContentValues contentValues = new ContentValues();
        contentValues.put("deviceName", deviceSet.deviceName);
        contentValues.put("IP", deviceSet.ip);
        contentValues.put("Port", deviceSet.port);
        contentValues.put("UserName", deviceSet.account);
        contentValues.put("password", deviceSet.password);
        // The enum name is stored rather than its ordinal, so reordering DeviceType2 does not
        // change saved rows.
        contentValues.put("sdk_type_v2", deviceSet.sdkType.name());
        contentValues.put("Cameras", Integer.valueOf(deviceSet.channelNum));
        contentValues.put("userAccount", decryptedAccountId);
        DeviceDbHelper deviceDbHelper = new DeviceDbHelper(DeviceInfoActivity.this);
        SQLiteDatabase sqLiteDatabase = deviceDbHelper.getWritableDatabase();
        // Commit happens only when setTransactionSuccessful was reached. Otherwise endTransaction
        // rolls the write back.
        sqLiteDatabase.beginTransaction();
        // An empty deviceId means the device is new and gets a new row. Otherwise the row with
        // that _id is updated.
        if (deviceSet.deviceId.isEmpty()) {
            long rowId = sqLiteDatabase.insertWithOnConflict("Device", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
            if (rowId == -1L) {
                AppLog.logError("DeviceInfo", "insert data fail.");
            } else {
                sqLiteDatabase.setTransactionSuccessful();
            }
        } else {
            long rowId = sqLiteDatabase.updateWithOnConflict("Device", contentValues, "_id=?", new String[]{deviceSet.deviceId}, SQLiteDatabase.CONFLICT_FAIL);
            if (rowId == -1L) {
                AppLog.logError("DeviceInfo", "update data fail.");
            } else {
                sqLiteDatabase.setTransactionSuccessful();
            }
        }
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
        deviceDbHelper.close();
    }

    @Override
    public final void handleLoginResult(String msg, Boolean result) {
        super.handleLoginResult(msg, result);
        String logMessage = "deviceInfo loginResult:" + result + " message:" + msg;
        UtilityHub.logDebug("DeviceInfo", logMessage);
        if (result) {
            //update the device info
            DeviceSet target = deviceSet2;
            DeviceSet source = deviceSet;
            target.deviceId = source.deviceId;
            target.deviceName = source.deviceName;
            target.sdkType = source.sdkType;
            target.ip = source.ip;
            target.port = source.port;
            target.account = source.account;
            target.password = source.password;
            target.channelNum = source.channelNum;
            target.cameraNameSet = source.cameraNameSet;
            target.cameraChannelSet = source.cameraChannelSet;
            target.deviceModel = source.deviceModel;
            target.firmwareVersion = source.firmwareVersion;
            target.deviceSerial = source.deviceSerial;
            saveToDatabase(deviceSet2);
            if (refreshing) {
                runOnUiThread(new ActionRunnable(5,this));
            } else {
                returnToDeviceList();
            }
        } else {
            if (refreshing) {
                MessageUtil.showMessage(R.string.get_info_fail,4);
            } else {
                // After a failed save attempt the camera data is dropped so stale channels are not
                // kept. A failed refresh keeps everything.
                deviceSet.cameraChannelSet = "";
                deviceSet.cameraNameSet = "";
                deviceSet.channelNum = 0;
                handler.obtainMessage(0, 1, 2).sendToTarget();
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == splitSpinner) {
            // The option text is saved under the same per-device key that onStart reads. It is
            // matched back by text, not by index. The listener is attached only for an existing
            // device, so deviceSerial is set.
            preferenceStore.put((deviceSet.deviceSerial + "_split"), splitOptions.get(position));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
