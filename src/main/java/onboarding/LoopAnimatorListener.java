package onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Follows the logo animation: it loops from its first repeat on, and when it ends the loading
 * fragment tells its host that the opening animation is over.
 */
public final class LoopAnimatorListener extends AnimatorListenerAdapter {

    public final OnboardingDownloadAnimationController controller;

    public LoopAnimatorListener(OnboardingDownloadAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        controller.looping = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.looping = false;
        controller.animationData.onLogoAnimationEnded();
    }
}
