package eventing;

import androidx.work.WorkerFactory;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.RemoteConfigSourceTracker;
import app.counters.EventCounterStorage;
import app.cache.CacheSource;
import app.caching.CacheRegistry;
import app.config.remote.HoldoutRemoteConfigApiImpl;
import app.config.remote.SecondaryRemoteConfigApiImpl;
import app.dailycheck.OneDayProvider;
import app.factories2.ComponentSupplier;
import app.factories2.DependencyFactory;
import app.injection.AppComponentImpl;
import app.language.DaysSinceOnboarding;
import app.language.WatchStore;
import app.remoteconfig.CompositeConfigSource;
import app.remoteconfig.NestedValueConfigSource;
import app.remoteconfig2.CacheDependencies;
import app.remoteconfig2.ConfigCacheReader;
import app.remoteconfig2.ConfigManagerFactory;
import app.remoteconfig2.ConfigSourceBundle;
import app.scene.SceneImageFileNameProvider;
import app.storage.Storage;
import app.storage.StorageHolder;
import app.time.AppDateTime;
import app.time.Clock;

import co.sylavik.app.config.rc.remote.RemoteConfigBackendService;
import co.sylavik.app.config.rc.remote.RemoteConfigBackendServiceImpl;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineFactory;
import co.sylavik.shared.ruleengine.manager.CurrentDravoVioProvider;
import co.sylavik.shared.ruleengine.namespaces.AppNamespace;
import co.sylavik.shared.ruleengine.namespaces.BadgeNamespace;
import co.sylavik.shared.ruleengine.namespaces.CampaignNamespace;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespace;
import co.sylavik.shared.ruleengine.namespaces.DeviceNamespace;
import co.sylavik.shared.ruleengine.namespaces.EventNamespace;
import co.sylavik.shared.ruleengine.namespaces.FeatureNamespace;
import co.sylavik.shared.ruleengine.namespaces.InteractionNamespace;
import co.sylavik.shared.ruleengine.namespaces.PremiumNamespace;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespace;
import co.sylavik.shared.ruleengine.namespaces.SurveyNamespace;
import co.sylavik.shared.ruleengine.namespaces.TimeNamespace;
import co.sylavik.shared.ruleengine.namespaces.UiNamespace;
import co.sylavik.shared.ruleengine.namespaces.UserNamespace;
import co.sylavik.shared.util.Lazy;

import config.ScriptDependencies;
import config.TransformingConfig;

import holdout.ConfigProvider;
import holdout.HoldoutManager;
import holdout.PrefsWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import remoteconfig.StoredConfigValues;
import remoteconfig.RemoteConfig;

import work.factory.OperationWorkerFactory;

/**
 * The component's module for the app's event bindings; the application builds it with the
 * component.
 */
public final class EventModule {
    /**
     * The app's remote config: the values fetched from the backend (the secondary config, or the
     * holdout's own values while the user is in a live holdout: HoldoutFactory's DualSourceRouter)
     * after the values kept on the device (ServiceFactory's StoredConfigSource, in the order
     * app.factories2.ServiceProvider's kind 3 gives them), with nested values resolved and
     * transform scripts run (as ServiceFactory's kind 1 wraps them). The sources are built by the
     * program's remote config component (remoteconfig.AppComponent); each source's manager keeps
     * its values in a cache file and fetches again after twelve hours.
     */
    public RemoteConfig provideRemoteConfig(AppComponentImpl component) {
        remoteconfig.AppComponent configs = component.remoteConfigComponentProvider.get();
        ArrayList<RemoteConfig> sources = new ArrayList<>();
        sources.add(configs.remoteConfigLazy.get());
        sources.add(configs.ruleEngineCacheLazy.get());
        return new TransformingConfig(new NestedValueConfigSource(new CompositeConfigSource(sources)), configs.storage);
    }

