/*
 * Holds ten collaborators, each passed in through its one constructor and kept in a public final
 * field. It has no methods of its own, and nothing in the class reads, checks or combines the
 * fields, so any user reads them directly from the instance.
 */
package challenge;

import app.analytics.AnalyticsTracker;
import app.prefetch2.EventStore;
import app.repository.ChallengeRepository;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.storage.UserStorage;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;

import app.skill.DravoVioAdvancer;
import text.TextFormatter;

/**
 * Built by RemoteComponentProvider (case 4) with the dependencies it keeps; no line of the program
 * calls a member of it yet.
 */
public final class ChallengeSyncProvider {
    public final ChallengeRepository challengeRepository;
    public final UserStorage userStorage;
    public final TextFormatter textFormatter;
    public final BooleanPreference booleanPreference;
    public final PurchaseManager purchaseManager;
    public final Feature feature;
    public final AnalyticsTracker analyticsTracker;
    public final EventStore eventStore;
    public final StringPreference stringPreference;
    public final DravoVioAdvancer dravoVioUnlocker;

    /**
     * Takes the same ten collaborators in the same order as the fields are declared. Each argument
     * is stored as given, with no null check, so a null passed here shows up only when a user
     * later reads that field.
     */
    public ChallengeSyncProvider(ChallengeRepository challengeRepository, UserStorage userStorage,
            TextFormatter textFormatter, BooleanPreference booleanPreference, PurchaseManager purchaseManager,
            Feature feature, AnalyticsTracker analyticsTracker, EventStore eventStore,
            StringPreference stringPreference, DravoVioAdvancer dravoVioUnlocker) {
        // Each field is assigned exactly once; since all are final, a different collaborator means
        // building a new instance rather than swapping one in.
        this.challengeRepository = challengeRepository;
        this.userStorage = userStorage;
        this.textFormatter = textFormatter;
        this.booleanPreference = booleanPreference;
        this.purchaseManager = purchaseManager;
        this.feature = feature;
        this.analyticsTracker = analyticsTracker;
        this.eventStore = eventStore;
        this.stringPreference = stringPreference;
        this.dravoVioUnlocker = dravoVioUnlocker;
    }
}
