package app.liveitems;

import livefeed.LiveFeed;

/**
 * Holds the live feed of a live item on the Today screen; app.login.ViewActionDispatcher shows it on the Today view (TodayView.showLive).
 */
public final class LiveItemPresenter {
    public final LiveFeed content;

    public LiveItemPresenter(LiveFeed content) {
        this.content = content;
    }
}
