package filters;

import java.util.function.Predicate;

import todayplan.TodayPlanEntry;

/**
 * Feed item tests of several call sites, picked by kind. Kind 6 keeps the Today plan entries.
 */
public final class ItemFilters implements Predicate {
    public final int kind;

    public ItemFilters(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 6:
                return obj instanceof TodayPlanEntry;
            default:
                throw new IllegalStateException("Unknown ItemFilters kind " + kind);
        }
    }
}
