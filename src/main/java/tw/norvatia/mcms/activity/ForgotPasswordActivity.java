/*
 * Runs the password-reset screen as a three-step exchange through the shared message handler. The
 * confirm button checks the phone number and sends message 128 with it, and onResult takes the
 * server replies named GetLineid, ForgetPassword and ChkForgetPasswordVerCode. The next button
 * then sends the line id and the entered code as message 132. Between steps, state lives in the
 * lineId field and the preference store: a successful ForgetPassword reply saves the line id,
 * phone number and a countdown end, so onResume can restore lineId while that countdown lasts. A
 * successful code check raises a dialog tagged with the function name, and dismissing it opens
 * SetPasswordActivity.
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

import bindings.ForgotPasswordBinding;

import logging.AppLog;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.logging.UtilityHub;

import net.grandcentrix.tray.core.ItemNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

import text.StringUtils;

import tw.norvatia.ICMS.R;

import app.ui.ForgotPasswordTask;

public final class ForgotPasswordActivity extends SignUpOrForgetPasswordUpperActivity {
    /** The line id. */
    public String lineId = "";
    /**
     * Created on the first getBinding call and reused after that, so every caller sees the same
     * binding over the same views.
     */
    private ForgotPasswordBinding forgotBinding;

    /** The screen's views under this screen's names; see ForgotPasswordBinding. */
    public final ForgotPasswordBinding getBinding() {
        if (forgotBinding == null) {
            forgotBinding = new ForgotPasswordBinding(getViewBinding());
        }
        return forgotBinding;
    }

    @Override
    public void onClick(View v) {
        // The parent handler runs first, then v is compared with this screen's two buttons; any
        // other view does nothing more here.
        super.onClick(v);
        Button button = getBinding().btnConfirm;

        if (Objects.equals(v, button)) {
            // Empty input and input that Patterns.PHONE rejects each stop here with a snackbar on
            // the phone field, so no message is sent.
            if (getBinding().accountEditText.isTextEmpty()) {
                String message = getString(R.string.enter_phone_number);
                showErrorSnackbar(message, getBinding().accountEditText);
            } else if (!Patterns.PHONE.matcher(getBinding().accountEditText.getTextString()).matches()) {
                String message = getString(R.string.invalid_phone_number);
                showErrorSnackbar(message, getBinding().accountEditText);
            } else {
                // The field and the button are disabled before sending, so the number can't be
                // edited or sent again while the request runs; nothing in this class enables them
                // again.
                getBinding().accountEditText.setEnabled(false);
                v.setEnabled(false);
                Message msg = getMessageHandler().obtainMessage(128);
                Bundle bundle = new Bundle();
                bundle.putString("phoneNumber", getBinding().accountEditText.getTextString());
                msg.setData(bundle);
                msg.sendToTarget();
            }
        } else {
            Button imageButton = getBinding().btnNextUpper;
            if (Objects.equals(v, imageButton)) {
                // An empty code shows the verify_code_do_not_match text. A blank lineId means no
                // successful GetLineid reply was taken and onResume restored none, so message 146
                // with operation_failed is sent in place of the check.
                if (getBinding().verifyCodeEditText.isTextEmpty()) {
                    String message = getString(R.string.verify_code_do_not_match);
                    showErrorSnackbar(message, getBinding().verifyCodeEditText);
                } else if (StringUtils.isBlank(lineId)) {
                    getMessageHandler().obtainMessage(146, 1, R.string.operation_failed)
                            .sendToTarget();
                } else {
                    Message msg = getMessageHandler().obtainMessage(132);
                    Bundle bundle = new Bundle();
                    bundle.putString("lineID", lineId);
                    bundle.putString("verifyCode", getBinding().verifyCodeEditText.getTextString());
                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceStore storage = getStorage();
        // When nothing is stored, -1 stays here, which makes remain negative below and takes the
        // clearing branch.
        long countdownEnd = -1L;
        try {
            // the store's getters may throw ItemNotFoundException without declaring it
            if (false) {
                throw (ItemNotFoundException) null;
            }
            countdownEnd = storage.getCountdownEnd();
        } catch (ItemNotFoundException e) {
            // no countdown stored, keep the default
        }
        // Worked example: if ForgetPassword succeeded at time T, the stored end is T+60000.
        // Resuming at T+45000 gives remain 15000 and restores lineId, while resuming at T+61000
        // gives -1000 and removes tempLineID.
        long time = Calendar.getInstance().getTimeInMillis();
        long remain = countdownEnd - time;
        if (remain > 0) {
            PreferenceStore store = getStorage();
            String tempLineID = "";
            try {
                if (false) {
                    throw (ItemNotFoundException) null;
                }
                tempLineID = store.getString("tempLineID");
            } catch (ItemNotFoundException e) {
                // no line id stored, keep the default
            }
            if (tempLineID == null) {
                tempLineID = ""; // Provide default value if null
            }
            lineId = tempLineID;
        } else {
            // Once the countdown has run out the saved line id is dropped, but lineId keeps
            // whatever value this instance already holds.
            getStorage().removeValue("tempLineID");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sets this screen's title, relabels the confirm button only if the view with that id is a
        // Button, and hides the instruction text.
        getBinding().tvTittle.setText(getString(R.string.forgot_password));

        View view = getBinding().constraintLayout.findViewById(R.id.btn_confirm);
        if (view instanceof Button) {
            ((Button) view).setText(getString(R.string.confirm));
        }
        getBinding().tvInstruction.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(String functionEnum, List params, boolean success, String result, int code) {
        // Replies that arrive while the screen is not RESUMED are logged and dropped, so no
        // handler message or stored value below changes.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            UtilityHub.logWarning(AppLog.hub, "ForgotPasswordActivity",
                    "lifecycle not RESUMED,app maybe stopped,ignore the request.function:" + functionEnum + ".");
            return;
        }
        UtilityHub.logDebug("ForgotPasswordActivity",
                "function:" + functionEnum + " params:" + params + " result:" + result + " success:" + success + " code:" + code);

        JSONObject resultJson = null;
        // A null result is parsed as empty text. When parsing fails resultJson stays null, and the
        // reply falls to the connection-failure log even if success is true.
        try {
            resultJson = new JSONObject(result != null ? result : "");
        } catch (JSONException e) {
            UtilityHub.logError(AppLog.hub, "ForgotPasswordActivity",
                    "functionEnum:" + functionEnum + " result convert to json fail. result:" + result);
        }
        if (success && resultJson != null) {
            String message = resultJson.optString("message", "");
            // The server's message field must be exactly Y to count as success; on the
            // ForgetPassword and ChkForgetPasswordVerCode failure paths, that same text becomes
            // the dialog title.
            boolean isSuccess = Objects.equals(message, "Y");

            if (functionEnum != null) {
                switch (functionEnum) {
                    case "GetLineid":
                        String lineID = resultJson.optString("lineid", "");
                        if (isSuccess) {
                            // The break sits inside this check, so a failed reply and a blank
                            // lineid both fall through to the not-registered error and a
                            // ForgotPasswordTask with 0.
                            if (!StringUtils.isBlank(lineID)) {
                                lineId = lineID;
                                getMessageHandler().sendEmptyMessage(139);
                                Message msg = getMessageHandler().obtainMessage(130);
                                Bundle bundle = new Bundle();
                                bundle.putString("phoneNumber", getBinding().accountEditText.getTextString());
                                bundle.putString("lineID", lineID);
                                msg.setData(bundle);
                                msg.sendToTarget();
                                break;
                            }
                        }
                        getMessageHandler().obtainMessage(146, 1, R.string.phone_number_is_not_registered)
                                .sendToTarget();
                        getMessageHandler().post(new ForgotPasswordTask(this, 0));
                        break;

                    case "ForgetPassword":
                        if (isSuccess) {
                            // Saves what onResume needs to restore lineId if the screen resumes
                            // within the next 60000 ms.
                            getStorage().putStringValue("tempLineID", lineId);
                            getStorage().putStringValue("tempPhoneNumber", getBinding().accountEditText.getTextString());
                            getStorage().setCountdownEnd(Calendar.getInstance().getTimeInMillis() + 60000L);
                            UtilityHub.logDebug("ForgotPasswordActivity", "put time:" + getStorage().getCountdownEnd());
                            getMessageHandler().post(new ForgotPasswordTask(this, 1));
                            // Pending message 1 is removed before a new one with arg1 60000 is
                            // sent, so right after this exactly one such message is queued.
                            getMessageHandler().removeMessages(1);
                            getMessageHandler().obtainMessage(1, 60000, 0).sendToTarget();
                        } else {
                            Message msg2 = getMessageHandler().obtainMessage(146, 1, 0);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("title", message);
                            msg2.setData(bundle2);
                            msg2.sendToTarget();
                        }
                        break;

                    case "ChkForgetPasswordVerCode":
                        String title;
                        String contentResult;
                        // Success clears the saved phone number, line id and cdTime value, so a
                        // later onResume finds no saved line id and sets lineId to empty text.
                        if (isSuccess) {
                            title = getString(R.string.verified_successfully);
                            contentResult = getString(R.string.get_started_with_reset_password);
                            getStorage().removeValue("tempPhoneNumber");
                            getStorage().removeValue("cdTime");
                            getStorage().removeValue("tempLineID");
                        } else {
                            title = message;
                            contentResult = null;
                            getMessageHandler().post(new ForgotPasswordTask(this, 2));
                        }
                        Message result2 = getMessageHandler().obtainMessage(146, 1, 0);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("title", title);
                        mBundle.putString("message", contentResult);
                        // The tag is set only on success. dismissDialog matches it to open
                        // SetPasswordActivity, so dismissing a failure dialog does not navigate
                        // from here.
                        if (isSuccess) {
                            mBundle.putString("tag", functionEnum);
                        }
                        result2.setData(mBundle);
                        result2.sendToTarget();
                        break;
                }
            }
        } else {
            UtilityHub.logError(AppLog.hub, "ForgotPasswordActivity", "connect to server fail. result:" + result);
        }
    }

    @Override
    public final void dismissDialog(Dialog dialog, int which, String tag) {
        super.dismissDialog(dialog, which, tag);
        // Only the dialog from a successful code check carries this tag. The entered phone number
        // goes on as account with isForgot true, and finish takes this screen off the back stack.
        if (Objects.equals(tag, "ChkForgetPasswordVerCode")) {
            Intent i = new Intent(this, SetPasswordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("isForgot", true);
            bundle.putString("account", getBinding().accountEditText.getTextString());
            i.putExtras(bundle);
            startActivity(i);
            finish();
        }
    }
}
