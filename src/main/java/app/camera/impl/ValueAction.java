package app.camera.impl;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action carrying one value; {@code kind} selects the view call.
 * No call site shows what a kind does to the view, so every kind throws.
 */
public final class ValueAction implements BasePresenter.ViewAction {
    public final Object value;
    public final int kind;

    public ValueAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown ValueAction kind " + kind);
        }
    }
}
