/*
 * Groups the collaborators a share-quote scene update reads; ShareQuoteUpdateTask uses the network
 * watcher, the event store's cache check, the premium check on user storage and the ritual
 * repository lookup.
 */
package app.congrat.scenes;

import app.language.NetworkStatusWatcher;

import app.storage.UserStorage;

import app.repository.RitualRepository;

import app.prefetch2.EventStore;

import ritual.progress.GetRitualStatsUseCase;

public final class ShareQuoteDependencies {
    
    public final GetRitualStatsUseCase quoteRepository;
    public final RitualRepository ritualStats;
    public final EventStore imageChecker;
    public final NetworkStatusWatcher session;
    public final UserStorage subscriptionChecker;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this parameter list, not the field order.
     */
    public ShareQuoteDependencies(NetworkStatusWatcher session, EventStore imageChecker,
                                  RitualRepository ritualStats, GetRitualStatsUseCase quoteRepository,
                                  UserStorage subscriptionChecker) {
        this.session = session;
        this.imageChecker = imageChecker;
        this.ritualStats = ritualStats;
        this.quoteRepository = quoteRepository;
        this.subscriptionChecker = subscriptionChecker;
    }
}
