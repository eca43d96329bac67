/*
 * Screen contract driven by the deferred-post presenter: loading and refresh states, content or
 * empty state, messages and errors, showing a post or an added like, a share sheet for a report
 * reason, and dismissal.
 */
package app.deferred;

import content.ContentItem;
import app.posts.Message;
import app.feed.model.ReportReason;

import presenter.ScreenNamed;

public interface DeferredPostView extends ScreenNamed {
    void dismiss();

    void hideLoading();

    void notifyDataChanged();

    void setRefreshing2(boolean z);

    void showContent();

    void showEmptyState();

    void showErrorMessage(Message message);

    void showLikeAdded(ContentItem item);

    void showLoadingComplete();

    void showMessage(Message message);

    void showPost(ContentItem ritualCardTrainForHabit);

    void showProgress();

    void showShareSheet(ReportReason ritual, ContentItem ritualCardTrainForHabit);
}
