/*
 * Watches a value animator and notifies the drag scroller's scroll-finished listener when the
 * animated value reaches the target given at construction.
 */
package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragScroller   scroller;
    public final int targetValue;

    public ScrollAnimationListener(final DragScroller scroller, final int state) {
        this.scroller = scroller;
        targetValue = state;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // targetValue is boxed to an Integer here, so only an Integer animated value equal to it
        // matches, and the listener is told on every update that carries that value.
        if (animation.getAnimatedValue().equals(targetValue)) {
            // Tell the scroller's listener (the habit detail screen's) that the scroll finished
            final DragScroller.OnScrollFinishedListener scrollFinishedListener = scroller.onScrollFinishedListener;
            if (scrollFinishedListener != null) {
                scrollFinishedListener.onScrollFinished();
            }
        }
    }
}
