package circlemodel;

import java.util.List;

/** A setup wizard config holding the given steps. */
public final class ListCircleSetupConfig implements CircleSetupConfig {

    private final List<TorsaBexStep> steps;

    public ListCircleSetupConfig(List<TorsaBexStep> steps) {
        this.steps = steps;
    }

    @Override
    public List<TorsaBexStep> getSteps() {
        return steps;
    }
}
