/*
 * Picks an action by the tapped view's id: two buttons open the sign-up and password screens, the
 * remember area flips its checkbox, login sends the credentials as a request, and editServerSite
 * lets the user change the stored host. The login screen's prefs store is shared by the remember
 * flag and the server site.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.service.AppRequestHandler;

import common.ViewUtils;

import net.grandcentrix.tray.core.ItemNotFoundException;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.ForgotPasswordActivity;
import tw.norvatia.mcms.activity.LoginActivity;
import tw.norvatia.mcms.activity.SignUpActivity;
import tw.norvatia.mcms.views.MyEditText;

/**
 * The login screen's click listener: log in, sign up, forgot password, the "remember me" area and
 * the server-site icon.
 */
public final class k0_2 implements View.OnClickListener {

    public final LoginActivity activity;

    public k0_2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.btn_sign_up) {
            activity.startActivity(new Intent(activity, SignUpActivity.class));
        } else if (id == R.id.btn_forgot_password) {
            activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
        } else if (id == R.id.view_chk_remember_background) {
            // Tapping the area behind the checkbox flips it, so the whole row acts as the
            // checkbox.
            CheckBox remember = activity.findViewById(R.id.chk_remember);
            remember.setChecked(!remember.isChecked());
        } else if (id == ViewUtils.getViewId(activity, "iv_server_site_setting")) {
            editServerSite();
        }
    }

    /**
     * An empty account or password is refused with a message under the field. Otherwise the
     * remember choice is stored and AppGetDevlist is sent; LoginActivity.onResult takes the reply.
     */
    public void login() {
        MyEditText account = activity.viewHolder.editAccount;
        MyEditText password = activity.viewHolder.editPassword;
        String cannotEmpty = activity.getString(R.string.cannot_empty);
        // The account is checked first, so when both fields are empty only the account error is
        // shown.
        if (account.isTextEmpty()) {
            activity.showErrorSnackbar(activity.getString(R.string.account) + cannotEmpty, account);
            return;
        }
        if (password.isTextEmpty()) {
            activity.showErrorSnackbar(activity.getString(R.string.password) + cannotEmpty, password);
            return;
        }
        CheckBox remember = activity.findViewById(R.id.chk_remember);
        // The flag is stored as the text "true" or "false", not as a boolean.
        activity.prefs.put("accountRemember", String.valueOf(remember.isChecked()));

        AppRequestHandler requests = new AppRequestHandler(activity);
        // The request goes through a new AppRequestHandler, and its reply reaches the activity
        // later rather than being returned here.
        Message message = requests.obtainMessage(137);
        Bundle data = new Bundle();
        // Only the account is trimmed; the password is sent as typed, so leading or trailing
        // spaces in it are kept.
        data.putString("phoneNumber", account.getTextString().trim());
        data.putString("password", password.getTextString());
        message.setData(data);
        message.sendToTarget();
    }

    /** The web service's host ("serverSite"); an empty one goes back to the default host. */
    public void editServerSite() {
        EditText site = new EditText(activity);
        // With no stored host the lookup throws and the field simply starts empty.
        try {
            site.setText(activity.prefs.getString("serverSite"));
        } catch (ItemNotFoundException e) {
            // none stored: the default host is used
        }
        // Cancel only closes the dialog, so the stored host is left as it was.
        new AlertDialog.Builder(activity)
                .setView(site)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Trimming makes whitespace-only input count as empty, so typing "  " removes
                    // the key instead of storing blanks.
                    String value = site.getText().toString().trim();
                    if (value.isEmpty()) {
                        activity.prefs.remove("serverSite");
                    } else {
                        activity.prefs.put("serverSite", value);
                    }
                })
                .show();
    }
}
