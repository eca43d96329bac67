/*
 * Callable for FeedPresenter. Kind 0 returns the last joined feed id from liveDravoVioManager,
 * which FeedViewCallback uses to start the post list. Any other kind posts PresenterCallback 21 to
 * the view and returns null, which is what FeedCacheTask runs after a failed cache read.
 */
package feed3;

import app.dorvoza.PresenterCallback;

import java.util.concurrent.Callable;

public final class FeedSourceTask implements Callable {
    public final int kind;
    public final FeedPresenter presenter;

    public FeedSourceTask(FeedPresenter feedPresenter, int kind) {
        this.kind = kind;
        this.presenter = feedPresenter;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        FeedPresenter feedPresenter = this.presenter;
        switch (kind) {
            case 0:
                return feedPresenter.liveDravoVioManager.getLastJoinedFeedId();
            default:
                feedPresenter.withView(new PresenterCallback(21));
                return null;
        }
    }
}
