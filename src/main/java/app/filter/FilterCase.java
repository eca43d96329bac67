package app.filter;

import app.sync.operation.FilteredOperationChooser;

import co.sylavik.shared.data.QueuedOperation;

import java.util.function.Predicate;

/**
 * The stream filters whose bodies the callers give, chosen by kind; owner is the object the
 * filter reads. Kind 8: a queued operation passes when its operation passes the chooser's
 * predicate (FilteredOperationChooser).
 */
public final class FilterCase implements Predicate {
    public final Object owner;
    public final int kind;

    public FilterCase(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 8:
                return ((FilteredOperationChooser) owner).predicate.test(((QueuedOperation) object).getOperation());
            default:
                throw new IllegalStateException("Unknown filter kind " + kind);
        }
    }
}
