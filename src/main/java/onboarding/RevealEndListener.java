package onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;

/**
 * Circular reveal of the first onboarding step over the loading screen: the step's container
 * shows when the reveal starts, and the loading screen's container goes when it ends.
 */
public final class RevealEndListener extends AnimatorListenerAdapter {

    public final OnBoardingActivity activity;

    public RevealEndListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.launchContainer.setVisibility(View.GONE);
    }
}
