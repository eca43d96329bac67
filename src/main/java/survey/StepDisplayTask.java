/*
 * A UI-thread task that shows an interstitial or writing survey step. It gives
 * SurveyPresenter.withView an OnboardingStepViewDispatcher, then returns null.
 */
package survey;

import co.sylavik.shared.data.OnboardingStep;

import java.util.concurrent.Callable;

import app.onboarding2.OnboardingStepViewDispatcher;

public final class StepDisplayTask implements Callable {
    public final int kind;
    public final OnboardingStep step;
    public final SurveyPresenter presenter;

    public StepDisplayTask(SurveyPresenter surveyPresenter, OnboardingStep onboardingStep, int kind) {
        this.kind = kind;
        this.presenter = surveyPresenter;
        this.step = onboardingStep;
    }

    /**
     * Kind 0, posted for interstitial steps, uses dispatcher kind 2. Any other kind, such as 1 for
     * writing steps, uses dispatcher kind 3.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SurveyPresenter surveyPresenter = this.presenter;
                OnboardingStep onboardingStep = this.step;
                surveyPresenter.getClass();
                surveyPresenter.withView(new OnboardingStepViewDispatcher(onboardingStep, 2));
                return null;
            default:
                SurveyPresenter surveyPresenter2 = this.presenter;
                OnboardingStep onboardingStep2 = this.step;
                surveyPresenter2.getClass();
                surveyPresenter2.withView(new OnboardingStepViewDispatcher(onboardingStep2, 3));
                return null;
        }
    }
}
