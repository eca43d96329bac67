/*
 * Bridges two callbacks to the presenter. As a StringMatcher, matches evaluates the web-view rule
 * condition for the presenter's current step and onboarding against the given string. As a
 * listener, onChanged stores each new value in the presenter's download-progress-shown flag.
 */
package app.onboarding2;

import co.sylavik.shared.util.Observables;
import onboarding4.OnboardingStepFinder;

public final class OnboardingPredicateAction implements Observables.ObservableListener, OnboardingStepFinder.StringMatcher {
    public final OnboardingPresenter presenter;

    public OnboardingPredicateAction(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override // onboarding4.OnboardingStepFinder.StringMatcher
    public final boolean matches(String str) {
        return this.presenter.webViewRuleWrapper.evaluateCondition(this.presenter.currentStep, this.presenter.onboarding, str);
    }

    @Override // co.sylavik.shared.util.Observables.ObservableListener
    public final void onChanged(Object obj) {
        // A value that is not a Boolean throws ClassCastException, and a null value is stored as
        // null.
        Boolean bool = (Boolean) obj;
        OnboardingPresenter onboardingPresenter = this.presenter;
        onboardingPresenter.getClass();
        onboardingPresenter.isDownloadProgressShown = bool;
    }
}
