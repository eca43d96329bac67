package app.actions;

import app.functional.Callback;

import co.sylavik.shared.Ln;

/**
 * The error handler of a background fetch that the screen does not wait for. Kind 20: a failed
 * web plans fetch (app.android.DispatchConsumer 8) is logged.
 */
public final class IndexedAction implements Callback<Exception> {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Exception error) {
        Ln.e("WebPlanRepository", error, "Failed to fetch the web plans");
    }
}
