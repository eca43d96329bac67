package app.ui.shared;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager whose pages are the values of the tab type T. Keeps the fragment manager so a
 * subclass can look up a page's fragment by the tag the pager stores it under.
 */
public abstract class TabPagerAdapter<T> extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }
}
