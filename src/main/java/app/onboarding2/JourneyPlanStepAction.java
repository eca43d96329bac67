/*
 * Shows one stored onboarding step on the screen given to accept2, with the view method and both
 * casts chosen by kind. Kind 0 is the journey plan on an OnboardingView, kind 1 the web-view step
 * on a SurveyView, and any other kind the BravoFen step on a SurveyView. A step or screen of the
 * wrong type for its kind makes a cast throw ClassCastException.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepJourneyPlan;
import co.sylavik.shared.data.OnboardingStepWebView;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import survey.SurveyView;

public final class JourneyPlanStepAction implements BasePresenter.ViewAction {
    public final OnboardingStep step;
    public final int kind;

    public JourneyPlanStepAction(OnboardingStep step, int i) {
        this.kind = i;
        this.step = step;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
            ((OnboardingView) screenNamed).showJourneyPlan((OnboardingStepJourneyPlan) step);
                return;
            case 1:
            ((SurveyView) screenNamed).showWebViewStep((OnboardingStepWebView) step);
                return;
            default:
                ((SurveyView) screenNamed).showBravoFenStep((OnboardingStepBravoFen) step);
                return;
        }
    }
}
