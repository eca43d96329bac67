// Part of the android-observablescrollview stand-in (the library ships as an AAR): turns a view's
// scroll positions and touches into ObservableScrollViewCallbacks calls.
package com.github.ksoichiro.android.observablescrollview;

import android.view.MotionEvent;

final class ScrollTracker {
    ObservableScrollViewCallbacks callbacks;
    private int prevScrollY;
    private int downScrollY;
    private boolean firstScroll;
    private boolean dragging;

    void onScroll(int scrollY) {
        if (callbacks == null) {
            return;
        }
        if (dragging && !firstScroll) {
            firstScroll = true;
            callbacks.onScrollChanged(scrollY, true);
        } else {
            callbacks.onScrollChanged(scrollY, false);
        }
        prevScrollY = scrollY;
    }

    void onTouch(MotionEvent ev) {
        if (callbacks == null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                firstScroll = false;
                downScrollY = prevScrollY;
                callbacks.onDownMotionEvent();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // This stub reports the net direction since the down event; the library reports
                // the direction of the last scroll step.
                ScrollState state = prevScrollY > downScrollY ? ScrollState.UP
                        : prevScrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP;
                callbacks.onUpOrCancelMotionEvent(state);
                break;
            default:
                break;
        }
    }
}
