package app.content2;

import app.feed.model.ReportReason;
import content.ContentItem;
import app.video.content.VideoContentBase;
import presenter.BasePresenter;

/**
 * Presenter contract for the content screen: dismissal, item selection, item updates, and page
 * load and refresh. Each is a hook that does nothing here; a presenter overrides the ones its
 * screen uses (the video screen only item selection, the feeds the others).
 */
public abstract class ContentPresenterBase extends BasePresenter {
    public void onDismiss() {
    }

    public void onItemSelected(VideoContentBase videoContentBase) {
    }

    public void onItemUpdated(ReportReason contentEntry, ContentItem contentItem) {
    }

    public void onPageLoaded(ContentItem contentItem) {
    }

    public void onPageRefreshed(ContentItem contentItem) {
    }

    /** A post's comment button (CircleFeedPresenter gates it on membership). */
    public void onCommentClicked(ContentItem contentItem) {
    }
}
