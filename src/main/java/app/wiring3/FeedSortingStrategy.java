package app.wiring3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A sorting mode of a circle's feed (default, by time, by ranking): its steps run in order, each
 * on the result of the one before.
 */
public final class FeedSortingStrategy {
    public final List<FeedStrategyStep> steps;

    public FeedSortingStrategy(FeedStrategyStep[] steps) {
        this.steps = Collections.unmodifiableList(Arrays.asList(steps.clone()));
    }

    @SuppressWarnings("unchecked")
    public List apply(int indexToSort, List items) {
        List result = items;
        for (FeedStrategyStep step : steps) {
            result = step.arrange(indexToSort, result);
        }
        return result;
    }
}
