/*
 * Mirrors a ViewPager as a centred row of 8dp oval dots. setViewPager moves the page listener from
 * any earlier pager to the new one and redraws. Each page selection rebuilds every dot, filling
 * the current page's dot with one colour and the rest with another.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import co.sylavik.app.R;

/** One dot per page of a pager; the current page's dot is filled. */
public class CircleIndicator extends LinearLayout {

    private ViewPager pager;
    /**
     * Kept as a field so the same instance can later be removed from the pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            refresh();
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the earlier pager so it stops triggering refreshes here.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        // viewPager must be non-null; a null one throws here.
        pager.addOnPageChangeListener(pageListener);
        refresh();
    }

    private void refresh() {
        // All dots are rebuilt, so a change in the adapter's page count shows at the next page
        // selection.
        removeAllViews();
        // With no pager or adapter, the row is left empty.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getContext().getColor(i == pager.getCurrentItem() ? R.color.lipstick : R.color.very_light_pink_two));
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot on each side gives 8dp between neighbouring dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }
}
