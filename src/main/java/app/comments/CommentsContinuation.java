package app.comments;

import java.util.List;

import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.task.Capture;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;
import content.ContentItem;
import dispatch.CallbackDispatcher;

/**
 * The UI-thread step of PostDetailsPresenter.fetchPostDetails: shows the comments loaded from the
 * network, as the cached ones are shown (CallbackDispatcher 9), and, when the capture says the
 * comment just sent is among them, takes it out of the outgoing slot and scrolls the list to it.
 */
public final class CommentsContinuation implements Continuation<List, Task<Void>> {
    public final PostDetailsPresenter presenter;
    public final ContentItem post;
    /** Filled by the step before with whether the outgoing comment was among the loaded ones. */
    public final Capture sentCommentFound;

    public CommentsContinuation(PostDetailsPresenter presenter, ContentItem post, Capture sentCommentFound) {
        this.presenter = presenter;
        this.post = post;
        this.sentCommentFound = sentCommentFound;
    }

    @Override
    public final Task<Void> continueWith(Task<List> task) {
        // Once the view is detached nothing is shown.
        if (presenter.isViewAttached()) {
            boolean found = Boolean.TRUE.equals(sentCommentFound.getValue());
            // The comment just sent is drawn from the load, not from its own slot.
            if (found) {
                presenter.withView(PostDetailsView::hideProgress);
            }
            presenter.withView(new CallbackDispatcher(9, presenter, task.getResult(), post));
            if (found) {
                presenter.withView(PostDetailsView::showReportedMessage);
            }
        }
        return Task2.forResult(null);
    }
}