    /**
     * The program's remote config component the app's remote config is read from (the remote
     * config operations fetch and activate through it).
     */
    public remoteconfig.AppComponent provideRemoteConfigComponent(AppComponentImpl component) {
        Storage storage = component.storageProvider.get();
        Clock clock = component.clockProvider.get();
        Lazy<AnalyticsTracker> analytics = lazy(component.analyticsProvider);
        // The backend's user is read on each request (the user storage itself reads the config).
        BackendClient backendClient = component.networkModule.provideBackendClient(component.contextProvider.get(),
                () -> component.userStorageProvider.get().getUserId(),
                () -> component.userStorageProvider.get().store.getString("auth_Uid", ""));
        RemoteConfigBackendService backendService = new RemoteConfigBackendServiceImpl(backendClient);
        // As AppServiceFactory's kind 7 builds it.
        ConfigProvider holdoutApi = new HoldoutRemoteConfigApiImpl(backendService);
        // The user properties sent with each fetch.
        ConfigCacheReader propertiesReader = new ConfigCacheReader(
                new ComponentSupplier(pd0.c_2.a(CacheSource::new), 0), component.onboardingStateProvider.get(),
                lazy(component.dateFormatProvider));
        PrefsWrapper prefs = new PrefsWrapper(storage);
        HoldoutManager holdoutManager = new HoldoutManager(holdoutApi, prefs, propertiesReader, clock);
        ConfigManagerFactory managers = new ConfigManagerFactory(clock, component.networkStatusWatcherProvider.get(),
                new CacheRegistry(), propertiesReader,
                new CacheDependencies(storage, component.fileStorageProvider.get(), component.jsonMapperProvider.get()),
                new ConfigSourceBundle(new SecondaryRemoteConfigApiImpl(backendService), holdoutApi, holdoutManager),
                new RemoteConfigSourceTracker(prefs, storage, analytics));
        RuleEngine ruleEngine = component.ruleEngineProvider.get();
        // Nothing reads the component's feature cache.
        return new remoteconfig.AppComponent(new remoteconfig.AppComponent.ModuleConfig(),
                new ScriptDependencies((EngineContext) ruleEngine.context, clock, ruleEngine), managers,
                new StoredConfigValues(storage), null, holdoutManager, analytics);
    }

    /**
     * The app's rule engine: RuleEngineFactory over the namespaces the rules read, each handing its
     * sources in lazily (resolved when a rule reads them), with "now" from the clock; as
     * InteractionManager asks the factory, no namespace cache. A source the component does not bind
     * yet is handed in as null, like the component's unwired providers.
     */
    public RuleEngine provideRuleEngine(AppComponentImpl component) {
        Clock clock = component.clockProvider.get();
        return component.ruleEngineFactoryProvider.get().createRuleEngine(clock::now, null);
    }

