package login;

/** Work on a presented dialog, run on the main thread. Mode 1 dismisses it. */
public final class PresenterTask implements Runnable {

    public final LoginPresenter presenter;
    public final int mode;

    public PresenterTask(LoginPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            presenter.dismiss();
        }
    }
}
