/*
 * Tutorial step listener like SkipTourListener, except that a click press-and-clicks the view
 * stored at construction, with argument 2. A cancel runs only the tooltip helper handler.
 */
package app.onboarding;

import android.view.View;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.views.ViewUtils;

import tutorial.Tutorial;

public final class TourClickListener extends Tutorial.StepListener {

    public final MainActivity activity;
    public final View view;
    public final OnboardingDialogs.ViewCallback listener;

    public TourClickListener(View view, OnboardingDialogs.ViewCallback listener, MainActivity activity) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        activity.tooltipHelper.magicLinkHandler();
    }

    @Override
    public final void onClick(View view) {
        activity.tooltipHelper.magicLinkHandler();
        // The stored view is pressed, but the callback receives the view passed to onClick, so the
        // pressed view and the forwarded view can differ.
        ViewUtils.pressAndClick(2, this.view);
        listener.onViewReady(view);
    }
}
