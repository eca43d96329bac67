/*
 * Clears isAnimating on the fragment reached through the wrapped PulseAnimatorListener when an
 * animation ends, without the delayed repost that PulseAnimatorListener does.
 */
package co.sylavik.app.ui.screen.spherebenefits;

import android.animation.Animator;

import app.ui.shared.RevealAnimations;

public final class ResetAnimatingListener extends RevealAnimations.EmptyAnimatorListener {
    public final PulseAnimatorListener pulseListener;

    public ResetAnimatingListener(final PulseAnimatorListener pulseListener) {
        this.pulseListener = pulseListener;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        pulseListener.fragment.isAnimating = false;
    }
}
