/*
 * Screen contract for surveys: one show method for each step class, matching the eight step types
 * that SurveyPresenter.showStep handles, plus showMessage for a plain text message.
 */
package survey;

import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;

import presenter.ScreenNamed;

public interface SurveyView extends ScreenNamed {
    void showVideoStep(OnboardingStepVideo step);

    void showMultiChoiceStep(OnboardingStepMultiChoiceGoal step);

    void showMessage(String msg);

    void showWebViewStep(OnboardingStepWebView step);

    void showAllJourneysStep(OnboardingStepAllJourneys step);

    void showBravoFenStep(OnboardingStepBravoFen step);

    void showInterstitialStep(OnboardingStepInterstitial step);

    void showWritingStep(OnboardingStepWriting step);

    /**
     * The only step method that also takes a user name alongside the step.
     */
    void showSolviVexStep(OnboardingStepSolviVex step, String userName);

}
