package fingerprint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.alnotra.listeners.FingerprintAnimator;

/**
 * End of a fingerprint press animation: a hold that lasted the whole animation completes the
 * fingerprint; a press cut short (the animation cancelled by the let-go) does nothing.
 */
public final class FingerprintPressCallback extends AnimatorListenerAdapter {
    public final FingerprintAnimator animator;
    private boolean cancelled;

    public FingerprintPressCallback(FingerprintAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animator.onPressCompleted();
        }
    }
}
