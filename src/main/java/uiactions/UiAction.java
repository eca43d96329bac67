package uiactions;

import app.presenter.ScreenView;
import presenter.BasePresenter;

/**
 * A ScreenView display step picked by kind. Kind 27: what a ScreenPresenter waited for has come
 * (backup.ActionDispatcher 5), so loading stops and the content shows.
 */
public final class UiAction implements BasePresenter.ViewAction<ScreenView> {
    public final int kind;

    public UiAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenView view) {
        switch (kind) {
            case 27:
                view.hideLoading();
                view.showContent();
                return;
            default:
                throw new IllegalStateException("UiAction: no step for kind " + kind);
        }
    }
}
