package databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import tw.norvatia.mcms.views.MyEditText;

/**
 * Views of activity_login that LoginActivity and LoginCallback read. LoginActivity finds them and
 * fills the fields itself.
 */
public final class ActivityLoginBinding {
    /** btn_login */
    public Button btnLogin;
    /** edit_account */
    public MyEditText editAccount;
    /** edit_password */
    public MyEditText editPassword;
    /** iv_notification */
    public AppCompatImageView ivNotification;
    /** The news icon that LoginCallback shows or hides: iv_notification, as ivNotification. */
    public AppCompatImageView newsImage;
    /** tv_version */
    public AppCompatTextView tvVersion;
    /** view_chk_remember_background */
    public View viewChkRememberBackground;
}
