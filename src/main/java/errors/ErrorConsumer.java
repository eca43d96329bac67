package errors;

import app.functional.Callback;

import co.sylavik.shared.Ln;

/**
 * Error callback of a background task, keyed by kind. Kind 12 is the web tab's config check: the
 * failure is logged.
 */
public final class ErrorConsumer implements Callback {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 12:
                Ln.e("WebTabPresenter", (Throwable) value, "Web tab config check failed");
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
