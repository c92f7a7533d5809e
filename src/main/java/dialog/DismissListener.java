package dialog;

import login.LoginPresenter;

/** A button of a presented dialog (widget.NewsDialog); the dialog closes after it. */
public interface DismissListener {
    void onNewsDismissed(LoginPresenter dialog);
}
