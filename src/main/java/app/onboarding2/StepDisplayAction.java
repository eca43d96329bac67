/*
 * Shows a stored step on the screen given to accept2, casting both by kind. Kind 0 shows a
 * notification alert and kind 1 all journeys, both on an OnboardingView; any other kind shows a
 * multi-choice goal on a SurveyView. StepDispatchCallable kind 0 creates this action with kind 0.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import survey.SurveyView;

public final class StepDisplayAction implements BasePresenter.ViewAction {
    public final OnboardingStep step;
    public final int kind;

    public StepDisplayAction(OnboardingStep step, int i) {
        this.kind = i;
        this.step = step;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
            OnboardingView onboardingView = (OnboardingView) screenNamed;
                onboardingView.showNotificationAlert((OnboardingStepNotificationAlert) step);
                return;
            case 1:
            OnboardingView onboardingView2 = (OnboardingView) screenNamed;
                onboardingView2.showAllJourneys((OnboardingStepAllJourneys) step);
                return;
            default:
                ((SurveyView) screenNamed).showMultiChoiceStep((OnboardingStepMultiChoiceGoal) step);
                return;
        }
    }
}
