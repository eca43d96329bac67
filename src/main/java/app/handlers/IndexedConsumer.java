package app.handlers;

import app.functional.Callback;

/**
 * The success handler of a task whose result is not used. Kind 13: the web plans fetched when an
 * onboarding step starts (app.android.DispatchConsumer 8) only fill the plan cache, so the result
 * is discarded.
 */
public final class IndexedConsumer implements Callback<Object> {
    public final int kind;

    public IndexedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
    }
}
