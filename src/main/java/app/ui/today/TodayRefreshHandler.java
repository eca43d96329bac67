/*
 * Handles two fragment events for the Today screen. accept runs after content loads: it registers
 * the fragment with its activity, tells the presenter the content has loaded, and reports a
 * pending login once. onScrollRequest brings a requested card into view, and does nothing until
 * both the binding and the layout manager exist.
 */
package app.ui.today;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;

import app.binding2.TodayBinding;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.ui.callbacks3.ScrollRunnable;
import scroll.ScrollRequest;

public final class TodayRefreshHandler implements Callback, TodayScrollHelper.ScrollCallback {
    public final TodayFragment fragment;

    public TodayRefreshHandler(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        GarviDexModel garviDexModel = (GarviDexModel) obj;
        TodayFragment todayFragment = this.fragment;
        int i = TodayFragment.DEFAULT_VALUE;
        todayFragment.registerWithActivity();
        this.fragment.presenter.onContentLoaded();
        TodayFragment todayFragment2 = this.fragment;
        if (todayFragment2.loggedIn) {
            // The flag is cleared before the presenter is called, so a later content load does not
            // report the same login again.
            todayFragment2.loggedIn = false;
            todayFragment2.presenter.onLoggedIn();
        }
    }

    public final void onScrollRequest(ScrollRequest scrollRequest) {
        TodayFragment todayFragment = this.fragment;
        TodayBinding todayBinding = todayFragment.binding;
        if (todayBinding != null && todayFragment.layoutManager != null) {
            int position = scrollRequest.position;
            // Positive positions scroll to that card; zero or negative positions wait for the next
            // layout and then scroll to the top through ScrollToPositionOnLayout.
            if (position > 0) {
                long b11 = scrollRequest.delay;
                // With a positive delay, the scroll is posted that many milliseconds later through
                // a ScrollRunnable kept on the fragment; otherwise it runs right away.
                if (b11 > 0L) {
                    todayFragment.scrollRunnable = new ScrollRunnable(20, todayFragment, scrollRequest);
                    todayFragment.getRecyclerView().postDelayed(todayFragment.scrollRunnable, b11);
                } else {
                    TopImageRecyclerViewWrapper wrapper = todayBinding.wrapper;
                    RecyclerView.ViewHolder viewHolder = wrapper.recyclerView.findViewHolderForAdapterPosition(position);
                    // findViewHolderForAdapterPosition returns null for a card that is not laid
                    // out, so an off-screen target gets no immediate scroll.
                    if (viewHolder != null) {
                        View itemView = viewHolder.itemView;
                        if (itemView != null) {
                            wrapper.scrollToChild(itemView, 0, 0);
                        }
                    }
                }
            } else {
                todayBinding.wrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToPositionOnLayout(todayFragment));
            }
        }
    }
}
