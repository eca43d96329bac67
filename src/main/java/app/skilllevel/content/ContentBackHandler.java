package app.skilllevel.content;

import co.sylavik.app.manager.PlaybackListenerAdapter;

public final class ContentBackHandler extends PlaybackListenerAdapter {
    public final ContentItem contentItem;

    public ContentBackHandler(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    @Override
    public final void onFinished() {
        ContentItem contentItem = this.contentItem;
        // A video played to its end counts as content seen (as ContentFragment scrolled to its
        // end). The presenter is told only when the parent is ContentVideoFragment, but swipe state
        // is updated either way.
        if (contentItem.getParentFragment() instanceof ContentVideoFragment) {
            ((ContentVideoFragment) contentItem.getParentFragment()).contractManager.skillLevelContentPresenter.onContentSeen();
        }
        contentItem.updateSwipeState();
    }
}
