/*
 * Tutorial step listener that holds a RitualHabitCallbacks as its view callback; a click on the
 * target runs a press-and-click on the view and then forwards the view to that callback.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.app.ui.views.ViewUtils;

import app.listeners2.RitualHabitCallbacks;

import tutorial.Tutorial;

public final class RitualClickListener extends Tutorial.StepListener {
    public final OnboardingDialogs.ViewCallback listener;

    public RitualClickListener(RitualHabitCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.pressAndClick(0, view);
        this.listener.onViewReady(view);
    }
}
