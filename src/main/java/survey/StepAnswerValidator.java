/*
 * A matcher that asks the presenter's step rules whether an answer id meets a step's condition,
 * passing in the survey currently held by the presenter.
 */
package survey;

import co.sylavik.shared.data.OnboardingStep;

import onboarding4.OnboardingStepFinder;

public final class StepAnswerValidator implements OnboardingStepFinder.StringMatcher {
    public final int kind;
    public final OnboardingStep step;
    public final SurveyPresenter presenter;

    public StepAnswerValidator(SurveyPresenter surveyPresenter, OnboardingStep onboardingStep, int kind) {
        this.kind = kind;
        this.presenter = surveyPresenter;
        this.step = onboardingStep;
    }

    @Override // onboarding4.OnboardingStepFinder.StringMatcher
    public final boolean matches(String answerId) {
        switch (this.kind) {
            case 0:
                SurveyPresenter surveyPresenter = this.presenter;
                OnboardingStep onboardingStep = this.step;
                return surveyPresenter.stepRules.evaluateCondition(onboardingStep, surveyPresenter.survey, answerId);
            default:
                SurveyPresenter surveyPresenter2 = this.presenter;
                OnboardingStep onboardingStep2 = this.step;
                return surveyPresenter2.stepRules.evaluateCondition(onboardingStep2, surveyPresenter2.survey, answerId);
        }
    }
}
