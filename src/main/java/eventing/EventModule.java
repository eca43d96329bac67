package eventing;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.RemoteConfigSourceTracker;
import app.counters.EventCounterStorage;
import app.cache.CacheSource;
import app.caching.CacheRegistry;
import app.config.remote.HoldoutRemoteConfigApiImpl;
import app.config.remote.SecondaryRemoteConfigApiImpl;
import app.dailycheck.OneDayProvider;
import app.dispatch3.DualSourceRouter;
import app.factories2.ComponentSupplier;
import app.factories2.DependencyFactory;
import app.injection.AppComponentImpl;
import app.language.DaysSinceOnboarding;
import app.language.NetworkStatusWatcher;
import app.remoteconfig.CompositeConfigSource;
import app.remoteconfig.NestedValueConfigSource;
import app.remoteconfig.StoredConfigSource;
import app.remoteconfig2.ConfigCacheReader;
import app.remoteconfig2.ConfigProviderFactory;
import app.remoteconfig2.ConfigSourceImpl;
import app.remoteconfig2.RemoteConfigManager2;
import app.storage.Storage;
import app.storage.StorageHolder;
import app.storage2.FileStorage;
import app.task.Task2;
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
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.Lazy;

import config.ScriptDependencies;
import config.TransformingConfig;

import holdout.ConfigProvider;
import holdout.HoldoutManager;
import holdout.PrefsWrapper;

import java.util.ArrayList;

import remoteconfig.KeywordResolver;
import remoteconfig.RemoteConfig;

import snapshot.PictureSource;

/**
 * The component's module for the app's event bindings; the application builds it with the
 * component.
 */
public final class EventModule {
    /**
     * The app's remote config: the values fetched from the backend (the secondary config, or the
     * holdout's own values while the user is in a live holdout: DualSourceRouter), after the values
     * kept on the device (StoredConfigSource, as app.factories2.ServiceProvider's kind 3 orders
     * them), with nested values resolved and transform scripts run (remoteconfig.ServiceFactory's
     * kind 1). Each source's manager keeps its values in a cache file and fetches again after
     * twelve hours; the holdout manager is built with HoldoutFactory's kind-0 arguments, the
     * secondary one with the same under its own names.
     */
    public RemoteConfig provideRemoteConfig(AppComponentImpl component) {
        Storage storage = component.storageProvider.get();
        FileStorage fileStorage = component.fileStorageProvider.get();
        JsonMapper jsonMapper = component.jsonMapperProvider.get();
        NetworkStatusWatcher network = component.networkStatusWatcherProvider.get();
        // The backend's user is read on each request (the user storage itself reads the config).
        BackendClient backendClient = component.networkModule.provideBackendClient(component.contextProvider.get(),
                () -> component.userStorageProvider.get().getUserId());
        RemoteConfigBackendService backendService = new RemoteConfigBackendServiceImpl(backendClient);
        ConfigProvider holdoutApi = new HoldoutRemoteConfigApiImpl(backendService);
        SecondaryRemoteConfigApiImpl secondaryApi = new SecondaryRemoteConfigApiImpl(backendService);

        // The user properties sent with each fetch.
        ConfigCacheReader propertiesReader = new ConfigCacheReader(
                new ComponentSupplier(pd0.c_2.a(CacheSource::new), 0), component.onboardingStateProvider.get());
        PrefsWrapper prefs = new PrefsWrapper(storage);
        HoldoutManager holdoutManager = new HoldoutManager(holdoutApi, prefs, propertiesReader, component.clockProvider.get());
        CacheRegistry caches = new CacheRegistry();
        Lazy<AnalyticsTracker> analytics = lazy(component.analyticsProvider);
        RemoteConfigSourceTracker sourceTracker = new RemoteConfigSourceTracker(prefs, storage,
                analytics);

        RemoteConfigManager2 holdoutManager2 = new RemoteConfigManager2(
                new ConfigProviderFactory(storage, fileStorage, jsonMapper, "Holdout RC", "holdout_rc.json",
                        "HoldoutRemoteConfigLastRefresh", "HoldoutRemoteConfigStorage"),
                new PictureSource(3, holdoutApi, holdoutManager), component.clockProvider.get(), network, caches,
                propertiesReader, sourceTracker, "holdout_rc_load_time", "Holdout RC", "HoldoutRemoteConfigRepository", 2);
        RemoteConfigManager2 secondaryManager = new RemoteConfigManager2(
                new ConfigProviderFactory(storage, fileStorage, jsonMapper, "Secondary RC", "secondary_rc.json",
                        "SecondaryRemoteConfigLastRefresh", "SecondaryRemoteConfigStorage"),
                properties -> Task2.<Void>forResult(null)
                        .continueWithTask(task -> secondaryApi.fetchSecondaryRemoteConfig(properties)),
                component.clockProvider.get(), network, caches, propertiesReader, sourceTracker,
                "secondary_rc_load_time", "Secondary RC", "SecondaryRemoteConfigRepository", 1);
        RemoteConfig fetched = new DualSourceRouter(
                new ConfigSourceImpl(holdoutManager2, analytics, "HoldoutRemoteConfig"),
                new ConfigSourceImpl(secondaryManager, analytics, "SecondaryRemoteConfig"),
                holdoutManager);

        ArrayList<RemoteConfig> sources = new ArrayList<>();
        sources.add(new StoredConfigSource(new KeywordResolver(storage)));
        sources.add(fetched);
        RuleEngine ruleEngine = component.ruleEngineProvider.get();
        return new TransformingConfig(new NestedValueConfigSource(new CompositeConfigSource(sources)),
                new ScriptDependencies((EngineContext) ruleEngine.context, component.clockProvider.get(), ruleEngine));
    }

