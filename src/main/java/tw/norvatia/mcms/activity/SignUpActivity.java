/*
 * Drives the sign-up screen on top of the shared phone and verify-code layout. Clicks validate the
 * phone number or the code and post numbered messages to the base class's message handler, with
 * the values in a Bundle. Server replies come back through onResult, keyed by function name. It
 * parses the JSON, treats a "message" value of "Y" as success, and posts follow-up messages,
 * SignUpButtonEnabler runnables or dialog requests. A successful device-list reply stores
 * encrypted account data and tokens and requests a dialog tagged "loginSuccess"; dismissDialog
 * then picks the next screen from that tag.
 */
package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;

import app.logging.UtilityHub;

import device.LoginInfoStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceStore;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import debug.DebugLog;

import tw.norvatia.ICMS.R;

import app.ui.SignUpButtonEnabler;
import app.ui.ScreenTarget;

import sdk.DeviceType2;

import app.devices.DeviceCipher;

import logging.AppLog;

public final class SignUpActivity extends SignUpOrForgetPasswordUpperActivity implements View.OnClickListener {
    /**
     * matches() needs the whole input to fit: one or more "09" pairs, then exactly eight digits.
     * "0912345678" passes as "09" plus "12345678"; "0812345678" fails, and so does any number
     * containing a space or dash.
     */
    public static final Pattern mobilePattern = Pattern.compile("(09)+[\\d]{8}");
    public PreferenceStore preferences;
    public DeviceCipher dataHelper;
    public LoginInfoStore loginInfoUtils;
    /**
     * Holds the number captured when the verify-code button passed every check. It stays empty
     * until then and is what confirm sends with the code.
     */
    public String phoneNumber = "";

    /**
     * Helpers are recreated on every start, after the base class has registered its SMS receiver.
     * The header and the confirm button are relabelled with the sign-up string so the shared
     * layout reads as sign-up.
     */
    @Override
    public final void onStart() {
        super.onStart();
        preferences = new PreferenceStore(this);
        dataHelper = new DeviceCipher(this);
        loginInfoUtils = new LoginInfoStore(this);
        getViewBinding().tvHeader.setText(getString(R.string.sign_up));
        View button = getViewBinding().root.findViewById(R.id.btn_confirm);
        // The lookup is by id on the root view; if that view is not a Button, its label is left as
        // it is.
        if (button instanceof Button) {
            ((Button) button).setText(getString(R.string.sign_up));
        }
    }

