package onboarding;

import androidx.fragment.app.Fragment;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;

import fragments.FragmentUtils;

/** Moves an onboarding flow on from a step that a screen asks to skip. */
public final class OnboardingNavigator {

    private OnboardingNavigator() {
    }

    /**
     * In onboarding the next step is shown; elsewhere the step's fragment is taken off its screen.
     */
    public static void skipStep(BaseActivity activity, Fragment fragment) {
        if (activity instanceof OnBoardingActivity) {
            ((OnBoardingActivity) activity).proceedToNextStep();
        } else if (fragment != null) {
            FragmentUtils.removeFragment(activity, fragment);
        }
    }
}
