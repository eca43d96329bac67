package app.ui;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action that reads its presenter; {@code kind} selects the view call.
 * No call site shows what a kind does to the view, so every kind throws.
 */
public final class PresenterAction implements BasePresenter.ViewAction {
    public final Object presenter;
    public final int kind;

    public PresenterAction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown PresenterAction kind " + kind);
        }
    }
}
