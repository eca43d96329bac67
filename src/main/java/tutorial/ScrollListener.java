package tutorial;

import android.widget.AbsListView;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

/**
 * Plays the swipe sound each time the ritual player's list reaches another page (its first
 * visible row changes), and keeps that page as the fragment's savedPosition.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final LorviTroFragment fragment;

    public ScrollListener(LorviTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem != fragment.savedPosition) {
            fragment.savedPosition = firstVisibleItem;
            fragment.playSwipeSound();
        }
    }
}
