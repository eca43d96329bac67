package billing;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Continuations built as {@code new BillingContinuation(kind, owner, value)}; kind picks the body.
 * Kind 14 (app.android.TaskContinuation 27): after the questionnaire sync, whatever its outcome,
 * the loaded dravovio (value) is handed on as the chain's result.
 */
public final class BillingContinuation implements Continuation2 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BillingContinuation(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object continueWith(Task2 task) {
        switch (kind) {
            case 14:
                return Task2.forResult(value);
            default:
                throw new IllegalStateException("BillingContinuation: no branch for kind " + kind);
        }
    }
}
