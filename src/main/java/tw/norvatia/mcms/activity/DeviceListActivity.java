/*
 * Shows the signed-in user's devices as one list, built from the server device store and the rows
 * of the local Device table, and opens PreViewActivity for the device the user picks. onCreate
 * binds the layout, buttons and adapter. onStart decrypts the stored account, reloads both sources
 * and refills the adapter. onResume can click a device automatically when the launching intent
 * names its serial. Replies arrive through onResult (network) and handleLoginResult (login), and
 * both pass a DeviceSet on to PreViewActivity on success. Adapter positions are shared through
 * pendingPosition, and work is handed to messageHandler as numbered messages.
 */
package tw.norvatia.mcms.activity;

import binding.RequestBuilder;

import sdk.DeviceType2;
import common.SplitButtonGroup;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;

import app.logging.UtilityHub;
import app.list.DeviceListAdapter;
import app.devices.DeviceCipher;
import app.devices.DeviceDbHelper;
import app.service.AppRequestHandler;
import device.ResultCallback;
import app.ui.ScreenTarget;
import app.ui.TDInitCallback;

import device.DeviceDbSchema;
import device.LoginInfoStore;

import prefs.PreferenceStore;

import util.NetStringDecoder;

import logging.AppLog;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONArray;
import org.json.JSONObject;

import debug.DebugLog;

import app.viewbinding.ViewBinder;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

/**
 * The activity implements the view, list, network-result and init callbacks itself, so this one
 * instance is the listener for every button, for the list and for the replies.
 */
public class DeviceListActivity extends AbstractPreView implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback, TDInitCallback {
    private static final String TAG = "DeviceList";
    /**
     * Holds the encrypted account id and password, which are read with keys "accountID" and
     * "accountPassword" and decrypted through cipher.
     */
    public PreferenceStore prefs;
    /**
     * Decrypted account id, refreshed on every onStart. It filters the local Device table and is
     * sent as "phoneNumber" in the refresh and line-id messages.
     */
    public String userAccount = "";
    public DeviceCipher cipher;
    public DeviceListAdapter deviceAdapter;
    public AppRequestHandler messageHandler;
    public DeviceDbHelper dbHelper = null;
    public Cursor cursor = null;
    public LoginInfoStore deviceStore;
    public RequestBuilder binding;
    public ListView deviceListView;
    /**
     * Set only when onResume clicks a device on the intent's behalf. It makes the forwarding code
     * also copy "startTime" and "channel" from extras.
     */
    public boolean autoSelect = false;
    /**
     * Device ids to leave out when reading local rows. The loop in onStart skips any row whose id
     * is in this list.
     */
    public final ArrayList<String> knownDeviceIds = new ArrayList<>();
    public final ArrayList<DeviceSet> serverDevices = new ArrayList<>(); // 設備列表: 伺服器上的 Devices
    public final ArrayList<DeviceSet> localDevices = new ArrayList<>();  // 設備列表: 裝置上的 Devices
    /**
     * Adapter position of the last clicked item, -1 until a click happens. bindDeviceInfo reads
     * the DeviceSet back from this position, so the adapter contents must not change between the
     * click and the reply.
     */
    public int pendingPosition = -1;
    /**
     * Extras of the intent that started or last re-delivered this activity. onResume reads them to
     * auto-select a device.
     */
    public Bundle extras;

