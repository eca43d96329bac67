/*
 * Routes an onboarding step to the matching view method, chosen by kind. Kinds 0 and 1 cast the
 * view to OnboardingView, and kind 2 and every other value cast it to SurveyView. The step is cast
 * to the subtype the chosen method takes, so the kind, the view and the step type must agree or a
 * ClassCastException occurs.
 */
package app.onboarding2;

import survey.SurveyView;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class OnboardingStepViewDispatcher implements BasePresenter.ViewAction
{
    public final int kind;
    public final OnboardingStep step;

    public OnboardingStepViewDispatcher(OnboardingStep step, int n) {
        this.kind = n;
        this.step = step;
    }

    @Override
    public final void accept2(final ScreenNamed view) {
        final int id = this.kind;
        final OnboardingStep step = this.step;
        switch (id)
        {
            case 0:
                ((OnboardingView) view).showBravoFen((OnboardingStepBravoFen) step);
                return;
            case 1:
                ((OnboardingView) view).showMultiChoiceGoal((OnboardingStepMultiChoiceGoal) step);
                return;
            case 2:
                ((SurveyView) view).showInterstitialStep((OnboardingStepInterstitial) step);
                return;
            // Any kind outside 0 to 2 is treated as a writing step.
            default:
                ((SurveyView) view).showWritingStep((OnboardingStepWriting) step);
                return;
        }
    }
}
