package actions;

import content.ContentItem;

import java.util.concurrent.Callable;

/**
 * Background step of the circle feed presenter, picked by kind: 0 checks the reader's membership
 * before a like, 1 before a comment.
 */
public final class EntryCallable implements Callable<Object> {
    public final CircleFeedPresenter presenter;
    public final ContentItem input;
    public final int kind;

    public EntryCallable(CircleFeedPresenter presenter, ContentItem input, int kind) {
        this.presenter = presenter;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return CircleFeedPresenter.onLikeClickedIfJoined(presenter, input);
            case 1:
                return CircleFeedPresenter.onCommentClickedIfJoined(presenter, input);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
