package tw.norvatia.mcms.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import common.StringUtil;

import device.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import pub.devrel.easypermissions.helper.PermissionHelper;

import rationale.PermissionCallbacks;

import res.ColorUtils;

import app.logging.UtilityHub;
import app.logging.SnackbarHelper;

import tw.norvatia.ICMS.R;

import app.ui.MyHandler;

import app.util.AppUtils;

public abstract class AbstractActivity extends AppCompatActivity implements PermissionCallbacks, ResultCallback {

    /* offer Handler for sub activity update ui */
    public MyHandler handler;

    /**
     * Only request code 0 sets up file logging. Grants for other codes are just logged.
     */
    @Override
    public void onPermissionsGranted(final ArrayList list, int requestCode) {

        final String message = StringUtil.concatWithInt(requestCode, "onPermissionsGranted requestCode:");
        UtilityHub.log("AbstractActivity", message);

        if (requestCode == 0) {

            // The logger is initialised before the directory is known. With external storage,
            // files go under "logs" at save level 4. Without it, level 9 is set and only a warning
            // is written.
            AppLog.initLogger(this);
            File logDir = getExternalFilesDir("logs");
            if (logDir != null) {
                AppLog.logger.setSaveLevel(4);
                AppLog.setLogDirectory(logDir);
            } else {
                AppLog.logger.setSaveLevel(9);
                AppLog.logWarning("AbstractActivity", "get external log dir fail!");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new MyHandler(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        // Calling super first lets the framework and fragments dispatch the result before the
        // app-level handler runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AppLog.logDebug("AbstractActivity", "onRequestPermissionsResult requestCode:" + requestCode);
        // permissions and grantResults come from the framework as parallel arrays of equal length.
        for (int i = 0; i < permissions.length; i++) {
            AppLog.logDebug("AbstractActivity", "permissions:" + permissions[i] + " grantResults:" + grantResults[i]);
        }

        AppUtils.onPermissionResult(requestCode, permissions, grantResults, this);
    }

    /*
     * interface: ResultCallback
     * -------------------------------------------------------------------------------------------*/
    @Override
    public void onResult(String functionName, List arrayList,
                         boolean isActSuccess, String errMsg, int httpStatus) {

        String message = "function:" + functionName + " success:" + isActSuccess + " result:" + errMsg;
        UtilityHub.log("AbstractActivity", message);
    }

    public void dismissDialog(Dialog dialog, int errMsgColor, String errMsg) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Only a permission that no longer wants a rationale (the user chose not to be asked again)
     * opens the settings screen. Permissions that still want a rationale are skipped. The method
     * returns after the first such permission, so at most one settings screen is launched. An
     * empty list only logs the header.
     */
    public final void handleDeniedPermissions(int requestCode, final List list) {

        String message = StringUtil.concatWithInt(requestCode, "onPermissionsDenied requestCode:");
        UtilityHub.log("AbstractActivity", message);

        for (String perm : (List<String>) list) {
            message = "perm:" + perm;
            UtilityHub.log("AbstractActivity", message);
        }
        PermissionHelper permissionHelper = PermissionHelper.newInstance(this);

        for (String perm : (List<String>) list) {
            if (permissionHelper.shouldShowRequestPermissionRationale(perm)) continue;

            final String title = getString(R.string.permission_required);
            String rationale = getString(R.string.never_ask_notice);
            final String deny = getString(R.string.denied);
            final String agree = getString(R.string.agree);
            // An empty resource string falls back to a stock text. The same applies to title,
            // agree and deny below.
            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(R.string.rationale_ask_again);
            }

            final String never_ask_notice = rationale;
            final String permission_required = TextUtils.isEmpty(title) ? getString(R.string.title_settings_dialog) : title;
            final String agree_txt = TextUtils.isEmpty(agree) ? getString(android.R.string.ok) : agree;
            final String deny_txt = TextUtils.isEmpty(deny) ? getString(android.R.string.cancel) : deny;

            // 16061 is both the dialog's request code and the startActivityForResult code. Keep
            // the two equal so the result can be matched.
            AppSettingsDialog appSetDialog = new AppSettingsDialog.Builder(this).setRationale(never_ask_notice)
                    .setTitle(permission_required).setPositiveButton(agree_txt).setNegativeButton(deny_txt)
                    .setRequestCode(16061).build();
            Intent intent = new Intent(this, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", appSetDialog);
            if (StringUtil.isActivityValid(this))
                startActivityForResult(intent, 16061);
            return;
        }
    }

    //requestPermission() wrapper.
    public final void requestPermissionsWithRationale(final String msg, int reqPermissionCode,
                                                      final String... perm) {

        PermissionHelper permissionHelper = PermissionHelper.newInstance(this);
        final String deny_txt = permissionHelper.getContext().getString(R.string.denied);
        final String agree_txt = permissionHelper.getContext().getString(R.string.agree);
        final String rationale_txt = msg != null ? msg :
                permissionHelper.getContext().getString(R.string.rationale_ask);
        final String positive = agree_txt != null ? agree_txt :
                permissionHelper.getContext().getString(android.R.string.ok);
        final String negative = deny_txt != null ? deny_txt :
                permissionHelper.getContext().getString(android.R.string.cancel);
        final int theme = -1;
        // Cloning the varargs array keeps later changes by the caller out of the array handed to
        // the helper.
        final String permission[] = perm.clone();

        // When everything is already granted, no system dialog is shown. The grant is reported
        // through the same onPermissionResult path as a real result.
        if (AppUtils.hasPermissions(permissionHelper.getContext(), perm.clone())) {
            // Example: two permissions give {0, 0}, since PERMISSION_GRANTED is 0.
            final int[] grantResults = new int[permission.length];
            for (int i = 0; i < permission.length; i++) grantResults[i] = PackageManager.PERMISSION_GRANTED;
            AppUtils.onPermissionResult(reqPermissionCode, permission, grantResults, permissionHelper.getHost());
        } else {
            for (String perm_item : permission) {
                // If any one permission wants a rationale, the rationale is shown for the whole
                // array and the request is left to the dialog.
                if (permissionHelper.shouldShowRequestPermissionRationale(perm_item)) {
                    permissionHelper.showRequestPermissionRationale(rationale_txt, positive, negative,
                            theme, reqPermissionCode, permission);
                    return;
                }
            }
            permissionHelper.directRequestPermissions(reqPermissionCode, permission);
        }
    }

    public final void showErrorSnackbar(final String errorMsg, final EditText errorEditText) {

        SnackbarHelper.show(findViewById(android.R.id.content), errorMsg,
                ContextCompat.getColor(this, R.color.error),
                ContextCompat.getColor(this, R.color.snack_background), 32);
        // With a null field, only the snackbar is shown.
        if (errorEditText == null) return;
        errorEditText.requestFocus();
    }
}
