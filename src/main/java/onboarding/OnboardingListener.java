package onboarding;

import androidx.fragment.app.Fragment;

import co.sylavik.shared.data.OnboardingStepBravoFen;

/**
 * The onboarding host as its steps see it: a step reports that it is done, the answers the user
 * gave, and the end of the opening animation. The steps report under several names; the default
 * methods hand each on to the four the host implements.
 */
public interface OnboardingListener {

    void onInitialAnimationEnded();

    /** The step shown by this fragment is done; the flow moves to the next step. */
    void onFragmentDismissed(Fragment fragment);

    void onBravoFenSelected(OnboardingStepBravoFen.Choice choice, String source);

    void setOnboardingValue(String questionId, String choiceId);

    void onBackPressed();

    default void onStepCompleted(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onStepCompleted() {
        onFragmentDismissed(null);
    }

    default void onBodyMeasurementCompleted(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onStepClosed(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onQuestionsFinished(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    /** The goal step's countdown ran out: the step is done. */
    default void onGoalAnimationEnd(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onJourneyPlanClicked(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onboardingFinished(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void showNext(Fragment fragment) {
        onFragmentDismissed(fragment);
    }

    default void onContinue() {
        onFragmentDismissed(null);
    }

    default void saveAnswer(String answer, String key) {
        setOnboardingValue(key, answer);
    }

    default void onGoalSelected(OnboardingStepBravoFen.Choice choice, String key) {
        onBravoFenSelected(choice, key);
    }

    /** One answer was given; the answers themselves reach the presenter directly. */
    default void onAnswered() {
    }

    /** The next step is about to be asked for. */
    default void prepareNext() {
    }

    /** A step's countdown started. */
    default void onCountdownStarted() {
    }
}
