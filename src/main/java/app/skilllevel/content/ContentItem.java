package app.skilllevel.content;

import androidx.fragment.app.Fragment;

import co.sylavik.app.ui.screen.BaseFragment;

/**
 * A page of ContentVideoFragment's pager. A page asks its parent for the next page through
 * {@link Listener}, and has the parent refresh its swipe state.
 */
public abstract class ContentItem extends BaseFragment {

    /** The pager host, moved on to the next page when a page is done. */
    public interface Listener {
        void onNextRequested();
    }

    public void updateSwipeState() {
        Fragment parent = getParentFragment();
        if (parent instanceof ContentVideoFragment) {
            ((ContentVideoFragment) parent).updateSwipeState();
        }
    }
}
