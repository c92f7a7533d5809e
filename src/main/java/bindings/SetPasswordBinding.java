/*
 * Gathers the root layout, three password fields and three text views of one screen into final
 * fields assigned once in the constructor.
 */
package bindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.norvatia.mcms.views.MyEditText;

/**
 * Views of activity_set_password that SetPasswordActivity reads.
 */
public class SetPasswordBinding {
    /**
     * The class is not declared final, but every field is, so an instance's views never change
     * after construction.
     */
    public final ConstraintLayout root;
    /** edit_confirm_password */
    public final MyEditText confirmPassword;
    /** edit_new_password */
    public final MyEditText newPassword;
    /** edit_old_password */
    public final MyEditText oldPassword;
    /** tv_account_value */
    public final AppCompatTextView accountText;
    /** tv_header */
    public final AppCompatTextView titleText;
    /** tv_old_password */
    public final AppCompatTextView oldPasswordLabel;

    /**
     * Parameters come in the order confirm, new, old password, then the three texts. Swapping two
     * MyEditText arguments compiles but binds the wrong field.
     */
    public SetPasswordBinding(ConstraintLayout root, MyEditText confirmPassword, MyEditText newPassword,
                              MyEditText oldPassword, AppCompatTextView accountText,
                              AppCompatTextView titleText, AppCompatTextView oldPasswordLabel) {
        this.root = root;
        this.confirmPassword = confirmPassword;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.accountText = accountText;
        this.titleText = titleText;
        this.oldPasswordLabel = oldPasswordLabel;
    }
}
