/*
 * Holds only when the second step argument is null; the first is ignored.
 */
package onboarding5;

import co.sylavik.shared.data.OnboardingStep;

import steps.StepCondition;

public final class LastStepCondition implements StepCondition {
    @Override
    public final boolean test(OnboardingStep onboardingStep, OnboardingStep onboardingStep2) {
        return onboardingStep2 == null;
    }
}
