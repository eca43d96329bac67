/*
 * Accepts every id except R.id.pickMyOwnTime, so when used as a filter it drops only that choice.
 */
package app.alnotra.listeners;

import co.sylavik.app.R;

import java.util.function.IntPredicate;

public final class ChallengeTimeFilterPredicate implements IntPredicate {
    @Override
    public final boolean test(final int it) {
        return it != R.id.pickMyOwnTime;
    }
}
