package browser;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import onboarding.OnboardingFragmentListener;
import onboarding.OnboardingListener;

/** Helpers for the in-app web steps. */
public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * Closes a web step: its host (the onboarding or the survey screen) moves on past the
     * fragment.
     */
    public static void close(Activity activity, Fragment fragment) {
        if (activity instanceof OnboardingListener) {
            ((OnboardingListener) activity).onStepClosed(fragment);
        } else if (activity instanceof OnboardingFragmentListener) {
            ((OnboardingFragmentListener) activity).onFragmentFinished(fragment);
        }
    }
}