    /**
     * The rule engines' factory (the app's rule engine and the interaction manager's own engine are
     * made by it).
     */
    public RuleEngineFactory provideRuleEngineFactory(AppComponentImpl component) {
        Clock clock = component.clockProvider.get();
        // As app.wiring3.ServiceFactory builds it.
        DelayExpressionTranslator delays = new DelayExpressionTranslator(clock, component.languageSelectorProvider.get());
        Lazy<DelayExpressionTranslator> delaysLazy = () -> delays;
        Lazy<AppDateTime> appDateTime = AppDateTime::getInstance;
        Lazy<RemoteConfig> remoteConfig = lazy(component.remoteConfigProvider);
        Lazy<AnalyticsTracker> analytics = lazy(component.analyticsProvider);
        Lazy<EventCounterStorage> eventCounts = lazy(component.eventCounterStorageProvider);
        // As DataProviderFactory2's kind 12 builds it.
        Lazy<DaysSinceOnboarding> daysSinceOnboarding = lazy(
                () -> new DaysSinceOnboarding(component.eventCounterStorageProvider.get(), clock));
        AppNamespace app = new AppNamespace(lazy(component.onboardingStateProvider),
                lazy(component.onboardingCompletedProvider), null, lazy(component.userStorageProvider),
                lazy(component.uiStorageProvider), eventCounts, lazy(component.billingManagerProvider), null,
                lazy(component.repositoryComponentProvider), null, null, daysSinceOnboarding,
                lazy(component.networkStatusWatcherProvider),
                // As app.services.factory.ServiceFactory builds it.
                lazy(() -> new SceneImageFileNameProvider(component.fileStorageProvider.get())),
                lazy(component.fileStorageProvider),
                lazy(component.languageSelectorProvider), appDateTime, lazy(component.reminderManagerProvider));
        DefaultNamespace defaults = new DefaultNamespace(component.jsonMapperProvider,
                () -> component.campaignObjectProvider.get(), () -> component.interactionStorageProvider.get(),
                () -> component.campaignStorageProvider.get(),
                component.uiStorageProvider, component.userStorageProvider, component.eventCounterStorageProvider,
                null, null, component.reminderManagerProvider, component.billingManagerProvider,
                component.operationSchedulerProvider, () -> component.pendingNotificationManagerProvider.get(), null, null,
                component.repositoryComponentProvider, component.analyticsProvider, null, null, null, null, null,
                () -> delays, null, null, null, () -> component.miriVexHandlerProvider.get(), null, null, null, null, null);
        UserNamespace user = new UserNamespace(lazy(component.userStorageProvider), null,
                lazy(component.repositoryComponentProvider), eventCounts, lazy(component.miriVexStorageProvider),
                lazy(WatchStore::new),
                null, null, lazy(component.clockProvider), appDateTime, null, delaysLazy, null,
                lazy(component.sessionRepositoryProvider));
        CurrentDravoVioProvider currentDravoVio = new CurrentDravoVioProvider(lazy(component.challengeRepositoryProvider),
                lazy(component.dravoVioRepositoryProvider), lazy(component.goalRepositoryProvider), null,
                lazy(component.ritualRepositoryProvider));
        RuleEngineFactory factory = new RuleEngineFactory(component.jsonMapperProvider.get(), app,
                new CampaignNamespace(lazy(() -> component.campaignStorageProvider.get()), delaysLazy, appDateTime), defaults, new DeviceNamespace(null),
                new EventNamespace(eventCounts, delaysLazy, appDateTime), new InteractionNamespace(lazy(() -> component.interactionStorageProvider.get()), delaysLazy, clock),
                new PremiumNamespace(lazy(component.userStorageProvider), null), new TimeNamespace(delaysLazy, clock),
                user, new UiNamespace(lazy(component.uiStorageProvider)), new FeatureNamespace(component.featureProvider),
                new ScriptNamespace(null, null, remoteConfig, analytics, null), new SurveyNamespace(null, remoteConfig, analytics),
                currentDravoVio, new BadgeNamespace(null, null, null, null, null, null));
        return factory;
    }