    @Override
    public void onClick(View view) {
        // One Intent is shared by all branches. Each branch sets its own target, and the refresh
        // branch never uses it.
        Intent intent = new Intent();
        int id = view.getId();

        // Each button is an icon plus a label, so every branch accepts either of the two view ids.
        if (id == R.id.tv_showGallery || id == R.id.iv_showGallery) {
            intent.setClass(this, GalleryActivity.class);
            startActivity(intent);

        } else if (id == R.id.tv_account_info || id == R.id.iv_account_info) {
            intent.setClass(this, AccountInfoActivity.class);
            startActivity(intent);

        } else if (id == NetStringDecoder.getResourceId(this, "tv_newDevice") || id == NetStringDecoder.getResourceId(this, "iv_newDevice")) {
            intent.setClass(this, QRCodeScanAddActivity.class);
            Bundle bundle = new Bundle();
            // The scanner gets the screen it came from and the current server-side device list.
            bundle.putSerializable("from", ScreenTarget.DEVICE_LIST);
            bundle.putParcelableArrayList("list", serverDevices);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (id == NetStringDecoder.getResourceId(this, "iv_video_cam") || id == NetStringDecoder.getResourceId(this, "tv_video_cam")) {
            // The target is given as a class-name string in this package, not as a class literal.
            intent.setClassName(getPackageName(), "tw.norvatia.mcms.activity.VideoRecordingActivity");
            startActivity(intent);

        } else if (id == R.id.iv_refresh_list) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneNumber", userAccount);
            // A refresh is handed to messageHandler as message 128, with the decrypted account in
            // "phoneNumber". The network reply comes back through onResult.
            Message msg = messageHandler.obtainMessage(128);
            msg.setData(bundle);
            msg.sendToTarget();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent so the root can be checked and passed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_device_list, null, false);

        // every view of the layout is required
        int[] requiredIds = {R.id.const_bottom, R.id.const_header, R.id.iv_account_info, R.id.iv_newDevice,
                R.id.iv_refresh_list, R.id.iv_showGallery, R.id.lv_devices, R.id.space, R.id.tv_account_info,
                R.id.tv_header, R.id.tv_newDevice, R.id.tv_showGallery, R.id.view_safe, R.id.view_safe_bottom};
        for (int requiredId : requiredIds) {
            // A missing view fails right away with the resource name in the message, before any
            // cast below can hit a null.
            if (ViewBinder.findChildViewById(root, requiredId) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(requiredId));
            }
        }

        // The cast assumes the layout root is a ConstraintLayout, and a different root type would
        // throw ClassCastException here.
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new RequestBuilder(layout,
                (ImageView) ViewBinder.findChildViewById(root, R.id.iv_account_info),
                (ImageView) ViewBinder.findChildViewById(root, R.id.iv_refresh_list),
                (ImageView) ViewBinder.findChildViewById(root, R.id.iv_showGallery),
                (AppCompatTextView) ViewBinder.findChildViewById(root, R.id.tv_account_info),
                (AppCompatTextView) ViewBinder.findChildViewById(root, R.id.tv_showGallery));
        setContentView(layout);

        extras = getIntent().getExtras();
        // messageHandler and cipher must exist before onStart, which decrypts the account, and
        // before any click posts a message.
        messageHandler = new AppRequestHandler(this);
        cipher = new DeviceCipher(this);

        //set controller
        deviceListView = findViewById(R.id.lv_devices);

        // switchSet wraps the gallery icon and label, and openGalleryBtn wraps the account-info
        // icon and label. Both groups go to onClick, which tells them apart by view id.
        SplitButtonGroup switchSet = new SplitButtonGroup(new View[]{binding.ivShowGallery, binding.tvShowGallery});
        SplitButtonGroup openGalleryBtn = new SplitButtonGroup(new View[]{binding.ivAccountInfo, binding.tvAccountInfo});
        SplitButtonGroup newDeviceBtn = new SplitButtonGroup(new View[]{findViewById(NetStringDecoder.getResourceId(this, "iv_newDevice")), findViewById(NetStringDecoder.getResourceId(this, "tv_newDevice"))});
        SplitButtonGroup videoCamStart = new SplitButtonGroup(new View[]{findViewById(NetStringDecoder.getResourceId(this, "iv_video_cam")), findViewById(NetStringDecoder.getResourceId(this, "tv_video_cam"))});

        switchSet.setOnClickListener(this);
        openGalleryBtn.setOnClickListener(this);
        newDeviceBtn.setOnClickListener(this);
        videoCamStart.setOnClickListener(this);
        binding.ivRefreshList.setOnClickListener(this);

        // setting ListView
        ArrayList<DeviceSet> dataList = new ArrayList<>();
        // The adapter starts empty. onStart fills it via updateItems once both device sources are
        // loaded.
        deviceAdapter = new DeviceListAdapter(this, dataList);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(this);
        prefs = new PreferenceStore(this);

        // Write access to external storage is requested only up to API 29, which is Android 10.
        if(Build.VERSION.SDK_INT <= 29){
            requestPermissionsWithRationale(getString(R.string.need_permission_write_file), 0, "android.permission.WRITE_EXTERNAL_STORAGE");
        }

