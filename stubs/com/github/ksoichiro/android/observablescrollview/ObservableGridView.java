// Stand-in for android-observablescrollview's ObservableGridView (the library ships as an AAR): a GridView that reports
// its scroll position and touches to ObservableScrollViewCallbacks.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ObservableGridView extends GridView {
    private final ScrollTracker tracker = new ScrollTracker();

    public ObservableGridView(Context context) {
        super(context);
    }

    public ObservableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        tracker.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (tracker != null) {
            tracker.onScroll(currentScrollY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        tracker.onTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * This stub estimates scrollY as the first visible position times the first child's height,
     * taking all items as equally tall; the library sums the heights of items it has seen.
     */
    private int currentScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        android.view.View first = getChildAt(0);
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }
}
