package co.sylavik.app.ui.screen.lorvitro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import co.sylavik.app.ui.views.ArcProgressDrawable;

/**
 * The end of the congrat screen's ring animation: the count shows the reached streak, and when the
 * streak completes its level the ring takes its completed colour.
 */
public final class CongratAnimatorListener extends AnimatorListenerAdapter {
    public final CongratFragment fragment;
    public final int streak;
    public final boolean isStartOfNextLevel;
    public final ArcProgressDrawable progressDrawable;

    public CongratAnimatorListener(CongratFragment fragment, int streak, boolean isStartOfNextLevel, ArcProgressDrawable progressDrawable) {
        this.fragment = fragment;
        this.streak = streak;
        this.isStartOfNextLevel = isStartOfNextLevel;
        this.progressDrawable = progressDrawable;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (fragment.dayStreakTextView != null) {
            fragment.dayStreakTextView.setText(String.valueOf(streak));
        }
        if (isStartOfNextLevel) {
            progressDrawable.showCompleted();
        }
    }
}