        g0_2 onBackPressedCallback = new g0_2(3, this);
        // Passing the activity as owner ties the back callback to its lifecycle, so the dispatcher
        // drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final void onStart() {
        super.onStart();
        UtilityHub.logDebug(TAG, "onStart!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        // A new LoginInfoStore is made on every start, so the token and the server device list are
        // read fresh each time the screen returns.
        deviceStore = new LoginInfoStore(this);
        MyApplication app = MyApplication.instance;
        String account = "";

        try {
            // When no account id is stored, account stays "" and that empty value is what gets
            // decrypted.
            account = prefs.getString("accountID");
        } catch(ItemNotFoundException e) {}

        userAccount = cipher.decrypt(account);
        String t = deviceStore.getToken(DeviceType2.TD);
        // The TD token from the store is handed to the application object before any device is
        // opened.
        app.setTdToken(t, this);

        // init database
        dbHelper = new DeviceDbHelper(this);
        SQLiteDatabase sqdb = dbHelper.getWritableDatabase();

        // From schema version 2 on, rows saved without an owner are given the current account. SQL
        // NULL never equals a value, so without this the "userAccount = ?" query below would never
        // return them.
        if(sqdb.getVersion() >= 2) {
            ContentValues updateValue = new ContentValues();
            updateValue.put("userAccount", userAccount);
            sqdb.update("Device", updateValue, "userAccount ISNULL", null);
        }

        // 第一個是伺服器上的DeviceSet
        serverDevices.clear();
        // Server devices are loaded first, so they take the first adapter positions.
        serverDevices.addAll(deviceStore.getDeviceList());

        // 第二個是Device上的DB
        localDevices.clear();

        try {
            // The query reads the columns listed in DeviceDbSchema.tableColumns[0]. The index
            // reads below depend on that column order.
            cursor = dbHelper.getReadableDatabase().query("Device", DeviceDbSchema.tableColumns[0], "userAccount = ?",
                    new String[]{userAccount}, null, null, null);
            DeviceSet device;

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();

                // The loop runs once per row and moves to the next row even for skipped rows.
                // Without that move, the same row would be read again on the next pass.
                for (int i = 0; i < cursor.getCount(); i++) {
                    boolean flag = true;

                    // A row is skipped when its id (column 0) is already in knownDeviceIds. The
                    // isEmpty check only avoids the contains search when the list has nothing in
                    // it.
                    if (!this.knownDeviceIds.isEmpty()) {
                        if (this.knownDeviceIds.contains(cursor.getString(0))) {
                            flag = false;
                        }
                    }

                    if (flag) {
                        String deviceId = cursor.getString(0);
                        String deviceName = cursor.getString(1);
                        // The SDK type is in column 10, out of order with the other fields, and
                        // column 2 is never read.
                        String sdkType = cursor.getString(10); //sdk type
                        String phoneNumber = cursor.getString(3);
                        String password = cursor.getString(4);
                        String serial = cursor.getString(5);
                        String hid = cursor.getString(6);
                        int channel = cursor.getInt(7);
                        String hibernection = cursor.getString(8);
                        String deviceStatus = cursor.getString(9);
                        DeviceType2 type;

                        try {
                            type = DeviceType2.valueOf(sdkType);
                        } catch (IllegalArgumentException e) {
                            // valueOf accepts only an exact constant name, so any stored type it
                            // does not recognise is shown as UNKNOWN instead of aborting the whole
                            // load.
                            type = DeviceType2.UNKNOWN;
                        }

                        device = new DeviceSet(deviceId, deviceName, type, phoneNumber, password, serial, hid, channel, hibernection, deviceStatus, false,
                                "", phoneNumber + ":" + password);
                        localDevices.add(device);
                    }

                    cursor.moveToNext();
                }
            }

        } catch (SQLException e) {
            AppLog.logWarning(TAG, "getDeviceData: SQLException: " + e.getMessage());
            // A database error still lets the adapter be filled with the server devices and
            // whatever local rows were read before the failure. The user is told through message
            // 146 with the get_db_data_fail string.
            messageHandler.obtainMessage(146, 1, R.string.get_db_data_fail).sendToTarget();
        } finally {
            if (cursor != null) {
                // The cursor is closed and the field cleared on every path, so a later failure
                // never finds a stale cursor.
                cursor.close();
                cursor = null;
            }
        }

