/*
 * View action that reports an exception on the screen it is run against, with kind picking which
 * view type the screen is cast to.
 */
package notifications2;

import co.sylavik.shared.Ln;

import app.login.LoginView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class CyvoNiaErrorCallback implements BasePresenter.ViewAction {
    // 0: notification feed load error, otherwise: error shown on the login view
    public final int kind;
    public final Exception exception;

    public CyvoNiaErrorCallback(int i, Exception exc) {
        this.kind = i;
        this.exception = exc;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screen) {
        switch (this.kind) {
            case 0:
                CyvoNiaView cyvoNiaView = (CyvoNiaView) screen;
                // Logged under the CyvoNiaPresenter tag before the view shows its load error.
                Ln.w("CyvoNiaPresenter", this.exception, "Cannot update notifications from remote");
                cyvoNiaView.showLoadError();
                return;
            // Any kind other than 0 needs a LoginView screen; another view type throws
            // ClassCastException.
            default:
                ((LoginView) screen).showError(this.exception);
                return;
        }
    }
}
