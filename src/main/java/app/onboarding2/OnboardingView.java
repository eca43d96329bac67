package app.onboarding2;

import co.sylavik.shared.data.DownloadScreenConfig;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepCreateProfile;
import co.sylavik.shared.data.OnboardingStepEnd;
import co.sylavik.shared.data.OnboardingStepGoalStart;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepJourneyPlan;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.OnboardingStepSignContract;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import feed.FeedId;

import java.util.List;

import presenter.ScreenNamed;

/**
 * The onboarding screen as its presenter drives it: one show call for each kind of step, and the
 * loading, progress and end of the flow. OnBoardingActivity implements it.
 */
public interface OnboardingView extends ScreenNamed {

    void showQuestions(List<OnboardingQuestion> onboardingQuestions, List<String> tags);

    void showBravoFen(OnboardingStepBravoFen onboardingStepBravoFen);

    void showMultiChoiceGoal(OnboardingStepMultiChoiceGoal multiChoiceGoal);

    void showSignContract(OnboardingStepSignContract onboardingStepSignContract);

    void showSolviVex(OnboardingStepSolviVex config);

    void showJourneyPlan(OnboardingStepJourneyPlan onboardingStepJourneyPlan);

    void showWriting(OnboardingStepWriting onboardingStepWriting);

    void showVideo(OnboardingStepVideo onboardingStepVideo);

    void showNotificationAlert(OnboardingStepNotificationAlert onboardingStepNotificationAlert);

    void showWebView(OnboardingStepWebView onboardingStepWebView);

    void showInterstitial(OnboardingStepInterstitial onboardingStepInterstitial);

    void showDownload(DownloadScreenConfig downloadScreenConfig);

    void showGoalStart(OnboardingStepGoalStart onboardingStepGoalStart, SkillLevel skillLevel);

    void showAllJourneys(OnboardingStepAllJourneys onboardingStepAllJourneys);

    void showEnd(OnboardingStepEnd onboardingStepEnd);

    void showBodyMeasurement(OnboardingStepBodyMeasurement stepBodyMeasurement);

    void showCreateProfile(OnboardingStepCreateProfile onboardingStepCreateProfile);

    void showCongratsScreen(Screen screen);

    /** Opens the challenge of this skill track id and leaves onboarding. */
    void showError(String challengeDravoVioId);

    /** Shows the start of the journey with this skill track id. */
    void showMessage(String dravoVioId, String skillLevelId);

    /** Shows the start of the skill track with this uid; the title names it. */
    void openDravoVio(String dravoVioId, String title);

    /** Opens the live challenge of this feed and leaves onboarding. */
    void showPaywall(FeedId feedId);

    /** Opens login with this email. */
    void showTitle(String title);

    void showSuperPowers();

    void showLoading();

    void showRetry();

    void setLoading(boolean isLoading);

    void showProgress(int percentage);

    /** Ends onboarding and opens the home screen. */
    void hideProgress();

    void finishOnboarding();

    void dismiss();

    void startSetup();
}