        // The adapter gets server devices first, then local ones. With 2 server devices and 3
        // local rows, positions 0 and 1 are server entries and positions 2 to 4 are local.
        ArrayList<DeviceSet> finalList = new ArrayList<>();
        finalList.addAll(serverDevices);
        finalList.addAll(localDevices);
        deviceAdapter.updateItems(finalList);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // dbHelper is null only if the activity stops before its first onStart.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
        // Android calls onNewIntent before onResume when the activity is brought back, so
        // replacing extras here lets the following onResume act on the new request.
        extras = intent.getExtras();
    }

    @Override
    public final void onItemClick(AdapterView<?> i, View v, int pos, long id) {
        // pos indexes the merged adapter list, which holds server devices first and then local
        // ones.
        Object item = deviceAdapter.getItem(pos);
        pendingPosition = pos;
        Intent intent = new Intent();
        Bundle b = new Bundle();

        if(item instanceof DeviceSet) {
            // The choice is stored in the deviceSet field, which handleLoginResult reads later.
            deviceSet = (DeviceSet) item;
            AppLog.logInfo(TAG, "deviceSet:" + deviceSet);
            b.putParcelable("deviceSet", deviceSet);
            intent.setClass(this, PreViewActivity.class);
            intent.putExtras(b);
            startActivity(intent);
            // Finishing removes this list from the back stack once a device has been opened.
            this.finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLog.logInfo(TAG, "onResume!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

        if(this.extras != null) {
            String controlTyp = extras.getString("type", "");
            String deviceSerial = extras.getString("serialnumber", "");

            // The method returns early only when both values are empty. If just one is given, the
            // serial match below still runs.
            if(controlTyp.isEmpty() && deviceSerial.isEmpty()) {
                AppLog.logError(TAG, "ControlType or Serialnumber is empty");
                return;
            }

            // 自動選擇指定的裝置SN
            if (controlTyp.equals("2")) {
                for (int i = 0; i < deviceAdapter.items.size(); i++) {
                    Object obj = deviceAdapter.getItem(i);

                    if(obj instanceof DeviceSet){
                        DeviceSet deviceSet = (DeviceSet) obj;

                        if(deviceSerial.equals(deviceSet.deviceSerial)){
                            autoSelect = true;
                            // performItemClick routes to onItemClick with a null view and id 0.
                            // autoSelect is set first so later forwarding copies startTime and
                            // channel.
                            deviceListView.performItemClick(null, i, 0);
                            return;
                        }
                    }

                }
            }
        } else {
            AppLog.logInfo(TAG, "line bundle is null");
        }
    }

    @Override
    public final void handleLoginResult(String messageCode, Boolean loginResult) {
        super.handleLoginResult(messageCode, loginResult);
        // This reads deviceSet, which is set by onItemClick, so a device must have been clicked
        // before a login result arrives.
        UtilityHub.logDebug(TAG, "isP2p:" + deviceSet.isP2P + " sdk type:" + deviceSet.sdkType + " success:" + loginResult + " message:" + messageCode);

        // 檢查是否成功建立設備裝置資訊，如果有成功的話就跳到PreViewActivity
        if (deviceSet.sdkType == DeviceType2.TD) {
            if (loginResult) {
                Intent intent = new Intent(this, PreViewActivity.class);
                Bundle b = new Bundle();
                if(autoSelect){
                    String startTime = extras.getString("startTime", "");
                    String channel = extras.getString("channel", "");
                    // startTime and channel are forwarded together or not at all. If either one is
                    // empty, neither is added and the preview opens without them.
                    if(startTime.isEmpty() || channel.isEmpty()){
                        AppLog.logError(TAG, "startTime or channel is empty");
                    } else {
                        b.putString("startTime", startTime);
                        b.putString("channel", channel);
                    }
                }
                b.putParcelable("deviceSet", deviceSet);
                intent.putExtras(b);
                startActivity(intent);
                this.finish();
            } else {
                // On failure message 144 is posted, the same message onPause and onResult post,
                // before the offline error is shown.
                messageHandler.obtainMessage(144, 0, 0).sendToTarget();
                showErrorSnackbar(getString(R.string.device_offline), null);
                AppLog.logError(TAG, "create tdDevice fail. loginResult->false messageCode:" + messageCode + " isnull:" + (tdDevice == null));
            }
        }
    }

    @Override
    public final void onPause() {
        // Message 144 is posted before super.onPause so it goes out each time the screen leaves
        // the foreground.
        messageHandler.obtainMessage(144, 0, 0).sendToTarget();
        super.onPause();
    }

    @Override
    public final void onResult(String action, List nameValuePairs, boolean result, String jsonResult, int responseCode) {
        UtilityHub.logDebug(TAG, "function:" + action + " success:" + result + " result:" + jsonResult);
        super.onResult(action, nameValuePairs, result, jsonResult, responseCode);
        String returnMessage = "";
        // Message 144 is posted for every reply, whether it succeeded or failed, before the reply
        // is looked at.
        messageHandler.obtainMessage(144, 0, 0).sendToTarget();

        if (result) {
            JSONObject jObj = NetStringDecoder.parseResponse(action, jsonResult);

            // If the body cannot be parsed, jObj is null. The switch still runs, but each case
            // checks jObj first, so only the server_error snackbar appears.
            if (jObj == null) {
                returnMessage = "data fail.";
                showErrorSnackbar(getString(R.string.server_error), null);
            } else {
                returnMessage = jObj.optString("msg", "");
            }

            switch (action) {
                case "GetLineid":
                    if (jObj != null) {
                        String message = jObj.optString("message", "");
                        String lineid = jObj.optString("lineid", "");

                        // Success needs message exactly "Y", in upper case, and a line id that is
                        // not blank after trimming.
                        if (message.equals("Y") && !lineid.trim().isEmpty()) {
                            Message newMsg = messageHandler.obtainMessage(137);
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneNumber", userAccount);
                            String decryptedStr;
                            String pwd = "";

                            try {
                                // When no password is stored, pwd stays "" and that empty value is
                                // decrypted.
                                pwd = prefs.getString("accountPassword");
                            } catch(ItemNotFoundException e) {}

                            decryptedStr = cipher.decrypt(pwd);
                            DebugLog.putSecure(bundle, "password", decryptedStr, newMsg, bundle);
                        } else {
                            messageHandler.obtainMessage(146, 1, R.string.get_info_fail)
                                    .sendToTarget();
                        }
                    }
                    break;
                case "AppGetDevlist": {
                    if (jObj != null) {
                        String messageCode = jObj.optString("message", "");

                        // Unlike GetLineid, the device-list flag is compared without regard to
                        // case, so "y" and "Y" both count as success.
                        if (!messageCode.equalsIgnoreCase("y")) {
                            AppLog.logError(TAG, "server say get device list fail. msg:" + jObj.optString("message", ""));
                            messageHandler.obtainMessage(146, 1, R.string.refresh_list_fail)
                                    .sendToTarget();
                            return;
                        }

                        String deviceList = "";
                        JSONArray jsonArray = jObj.optJSONArray("devicelist");
                        if (jsonArray != null) {
                            // A missing "devicelist" array is stored as "", which replaces the
                            // stored list.
                            deviceList = jsonArray.toString();
                        }
                        deviceStore.writeDeviceList(deviceList);
                        serverDevices.clear();
                        // The server list is read back from the store, so the adapter shows what
                        // was just written. localDevices keeps the rows from the last onStart.
                        serverDevices.addAll(deviceStore.getDeviceList());
                        ArrayList<DeviceSet> finalList = new ArrayList<>();
                        finalList.addAll(serverDevices);
                        finalList.addAll(localDevices);
                        deviceAdapter.updateItems(finalList);
                        messageHandler.obtainMessage(146, 1, R.string.refresh_list_success)
                                .sendToTarget();
                    } else {
                        messageHandler.obtainMessage(146, 1, R.string.refresh_list_fail)
                                .sendToTarget();
                    }
                    break;
                }
                case "bindDeviceInfo":
                    if (jObj != null) {
                        JSONObject resultObj = jObj.optJSONObject("result");

                        if (resultObj == null) {
                            showErrorSnackbar(getString(R.string.device_error), null);
                            AppLog.logWarning(TAG, "get camera list fail, message:" + returnMessage);
                        } else {
                            returnMessage = resultObj.optString("msg", "");
                            String error = resultObj.optString("code", "");

                            // 取得正確回傳參數
                            if (error.equals("0")) {
                                JSONObject dataJsonObj = resultObj.optJSONObject("data");
                                if (dataJsonObj != null) {
                                    final String CHANNELS = "channels";
                                    // 取得頻道陣列
                                	JSONArray channels = dataJsonObj.optJSONArray(CHANNELS);

                                    if (channels != null) {
                                        StringBuilder cameraArr = new StringBuilder();
                                        StringBuilder cameraName = new StringBuilder();
                                        boolean first = true;
                                        // 取得每一個頻道ID
                                        for (int i = 0; i < channels.length(); i++) {
                                            JSONObject obj = channels.optJSONObject(i);

                                            if (obj != null) {
                                                final String CHANNEL_ONLINE = "channelOnline";
                                                // 確認每一個頻道的連線狀態
                                                boolean channelStatus = obj.optBoolean(CHANNEL_ONLINE, false);

                                                if (channelStatus) {
                                                    // The first flag keeps a comma from going before the
                                                    // first kept channel, both for ids and for names.
                                                    if (!first) {
                                                        cameraArr.append(",");
                                                        cameraName.append(",");
                                                    }
                                                    cameraArr.append(obj.optString("channelId", ""));
                                                    cameraName.append(obj.optString("channelName", "channel" + i));
                                                    first = false;
                                                }
                                            }
                                        }
                                        UtilityHub.logDebug(TAG, "final online cameras:" + cameraArr);
                                        UtilityHub.logDebug(TAG, "final online camera names:" + cameraName);

                                        Intent intent = new Intent(this, PreViewActivity.class);
                                        Bundle b = new Bundle();
                                        if(autoSelect){
                                            String startTime = extras.getString("startTime", "");
                                            String channel = extras.getString("channel", "");
                                            if(startTime.isEmpty() || channel.isEmpty()){
                                                AppLog.logError(TAG, "startTime or channel is empty");
                                            } else {
                                                b.putString("startTime", startTime);
                                                b.putString("channel", channel);
                                            }
                                        }
                                        // The DeviceSet is taken again from the clicked adapter
                                        // position, not from the deviceSet field. It gets the
                                        // online channel lists before it is forwarded.
                                        Object obj = deviceAdapter.getItem(pendingPosition);
                                        if(obj instanceof DeviceSet) {
                                            DeviceSet deviceSet = (DeviceSet) obj;
                                            deviceSet.cameraChannelSet = cameraArr.toString();
                                            deviceSet.cameraNameSet = cameraName.toString();
                                            b.putParcelable("deviceSet", deviceSet);
                                            UtilityHub.logDebug(TAG, "deviceSet:" + deviceSet);
                                            intent.putExtras(b);
                                            startActivity(intent);
                                            this.finish();
                                        } else {
                                            showErrorSnackbar(getString(R.string.get_info_fail), null);
                                        }
                                    } else {
                                        showErrorSnackbar(getString(R.string.not_found_online_cameras), null);
                                        AppLog.logError(TAG, "channelJsonArray not found online cameras message:" + returnMessage);
                                    }

                                } else {
                                    showErrorSnackbar(getString(R.string.not_found_online_cameras), null);
                                    AppLog.logError(TAG, "dataJsonObj is null.message:" + returnMessage);
                                }
                            } else if (error.equals("TK1002")) {
                                AppLog.logWarning(TAG, "Token expired! message:" + returnMessage);
                                showErrorSnackbar(getString(R.string.login_expired), null);
                            } else {
                                showErrorSnackbar(getString(R.string.device_error) + "(" + error + ")", null);
                                AppLog.logWarning(TAG, "get camera list fail, error: " + error + "message:" + returnMessage);
                            }
                        }
                    }
                    break;
            }

        } else {

            // A failed request shows server_error for HTTP 500 and internet_error for any other
            // response code.
            if (responseCode == 500) {
                showErrorSnackbar(getString(R.string.server_error), null);
            } else {
                showErrorSnackbar(getString(R.string.internet_error), null);
            }
        }
    }
}
