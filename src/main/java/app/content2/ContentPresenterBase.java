package app.content2;

import app.feed.model.ReportReason;
import content.ContentItem;
import app.video.content.VideoContentBase;
import presenter.BasePresenter;

/**
 * Presenter contract for the content screen: dismissal, item selection, item updates, and page
 * load and refresh.
 */
public abstract class ContentPresenterBase extends BasePresenter {
    public abstract void onDismiss();

    public abstract void onItemSelected(VideoContentBase videoContentBase);

    public abstract void onItemUpdated(ReportReason contentEntry, ContentItem contentItem);

    public abstract void onPageLoaded(ContentItem contentItem);

    public abstract void onPageRefreshed(ContentItem contentItem);
}
