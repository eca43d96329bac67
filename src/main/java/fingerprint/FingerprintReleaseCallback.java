package fingerprint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.alnotra.listeners.FingerprintAnimator;

/**
 * End of a fingerprint release animation: once the fill is back at rest the animator reports the
 * stop and pulses again; a release cut short by a new press does nothing.
 */
public final class FingerprintReleaseCallback extends AnimatorListenerAdapter {
    public final FingerprintAnimator animator;
    private boolean cancelled;

    public FingerprintReleaseCallback(FingerprintAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animator.onReleased();
        }
    }
}
