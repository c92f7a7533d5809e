/*
 * Drives a password screen used both to change a password and, when launched with "isForgot", to
 * set a new one without the old. A confirm tap checks the fields in a fixed order, checks network
 * reachability and compares the old password with the one stored in preferences before sending
 * message 128 with the shown account. A "GetLineid" reply then leads to message 133 with the line
 * id and the new password. A "SetPwd" reply of "Y" clears a remembered login for the same account
 * and shows a success dialog tagged "SetPwd". Dismissing that dialog moves to LoginActivity. The
 * view binding, the DeviceCipher and the PreferenceStore are each created lazily on first use.
 */
package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.logging.UtilityHub;

import bindings.SetPasswordBinding;

import common.SplitButtonGroup;

import app.devices.DeviceCipher;

import kotlin.jvm.internal.Intrinsics;

import app.service.AppRequestHandler;

import debug.DebugLog;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import logging.AppLog;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PreferenceStore;

import app.ui.SetPasswordBinder;

import tw.norvatia.mcms.views.MyEditText;

public final class SetPasswordActivity extends AbstractActivity implements View.OnClickListener {

    // passwords may contain letters and digits only
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * The three lazies share SetPasswordBinder with selectors 2, 0 and 1 for the binding, cipher
     * and preference store, matching the casts where each value is read.
     */
    public final Lazy binding;
    public final Lazy encryptor;
    /**
     * Set in onStart from the "isForgot" extra; when true the old-password field is hidden and
     * skipped in both the empty check and the match check.
     */
    public boolean isForgot;
    /**
     * Created in onCreate; onClick and onResult throw when it is still unset.
     */
    public AppRequestHandler handler;
    public final Lazy preferences;

    public SetPasswordActivity() {
        super();
        binding = LazyKt.lazy(new SetPasswordBinder(this, 2));
        this.encryptor = LazyKt.lazy(new SetPasswordBinder(this, 0));
        this.preferences = LazyKt.lazy(new SetPasswordBinder(this, 1));
    }