    /**
     * The app's rule engine: RuleEngineFactory over the namespaces the rules read, each handing its
     * sources in lazily (resolved when a rule reads them), with "now" from the clock; as
     * InteractionManager asks the factory, no namespace cache. A source the component does not bind
     * yet is handed in as null, like the component's unwired providers.
     */
    public RuleEngine provideRuleEngine(AppComponentImpl component) {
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
                lazy(component.networkStatusWatcherProvider), null, lazy(component.fileStorageProvider),
                lazy(component.languageSelectorProvider), appDateTime, lazy(component.reminderManagerProvider));
        DefaultNamespace defaults = new DefaultNamespace(component.jsonMapperProvider, null, null, null,
                component.uiStorageProvider, component.userStorageProvider, component.eventCounterStorageProvider,
                null, null, component.reminderManagerProvider, component.billingManagerProvider,
                component.operationSchedulerProvider, null, null, null,
                component.repositoryComponentProvider, component.analyticsProvider, null, null, null, null, null,
                () -> delays, null, null, null, null, null, null, null, null, null);
        UserNamespace user = new UserNamespace(lazy(component.userStorageProvider), null,
                lazy(component.repositoryComponentProvider), eventCounts, lazy(component.miriVexStorageProvider), null,
                null, null, lazy(component.clockProvider), appDateTime, null, delaysLazy, null,
                lazy(component.sessionRepositoryProvider));
        CurrentDravoVioProvider currentDravoVio = new CurrentDravoVioProvider(lazy(component.challengeRepositoryProvider),
                lazy(component.dravoVioRepositoryProvider), lazy(component.goalRepositoryProvider), null,
                lazy(component.ritualRepositoryProvider));
        RuleEngineFactory factory = new RuleEngineFactory(component.jsonMapperProvider.get(), app,
                new CampaignNamespace(null, delaysLazy, appDateTime), defaults, new DeviceNamespace(null),
                new EventNamespace(eventCounts, delaysLazy, appDateTime), new InteractionNamespace(null, delaysLazy, clock),
                new PremiumNamespace(lazy(component.userStorageProvider), null), new TimeNamespace(delaysLazy, clock),
                user, new UiNamespace(lazy(component.uiStorageProvider)), new FeatureNamespace(component.featureProvider),
                new ScriptNamespace(null, null, remoteConfig, analytics, null), new SurveyNamespace(null, remoteConfig, analytics),
                currentDravoVio, new BadgeNamespace(null, null, null, null, null, null));
        return factory.createRuleEngine(clock::now, null);
    }

    /** A provider's value made on first use (null while the component does not bind it yet). */
    private static <T> Lazy<T> lazy(javax.inject.Provider<T> provider) {
        od0.a_2<T> value = pd0.c_2.a(provider);
        return value::get;
    }

    /**
     * The tracker over the user storage, the event counts, the clock and the app's state; the
     * challenge pictures are looked up only when a challenge event is tracked.
     */
    public AnalyticsTracker provideAnalyticsTracker(AppComponentImpl component) {
        // The store component is not wired yet: the tracker keeps it and reads none of it.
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
