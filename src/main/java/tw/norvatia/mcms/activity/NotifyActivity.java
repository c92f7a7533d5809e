/*
 * Signs the user in again when the app is opened from a notification or a link, then routes them
 * onward. Credentials and playback details come from the query parameters of a URI or from the
 * intent's extras. For extras, the credentials come from stored, decrypted account values. A
 * device-list request to the server follows, and progress messages are posted to a lazily created
 * handler while it runs. When the server answers "y", the credentials are stored encrypted, along
 * with the device list and two access tokens. The user then goes to playback of the matching
 * device for type "2" or to the device list otherwise, and any failure returns to the login screen
 * with a coded message.
 */
package tw.norvatia.mcms.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.core.splashscreen.SplashScreen;

import logging.AppLog;

import binding.NotifyBinding;

import device.LoginInfoStore;
import device.NameValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import app.logging.UtilityHub;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PreferenceStore;

import net.NetStringDecoder;

import sdk.DeviceType2;

import app.devices.DeviceCipher;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.objects.DeviceSet;

import app.ui.NotifyHandler;
import app.ui.NotifyViewFactory;

import app.util.AppUtils;

public final class NotifyActivity extends AbstractPreView {
    public static final int DEFAULT_MODE = 0;
    /**
     * Starts as "0", but the URI path overwrites it with null when the "channel" query parameter
     * is absent.
     */
    public String channel = "0";
    public DeviceCipher dataHelper;
    public LoginInfoStore loginInfoUtils;
    public PreferenceStore preferences;
    public String serialNumber;
    public String startTime = "";
    /**
     * The value "2" selects the playback path; the URI supplies it directly, while extras produce
     * it only from type "alarm".
     */
    public String type = "";
    public String userId = "";
    public String password = "";

