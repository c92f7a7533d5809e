package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.norvatia.mcms.views.MyEditText;

/**
 * Views of activity_sign_up_or_forget_password, shared by the sign-up and forgot-password screens.
 * The helpers read the same views under other names: the phone field with its send-code button,
 * then the code field with its confirm button.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    /** btn_confirm: submits the verification code. */
    public final Button btnConfirm;
    /** btn_get_verify_code: sends the phone number; shows the resend countdown. */
    public final Button btnGetVerifyCode;
    /** edit_phone_number */
    public final MyEditText editPhoneNumber;
    /** edit_verify_code */
    public final MyEditText editVerifyCode;
    /** iv_cancel_x */
    public final ImageView ivCancelX;
    /** tv_header */
    public final AppCompatTextView tvHeader;
    /** tv_hint */
    public final AppCompatTextView tvHint;
    /** view_split_line */
    public final View viewSplitLine;

    // The same views under the names the helpers and ForgotPasswordActivity use.
    public final MyEditText phoneEdit;
    public final MyEditText firstInput;
    public final MyEditText accountEditText;
    public final Button sendButton;
    public final Button firstButton;
    public final Button btnNextUpper;
    public final MyEditText codeEdit;
    public final MyEditText secondInput;
    public final MyEditText verifyCodeEditText;
    public final Button submitButton;
    public final Button secondButton;
    public final AppCompatTextView tvTittle;
    public final AppCompatTextView tvInstruction;
    public final ConstraintLayout constraintLayout;

    public ActivityBinding(ConstraintLayout root, Button btnConfirm, Button btnGetVerifyCode,
                           MyEditText editPhoneNumber, MyEditText editVerifyCode, ImageView ivCancelX,
                           AppCompatTextView tvHeader, AppCompatTextView tvHint, View viewSplitLine) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.editPhoneNumber = editPhoneNumber;
        this.editVerifyCode = editVerifyCode;
        this.ivCancelX = ivCancelX;
        this.tvHeader = tvHeader;
        this.tvHint = tvHint;
        this.viewSplitLine = viewSplitLine;
        phoneEdit = firstInput = accountEditText = editPhoneNumber;
        sendButton = firstButton = btnNextUpper = btnGetVerifyCode;
        codeEdit = secondInput = verifyCodeEditText = editVerifyCode;
        submitButton = secondButton = btnConfirm;
        tvTittle = tvHeader;
        tvInstruction = tvHint;
        constraintLayout = root;
    }
}
