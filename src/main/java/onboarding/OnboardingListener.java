package onboarding;

import androidx.fragment.app.Fragment;

import co.sylavik.shared.data.OnboardingStepBravoFen;

/**
 * The onboarding host as its steps see it: a step reports that it is done, the answers the user
 * gave, and the end of the opening animation.
 */
public interface OnboardingListener {

    void onInitialAnimationEnded();

    /** The step shown by this fragment is done; the flow moves to the next step. */
    void onFragmentDismissed(Fragment fragment);

    void onBravoFenSelected(OnboardingStepBravoFen.Choice choice, String source);

    void setOnboardingValue(String questionId, String choiceId);
}
