package et;

import java.util.Objects;

import tutorialsteps.BaseTutorialStep;

/**
 * The congrats host's state value. It is compared with equals when a new state is posted, so two
 * states with the same step are the same state.
 */
public final class DefaultCongratsState implements CongratsState {
    public final BaseTutorialStep currentStep;

    public DefaultCongratsState(BaseTutorialStep currentStep) {
        this.currentStep = currentStep;
    }

    @Override
    public BaseTutorialStep getCurrentStep() {
        return currentStep;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultCongratsState
                && Objects.equals(currentStep, ((DefaultCongratsState) other).currentStep);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(currentStep);
    }
}
