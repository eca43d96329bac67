/*
 * Tutorial step listener that handles a click on its target by running a press-and-click on that
 * view and then passing the same view to the stored callback.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.app.ui.views.ViewUtils;

import tutorial.Tutorial;

public final class FeedbackClickListener extends Tutorial.StepListener {
    public final OnboardingDialogs.ViewCallback listener;

    public FeedbackClickListener(OnboardingDialogs.ViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ViewUtils.pressAndClick(0, view);
        this.listener.onViewReady(view);
    }
}
