package predicates;

import java.util.function.Predicate;

import synctasks.SyncTaskRunner;

/**
 * Filters built as {@code new PredicateDispatcher(target, kind)}; kind picks the body. Any other
 * kind throws IllegalStateException.
 */
@SuppressWarnings("rawtypes")
public final class PredicateDispatcher implements Predicate {
    public final Object target;
    public final int kind;

    public PredicateDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 7:
                // The sync runner starts only the tasks of its source that are enabled.
                return ((SyncTaskRunner.SyncTask) o).isEnabled();
            default:
                throw new IllegalStateException("PredicateDispatcher: no branch for kind " + kind);
        }
    }
}
