package app.stepcontext;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.enums.StepState;

import onboarding4.OnboardingStateStore;

/**
 * The onboarding step a rule is evaluated for, as rule scripts read it under "step"
 * (StepBasedFlowRuleEngineWrapper.buildContext): its id, type and stored state.
 */
public final class StepContext {
    /** The context kind its builder passes; kept as given. */
    public final int kind;
    public final OnboardingStep step;
    public final OnboardingStateStore stateStore;

    public StepContext(int kind, OnboardingStep step, OnboardingStateStore stateStore) {
        this.kind = kind;
        this.step = step;
        this.stateStore = stateStore;
    }

    public String getId() {
        return step.getStepId();
    }

    public String getType() {
        return step.getType();
    }

    public StepState getState() {
        return stateStore.getStepState(step.getStepId());
    }
}