    /**
     * Tag "loginSuccess" opens the QR-code add screen marked as coming from sign-up, and
     * "loginFail" returns to login. Both finish this screen so Back does not return here, and any
     * other tag gets only the base handling.
     */
    @Override
    public final void dismissDialog(Dialog dialog, int which, String dialogActivityTag) {
        super.dismissDialog(dialog, which, dialogActivityTag);
        if (Intrinsics.areEqual(dialogActivityTag, "loginSuccess")) {
            Intent intent = new Intent(this, QRCodeScanAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("from", ScreenTarget.SIGN_UP);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return;
        }
        if (Intrinsics.areEqual(dialogActivityTag, "loginFail")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class runs first so the cancel views finish the screen; the two buttons below
        // are then matched by identity against the binding.
        super.onClick(v);
        if (Intrinsics.areEqual(v, getViewBinding().btnGetVerifyCode)) {
            // Checks run in order and stop at the first failure: empty field, then Android's
            // general phone pattern, then mobilePattern. A ten-digit number starting with 08 that
            // passes the general pattern is refused at the last step with the unsupported-number
            // text.
            if (getViewBinding().editPhoneNumber.isTextEmpty()) {
                showErrorSnackbar(
                        getString(R.string.enter_phone_number),
                        getViewBinding().editPhoneNumber
                );
                return;
            }

            String phoneText = getViewBinding().editPhoneNumber.getTextString();
            Matcher matcher = Patterns.PHONE.matcher(phoneText);
            if (!matcher.matches()) {
                showErrorSnackbar(
                        getString(R.string.invalid_phone_number),
                        getViewBinding().editPhoneNumber
                );
                return;
            }

            String currentPhone = getViewBinding().editPhoneNumber.getTextString();
            Pattern pattern = mobilePattern;
            Matcher regexMatcher = pattern.matcher(currentPhone);
            if (!regexMatcher.matches()) {
                showErrorSnackbar(
                        getString(R.string.the_phone_number_is_not_supported),
                        getViewBinding().editPhoneNumber
                );
                return;
            }

            // The phone field and the button are turned off before the request so the number can't
            // change or be sent twice. Nothing in this method turns them back on.
            getViewBinding().editPhoneNumber.setEnabled(false);
            v.setEnabled(false);
            String newPhone = getViewBinding().editPhoneNumber.getTextString();
            Intrinsics.checkNotNullExpressionValue(newPhone, "getString(...)");
            // Saved so the confirm branch sends the same number that was validated here.
            phoneNumber = newPhone;
            // Message code 128 is prepared with the number under "phoneNumber", and the bundle and
            // message are handed together to DebugLog.putAndSend.
            Message msg = getMessageHandler().obtainMessage(128);
            Bundle data = new Bundle();
            DebugLog.putAndSend(data, "phoneNumber", phoneNumber, msg, data);
            return;
        }
        if (Intrinsics.areEqual(getViewBinding().btnConfirm, v)) {
            // An empty code shows the mismatch text and sends no request. Otherwise code 131
            // carries the stored phoneNumber and the typed code.
            if (getViewBinding().editVerifyCode.isTextEmpty()) {
                showErrorSnackbar(
                        getString(R.string.verify_code_do_not_match),
                        getViewBinding().editVerifyCode
                );
            } else {
                Message msg = getMessageHandler().obtainMessage(131);
                Bundle data = new Bundle();
                data.putString("phoneNumber", phoneNumber);
                data.putString("verifyCode", getViewBinding().editVerifyCode.getTextString());
                msg.setData(data);
                msg.sendToTarget();
            }
        }
    }

    @Override
    public final void onResult(String functionEnum, List params, boolean success, String json, int code) {
        String msg;

        // Replies that arrive while the activity is not RESUMED are logged and dropped. This also
        // means onStart has already set the helper fields used below.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            UtilityHub.logWarning(AppLog.logger,
                    "SignUpOrForgotPasswordActivity",
                    "lifecycle not RESUMED,app maybe stopped,ignore the request.function:" + functionEnum + ".");
            return;
        }
        UtilityHub logger = AppLog.logger;
        UtilityHub.logDebug("SignUpOrForgotPasswordActivity",
                "function:" + functionEnum + " params:" + params + " result length:" + (json == null ? -1 : json.length())
                        + " success:" + success + " code:" + code);
        // A null reply becomes "", which JSONObject rejects with JSONException. jsonObject then
        // stays null, and the reply takes the failure branch just like an unparsable one.
        String jsonText = json == null ? "" : json;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonText);
        } catch (JSONException e) {
            UtilityHub.logError(AppLog.logger,
                    "SignUpOrForgotPasswordActivity",
                    "functionEnum:" + functionEnum + " result convert to json fail. result:" + json);
        }

        // Success needs both the transport flag and parsable JSON. Within it, only a "message" of
        // exactly "Y" counts as success, and any other text is later shown as the dialog title.
        if (success && jsonObject != null) {
            msg = jsonObject.optString("message", "");
            boolean isSuccess = "Y".equals(msg);
            if (functionEnum != null) {
                switch (functionEnum) {
                    // On "Y" the countdown end is set 60000 ms ahead and the typed number is kept
                    // under "tempPhoneNumber". These are the values onResume reads back to restore
                    // a running countdown.
                    case "RegUser":
                        if (isSuccess) {
                            getStorage().setCountdownEnd(Calendar.getInstance().getTimeInMillis() + 60000L);
                            getStorage().putString("tempPhoneNumber",
                                    getViewBinding().editPhoneNumber.getTextString());
                            getMessageHandler().post(new SignUpButtonEnabler(this, 1));
                            // Pending what-1 messages are removed first so only one countdown
                            // runs. A new one then starts with 60000 ms in arg1, the same form
                            // onResume uses with the time left.
                            getMessageHandler().removeMessages(1);
                            getMessageHandler().obtainMessage(1, 60000, 0).sendToTarget();
                        } else {
                            Message message = getMessageHandler()
                                    .obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", msg);
                            message.setData(bundle);
                            message.sendToTarget();
                            getMessageHandler().post(new SignUpButtonEnabler(this, 2));
                        }
                        break;
                    case "ChkUserVerCode":
                        // On "Y" the sign-up event is logged to Firebase Analytics and code 137 is
                        // sent with values read from the phone field. The return skips the shared
                        // break.
                        if (isSuccess) {
                            FirebaseAnalytics.getInstance(this).logEvent("sign_up", new Bundle());
                            Message message = getMessageHandler().obtainMessage(137);
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneNumber", getViewBinding().editPhoneNumber.getTextString());
                            bundle.putString("password", getViewBinding().editPhoneNumber.getTextString());
                            message.setData(bundle);
                            message.sendToTarget();
                            return;
                        } else {
                            getMessageHandler().post(new SignUpButtonEnabler(this, 3));
                            Message message = getMessageHandler()
                                    .obtainMessage(146, 1, 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", msg);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                        break;
                    case "AppGetDevlist": {
                        String title = getString(R.string.sign_up_success);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        // The temporary number and the countdown keys are cleared whatever the
                        // outcome. The dialog title is the sign-up-success text in both cases;
                        // only the message body and the tag differ.
                        getStorage().remove("tempPhoneNumber");
                        getStorage().remove("cdTime");
                        String dialogTag;
                        if (isSuccess) {
                            String message = getString(R.string.get_started_with_adding_device);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            PreferenceStore preferenceStore = preferences;
                            // Intrinsics.throwUninitializedPropertyAccessException always throws,
                            // so the returns after these checks are never reached. The fields are
                            // set in onStart, which ran before the RESUMED check could pass.
                            if (preferenceStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                return;
                            }
                            DeviceCipher deviceCipher = dataHelper;
                            if (deviceCipher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dataHelper");
                                return;
                            }
                            preferenceStore.putString("accountID",
                                    deviceCipher.encrypt(getViewBinding().editPhoneNumber.getTextString()));
                            PreferenceStore preferenceStore2 = preferences;
                            if (preferenceStore2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                return;
                            }
                            DeviceCipher deviceCipher2 = dataHelper;
                            if (deviceCipher2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dataHelper");
                                return;
                            }
                            preferenceStore2.putString("accountPassword",
                                    deviceCipher2.encrypt(getViewBinding().editPhoneNumber.getTextString()));
                            String hikToken = jsonObject.optString("accesstoken", "");
                            String tdToken = jsonObject.optString("accesstokenTD", "");
                            // optJSONArray yields null when "devicelist" is absent or not an
                            // array, and in that case an empty string is stored as the device
                            // list.
                            JSONArray devices = jsonObject.optJSONArray("devicelist");
                            msg = devices != null ? devices.toString() : null;
                            if (msg == null) {
                                msg = "";
                            }
                            LoginInfoStore loginInfoStore = loginInfoUtils;
                            if (loginInfoStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginInfoUtils");
                                return;
                            }
                            loginInfoStore.writeDeviceList(msg);
                            LoginInfoStore loginInfoStore2 = loginInfoUtils;
                            if (loginInfoStore2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginInfoUtils");
                                return;
                            }
                            // Both tokens default to "" when missing. Each is written under its
                            // device type, and the TD token is also handed to MyApplication.
                            loginInfoStore2.writeToken(DeviceType2.HIK, hikToken);
                            LoginInfoStore loginInfoStore3 = loginInfoUtils;
                            if (loginInfoStore3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginInfoUtils");
                                return;
                            }
                            loginInfoStore3.writeToken(DeviceType2.TD, tdToken);
                            MyApplication.setTdToken(tdToken, null);
                            // msg is reused: after holding the device-list text, it now becomes
                            // the dialog message.
                            msg = message;
                            dialogTag = "loginSuccess";
                        } else {
                            dialogTag = "loginFail";
                            msg = "";
                        }
                        Message message = getMessageHandler()
                                .obtainMessage(146, 1, 0);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("message", msg);
                        // The tag stored here is the string dismissDialog later compares to pick
                        // the next screen.
                        DebugLog.putAndSend(bundle, "tag", dialogTag, message, bundle);
                        break;
                    }

                    case "GetLineid":
                        // A "Y" here leads to the already-registered message and a
                        // SignUpButtonEnabler with 0. Otherwise an empty message 139 is sent, then
                        // code 129 with the saved number.
                        if (isSuccess) {
                            getMessageHandler()
                                    .obtainMessage(146, 1, R.string.phone_number_has_been_registered)
                                    .sendToTarget();
                            getMessageHandler().post(new SignUpButtonEnabler(this, 0));
                        } else {
                            getMessageHandler().sendEmptyMessage(139);
                            Message message = getMessageHandler()
                                    .obtainMessage(129);
                            Bundle bundle = new Bundle();
                            DebugLog.putAndSend(bundle, "phoneNumber", phoneNumber, message, bundle);
                        }
                        break;
                }
            }
        } else {
            // This path covers a false success flag or unparsable JSON. It shows one generic
            // get-info-fail message, then posts a SignUpButtonEnabler chosen by function name;
            // AppGetDevlist and unknown names get nothing more.
            UtilityHub.logError(AppLog.logger,
                    "SignUpOrForgotPasswordActivity",
                    "connect to server fail. result:" + json);
            getMessageHandler()
                    .obtainMessage(146, 1, R.string.get_info_fail)
                    .sendToTarget();
            if (functionEnum != null) {
                switch (functionEnum) {
                    case "RegUser":
                    case "GetLineid":
                        getMessageHandler().post(new SignUpButtonEnabler(this, 4));
                        return;
                    case "ChkUserVerCode":
                        getMessageHandler().post(new SignUpButtonEnabler(this, 5));
                        return;
                }
            }
        }
    }
}
