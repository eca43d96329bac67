package app.presenter;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.task.Task2;

/**
 * Shows a finished task on a ScreenView, picked by kind. Kind 0 stops the loading state, then shows
 * the error state for a faulted task or one without a result, and the content otherwise.
 */
public final class ScreenViewAction implements BasePresenter.ViewAction {

    public final int kind;

    public final Task2 task;

    public ScreenViewAction(int kind, Task2 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 0: {
                ScreenView view = (ScreenView) screenNamed;
                view.hideLoading();
                if (task.isFaulted() || task.getResult() == null) {
                    view.showError();
                } else {
                    view.showContent();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
