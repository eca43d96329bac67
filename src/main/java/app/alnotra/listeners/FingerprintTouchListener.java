package app.alnotra.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a fingerprint's press target. Mode 0 expects a ChallengeContractFragment: a
 * press records hasTouched and runs the fingerprint's press animation (two steps over 1.5 s); the
 * let-go of a recorded press runs the release animation. No other mode is known.
 */
public final class FingerprintTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int mode;

    public FingerprintTouchListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                ChallengeContractFragment fragment = (ChallengeContractFragment) target;
                FingerprintAnimator animator = fragment.pressAnimator;
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    fragment.hasTouched = true;
                    if (animator != null) {
                        animator.animate(2, 1500, 0, animator.pressTarget, new fingerprint.FingerprintPressCallback(animator));
                    }
                    // Keeps the move and up events of this gesture coming.
                    return true;
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (fragment.hasTouched) {
                        fragment.hasTouched = false;
                        if (animator != null) {
                            animator.animate(0, 300, 0, animator.releaseTarget, new fingerprint.FingerprintReleaseCallback(animator));
                        }
                    }
                    return false;
                }
                return true;
            }
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
