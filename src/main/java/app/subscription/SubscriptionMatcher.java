package app.subscription;

import java.util.function.Predicate;

import subscription.restore.SubscriptionState;

/**
 * Predicate over the subscription check results, selected by {@code kind}. 4: the state of the
 * store check, whose store side was asked (not 0; the store-side twin of app.operation.OperationFilter
 * 5, which keeps the web results the same way; clicks.TaskContinuation 11 takes the first of each).
 */
public final class SubscriptionMatcher implements Predicate {
    public final int kind;

    public SubscriptionMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 4:
                return ((SubscriptionState) obj).storeState != 0;
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
