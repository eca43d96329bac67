/*
 * Error handler for LoginPresenter's subscriptions, with the branch picked by kind. Kind 0 handles
 * a failed device-backup lookup in finishProfileSetup: it logs an error and shows the exception on
 * the view. Every other kind handles a failed sign-in in uploadPicture: it logs a warning, forces
 * a sign-out and passes the outcome, with the exception, to LoginFailureHandler.
 */
package app.login;

import co.sylavik.shared.Ln;

import notifications2.CyvoNiaErrorCallback;
import app.signin.LoginFailureHandler;

import app.functional.Callback;

public final class LoginErrorConsumer implements Callback {
    public final int kind;
    public final LoginPresenter presenter;

    public LoginErrorConsumer(LoginPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        LoginPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                {
                    Exception e = (Exception) o;
                    Ln.e("LoginPresenter", e, "Unable to get user backups.");
                    presenter.runOnView(new CyvoNiaErrorCallback(1, e));
                    return;
                }
            default:
                {
                    Exception e = (Exception) o;
                    Ln.w("LoginPresenter", e, "Log in failed");
                    presenter.userAuthManager.forceSignOut().whenComplete(new LoginFailureHandler(1, presenter, e));
                    return;
                }
        }
    }
}
