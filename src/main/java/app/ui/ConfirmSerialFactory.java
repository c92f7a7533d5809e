/*
 * Single factory for values that ConfirmDeviceSerialActivity needs, chosen by the constructor's
 * type: 0 a preference store, 1 a device cipher, 2 and 3 the decrypted stored account id and
 * password, 4 the screen's view binding, and any other value the delete-confirmation dialog. Cases
 * 2 and 3 read the activity's cipher delegate and store, so both must be obtainable when those
 * cases run. ActivityHandler wraps type 5 in kotlin's lazy, so there the dialog is built once.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norvatia.libs.views.SafeAreaView;

import net.grandcentrix.tray.core.ItemNotFoundException;

import app.devices.DeviceCipher;
import binding.ConfirmDeviceSerialBinding;
import prefs.PreferenceStore;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.ConfirmDeviceSerialActivity;
import tw.norvatia.mcms.views.MyEditText;

/**
 * Holds no state besides its two constructor arguments, so one instance can be invoked repeatedly.
 */
public final class ConfirmSerialFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; 0 to 4 have their own cases and every other value yields the
     * dialog.
     */
    public final int type;
    /**
     * The activity that every branch builds for or reads from.
     */
    public final ConfirmDeviceSerialActivity activity;

    /**
     * Only stores its arguments; no work happens until invoke.
     */
    public ConfirmSerialFactory(ConfirmDeviceSerialActivity confirmDeviceSerialActivity, int i) {
        this.type = i;
        this.activity = confirmDeviceSerialActivity;
    }

    /**
     * Nothing is cached: each call runs the chosen branch again.
     */
    @Override
    public final Object invoke() {
        ConfirmDeviceSerialActivity confirmDeviceSerialActivity = this.activity;
        switch (this.type) {
            case 0:
                return new PreferenceStore(confirmDeviceSerialActivity);
            case 1:
                return new DeviceCipher(confirmDeviceSerialActivity);
            case 2: {
                // Uses the activity's cipher delegate rather than building a cipher here.
                DeviceCipher cipher = (DeviceCipher) confirmDeviceSerialActivity.cipher$delegate.getValue();
                PreferenceStore store = confirmDeviceSerialActivity.getStore();
                // Starts as the empty string, so a missing key hands decrypt "" instead of null.
                String accountId = "";
                try {
                    // getString carries no throws clause, so the catch needs a visible throw
                    if (false) {
                        throw (ItemNotFoundException) null;
                    }
                    // If the key is absent, the ItemNotFoundException is swallowed and accountId
                    // stays empty.
                    accountId = store.getString("accountID");
                } catch (ItemNotFoundException e) {}
                // A null result from the store is also mapped to the empty string before
                // decrypting.
                return cipher.decrypt(accountId != null ? accountId : "");
            }
            // Same steps as case 2, but for the accountPassword key.
            case 3: {
                DeviceCipher cipher = (DeviceCipher) confirmDeviceSerialActivity.cipher$delegate.getValue();
                PreferenceStore store = confirmDeviceSerialActivity.getStore();
                String accountPassword = "";
                try {
                    // getString carries no throws clause, so the catch needs a visible throw
                    if (false) {
                        throw (ItemNotFoundException) null;
                    }
                    accountPassword = store.getString("accountPassword");
                } catch (ItemNotFoundException e) {}
                return cipher.decrypt(accountPassword != null ? accountPassword : "");
            }
            // Builds the view binding by hand: inflate the layout, look up each required view, and
            // stop at the first one that is absent.
            case 4: {
                // Inflated with no parent and attachToRoot false; the returned root becomes the
                // binding's root and must be a ConstraintLayout, or the cast below throws
                // ClassCastException.
                View view = confirmDeviceSerialActivity.getLayoutInflater()
                        .inflate(R.layout.activity_confirm_device_serial_activity, null, false);
                // missingId is set to each id just before that id is checked, so a failed check
                // leaves it holding the first absent id. Example: if every view up to iv_delete is
                // found but iv_delete is not, the exception names iv_delete.
                int missingId = R.id.const_bottom;
                // const_bottom, const_header, tv_device_name, tv_device_serial, view_safe and
                // view_safe_bottom are only checked for presence; they are not passed to the
                // binding.
                if ((ConstraintLayout) q.d_2.H(view, R.id.const_bottom) != null) {
                    missingId = R.id.const_header;
                    if ((ConstraintLayout) q.d_2.H(view, R.id.const_header) != null) {
                        missingId = R.id.edit_device_name;
                        TextInputLayout editDeviceName = (TextInputLayout) q.d_2.H(view, R.id.edit_device_name);
                        if (editDeviceName != null) {
                            missingId = R.id.edit_device_serial;
                            MyEditText editDeviceSerial = (MyEditText) q.d_2.H(view, R.id.edit_device_serial);
                            if (editDeviceSerial != null) {
                                missingId = R.id.iv_cancel;
                                ImageView ivCancel = (ImageView) q.d_2.H(view, R.id.iv_cancel);
                                if (ivCancel != null) {
                                    missingId = R.id.iv_confirm;
                                    ImageView ivConfirm = (ImageView) q.d_2.H(view, R.id.iv_confirm);
                                    if (ivConfirm != null) {
                                        missingId = R.id.iv_delete;
                                        ImageView ivDelete = (ImageView) q.d_2.H(view, R.id.iv_delete);
                                        if (ivDelete != null) {
                                            missingId = R.id.iv_go_back;
                                            ImageView ivGoBack = (ImageView) q.d_2.H(view, R.id.iv_go_back);
                                            if (ivGoBack != null) {
                                                missingId = R.id.spinner_split;
                                                Spinner spinnerSplit = (Spinner) q.d_2.H(view, R.id.spinner_split);
                                                if (spinnerSplit != null) {
                                                    missingId = R.id.switch_alarm;
                                                    SwitchCompat switchAlarm = (SwitchCompat) q.d_2.H(view,
                                                            R.id.switch_alarm);
                                                    if (switchAlarm != null) {
                                                        missingId = R.id.tv_cancel;
                                                        AppCompatTextView tvCancel = (AppCompatTextView) q.d_2.H(view,
                                                                R.id.tv_cancel);
                                                        if (tvCancel != null) {
                                                            missingId = R.id.tv_confirm;
                                                            AppCompatTextView tvConfirm = (AppCompatTextView) q.d_2.H(view,
                                                                    R.id.tv_confirm);
                                                            if (tvConfirm != null) {
                                                                missingId = R.id.tv_device_name;
                                                                if ((AppCompatTextView) q.d_2.H(view,
                                                                        R.id.tv_device_name) != null) {
                                                                    missingId = R.id.tv_device_serial;
                                                                    if ((AppCompatTextView) q.d_2.H(view,
                                                                            R.id.tv_device_serial) != null) {
                                                                        missingId = R.id.tv_header;
                                                                        AppCompatTextView tvHeader = (AppCompatTextView) q.d_2.H(view,
                                                                                R.id.tv_header);
                                                                        if (tvHeader != null) {
                                                                            missingId = R.id.tv_set_split;
                                                                            AppCompatTextView tvSetSplit = (AppCompatTextView) q.d_2.H(view,
                                                                                    R.id.tv_set_split);
                                                                            if (tvSetSplit != null) {
                                                                                missingId = R.id.view_safe;
                                                                                if ((SafeAreaView) q.d_2.H(view,
                                                                                        R.id.view_safe) != null) {
                                                                                    missingId = R.id.view_safe_bottom;
                                                                                    if ((SafeAreaView) q.d_2.H(view,
                                                                                            R.id.view_safe_bottom) != null) {
                                                                                        // Reached only when all eighteen lookups return
                                                                                        // non-null; the constructor takes the root and the
                                                                                        // twelve kept views in this order.
                                                                                        return new ConfirmDeviceSerialBinding((ConstraintLayout) view,
                                                                                                editDeviceName, editDeviceSerial, ivCancel, ivConfirm,
                                                                                                ivDelete, ivGoBack, spinnerSplit, switchAlarm,
                                                                                                tvCancel, tvConfirm, tvHeader, tvSetSplit);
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
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry form, so the message names the
                // exact id that was absent.
                String resourceName = view.getResources().getResourceName(missingId);
                // Thrown as NullPointerException, so inflating this screen fails at once instead
                // of returning a binding with null views.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Covers type 5, as used by ActivityHandler, and any other value beyond 4.
            default:
                // No positive button is set here, and ActivityHandler adds one before showing.
                // With a null listener the cancel button just dismisses, which is the AlertDialog
                // default.
                return new AlertDialog.Builder(confirmDeviceSerialActivity).setTitle(R.string.notice).setIcon(R.drawable.ic_warning).setMessage(R.string.sure_to_delete).setNegativeButton(android.R.string.cancel, null).create();
        }
    }
}
