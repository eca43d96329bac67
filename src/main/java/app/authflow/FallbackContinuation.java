package app.authflow;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Ends an auth recovery step, picked by kind. Kind 1 (app.auth.TokenContinuation 0) follows the
 * forced sign-out done when the token could not be had: the session is gone, so no token comes of
 * it and the result is null (the sign-out's own profile fetch starts the session anew).
 */
public final class FallbackContinuation implements Continuation2 {
    public final int kind;

    public FallbackContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 1:
                return null;
            default:
                throw new IllegalStateException("FallbackContinuation: no branch for kind " + kind);
        }
    }
}
