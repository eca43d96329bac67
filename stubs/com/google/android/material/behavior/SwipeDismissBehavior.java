// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: lets a CoordinatorLayout
// child be swiped away sideways, telling a listener when it is dismissed.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    private OnDismissListener listener;
    private int swipeDirection = SWIPE_DIRECTION_ANY;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    /** Follows a horizontal swipe on the child and dismisses it past half its width. */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V view, int layoutDirection) {
        final float[] downX = {0};
        // This replaces any touch listener the child already had. The Material behavior works
        // through the CoordinatorLayout's touch interception instead.
        view.setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX[0] = e.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - downX[0];
                    if ((swipeDirection == SWIPE_DIRECTION_START_TO_END && dx < 0)
                            || (swipeDirection == SWIPE_DIRECTION_END_TO_START && dx > 0)) {
                        dx = 0;
                    }
                    v.setTranslationX(dx);
                    if (listener != null) {
                        listener.onDragStateChanged(STATE_DRAGGING);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The view snaps or hides without animation, and STATE_SETTLING is never
                    // reported, unlike the Material behavior, which animates and reports settling.
                    if (Math.abs(v.getTranslationX()) > v.getWidth() / 2f) {
                        v.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onDismiss(v);
                        }
                    } else {
                        v.setTranslationX(0);
                    }
                    if (listener != null) {
                        listener.onDragStateChanged(STATE_IDLE);
                    }
                    return true;
                default:
                    return false;
            }
        });
        return false;
    }
}
