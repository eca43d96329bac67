/*
 * Predicate whose test depends on kind: for 0 it checks a string id against the whole id list, and
 * for any other value it compares a habit's id with the list's first entry.
 */
package app.wiring;

import java.util.List;
import java.util.function.Predicate;

import app.interaction.work.IdMatchPredicate;
import co.sylavik.shared.data.UserHabit;

public final class CircleIdMatcher implements Predicate {
    @Override
    public final boolean test(Object id) {
        switch (kind) {
            case 0:
                // True only when the id predicate matches no entry of the list, so an empty list
                // passes every id.
                return superCircleIds.stream().noneMatch(new IdMatchPredicate((String) id, 4));
            default:
                UserHabit userHabit = (UserHabit) id;
                // The list must not be empty here, since get(0) would throw.
                return userHabit.getHabitId().equals(superCircleIds.get(0));
        }
    }

    public final int kind;

    public final List superCircleIds;

    public CircleIdMatcher(List superCircleIds, int kind) {
        super();
        this.superCircleIds = superCircleIds;
        this.kind = kind;
    }
}
