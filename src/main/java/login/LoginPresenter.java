package login;

import android.app.Dialog;

/**
 * A dialog presented over the login screen (the news popup). running is true while it shows;
 * LoginActivity dismisses a running one when the screen pauses (PresenterTask mode 1).
 */
public abstract class LoginPresenter {

    public boolean running;
    public Dialog shown;

    public void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        running = false;
    }
}
