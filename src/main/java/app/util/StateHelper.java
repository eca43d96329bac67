package app.util;

import android.os.Bundle;

import app.onboarding2.OnboardingAnalytics;

import java.util.HashMap;

/**
 * Keeps a presenter's state across the recreation of its screen, in the screen's saved bundle.
 */
public final class StateHelper {

    private static final String KEY = "presenterState";

    private StateHelper() {
    }

    public static void saveState(OnboardingAnalytics presenter, Bundle outState) {
        outState.putSerializable(KEY, new HashMap<>(presenter.getState()));
    }

    /** Restores what saveState wrote; a bundle without it leaves the presenter as it is. */
    public static void restoreState(OnboardingAnalytics presenter, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY) instanceof HashMap) {
            presenter.restoreState((HashMap) savedInstanceState.getSerializable(KEY));
        }
    }
}
