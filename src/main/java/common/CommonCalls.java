/*
 * Stores a kind, an owner and a value untyped, and call casts the owner and value to the types the
 * chosen kind needs, then returns null.
 */
package common;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.concurrent.Callable;

import app.rituals.RitualCallbackDispatcher;
import today.TodayPresenter;

/**
 * Calls run on the UI thread, picked by kind. Kind 29 posts the Today view's congrat screen
 * (RitualCallbackDispatcher 2).
 */
public final class CommonCalls implements Callable<Void> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CommonCalls(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 29: {
                // Kind 29 needs a TodayPresenter as the owner and a Screen as the value; other
                // types throw ClassCastException here.
                TodayPresenter presenter = (TodayPresenter) owner;
                presenter.withView(new RitualCallbackDispatcher(2, presenter, (Screen) value));
                return null;
            }
            default:
                // Any kind other than 29 throws when call runs, not when the object is built.
                throw new IllegalStateException("Unknown CommonCalls kind " + kind);
        }
    }
}
