/*
 * Keeps the circle feed sorting config provider and the sync scheduler as two final public fields;
 * the class has no behaviour beyond holding them.
 */
package app.journey;

import actions.CircleFeedSortingConfigProvider;
import sync.SyncScheduler;

/**
 * Built by app.coaching2.ServiceProvider (with id 2) from the two dependencies it keeps.
 */
public final class JourneyFeedInteractor {
    public final CircleFeedSortingConfigProvider circleFeedSortingConfigProvider;
    public final SyncScheduler syncScheduler;

    /**
     * Stores both arguments as given; nothing here checks them for null.
     */
    public JourneyFeedInteractor(CircleFeedSortingConfigProvider circleFeedSortingConfigProvider, SyncScheduler syncScheduler) {
        this.circleFeedSortingConfigProvider = circleFeedSortingConfigProvider;
        this.syncScheduler = syncScheduler;
    }
}
