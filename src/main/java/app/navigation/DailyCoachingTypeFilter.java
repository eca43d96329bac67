package app.navigation;

import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;

import java.util.function.Predicate;

/**
 * A filter over fetched items, chosen by kind. Kind 9 (content4.TaskContinuation, the daily
 * coaching sync) keeps the remote daily coachings of the captured coaching type.
 */
public final class DailyCoachingTypeFilter implements Predicate {
    public final Object captured;
    public final int kind;

    public DailyCoachingTypeFilter(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 9:
                return ((RemoteDailyCoaching) item).getCoachingType() == (DailyCoachingType) this.captured;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
