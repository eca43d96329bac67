/*
 * Assembles a RestoreBackupUseCase from 37 injected providers. The constructor only stores them;
 * each get() call resolves all of them, gathers the nine Storage values into a name-keyed map and
 * passes every other value straight to the use case. The use case's parameter order differs from
 * the field order, so the fields and the constructor call have to be matched by role, not by
 * position. Each call yields a new use case holding a new AppStateHolder.
 */
package app.dailycheck;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.analytics.AnalyticsTracker;
import appstate.AppStateHolder;
import app.backup.restore.FileHolder;
import app.backup.restore.RestoreBackupUseCase;
import app.wiring.CircleSyncService;
import app.factories.ModuleProvider;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;
import app.db.DatabaseCorruptionHandler;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.ReminderManager;
import app.database.AppDatabase;
import app.settings.Preferences;
import factories.ExperimentRepositoryFactory;
import app.feed2.FeedTopicResolver;
import app.storage2.FileDownloader;
import app.storage2.FileStorage;
import app.features.FeatureFlags;
import app.tracking.EventTracker;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.content.loader.ItemLoader;
import modules.AppUpdateCheckerFactory;
import modules.FeedTopicResolverFactory;
import modules.FileDownloaderFactory;
import modules.FileHolderFactory;
import modules.FileStorageFactory;
import remoteconfig.RemoteConfig;
import repository.SyncAllContentUseCaseFactory;
import app.storage.Storage;
import app.storage.StorageDependencies;
import app.storage.UserStorage;
import app.notifications.Notifier;
import app.sync3.SyncAllContentUseCase;
import app.updates.AppUpdate;
import update.UpdateChecker;
import update.AppUpdateManager;
import app.congrat.BehaviourEventTracker;

public final class SessionProvider implements dagger.internal.Provider {
    /**
     * Declared first, but its UserStorage is passed eighth, after the seven values from
     * cacheProvider through remoteSourceProvider.
     */
    public final javax.inject.Provider<UserStorage> userProvider;

    /**
     * Its value never reaches the use case on its own; get() files it in the storages map with the
     * eight Storage providers declared from behaviourProvider to streakProvider.
     */
    public final javax.inject.Provider<Storage> storeProvider;

    /**
     * Its FileStorage becomes the first RestoreBackupUseCase argument.
     */
    public final javax.inject.Provider<FileStorage> cacheProvider;

    public final javax.inject.Provider<OnboardingState> ruleProvider;

    public final javax.inject.Provider<AppDatabase> categoryProvider;

    public final javax.inject.Provider<ReminderManager> contentProvider;

    public final javax.inject.Provider<SyncAllContentUseCase> syncProvider;

    /**
     * Resolved before cacheStateProvider, but its value is passed after the FileDownloader from
     * cacheStateProvider, the reverse of the field order.
     */
    public final javax.inject.Provider<UserRemoteApi> remoteSourceProvider;

    public final javax.inject.Provider<FileDownloader> cacheStateProvider;

    /**
     * Its AppUpdateManager is passed ninth, right after the UserStorage and before the map from
     * localeMapProvider.
     */
    public final javax.inject.Provider<AppUpdateManager> reminderProvider;

    /**
     * The Map<Integer, AppUpdate> it supplies is passed unchanged as the tenth argument.
     */
    public final javax.inject.Provider<Map<Integer, AppUpdate>> localeMapProvider;

    /**
     * This and the next seven Storage providers are read only to fill the storages map. Each one's
     * value is filed under its own key there.
     */
    public final javax.inject.Provider<Storage> behaviourProvider;

    public final javax.inject.Provider<Storage> uiPrefProvider;

    public final javax.inject.Provider<Storage> userSettingsProvider;

    public final javax.inject.Provider<Storage> featureStorageProvider;

    public final javax.inject.Provider<Storage> experimentsProvider;

    public final javax.inject.Provider<Storage> contentStorageProvider;

    public final javax.inject.Provider<Storage> streakProcessorProvider;

    public final javax.inject.Provider<Storage> streakProvider;

    /**
     * From this field on, the order of the fields matches the use case's parameters. They come
     * after the storages map and the AppStateHolder Optional.
     */
    public final javax.inject.Provider<ItemLoader> itemLoaderProvider;

    public final javax.inject.Provider<FileHolder> fileHolderProvider;

    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public final javax.inject.Provider<OperationRunner> operationProvider;

    public final javax.inject.Provider<FeedTopicResolver> feedTopicResolverProvider;

