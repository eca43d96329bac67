package app.dravovio.list2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The skill track list screen that DravoVioListActivity shows: a plain vertical list. Its
 * scrolling changes nothing beyond what the base class does.
 */
public final class DravoVioListFragment2 extends DravoVioListFragment {

    @Override
    public final String getScreenName2() {
        return getScreenName();
    }

    @Override
    public final void initViews() {
        // onCreateView reads the layout manager back right after this call.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void onScrolledDown() {
    }

    @Override
    public final void onScrolledUp() {
    }
}
