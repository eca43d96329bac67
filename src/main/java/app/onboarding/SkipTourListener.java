/*
 * Tutorial step listener for main-screen tooltips: a cancel runs only the activity's tooltip
 * helper handler, while a click runs that handler first, then a press-and-click on the view, and
 * then forwards the view to the callback.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.views.ViewUtils;

import tutorial.Tutorial;

public final class SkipTourListener extends Tutorial.StepListener {

    public final MainActivity activity;
    public final OnboardingDialogs.ViewCallback listener;

    public SkipTourListener(MainActivity activity, OnboardingDialogs.ViewCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        activity.tooltipHelper.magicLinkHandler();
    }

    @Override
    public final void onClick(View view) {
        activity.tooltipHelper.magicLinkHandler();
        ViewUtils.pressAndClick(0, view);
        listener.onViewReady(view);
    }
}
