package steps;

import co.sylavik.shared.data.OnboardingStep;

/**
 * A test on an onboarding step and the step after it (null when it is the last one).
 */
public interface StepCondition {
    boolean test(OnboardingStep step, OnboardingStep nextStep);
}
