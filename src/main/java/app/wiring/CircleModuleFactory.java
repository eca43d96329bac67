/*
 * Dependency-injection factory that builds one of three objects, chosen by id, from seven
 * providers. Each get call reads every provider again and constructs a new object, so nothing is
 * cached here. What each provider slot must supply depends on the id. A provider wired to the
 * wrong type fails with ClassCastException only when get runs.
 */
package app.wiring;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;

import app.analytics.AnalyticsTracker;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import circles2.CircleRepository;
import app.download2.DownloadCleanupListener;
import app.download2.TrainingDownloadManager;
import app.language.LanguageSelector;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.storage.StringPreference;
import app.storage2.FileStorage;
import app.tabs.TabsProviderImpl;
import app.auth.UserAuthManager;
import solnezo.SolneZoStorage;
import remoteconfig.RemoteConfig;
import tabs2.HomeTabsDependencies;
import tabs2.SecondaryTabsResolver;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.time.Clock;

public final class CircleModuleFactory implements Factory {
    @Override
    public final Object get() {
        switch (this.id) {
            // Id 0 builds the join use case; the seventh provider supplies the feature flags,
            // which go last to match that constructor's order.
            case 0:
                CirclesRepository repository = (CirclesRepository) this.provider1.get();
                JoinedCirclesStorage joinedState = (JoinedCirclesStorage) this.provider2.get();
                CircleRepository cache = (CircleRepository) this.provider3.get();
                CircleSyncService syncUseCase = (CircleSyncService) this.provider4.get();
                Clock clock = (Clock) this.provider5.get();
                AnalyticsTracker analytics = (AnalyticsTracker) this.provider6.get();
                Feature appConfig = (Feature) this.provider7.get();
                return new JoinCircleUseCase(repository, joinedState, cache, syncUseCase, clock, analytics, appConfig);
            // Id 1 builds the training download manager from repositories, mappers, file storage,
            // a cleanup listener and the language selector.
            case 1:
                TrainingRepository trainingRepository = (TrainingRepository) this.provider1.get();
                TrainingStepRepository trainingStepRepository = (TrainingStepRepository) this.provider2.get();
                TrainingApiMapper trainingApiMapper = (TrainingApiMapper) this.provider3.get();
                TrainingStepApiMapper trainingStepApiMapper = (TrainingStepApiMapper) this.provider4.get();
                FileStorage filesystem = (FileStorage) this.provider5.get();
                DownloadCleanupListener downloadCleanupListener = (DownloadCleanupListener) this.provider6.get();
                LanguageSelector languageSelector = (LanguageSelector) this.provider7.get();
                return new TrainingDownloadManager(trainingRepository, trainingStepRepository, trainingApiMapper, trainingStepApiMapper, filesystem, downloadCleanupListener, languageSelector);
            // Any id other than 0 or 1 builds the tabs provider, so an unexpected id quietly
            // produces this object.
            default:
                RemoteConfig remoteConfig = (RemoteConfig) this.provider1.get();
                StringPreference defaultTab1 = (StringPreference) this.provider2.get();
                SolneZoStorage solneZoStorage = (SolneZoStorage) this.provider3.get();
                HomeTabsDependencies homeTabsDependencies = (HomeTabsDependencies) this.provider4.get();
                JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) this.provider5.get();
                UserAuthManager userAuthManager = (UserAuthManager) this.provider6.get();
                SecondaryTabsResolver secondaryTabsResolver = (SecondaryTabsResolver) this.provider7.get();
                return new TabsProviderImpl(remoteConfig, defaultTab1, solneZoStorage, homeTabsDependencies, joinedCirclesStorage, userAuthManager, secondaryTabsResolver);
        }
    }

    /**
     * Providers are positional: every branch reads provider1 first and provider7 last, following
     * the constructor's argument order rather than the declaration order here.
     */
    public final Provider provider7;
    public final Provider provider6;
    public final Provider provider5;
    public final Provider provider4;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider1;
    /**
     * Selects the branch in get and stays fixed for the factory's lifetime.
     */
    public final int id;

    /**
     * Providers are passed in slot order with the id last, and this one factory class serves all
     * three products.
     */
    public CircleModuleFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }
}
