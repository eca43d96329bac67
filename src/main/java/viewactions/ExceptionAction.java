package viewactions;

import app.login.LoginView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view step that hands an error to the view; kind 19: the login screen shows it.
 */
public final class ExceptionAction implements BasePresenter.ViewAction<ScreenNamed> {
    public final Exception exception;
    public final int kind;

    public ExceptionAction(Exception exception, int kind) {
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (kind) {
            case 19:
                ((LoginView) view).showError(exception);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
