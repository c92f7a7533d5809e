/*
 * Passes its views straight to SetPasswordBinding and adds nothing of its own, so it can be used
 * wherever that type is expected.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SetPasswordBinding;

import tw.norvatia.mcms.views.MyEditText;

/**
 * The binding SetPasswordBinder builds from activity_set_password; SetPasswordActivity reads it as
 * a SetPasswordBinding.
 */
public final class ActivitySetPasswordBinding extends SetPasswordBinding {

    public ActivitySetPasswordBinding(ConstraintLayout root, MyEditText editConfirmPassword,
                                      MyEditText editNewPassword, MyEditText editOldPassword,
                                      AppCompatTextView tvAccountValue, AppCompatTextView tvHeader,
                                      AppCompatTextView tvOldPassword) {
        // Arguments pass on in constructor order. Three are MyEditText and three are
        // AppCompatTextView, so a swap compiles yet binds the wrong field.
        super(root, editConfirmPassword, editNewPassword, editOldPassword, tvAccountValue, tvHeader,
                tvOldPassword);
    }
}
