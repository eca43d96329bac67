/*
 * Holds only for a user who is logged in and not anonymous. Both step arguments are ignored, so
 * the result depends only on the auth state at call time.
 */
package onboarding5;

import co.sylavik.shared.data.OnboardingStep;

import app.auth.UserAuthManager;

import steps.StepCondition;

public final class ProgressStepCondition implements StepCondition {
    public final UserAuthManager userAuthManager;

    public ProgressStepCondition(UserAuthManager userAuthManager) {
        this.userAuthManager = userAuthManager;
    }

    @Override
    public final boolean test(OnboardingStep onboardingStep, OnboardingStep onboardingStep2) {
        return this.userAuthManager.isLoggedIn() && !this.userAuthManager.isAnonymous();
    }
}
