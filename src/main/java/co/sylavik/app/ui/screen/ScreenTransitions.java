package co.sylavik.app.ui.screen;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Animated changes of a screen's views.
 */
public final class ScreenTransitions {
    private ScreenTransitions() {
    }

    /**
     * Runs the change so that the screen's views move to their new places over the duration, when
     * the fragment is shown and its view is a layout; otherwise the change just happens.
     */
    public static void animateChange(Fragment fragment, View view, int durationMs, Runnable change) {
        if (fragment.isAdded() && view instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) view, new AutoTransition().setDuration(durationMs));
        }
        change.run();
    }
}
