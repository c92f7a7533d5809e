package bindings;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.norvatia.mcms.views.MyEditText;

/**
 * The views of activity_sign_up_or_forget_password under the names ForgotPasswordActivity reads:
 * btnConfirm sends the phone number (btn_get_verify_code, the button the countdown runs on) and
 * btnNextUpper submits the code (btn_confirm).
 */
public final class ForgotPasswordBinding {
    public final ConstraintLayout constraintLayout;
    public final MyEditText accountEditText;
    public final Button btnConfirm;
    public final MyEditText verifyCodeEditText;
    public final Button btnNextUpper;
    public final AppCompatTextView tvTittle;
    public final AppCompatTextView tvInstruction;

    public ForgotPasswordBinding(ActivityBinding binding) {
        constraintLayout = binding.root;
        accountEditText = binding.editPhoneNumber;
        btnConfirm = binding.btnGetVerifyCode;
        verifyCodeEditText = binding.editVerifyCode;
        btnNextUpper = binding.btnConfirm;
        tvTittle = binding.tvHeader;
        tvInstruction = binding.tvHint;
    }
}
