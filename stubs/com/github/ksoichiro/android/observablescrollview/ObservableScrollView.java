// Stand-in for android-observablescrollview's ObservableScrollView (the library ships as an AAR): a ScrollView that reports
// its scroll position and touches to ObservableScrollViewCallbacks.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private final ScrollTracker tracker = new ScrollTracker();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCurrentScrollY() {
        return getScrollY();
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        tracker.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tracker != null) {
            tracker.onScroll(t);
        }
    }

    /**
     * The down event is caught only here, so a press that a child takes first never reaches
     * onDownMotionEvent; the library also catches it in onInterceptTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        tracker.onTouch(ev);
        return super.onTouchEvent(ev);
    }
}
