package app.callback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callbacks3.IntHelper;
import app.skilllevel.content.ContentFragment;
import app.skilllevel.content.VideoContentFragment;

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

    /** Page 0 plays the level's video, page 1 is its text content; both are told the level's id. */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new VideoContentFragment() : new ContentFragment();
        Bundle args = new Bundle();
        args.putString("skillLevelId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

}
