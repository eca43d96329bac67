package mappers;

import java.util.function.Function;

import todayplan.TodayPlanEntry;

/**
 * Casts of several stream call sites, picked by kind. Kind 7 casts a feed item to a Today plan
 * entry.
 */
public final class ItemCasts implements Function {
    public final int kind;

    public ItemCasts(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 7:
                return (TodayPlanEntry) obj;
            default:
                throw new IllegalStateException("Unknown ItemCasts kind " + kind);
        }
    }
}