    public final javax.inject.Provider<Notifier> subscriptionRepositoryProvider;

    public final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

    public final javax.inject.Provider<CircleSyncService> circleSyncServiceProvider;

    public final javax.inject.Provider<ChecklistContract> checklistContractProvider;

    public final javax.inject.Provider<DatabaseCorruptionHandler> databaseCorruptionHandlerProvider;

    public final javax.inject.Provider<OperationScheduler> operationSchedulerProvider;

    public final javax.inject.Provider<BehaviourEventTracker> behaviourEventTrackerProvider;

    public final javax.inject.Provider<Preferences> experimentRepositoryProvider;

    public final javax.inject.Provider<UpdateChecker> appUpdateCheckerProvider;

    public final javax.inject.Provider<EventTracker> imageCacheProvider;

    public final javax.inject.Provider<FeatureFlags> featureFlagsProvider;

    public final javax.inject.Provider<StorageDependencies> storageDependenciesProvider;

    public final javax.inject.Provider<LanguageSelector> languageSelectorProvider;

    /**
     * Parameters follow field order. Several are concrete factory or module types rather than
     * javax.inject.Provider, and each one must still be assignable to the javax.inject.Provider<...> field it lands in.
     */
    public SessionProvider(dagger.internal.Factory userProvider, javax.inject.Provider storeProvider,
            FileStorageFactory cacheProvider, javax.inject.Provider ruleProvider,
            javax.inject.Provider categoryProvider, javax.inject.Provider contentProvider,
            SyncAllContentUseCaseFactory syncProvider, javax.inject.Provider remoteSourceProvider,
            FileDownloaderFactory cacheStateProvider, javax.inject.Provider reminderProvider,
            javax.inject.Provider localeMapProvider, javax.inject.Provider behaviourProvider,
            javax.inject.Provider uiPrefProvider, javax.inject.Provider userSettingsProvider,
            javax.inject.Provider featureStorageProvider, javax.inject.Provider experimentsProvider,
            javax.inject.Provider contentStorageProvider, javax.inject.Provider streakProcessorProvider,
            javax.inject.Provider streakProvider, javax.inject.Provider itemLoaderProvider,
            FileHolderFactory fileHolderProvider, javax.inject.Provider analyticsProvider,
            javax.inject.Provider operationProvider, FeedTopicResolverFactory feedTopicResolverProvider,
            javax.inject.Provider subscriptionRepositoryProvider, dagger.internal.Factory remoteConfigProvider,
            javax.inject.Provider circleSyncServiceProvider,
            javax.inject.Provider checklistContractProvider,
            javax.inject.Provider databaseCorruptionHandlerProvider,
            javax.inject.Provider operationSchedulerProvider,
            javax.inject.Provider behaviourEventTrackerProvider,
            ExperimentRepositoryFactory experimentRepositoryProvider,
            AppUpdateCheckerFactory appUpdateCheckerProvider,
            javax.inject.Provider imageCacheProvider,
            javax.inject.Provider featureFlagsProvider,
            javax.inject.Provider storageDependenciesProvider,
            javax.inject.Provider languageSelectorProvider) {
        // Assignments only: no provider is resolved here, so building this object creates none of
        // its dependencies.
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.ruleProvider = ruleProvider;
        this.categoryProvider = categoryProvider;
        this.contentProvider = contentProvider;
        this.syncProvider = syncProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.cacheStateProvider = cacheStateProvider;
        this.reminderProvider = reminderProvider;
        this.localeMapProvider = localeMapProvider;
        this.behaviourProvider = behaviourProvider;
        this.uiPrefProvider = uiPrefProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.featureStorageProvider = featureStorageProvider;
        this.experimentsProvider = experimentsProvider;
        this.contentStorageProvider = contentStorageProvider;
        this.streakProcessorProvider = streakProcessorProvider;
        this.streakProvider = streakProvider;
        this.itemLoaderProvider = itemLoaderProvider;
        this.fileHolderProvider = fileHolderProvider;
        this.analyticsProvider = analyticsProvider;
        this.operationProvider = operationProvider;
        this.feedTopicResolverProvider = feedTopicResolverProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.circleSyncServiceProvider = circleSyncServiceProvider;
        this.checklistContractProvider = checklistContractProvider;
        this.databaseCorruptionHandlerProvider = databaseCorruptionHandlerProvider;
        this.operationSchedulerProvider = operationSchedulerProvider;
        this.behaviourEventTrackerProvider = behaviourEventTrackerProvider;
        this.experimentRepositoryProvider = experimentRepositoryProvider;
        this.appUpdateCheckerProvider = appUpdateCheckerProvider;
        this.imageCacheProvider = imageCacheProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.storageDependenciesProvider = storageDependenciesProvider;
        this.languageSelectorProvider = languageSelectorProvider;
    }

