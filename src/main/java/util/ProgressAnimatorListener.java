package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the given step once the whole progress animation has ended
 * (onboarding.ProgressAnimationAction hands its follow-up here).
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final Runnable onEnd;

    public ProgressAnimatorListener(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.run();
    }
}
