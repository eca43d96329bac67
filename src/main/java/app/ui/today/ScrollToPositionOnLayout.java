/*
 * A one-shot layout listener: on the first global layout after it is registered, it unregisters
 * itself from the wrapper's tree observer and then smoothly scrolls the fragment's list to
 * position 0.
 */
package app.ui.today;

import android.view.ViewTreeObserver;

public final class ScrollToPositionOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TodayFragment fragment;

    public ScrollToPositionOnLayout(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        TodayFragment todayFragment = this.fragment;
        // Removing itself first stops later layout passes from triggering the scroll again.
        todayFragment.binding.wrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        todayFragment.layoutManager.smoothScrollToPosition(todayFragment.binding.wrapper.getRecyclerView(), null, 0);
    }
}
