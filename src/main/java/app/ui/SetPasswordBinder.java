/*
 * Builds one of three objects for the set-password screen, chosen by the type fixed at
 * construction, when the Kotlin no-argument function interface invoke() is called. The binding
 * branch inflates the change-password layout and checks sixteen views in a fixed order, nesting
 * each check inside the previous one. Reaching the innermost level means every view was found, and
 * the binding is then built from the root plus six of those views. If any check fails, control
 * falls out of the nest to a single exit that names the first missing view and throws.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvatia.libs.views.SafeAreaView;

import kotlin.jvm.functions.Function0;
import app.devices.DeviceCipher;
import databinding.ActivitySetPasswordBinding;
import prefs.PreferenceStore;
import q.d_2;
import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.SetPasswordActivity;
import tw.norvatia.mcms.views.MyEditText;

/**
 * Provider of dependencies for SetPasswordActivity.
 *
 * <p>Provider implementations supply:
 * <ul>
 *   <li>{@code 0} — DeviceCipher</li>
 *   <li>{@code 1} — PreferenceStore</li>
 *   <li>any other value — ActivitySetPasswordBinding wrapper around view binding</li>
 * </ul>
 */
public final class SetPasswordBinder implements Function0 {

    /**
     * Which kind of dependency this binder provides.
     */
    public final int type;
    /**
     * The activity this binder belongs to.
     */
    public final SetPasswordActivity activity;

    /**
     * Creates a binder bound to the given activity and dependency type.
     *
     * @param activity the activity context
     * @param type     0=cipher, 1=preferences, otherwise view binding
     */
    public SetPasswordBinder(SetPasswordActivity activity, int type) {
        // Both fields are final, so a given binder always produces the same kind of object for the
        // same activity.
        this.type = type;
        this.activity = activity;
    }

    /**
     * The return type is Object, so callers must cast the result to the kind their type value
     * selects. A wrong cast fails only at the call site.
     */
    @Override
    public final Object invoke() {
        // Every call builds a new object and nothing is cached. The type fixes which of the three
        // kinds invoke() returns: 0 → DeviceCipher, 1 → PreferenceStore, anything else → the view
        // binding.
        switch (type) {
            case 0:
                return new DeviceCipher(activity);
            case 1:
                return new PreferenceStore(activity);
            // Otherwise: inflate and bind the change-password layout.
            default:
                // The activity's own inflater is used, so the inflated views take that activity's
                // context and theme.
                LayoutInflater inflater = activity.getLayoutInflater();
                // With a null parent and attachToRoot false, inflate returns the layout's own top
                // view, unattached. The root's layout_* attributes are not applied, since there is
                // no parent to resolve them against.
                View root = inflater.inflate(R.layout.activity_set_password, null, false);
                // id is reassigned just before each lookup, so on any failed check it still holds
                // the ID of the view that was missing. For example, if const_bottom and
                // edit_confirm_password are found but edit_new_password is not, id ends as
                // R.id.edit_new_password and that name is reported.
                int id = R.id.const_bottom;
                // The order of these checks decides which view is named. If both const_bottom and
                // iv_cancel are missing, only const_bottom is reported, because the nest is left
                // at the first null.
                ConstraintLayout constBottom = (ConstraintLayout) d_2.H(root, R.id.const_bottom);
                if (constBottom != null) {
                    id = R.id.edit_confirm_password;
                    MyEditText confirmPassword = (MyEditText) d_2.H(root, R.id.edit_confirm_password);
                    if (confirmPassword != null) {
                        id = R.id.edit_new_password;
                        MyEditText newPassword = (MyEditText) d_2.H(root, R.id.edit_new_password);
                        if (newPassword != null) {
                            id = R.id.edit_old_password;
                            MyEditText oldPassword = (MyEditText) d_2.H(root, R.id.edit_old_password);
                            if (oldPassword != null) {
                                id = R.id.iv_cancel;
                                ImageView ivCancel = (ImageView) d_2.H(root, R.id.iv_cancel);
                                // iv_cancel, iv_confirm, tv_account, tv_cancel, tv_confirm,
                                // tv_confirm_password, tv_new_password and both SafeAreaViews are
                                // only required to exist here. They are not among the arguments
                                // passed to the binding below.
                                if (ivCancel != null) {
                                    id = R.id.iv_confirm;
                                    ImageView ivConfirm = (ImageView) d_2.H(root, R.id.iv_confirm);
                                    if (ivConfirm != null) {
                                        id = R.id.tv_account;
                                        AppCompatTextView tvAccount = (AppCompatTextView) d_2.H(root, R.id.tv_account);
                                        if (tvAccount != null) {
                                            id = R.id.tv_account_value;
                                            AppCompatTextView tvAccountValue = (AppCompatTextView) d_2.H(root, R.id.tv_account_value);
                                            if (tvAccountValue != null) {
                                                id = R.id.tv_cancel;
                                                AppCompatTextView tvCancel = (AppCompatTextView) d_2.H(root, R.id.tv_cancel);
                                                if (tvCancel != null) {
                                                    id = R.id.tv_confirm;
                                                    AppCompatTextView tvConfirm = (AppCompatTextView) d_2.H(root, R.id.tv_confirm);
                                                    if (tvConfirm != null) {
                                                        id = R.id.tv_confirm_password;
                                                        AppCompatTextView tvConfirmPassword = (AppCompatTextView) d_2.H(root, R.id.tv_confirm_password);
                                                        if (tvConfirmPassword != null) {
                                                            id = R.id.tv_header;
                                                            AppCompatTextView tvHeader = (AppCompatTextView) d_2.H(root, R.id.tv_header);
                                                            if (tvHeader != null) {
                                                                id = R.id.tv_new_password;
                                                                AppCompatTextView tvNewPassword = (AppCompatTextView) d_2.H(root, R.id.tv_new_password);
                                                                if (tvNewPassword != null) {
                                                                    id = R.id.tv_old_password;
                                                                    AppCompatTextView tvOldPassword = (AppCompatTextView) d_2.H(root, R.id.tv_old_password);
                                                                    if (tvOldPassword != null) {
                                                                        id = R.id.view_safe;
                                                                        SafeAreaView viewSafe = (SafeAreaView) d_2.H(root, R.id.view_safe);
                                                                        if (viewSafe != null) {
                                                                            id = R.id.view_safe_bottom;
                                                                            SafeAreaView viewSafeBottom = (SafeAreaView) d_2.H(root, R.id.view_safe_bottom);
                                                                            if (viewSafeBottom != null) {
                                                                                // The root is cast to ConstraintLayout, so the
                                                                                // layout's top element must be one or this line
                                                                                // throws ClassCastException. The argument order must
                                                                                // match the binding constructor: root, the three
                                                                                // password fields, then the account value, header
                                                                                // and old-password label.
                                                                                return new ActivitySetPasswordBinding((ConstraintLayout) root, confirmPassword, newPassword, oldPassword, tvAccountValue, tvHeader, tvOldPassword);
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
                // getResourceName gives the full resource name, including the package, the "id"
                // type and the entry name, so the message names the exact missing view rather than
                // a bare number.
                String missingId = root.getResources().getResourceName(id);
                // Nothing here catches this, so a layout missing any checked view makes invoke() throw.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
