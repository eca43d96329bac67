package co.sylavik.app.ui.screen.notemanaging;

import android.view.ViewTreeObserver;

/**
 * Keeps the note editor's scroll position in NoteManagingActivity.lastScrollYPosition (a saved
 * state field, so it outlives a recreation) as the editor scrolls.
 */
public final class NoteScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NoteManagingActivity activity;

    public NoteScrollListener(NoteManagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        activity.lastScrollYPosition = activity.binding.scrollView.getScrollY();
    }
}
