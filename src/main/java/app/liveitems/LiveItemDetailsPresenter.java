package app.liveitems;

import livefeed.LiveFeed;

/**
 * Holds the live feed of a live item's details; app.login.ViewActionDispatcher shows it on the Today view (TodayView.showLive).
 */
public final class LiveItemDetailsPresenter {
    public final LiveFeed content;

    public LiveItemDetailsPresenter(LiveFeed content) {
        this.content = content;
    }
}
