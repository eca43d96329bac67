package app.premium;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.Optional;

/**
 * A view action of the premium screen carrying an optional value; {@code kind} selects the view call.
 * No call site shows what a kind does to the view, so every kind throws.
 */
public final class PremiumAction implements BasePresenter.ViewAction {
    public final Optional value;
    public final int kind;

    public PremiumAction(Optional value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown PremiumAction kind " + kind);
        }
    }
}
