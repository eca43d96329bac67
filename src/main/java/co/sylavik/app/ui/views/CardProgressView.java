package co.sylavik.app.ui.views;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A card's horizontal progress, as ClickDispatcher drives it: animateTo moves it to a share (0 to
 * 1) of its range, reset drops it to empty at once.
 */
public class CardProgressView extends ProgressBar {
    private static final int MAX = 1000;

    public CardProgressView(Context context) {
        this(context, null);
    }

    public CardProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    public void animateTo(float fraction, long durationMs, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), Math.round(fraction * MAX));
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void setFraction(float fraction) {
        setProgress(Math.round(fraction * MAX));
    }

    public void reset() {
        setProgress(0);
    }
}
