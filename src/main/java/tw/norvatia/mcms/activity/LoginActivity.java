/*
 * Runs the login screen. onCreate inflates the layout, checks that every required view exists and
 * wires the click and checkbox listeners. Each onStart then clears cached login data, moves any
 * temporary credentials into the regular keys, refills the fields if remember is on, requests a
 * push token, fetches remote config, checks for an app update and registers notification channels.
 * Credentials are kept in PreferenceStore, encrypted by DeviceCipher. onResult handles the
 * AppGetDevlist reply by saving the encrypted account, the tokens and the device list, then
 * opening the device list. Alerts reach the UI as messages posted to the handler field.
 */
package tw.norvatia.mcms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.k0_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.l0_2;

import app.logging.UtilityHub;

import app.ui.LoginCallback;

import logging.AppLog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.norvatia.libs.views.SafeAreaView;

import common.ViewUtils;

import databinding.ActivityLoginBinding;

import device.LoginInfoStore;

import executor.TaskExecutor;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import login.LoginPresenter;
import login.PresenterTask;

import net.grandcentrix.tray.core.ItemNotFoundException;

import notification.NotificationChannels;

import prefs.PreferenceStore;

import sdk.DeviceType2;

import q.d_2;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.services.MessageService;
import tw.norvatia.mcms.views.MyEditText;

import util.NetStringDecoder;

import app.devices.DeviceCipher;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own checkbox listener, so onCheckedChanged must filter by view ID to react
 * only to the remember box.
 */
