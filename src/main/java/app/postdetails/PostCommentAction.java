/*
 * A Callable that hands a comment-related callback to the presenter's view, chosen by actionId. Id
 * 0 sends a DispatchingCallback with code 25, id 1 an ActionHandler with 0, and any other id an
 * ActionHandler with 1. call always returns null.
 */
package app.postdetails;

import app.camera.impl.DispatchingCallback;

import java.util.concurrent.Callable;

import content.ContentItem;

public final class PostCommentAction implements Callable {

    public final int actionId;
    public final PostDetailsPresenter presenter;
    public final ContentItem comment;

    public PostCommentAction(PostDetailsPresenter postDetailsPresenter, ContentItem comment, int i) {
        this.actionId = i;
        this.presenter = postDetailsPresenter;
        this.comment = comment;
    }

    @Override
    public final Object call() {
        switch (actionId) {
            case 0:
                presenter.withView(new DispatchingCallback(25, presenter, comment));
                return null;
            case 1:
                presenter.withView(new ActionHandler(comment, 0));
                return null;
            default:
                presenter.withView(new ActionHandler(comment, 1));
                return null;
        }
    }
}
