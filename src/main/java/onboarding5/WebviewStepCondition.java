/*
 * Holds when the first step's type equals "webview" and ignores the second step; a null first step
 * or type throws NullPointerException.
 */
package onboarding5;

import co.sylavik.shared.data.OnboardingStep;

import steps.StepCondition;

public final class WebviewStepCondition implements StepCondition {
    @Override
    public final boolean test(OnboardingStep onboardingStep, OnboardingStep onboardingStep2) {
        return onboardingStep.getType().equals("webview");
    }
}
