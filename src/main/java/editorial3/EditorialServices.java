/*
 * Holds nine collaborators together in final fields so they can be passed around as one object; it
 * has no behaviour of its own.
 */
package editorial3;

import app.editorial2.EditorialCardResolver;
import app.repository.AppComponent;
import app.config.DailyInfographicConfigProvider;
import app.language.DaysSinceOnboarding;
import challenge.NextChallengeCalculator;
import solnezo.LiveDravoVioManager;
import app.time.Clock;

public final class EditorialServices {
    /**
     * Field names do not follow the types: queryExecutor holds a LiveDravoVioManager, database a
     * NextChallengeCalculator and firestoreProvider an AppComponent, so check the type before
     * relying on a name.
     */
    public final AutomatedChallengeCollectionConfigRemote remoteConfigFetcher;
    public final LiveDravoVioManager queryExecutor;
    public final NextChallengeCalculator database;
    public final AppComponent firestoreProvider;
    public final EditorialCardResolver cardResolver;
    public final Clock clock;
    public final RandomDailyStore storage;
    public final DailyInfographicConfigProvider dailyStateProvider;
    public final DaysSinceOnboarding daysSinceOnboardingProvider;

    /**
     * Arguments arrive with storage before clock, the reverse of the field order, so callers must
     * follow this parameter list rather than the field list.
     */
    public EditorialServices(AutomatedChallengeCollectionConfigRemote remoteConfigFetcher,
                             LiveDravoVioManager queryExecutor,
                             NextChallengeCalculator database,
                             AppComponent firestoreProvider,
                             EditorialCardResolver cardResolver,
                             RandomDailyStore storage,
                             Clock clock,
                             DailyInfographicConfigProvider dailyStateProvider,
                             DaysSinceOnboarding daysSinceOnboardingProvider) {
        this.remoteConfigFetcher = remoteConfigFetcher;
        this.queryExecutor = queryExecutor;
        this.database = database;
        this.firestoreProvider = firestoreProvider;
        this.cardResolver = cardResolver;
        this.clock = clock;
        this.storage = storage;
        this.dailyStateProvider = dailyStateProvider;
        this.daysSinceOnboardingProvider = daysSinceOnboardingProvider;
    }
}
