package app.bubble;

import app.functional.Callback;

/**
 * A result callback of the bubble presenter; {@code kind} selects what it does. No call site shows
 * what a kind does with the result, so every kind throws.
 */
public final class BubbleCallback implements Callback<Object> {
    public final BubblePresenter presenter;
    public final int kind;

    public BubbleCallback(BubblePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                throw new IllegalStateException("Unknown BubbleCallback kind " + kind);
        }
    }
}