    @Override
    public void onClick(View view) {
        // Cancel ids go back and finish; confirm ids run validation; any other id or a null view
        // returns at once.
        String storedPassword = null;
        Integer viewId = null;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        }
        if ((viewId == null || viewId.intValue() != tw.norvatia.ICMS.R.id.tv_cancel)
                && (viewId == null || viewId.intValue() != tw.norvatia.ICMS.R.id.iv_cancel)) {
            if ((viewId == null || viewId.intValue() != tw.norvatia.ICMS.R.id.tv_confirm)) {
                if ((viewId == null || viewId.intValue() != tw.norvatia.ICMS.R.id.iv_confirm)) return;
            }
            DeviceCipher deviceCipher = (DeviceCipher) this.encryptor.getValue();
            PreferenceStore preferenceStore = (PreferenceStore) this.preferences.getValue();
            preferenceStore.getClass();
            String savedPassword = "";

            try {
                savedPassword = preferenceStore.getString("accountPassword");
            } catch (ItemNotFoundException e) {
            }
            storedPassword = savedPassword != null ? savedPassword : "";
            // The stored password is read and decrypted before validation, and a missing entry
            // yields an empty string to decrypt.
            String decrypt = deviceCipher.decrypt(storedPassword);

            MyEditText mEdit = null;
            Integer messageRes = null;
            // Checks run in order and only the first failure is reported, e.g. in change mode an
            // empty old field is reported even when the new field is empty too.
            if ((getBinding().oldPassword.isTextEmpty() && !this.isForgot)) {
                messageRes = tw.norvatia.ICMS.R.string.old_password_hint;
                mEdit = getBinding().oldPassword;
                showErrorSnackbar(getString(messageRes.intValue()), mEdit);
            } else if (getBinding().newPassword.isTextEmpty()) {
                messageRes = tw.norvatia.ICMS.R.string.new_password_hint;
                mEdit = getBinding().newPassword;
                showErrorSnackbar(getString(messageRes.intValue()), mEdit);
            } else if (getBinding().confirmPassword.isTextEmpty()) {
                messageRes = tw.norvatia.ICMS.R.string.confirm_password_hint;
                mEdit = getBinding().confirmPassword;
                showErrorSnackbar(getString(messageRes.intValue()), mEdit);
            } else if (Intrinsics.areEqual(getBinding().newPassword.getTextString(), getBinding().oldPassword.getTextString()) && !this.isForgot) {
                messageRes = tw.norvatia.ICMS.R.string.new_password_can_not_be_same_as_current_password;
                showErrorSnackbar(getString(messageRes.intValue()), null);
            } else {
                String newPasswordText = getBinding().newPassword.getTextString();
                Intrinsics.checkNotNullExpressionValue(newPasswordText, "getString(...)");
                Pattern passwordPattern = PASSWORD_PATTERN;
                // "abc123" passes, while "abc-123" or "ab c" fails; an empty value never gets here
                // because the emptiness check comes first.
                if (!passwordPattern.matcher(newPasswordText).matches()) {
                    messageRes = tw.norvatia.ICMS.R.string.password_can_not_contain_symbols;
                    showErrorSnackbar(getString(messageRes.intValue()), null);
                } else if (!Intrinsics.areEqual(getBinding().newPassword.getTextString(), getBinding().confirmPassword.getTextString())) {
                    messageRes = tw.norvatia.ICMS.R.string.new_password_do_not_match;
                    showErrorSnackbar(getString(messageRes.intValue()), null);
                } else {
                    boolean connected = false;
                    // A missing ConnectivityManager leaves connected false, leading to the
                    // internet-error dialog.
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                    if (connectivityManager != null) {
                        if (Build.VERSION.SDK_INT >= 29) {

                            // On API 29 and later the active network's capabilities are used; no
                            // active network gives null capabilities and counts as offline.
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            if (networkCapabilities == null) {
                                connected = false;
                            } else {
                                String wifiMessage = "wifi:" + networkCapabilities.hasTransport(1);
                                UtilityHub logger = AppLog.hub;
                                Intrinsics.checkNotNullParameter(wifiMessage, "message");
                                UtilityHub.logDebug("Tools", wifiMessage);

                                // wifi, cellular or ethernet
                                connected = networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                                        || networkCapabilities.hasTransport(3);
                            }
                        } else {
                            // Before API 29, network types 0 and 1 (mobile and wifi) are queried,
                            // and either one in state CONNECTED counts as online.
                            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
                            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);

                            UtilityHub logger = AppLog.hub;
                            UtilityHub.logDebug("Tools", "mobileNetworkInfo");
                            connected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
                        }
                    }
                    if (connected) {
                        String oldPasswordText = getBinding().oldPassword.getTextString();
                        Intrinsics.checkNotNullExpressionValue(oldPasswordText, "getString(...)");
                        // Both sides are trimmed, so " abc1 " typed against a stored "abc1"
                        // matches; in forgot mode the result is ignored.
                        boolean oldPasswordMatches = Intrinsics.areEqual(StringsKt.trim((CharSequence) oldPasswordText).toString(), StringsKt.trim((CharSequence) decrypt).toString());
                        if (oldPasswordMatches || this.isForgot) {
                            AppRequestHandler requestHandler = this.handler;
                            if (requestHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            Message obtainedMessage = requestHandler.obtainMessage(128);
                            Bundle data = new Bundle();
                            // Message 128 carries the account shown on screen, which onStart
                            // filled from the "account" extra.
                            data.putString("phoneNumber", getBinding().accountText.getText().toString());
                            obtainedMessage.setData(data);
                            obtainedMessage.sendToTarget();
                        } else {
                            AppRequestHandler reqHandler = this.handler;
                            if (reqHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                            // A wrong old password sends message 146 with the
                            // old_password_incorrect resource id as arg2.
                            reqHandler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.old_password_incorrect).sendToTarget();
                        }
                    } else {
                        AppRequestHandler errorHandler = this.handler;
                        if (errorHandler == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                        errorHandler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.internet_error).sendToTarget();
                    }
                }
            }
        } else {
            // The back press is followed by finish so the screen closes even if the back callback
            // does not finish it.
            getOnBackPressedDispatcher().onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // Created before the click listeners are attached, so a confirm tap can always reach it.
        this.handler = new AppRequestHandler(this);
        View[] cancelViews = new View[2];
        cancelViews[0] = findViewById(tw.norvatia.ICMS.R.id.iv_cancel);
        cancelViews[1] = findViewById(tw.norvatia.ICMS.R.id.tv_cancel);
        // Icon and text views are grouped so tapping either one reaches onClick; findViewById
        // works only because setContentView ran first.
        new SplitButtonGroup(cancelViews).setOnClickListener((View.OnClickListener) this);
        View[] confirmViews = new View[2];
        confirmViews[0] = findViewById(tw.norvatia.ICMS.R.id.iv_confirm);
        confirmViews[1] = findViewById(tw.norvatia.ICMS.R.id.tv_confirm);
        new SplitButtonGroup(confirmViews).setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public final void onStart() {
        String str;
        super.onStart();

        TextView tempTV = getBinding().accountText;
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            String account = intentBundle.getString("account");
            // A missing "account" extra shows an empty account, which is then what message 128
            // sends.
            str = account == null ? "" : account;
        } else {
            str = "";
        }
        tempTV.setText(str);

        Bundle forgotBundle = getIntent().getExtras();
        // Read on every start, so the title and the hidden old-password field follow the current
        // intent.
        this.isForgot = forgotBundle != null ? forgotBundle.getBoolean("isForgot") : false;

        getBinding().titleText.setText(getString(this.isForgot ? tw.norvatia.ICMS.R.string.forgot_password : tw.norvatia.ICMS.R.string.set_password));

        if (this.isForgot) {
            getBinding().oldPasswordLabel.setVisibility(View.GONE);
            getBinding().oldPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Only "GetLineid" and "SetPwd" replies act; any other function returns at the SetPwd check
     * before the failure dialog.
     */
    @Override
    public final void onResult(String function, List params, boolean success, String result, int code) {
        // Replies that arrive while not in the foreground are logged and dropped.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            UtilityHub.logWarning(AppLog.hub, "SetPasswordActivity", "lifecycle not RESUMED,app maybe stopped,ignore the request.function:" + function + ".");
            return;
        }

        UtilityHub logger = AppLog.hub;
        UtilityHub.logDebug("SetPasswordActivity", "function:" + function + " params:" + params + " result:" + result + " success:" + success + " code:" + code);
        String ss = "";
        // A null result becomes an empty string, which fails to parse, leaves json null and leads
        // to the internet-error dialog.
        String body = result == null ? ss : result;
        JSONObject json = null;

        try {
            JSONObject parsed = new JSONObject(body);
            json = parsed;
        } catch (JSONException e) {
            UtilityHub.logError(AppLog.hub, "SetPasswordActivity", "functionEnum:" + function + " result convert to json fail. result:" + result);
        }

        if (!success || json == null) {
            UtilityHub.logError(AppLog.hub, "SetPasswordActivity", "connect to server fail. result:" + result);
            AppRequestHandler errorHandler = this.handler;
            if (errorHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            errorHandler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.internet_error).sendToTarget();
            return;
        }
        String message = json.optString("message", ss);
        boolean yn = Intrinsics.areEqual(message, "Y");
        if (Intrinsics.areEqual(function, "GetLineid")) {
            final String lineId = json.optString("lineid", ss);

            // Example: {"message":"Y","lineid":"abc"} sends message 133; {"message":"Y"} with no
            // lineid, or any other message, shows get_info_fail.
            if ((yn && lineId != null && !StringsKt.isBlank(lineId))) {
                AppRequestHandler lineHandler = this.handler;
                Bundle lineBundle = new Bundle();
                lineBundle.putString("lineID", lineId);
                // The new password is read from the field when the reply arrives, not when confirm
                // was tapped.
                lineBundle.putString("password", getBinding().newPassword.getTextString());
                if (lineHandler != null) {
                    Message lineMessage = lineHandler.obtainMessage(133);
                    lineMessage.setData(lineBundle);
                    lineMessage.sendToTarget();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            }
            AppRequestHandler failHandler = this.handler;
            if (failHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            failHandler.obtainMessage(146, 1, tw.norvatia.ICMS.R.string.get_info_fail).sendToTarget();
            return;
        } else {
            // From here only "SetPwd" replies remain; one without "Y" drops through to the generic
            // failure dialog at the end.
            if (!Intrinsics.areEqual(function, "SetPwd")) return;

            if (yn) {
                final String account = getBinding().accountText.getText().toString();

                DeviceCipher deviceCipher = (DeviceCipher) this.encryptor.getValue();
                PreferenceStore preferenceStore = (PreferenceStore) this.preferences.getValue();
                preferenceStore.getClass();

                String accountId = "";
                try {
                    // A missing "accountID" leaves an empty id, so the removal below is skipped
                    // unless the shown account decrypts as equal to it.
                    accountId = preferenceStore.getString("accountID");
                } catch (ItemNotFoundException e) {}

                // the saved login belongs to this account, so its stored password is no longer valid
                if (Intrinsics.areEqual(account, deviceCipher.decrypt(accountId))) {
                    ((PreferenceStore) this.preferences.getValue()).remove("accountPassword");
                    ((PreferenceStore) this.preferences.getValue()).remove("accountRemember");
                }

                AppRequestHandler successHandler = this.handler;
                if (successHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                Message successMessage = successHandler.obtainMessage(146, 1, 0);
                Bundle successBundle = new Bundle();
                Object o = getString(tw.norvatia.ICMS.R.string.change_password_successfully);
                successBundle.putString("title", (String) o);
                o = getString(tw.norvatia.ICMS.R.string.please_login_to_conitune);
                successBundle.putString("message", (String) o);
                // The function name "SetPwd" is passed as the tag, which dismissDialog matches to
                // go to the login screen.
                DebugLog.putAndSend(successBundle, "tag", function, successMessage, successBundle);
                return;
            }
        }

        // Reached only for a "SetPwd" reply whose message is not "Y"; the server text follows the
        // failure title, e.g. "<operation failed>->N".
        String failTitle = getString(tw.norvatia.ICMS.R.string.operation_failed) + "->" + message;
        AppRequestHandler failHandler = this.handler;
        if (failHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        Message failMessage = failHandler.obtainMessage(146, 1, 0);
        Bundle failBundle = new Bundle();
        failBundle.putString("title", failTitle);
        failMessage.setData(failBundle);
        failMessage.sendToTarget();
    }

    @Override
    public final void dismissDialog(Dialog dialog, int i, String str) {
        super.dismissDialog(dialog, i, str);

        // areEqual also handles a null tag, so only the success dialog of "SetPwd" leads to
        // LoginActivity.
        if (Intrinsics.areEqual(str, "SetPwd")) {
            Intent intent = new Intent(this, LoginActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing LoginActivity in
            // the task, and finish closes this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the lazily built binding; every call after the first gets the same instance.
     */
    public final SetPasswordBinding getBinding() {
        return (SetPasswordBinding) binding.getValue();
    }
}
