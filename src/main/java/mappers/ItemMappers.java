package mappers;

import java.util.function.Function;

import feed2.TimedItem;
import todayplan.TodayPlanEntry;

/**
 * Feed item mappings of several call sites, picked by kind. Kind 4 gives a timed item's time,
 * kind 8 a Today plan entry's state.
 */
public final class ItemMappers implements Function {
    public final int kind;

    public ItemMappers(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 4:
                return ((TimedItem) obj).getTime();
            case 8:
                return ((TodayPlanEntry) obj).state;
            default:
                throw new IllegalStateException("Unknown ItemMappers kind " + kind);
        }
    }
}
