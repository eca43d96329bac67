package co.sylavik.app.ui.screen.lorvitro;

import android.animation.ValueAnimator;

/**
 * Counts the congrat screen's day streak up as its animator runs (from the level's minimum to the
 * streak).
 */
public final class StreakCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CongratFragment fragment;

    public StreakCountUpdateListener(CongratFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The fragment's view may be gone (unbound) before the animation ends.
        if (fragment.dayStreakTextView != null) {
            fragment.dayStreakTextView.setText(String.valueOf(animation.getAnimatedValue()));
        }
    }
}
