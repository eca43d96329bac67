/*
 * Builds one tab view per page of a ViewPager's adapter inside a SlidingTabStrip. One PageListener
 * keeps the strip's selected position and offset in step with the pager and passes each event on
 * to an optional outside listener. Tapping a tab sets the pager's current item. The layout ids and
 * distributeEvenly are read only when the tabs are built, so they must be set before setViewPager.
 * refreshColors applies the optional selected and unselected colours to each tab's title and icon.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs over a pager: one tab a page, drawn from the tab layout it is given, with the
 * strip's indicator under the selected tab sliding along as the pages scroll.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** The colours of the selected-tab indicator. */
    public interface TabColorizer {
    }

    /** Gives a tab's icon; 0 is none. */
    public interface TabIconProvider {
        int getPageIconResId(int position);
    }

    /**
     * With tabViewLayoutId 0 each tab is a plain TextView; otherwise the layout is inflated and
     * its title and icon are found by the other ids.
     */
    public int tabViewLayoutId;
    public int tabViewTextViewId;
    public int tabViewIconViewId;
    public int tabViewExtraViewId;

    private final SlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * A single listener instance, so setViewPager can remove it from the previous pager.
     */
    private final PageListener pageListener = new PageListener();
    private boolean distributeEvenly;
    /**
     * Null means no colour was set for that state; when both are null, refreshColors leaves the
     * text and icon colours untouched.
     */
    private Integer unselectedColor;
    private Integer selectedColor;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int[] colors) {
        // Each call puts a new colorizer on the strip, replacing any earlier one.
        SlidingTabStrip.DefaultTabColorizer colorizer = new SlidingTabStrip.DefaultTabColorizer();
        colorizer.indicatorColors = colors;
        tabStrip.customTabColorizer = colorizer;
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** The colour of the unselected tabs' text and icon; the selected tab keeps its own. */
    public void setUnselectedTextAndIconColorForCustomTab(int color) {
        unselectedColor = color;
        refreshColors();
    }

    /** The colour of the selected tab's text and icon; without it the tab layout's own colour. */
    public void setSelectedCustomTabTextAndIconColor(int color) {
        selectedColor = color;
        refreshColors();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        // The old tabs are cleared and the listener is moved, so a second pager replaces the first
        // rather than both driving the strip; a null pager leaves no tabs.
        tabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            TextView title;
            if (tabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                title = tab.findViewById(tabViewTextViewId);
            } else {
                title = new TextView(getContext());
                tab = title;
            }
            // The title's colour as inflated is kept in its tag, so refreshColors can restore it
            // for a state with no colour set.
            if (title != null) {
                title.setText(adapter.getPageTitle(i));
                // The layout's own colour is the selected one.
                title.setTag(title.getCurrentTextColor());
            }
            ImageView icon = tabViewIconViewId != 0 ? tab.findViewById(tabViewIconViewId) : null;
            if (icon != null) {
                // Icons come only from an adapter that implements TabIconProvider; a value of 0
                // hides the icon view.
                int iconRes = adapter instanceof TabIconProvider ? ((TabIconProvider) adapter).getPageIconResId(i) : 0;
                icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
                if (iconRes != 0) {
                    icon.setImageResource(iconRes);
                }
            }
            if (distributeEvenly) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // Zero width with weight 1 gives every tab an equal share of the strip's width.
                params.width = 0;
                params.weight = 1;
                tab.setLayoutParams(params);
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab);
        }
        // The tabs start with the pager's current page selected, before any page event arrives.
        tabStrip.selectedPosition = viewPager.getCurrentItem();
        refreshColors();
    }

    private void refreshColors() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == tabStrip.selectedPosition;
            // The selected state is always updated, so state-list drawables in the tab layout
            // follow the page even without custom colours.
            tab.setSelected(selected);
            if (unselectedColor == null && selectedColor == null) {
                continue;
            }
            TextView title = tabViewTextViewId != 0 ? tab.findViewById(tabViewTextViewId) : (tab instanceof TextView ? (TextView) tab : null);
            ImageView icon = tabViewIconViewId != 0 ? tab.findViewById(tabViewIconViewId) : null;
            if (title != null) {
                // With only the unselected colour set, the selected title gets its tag colour back
                // and the others take the unselected colour.
                if (selected) {
                    if (selectedColor != null) {
                        title.setTextColor(selectedColor);
                    } else if (title.getTag() instanceof Integer) {
                        title.setTextColor((Integer) title.getTag());
                    }
                } else if (unselectedColor != null) {
                    title.setTextColor(unselectedColor);
                } else if (title.getTag() instanceof Integer) {
                    title.setTextColor((Integer) title.getTag());
                }
            }
            if (icon != null) {
                // An icon is tinted only when its state has a colour; otherwise its filter is
                // cleared, so an earlier tint does not stay.
                if (selected ? selectedColor != null : unselectedColor != null) {
                    icon.setColorFilter(selected ? selectedColor : unselectedColor);
                } else {
                    icon.clearColorFilter();
                }
            }
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag the strip gets the left page and the fraction scrolled, for its
            // indicator; the colours and selected state change only in onPageSelected.
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = positionOffset;
            tabStrip.invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.selectedPosition = position;
            tabStrip.selectionOffset = 0f;
            tabStrip.invalidate();
            refreshColors();
            View tab = tabStrip.getChildAt(position);
            if (tab != null) {
                // Scrolls the row so the selected tab's left edge sits at the start of the view,
                // as far as the scroll range allows.
                smoothScrollTo(tab.getLeft(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
