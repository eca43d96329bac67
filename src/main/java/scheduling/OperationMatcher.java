/*
 * A Predicate whose test depends on an int kind fixed at construction.
 */
package scheduling;

import java.util.function.Predicate;

import co.sylavik.shared.data.QueuedOperation;

/**
 * Kind 5 passes for a stored holder of the operation given (OperationScheduler's duplicate check).
 */
public final class OperationMatcher implements Predicate {
    public final Object target;
    public final int kind;

    public OperationMatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 5:
                // The cast assumes every tested element is a QueuedOperation; anything else throws
                // ClassCastException. Because the target's equals is called, the target must not
                // be null.
                return target.equals(((QueuedOperation) o).getOperation());
            default:
                // An unknown kind is not rejected at construction; it fails on the first call to
                // test.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
