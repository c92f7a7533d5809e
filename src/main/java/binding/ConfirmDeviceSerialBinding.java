/*
 * Carries the views of one screen as final references fixed once in the constructor, so a screen
 * reads them without looking each one up again. Thirteen views arrive as constructor parameters,
 * and six of them are also exposed under a second field that gets the very same object, so either
 * name can be used.
 */
package binding;

import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import tw.norvatia.mcms.views.MyEditText;

/**
 * Views of activity_confirm_device_serial_activity, built by ConfirmSerialFactory (type 4).
 * ConfirmDeviceSerialActivity reads some of them under a second name: deviceNameInput is
 * editDeviceName, tvSerial editDeviceSerial, tvDeviceName tvHeader, splitSpinner spinnerSplit,
 * tvSplit tvSetSplit and alertSwitch switchAlarm.
 */
public final class ConfirmDeviceSerialBinding {
    /**
     * Every field is final and set only in the constructor, so the binding never swaps a view
     * afterwards.
     */
    public final ConstraintLayout root;
    public final TextInputLayout editDeviceName;
    public final MyEditText editDeviceSerial;
    public final ImageView ivCancel;
    public final ImageView ivConfirm;
    public final ImageView ivDelete;
    public final ImageView ivGoBack;
    public final Spinner spinnerSplit;
    public final SwitchCompat switchAlarm;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvSetSplit;

    /**
     * Each of these six is a second name for a field above: deviceNameInput == editDeviceName
     * holds for every instance, and a null argument leaves both names null.
     */
    public final TextInputLayout deviceNameInput;
    public final MyEditText tvSerial;
    public final AppCompatTextView tvDeviceName;
    public final Spinner splitSpinner;
    public final AppCompatTextView tvSplit;
    public final SwitchCompat alertSwitch;

    /**
     * Takes no alias arguments, because the aliases only copy six of the thirteen parameters.
     */
    public ConfirmDeviceSerialBinding(ConstraintLayout root, TextInputLayout editDeviceName,
                                      MyEditText editDeviceSerial, ImageView ivCancel, ImageView ivConfirm,
                                      ImageView ivDelete, ImageView ivGoBack, Spinner spinnerSplit,
                                      SwitchCompat switchAlarm, AppCompatTextView tvCancel,
                                      AppCompatTextView tvConfirm, AppCompatTextView tvHeader,
                                      AppCompatTextView tvSetSplit) {
        this.root = root;
        this.editDeviceName = editDeviceName;
        this.editDeviceSerial = editDeviceSerial;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.ivDelete = ivDelete;
        this.ivGoBack = ivGoBack;
        this.spinnerSplit = spinnerSplit;
        this.switchAlarm = switchAlarm;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHeader = tvHeader;
        this.tvSetSplit = tvSetSplit;
        // Aliases are assigned from the same parameters as their first names, so no field has to
        // be set before another.
        this.deviceNameInput = editDeviceName;
        this.tvSerial = editDeviceSerial;
        this.tvDeviceName = tvHeader;
        this.splitSpinner = spinnerSplit;
        this.tvSplit = tvSetSplit;
        this.alertSwitch = switchAlarm;
    }
}
