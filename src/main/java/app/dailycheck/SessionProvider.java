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

/**
 * Assembles a RestoreBackupUseCase from thirty-seven providers. Some field names do not match the
 * type they hold: reminderProvider yields AppVersionProvider and ruleProvider yields
 * OnboardingState. Go by the declared type.
 */
public final class SessionProvider implements pd0.d_2 {
    public final je0.a_2<UserStorage> userProvider;

    public final je0.a_2<Storage> storeProvider;

    public final je0.a_2<FileStorage> cacheProvider;

    public final je0.a_2<OnboardingState> ruleProvider;

    public final je0.a_2<AppDatabase> categoryProvider;

    public final je0.a_2<ReminderManager> contentProvider;

    public final je0.a_2<SyncAllContentUseCase> syncProvider;

    public final je0.a_2<UserRemoteApi> remoteSourceProvider;

    public final je0.a_2<FileDownloader> cacheStateProvider;

    public final je0.a_2<AppUpdateManager> reminderProvider;

    public final je0.a_2<Map<Integer, AppUpdate>> localeMapProvider;

    /**
     * These eight Storage slots and storeProvider share one type. Swapping two of them in the
     * constructor call still compiles, and the mistake only shows as the wrong store under a key
     * in the map built by get().
     */
    public final je0.a_2<Storage> behaviourProvider;

    public final je0.a_2<Storage> uiPrefProvider;

    public final je0.a_2<Storage> userSettingsProvider;

    public final je0.a_2<Storage> featureStorageProvider;

    public final je0.a_2<Storage> experimentsProvider;

    public final je0.a_2<Storage> contentStorageProvider;

    public final je0.a_2<Storage> streakProcessorProvider;

    public final je0.a_2<Storage> streakProvider;

    public final je0.a_2<ItemLoader> itemLoaderProvider;

    public final je0.a_2<FileHolder> fileHolderProvider;

    public final je0.a_2<AnalyticsTracker> analyticsProvider;

    public final je0.a_2<OperationRunner> operationProvider;

    public final je0.a_2<FeedTopicResolver> feedTopicResolverProvider;

    public final je0.a_2<Notifier> subscriptionRepositoryProvider;

    public final je0.a_2<RemoteConfig> remoteConfigProvider;

    public final je0.a_2<CircleSyncService> circleSyncServiceProvider;

    public final je0.a_2<ChecklistContract> checklistContractProvider;

    public final je0.a_2<DatabaseCorruptionHandler> databaseCorruptionHandlerProvider;

    public final je0.a_2<OperationScheduler> operationSchedulerProvider;

    public final je0.a_2<BehaviourEventTracker> behaviourEventTrackerProvider;

    public final je0.a_2<Preferences> experimentRepositoryProvider;

    public final je0.a_2<UpdateChecker> appUpdateCheckerProvider;

    public final je0.a_2<EventTracker> imageCacheProvider;

    public final je0.a_2<FeatureFlags> featureFlagsProvider;

    public final je0.a_2<StorageDependencies> storageDependenciesProvider;

    public final je0.a_2<LanguageSelector> languageSelectorProvider;

    /**
     * Parameters follow field order. Several are concrete factory or module types rather than
     * je0.a_2, and each one must still be assignable to the je0.a_2<...> field it lands in.
     */
    public SessionProvider(pd0.b_2 userProvider, je0.a_2 storeProvider,
            FileStorageFactory cacheProvider, je0.a_2 ruleProvider,
            je0.a_2 categoryProvider, je0.a_2 contentProvider,
            SyncAllContentUseCaseFactory syncProvider, je0.a_2 remoteSourceProvider,
            FileDownloaderFactory cacheStateProvider, je0.a_2 reminderProvider,
            je0.a_2 localeMapProvider, je0.a_2 behaviourProvider,
            je0.a_2 uiPrefProvider, je0.a_2 userSettingsProvider,
            je0.a_2 featureStorageProvider, je0.a_2 experimentsProvider,
            je0.a_2 contentStorageProvider, je0.a_2 streakProcessorProvider,
            je0.a_2 streakProvider, je0.a_2 itemLoaderProvider,
            FileHolderFactory fileHolderProvider, je0.a_2 analyticsProvider,
            je0.a_2 operationProvider, FeedTopicResolverFactory feedTopicResolverProvider,
            je0.a_2 subscriptionRepositoryProvider, pd0.b_2 remoteConfigProvider,
            je0.a_2 circleSyncServiceProvider,
            je0.a_2 checklistContractProvider,
            je0.a_2 databaseCorruptionHandlerProvider,
            je0.a_2 operationSchedulerProvider,
            je0.a_2 behaviourEventTrackerProvider,
            ExperimentRepositoryFactory experimentRepositoryProvider,
            AppUpdateCheckerFactory appUpdateCheckerProvider,
            je0.a_2 imageCacheProvider,
            je0.a_2 featureFlagsProvider,
            je0.a_2 storageDependenciesProvider,
            je0.a_2 languageSelectorProvider) {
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

    /**
     * Every call resolves all thirty-seven providers, in field order, before the use case is
     * constructed, and then returns a new RestoreBackupUseCase. If any provider throws, the call
     * ends without one.
     */
    @Override
    public Object get() {
        UserStorage userStorage = userProvider.get();
        Storage generalStorage = storeProvider.get();
        FileStorage transientStorage = cacheProvider.get();
        OnboardingState onboardingStorage = ruleProvider.get();
        AppDatabase appDatabase = categoryProvider.get();
        ReminderManager reminderManager = contentProvider.get();
        SyncAllContentUseCase syncAllContentUseCase = syncProvider.get();
        UserRemoteApi userRemoteApi = remoteSourceProvider.get();
        FileDownloader fileDownloader = cacheStateProvider.get();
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
        // Nine fixed keys, each mapped to one Storage. Keys must stay distinct, because
        // HashMap.put replaces an earlier value, so a repeated key would silently drop a store. A
        // null from a provider is kept as a null value, not skipped.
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
        // Arguments do not follow the order the providers were read. fileDownloader comes before
        // userRemoteApi, and userStorage follows both. generalStorage and the other Storage values
        // reach the use case only through the map. The AppStateHolder is created here on each
        // call, so the Optional is always present.
        return new RestoreBackupUseCase(transientStorage, onboardingStorage, appDatabase, reminderManager, syncAllContentUseCase, fileDownloader, userRemoteApi, userStorage, product, appUpgrades, storages, Optional.ofNullable(new AppStateHolder()), itemLoader, fileHolder, analyticsTracker, liveDravoVioOperation, feedTopicResolver, subscriptionRepository, remoteConfig, circleSyncService, checklistContract, databaseCorruptionHandler, operationScheduler, behaviourEventTracker, experimentRepository, appUpdateChecker, imageCache, featureFlags, storageDependencies, languageSelector);
    }
}
