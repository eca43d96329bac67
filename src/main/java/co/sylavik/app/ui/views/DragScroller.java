package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The habit detail screen's sliding sheet: the card (cardContainer, with its scrollView) rises
 * from the bottom over a transparent area on start() and sinks back on close(). Each move is an
 * Integer animation of the card's offset; ScrollAnimationListener tells the screen when it reaches
 * its target.
 */
public class DragScroller extends FrameLayout {

    /** Hears the scroller; the habit detail screen hands in one with no callbacks of its own. */
    public interface Listener {
    }

    /** Told, through ScrollAnimationListener, that a scroll animation reached its target. */
    public interface OnScrollFinishedListener {
        void onScrollFinished();
    }

    public View scrollView;
    public View cardContainer;
    public View transparentView;
    public Listener listener;
    public OnScrollFinishedListener onScrollFinishedListener;

    public DragScroller(Context context) {
        super(context);
    }

    public DragScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The share of the scroller's height the transparent area takes while the card is open. */
    public float getStartingTransparentHeightRatio() {
        if (transparentView == null || getHeight() == 0) {
            return 0.0f;
        }
        return transparentView.getHeight() / (float) getHeight();
    }

    /** Slides the card up from below the bottom edge into place. */
    public void start() {
        scrollCardTo(getHeight(), 0);
    }

    /** Slides the card down out of sight. */
    public void close() {
        View card = cardContainer != null ? cardContainer : this;
        scrollCardTo((int) card.getTranslationY(), getHeight());
    }

    private void scrollCardTo(int from, int to) {
        final View card = cardContainer != null ? cardContainer : this;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                card.setTranslationY((Integer) animation.getAnimatedValue());
            }
        });
        animator.addUpdateListener(new ScrollAnimationListener(this, to));
        animator.start();
    }
}
