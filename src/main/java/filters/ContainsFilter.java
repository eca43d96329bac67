package filters;

import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;

import java.util.List;
import java.util.function.Predicate;

/**
 * Keeps the items whose id is in a list, picked by kind. Kind 3 keeps the automated live-challenge
 * configs whose periodic feed id is one of the ids a collection names (first is the snapshot the
 * configs come from).
 */
public final class ContainsFilter implements Predicate<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContainsFilter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 3: {
                AutomatedSolneZoConfig config = (AutomatedSolneZoConfig) object;
                return ((List) this.second).contains(config.getPeriodicFeedId().getId());
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
