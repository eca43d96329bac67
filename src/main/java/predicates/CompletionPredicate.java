package predicates;

import java.util.function.Predicate;

import todayplan.TodayPlanState;

/**
 * Filters built as {@code new CompletionPredicate(kind)}; kind picks the body. Any other kind
 * throws IllegalStateException.
 */
@SuppressWarnings("rawtypes")
public final class CompletionPredicate implements Predicate {
    public final int kind;

    public CompletionPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 27:
                // PlanCompletionTask: a today plan card counts as done once its state is COMPLETED.
                return o == TodayPlanState.COMPLETED;
            default:
                throw new IllegalStateException("CompletionPredicate: no branch for kind " + kind);
        }
    }
}
