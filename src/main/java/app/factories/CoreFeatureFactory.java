/*
 * Each get() builds one of eight objects from up to seven held providers, picked by the int passed
 * last to the constructor. Indexes 1 to 7 resolve all seven providers and pass the results by
 * position, first to seventh, to one constructor. For the chosen index, each provider must
 * therefore yield the type cast at its position. Index 0 instead hands six of the providers,
 * unresolved, to two new app updates and returns them wrapped in an UpdateCollection. The index is
 * final, so an instance always builds the same kind of object.
 */
package app.factories;

import app.analytics.AnalyticsTracker;
import app.analytics.RemoteConfigSourceTracker;
import app.auth.UserAuthManager;
import app.backup.BackupRepository;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider;
import app.remoteconfig2.CacheDependencies;
import app.remoteconfig2.ConfigCacheReader;
import app.remoteconfig2.ConfigManagerFactory;
import app.remoteconfig2.ConfigSourceBundle;
import app.caching.CacheRegistry;
import app.content.ContentPair;
import app.content.sync.ContentRemoteApi;
import app.content.sync.DravoVioFetcher;
import app.content.sync.VersionApi;
import app.dailycheck2.BackupManager;
import app.dailycheck2.PendingPledgeProvider;
import app.dailycheck2.Resettable;
import app.database.AppDatabase;
import app.feed2.FeedModule;
import app.feed3.FeedService;
import app.storage2.FileStorage;
import javax.inject.Provider;
import app.journey.JourneyProgressPresenter;
import solnezo.SolneZoStorage;
import solnezo.LiveDravoVioManager;
import app.migration.BackupInitializer;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.HabitCompletionRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.UserHabitRepository;
import app.backup.restore.FileHolder;
import app.skill.SkillDataHolder;
import app.skill.DravoVioLookup;
import app.skill.DravoVioObservable;
import app.dravovio.DravoVioRepository;
import app.storage.UserStorage;
import store.SubscriptionStore;
import text.TextFormatter;
import app.time.AppDateTime;
import app.time.Clock;
import topics.TopicManager;
import app.appupdate.UpdateCollection;
import app.updates.AppUpdate;
import app.updates.CleanupUpdate;
import app.language.LanguageSource;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;

public final class CoreFeatureFactory implements dagger.internal.Provider {
    public final int $switching_field;
    public final Provider thirdDependency;

    public final Provider secondDependency;

    public final Provider firstDependency;

    public final Provider fifthDependency;

    public final Provider fourthDependency;

    public final Provider seventhDependency;

    public final Provider sixthDependency;

    /**
     * Provider N is stored in the Nth dependency field. The int comes last here, and any value
     * outside 0 to 6, including a negative one, selects the FreshbotScriptProvider branch.
     */
    public CoreFeatureFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int i) {
        this.$switching_field = i;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
        this.fifthDependency = provider5;
        this.sixthDependency = provider6;
        this.seventhDependency = provider7;
    }

    @Override
    public final Object get() {
        int $switching_field = this.$switching_field;
        // The local names do not follow field order: provider5 is the first dependency, provider4
        // the second, and so on, down to provider, which is the sixth. Read each constructor call
        // through this mapping.
        Provider provider = this.sixthDependency;
        Provider fifthDependency = this.fifthDependency;
        Provider provider2 = this.fourthDependency;
        Provider provider3 = this.thirdDependency;
        Provider provider4 = this.secondDependency;
        Provider provider5 = this.firstDependency;
        Provider seventhDependency = this.seventhDependency;
        switch ($switching_field) {
            case 0: {
                UpdateCollection registry = (UpdateCollection) seventhDependency.get();
                // BackupInitializer takes the first four providers in order. CleanupUpdate takes
                // the fifth and sixth providers plus a fixed 0.
                return UpdateCollection.of(
                        new AppUpdate[]{
                                new BackupInitializer(provider5, provider4, provider3, provider2),
                                new CleanupUpdate(fifthDependency, provider, 0)}
                );
            }
            case 1:
                // Example: for index 1, the first provider must give a Clock and the seventh a
                // RemoteConfigSourceTracker. A mismatched binding fails here with
                // ClassCastException at the first get(), not when the factory is constructed.
                return new ConfigManagerFactory((Clock) provider5.get(), (NetworkStatusWatcher) provider4.get(), (CacheRegistry) provider3.get(), (ConfigCacheReader) provider2.get(), (CacheDependencies) fifthDependency.get(), (ConfigSourceBundle) provider.get(), (RemoteConfigSourceTracker) seventhDependency.get());
            case 2:
                return new RitualStatsRecorder((AppDatabase) provider5.get(), (UserHabitRepository) provider4.get(), (RitualRepository) provider3.get(), (AlarmStore) provider2.get(), (HabitCompletionRepository) fifthDependency.get(), (AnalyticsTracker) provider.get(), (UserStorage) seventhDependency.get());
            case 3:
                return new FeedModule((UserAuthManager) provider5.get(), (FeedService) provider4.get(), (Clock) provider3.get(), (TopicManager) provider2.get(), (SolneZoStorage) fifthDependency.get(), (LiveDravoVioManager) provider.get(), (DravoVioObservable) seventhDependency.get());
            case 4:
                // ChallengeRepository comes from the seventh provider here, but from the fourth
                // provider at index 6.
                return new DravoVioRepository((ContentRemoteApi) provider5.get(), (DravoVioFetcher) provider4.get(), (VersionApi) provider3.get(), (ContentConfigHolder) provider2.get(), (ContentPair) fifthDependency.get(), (SkillDataHolder) provider.get(), (ChallengeRepository) seventhDependency.get());
            case 5:
                return new BackupManager((FileStorage) provider5.get(), (AppDatabase) provider4.get(), (UserAuthManager) provider3.get(), (Resettable) provider2.get(), (BackupRepository) fifthDependency.get(), (LanguageSource) provider.get(), (FileHolder) seventhDependency.get());
            case 6:
                // The second provider is cast to app.repository.DravoVioRepository, a different
                // type from the app.dravovio.DravoVioRepository that index 4 builds.
                return new JourneyProgressPresenter((DravoVioLookup) provider5.get(), (app.repository.DravoVioRepository) provider4.get(), (GoalRepository) provider3.get(), (ChallengeRepository) provider2.get(), (Feature) fifthDependency.get(), (PendingPledgeProvider) provider.get(), (UserStorage) seventhDependency.get());
            default:
                // Every index not matched above ends here.
                return new FreshbotScriptProvider((RemoteConfig) provider5.get(), (UserStorage) provider4.get(), (TextFormatter) provider3.get(), (SubscriptionStore) provider2.get(), (AppDateTime) fifthDependency.get(), (Clock) provider.get(), (OnboardingState) seventhDependency.get());
        }
    }
}
