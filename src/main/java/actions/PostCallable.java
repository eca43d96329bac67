package actions;

import content.ContentItem;

import java.util.concurrent.Callable;

public final class PostCallable implements Callable {
    public final int kind;
    public final CircleFeedPresenter presenter;
    public final ContentItem item;

    public PostCallable(CircleFeedPresenter presenter, ContentItem item, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        ContentItem item = this.item;
        CircleFeedPresenter presenter = this.presenter;
        // kind 0 runs the like click and any other value the comment click, each through the
        // presenter's joined-circle gate.
        switch (kind) {
            case 0:
                return CircleFeedPresenter.onLikeClickedIfJoined(presenter, item);
            default:
                return CircleFeedPresenter.onCommentClickedIfJoined(presenter, item);
        }
    }
}
