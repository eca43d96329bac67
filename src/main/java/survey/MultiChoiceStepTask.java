/*
 * A UI-thread task that shows a goal multi-choice or webview survey step. It gives
 * SurveyPresenter.withView an action built from the step, then returns null.
 */
package survey;

import co.sylavik.shared.data.OnboardingStep;

import java.util.concurrent.Callable;

import app.onboarding2.JourneyPlanStepAction;
import app.onboarding2.StepDisplayAction;

public final class MultiChoiceStepTask implements Callable {
    public final int kind;
    public final OnboardingStep step;
    public final SurveyPresenter presenter;

    public MultiChoiceStepTask(SurveyPresenter surveyPresenter, OnboardingStep onboardingStep, int kind) {
        this.kind = kind;
        this.presenter = surveyPresenter;
        this.step = onboardingStep;
    }

    /**
     * Kind 0, posted for goalMultiChoice steps, builds a StepDisplayAction with kind 2. Any other
     * kind, such as 1 for webview steps, builds a JourneyPlanStepAction with kind 1.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SurveyPresenter surveyPresenter = this.presenter;
                OnboardingStep onboardingStep = this.step;
                surveyPresenter.getClass();
                surveyPresenter.withView(new StepDisplayAction(onboardingStep, 2));
                return null;
            default:
                SurveyPresenter surveyPresenter2 = this.presenter;
                OnboardingStep onboardingStep2 = this.step;
                surveyPresenter2.getClass();
                surveyPresenter2.withView(new JourneyPlanStepAction(onboardingStep2, 1));
                return null;
        }
    }
}
