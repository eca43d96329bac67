/*
 * Defers showing one onboarding step until a screen is available, as a view action whose accept2
 * receives that screen and casts it and the stored step by kind. Kind 0 shows the create-profile
 * step on an OnboardingView, and any other kind shows the all-journeys step on a SurveyView.
 */
package app.onboarding2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepCreateProfile;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import survey.SurveyView;

public final class CreateProfileStepAction implements BasePresenter.ViewAction {
    public final OnboardingStep step;
    public final int kind;

    public CreateProfileStepAction(OnboardingStep step, int i) {
        this.kind = i;
        this.step = step;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
            ((OnboardingView) screenNamed).showCreateProfile((OnboardingStepCreateProfile) step);
                return;
            // The step must be an OnboardingStepAllJourneys and the screen a SurveyView, or the
            // casts throw ClassCastException.
            default:
                ((SurveyView) screenNamed).showAllJourneysStep((OnboardingStepAllJourneys) step);
                return;
        }
    }
}