    /**
     * Each Lazy is built on first getValue; the factory index picks the product, with 1 cast to
     * NotifyBinding here and 0 cast to NotifyHandler below.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new NotifyViewFactory(this, 1));
    public final Lazy handlerLazy = LazyKt.lazy(new NotifyViewFactory(this, 0));
    public final NotifyHandler getHandler() {
        return (NotifyHandler) handlerLazy.getValue();
    }

    /**
     * Opens the login screen with an optional message and closes this screen; a null message is
     * left out of the extras, but an empty one is still put.
     */
    public final void goToLogin(String message) {
        // Pending progress messages and the 30-second delayed message are dropped first, so none
        // of them fires after the user has been sent away.
        getHandler().removeCallbacksAndMessages(null);
        // Skipping when already finishing stops a second LoginActivity from starting if two
        // failure paths run.
        if (!isFinishing()) {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "notifyActivity");
            if (message != null) {
                bundle.putString("message", message);
            }
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen library requires this call before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(((NotifyBinding) bindingLazy.getValue()).root);

        // These stores are needed by onStart and onResult, which both run after onCreate.
        preferences = new PreferenceStore(this);
        this.dataHelper = new DeviceCipher(this);
        loginInfoUtils = new LoginInfoStore(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing here means a paused screen never receives the delayed message queued in
        // onStart.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        UtilityHub.logDebug("NotifyActivity", "intent.data->" + (getIntent().getData() == null) +
                " intent.extras->" + (getIntent().getExtras() == null));
        // With neither a URI nor extras there is nothing to sign in with, so the user goes
        // straight to login.
        if (getIntent().getData() == null && getIntent().getExtras() == null) {
            goToLogin(getString(R.string.get_db_data_fail));
            return;
        }


        Uri uri = getIntent().getData();
        Bundle bundle = getIntent().getExtras();
        //uri 取得資料的方式
        if (uri != null) {
            Log.d("NotifyActivity", "url: " + uri.toString());
            // getQueryParameter returns null for a missing key, which is why the check below tests
            // each field for null.
            type = uri.getQueryParameter("type");
            userId = uri.getQueryParameter("id");
            password = uri.getQueryParameter("pwd");
            startTime = uri.getQueryParameter("starttime");
            channel = uri.getQueryParameter("channel");
            serialNumber = uri.getQueryParameter("serialNumber");
            UtilityHub.logDebug("NotifyActivity", "id:" + userId + " password:***" +
                    " startTime:" + startTime + " channelNumber:" + channel +
                    " deviceSerial:" + serialNumber);
            // The id and password must be present and non-blank for every type; for type "2", the
            // serial number, channel and start time must also be present.
            if (userId == null || StringsKt.isBlank(userId) || password == null || StringsKt.isBlank(password) ||
                    ("2".equals(type) && (serialNumber == null || channel == null || startTime == null))) {
                UtilityHub.logWarning(AppLog.utilityHub, "NotifyActivity", "get notify from line,data lost.");
                goToLogin(getString(R.string.get_db_data_fail));
                return;
            }
        } else if (bundle != null) {
            // Boolean.parseBoolean gives false for null or any text other than "true", so an unset
            // preference keeps the stored credentials out.
            boolean remember = false;
            try {
                remember = Boolean.parseBoolean(preferences.getString("accountRemember"));
            } catch (ItemNotFoundException e) {
            }
            // Without remembered credentials, userId and password keep their initial "" values,
            // and the check below sends the user to login with an empty message.
            if (remember) {
                String decodeID = "";
                try {
                    decodeID = preferences.getString("accountID");
                } catch (ItemNotFoundException e) {
                }
                String decodePassword = "";
                try {
                    decodePassword = preferences.getString("accountPassword");
                } catch (ItemNotFoundException e) {
                }
                // Stored account values are encrypted, so they are decrypted before they can be
                // sent as userid and userpwd.
                userId = dataHelper.decrypt(decodeID);
                password = dataHelper.decrypt(decodePassword);
            }
            // Only "alarm", compared without case, changes type; any other value leaves type at
            // its initial "".
            String i = bundle.getString("type", "");
            if (StringsKt.equals(i, "alarm", true))
                type = "2";
            // These reads default to "", so a missing extra arrives as an empty string rather than
            // null.
            startTime = bundle.getString("startTime", "");
            channel = bundle.getString("channel", "");
            serialNumber = bundle.getString("serialnumber", "");
            UtilityHub.logDebug("NotifyActivity", "id:" + userId + " password:***" + " startTime:" + startTime + " channelNumber:" + channel + " deviceSerial:" + serialNumber);
            if (userId == null || StringsKt.isBlank(userId) || password == null || StringsKt.isBlank(password)) {
                goToLogin("");
                return;
            }
            if ("2".equals(type) && (serialNumber == null || channel == null || startTime == null)) {
                UtilityHub.logWarning(AppLog.utilityHub, "NotifyActivity", "get notification to playback, some data lost.");
                goToLogin(getString(R.string.get_db_data_fail));
                return;
            }
        }
        // Message 1 carries main 30 and second 50; onResult later posts 50/70 and then 70/90, so
        // the pairs rise as each step completes.
        Message msg = getHandler().obtainMessage(1);
        Bundle b = new Bundle();
        b.putInt("main", 30);
        b.putInt("second", 50);
        msg.setData(b);
        msg.sendToTarget();
        // Message 0 is due 30000 ms later unless goToLogin or onPause clears the handler first.
        getHandler().sendEmptyMessageDelayed(0, 30000);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("userid", userId));
        params.add(new NameValuePair("userpwd", password));
        String site = null;
        try {
            site = preferences.getString("serverSite");
        } catch (ItemNotFoundException e) {
        }
        // The "serverSite" preference selects the host, with a fixed default when it is absent;
        // the reply comes back through onResult under the action "AppGetDevlist".
        AppUtils.sendGetRequest(this, this, site != null ? site : "api.server.example", "AppGetDevlist", params, false);
    }

    @Override
    public final void onResult(String action, List params, boolean success, String stream, int statusCode) {
        JSONObject jsonObject;

        super.onResult(action, params, success, stream, statusCode);
        if (success) {
            jsonObject = NetStringDecoder.decode(action, stream);
            if ("AppGetDevlist".equals(action)) {
                if (jsonObject != null) {
                    Message msg = getHandler().obtainMessage(1);
                    Bundle b = new Bundle();
                    b.putInt("main", 50);
                    b.putInt("second", 70);
                    msg.setData(b);
                    msg.sendToTarget();
                    if (StringsKt.equals(jsonObject.optString("message", ""), "y", true)) {
                        // The account compared with the new user is the temporary pair when one
                        // exists, otherwise the main pair; a null read becomes "" so decrypt
                        // always gets a string.
                        boolean bAccountTemp = preferences.hasTempAccount();
                        String inputAccountID = "";
                        String inputAccountPassword = "";
                        if (bAccountTemp) {
                            try {
                                inputAccountID = preferences.getString("accountIDTemp");
                            } catch (ItemNotFoundException e) {
                            }
                            if (inputAccountID == null) {
                                inputAccountID = "";
                            }
                            try {
                                inputAccountPassword = preferences.getString("accountPasswordTemp");
                            } catch (ItemNotFoundException e) {
                            }
                            if (inputAccountPassword == null) {
                                inputAccountPassword = "";
                            }
                        } else {
                            try {
                                inputAccountID = preferences.getString("accountID");
                            } catch (ItemNotFoundException e) {
                            }
                            if (inputAccountID == null) {
                                inputAccountID = "";
                            }
                            try {
                                inputAccountPassword = preferences.getString("accountPassword");
                            } catch (ItemNotFoundException e) {
                            }
                            if (inputAccountPassword == null) {
                                inputAccountPassword = "";
                            }
                        }
                        String accountId = dataHelper.decrypt(inputAccountID);
                        // If a different account was stored, its encrypted pair is kept under the
                        // Temp keys; if it is the same user, ignoring case, the Temp keys are
                        // removed. For example, with alice stored and a link for bob, alice's pair
                        // moves to Temp and bob becomes the main account.
                        if (!accountId.equalsIgnoreCase(userId)) {
                            preferences.put("accountIDTemp", inputAccountID);
                            preferences.put("accountPasswordTemp", inputAccountPassword);
                        } else {
                            preferences.remove("accountIDTemp");
                            preferences.remove("accountPasswordTemp");
                        }

                        // The signed-in credentials replace the main pair in encrypted form on
                        // every successful answer.
                        preferences.put("accountID", dataHelper.encrypt(userId));
                        preferences.put("accountPassword", dataHelper.encrypt(password));
                        String accesstoken = jsonObject.optString("accesstoken", "");
                        String accesstokenTD = jsonObject.optString("accesstokenTD", "");
                        JSONArray devlist = jsonObject.optJSONArray("devicelist");
                        // When the reply has no "devicelist" array, an empty string is saved as
                        // the device list.
                        Object obj = "";
                        if (devlist != null) {
                            obj = devlist.toString();
                        }
                        loginInfoUtils.saveDeviceList((String) obj);
                        loginInfoUtils.saveAccessToken(DeviceType2.HIK, accesstoken);
                        loginInfoUtils.saveAccessToken(DeviceType2.TD, accesstokenTD);
                        // The TD token is also handed to the application, in addition to being
                        // stored through loginInfoUtils.
                        MyApplication.setTdToken(accesstokenTD, null);
                        if ("2".equals(type)) {
                            DeviceSet deviceSet = null;
                            // The list just saved is read back, and the first device whose serial
                            // matches the requested one, ignoring case, is chosen.
                            Iterator<DeviceSet> itr = loginInfoUtils.getDeviceList().iterator();

                            while (itr.hasNext()) {
                                DeviceSet set = itr.next();
                                if (StringsKt.equals(set.deviceSerial, serialNumber, true)) {
                                    deviceSet = set;
                                    break;
                                }
                            }
                            if (deviceSet != null) {
                                // The match is stored in the inherited deviceSet field, which the
                                // extras below and handleLoginResult read.
                                this.deviceSet = deviceSet;
                                Message msg2 = getHandler().obtainMessage(1);
                                Bundle b2 = new Bundle();
                                b2.putInt("main", 70);
                                b2.putInt("second", 90);
                                msg2.setData(b2);
                                msg2.sendToTarget();
                                if (!isFinishing()) {


                                    // Playback opens with the start time and channel taken from
                                    // the notification, plus the matched device.
                                    Intent intent = new Intent(this, PreViewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "notifyActivity");
                                    bundle.putString("startTime", startTime);
                                    bundle.putString("channel", channel);
                                    bundle.putParcelable("deviceSet", this.deviceSet);
                                    UtilityHub.logDebug("NotifyActivity", "deviceSet:" + this.deviceSet);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                goToLogin(getString(R.string.operation_failed) + "(DN)");
                                return;
                            }
                        } else {

                            // Any type other than "2" goes to the device list once the account
                            // data is saved.
                            startActivity(new Intent(this, DeviceListActivity.class));
                            finish();
                        }
                    } else {
                        goToLogin(getString(R.string.operation_failed) + "(LF)");
                    }
                } else {
                    goToLogin(getString(R.string.operation_failed) + "(J)");

                }
            }
        }
        else {
            goToLogin(getString(R.string.internet_error));
        }
    }


    @Override
    public final void handleLoginResult(String errorMsg, Boolean s) {
        boolean success = s;
        super.handleLoginResult(errorMsg, s);
        UtilityHub.logDebug("NotifyActivity", "isP2p:" + deviceSet.isP2P + " sdk type:" + deviceSet.sdkType + " success:" + success + " message:" + errorMsg);

    }
}