    @Override
    public Object get() {
        // Every provider is resolved on each call, in field declaration order. If any get()
        // throws, the exception propagates and no use case is built.
        UserStorage userStorage = userProvider.get();
        Storage generalStorage = storeProvider.get();
        FileStorage transientStorage = cacheProvider.get();
        OnboardingState onboardingStorage = ruleProvider.get();
        AppDatabase appDatabase = categoryProvider.get();
        ReminderManager reminderManager = contentProvider.get();
        SyncAllContentUseCase syncAllContentUseCase = syncProvider.get();
        UserRemoteApi userRemoteApi = remoteSourceProvider.get();
        FileDownloader fileDownloader = cacheStateProvider.get();
        // The AppUpdateManager is held in a variable named product and is passed ninth.
        AppUpdateManager product = reminderProvider.get();
        Map<Integer, AppUpdate> appUpgrades = localeMapProvider.get();
        Storage behaviorStorage = behaviourProvider.get();
        Storage uiStorage = uiPrefProvider.get();
        Storage user = userSettingsProvider.get();
        Storage featureStorage = featureStorageProvider.get();
        Storage experimentStorage = experimentsProvider.get();
        Storage content = contentStorageProvider.get();
        Storage streakProcessor = streakProcessorProvider.get();
        Storage streak = streakProvider.get();
        ItemLoader itemLoader = itemLoaderProvider.get();
        FileHolder fileHolder = fileHolderProvider.get();
        AnalyticsTracker analyticsTracker = analyticsProvider.get();
        OperationRunner liveDravoVioOperation = operationProvider.get();
        FeedTopicResolver feedTopicResolver = feedTopicResolverProvider.get();
        Notifier subscriptionRepository = subscriptionRepositoryProvider.get();
        RemoteConfig remoteConfig = remoteConfigProvider.get();
        CircleSyncService circleSyncService = circleSyncServiceProvider.get();
        ChecklistContract checklistContract = checklistContractProvider.get();
        DatabaseCorruptionHandler databaseCorruptionHandler = databaseCorruptionHandlerProvider.get();
        OperationScheduler operationScheduler = operationSchedulerProvider.get();
        BehaviourEventTracker behaviourEventTracker = behaviourEventTrackerProvider.get();
        Preferences experimentRepository = experimentRepositoryProvider.get();
        UpdateChecker appUpdateChecker = appUpdateCheckerProvider.get();
        EventTracker imageCache = imageCacheProvider.get();
        FeatureFlags featureFlags = featureFlagsProvider.get();
        StorageDependencies storageDependencies = storageDependenciesProvider.get();
        LanguageSelector languageSelector = languageSelectorProvider.get();
        // All nine keys are distinct fixed strings, so the map always holds nine entries; for
        // example, the value from uiPrefProvider is read back with storages.get("uipref"). HashMap
        // keeps a null value under its key rather than dropping the entry.
        HashMap<String, Storage> storages = new HashMap<>();
        storages.put("co.thefab.shape", generalStorage);
        storages.put("BehaviourManager", behaviorStorage);
        storages.put("uipref", uiStorage);
        storages.put("user", user);
        storages.put("FeatureStorage", featureStorage);
        storages.put("experiments", experimentStorage);
        storages.put("content", content);
        storages.put("streakProcessor", streakProcessor);
        storages.put("streak", streak);
        // The first seven arguments come from cacheProvider, ruleProvider, categoryProvider,
        // contentProvider, syncProvider, cacheStateProvider and remoteSourceProvider, in that
        // order. The Optional wraps a freshly constructed AppStateHolder, so it is always present
        // and is never shared between calls.
        return new RestoreBackupUseCase(transientStorage, onboardingStorage, appDatabase, reminderManager, syncAllContentUseCase, fileDownloader, userRemoteApi, userStorage, product, appUpgrades, storages, Optional.ofNullable(new AppStateHolder()), itemLoader, fileHolder, analyticsTracker, liveDravoVioOperation, feedTopicResolver, subscriptionRepository, remoteConfig, circleSyncService, checklistContract, databaseCorruptionHandler, operationScheduler, behaviourEventTracker, experimentRepository, appUpdateChecker, imageCache, featureFlags, storageDependencies, languageSelector);
    }
}
