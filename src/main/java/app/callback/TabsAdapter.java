package app.callback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callbacks3.IntHelper;

public final class TabsAdapter extends FragmentStateAdapter {

    public final String tabId;

    public TabsAdapter(
            String tabId,
            FragmentManager fragmentManager,
            n_2 lifecycle) {
        // Fragments follow the lifecycle of the given owner, not one created here.
        super(fragmentManager, lifecycle.getLifecycle());
        this.tabId = tabId;
    }

    @Override
    public int getItemCount() {
        // The tab count equals the number of values returned by IntHelper.values(2).
        return IntHelper.values(2).length;
    }

}
