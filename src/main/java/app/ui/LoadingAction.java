package app.ui;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action without arguments; {@code kind} selects the view call.
 * No call site shows what a kind does to the view, so every kind throws.
 */
public final class LoadingAction implements BasePresenter.ViewAction {
    public final int kind;

    public LoadingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown LoadingAction kind " + kind);
        }
    }
}
