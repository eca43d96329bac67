package coaching2;

import co.sylavik.shared.Ln;

import app.functional.Callback;

/**
 * Failure callback of a coaching presenter's background load: the error is logged, the screen is
 * left as it is.
 */
public final class ErrorCallback implements Callback {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        Ln.e("CoachingPresenter", (Exception) obj, "Loading the coaching entry failed");
    }
}
