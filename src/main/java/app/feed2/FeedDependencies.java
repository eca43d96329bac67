package app.feed2;

import solnezo.LiveDravoVioManager;

/**
 * Only holds the LiveDravoVioManager it is given.
 */
public final class FeedDependencies {
    public final LiveDravoVioManager feedStore;

    public FeedDependencies(LiveDravoVioManager feedStore) {
        this.feedStore = feedStore;
    }
}
