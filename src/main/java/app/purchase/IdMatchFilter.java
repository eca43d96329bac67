package app.purchase;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import java.util.List;
import java.util.function.Predicate;

/**
 * Predicate that checks an element's id against a list, selected by {@code kind}. 0: an id the
 * list does not hold. 2: a (user habit, done flag) pair whose habit id is listed, done or not.
 */
public final class IdMatchFilter implements Predicate {
    public final List ids;
    public final int kind;

    public IdMatchFilter(List ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                // A requested web plan id the fetched plans' codes do not hold (DispatchingCallback 12).
                return !ids.contains(obj);
            case 2:
                return ids.contains(((UserHabit) ((ImmutablePair) obj).first).getHabitId());
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
