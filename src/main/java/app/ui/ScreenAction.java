package app.ui;

import app.challenge.MainView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action without arguments on the weekly challenge presenter's MainView; kind picks the
 * call (18: the refresh without a language change is done, so loading stops).
 */
public final class ScreenAction implements BasePresenter.ViewAction {
    public final int kind;

    public ScreenAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 18:
                ((MainView) view).hideLoading();
                return;
            default:
                throw new IllegalStateException("ScreenAction: no view call for kind " + this.kind);
        }
    }
}
