/*
 * Keeps the fragment's isAnimating flag true from an animation's start and, while isLoopingEnabled
 * holds, posts a DispatchRunnable built from this listener 30000 ms after each end instead of
 * clearing the flag.
 */
package co.sylavik.app.ui.screen.spherebenefits;

import android.animation.Animator;
import android.os.Handler;

import app.dispatch4.DispatchRunnable;
import app.ui.shared.RevealAnimations;

public final class PulseAnimatorListener extends RevealAnimations.EmptyAnimatorListener {
    public final SphereBenefitsActivity.SphereBenefitsFragment fragment;

    public PulseAnimatorListener(final SphereBenefitsActivity.SphereBenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        if (fragment.isLoopingEnabled) {
            // new Handler() binds to the calling thread's looper.
            new Handler().postDelayed(new DispatchRunnable(this, 11), 30000);
        } else {
            fragment.isAnimating = false;
        }
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        fragment.isAnimating = true;
    }
}