public class LoginActivity extends AbstractActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate only after every required view is found, and it holds six of those
     * views. Sign-up, forgot-password, server-setting and the remember box are looked up by name
     * instead.
     */
    public ActivityLoginBinding viewHolder;

    /**
     * Both launchers are created in the constructor because activity result registration must
     * happen before the activity reaches STARTED; registering later throws IllegalStateException.
     */
    public final ActivityResultLauncher intentLauncher;
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Re-read from getIntent() on every onStart, and checked there for a notification origin.
     */
    public Bundle intentExtras;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public PreferenceStore prefs;
    public final String defaultString = "";
    /**
     * Encrypts credentials before onResult stores them in prefs, and decrypts them when onStart
     * refills the account and password fields.
     */
    public DeviceCipher credentialCodec;
    public AlertDialog dialog;

    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Can be null, so onPause checks it before posting a task.
     */
    public LoginPresenter presenter;
    /**
     * Its static cache and per-type files are wiped on every onStart; onResult writes the device
     * list and tokens through it.
     */
    public LoginInfoStore loginInfoUtils;

    public LoginActivity() {
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new l0_2(2));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new l0_2(3));
    }

    /**
     * 取Google Play 的 商店App，如果無法時打開網頁版的。
     */
    public final void openPlayStore() {
        final String appPackageName = getPackageName();
        // The skipped-version key is removed before either launch is tried, so it is cleared on
        // both the store path and the browser path.
        try {
            //清除略過的版本。
            prefs.remove("skipVersionCode");
            intentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this);
        } else {
            SplashScreen.installSplashScreen(this);
        }

        // installSplashScreen is called before super.onCreate, the order the splash screen library
        // expects.
        super.onCreate(savedInstanceState);

        //綁定畫面元件，缺少必要元件時丟出例外。
        View rootView = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // missingId always names the view currently being checked. Each passed test moves it to
        // the next one, so the first failed lookup leaves its ID for the throw at the end. For
        // example, if edit_password is absent, control falls through with missingId equal to
        // R.id.edit_password.
        int missingId = R.id.btn_forgot_password;
        if (d_2.H(rootView, R.id.btn_forgot_password) != null) {
            missingId = R.id.btn_login;
            Button btnLogin = (Button) d_2.H(rootView, R.id.btn_login);
            if (btnLogin != null) {
                missingId = R.id.btn_sign_up;
                if (d_2.H(rootView, R.id.btn_sign_up) != null) {
                    missingId = R.id.chk_remember;
                    if (d_2.H(rootView, R.id.chk_remember) != null) {
                        missingId = R.id.edit_account;
                        MyEditText editAccount = (MyEditText) d_2.H(rootView, R.id.edit_account);
                        if (editAccount != null) {
                            missingId = R.id.edit_password;
                            MyEditText editPassword = (MyEditText) d_2.H(rootView, R.id.edit_password);
                            if (editPassword != null) {
                                missingId = R.id.guid_top;
                                if (d_2.H(rootView, R.id.guid_top) != null) {
                                    missingId = R.id.iv_notification;
                                    AppCompatImageView ivNotification = (AppCompatImageView) d_2.H(rootView,
                                            R.id.iv_notification);
                                    if (ivNotification != null) {
                                        missingId = R.id.tv_version;
                                        AppCompatTextView tvVersion = (AppCompatTextView) d_2.H(rootView,
                                                R.id.tv_version);
                                        if (tvVersion != null) {
                                            missingId = R.id.view_chk_remember_background;
                                            View viewChkRememberBackground = d_2.H(rootView,
                                                    R.id.view_chk_remember_background);
                                            if (viewChkRememberBackground != null) {
                                                missingId = R.id.view_safe;
                                                if (d_2.H(rootView, R.id.view_safe) != null) {
                                                    missingId = R.id.view_safe_bottom;
                                                    if (d_2.H(rootView, R.id.view_safe_bottom) != null) {
                                                        // The cast requires the layout root to be a
                                                        // ConstraintLayout; any other root throws
                                                        // ClassCastException here.
                                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                                        // Only six views go into the binding; the other
                                                        // required views are checked for presence only.
                                                        ActivityLoginBinding _binding = new ActivityLoginBinding();
                                                        _binding.btnLogin = btnLogin;
                                                        _binding.editAccount = editAccount;
                                                        _binding.editPassword = editPassword;
                                                        _binding.ivNotification = ivNotification;
                                                        _binding.tvVersion = tvVersion;
                                                        _binding.viewChkRememberBackground = viewChkRememberBackground;
                                                        viewHolder = _binding;
                                                        setContentView(layout);

                                                        // The same listener object is attached to the login,
                                                        // sign-up, forgot-password, server-setting and
                                                        // remember-background views.
                                                        k0_2 listener = new k0_2(this);

                                                        //FB分析器
                                                        analytics = FirebaseAnalytics.getInstance(LoginActivity.this);

                                                        remoteConfig = FirebaseRemoteConfig.getInstance();

                                                        // The minimum interval between fetches is 10 s, the
                                                        // fetch timeout 60 s.
                                                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                                                .setFetchTimeoutInSeconds(60L)
                                                                .setMinimumFetchIntervalInSeconds(10L)
                                                                .build();
                                                        // The settings are applied asynchronously and not
                                                        // awaited; the fetchAndActivate call that uses them
                                                        // happens later, in onStart.
                                                        remoteConfig.setConfigSettingsAsync(configSettings);

                                                        // All three stores must exist before onStart runs,
                                                        // because it reads prefs, decrypts with the codec
                                                        // and clears the login info store.
                                                        prefs = new PreferenceStore(this);
                                                        credentialCodec = new DeviceCipher(this);
                                                        loginInfoUtils = new LoginInfoStore(this);

                                                        viewHolder.btnLogin.setOnClickListener(listener);

                                                        //註冊按鈕
                                                        Button signUpButton = findViewById(ViewUtils.getViewId(this, "btn_sign_up"));
                                                        // These optional views are resolved by resource name
                                                        // at run time through ViewUtils.getViewId. A null
                                                        // result leaves that control without a listener
                                                        // instead of failing.
                                                        if (signUpButton != null) {
                                                            signUpButton.setOnClickListener(listener);
                                                        }

                                                        //忘記密碼
                                                        Button forgotPasswordButton = findViewById(ViewUtils.getViewId(this,
                                                                "btn_forgot_password"));
                                                        if (forgotPasswordButton != null) {
                                                            forgotPasswordButton.setOnClickListener(listener);
                                                        }

                                                        //伺服器網址設定
                                                        AppCompatImageView serverSettingView = findViewById(ViewUtils.getViewId(this,
                                                                "iv_server_site_setting"));
                                                        if (serverSettingView != null) {
                                                            serverSettingView.setOnClickListener(listener);
                                                        }

                                                        CheckBox chkRemember = (CheckBox) findViewById(ViewUtils.getViewId(this,
                                                                "chk_remember"));
                                                        if (chkRemember != null) {
                                                            // onCheckedChanged then recolors the box on every
                                                            // toggle, including when onStart checks it for a
                                                            // remembered account.
                                                            chkRemember.setOnCheckedChangeListener(this);
                                                        }

                                                        //記住我背景按鈕
                                                        View rememberBackground = findViewById(ViewUtils.getViewId(this,
                                                                "view_chk_remember_background"));
                                                        if (rememberBackground != null) {
                                                            rememberBackground.setOnClickListener(listener);
                                                        }

                                                        viewHolder.tvVersion.setText("3.7.2");

                                                        //監聽返回鍵
                                                        getOnBackPressedDispatcher().addCallback(this, new g0_2(4, this));

                                                        //通知圖示點擊
                                                        viewHolder.ivNotification
                                                                .setOnClickListener(new androidx.media3.ui.e_2(8, this));
                                                        // Returning here skips the throw below, which runs
                                                        // only when a required view lookup failed.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the failing ID for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // A task is posted only when a presenter exists and is running, and the activity is not
        // finishing; on a finishing pause nothing is posted.
        if (presenter != null && presenter.running && !isFinishing()) {
            TaskExecutor.post(new PresenterTask(presenter, 1));
        }

        // A showing dialog is dismissed on pause, including when the activity is finishing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        MyEditText cursor = viewHolder.editAccount;
        // Moves the caret to the end of the account text. For example, a remembered 8-character
        // account put back by onStart leaves the caret at index 8.
        cursor.setSelection(cursor.getTextString().length());
        ViewUtils.onActivityResumed(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        intentExtras = getIntent().getExtras();

        boolean remember = false;
        String msg = "onStart bundle is null? ->" + (intentExtras == null);
        UtilityHub.log("LoginActivity", msg);

        if (intentExtras != null) {
            if (intentExtras.containsKey("google.message_id")) {
                //從FB接到的訊息推播
                Bundle bundle = intentExtras;
                int serviceId = MessageService.DEFAULT_VALUE;
                return;
            } else {
                // getString with a "" default makes a missing "from" key compare unequal instead
                // of throwing on null.
                if (intentExtras.getString("from", "").equals("notifyActivity")) {
                    String reason = intentExtras.getString("message", "");
                    if (!reason.isEmpty()) {
                        // A message with what=146 and arg1=1 carries its text under "title";
                        // onResult uses the same form for failed logins.
                        Message msgReason = handler
                                .obtainMessage(146, 1, 0);
                        Bundle data = new Bundle();
                        data.putString("title", reason);
                        msgReason.setData(data);
                        msgReason.sendToTarget();
                    }
                }
            }
        }

        //清除登入資訊快取與檔案
        LoginInfoStore infoStore = loginInfoUtils;
        // Holds the store's monitor while the static cache fields are reset and the files are
        // deleted.
        synchronized (infoStore) {
            SimpleArrayMap cache = LoginInfoStore.cache;
            if (cache != null) {
                cache.clear();
            }
            LoginInfoStore.cache = null;
            LoginInfoStore.cachedInfo = null;
            // getEnumConstants returns null only when the class is not an enum; the else branch
            // logs that case.
            DeviceType2[] types = DeviceType2.class.getEnumConstants();
            if (types != null) {
                try {
                    for (DeviceType2 type : types) {
                        // Each file name is the enum constant's name passed through the store's
                        // nameEncoder, then URL-encoded as UTF-8. An exception on any type ends
                        // the loop, so files for later types stay in place.
                        String fileName = URLEncoder.encode(infoStore.nameEncoder.encode(type.name()), "UTF-8");
                        File file = new File(infoStore.context.getFilesDir(), fileName);
                        if (file.exists()) {
                            UtilityHub.log("LoginInfoUtils", "T clean result:" + file.delete() + " type:" + type);
                        }
                    }
                } catch (Exception e) {
                    AppLog.e("LoginInfoUtils", "T clean fail. msg:" + e.getMessage());
                }
            } else {
                AppLog.warn("LoginInfoUtils", "get enum data fail.");
            }
            try {
                // The "list" file is removed in its own try block, so a failure in the per-type
                // loop does not skip it.
                File file = new File(infoStore.context.getFilesDir(), "list");
                if (file.exists()) {
                    UtilityHub.log("LoginInfoUtils", "D clean result:" + file.delete());
                } else {
                    UtilityHub.log("LoginInfoUtils", "deleteFile is not exists.");
                }
            } catch (Exception e) {
                AppLog.e("LoginInfoUtils", "D clean fail. msg:" + e.getMessage());
            }
        }

        //未設定時維持預設值
        try {
            // parseBoolean gives true only for a case-insensitive "true"; any other stored text
            // leaves remember false.
            remember = Boolean.parseBoolean(prefs.getString("accountRemember"));
        } catch (ItemNotFoundException e) {
        }
        // Temporary credentials are moved before the remember check, so the fields below show the
        // moved values. A missing temp key is copied as "", and both temp keys are removed
        // afterwards.
        if (prefs.hasTempAccount()) {
            //將暫存帳密移至正式欄位
            String accountIDTemp = "";
            try {
                accountIDTemp = prefs.getString("accountIDTemp");
            } catch (ItemNotFoundException e) {
            }
            String accountPasswordTemp = "";
            try {
                accountPasswordTemp = prefs.getString("accountPasswordTemp");
            } catch (ItemNotFoundException e) {
            }

            prefs.put("accountID",  accountIDTemp);
            prefs.put("accountPassword",  accountPasswordTemp);

            prefs.remove("accountIDTemp");
            prefs.remove("accountPasswordTemp");
        }

        if (remember) {
            String loginAccount = "";
            try {
                loginAccount = prefs.getString("accountID");
            } catch (ItemNotFoundException e) {
            }
            String loginPassword = "";
            try {
                loginPassword = prefs.getString("accountPassword");
            } catch (ItemNotFoundException e) {
            }

            MyEditText editAccount = viewHolder.editAccount;
            // The stored values are ciphertext written by onResult and are decrypted here. An
            // absent key passes "" to decrypt.
            editAccount.setText(credentialCodec.decrypt(loginAccount));
            viewHolder.editPassword.setText(credentialCodec.decrypt(loginPassword));

            // Checking the box fires onCheckedChanged, which applies the checked colors.
            CheckBox chkRememberView = (CheckBox) findViewById(ViewUtils.getViewId(this, "chk_remember"));
            if (chkRememberView != null) {
                chkRememberView.setChecked(true);
            }
        }

        // A result of 0 is ConnectionResult.SUCCESS. Any other code skips both the token request
        // and the remote config fetch, and only logs.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (result == 0) {
            //取得推播 token
            // LoginCallback 2 is attached to the token task, and LoginCallback 3 to the remote
            // config task.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LoginCallback(this, 2));

            remoteConfig.fetchAndActivate().addOnCompleteListener(new LoginCallback(this, 3));
        } else {
            AppLog.e("LoginActivity", "google play service not available.");
        }

        // Runs on every start whether or not Play services are available; the update check handles
        // its own failure through its listener.
        checkForAppUpdate();

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!AppUtils.hasPermissions(this, "android.permission.POST_NOTIFICATIONS")) {
                requestPermissionsWithRationale(getString(R.string.notification_permission_notice), 1110, "android.permission.POST_NOTIFICATIONS");
            }
        }

        // Channels exist only from API 26. Re-creating an existing channel changes only its name
        // and description, so repeating this on every onStart does not duplicate them. Only the
        // alarm channel also goes through NotificationChannels.configure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.channel_alarm);
            String description = getString(R.string.channel_alarm_desc);
            NotificationChannel channel = NotificationChannels.createAlarmChannel(name);
            channel.setDescription(description);
            NotificationChannels.configure(channel);

            name = getString(R.string.channel_maintenance);
            description = getString(R.string.channel_maintenance_desc);
            NotificationChannel maintenanceChannel = NotificationChannels.createMaintenanceChannel(name);
            maintenanceChannel.setDescription(description);

            name = getString(R.string.channel_test);
            description = getString(R.string.channel_test_desc);
            NotificationChannel testChannel = NotificationChannels.createTestChannel(name);
            testChannel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // If getSystemService returns null, none of the three channels is registered.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                notificationManager.createNotificationChannel(maintenanceChannel);
                notificationManager.createNotificationChannel(testChannel);
            }
        }
    }

    /**
     * Posts what=144 to the handler, then asks the Play update service for info on this package.
     * Without the Play Store the task fails at once with an InstallException. Both outcomes run on
     * the main executor: success goes to the callback holding appUpdateManager, failure to
     * LoginCallback 0.
     */
    public final void checkForAppUpdate() {
        Message msg = handler.obtainMessage(144, 0, 0);
        msg.sendToTarget();

        // The served Play in-app update library: without the Play Store the task fails at once
        // (InstallException), which goes to LoginCallback 0.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        androidx.fragment.app.c_2 onSuccess = new androidx.fragment.app.c_2(12, this, appUpdateManager);
        appUpdateInfoTask.addOnSuccessListener(ContextCompat.getMainExecutor(this), onSuccess);
        appUpdateInfoTask.addOnFailureListener(ContextCompat.getMainExecutor(this), new LoginCallback(this, 0));
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The ID is resolved by name on every call; toggles of any other button are ignored.
        int rememberId = ViewUtils.getViewId(this, "chk_remember");
        if (buttonView.getId() == rememberId) {
            // The cast requires chk_remember to be an AppCompatCheckBox.
            AppCompatCheckBox view = ((AppCompatCheckBox) findViewById(rememberId));
            //Check時文字白色，不check文字半透明白色。
            view.setTextColor(ContextCompat.getColor(this, (isChecked) ? R.color.white : R.color.alphaWhite));
            CompoundButtonCompat.setButtonTintList(view, ContextCompat.getColorStateList(this, (isChecked) ? R.color.checkbox_checked : R.color.checkbox_uncheck));
        }
    }

    /**
     * The reply to AppGetDevlist, sent by the login button (androidx.appcompat.app.k0_2). On "Y" the
     * account and password are stored encrypted, the tokens and the device list through
     * LoginInfoStore, and the device list opens; otherwise the server's message is shown.
     */
    @Override
    public void onResult(String action, List params, boolean success, String result, int httpStatus) {
        super.onResult(action, params, success, result, httpStatus);
        // Replies to other actions have already gone to super and stop here.
        if (!"AppGetDevlist".equals(action)) {
            return;
        }
        // A failed request is not parsed. A failed request and a null parse result both show the
        // server_error string.
        JSONObject reply = success ? NetStringDecoder.parseJsonObject(action, result) : null;
        // A reply without "message" yields "", which fails the "Y" test and shows an alert with an
        // empty title.
        String message = reply == null ? getString(R.string.server_error) : reply.optString("message", "");
        // The test ignores case, so "y" also counts as success.
        if (!"Y".equalsIgnoreCase(message)) {
            Message alert = handler.obtainMessage(146, 1, 0);
            Bundle data = new Bundle();
            data.putString("title", message);
            alert.setData(data);
            alert.sendToTarget();
            return;
        }
        // The account is trimmed before encryption but the password is not, so spaces in a
        // password are kept.
        prefs.put("accountID", credentialCodec.encrypt(viewHolder.editAccount.getTextString().trim()));
        prefs.put("accountPassword", credentialCodec.encrypt(viewHolder.editPassword.getTextString()));
        String accesstokenTD = reply.optString("accesstokenTD", "");
        JSONArray devlist = reply.optJSONArray("devicelist");
        // A reply without a devicelist array saves an empty string as the list.
        loginInfoUtils.saveDeviceList(devlist == null ? "" : devlist.toString());
        // The HIK token comes from "accesstoken" and the TD token from "accesstokenTD". A missing
        // key stores "".
        loginInfoUtils.saveAccessToken(DeviceType2.HIK, reply.optString("accesstoken", ""));
        loginInfoUtils.saveAccessToken(DeviceType2.TD, accesstokenTD);
        MyApplication.setTdToken(accesstokenTD, null);
        // If the activity is already finishing, credentials and tokens are still saved, but no new
        // screen is opened.
        if (!isFinishing()) {
            startActivity(new Intent(this, DeviceListActivity.class));
            finish();
        }
    }
}
