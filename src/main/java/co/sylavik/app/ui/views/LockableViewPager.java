/*
 * Stops a ViewPager from reacting to touches while locked. With locked true, both touch hooks
 * return false, so swipes never turn the page, while changing pages from code still works.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose pages change only through code while it is locked (the default). */
public class LockableViewPager extends ViewPager {

    /**
     * It is public and read on every touch event, so changing it takes effect with the next event.
     */
    public boolean locked = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits: while locked, super is never called, so the pager never sees any
        // part of the gesture.
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }
}