    /**
     * The app's worker factories, each building the workers of its class (InjectingWorkerFactory
     * asks them in turn). The operation queues' executors are handed in lazily, as
     * DomainProviderFactory's kind 6 builds the factory. The other factories of work.factory
     * (the backup restore, the content update) have no starter in the
     * tree; WorkManager would build those workers itself.
     */
    public Set<WorkerFactory> provideWorkerFactories(AppComponentImpl component) {
        Set<WorkerFactory> factories = new HashSet<>();
        factories.add(new OperationWorkerFactory(pd0.c_2.a(component.regularOperationExecutorProvider),
                pd0.c_2.a(component.highOperationExecutorProvider), pd0.c_2.a(component.syncOperationExecutorProvider)));
        // The delayed interactions' workers (PairSwitchProvider 17), over the work data WorkScheduler stores.
        factories.add((WorkerFactory) new app.factories.PairSwitchProvider(
                () -> new work.factory.AndroidWorkDataStorage(component.contextProvider.get()),
                component.interactionManagerProvider, 17).get());
        // The scheduled push notifications' workers, over the work data AndroidNotificationManager stores.
        factories.add(new work.factory.ScheduledNotificationWorkerFactory(
                new work.factory.AndroidWorkDataStorage(component.contextProvider.get()), component.jsonMapperProvider.get(),
                (app.notifications2.NotificationCallback) component.notificationCallbackProvider.get(), component.userStorageProvider.get(),
                component.analyticsProvider.get()));
        // The daily check's worker (DataProviderFactory2 14), over the daily check and its day-end
        // scheduler (ManagerFactory 15, as the daily check builds it); built when a daily check
        // worker is, as the backup's below.
        factories.add(builtForWorker(co.sylavik.app.work.worker.DailyCheckWorker.class,
                () -> (WorkerFactory) new app.factories.DataProviderFactory2(component.dailyCheckManagerProvider,
                        () -> new app.factories.ManagerFactory(component.eventBusProvider, component.clockProvider,
                                component.dayEndPreferenceProvider, 15).get(), 14).get()));
        // The backup's worker (BackupWorkScheduler's periodic work, the restore screen's backup now),
        // its backup manager built when a backup worker is (it signs in through Firebase, not ready yet).
        factories.add(builtForWorker(co.sylavik.app.work.worker.BackupWorker.class,
                () -> new work.factory.BackupWorkerFactory(component.backupManagerProvider.get())));
        // The training downloads' worker (services.factory.ServiceFactory 2), which
        // TrainingDownloadScheduler enqueues when the program screen fetches a training; the
        // download manager is built when such a worker is.
        factories.add(builtForWorker(co.sylavik.app.work.worker.TrainingDownloadWorker.class,
                () -> (WorkerFactory) new app.services.factory.ServiceFactory(component.trainingDownloadManagerProvider, 2).get()));
        return factories;
    }

    /** A worker factory built only when a worker of that class is asked for, which then builds it. */
    private static WorkerFactory builtForWorker(Class<?> workerClass, java.util.function.Supplier<WorkerFactory> factory) {
        return new WorkerFactory() {
            @Override
            public androidx.work.ListenableWorker createWorker(android.content.Context context, String workerClassName,
                    androidx.work.WorkerParameters parameters) {
                return workerClass.getName().equals(workerClassName)
                        ? factory.get().createWorker(context, workerClassName, parameters) : null;
            }
        };
    }

    /** A provider's value made on first use (null while the component does not bind it yet). */
    private static <T> Lazy<T> lazy(javax.inject.Provider<T> provider) {
        dagger.Lazy<T> value = pd0.c_2.a(provider);
        return value::get;
    }

    /**
     * The tracker over the user storage, the event counts, the clock and the app's state; the
     * challenge pictures are looked up only when a challenge event is tracked.
     */
    public AnalyticsTracker provideAnalyticsTracker(AppComponentImpl component) {
        // The tracker keeps the store component and reads none of it.
        app.repository.AppComponent repositories = component.repositoryComponentProvider == null
                ? null : component.repositoryComponentProvider.get();
        return new AnalyticsTrackerImpl(component.userStorageProvider.get(), repositories,
                component.eventCounterStorageProvider.get(), component.clockProvider.get(),
                new OneDayProvider(pd0.c_2.a(component.challengePictureProvider), 0),
                component.appStateMonitorProvider.get());
    }

    /**
     * DependencyFactory's kind 5: the feature flags over the "FeatureStorage" storage (the one
     * MiscProviderFactory's kind 9 names), the rule engine, the remote config and the tracker.
     */
    public Feature provideFeature(AppComponentImpl component) {
        return (Feature) new DependencyFactory(
                () -> new StorageHolder(component.storageProviderProvider.get().get("FeatureStorage")),
                component.ruleEngineProvider, component.remoteConfigProvider, component.analyticsProvider, 5).get();
    }
}
