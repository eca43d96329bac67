/*
 * Relays scroll state changes to the fragment and turns scrolling into edge events: onScrolledDown
 * when the layout manager's N0() value becomes greater than zero, onScrolledUp when it drops back
 * to zero, with the fragment's isScrolled flag making each fire only on a change.
 */
package app.dravovio.list2;

import androidx.recyclerview.widget.RecyclerView;

import profile.adapter.ClickRunnable;

public final class ScrollHintListener extends RecyclerView.OnScrollListener {
    public final DravoVioListFragment fragment;

    public ScrollHintListener(DravoVioListFragment dravoVioListFragment) {
        this.fragment = dravoVioListFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.fragment.onListScrollStateChanged(newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DravoVioListFragment dravoVioListFragment = this.fragment;
        boolean scrolledPastFirst = dravoVioListFragment.layoutManager.N0() > 0;
        if (scrolledPastFirst && !dravoVioListFragment.isScrolled) {
            dravoVioListFragment.isScrolled = true;
            dravoVioListFragment.onScrolledDown();
            // The hint fades out over 100 ms only on the first downward change; hintPending then
            // stays false, so later setLoadingVisible(true) calls hide the hint instead of showing
            // it.
            if (dravoVioListFragment.hintPending) {
                dravoVioListFragment.hintPending = false;
                dravoVioListFragment.binding.scrollHint.animate().setDuration(100L).setInterpolator(new p5.c_2()).alpha(0.0f).withEndAction(new ClickRunnable(dravoVioListFragment, 3)).start();
                return;
            }
            return;
        }
        if (!scrolledPastFirst && dravoVioListFragment.isScrolled) {
            dravoVioListFragment.isScrolled = false;
            dravoVioListFragment.onScrolledUp();
        }
    }
}
