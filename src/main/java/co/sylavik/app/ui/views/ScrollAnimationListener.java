package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;

import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity$ScrollFinishedHandler;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragScroller   scroller;
    public final int targetValue;

    public ScrollAnimationListener(final DragScroller scroller, final int state) {
        this.scroller = scroller;
        targetValue = state;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The target is boxed to Integer, so this matches only when the animator produces Integer
        // values equal to it.
        if (animation.getAnimatedValue().equals(targetValue)) {
            // Mark the scroll as finished on the habit detail screen
            final DragScroller.OnScrollFinishedListener scrollFinishedListener = scroller.onScrollFinishedListener;
            if (scrollFinishedListener != null) {
                ((HabitDetailActivity$ScrollFinishedHandler) scrollFinishedListener).this$0.scrollFinished = true;
            }
        }
    }
}
