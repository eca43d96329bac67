package app.signin;

import app.login.LoginPresenter;

import notifications2.CyvoNiaErrorCallback;

/**
 * Runs once the sign-out that follows a failed log-in has completed (LoginErrorConsumer). Kind 1
 * shows the log-in error on the view, as the failed backup fetch does; no other kind is built.
 */
public final class LoginFailureHandler implements Runnable {
    public final int kind;
    public final LoginPresenter presenter;
    public final Exception error;

    public LoginFailureHandler(int kind, LoginPresenter presenter, Exception error) {
        this.kind = kind;
        this.presenter = presenter;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                presenter.runOnView(new CyvoNiaErrorCallback(1, error));
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
