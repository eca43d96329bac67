package app.injection;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkerFactory;

import app.ads.AdProvider;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSyncHolder;
import app.analytics.AnalyticsTracker;
import app.analytics.ConditionFetchListener;
import app.analytics2.AnalyticsBridge;
import app.android.InterstitialScreenLauncher;
import app.animation.ReminderHelper;
import app.clicks.RingtoneChooserDialog;
import app.dailycheck.AppLifecycleCallbacks;
import app.database.AppDatabase;
import app.imagecache.ImageLoaderProvider;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;
import app.locale.SettingsHolder;
import app.operation.OperationInjector;
import app.repository.ChangeListenerRegistry;
import app.repository.AlarmStore;
import app.repository.UserHabitRepository;
import app.repository.ChallengeRepository;
import app.repository.CriterionDao;
import app.repository.DailyCoachingDao;
import app.repository.DravoVioRepository;
import app.repository.GarviDexDao;
import app.repository.HabitRepository;
import app.repository.ItemRepository;
import app.repository.ItemDao;
import app.repository.NameStore;
import app.repository.ReminderRepository;
import app.repository.TtsAssetRepository;
import app.repository.SearchCacheProvider;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.SkillGoalRepository;
import app.repository.SkillGoalStatRepository;
import app.repository.SkillRepository;
import app.repository.StatsStore;
import app.repository.Environment;
import app.repository.GoalRepository;
import app.repository.OperationHolderRepository;
import app.repository.StatusRepository;
import app.schedule.Scheduler;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.Storage;
import app.storage.StorageDependencies;
import app.storage.StorageProvider;
import app.storage.StringPreference;
import app.storage.UiStorage;
import app.storage.MiriVexStorage;
import app.storage.UserStorage;
import app.time.Clock;
import app.time.AppDateTime;

import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.app.alarm.AlarmInitService;
import co.sylavik.app.alarm.AlarmReceiver;
import co.sylavik.app.alarm.AlarmService;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.android.service.CoachingService;
import co.sylavik.app.notification.NotificationActionService;
import co.sylavik.app.ui.dialogs.GoalCompletedDialog;
import co.sylavik.app.ui.dialogs.GoalDialog;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;
import co.sylavik.app.ui.screen.solvvy.SolvvyActivity;
import user.UserPropertyProvider;
import co.sylavik.app.ui.views.DalriTor;
import co.sylavik.app.ui.views.RitualCheckbox;
import co.sylavik.app.analytics.AppLifecycleTracker;
import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.JsonMapper;

import com.squareup.picasso.Picasso;

import app.repository.RitualRepository;

import eventing.EventModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import json.gson.GsonSerializer;

import logging.LoggingConfig;

import networking.NetworkModule;

import persistence.StorageModule;

import premium.PremiumManager;

import referrer.InstallReferrerTracker;

import remoteconfig.FeatureFetchListener;
import remoteconfig.RemoteConfig;

import setup.AffectedUsersMigration;

import app.updates.AppUpdate;
import update.AppUpdateManager;
import update.UpdateChecker;

import worker.InjectingWorkerFactory;

/**
 * The application's component: the app-wide objects, each built once on first use, and the
 * component of the stores. The application builds it in onCreate from its modules and itself;
 * initDependencies then fills the application's fields. Activities build their components from
 * it (ActivityComponentFactory).
 */
public final class AppComponentImpl implements AppComponent {
    private static final String TAG = "AppComponent";
    /** Preferences of the app's own bookkeeping that live outside the database's storage. */
    static final String APP_PREFERENCES = "app_state";

    public final EventModule eventModule;
    public final StorageModule storageModule;
    public final NetworkModule networkModule;
    public final AffectedUsersMigration affectedUsersMigration;
    public final SylaVikApplication application;
    public final pd0.e_2<SylaVikApplication> applicationProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public javax.inject.Provider<LanguageSelector> languageSelectorProvider;
    public javax.inject.Provider<Clock> clockProvider;
    public javax.inject.Provider<JsonMapper> jsonMapperProvider;
    public javax.inject.Provider<AppDatabase> databaseProvider;
    public javax.inject.Provider<OnboardingState> onboardingStateProvider;
    public javax.inject.Provider<StorageProvider> storageProviderProvider;
    public javax.inject.Provider<Storage> storageProvider;
    public javax.inject.Provider<StorageDependencies> storageDependenciesProvider;
    public javax.inject.Provider<UiStorage> uiStorageProvider;
    public javax.inject.Provider<BooleanPreference> onboardingCompletedProvider;
    public javax.inject.Provider<BooleanPreference> interstitialEligibilityProvider;
    public javax.inject.Provider<Hints> hintsProvider;
    public javax.inject.Provider<RemoteConfig> remoteConfigProvider;
    public javax.inject.Provider<remoteconfig.AppComponent> remoteConfigComponentProvider;
    public javax.inject.Provider<co.sylavik.shared.ruleengine.RuleEngineFactory> ruleEngineFactoryProvider;
    public javax.inject.Provider<app.storage.Storage> behaviourStorageProvider;
    public javax.inject.Provider<app.campaign2.InteractionStorage> interactionStorageProvider;
    public javax.inject.Provider<app.work.scheduling.InteractionScheduler> interactionSchedulerProvider;
    public javax.inject.Provider<app.interaction.work.InteractionWorkScheduler> interactionCallbacksProvider;
    public javax.inject.Provider<app.campaign2.CampaignStorage> campaignStorageProvider;
    public javax.inject.Provider<co.sylavik.shared.ruleengine.manager.InteractionManager> interactionManagerProvider;
    public javax.inject.Provider<co.sylavik.shared.ruleengine.manager.CampaignManager> campaignManagerProvider;
    public javax.inject.Provider<app.rules2.InteractionObjectProvider> interactionObjectProvider;
    public javax.inject.Provider<app.rules2.CampaignObjectProvider> campaignObjectProvider;
    public javax.inject.Provider<co.sylavik.shared.notification.manager.PendingNotificationManager> pendingNotificationManagerProvider;
    public javax.inject.Provider<co.sylavik.shared.feature.mirivex.MiriVexHandler> miriVexHandlerProvider;
    public javax.inject.Provider<app.congrat.BehaviourEventTracker> behaviourEventTrackerProvider;
    public javax.inject.Provider<RuleEngine> ruleEngineProvider;
    public javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public javax.inject.Provider<Feature> featureProvider;
    public javax.inject.Provider<app.counters.EventCounterStorage> eventCounterStorageProvider;
    public javax.inject.Provider<app.lifecycle.AppStateMonitor> appStateMonitorProvider;
    /** Hands each operation its collaborators when an executor starts it. */
    public javax.inject.Provider<OperationInjector> operationInjectorProvider;
    /** The executors of the three operation queues (the work tags OperationWorkerFactory serves). */
    public javax.inject.Provider<co.sylavik.shared.operation.base.OperationExecutor> regularOperationExecutorProvider;
    public javax.inject.Provider<co.sylavik.shared.operation.base.OperationExecutor> highOperationExecutorProvider;
    public javax.inject.Provider<co.sylavik.shared.operation.base.OperationExecutor> syncOperationExecutorProvider;
    public javax.inject.Provider<FeatureFetchListener> featureFetchListenerProvider;
    public javax.inject.Provider<MiriVexStorage> miriVexStorageProvider;
    public javax.inject.Provider<ConditionFetchListener> conditionFetchListenerProvider;
    public javax.inject.Provider<UserStorage> userStorageProvider;
    public javax.inject.Provider<UserRemoteApi> userRemoteApiProvider;
    public javax.inject.Provider<GoalRepository> goalRepositoryProvider;
    public javax.inject.Provider<StatusRepository> statusRepositoryProvider;
    public javax.inject.Provider<ExperimentStorage> experimentStorageProvider;
    public javax.inject.Provider<RitualRepository> ritualRepositoryProvider;
    public javax.inject.Provider<UserHabitRepository> userHabitRepositoryProvider;
    public javax.inject.Provider<AlarmStore> alarmRepositoryProvider;
    public javax.inject.Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
    public javax.inject.Provider<UserPropertyProvider> userPropertyProvider;
    public javax.inject.Provider<InterstitialScreenLauncher> interstitialScreenLauncherProvider;
    public javax.inject.Provider<ChangeListenerRegistry> changeListenerRegistryProvider;
    public javax.inject.Provider<OperationHolderRepository> operationHolderRepositoryProvider;
    public javax.inject.Provider<NetworkStatusWatcher> networkStatusWatcherProvider;
    public javax.inject.Provider<OperationRunner> operationRunnerProvider;
    /** The goal screens' main-thread handler of delayed actions (GoalFragment resets it). */
    public javax.inject.Provider<actions.ActionHandler> actionHandlerProvider = pd0.c_2.b(actions.ActionHandler::new);
    public javax.inject.Provider<OperationScheduler> operationSchedulerProvider;
    /** The one forwarder of the content sync's progress (the sync operation reports to it, the language change listens). */
    public javax.inject.Provider<co.sylavik.shared.operation.EventForwarder> eventForwarderProvider;
    /** The screens waiting for a sync (the main tabs, the coaching screen): one hub for the app. */
    public javax.inject.Provider<sync.SyncHelper> syncHelperProvider;
    /** The "day_end" setting: the minutes after midnight at which a new day starts (0 = midnight). */
    public javax.inject.Provider<app.storage.DayEndPreference> dayEndPreferenceProvider;
    public javax.inject.Provider<app.remoteconfig.RemoteConfigReader> remoteConfigReaderProvider;
    /** The home tabs (app.wiring.CircleModuleFactory's last kind builds them); unwired yet. */
    public javax.inject.Provider<app.tabs.TabsProvider> tabsProviderProvider;
    /** Starting a skill track (RemoteComponentProvider's kind 1 builds it). */
    public javax.inject.Provider<app.skill.StartDravoVioUseCase> startDravoVioUseCaseProvider;
    /** The skill track syncs' scheduler (app.sync3.SyncComponentFactory 0): the onboarding's sync and end, the track start. */
    public javax.inject.Provider<app.sync3.DravoVioSyncScheduler> dravoVioSyncSchedulerProvider;
    /** Every content synchronizer, as the sync operations and the syncs' scheduler look them up. */
    public javax.inject.Provider<sync.SyncUseCaseCollectionProvider> syncUseCaseCollectionProvider;
    /** The pictures' downloader the login screen holds (download.DownloadApi over its own HTTP client). */
    public javax.inject.Provider<download.DownloadApi> sessionStoreProvider;
    /** The ritual check-ins and a routine's deletion check (the routine presenter takes them); unwired yet. */
    public javax.inject.Provider<app.dailycheck2.CheckInProcessor> checkInProcessorProvider;
    public javax.inject.Provider<app.routine.deletion.RoutineDeletionChecker> routineDeletionCheckerProvider;
    public javax.inject.Provider<AnalyticsBridge> analyticsBridgeProvider;
    public javax.inject.Provider<AnalyticsSyncHolder> analyticsSyncHolderProvider;
    public javax.inject.Provider<InstallReferrerTracker> installReferrerTrackerProvider;
    public javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider;
    public javax.inject.Provider<UpdateChecker> updateCheckerProvider;
    public javax.inject.Provider<Map<Integer, AppUpdate>> appUpdatesProvider;
    public javax.inject.Provider<LoggingConfig> loggingConfigProvider;
    public javax.inject.Provider<ImageLoaderProvider> imageLoaderProviderProvider;
    public javax.inject.Provider<Set<WorkerFactory>> workerFactoriesProvider;
    public javax.inject.Provider<InjectingWorkerFactory> workerFactoryProvider;
    public javax.inject.Provider<Picasso> picassoProvider;
    /** The ringtone lookup CreateRitualFragment takes (stateless, so a new one each time). */
    public javax.inject.Provider<ringtone.RingtoneResolver> alarmTypesProvider = () -> new ringtone.RingtoneResolver();
    public javax.inject.Provider<media.MediaPicker> mediaPickerProvider;
    public javax.inject.Provider<ReminderHelper> reminderHelperProvider;
    public javax.inject.Provider<reporter.FeedbackReporter> feedbackReporterProvider;
    public javax.inject.Provider<uihelper.UiHelper> uiHelperProvider;
    public javax.inject.Provider<AdProvider> adProviderProvider;
    public javax.inject.Provider<AppLifecycleCallbacks> qaManagerProvider;
    public javax.inject.Provider<SkillGoalRepository> skillGoalRepositoryProvider;
    public javax.inject.Provider<SkillGoalHabitStatRepository> skillGoalHabitStatRepositoryProvider;
    public javax.inject.Provider<SkillGoalStatRepository> skillGoalStatRepositoryProvider;
    public javax.inject.Provider<SkillRepository> skillRepositoryProvider;
    public javax.inject.Provider<DravoVioRepository> dravoVioRepositoryProvider;
    public javax.inject.Provider<ItemDao> itemDaoProvider;
    public javax.inject.Provider<NameStore> nameStoreProvider;
    public javax.inject.Provider<StatsStore> statsStoreProvider;
    public javax.inject.Provider<DailyCoachingDao> dailyCoachingDaoProvider;
    public javax.inject.Provider<TtsAssetRepository> ttsAssetRepositoryProvider;
    public javax.inject.Provider<ChallengeRepository> challengeRepositoryProvider;
    public javax.inject.Provider<CriterionDao> criterionDaoProvider;
    public javax.inject.Provider<GarviDexDao> garviDexDaoProvider;
    public javax.inject.Provider<ItemRepository> itemRepositoryProvider;
    public javax.inject.Provider<HabitRepository> habitRepositoryProvider;
    public javax.inject.Provider<ReminderRepository> reminderRepositoryProvider;
    public javax.inject.Provider<PremiumManager> premiumManagerProvider;
    public javax.inject.Provider<NotificationManager> notificationManagerProvider;
    /** The ritual's current skill level (the alarm's challenge check reads it). */
    public javax.inject.Provider<app.skill4.SkillLevelResolver> skillLevelResolverProvider;
    /** The alarm receiver's presenter of a ritual's snooze and quit. */
    public javax.inject.Provider<app.ritual3.RitualPresenter> alarmRitualPresenterProvider;

    /**
     * The modules are kept as they are handed in; the application's object is the root of the
     * graph, wrapped so that the bindings below can depend on it like on any other.
     */
    public AppComponentImpl(EventModule eventModule, StorageModule storageModule, NetworkModule networkModule,
            AffectedUsersMigration affectedUsersMigration, SylaVikApplication application) {
        this.eventModule = eventModule;
        this.storageModule = storageModule;
        this.networkModule = networkModule;
        this.affectedUsersMigration = affectedUsersMigration;
        this.application = application;
        this.applicationProvider = pd0.e_2.a(application);
        this.contextProvider = pd0.c_2.b(() -> (Context) applicationProvider.get());
        // The application context for code that has no Context of its own (IdentifyOrCacheDirTask).
        appcontext.ContextHolder.applicationContext = application;
        initialize();
    }

    /** Every binding is a provider that builds its object once, on the first get(). */
    private void initialize() {
        languageSelectorProvider = pd0.c_2.b(() -> SettingsHolder.INSTANCE.getSettingsLazy().getValue());
        clockProvider = pd0.c_2.b(() -> app.time.Clock2.clock);
        jsonMapperProvider = pd0.c_2.b(GsonSerializer::new);
        // The device's facts, read through the platform's services and the Play services stand-ins.
        dateFormatProvider = pd0.c_2.b(() -> new app.android.AndroidDeviceInfoProvider(contextProvider.get(),
                languageSelectorProvider.get()));
        onboardingStateProvider = pd0.c_2.b(() -> storageModule.provideOnboardingState(contextProvider.get(),
                dateFormatProvider.get()));
        databaseProvider = pd0.c_2.b(() -> storageModule.provideDatabase(contextProvider.get(), languageSelectorProvider.get()));
        storageProviderProvider = pd0.c_2.b(() -> storageModule.provideStorageProvider(databaseProvider.get(),
                onboardingStateProvider.get()));
        storageProvider = pd0.c_2.b(() -> storageProviderProvider.get().getDefaultStorage());
        storageDependenciesProvider = pd0.c_2.b(() -> new StorageDependencies(storageProvider.get(), clockProvider.get(),
                onboardingStateProvider.get(), languageSelectorProvider.get()));
        uiStorageProvider = pd0.c_2.b(() -> new UiStorage(storageProvider.get(), jsonMapperProvider.get()));
        onboardingCompletedProvider = pd0.c_2.b(() -> storageProvider.get().getBooleanPreference("onboardingCompleted", false));
        interstitialEligibilityProvider = pd0.c_2.b(() -> storageProvider.get().getBooleanPreference("interstitialEligible", true));
        hintsProvider = pd0.c_2.b(() -> storageModule.provideHints(ruleEngineProvider.get(), uiStorageProvider.get(),
                clockProvider.get()));

        remoteConfigProvider = pd0.c_2.b(() -> eventModule.provideRemoteConfig(this));
        ruleEngineProvider = pd0.c_2.b(() -> eventModule.provideRuleEngine(this));
        // As DataProviderFactory2's kind 11 builds it: the event counts over the storage and the clock.
        eventCounterStorageProvider = pd0.c_2.b(() -> new app.counters.EventCounterStorage(storageProvider.get(), clockProvider.get()));
        appStateMonitorProvider = pd0.c_2.b(app.lifecycle.AppStateMonitor::new);
        analyticsProvider = pd0.c_2.b(() -> eventModule.provideAnalyticsTracker(this));
        featureProvider = pd0.c_2.b(() -> eventModule.provideFeature(this));
        // The app's files on the device (the remote config's caches, downloads, backups).
        fileStorageProvider = pd0.c_2.b(() -> new app.files.AndroidFileStorage(contextProvider.get()));
        // The context the app's rule engine evaluates in.
        engineContextProvider = pd0.c_2.b(() -> ruleEngineProvider.get().context);
        featureFetchListenerProvider = pd0.c_2.b(() -> new FeatureFetchListener(featureProvider.get(),
                remoteConfigProvider.get(), ruleEngineProvider.get()));
        miriVexStorageProvider = pd0.c_2.b(() -> new MiriVexStorage(storageProvider.get(), remoteConfigProvider.get()));
        conditionFetchListenerProvider = pd0.c_2.b(() -> new ConditionFetchListener(miriVexStorageProvider.get(),
                remoteConfigProvider.get()));
        userStorageProvider = pd0.c_2.b(() -> storageModule.provideUserStorage(storageProvider.get(), jsonMapperProvider.get(),
                remoteConfigProvider.get()));
        userRemoteApiProvider = pd0.c_2.b(() -> networkModule.provideUserRemoteApi(contextProvider.get(),
                userStorageProvider.get()));

        skillGoalRepositoryProvider = pd0.c_2.b(() -> new SkillGoalRepository(databaseProvider.get()));
        skillGoalHabitStatRepositoryProvider = pd0.c_2.b(() -> new SkillGoalHabitStatRepository(databaseProvider.get(),
                skillGoalRepositoryProvider.get()));
        skillGoalStatRepositoryProvider = pd0.c_2.b(() -> new SkillGoalStatRepository(databaseProvider.get(),
                skillGoalHabitStatRepositoryProvider.get()));
        skillRepositoryProvider = pd0.c_2.b(() -> new SkillRepository(databaseProvider.get()));
        dravoVioRepositoryProvider = pd0.c_2.b(() -> new DravoVioRepository(databaseProvider.get(), skillRepositoryProvider.get()));
        goalRepositoryProvider = pd0.c_2.b(() -> storageModule.provideGoalRepository(databaseProvider.get(),
                skillGoalRepositoryProvider.get(), dravoVioRepositoryProvider.get()));
        itemDaoProvider = pd0.c_2.b(() -> new ItemDao(databaseProvider.get()));
        nameStoreProvider = pd0.c_2.b(() -> new NameStore(databaseProvider.get()));
        statsStoreProvider = pd0.c_2.b(() -> new StatsStore(databaseProvider.get()));
        dailyCoachingDaoProvider = pd0.c_2.b(() -> new DailyCoachingDao(databaseProvider.get()));
        ttsAssetRepositoryProvider = pd0.c_2.b(() -> new TtsAssetRepository(databaseProvider.get()));
        challengeRepositoryProvider = pd0.c_2.b(() -> new ChallengeRepository(databaseProvider.get(), clockProvider.get()));
        criterionDaoProvider = pd0.c_2.b(() -> new CriterionDao(databaseProvider.get(), clockProvider.get()));
        garviDexDaoProvider = pd0.c_2.b(() -> new GarviDexDao(databaseProvider.get(), criterionDaoProvider.get(),
                clockProvider.get()));
        // The habits are searched ignoring accents (SearchCacheProvider's observer).
        itemRepositoryProvider = pd0.c_2.b(() -> new ItemRepository(databaseProvider.get(), SearchCacheProvider.SingletonHolder.INSTANCE.get()));
        habitRepositoryProvider = pd0.c_2.b(() -> new HabitRepository(databaseProvider.get(), itemRepositoryProvider.get()));
        reminderRepositoryProvider = pd0.c_2.b(() -> new ReminderRepository(databaseProvider.get(), itemRepositoryProvider.get()));
        statusRepositoryProvider = pd0.c_2.b(() -> new StatusRepository(databaseProvider.get()));
        experimentStorageProvider = pd0.c_2.b(() -> new ExperimentStorage(storageProviderProvider.get().get("experiments")));
        // The rituals, with the id of the skill track the user follows now ("SkillManager.currentDravoVio"
        // in the experiments storage).
        ritualRepositoryProvider = pd0.c_2.b(() -> new RitualRepository(new RitualRepository(databaseProvider.get()),
                new StringPreference(experimentStorageProvider.get().storage,
                        ExperimentStorage.buildKey("SkillManager", "currentDravoVio"), ""), clockProvider.get()));
        userHabitRepositoryProvider = pd0.c_2.b(() -> new UserHabitRepository(databaseProvider.get(),
                itemRepositoryProvider.get(), ritualRepositoryProvider.get(), clockProvider.get(), new Scheduler(),
                AppDateTime.getInstance()));
        alarmRepositoryProvider = pd0.c_2.b(() -> new AlarmStore(databaseProvider.get(), userHabitRepositoryProvider.get(),
                ritualRepositoryProvider.get(), goalRepositoryProvider.get()));
        appLifecycleTrackerProvider = pd0.c_2.b(() -> new AppLifecycleTracker(userStorageProvider.get(),
                goalRepositoryProvider.get(), statusRepositoryProvider.get(), onboardingCompletedProvider.get(),
                analyticsProvider.get(), ritualRepositoryProvider.get()));
        interstitialScreenLauncherProvider = pd0.c_2.b(() -> new InterstitialScreenLauncher(uiStorageProvider.get(),
                interstitialEligibilityProvider.get(), hintsProvider.get()));

        habitCompletionRepositoryProvider = pd0.c_2.b(() -> new app.repository.HabitCompletionRepository(
                databaseProvider.get(), userHabitRepositoryProvider.get(), AppDateTime.getInstance()));
        ritualStatsRecorderProvider = pd0.c_2.b(() -> new app.repository.RitualStatsRecorder(databaseProvider.get(),
                userHabitRepositoryProvider.get(), ritualRepositoryProvider.get(), alarmRepositoryProvider.get(),
                (app.repository.HabitCompletionRepository) habitCompletionRepositoryProvider.get(), analyticsProvider.get(),
                userStorageProvider.get()));
        superPowerRepositoryProvider = pd0.c_2.b(() -> new co.sylavik.shared.data.superpower.storage.SuperPowerRepository(
                databaseProvider.get(), new config.SuperPowerConfigProvider(remoteConfigProvider.get(), jsonMapperProvider.get())));
        // The stores' component: each store comes from its binding when first asked for. The stores
        // not bound yet are read from their fields then, so a getter of one fails until it is bound.
        repositoryComponentProvider = pd0.c_2.b(() -> new app.component.AppComponentImpl(
                pd0.c_2.a(() -> (app.repository.RitualStatsRecorder) ritualStatsRecorderProvider.get()),
                pd0.c_2.a(itemRepositoryProvider), pd0.c_2.a(userHabitRepositoryProvider),
                pd0.c_2.a(() -> (app.repository.HabitCompletionRepository) habitCompletionRepositoryProvider.get()),
                pd0.c_2.a(ritualRepositoryProvider), pd0.c_2.a(alarmRepositoryProvider), pd0.c_2.a(habitRepositoryProvider),
                pd0.c_2.a(statsStoreProvider), pd0.c_2.a(() -> trainingStepRepositoryProvider.get()),
                pd0.c_2.a(() -> habitStore2.get()), pd0.c_2.a(dravoVioRepositoryProvider), pd0.c_2.a(goalRepositoryProvider),
                pd0.c_2.a(challengeRepositoryProvider), pd0.c_2.a(skillGoalRepositoryProvider), pd0.c_2.a(itemDaoProvider),
                pd0.c_2.a(statusRepositoryProvider), pd0.c_2.a(skillGoalStatRepositoryProvider),
                pd0.c_2.a(skillGoalHabitStatRepositoryProvider), pd0.c_2.a(operationHolderRepositoryProvider),
                pd0.c_2.a(() -> (co.sylavik.shared.data.superpower.storage.SuperPowerRepository) superPowerRepositoryProvider.get()),
                pd0.c_2.a(reminderRepositoryProvider), pd0.c_2.a(dailyCoachingDaoProvider),
                pd0.c_2.a(() -> deviceRepositoryProvider.get()), pd0.c_2.a(() -> coachingStoreProvider.get()),
                pd0.c_2.a(() -> circlesApiProvider.get()), pd0.c_2.a(() -> feedApiProvider.get()),
                pd0.c_2.a(ttsAssetRepositoryProvider), pd0.c_2.a(garviDexDaoProvider), pd0.c_2.a(criterionDaoProvider),
                pd0.c_2.a(() -> manualSolneZoRepositoryProvider.get()), pd0.c_2.a(nameStoreProvider),
                pd0.c_2.a(() -> settingsRepositoryProvider.get()), pd0.c_2.a(() -> sessionRepositoryProvider.get()),
                pd0.c_2.a(ritualRepositoryProvider)));

        changeListenerRegistryProvider = pd0.c_2.b(() -> new ChangeListenerRegistry(databaseProvider.get()));
        operationHolderRepositoryProvider = pd0.c_2.b(() -> new OperationHolderRepository(
                changeListenerRegistryProvider.get(), clockProvider.get()));
        networkStatusWatcherProvider = pd0.c_2.b(() -> networkModule.provideNetworkStatusWatcher(contextProvider.get()));
        // The work scheduler over WorkManager (resolved on first use), with the arguments
        // DomainProviderFactory's kind 7 and MiscProviderFactory's kind 19 (its data storage) use.
        eventBusProvider = pd0.c_2.b(() -> new app.work.scheduling.WorkScheduler(
                () -> androidx.work.WorkManager.getInstance(contextProvider.get()), clockProvider.get(),
                new work.factory.AndroidWorkDataStorage(contextProvider.get())));
        operationInjectorProvider = pd0.c_2.b(() -> {
            OperationInjector injector = new OperationInjector();
            inject(injector);
            return injector;
        });
        // DependencyFactory's kind 2: the operations of any priority but SYNC, a finished skill sync
        // broadcast in the app.
        regularOperationExecutorProvider = pd0.c_2.b(new app.factories2.DependencyFactory(networkStatusWatcherProvider,
                operationHolderRepositoryProvider, operationInjectorProvider,
                () -> new app.operation.SkillSyncOperationListener(u5.a_2.a(contextProvider.get())), 2));
        // The HIGH priority operations (app.operation.PredicateFilter's kind 0).
        highOperationExecutorProvider = pd0.c_2.b(() -> new co.sylavik.shared.operation.base.OperationExecutor(
                networkStatusWatcherProvider.get(), operationHolderRepositoryProvider.get(), operationInjectorProvider.get(),
                new app.sync.operation.FilteredOperationChooser(new app.operation.PredicateFilter(0)), "OperationExecutor-High"));
        // The SYNC priority operations; a content update waits until the onboarding is completed.
        syncOperationExecutorProvider = pd0.c_2.b(() -> new co.sylavik.shared.operation.base.OperationExecutor(
                networkStatusWatcherProvider.get(), operationHolderRepositoryProvider.get(), operationInjectorProvider.get(),
                new app.sync.operation.SyncOperationChooser(onboardingCompletedProvider.get()), "OperationExecutor-Sync"));
        // The runner of the queued operations: one OperationServiceWithExecutor a queue, each
        // scheduling OperationWorker runs under its work tag (the SYNC one with DataProviderFactory2's
        // kind 10 arguments), grouped by DependencyFactory's kind 1. Built here, not in NetworkModule,
        // which stays in the build without the component (UserRemoteApiTest uses it).
        operationRunnerProvider = pd0.c_2.b(() -> (OperationRunner) new app.factories2.DependencyFactory(
                operationHolderRepositoryProvider,
                () -> new app.operation.OperationServiceWithExecutor(regularOperationExecutorProvider.get(),
                        eventBusProvider.get(), "OperationJob_REGULAR"),
                () -> new app.operation.OperationServiceWithExecutor(highOperationExecutorProvider.get(),
                        eventBusProvider.get(), "OperationJob_HIGH"),
                () -> new app.operation.OperationServiceWithExecutor(syncOperationExecutorProvider.get(),
                        eventBusProvider.get(), "OperationJob_SYNC"),
                1).get());
        operationSchedulerProvider = pd0.c_2.b(() -> new OperationScheduler(operationHolderRepositoryProvider.get(),
                networkStatusWatcherProvider.get(), operationRunnerProvider.get()));
        eventForwarderProvider = pd0.c_2.b(() -> (co.sylavik.shared.operation.EventForwarder)
                co.sylavik.shared.operation.EventForwarderFactory.Holder.INSTANCE.get());
        syncHelperProvider = pd0.c_2.b(sync.SyncHelper::new);
        // No recipe in the tree gives its default; 0 is midnight, as app.time.AppDateTime starts.
        dayEndPreferenceProvider = pd0.c_2.b(() -> new app.storage.DayEndPreference(storageProvider.get(), 0));
        remoteConfigReaderProvider = pd0.c_2.b(app.remoteconfig.RemoteConfigReader::new);
        sessionStoreProvider = pd0.c_2.b(() -> new download.DownloadApi(new okhttp3.OkHttpClient()));
        // The app's backend client for the signed-in user (NetworkModule's, as the user API's).
        backendClientProvider = pd0.c_2.b(() -> networkModule.provideBackendClient(contextProvider.get(),
                userStorageProvider.get()));
        // The downloaded files' store (ServiceFactory's CacheStore: the file storage and its backend).
        storeProvider = pd0.c_2.b(() -> new app.store.CacheStore(fileStorageProvider.get(), new backend.StoreBackend()));
        // The id of the skill track the user follows now, as the rituals' repository reads it.
        currentDravoVioProvider = pd0.c_2.b(() -> new StringPreference(experimentStorageProvider.get().storage,
                ExperimentStorage.buildKey("SkillManager", "currentDravoVio"), ""));
        pledgeStoreProvider = pd0.c_2.b(() -> new app.congrat.DailyPledgeCongratManager(ruleEngineProvider.get(),
                remoteConfigProvider.get(), (co.sylavik.shared.ruleengine.EngineContext) engineContextProvider.get(),
                keywordResolverProvider.get(), stringProviderProvider.get()));

        analyticsBridgeProvider = pd0.c_2.b(() -> new AnalyticsBridge(pd0.c_2.a(analyticsProvider)));
        analyticsSyncHolderProvider = pd0.c_2.b(() -> new AnalyticsSyncHolder(clockProvider.get(), remoteConfigProvider.get()));
        installReferrerTrackerProvider = pd0.c_2.b(() -> new InstallReferrerTracker(contextProvider.get(),
                storageProvider.get(), analyticsProvider.get()));
        appUpdateManagerProvider = pd0.c_2.b(() -> new AppUpdateManager(storageProvider.get()));
        updateCheckerProvider = pd0.c_2.b(() -> new UpdateChecker(appUpdateManagerProvider.get()));
        appUpdatesProvider = pd0.c_2.b(() -> storageModule.provideAppUpdates(this));
        loggingConfigProvider = pd0.c_2.b(() -> new LoggingConfig(contextProvider.get(), new LoggingConfig.LogcatTree(),
                error -> Ln.e(TAG, error, "Reported error"), storageProvider.get()));
        imageLoaderProviderProvider = pd0.c_2.b(() -> new ImageLoaderProvider(contextProvider.get()));
        workerFactoriesProvider = pd0.c_2.b(() -> eventModule.provideWorkerFactories(this));
        workerFactoryProvider = pd0.c_2.b(() -> new InjectingWorkerFactory(workerFactoriesProvider.get()));
        picassoProvider = pd0.c_2.b(() -> new Picasso.Builder(contextProvider.get())
                .addRequestHandler(new RitualHeaderRequestHandler(contextProvider.get())).build());
        reminderHelperProvider = pd0.c_2.b(() -> new ReminderHelper(contextProvider.get(), languageSelectorProvider.get()));
        feedbackReporterProvider = pd0.c_2.b(reporter.FeedbackReporter::new);
        uiHelperProvider = pd0.c_2.b(uihelper.UiHelper::new);
        adProviderProvider = pd0.c_2.b(AdProvider::new);
        userPropertyProvider = pd0.c_2.b(UserPropertyProvider::new);
        // Premium is read from the purchase state the billing flow keeps in the user storage.
        premiumManagerProvider = pd0.c_2.b(() -> new PremiumManager(userStorageProvider.get()));
        notificationManagerProvider = pd0.c_2.b(() -> (NotificationManager) contextProvider.get()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // The asset store the main screen and the skill screen take (it holds no state).
        assetProvider = pd0.c_2.b(storage.AssetStore::new);
        // The missed-ritual screen asks for a boolean preference and discards it: the onboarding flag.
        booleanPreferenceProvider = onboardingCompletedProvider;
        // The QA tools are not part of this build: the screens get no QA manager and skip its
        // callbacks.
        qaManagerProvider = pd0.c_2.b(() -> null);

        // The main screen and its Today tab.
        // What the main screen holds besides its screens: app.factories.ServiceFactory2 builds the user
        // manager (20) and the sync manager (18); the others take nothing.
        stateProvider = pd0.c_2.b(state.AppState::new);
        settingsStoreProvider = pd0.c_2.b(storage.SettingsStore::new);
        userManagerProvider = pd0.c_2.b(new app.factories.ServiceFactory2(userStorageProvider, clockProvider,
                remoteconfig.ConfigDefaults::new, config.AppInfo::new, 20));
        syncManagerProvider = pd0.c_2.b(new app.factories.ServiceFactory2(habitRepositoryProvider,
                backup.BackupService::new, sync.SyncStorage::new, lifecycle.AppLifecycle::new, 18));
        appRatingManagerProvider = pd0.c_2.b(rating.RatingManager::new);
        // The in-app update manager is the app's update manager; the habits manager is the habits'
        // repository; the cache manager is the downloaded files' store.
        inAppUpdateManagerProvider = () -> appUpdateManagerProvider.get();
        habitsManagerProvider = () -> habitRepositoryProvider.get();
        cacheManagerProvider = () -> storeProvider.get();
        // The main tabs' selection (app.factories.TabsSelectionManagerFactory builds it) and titles.
        tabSelectionProvider = pd0.c_2.b(() -> (app.ui.tabs.TabsSelectionManager)
                app.factories.TabsSelectionManagerFactory.InstanceHolder.INSTANCE.get());
        customTabStylesProvider = pd0.c_2.b(() -> new app.ui.tabs.TabTitleProvider(contextProvider.get()));
        // The FAB's countdown (app.velvelio.ServiceHolder) reads the app's strings and clock.
        configStoreProvider = () -> stringProviderProvider.get();
        cacheProvider = clockProvider;
        // The Today tab's challenge pictures (ManagerFactory 18), by the current skill track's id; the
        // deeplink navigator it asks for (and discards) is the app's deeplink launcher.
        challengePictureProvider = pd0.c_2.b(() -> (co.sylavik.shared.config.challenge.picture.ChallengePictureProvider)
                new app.factories.ManagerFactory(remoteConfigProvider, jsonMapperProvider, currentDravoVioProvider, 18).get());
        deeplinkNavigatorProvider = () -> createDeeplinkLauncher();
        // The goal progress's in-app messages (app.editorial2.EditorialContentProviderFactory's
        // GoalProgressPresenter): the skill goal and challenge configs of the remote config, the current
        // skill track, the live challenge's progress (LiveDravoVioStatsProvider) and the app's storage,
        // where its switch is "senseOfProgressEnabled" (a value chosen: no recipe names it; on by default).
        goalProgressPresenterProvider = pd0.c_2.b(() -> (goal.progress.GoalProgressPresenterBase)
                new app.editorial2.EditorialContentProviderFactory(
                () -> new goalconfig.SkillGoalProgressConfigProvider(remoteConfigProvider.get(), jsonMapperProvider.get()),
                () -> new goalconfig.ChallengeGoalProgressConfigProvider(remoteConfigProvider.get(), jsonMapperProvider.get()),
                userStorageProvider, storageProvider, ritualRepositoryProvider, repositoryComponentProvider,
                currentDravoVioProvider, () -> new ellevel.LiveDravoVioStatsProvider(currentDravoVioProvider.get(),
                        clockProvider.get(), challengeRepositoryProvider.get(), goalRepositoryProvider.get(),
                        skillGoalHabitStatRepositoryProvider.get(), new ellevel.FakeElleVelProvider(clockProvider.get())),
                jsonMapperProvider, () -> storageProvider.get().getBooleanPreference("senseOfProgressEnabled", true),
                challengePictureProvider, languageSelectorProvider, 1).get());
        // The live challenges (solnezo.LiveDravoVioManagerImpl): the current skill track's id, the joined
        // feed kept in the app's storage, the feed subscriptions (the operations and the push topics of
        // messaging.FirebaseCloudMessageTopics), the challenges' repository, the topics, the user's auth
        // and storage, the manual challenges, the automated configs (repository.ServiceFactory 28 and
        // ComponentFactory 19's NextChallengeCalculator) and the weekly challenges (the remote config's
        // weekly configs, the model factory MiscProviderFactory 24 builds); the notifier (content4.ServiceFactory
        // 3: the resources, the notifications, the work scheduler; its level ids unbound) cancels a joined
        // challenge's reminders; the participants' counts (FeatureServiceFactory 0's LiveDravoVioStatsProvider).
        javax.inject.Provider<topics.TopicManager> topicManager = pd0.c_2.b(() -> new messaging.FirebaseCloudMessageTopics(
                new com.google.firebase.messaging.FirebaseMessaging(new firebasecore.CoreApp(contextProvider.get(),
                        new firebasecore.CoreApp.Options(contextProvider.get().getPackageName())), contextProvider.get())));
        liveDravoVioManagerProvider = pd0.c_2.b(() -> new solnezo.LiveDravoVioManagerImpl(currentDravoVioProvider.get(),
                new automated.AutomatedLiveChallengeSource((editorial3.AutomatedChallengeCollectionConfigRemote)
                        new app.repository.ServiceFactory(remoteConfigProvider, jsonMapperProvider, 28).get(),
                        (challenge.NextChallengeCalculator) new app.repository.ComponentFactory(clockProvider, 19).get()),
                clockProvider.get(), new solnezo.SolneZoStorage(storageProvider.get()),
                new subscription.FeedSubscriptionManager(operationSchedulerProvider.get(), topicManager.get()),
                challengeRepositoryProvider.get(), (solnezo.SolneZoNotifier) new app.content4.ServiceFactory(
                        () -> contextProvider.get().getResources(), notificationCallbackProvider,
                        () -> new app.work.scheduling.WorkContext(eventBusProvider.get(), jsonMapperProvider.get()),
                        clockProvider, () -> null, 3).get(), (ellevel.ElleVelProvider) new app.dailycheck.FeatureServiceFactory(
                        currentDravoVioProvider, clockProvider, challengeRepositoryProvider, goalRepositoryProvider,
                        skillGoalHabitStatRepositoryProvider, clockProvider, 0).get(), topicManager.get(), (app.auth.UserAuthManager) authManagerProvider.get(),
                userStorageProvider.get(), new co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase_Factory(
                        () -> new co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeeklyChallengeConfigProvider(
                                remoteConfigProvider.get(), jsonMapperProvider.get()),
                        () -> (co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory)
                                new app.factories.MiscProviderFactory(clockProvider, 24).get(), clockProvider).get(),
                orNull(manualSolneZoRepositoryProvider)));
        // The daily check (app.dailycheck.ServiceFactory 0's AndroidDailyCheckManager), over the
        // onboarding flag, the check-ins, the day-end scheduler (ManagerFactory 15), the sync helper and
        // the user's auth; the collaborators not bound yet are handed on as null.
        dailyCheckManagerProvider = pd0.c_2.b(() -> new app.dailycheck.AndroidDailyCheckManager(
                experimentStorageProvider.get(), onboardingCompletedProvider.get(), remoteConfigProvider.get(),
                orNull(checkInProcessorProvider), null, null, orNull(purchaseRestoreManagerProvider),
                (app.work.scheduling.DailyCheckScheduler) new app.factories.ManagerFactory(eventBusProvider, clockProvider,
                        dayEndPreferenceProvider, 15).get(), clockProvider.get(), null, syncHelperProvider.get(),
                (app.auth.UserAuthManager) authManagerProvider.get(), orNull(reminderManagerProvider), null, null, null,
                null, null, createRandomReminderSync(), null, null, null));
        // The main tabs' list (app.tabs.TabsProviderImpl, app.wiring.CircleModuleFactory's default kind):
        // the current skill track's id (its tab follows it), the home tabs (FeatureServiceFactory's
        // default kind, over the tab mapper of DataProviderFactory 16), the joined circles (the
        // storage the circles' joins write: a change brings the circles tab in), the user's auth and
        // the secondary tabs (wiring3.ServiceFactory 24 over ModuleProvider 20's tabs dependencies: their skill tracks load once the onboarding is
        // completed, through the skill track observable, given the current track and the stored tracks).
        hostedChallengeStorageProvider = pd0.c_2.b(() -> new app.repository.UserRepository(remoteConfigProvider.get()));
        javax.inject.Provider<Object> tabsMapper = pd0.c_2.b(new app.factories.DataProviderFactory(featureProvider,
                () -> orNull(liveDravoVioManagerProvider), () -> orNull(circlesApiProvider), 16));
        javax.inject.Provider<Object> secondaryTabsResolver = pd0.c_2.b(new app.wiring3.ServiceFactory(featureProvider,
                () -> new app.factories.ModuleProvider(remoteConfigProvider, onboardingCompletedProvider, tabsMapper,
                        () -> createDravoVioObservable(),
                        20).get(), 24));
        javax.inject.Provider<Object> joinedCircles = () -> ((app.circles2.CirclesRepositoryImpl) circlesApiProvider.get()).membershipSource;
        tabsProviderProvider = pd0.c_2.b(() -> (app.tabs.TabsProvider) new app.wiring.CircleModuleFactory(
                remoteConfigProvider, currentDravoVioProvider,
                () -> new solnezo.SolneZoStorage(storageProvider.get()),
                new app.dailycheck.FeatureServiceFactory(hostedChallengeStorageProvider, currentDravoVioProvider,
                        challengeRepositoryProvider, tabsMapper, featureProvider, secondaryTabsResolver, 7),
                joinedCircles, authManagerProvider, secondaryTabsResolver, 2).get());
        // The signed-in user's auth (FirebaseUserAuthManager), which the main tabs, the main presenter
        // and the purchase manager take: the profile picture store (app.wiring.ProviderFactory 5), the
        // photo uploads over the backend, the operation context (PairSwitchProvider 25 over the circle
        // sync of ProviderFactory 0 over the joined circles' sync, ComponentProvider 4: the circles, the
        // joined circles' storage, the clock, the topics' updater of ManagerFactory 19, whose topics
        // manager no class implements, and the features). The user traits and the circle state
        // holder are not bound yet: null.
        profilePictureStoreProvider = pd0.c_2.b(new app.wiring.ProviderFactory(fileStorageProvider,
                () -> new app.profile.ProfilePictureOptions(), 5));
        javax.inject.Provider<Object> joinedCirclesStorage = () -> new app.services.factory.ServiceFactory(
                () -> new app.circles.JoinedCirclesDatabaseWrapper(databaseProvider.get(),
                        new app.subscription.mapping.PurchaseStateMapper()), 10).get();
        javax.inject.Provider<Object> joinedCirclesSync = new app.factories.ComponentProvider(() -> circlesApiProvider.get(),
                joinedCirclesStorage, clockProvider, () -> new app.factories.ManagerFactory(joinedCirclesStorage,
                        () -> null, new app.services.factory.ServiceFactory(storageProviderProvider, 11), 19).get(),
                featureProvider, 4);
        authManagerProvider = pd0.c_2.b(() -> new app.dispatch.FirebaseUserAuthManager(userStorageProvider.get(),
                userRemoteApiProvider.get(), sessionStoreProvider.get(),
                new app.photoupload.PhotoUploadApiImpl(backendClientProvider.get()), profilePictureStoreProvider.get(),
                remoteConfigProvider.get(), (app.auth.OperationContext) new app.factories.PairSwitchProvider(
                        operationSchedulerProvider, new app.wiring.ProviderFactory(operationSchedulerProvider, joinedCirclesSync, 0),
                        25).get(), analyticsProvider.get(), null, null));
        // The support chat's user session (FreshChatStartingActivity holds it): the Freshchat stand-in
        // under the app's context, the device's facts and the signed-in user.
        freshchatManagerProvider = pd0.c_2.b(() -> new chat.FreshchatSupport(contextProvider.get(), dateFormatProvider.get(),
                (app.auth.UserAuthManager) authManagerProvider.get()));
        // The onboarding definitions (the main screen, its dialogs and the onboarding screen take it), as
        // app.dailycheck.SwitchingProvider 3 builds it: the onboarding's texts (EnergyOnboardingValuesProvider,
        // as the notifications take them), the content config holder (DependencyFactory 8, its config
        // from MiscProviderFactory 5) and the config holder over the default storage.
        onboardingManagerProvider = pd0.c_2.b(() -> (app.dailycheck2.OnboardingProvider) new app.dailycheck.SwitchingProvider(
                () -> createOnboardingValues(),
                experimentStorageProvider, jsonMapperProvider, repositoryComponentProvider,
                () -> new app.factories2.DependencyFactory(storageProvider, remoteConfigProvider, jsonMapperProvider,
                        new app.factories.MiscProviderFactory(contextProvider, 5), 8).get(),
                () -> new remoteconfig.ConfigHolder(storageProvider.get(), remoteConfigProvider.get()),
                networkStatusWatcherProvider,
                () -> new co.sylavik.shared.data.source.local.content.PopulateQueryProvider(dateFormatProvider.get()),
                3).get());

        // Onboarding, login and the account.
        // The notification alert step's presenter reads its texts from the app's strings.
        permissionManagerProvider = () -> stringProviderProvider.get();
        // The onboarding screen's preference store and loading-ready tracker (both hold no state).
        preferenceStoreProvider = pd0.c_2.b(storage.PreferenceStore::new);
        onboardingAnalyticsProvider = pd0.c_2.b(na.AnalyticsTracker::new);
        // The onboarding screen keeps these three untyped and never reads them: no class in the tree
        // is bound under them (app.async.PurchaseFlow is one purchase's callback, built per purchase).
        subscriptionStatusProvider = () -> null;
        purchaseFlowProvider = () -> null;
        userPropertiesProvider = () -> null;
        // The web plans (app.factories2.DependencyFactory 4): the backend's web plans, the user's plan,
        // the operations and the web product ids of the remote config.
        billingClient = pd0.c_2.b(() -> (co.sylavik.shared.billing.WebPlanRepository) new app.factories2.DependencyFactory(
                () -> new co.sylavik.app.data.source.remote.WebPlanService(backendClientProvider.get()),
                userStorageProvider, operationSchedulerProvider,
                () -> new app.purchase.SkuMatcher(remoteConfigProvider.get()), 4).get());
        // The content synchronizers (bound with the content sync, below).
        // The skill track syncs' scheduler (app.sync3.SyncComponentFactory 0): the operations, the
        // synchronizers, the days since onboarding (DataProviderFactory2 26), the feature flags, the sync
        // tracker (the sync-all run's) and its two memberless status types. No factory names its
        // skill-sync switch or last-sync preference: null (nothing reads them).
        dravoVioSyncSchedulerProvider = pd0.c_2.b(new app.sync3.SyncComponentFactory(operationSchedulerProvider,
                () -> null, () -> null, () -> syncUseCaseCollectionProvider.get(),
                new app.factories.DataProviderFactory2(eventCounterStorageProvider, clockProvider, 26),
                () -> new app.features.FeatureFlags(preferencesProvider.get()), () -> syncAllContentUseCaseProvider.get().syncTracker,
                app.sync3.SkillSyncStatus::new, app.skill.SkillChallengeChecker::new, 0));
        // The Today plan (app.circles.create.PresenterProvider 2): the current level (TripleSwitchProvider
        // 16), the completed cards, the goals, the days, the "todayPlan" storage, the goals' habit stats,
        // the current track, the plan's config (wiring3.ServiceFactory 19), the remote config, the user.
        todayPlanManagerProvider = pd0.c_2.b(new app.circles.create.PresenterProvider(
                new app.factories.TripleSwitchProvider(userStorageProvider, () -> null, goalRepositoryProvider, 16)::get,
                nameStoreProvider, goalRepositoryProvider, AppDateTime::getInstance,
                () -> new app.storage.TodayPlanProvider(storageProviderProvider.get()), skillGoalHabitStatRepositoryProvider,
                currentDravoVioProvider, new app.wiring3.ServiceFactory(remoteConfigProvider, jsonMapperProvider, 19),
                remoteConfigProvider, userStorageProvider, 2));
        // The skill track start (RemoteComponentProvider 1): the Today plan, its first card's opener
        // (CardUnlockHandler over the plan, its skill unlocks: DataProviderFactory 10), the cards'
        // completion (DomainProviderFactory 18), the level completer, the track's seen marker, the
        // syncs' scheduler, analytics, the days, the event store and the skill records' handler.
        javax.inject.Provider<app.skill.SkillLevelActivator> levelActivator = pd0.c_2.b(new app.factories.SkillLevelActivatorFactory(
                goalRepositoryProvider, clockProvider));
        startDravoVioUseCaseProvider = pd0.c_2.b(new co.sylavik.shared.data.source.remote.RemoteComponentProvider(
                () -> todayPlanManagerProvider.get(),
                () -> new today.plan.CardUnlockHandler(new app.skill.SkillGoalUnlocker(), todayPlanManagerProvider.get(),
                        AppDateTime.getInstance(), (app.skill.SkillUnlockRecorder) new app.factories.DataProviderFactory(
                                dravoVioRepositoryProvider, clockProvider, experimentStorageProvider, 10).get(),
                        new today.plan.TodayPlanManagerHolder(todayPlanManagerProvider.get()), goalRepositoryProvider.get()),
                new app.factories.DomainProviderFactory(clockProvider, nameStoreProvider, currentDravoVioProvider, 18),
                () -> new app.skill.SkillLevelCompleter(goalRepositoryProvider.get(), new app.skill.SkillGoalUnlocker(),
                        clockProvider.get()),
                () -> new app.skill.DravoVioMarker(goalRepositoryProvider.get()), dravoVioSyncSchedulerProvider,
                analyticsProvider, AppDateTime::getInstance, storeProvider,
                () -> new app.skill.SkillRecordHandler(new app.skill.SkillGoalUnlocker(), ritualRepositoryProvider.get(),
                        levelActivator.get(), new app.skill.DravoVioCleaner(skillRepositoryProvider.get())), 1));

        // Rituals and habits.
        // The screens' onboarding hooks (app.factories.ServiceFactory3 0): the onboarding's screen for an
        // unfinished onboarding, else an OnboardingCompletionHandler, from the screens
        // app.factories.ViewModelFactory 0 builds.
        ritualDetailPresenterProvider = pd0.c_2.b(new app.factories.ServiceFactory3(() -> onboardingCompletedProvider.get(),
                () -> onboardingManagerProvider.get(), pd0.c_2.b(new app.factories.ViewModelFactory(() -> repositoryComponentProvider.get(),
                        () -> reminderManagerProvider.get(), () -> userStorageProvider.get(), () -> picassoProvider.get(),
                        () -> storageProvider.get(), () -> onboardingCompletedProvider.get(),
                        () -> feedbackOperationsProvider.get(), () -> remoteConfigProvider.get(), () -> new app.dailycheck2.JourneyResetHelper(
                                repositoryComponentProvider.get(), new app.ritual3.RitualObserver(),
                                new app.dailycheck2.RitualResolver(repositoryComponentProvider.get()), clockProvider.get()),
                        () -> new app.dailycheck2.RitualResolver(repositoryComponentProvider.get()), () -> analyticsProvider.get(),
                        () -> reminderHelperProvider.get(), () -> languageSelectorProvider.get(), () -> ritualRepositoryProvider.get(), 0)),
                () -> userStorageProvider.get(), () -> remoteConfigProvider.get(), 0));
        // The app's strings by resource name (coaching labels, ritual type names, the pledge's countries).
        stringProviderProvider = pd0.c_2.b(() -> new app.coaching.strings.AndroidStringProvider(contextProvider.get()));
        // The rituals' default names and times (app.factories.ModuleProvider 9).
        ritualConfigsProvider = pd0.c_2.b(new app.factories.ModuleProvider(() -> stringProviderProvider.get(),
                () -> clockProvider.get(), () -> remoteConfigProvider.get(), () -> jsonMapperProvider.get(), 9));
        // The rituals' habits and alarms as one (app.dailycheck2.RitualManagerProvider 0).
        ritualManagerProvider = pd0.c_2.b(new app.dailycheck2.RitualManagerProvider(userHabitRepositoryProvider,
                () -> reminderManagerProvider.get(), () -> checkInProcessorProvider.get(), itemRepositoryProvider,
                dravoVioRepositoryProvider, goalRepositoryProvider, ritualRepositoryProvider, alarmRepositoryProvider,
                () -> remoteConfigProvider.get(), () -> analyticsProvider.get(), () -> alarmTypesProvider.get(), 0));
        // What the edit-ritual screen's delete button may do (the routine presenter's last argument):
        // the stores, the current skill track's progress, the rituals' resolver (as
        // app.wiring.ProviderFactory 16 builds it) and the features.
        routineDeletionCheckerProvider = pd0.c_2.b(() -> new app.routine.deletion.RoutineDeletionChecker(
                repositoryComponentProvider.get(), new app.progress.DravoVioProgress(ritualRepositoryProvider.get(),
                        userStorageProvider.get()), new app.dailycheck2.RitualResolver(repositoryComponentProvider.get()),
                featureProvider.get()));

        // The ritual play screen's members: the alarm store (its reminders' use case) and the sound
        // effects setting (the screen and its congrat page, "sound_effects"). No class in the tree is
        // its ritual player, user actions, date provider, audio player, voice coach, vibration,
        // profile or sync scheduler (the screen keeps them unread): null.
        alarmStoreProvider = () -> alarmRepositoryProvider.get();
        soundSettingsProvider = () -> soundEffectsEnabledProvider.get();
        ritualPlayerProvider = userActionManagerProvider = dateProviderProvider = ritualAudioPlayerProvider = () -> null;
        voiceCoachProvider = vibrationManagerProvider = userProfileProvider = syncSchedulerProvider = () -> null;
        // Alarms, notifications and deeplinks.
        // The app's text formatter (app.factories.ComponentProvider 0): the user's fields and the
        // TODAY templates. No class in the tree implements co.sylavik.shared.util.Hasher: the key
        // generator it holds (DomainProviderFactory 26) is built without one (the formatter never
        // asks it for a key).
        keywordResolverProvider = pd0.c_2.b(new app.factories.ComponentProvider(onboardingStateProvider,
                userStorageProvider, new app.factories.DomainProviderFactory(onboardingStateProvider,
                        userStorageProvider, () -> null, 26),
                languageSelectorProvider, () -> new app.purchase.TemplateResolver(clockProvider.get()), 0));
        // The URL shortener share links go through: the outside service's stand-in, one for the app.
        urlShortenerClientProvider = pd0.c_2.b(shortener.LocalUrlShortener::new);
        // The ritual check-ins (app.dailycheck2.PresenterProvider 0): the stores, the day source, the clock.
        checkInProcessorProvider = pd0.c_2.b(new app.dailycheck2.PresenterProvider(repositoryComponentProvider,
                AppDateTime::getInstance, clockProvider, 0));
        // The app's notifications (app.notification.AndroidNotificationManager): ritual alarms, habit
        // resumes, plan reminders and pushes; the script texts come from a NotificationContentManager
        // (the onboarding's ritual defaults are handed on as null while they are not bound).
        notificationCallbackProvider = pd0.c_2.b(() -> new app.notification.AndroidNotificationManager(
                contextProvider.get(), userStorageProvider.get(), keywordResolverProvider.get(),
                new deeplink.DeepLinkResolver(keywordResolverProvider.get()), remoteConfigProvider.get(),
                picassoProvider.get(), new app.congrat.NotificationContentManager(ruleEngineProvider.get(),
                        remoteConfigProvider.get(), repositoryComponentProvider.get(),
                        new app.dailycheck2.UserContentAvailabilityChecker(userHabitRepositoryProvider.get(),
                                goalRepositoryProvider.get(), currentDravoVioProvider.get()),
                        (co.sylavik.shared.ruleengine.EngineContext) engineContextProvider.get(),
                        new app.dailycheck2.ReminderTimeCalculator(alarmRepositoryProvider.get(), dayEndPreferenceProvider.get()),
                        createOnboardingValues(),
                        () -> reminderManagerProvider.get()),
                new scheduling.ScheduledNotificationManager(eventBusProvider.get(), jsonMapperProvider.get()),
                new notificationfactory.NotificationBuilderFactory(contextProvider.get()),
                createHabitRepository()));
        // The reminders' scheduling (app.dailycheck2.ReminderManagerProvider 0): the device's alarms
        // (ServiceProviderFactory 13), the trigger times (wiring3.ServiceFactory 15), the notifications
        // (lazily, ComponentSupplier 17), the delay expressions (wiring3.ServiceFactory's default kind).
        reminderManagerProvider = pd0.c_2.b(new app.dailycheck2.ReminderManagerProvider(
                new app.factories.ServiceProviderFactory(contextProvider, 13), alarmRepositoryProvider,
                userHabitRepositoryProvider, ritualRepositoryProvider, dayEndPreferenceProvider,
                new app.wiring3.ServiceFactory(alarmRepositoryProvider, dayEndPreferenceProvider, 15),
                () -> new content.ContentHolder(new app.factories2.ComponentSupplier(
                        pd0.c_2.a(notificationCallbackProvider), 17)),
                notificationCallbackProvider, new app.wiring3.ServiceFactory(clockProvider, languageSelectorProvider, -1),
                () -> new app.scheduling.CanScheduleChecker(userHabitRepositoryProvider.get()), clockProvider, 0));
        // The ritual's current skill level (app.factories.ComponentProvider's default kind).
        skillLevelResolverProvider = pd0.c_2.b(new app.factories.ComponentProvider(goalRepositoryProvider,
                currentDravoVioProvider, skillGoalHabitStatRepositoryProvider, AppDateTime::getInstance,
                () -> new userskill.UserSkillContext(userHabitRepositoryProvider.get(),
                        new userskill.HabitFilter(clockProvider.get())), -1));
        // The alarm's snooze and quit (app.dailycheck2.RitualManagerProvider's presenter kind).
        // A new one each get() (each alarm screen attaches its own view to it).
        app.dailycheck2.RitualManagerProvider ritualPresenters = new app.dailycheck2.RitualManagerProvider(alarmRepositoryProvider,
                userHabitRepositoryProvider, ritualRepositoryProvider, skillGoalHabitStatRepositoryProvider,
                reminderManagerProvider, checkInProcessorProvider, ritualStatsRecorderProvider,
                notificationCallbackProvider, app.ritual3.RitualObserver::new, skillLevelResolverProvider,
                () -> new notificationcompat.NotificationHelper(contextProvider.get()), 1);
        alarmRitualPresenterProvider = () -> (app.ritual3.RitualPresenter) ritualPresenters.get();
        // FullScreenAlarmActivity holds these two as Object and never reads them; no type in the tree
        // says what they are.
        premiumRelayProvider = () -> null;
        // The share handlers of the link and share screens: one registry for the app.
        shareMediaProvider = pd0.c_2.b(app.sharemedia.ShareMediaProvider::new);
        shareMediaProviderProvider = shareMediaProvider;
        // The popup alarm's state (a type with no members yet), its klaxon (a new player each popup, as
        // the popup builds its own without one), the device's vibrator and the habits' backgrounds
        // (as LorviTroFragment builds them).
        appStateProvider = pd0.c_2.b(state.AppState::new);
        alarmSoundPlayerProvider = () -> new audio.Releasable(4, 4, 0.5f, co.sylavik.app.ui.views.AudioStreamType.MUSIC_PLAYER);
        alarmVibratorProvider = () -> (android.os.Vibrator) contextProvider.get().getSystemService(Context.VIBRATOR_SERVICE);
        backgroundLoaderProvider = pd0.c_2.b(() -> new app.habit.background.HabitBackgroundProvider(
                new random.ThreadLocalPlatformRandom()));
        relationalSessionRepositoryProvider = () -> null;

        // Training, coaching, skill tracks, streaks and stats.
        // The shared code's finder of downloaded content files (the "Platform Asset resolver" TrainingApiMapper
        // asks for; assets.AssetPaths resolves a downloaded URL through it): the row class's folder of the storage.
        platform.PlatformServices.assetResolver = new repository.PlatformAssetResolver(fileStorageProvider.get());
        // A new sound player for each scene that asks (the scene releases it), as ActivityComponentImpl.createSoundManager builds it.
        soundManagerProvider = () -> new sound.SoundManager(application, orNull(soundPoolProvider), soundEffectsEnabledProvider.get());
        localBroadcastManagerProvider = pd0.c_2.b(() -> androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contextProvider.get()));
        // The trainings (ServiceFactory2 kind 0) and their steps (DependencyFactory kind 7), each read
        // from the content API through its mapper (PairSwitchProvider 24, ServiceFactory 9); the
        // API is read when a mapper is built (null while unbound: a download then fails).
        javax.inject.Provider trainingStepApiMapper = pd0.c_2.b(new app.services.factory.ServiceFactory(
                () -> orNull(contentRemoteApiProvider), 9));
        javax.inject.Provider trainingApiMapper = pd0.c_2.b(new app.factories.PairSwitchProvider(() -> orNull(contentRemoteApiProvider),
                () -> new app.features.FeatureFlags(preferencesProvider.get()), 24));
        habitStore2 = pd0.c_2.b(new app.factories2.DependencyFactory(databaseProvider, trainingStepApiMapper,
                fileStorageProvider, languageSelectorProvider, 7));
        trainingStepRepositoryProvider = pd0.c_2.b(new app.repository.ServiceFactory2(databaseProvider,
                trainingApiMapper, fileStorageProvider, statsStoreProvider, itemRepositoryProvider, () -> habitStore2.get(),
                clockProvider, languageSelectorProvider, 0));
        // The training downloads (CircleModuleFactory 1); a cleaned-up training is downloaded again
        // by the work scheduler (AppServiceFactory 26's TrainingDownloadScheduler).
        trainingDownloadManagerProvider = pd0.c_2.b(new app.wiring.CircleModuleFactory(() -> trainingStepRepositoryProvider.get(),
                () -> habitStore2.get(), trainingApiMapper, trainingStepApiMapper, fileStorageProvider,
                new app.factories.AppServiceFactory(() -> eventBusProvider.get(), 26), languageSelectorProvider, 1));
        trainingRepositoryProvider = statsStoreProvider;
        trainingManagerProvider = garviDexDaoProvider;
        // The downloaded-trainings presenter keeps this argument and never reads it; nothing in the
        // tree names what it was.
        messageProvider = pd0.c_2.b(Object::new);
        // The skill level screen holds these two and reads neither (no class in the tree is either).
        skillTagPresenterProvider = pd0.c_2.b(Object::new);
        skillPicturePresenterProvider = pd0.c_2.b(Object::new);
        // The streak: one row a day in the database, its freeze and longest-streak counters in the
        // "streak" storage, its images by the remote config, analytics by FeatureGateFactory 1.
        sessionRepositoryProvider = pd0.c_2.b(() -> new app.repository.StreakRepository(databaseProvider.get(),
                clockProvider.get(), AppDateTime.getInstance(),
                new images.StreakConfigProvider(remoteConfigProvider.get(), jsonMapperProvider.get()),
                storageProviderProvider.get().get("streak"),
                (app.streak3.StreakSourceHolder) new app.feature.FeatureGateFactory(analyticsProvider, 1).get()));
        utilProvider = jsonMapperProvider;
        // The congrat scenes' sound effects setting (AppServiceFactory 20: "sound_effects", default on).
        soundEffectsEnabledProvider = pd0.c_2.b(() -> (app.storage.BooleanPreference)
                new app.factories.AppServiceFactory(storageProvider, 20).get());
        trainingCategoryRepositoryProvider = pd0.c_2.b(() -> new app.coaching2.TrainingOptions(remoteConfigProvider.get(),
                jsonMapperProvider.get()));
        // The coaching audio screen holds these four as Object and never reads them; no type in the
        // tree says what they are.
        configStorageProvider = () -> null;
        audioPlayerProvider = () -> null;
        audioCacheProvider = () -> null;
        audioSettingsProvider = () -> null;
        // The coaching video screen's loader and player factory keep these two and never read them: the
        // coaching repository (a type with no members yet) and the media cache (no type in the tree).
        coachingRepositoryProvider = pd0.c_2.b(coaching.CoachingRepository::new);
        mediaCacheProvider = () -> null;
        // The daily coachings' store (DomainProviderFactory 9): the database, their files' remote
        // source over the content API and the language, the file storage.
        coachingStoreProvider = pd0.c_2.b(new app.factories.DomainProviderFactory(databaseProvider,
                () -> new co.sylavik.shared.data.source.remote.PathTypefaceHolder(orNull(contentRemoteApiProvider),
                        languageSelectorProvider.get()), fileStorageProvider, 9));
        // A skill track's download (SyncDravoVioUseCaseFactory): the track from the content
        // (CoreFeatureFactory 4: the content API, its minor versions and config as the content syncs
        // hold them, the fetch, the stored progress and onboarding answers, the repositories), its
        // savers (DependencyFactory 16, ModuleProvider 11, DomainProviderFactory 23), the habits'
        // sync, the changed-skill check (ServiceFactory3 7) and the skill unlocks (ServiceFactory2 1).
        syncDravoVioUseCaseProvider = pd0.c_2.b(new app.dravovio.sync.SyncDravoVioUseCaseFactory(
                () -> new app.dravovio.DravoVioRepository(contentRemoteApiProvider.get(),
                        new app.content.sync.ContentDravoVioFetcher(contentRemoteApiProvider.get()),
                        ((app.content4.ContentApiImpl) contentRemoteApiProvider.get()).syncComponents.versionApi,
                        ((app.content4.ContentApiImpl) contentRemoteApiProvider.get()).syncComponents.remoteApi,
                        new app.content.ContentPair(new app.content.ContentSource(), userStorageProvider.get()),
                        new app.skill.SkillDataHolder(repositoryComponentProvider.get()), challengeRepositoryProvider.get()),
                () -> new app.dravovio.sync.DravoVioMapper(fileStorageProvider.get(), contentRemoteApiProvider.get(),
                        challengeRepositoryProvider.get(), new app.features.FeatureFlags(preferencesProvider.get())),
                () -> new app.dravovio.sync.RemoteSkillRecordUpdater(fileStorageProvider.get(), contentRemoteApiProvider.get(),
                        dravoVioRepositoryProvider.get()),
                () -> new app.dravovio.sync.RemoteSkillLevelRecordUpdater(fileStorageProvider.get(),
                        contentRemoteApiProvider.get(), goalRepositoryProvider.get(),
                        new app.content.cache.ZenteTorMediaCacher(jsonMapperProvider.get(), (lookup.LookupResolver) storeProvider.get())),
                () -> new app.dravovio.sync.RemoteSkillGoalRecordUpdater(fileStorageProvider.get(), contentRemoteApiProvider.get(),
                        skillGoalRepositoryProvider.get()),
                () -> new app.habit.sync.HabitContentSynchronizer(new app.contentstore.ContentStore(contentRemoteApiProvider.get()),
                        new app.habit.sync.HabitMapper(fileStorageProvider.get(), contentRemoteApiProvider.get(), itemRepositoryProvider.get()),
                        itemRepositoryProvider.get(), languageSelectorProvider.get()),
                statusRepositoryProvider::get, languageSelectorProvider::get,
                () -> new app.dravovio.sync.HandleChangedSkillsUseCase(currentDravoVioProvider.get(), dravoVioRepositoryProvider.get(),
                        goalRepositoryProvider.get(), skillGoalRepositoryProvider.get(), challengeRepositoryProvider.get()),
                dravoVioRepositoryProvider::get, goalRepositoryProvider::get,
                () -> new app.skill.SkillManager(ritualRepositoryProvider.get(), repositoryComponentProvider.get(), userStorageProvider.get(),
                        (app.skill.SkillUnlockRecorder) new app.factories.DataProviderFactory(dravoVioRepositoryProvider, clockProvider,
                                experimentStorageProvider, 10).get(), clockProvider.get(),
                        new app.skill.SkillUnlockLimiter(dravoVioRepositoryProvider.get(), AppDateTime.getInstance(),
                                experimentStorageProvider.get()),
                        new app.factories.SkillLevelActivatorFactory(goalRepositoryProvider, clockProvider).get(),
                        new app.skill.SkillGoalUnlocker())));

        // Challenges, circles and the journal.
        // The app's shared preferences (the feature flags read the challenge switches there).
        preferencesProvider = pd0.c_2.b(() -> contextProvider.get().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE));
        // The challenges' progress table: the stores' challenge repository under its other name.
        challengeApiProvider = challengeRepositoryProvider;
        // The live challenges (content4.ServiceFactory 4): the manual challenges config, the model
        // factory (MiscProviderFactory 24), the stored rows and their updater (DomainProviderFactory
        // 22); the backend's live challenges (ServiceProviderFactory 8's SolneZoConfigSource over the
        // backend client) fetch and create them.
        manualSolneZoRepositoryProvider = pd0.c_2.b(new app.content4.ServiceFactory(
                () -> new remoteconfig.ConfigStore(remoteConfigProvider.get(), jsonMapperProvider.get()),
                new app.factories.MiscProviderFactory(clockProvider, 24),
                () -> new app.database2.EntityRepository(databaseProvider.get()),
                new app.factories.ServiceProviderFactory(() -> new co.sylavik.app.data.source.remote.livechallenges
                        .SolneZoConfigService(backendClientProvider.get()), 8),
                new app.factories.DomainProviderFactory(() -> new app.database2.EntityRepository(databaseProvider.get()),
                        fileStorageProvider, () -> orNull(contentRemoteApiProvider), 22), 4));
        // The auth the challenge list and the onboarding tracker take (and keep unread): the signed-in
        // user's manager, read when asked for.
        authProvider = () -> orNull(authManagerProvider);
        // The journal: its config (DataProviderFactory2 29, the remote config's journal entry, kept in
        // the database) and its entries.
        chartMapperProvider = pd0.c_2.b(() -> new app.repository.JournalConfigRepository(databaseProvider.get(),
                jsonMapperProvider.get(), (app.journal.source.ConfigSource) new app.factories.DataProviderFactory2(
                        remoteConfigProvider, jsonMapperProvider, 29).get(),
                new app.journal.JournalStore(), remoteConfigProvider.get()));
        journalEntryRepositoryProvider = pd0.c_2.b(() -> new app.repository.JournalEntryRepository(databaseProvider.get(),
                jsonMapperProvider.get()));
        // The ordinals of the date labels (the journal's dates); one formatter under both names.
        localeProvider = pd0.c_2.b(plurals.QuantityStrings::new);
        quantityStringsProvider = localeProvider;
        // The circles (app.circles2.ProviderSwitchFactory 0 builds CirclesRepositoryImpl): the circles'
        // remote config list, a new FeedStore, the joined circles kept in the database
        // (services.factory.ServiceFactory 10), the circle table, the join mapper over the predefined
        // covers (ComponentFactory 7) and the circles' default colour. The backend side, the
        // CircleApi, is app.flow.CircleRepository as ManagerFactory 11 builds it over the circles'
        // and the feeds' services (on the backend client) and the photo uploads.
        javax.inject.Provider<Object> circleApi = pd0.c_2.b(new app.factories.ManagerFactory(
                () -> new co.sylavik.app.data.source.remote.feed.FeedBackendServiceImpl(backendClientProvider.get()),
                () -> new co.sylavik.app.data.source.remote.CirclesServiceImpl(backendClientProvider.get()),
                () -> new app.photoupload.PhotoUploadApiImpl(backendClientProvider.get()), 11));
        circlesApiProvider = pd0.c_2.b(() -> {
            app.circles2.CircleJoinMapper joinMapper = new app.circles2.CircleJoinMapper(
                    (torsabex.PredefinedCircleCoversSource) new app.repository.ComponentFactory(
                            () -> new circleconfig.PredefinedCoversConfigProvider(remoteConfigProvider.get(), jsonMapperProvider.get()),
                            7).get(),
                    new app.events.DefaultCircleColor());
            circles2.CircleStore circleStore = new circles2.CircleStore(databaseProvider.get());
            return (app.circles2.CirclesRepository) new app.circles2.CirclesRepositoryImpl((circles2.CircleApi) circleApi.get(),
                    new circles2.CircleRepository((circles2.CircleApi) circleApi.get(), circleStore, clockProvider.get(), joinMapper),
                    new app.cache.CircleCache(remoteConfigProvider.get(), jsonMapperProvider.get()), new app.circles.FeedStore(),
                    uiStorageProvider.get(),
                    (app.circles.JoinedCirclesStorage) new app.services.factory.ServiceFactory(
                            () -> new app.circles.JoinedCirclesDatabaseWrapper(databaseProvider.get(),
                                    new app.subscription.mapping.PurchaseStateMapper()), 10).get(),
                    circleStore, remoteConfigProvider.get(), clockProvider.get(), joinMapper, featureProvider.get(),
                    new app.events.DefaultCircleColor());
        });
        // The feed's rows (app.dailycheck.SwitchingProvider 0: FeedItemMapper), the posts ranked by
        // the circle feed's sorting config (repository.ServiceFactory 7). No class in the tree
        // implements BooleanSetting (the show-post-rank setting): off.
        feedItemFactoryProvider = pd0.c_2.b(() -> (app.postlist.FeedItemFactory) new app.dailycheck.SwitchingProvider(
                contextProvider, clockProvider, keywordResolverProvider,
                () -> new app.wiring3.RankingScorer((actions.CircleFeedSortingConfigProvider) new app.repository.ServiceFactory(
                        remoteConfigProvider, jsonMapperProvider, 7).get(), clockProvider.get()),
                () -> (app.settings.BooleanSetting) () -> false, userStorageProvider, languageSelectorProvider,
                featureProvider, 0).get());
        // The circles' repository under the name the circle screens' factories read it by.
        communityRepositoryProvider = () -> circlesApiProvider.get();
        // The feeds' posts, comments and members on the backend (FeedServiceImpl), and the feeds'
        // repository over it (CirclesFeedRepository) with the post mapper app.circles.create.PresenterProvider 1
        // builds. No class in the tree implements the post composer's config (AvatarConfigProvider):
        // the avatar resolver is null, so a post of a configured type stops there.
        feedServiceProvider = pd0.c_2.b(() -> new co.sylavik.app.data.source.remote.feed.FeedServiceImpl(
                backendClientProvider.get()));
        feedApiProvider = pd0.c_2.b(() -> new app.feed4.CirclesFeedRepository(feedServiceProvider.get(), clockProvider.get(),
                (co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper) new app.circles.create.PresenterProvider(
                        circlesApiProvider, remoteConfigProvider, keywordResolverProvider, clockProvider, tn.PledgeMapper::new,
                        userStorageProvider, registry.PostIdRegistry::new, () -> null, AppDateTime::getInstance, null, 1).get(),
                new tn.PledgeMapper(), new app.circles2.PostMemoryCache(), new app.circles.FeedStore()));
        // The post composer's media picker (CreatePostFragment holds it; it has no members).
        mediaPickerProvider = media.MediaPicker::new;
        // The signed-in user's manager as the web-content screen (GarvoLixFragment) reads it.
        billingProvider5 = () -> authManagerProvider.get();
        // The text formatter the deeplink scripts' screens and the web-content screen read: the keyword resolver.
        billingStore = () -> keywordResolverProvider.get();

        // Settings, profile, purchases, backup and restore.
        // The backup restore use case every screen holds (BaseActivity asks whether a restore
        // runs), one for the app, built by app.dailycheck.SessionProvider
        // (the backup file and the named storages it restores come from the storage provider).
        // The backup is downloaded from the backend into the "restore" directory
        // (app.storage2.BackendFileDownloader); the content sync, the feed topics (over the live
        // challenges' topics), the joined circles' sync, the daily check, the behaviour tracker and the
        // experiments (app.factories.AppServiceFactory 22) are the app's. No class implements
        // ItemLoader (the use case keeps it unread): null.
        backupRestoreUseCaseProvider = pd0.c_2.b(() -> (app.backup.restore.RestoreBackupUseCase)
                new app.dailycheck.SessionProvider((dagger.internal.Factory<UserStorage>) () -> userStorageProvider.get(),
                storageProvider, new modules.FileStorageFactory(contextProvider), onboardingStateProvider,
                databaseProvider, () -> orNull(reminderManagerProvider), new repository.SyncAllContentUseCaseFactory(
                        () -> syncUseCaseCollectionProvider.get(), () -> syncAllContentUseCaseProvider.get().syncTracker),
                userRemoteApiProvider, new modules.FileDownloaderFactory(new app.storage2.BackendFileDownloader(
                        sessionStoreProvider.get(), backendClientProvider.get(), fileStorageProvider.get(), "restore")),
                appUpdateManagerProvider,
                appUpdatesProvider, () -> storageProviderProvider.get().get("BehaviourManager"),
                () -> storageProviderProvider.get().get("uipref"), () -> storageProviderProvider.get().get("user"),
                () -> storageProviderProvider.get().get("FeatureStorage"),
                () -> storageProviderProvider.get().get("experiments"),
                () -> storageProviderProvider.get().get("content"),
                () -> storageProviderProvider.get().get("streakProcessor"),
                () -> storageProviderProvider.get().get("streak"), () -> null,
                new modules.FileHolderFactory(storageProvider), analyticsProvider, operationRunnerProvider,
                new modules.FeedTopicResolverFactory(() -> new solnezo.SolneZoStorage(storageProvider.get()),
                        () -> ((solnezo.LiveDravoVioManagerImpl) liveDravoVioManagerProvider.get()).remoteConfig,
                        () -> liveDravoVioManagerProvider.get()),
                () -> new app.notifications.Notifier(operationSchedulerProvider.get()),
                (dagger.internal.Factory<remoteconfig.RemoteConfig>) () -> remoteConfigProvider.get(),
                new app.wiring.ProviderFactory(operationSchedulerProvider, joinedCirclesSync, 0),
                () -> dailyCheckManagerProvider.get(),
                () -> new app.db.DatabaseCorruptionHandler(new android.database.DefaultDatabaseErrorHandler()),
                operationSchedulerProvider, () -> behaviourEventTrackerProvider.get(),
                new factories.ExperimentRepositoryFactory((app.settings.Preferences) new app.factories.AppServiceFactory(
                        experiments.ExperimentSource::new, 22).get()),
                new modules.AppUpdateCheckerFactory(appUpdateManagerProvider), app.tracking.EventTracker::new,
                () -> new app.features.FeatureFlags(contextProvider.get()
                        .getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)),
                storageDependenciesProvider, languageSelectorProvider).get());

        backendFunctionsApiProvider = pd0.c_2.b(() -> new co.sylavik.shared.data.source.remote.BackendFunctionsApiImpl(
                backendClientProvider.get()));
        // The feedback reports (RemoteComponentProvider's kind 0) with the debug facts of
        // DataProviderFactory's default kind.
        feedbackOperationsProvider = pd0.c_2.b(new co.sylavik.shared.data.source.remote.RemoteComponentProvider(
                operationSchedulerProvider, userStorageProvider, backendFunctionsApiProvider,
                new app.factories.DataProviderFactory(userStorageProvider, onboardingStateProvider,
                        goalRepositoryProvider, 18),
                fileStorageProvider, databaseProvider,
                () -> storageModule.provideDatabaseFactory(contextProvider.get(), languageSelectorProvider.get()),
                remoteConfigProvider, jsonMapperProvider, languageSelectorProvider, 0));
        goalsRepositoryProvider = pd0.c_2.b(() -> goalRepositoryProvider.get());

        // Purchases: the billing client (PairSwitchProvider 0, the stand-in, which answers "billing
        // unavailable", so the user stays unpaid), the product ids (ServiceFactory3 3) and their
        // names (AppServiceFactory 28), the store's inventory (DataProviderFactory 1) and the
        // purchase manager (BillingCoordinatorProvider). No class implements RatingPrompt (shown to
        // a logged-out web subscriber): null.
        purchaseUpdateListenerProvider = pd0.c_2.b(() -> (app.async.PurchaseUpdateListener)
                app.async.PresenterProvider.Holder.INSTANCE.get());
        androidBillingProvider = pd0.c_2.b(() -> new app.async.AndroidBilling(contextProvider.get(),
                (a20.c_2) new app.factories.PairSwitchProvider(applicationProvider, purchaseUpdateListenerProvider, 0).get()));
        trialHandlerProvider = pd0.c_2.b(() -> new trial.TrialHandler2(androidBillingProvider.get()));
        skuMatcherProvider = pd0.c_2.b(() -> new app.purchase.SkuMatcher(remoteConfigProvider.get()));
        subscriptionNamesProvider = pd0.c_2.b(new app.factories.AppServiceFactory(dateFormatProvider, 28));
        subscriptionBillingApiProvider = pd0.c_2.b(new app.factories.ServiceFactory3(contextProvider, userStorageProvider,
                languageSelectorProvider, subscriptionNamesProvider, skuMatcherProvider, 3));
        inventoryManagerProvider = pd0.c_2.b(new app.factories.DataProviderFactory(androidBillingProvider,
                skuMatcherProvider, subscriptionNamesProvider, 1));
        productFetcherProvider = pd0.c_2.b(() -> inventoryManagerProvider.get());
        billingRepositoryProvider = productFetcherProvider;
        javax.inject.Provider<subscription.TrialChecker> trialCheckerProvider = pd0.c_2.b(() -> new subscription.TrialChecker(
                trialHandlerProvider.get()));
        billingManagerProvider = pd0.c_2.b(new co.sylavik.shared.billing.BillingCoordinatorProvider(remoteConfigProvider,
                subscriptionBillingApiProvider, userStorageProvider, new app.factories.ServiceFactory(
                        operationSchedulerProvider, () -> new purchase.SavePurchaseUseCase(backendFunctionsApiProvider.get()), 21),
                onboardingStateProvider, repositoryComponentProvider, featureProvider, productFetcherProvider,
                () -> (app.auth.UserAuthManager) authManagerProvider.get(), analyticsProvider, clockProvider,
                () -> new store.SubscriptionStore(trialCheckerProvider.get()),
                new app.congrat.scenes.ComponentProvider(() -> new app.campaign.CampaignInstallStorage(
                        storageProviderProvider.get()), 12),
                languageSelectorProvider, new app.factories.AppServiceFactory(analyticsProvider, 27), () -> null,
                trialCheckerProvider, () -> new subscription.SubscriptionState(subscriptionNamesProvider.get()),
                subscriptionNamesProvider, skuMatcherProvider, new app.factories.AppServiceFactory(clockProvider, 29)));
        realtimeRepositoryProvider = billingManagerProvider;
        urlBuilderProvider = billingManagerProvider;

        // The daily backup (app.factories.CoreFeatureFactory 5): the app's files and database, the
        // signed-in user, the backup work schedule (app.factories.ServiceFactory 20), the backups on
        // the backend (ModuleProvider 6 over app.backup.ProviderFactory's local source) and the
        // backup file's holder, and the device's push token the backup's registration reads
        // (MultiTaskHandler 18).
        backupManagerProvider = pd0.c_2.b(() -> (app.dailycheck2.DailyCheckHost) new app.factories.CoreFeatureFactory(
                fileStorageProvider, databaseProvider, () -> authManagerProvider.get(),
                () -> new app.factories.ServiceFactory(eventBusProvider, remoteConfigProvider, 20).get(),
                new app.factories.ModuleProvider(() -> app.backup.ProviderFactory.Holder.instance.get(), userRemoteApiProvider,
                        () -> new app.photoupload.PhotoUploadApiImpl(backendClientProvider.get()), onboardingStateProvider, 6),
                () -> deviceTokenProvider.get(), new modules.FileHolderFactory(storageProvider), 5).get());
        // The settings' rows (app.settings2.SettingsItemMapper, the settings repository): its toggles
        // are the default storage's preferences under the keys the tree's factories read
        // (MiscProviderFactory: notification_sound, background_effects; AppServiceFactory:
        // sound_effects, alarm_enabled, floating_alarm_notification; ServiceProviderFactory:
        // alarm_vibrate, floating_notification; DataProviderFactory2: coaching_voice_coach).
        settingsRepositoryProvider = pd0.c_2.b(() -> {
            app.storage.Storage storage = storageProvider.get();
            return new app.settings2.SettingsItemMapper(new app.settings2.SettingsRemoteConfig(remoteConfigProvider.get(),
                    jsonMapperProvider.get()), stringProviderProvider.get(), userStorageProvider.get(),
                    (app.auth.UserAuthManager) authManagerProvider.get(), backupManagerProvider.get(),
                    billingManagerProvider.get(), new app.config.remote.RemoteConfigProvider(remoteConfigProvider.get()),
                    subscriptionBillingApiProvider.get(), ritualRepositoryProvider.get(), alarmRepositoryProvider.get(),
                    false, storage.getBooleanPreference("notification_sound", true),
                    storage.getBooleanPreference("sound_effects", true),
                    storage.getBooleanPreference("background_effects", true),
                    storage.getBooleanPreference("alarm_enabled", true),
                    storage.getBooleanPreference("floating_alarm_notification", true),
                    storage.getBooleanPreference("alarm_vibrate", true),
                    storage.getBooleanPreference("coaching_voice_coach", false),
                    storage.getBooleanPreference("floating_notification", true), onboardingStateProvider.get(),
                    languageSelectorProvider.get());
        });

        // Restoring purchases (app.dailycheck.ComponentBundleFactory): the billing, the purchase
        // manager, the cancelled-subscription check (app.factories2.ProviderFactory, below) and the gift
        // premium (GiftPremiumUseCaseProvider).
        purchaseRestoreManagerProvider = pd0.c_2.b(new app.dailycheck.ComponentBundleFactory(androidBillingProvider,
                billingManagerProvider, inventoryManagerProvider, () -> new app.factories.ManagerFactory(
                        inventoryManagerProvider, subscriptionBillingApiProvider, backendFunctionsApiProvider, 5).get(),
                (dagger.internal.Factory<UserStorage>) () -> userStorageProvider.get(), settings.SettingBypassSphere::new,
                backendFunctionsApiProvider, subscriptionBillingApiProvider,
                new app.factories2.ProviderFactory(analyticsProvider, userStorageProvider, subscriptionBillingApiProvider,
                        clockProvider, inventoryManagerProvider, () -> new app.factories.AppServiceFactory(analyticsProvider, 27).get(),
                        1),
                () -> new app.factories.PairSwitchProvider(userStorageProvider, onboardingStateProvider, 8).get(),
                onboardingStateProvider, (dagger.internal.Factory<app.auth.UserAuthManager>) () -> (app.auth.UserAuthManager) authManagerProvider.get(),
                analyticsProvider, () -> new app.premium.GetPremiumTypeUseCase(userStorageProvider.get()),
                premiumManagerProvider, new app.di.GiftPremiumUseCaseProvider(userStorageProvider)));

        // The advanced settings (DependencyFactory 20, app.settings2.SettingsPresenter): the followed
        // track's services (DataProviderFactory 9: its id, its resetter over the tracks' store, the
        // start of a track), the settings loaded from the settings repository and the day end; the sync
        // after a change and after the settings' load is the daily check's (AndroidDailyCheckManager).
        advancedSettingsPresenterProvider = pd0.c_2.b(() -> (app.settings2.BaseSettingsPresenter)
                new app.factories2.DependencyFactory(new app.factories.DataProviderFactory(currentDravoVioProvider,
                        () -> new app.skill.DravoVioResetter(challengeRepositoryProvider.get()),
                        () -> orNull(startDravoVioUseCaseProvider), 9),
                        () -> new app.sync3.SyncManager(settingsRepositoryProvider.get(), dailyCheckManagerProvider.get()),
                        () -> dailyCheckManagerProvider.get(),
                        dayEndPreferenceProvider, 20).get());

        // The user's traits, for the rule engine's mail and the onboarding's report
        // (UserTraitsBuilderFactory over the component's stores: the days since onboarding as
        // DataProviderFactory2 26, the holdout's prefs as EventModule's, the joined circles as the
        // circles repository keeps them). No class in the tree gives the subscription's
        // traits (TraitsSource has no implementation): none are added.
        userTraitsBuilderProvider = () -> (app.analytics.UserTraitsBuilder) new app.analytics.UserTraitsBuilderFactory(
                () -> userStorageProvider.get(), miriVexStorageProvider, storageDependenciesProvider, onboardingStateProvider,
                new app.factories.DataProviderFactory2(eventCounterStorageProvider, clockProvider, 26),
                () -> (app.analytics.TraitsSource) co.sylavik.shared.util.PropertyMap::new,
                () -> new app.repository.GoldenTriangleStore(repositoryComponentProvider.get().getRitualRepository(),
                        repositoryComponentProvider.get().getAlarmStore()),
                () -> (app.auth.UserAuthManager) authManagerProvider.get(),
                () -> ((app.circles2.CirclesRepositoryImpl) circlesApiProvider.get()).membershipSource,
                remoteConfigComponentProvider, () -> new holdout.PrefsWrapper(storageProvider.get()),
                languageSelectorProvider, onboardingCompletedProvider, sessionRepositoryProvider).get();

        // The rule engine, in-app messages, sync and background operations.
        // The content backend (ContentService, Retrofit over the backend's URL: the content config's
        // URLs are resolved against it), its minor versions (DataProviderFactory2 6) over the content
        // config holder (DependencyFactory 8, its default config from MiscProviderFactory 5), and the
        // content API (content4.ServiceFactory 0) the syncs and the downloads read.
        contentServiceProvider = pd0.c_2.b(() -> co.sylavik.app.data.source.remote.content.ContentServiceFactory.create(
                () -> networking.NetworkModule.backendUrl(contextProvider.get()), new okhttp3.OkHttpClient(),
                new com.google.gson.Gson()));
        javax.inject.Provider<co.sylavik.shared.data.source.remote.ContentConfigHolder> contentConfigHolderProvider = pd0.c_2.b(() ->
                (co.sylavik.shared.data.source.remote.ContentConfigHolder) new app.factories2.DependencyFactory(storageProvider,
                        remoteConfigProvider, jsonMapperProvider, new app.factories.MiscProviderFactory(contextProvider, 5), 8).get());
        javax.inject.Provider<app.content4.MinorVersionProviderImpl> minorVersionProvider = pd0.c_2.b(() ->
                (app.content4.MinorVersionProviderImpl) new app.factories.DataProviderFactory2(contentServiceProvider,
                        contentConfigHolderProvider, 6).get());
        contentRemoteApiProvider = pd0.c_2.b(() -> (app.content.sync.ContentRemoteApi) new app.content4.ServiceFactory(
                contextProvider, contentServiceProvider, sessionStoreProvider, fileStorageProvider,
                () -> new app.content.sync.SyncComponents(minorVersionProvider.get(), contentConfigHolderProvider.get(),
                        storageDependenciesProvider.get(), languageSelectorProvider.get()), 0).get());
        // The content synchronizers the sync operations and the sync-all run go through: the tips
        // (app.repository.ServiceFactory 21 over 22, stored by the TipConverter over the tips' table);
        // the habits (the skill track sync's own); the ringtones (RingtoneConverter: TripleSwitchProvider
        // 21, asked in the app's language); the background music (DataProviderFactory 11); the
        // text-to-speech (DataProviderFactory 13 over DomainProviderFactory 25); the trainings' categories
        // (wiring.ProviderFactory 11 over DomainProviderFactory 24 and DataProviderFactory2 24); the
        // coaching series (dailycheck.ModuleFactory 3); the skill tracks (InteractionServiceFactory 2, its
        // loader FeatureServiceFactory 5, its update requester MultiServiceFactory 0); the live challenges
        // (wiring.ProviderFactory 9's SolneZoSync over the live challenges repository's updater and
        // backend source). Left out: the home pledges' (the home feed's
        // ContentFetcher is not built) and the habit completion animations' (TripleSwitchProvider 20:
        // its QuameTroStore's lock is never released and TaskContinuation2 15 takes a ValueSorter).
        syncUseCaseCollectionProvider = pd0.c_2.b(() -> {
            javax.inject.Provider<app.content.sync.ContentRemoteApi> api = contentRemoteApiProvider;
            javax.inject.Provider<app.features.FeatureFlags> flags = () -> new app.features.FeatureFlags(preferencesProvider.get());
            javax.inject.Provider<app.dravovio.sync.DravoVioLoader> loader = pd0.c_2.b(() -> (app.dravovio.sync.DravoVioLoader)
                    new app.dailycheck.FeatureServiceFactory(() -> syncDravoVioUseCaseProvider.get().dravoVioApi,
                            () -> syncDravoVioUseCaseProvider.get().dravoVioMapper, challengeRepositoryProvider,
                            syncDravoVioUseCaseProvider, flags, languageSelectorProvider, 5).get());
            return new sync.SyncUseCaseCollectionProvider(new java.util.ArrayList<>(java.util.Arrays.asList(
                    (sync.HomeTabSource) new app.repository.ServiceFactory(
                            () -> new app.tips.TipConverter(habitRepositoryProvider.get(), fileStorageProvider.get(), api.get()),
                            new app.repository.ServiceFactory(api, languageSelectorProvider, 22), 21).get(),
                    syncDravoVioUseCaseProvider.get().journeyRepository,
                    new app.sync.ringtone.RingtoneFetcher(new app.ringtone.RingtoneDataSource(api.get(),
                            () -> languageSelectorProvider.get().getLanguageTag()),
                            (app.sync.ringtone.RingtoneConverter) new app.factories.TripleSwitchProvider(fileStorageProvider,
                                    api, itemDaoProvider, 21).get()),
                    new app.music.sync.BackgroundMusicSynchronizer(new app.synccontext.SyncContext(api.get(),
                            () -> languageSelectorProvider.get().getLanguageTag()), (app.music.sync.BackgroundMusicMapper) new app.factories.DataProviderFactory(
                                    dailyCoachingDaoProvider, fileStorageProvider, api, 11).get(), dailyCoachingDaoProvider.get()),
                    (sync.HomeTabSource) new app.factories.DataProviderFactory(new app.factories.DomainProviderFactory(
                            fileStorageProvider, api, ttsAssetRepositoryProvider, 25),
                            () -> new app.tts.remote.TtsRemoteSource(api.get(), languageSelectorProvider.get()),
                            ttsAssetRepositoryProvider, 13).get(),
                    new app.training2.TrainingSyncTask((app.training2.TrainingCategoryFetcher) new app.wiring.ProviderFactory(
                            new app.factories.DomainProviderFactory(statsStoreProvider, fileStorageProvider, api, 24),
                            new app.factories.DataProviderFactory2(api, languageSelectorProvider, 24), 11).get(),
                            trainingStepRepositoryProvider.get(), habitStore2.get(), syncHelperProvider.get()),
                    (sync.HomeTabSource) new app.dailycheck.ModuleFactory(
                            () -> new app.garvidex.sync.GarviDexSyncMapper(fileStorageProvider.get(), api.get(),
                                    garviDexDaoProvider.get(), flags.get()),
                            () -> new app.garvidex.sync.GarviDexEntrySyncMapper(fileStorageProvider.get(), api.get(),
                                    criterionDaoProvider.get()),
                            () -> new app.wiring2.ServicePair(api.get(), languageSelectorProvider.get()),
                            syncHelperProvider, garviDexDaoProvider, criterionDaoProvider, 3).get(),
                    (sync.HomeTabSource) new app.dailycheck.InteractionServiceFactory(challengeRepositoryProvider,
                            syncDravoVioUseCaseProvider, loader, () -> syncDravoVioUseCaseProvider.get().networkRetry, flags,
                            () -> new app.challenge2.ChallengeStatusChecker(repositoryComponentProvider.get()),
                            new app.dailycheck.MultiServiceFactory(challengeRepositoryProvider, dravoVioRepositoryProvider,
                                    goalRepositoryProvider, skillGoalRepositoryProvider, currentDravoVioProvider,
                                    syncDravoVioUseCaseProvider, loader, 0),
                            () -> new app.dravovio.sync.DravoVioSyncDependencies(syncDravoVioUseCaseProvider.get().dravoVioApi,
                                    languageSelectorProvider.get(), challengeRepositoryProvider.get(),
                                    syncDravoVioUseCaseProvider.get(), loader.get()), 2).get(),
                    (sync.HomeTabSource) new app.wiring.ProviderFactory(() -> manualSolneZoRepositoryProvider.get().dataStore,
                            () -> manualSolneZoRepositoryProvider.get().syncSource, 9).get())));
        });
        // Syncing every content (app.repository.ServiceFactory 23), its tracker over the user and the
        // content's minor versions.
        syncAllContentUseCaseProvider = pd0.c_2.b(new app.repository.ServiceFactory(syncUseCaseCollectionProvider,
                () -> new app.syncstate.SyncTracker(userStorageProvider.get(),
                        new app.content.sync.VersionRepository(minorVersionProvider.get())), 23));
        // The queued operations are stored as JSON through the app's mapper (app.database.OperationConverter).
        app.codec.SerializerHolder.serializer = new app.database.OperationConverter(jsonMapperProvider.get());
        // The program's remote config component (EventModule): the app's remote config reads it, the
        // remote config operations fetch through it.
        remoteConfigComponentProvider = pd0.c_2.b(() -> eventModule.provideRemoteConfigComponent(this));
        // The rule engines' factory (EventModule): the app's rule engine and the interaction manager's.
        ruleEngineFactoryProvider = pd0.c_2.b(() -> eventModule.provideRuleEngineFactory(this));
        // The behaviour manager's storage (ServiceProviderFactory 9) keeps the interactions' and the
        // campaigns' state (PairSwitchProvider 12, DependencyFactory 3).
        behaviourStorageProvider = pd0.c_2.b(new app.factories.ServiceProviderFactory(storageProviderProvider, 9));
        interactionStorageProvider = pd0.c_2.b(new app.factories.PairSwitchProvider(behaviourStorageProvider,
                clockProvider, 12));
        // Delayed interactions are work (services.factory.ServiceFactory 4, ServiceProviderFactory 14).
        interactionSchedulerProvider = pd0.c_2.b(new app.services.factory.ServiceFactory(eventBusProvider, 4));
        interactionCallbacksProvider = pd0.c_2.b(new app.factories.ServiceProviderFactory(interactionSchedulerProvider, 14));
        // No class implements InteractionRegistry: a left campaign's interactions (their stored state
        // already cleared by CampaignStorage) lose their scheduled work.
        campaignStorageProvider = pd0.c_2.b(new app.factories2.DependencyFactory(behaviourStorageProvider,
                interactionStorageProvider, () -> (co.sylavik.shared.ruleengine.InteractionRegistry)
                        interactionCallbacksProvider.get()::cancel, clockProvider, 3));
        // InteractionServiceFactory 5, its rule engine's "now" from the clock as the app's engine.
        interactionManagerProvider = pd0.c_2.b(new app.dailycheck.InteractionServiceFactory(ruleEngineFactoryProvider,
                () -> (datetime.DateTimeContext) clockProvider.get()::now, interactionStorageProvider,
                interactionCallbacksProvider, onboardingStateProvider, clockProvider, analyticsProvider,
                () -> app.congrat.TriggerNameRegexProvider.SingletonHolder.instance.get(), 5));
        campaignManagerProvider = pd0.c_2.b(new app.factories2.DependencyFactory(ruleEngineProvider, campaignStorageProvider,
                interactionStorageProvider, interactionManagerProvider, 22));
        // The interactions and campaigns of the remote config (app.factories.ServiceFactory 12 and 11
        // read them; AdapterFactory's campaign branch).
        interactionObjectProvider = pd0.c_2.b(() -> new app.rules2.InteractionObjectProvider(remoteConfigProvider.get(),
                (app.rules2.InteractionProvider) new app.factories.ServiceFactory(remoteConfigProvider, jsonMapperProvider, 12).get(),
                ruleEngineProvider.get(), interactionStorageProvider.get()));
        campaignObjectProvider = pd0.c_2.b(new app.factories.AdapterFactory((dagger.internal.Factory<RemoteConfig>) () -> remoteConfigProvider.get(),
                () -> new app.factories.ServiceFactory(remoteConfigProvider, jsonMapperProvider, 11).get(),
                campaignStorageProvider, ruleEngineProvider));
        // The pending notifications (app.repository.ServiceFactory 0) a triggered event may cancel.
        pendingNotificationManagerProvider = pd0.c_2.b(() -> new co.sylavik.shared.notification.manager.PendingNotificationManager(
                ruleEngineProvider.get(), (app.repository.ValueStore) new app.repository.ServiceFactory(databaseProvider,
                        clockProvider, 0).get(), operationSchedulerProvider.get()));
        miriVexHandlerProvider = pd0.c_2.b(new app.factories.MiriVexHandlerFactory(uiStorageProvider, ruleEngineProvider,
                analyticsProvider));
        // The behaviour manager (InteractionServiceProvider 0): each tracked event is offered to the
        // remote config's interactions and campaigns; the application plants it among its trees.
        behaviourEventTrackerProvider = pd0.c_2.b(new app.interaction.work.InteractionServiceProvider(behaviourStorageProvider,
                interactionObjectProvider, campaignObjectProvider, interactionManagerProvider, campaignManagerProvider,
                hintsProvider, featureProvider, pendingNotificationManagerProvider, miriVexHandlerProvider, 0));
        // Push token, backups and scheduled notifications: the device's push token is
        // Firebase Cloud Messaging's (messaging.FirebaseDeviceToken).
        deviceTokenProvider = pd0.c_2.b(() -> new messaging.FirebaseDeviceToken(
                new com.google.firebase.messaging.FirebaseMessaging(new firebasecore.CoreApp(contextProvider.get(),
                        new firebasecore.CoreApp.Options(contextProvider.get().getPackageName())), contextProvider.get())));
        // The notification feed's repository, one for the app:
        // its service (ServiceProviderFactory 21's CyvoNiaSource over the backend calls), the item mapper,
        // the app's storage and clock.
        notificationRepositoryProvider = pd0.c_2.b(() -> new cyvonia.CyvoNiaRepository(
                (app.notifications.feed.CyvoNiaService) new app.factories.ServiceProviderFactory(() -> new co.sylavik.app.ui.screen
                        .notification.feed.network.CyvoNiaBackendServiceImpl(backendClientProvider.get()), 21).get(),
                new cyvonia.NotificationItemMapper(), storageProvider.get(), clockProvider.get()));
    }

    /** The onboarding's texts, as the notifications, the onboarding definitions and the journey rituals read them. */
    public onboarding.EnergyOnboardingValuesProvider createOnboardingValues() {
        return new onboarding.EnergyOnboardingValuesProvider(remoteConfigProvider.get(), orNull(ritualConfigsProvider),
                new ringtone.RingtoneResolver(), new appconfig.ResourceProvider(contextProvider.get()));
    }

    /** The user's habits in their sorted selection (the notifications, the missed alarms, the alarm's ringtone). */
    public habits.HabitRepository createHabitRepository() {
        return new habits.HabitRepository(new habits.HabitSelection(userHabitRepositoryProvider.get(),
                new habits.HabitSorter(clockProvider.get())));
    }

    /** Each screen gets a navigator of its own for the support pages. */
    public SupportNavigator createSupportNavigator() {
        return new SupportNavigator();
    }

    @Override
    public ReminderHelper reminderHelper() {
        return reminderHelperProvider.get();
    }

    /** The UI helper SendFeedbackFragment holds. */
    public uihelper.UiHelper uiHelper() {
        return uiHelperProvider.get();
    }

    @Override
    public Picasso picasso() {
        return picassoProvider.get();
    }

    @Override
    public void inject(CoachingService service) {
        // The service builds its session itself; nothing app-wide is handed in.
    }

    @Override
    public void inject(SolvvyActivity activity) {
        activity.supportNavigator = createSupportNavigator();
        activity.userPropertyProvider = userPropertyProvider.get();
    }

    @Override
    public void inject(RingtoneChooserDialog dialog) {
        // Its ringtone list is built by the dialog itself; nothing app-wide is handed in.
    }

    @Override
    public void inject(OperationInjector operationInjector) {
        // The operations' collaborators this component binds, resolved when an operation starts.
        operationInjector.deviceInfoProvider = dateFormatProvider::get;
        operationInjector.userApiProvider = userRemoteApiProvider::get;
        operationInjector.userStorageProvider = userStorageProvider::get;
        operationInjector.fileStorage = fileStorageProvider::get;
        operationInjector.analytics = analyticsProvider::get;
        operationInjector.syncAllContentSecondDependency = eventForwarderProvider::get;
        operationInjector.remoteConfigProvider = () -> remoteConfigComponentProvider.get();
        // Bindings declared here but not wired yet: read when the operation starts.
        operationInjector.inAppMessageApiProvider = () -> feedbackOperationsProvider.get();
        // The feedback report's attachments: their upload URLs (PairSwitchProvider 14 over the user's
        // auth header and FeedbackService, Retrofit over the backend's URL), sent through
        // app.storage2.BackendFileDownloader.
        operationInjector.feedbackApi = () -> (co.sylavik.shared.data.source.remote.ParamQueryApi)
                new app.factories.PairSwitchProvider(() -> new app.auth.AuthHeaderProvider(userStorageProvider.get()),
                        () -> co.sylavik.app.data.source.remote.content.ContentServiceFactory.create(
                                co.sylavik.app.ui.screen.feedback.data.FeedbackService.class,
                                networking.NetworkModule.backendUrl(contextProvider.get()), new okhttp3.OkHttpClient(),
                                new com.google.gson.Gson()), 14).get();
        operationInjector.remoteFileStorage = () -> new app.storage2.BackendFileDownloader(sessionStoreProvider.get(),
                backendClientProvider.get(), fileStorageProvider.get(), "report");
        operationInjector.skillSyncUseCase = () -> syncDravoVioUseCaseProvider.get();
        // The joined circles' sync (SyncJoinedCirclesOperation, queued by each join).
        operationInjector.circlesDependencies = this::createSyncJoinedCircles;
        operationInjector.webProductDataSource = () -> billingClient.get();
        operationInjector.unusedProvider = () -> purchaseRestoreManagerProvider.get();
        operationInjector.userAuthManagerProvider = () -> (app.auth.UserAuthManager) authManagerProvider.get();
        // Notifications scheduled on the backend (BatchScheduleNotificationOperation): the backend's functions,
        // the device's push token and the pending notifications (app.repository.ServiceFactory 0).
        operationInjector.functionApiProvider = () -> backendFunctionsApiProvider.get();
        operationInjector.deviceTokenProvider = () -> deviceTokenProvider.get();
        operationInjector.pendingNotificationRepository = () -> (app.repository.ValueStore)
                new app.repository.ServiceFactory(databaseProvider, clockProvider, 0).get();
        // A purchase on the pay page: its tracking (the restore manager and the backend's functions) and
        // its link to the signed-in user (ModuleProvider 0, as the login screen's presenter gets it).
        operationInjector.trackWebPurchaseUseCase = () -> new app.payweb.linking.PurchaseLinkConfig(
                purchaseRestoreManagerProvider.get(), backendFunctionsApiProvider.get());
        operationInjector.linkAndSavePurchaseUseCase = () -> (app.payweb.linking.LinkUserToPurchaseRequestIdUseCase)
                new app.factories.ModuleProvider(purchaseRestoreManagerProvider, backendFunctionsApiProvider,
                        userStorageProvider, authManagerProvider, 0).get();
        // The content syncs: the synchronizers, the last synced content URL (the default storage, the
        // content config) and the new-content events over the stores.
        operationInjector.syncUseCaseCollectionProvider = () -> syncUseCaseCollectionProvider.get();
        // The daily syncs' first-sync marks, in the app's preferences (as the feature flags keep them).
        operationInjector.syncMetadataStorage = () -> new app.features.FeatureFlags(preferencesProvider.get());
        operationInjector.lastSyncUrlProvider = () -> new sync.LastSyncUrlProvider(storageProvider::get,
                () -> ((co.sylavik.shared.data.source.remote.ContentConfigHolder) new app.factories2.DependencyFactory(
                        storageProvider, remoteConfigProvider, jsonMapperProvider,
                        new app.factories.MiscProviderFactory(contextProvider, 5), 8).get()).cachedConfig.get());
        operationInjector.newContentListener = () -> new app.newcontent.NewContentTracker(repositoryComponentProvider.get(),
                analyticsProvider.get());
        // The journal entry photo upload: the stored entry, the photo uploads over the backend
        // (app.repository.ServiceFactory 14) and the store's cache, which fetches the uploaded photo.
        operationInjector.uploadJournalFirstDependency = () -> new app.content3.PageRefHolderAlt(
                journalEntryRepositoryProvider.get());
        operationInjector.uploadJournalSecondDependency = () -> new app.content3.ContentBundle(
                new app.content3.ContentRefHolderAlt(journalEntryRepositoryProvider.get()),
                (app.content3.LinkPair) new app.repository.ServiceFactory(
                        () -> new app.photoupload.PhotoUploadApiImpl(backendClientProvider.get()), fileStorageProvider, 14).get(),
                fileStorageProvider.get(), (lookup.LookupResolver) storeProvider.get());
        // Loose ends (flt): the joined live feed's subscription (SubscribeToFeedOperation, queued when a live
        // challenge starts and when a restore ends) as CoreFeatureFactory 3 builds it: the user's auth, the
        // feeds' backend, the clock, the push topics, the feed storage, the live challenges and the skill
        // tracks (coaching2.ServiceProvider 10's observable, given the current track and the stored tracks).
        operationInjector.subscribeToFeedDependencies = () -> (app.feed2.FeedModule) new app.factories.CoreFeatureFactory(
                authManagerProvider, feedServiceProvider, clockProvider,
                () -> ((solnezo.LiveDravoVioManagerImpl) liveDravoVioManagerProvider.get()).remoteConfig,
                () -> new solnezo.SolneZoStorage(storageProvider.get()), liveDravoVioManagerProvider,
                () -> createDravoVioObservable(), 3).get();
        // A language change's sync of all content (its use case, as the restore's), a daily pledge's
        // confirmation (the circles' feed repository) and a store purchase's save (as the billing
        // coordinator's ServiceFactory 21 builds it).
        operationInjector.syncAllContentFirstDependency = () -> syncAllContentUseCaseProvider.get();
        operationInjector.circlesFeedRepository = () -> feedApiProvider.get();
        operationInjector.savePurchaseUseCase = () -> new purchase.SavePurchaseUseCase(backendFunctionsApiProvider.get());
        // The rule engine's mail: the user's traits.
        operationInjector.traitsBuilder = userTraitsBuilderProvider::get;
        // The missing profile's upload and the forced sign-out (DataProviderFactory2 25's pair, with the
        // sign-out queued on the operations).
        operationInjector.forceUserSignOutUseCase = () -> new app.auth.AuthComponents(
                (app.auth.UserAuthManager) authManagerProvider.get(), userRemoteApiProvider.get(),
                new app.auth.SignOutScheduler(operationSchedulerProvider));
        // A resolved onboarding's remote config, uploaded to the backend.
        operationInjector.remoteConfigDiagnosticsApi = () -> new app.remoteconfig.upload.RcConfigUploadApiImpl(
                backendClientProvider.get());
        operationInjector.profileNameAndPictureDependencies = () -> new co.sylavik.shared.operation.update
                .UploadProfileNameAndPictureDependencies((app.auth.UserAuthManager) authManagerProvider.get(),
                        userStorageProvider.get(), userRemoteApiProvider.get(), profilePictureStoreProvider.get());
        // The training sync among the content's synchronizers.
        operationInjector.contentSynchronizer = () -> (app.training2.TrainingSyncTask)
                syncUseCaseCollectionProvider.get().get("training");
        operationInjector.decryptFacebookAttributionUseCase = () -> new attribution.DecryptFacebookAttributionUseCase(
                backendFunctionsApiProvider.get(), userStorageProvider.get());
        // The backend's events (DataProviderFactory 7: the events' API, analytics and the operations).
        operationInjector.refreshBackendEventsDependencies = () -> (circles4.CircleDependencies)
                new app.factories.DataProviderFactory(() -> new co.sylavik.shared.data.source.remote.BackendEventsApiImpl(
                        backendClientProvider.get()), analyticsProvider, operationSchedulerProvider, 7).get();
        operationInjector.deleteBackendEventsDependencies = () -> new co.sylavik.shared.data.source.remote.BackendEventsApiImpl(
                backendClientProvider.get());
    }

    /**
     * The joined circles' sync as a join's own sync is built (ComponentProvider 4): the circles, their joined
     * store, the clock, the topics' updater (ManagerFactory 19) and the features.
     */
    public app.wiring.SyncJoinedCirclesUseCase2 createSyncJoinedCircles() {
        app.circles2.CirclesRepositoryImpl circles = (app.circles2.CirclesRepositoryImpl) circlesApiProvider.get();
        return (app.wiring.SyncJoinedCirclesUseCase2) new app.factories.ComponentProvider(() -> circles,
                () -> circles.membershipSource, clockProvider, () -> new app.factories.ManagerFactory(
                        () -> circles.membershipSource, () -> ((solnezo.LiveDravoVioManagerImpl) liveDravoVioManagerProvider.get()).remoteConfig,
                        new app.services.factory.ServiceFactory(storageProviderProvider, 11), 19).get(),
                featureProvider, 4).get();
    }

    @Override
    public void inject(DalriTor view) {
        view.timeFormatter = reminderHelperProvider.get();
        view.picasso = picassoProvider.get();
    }

    @Override
    public void inject(RitualCheckbox view) {
        view.picasso = picassoProvider.get();
    }

    @Override
    public void inject(GoalCompletedDialog dialog) {
        dialog.picasso = picassoProvider.get();
    }

    @Override
    public void inject(GoalDialog dialog) {
        dialog.picasso = picassoProvider.get();
        dialog.goalHistoryProvider = skillGoalHabitStatRepositoryProvider.get();
        dialog.goalStore = goalRepositoryProvider.get();
    }

    @Override
    public void inject(NotificationActionService service) {
        service.pushClickHandler = (app.notifications2.NotificationCallback) notificationCallbackProvider.get();
        service.analytics = analyticsProvider.get();
    }

    @Override
    public void inject(AlarmReceiver receiver) {
        receiver.timeZoneProvider = AppDateTime.getInstance();
        receiver.reminderRepository = alarmRepositoryProvider.get();
        receiver.ritualRepository = (app.repository.RitualStatsRecorder) ritualStatsRecorderProvider.get();
        receiver.userRepository = userHabitRepositoryProvider.get();
        receiver.ritualScheduler = reminderManagerProvider.get();
        receiver.clock = clockProvider.get();
        receiver.settingsStore = ritualRepositoryProvider.get();
        receiver.notificationHelper = alarmRitualPresenterProvider.get();
        receiver.wakeLockManager = new wakelock.WakeLockManager();
        app.notifications2.NotificationCallback notifications =
                (app.notifications2.NotificationCallback) notificationCallbackProvider.get();
        receiver.alarmStarter = new app.alarm.AlarmStarter(new app.alarm.MissedAlarmNotifier(notifications,
                createHabitRepository()), featureProvider.get(), notifications,
                userHabitRepositoryProvider.get(), skillLevelResolverProvider.get());
        receiver.analytics = notifications;
    }

    @Override
    public void injectAlarmHeadService(AlarmHeadService service) {
        service.clock = clockProvider.get();
        service.picasso = picassoProvider.get();
        service.onboardingState = onboardingStateProvider.get();
        service.analyticsTracker = analyticsProvider.get();
        service.remoteConfig = remoteConfigProvider.get();
        service.alarmStore = alarmRepositoryProvider.get();
        // The head's start and snooze, as the interstitial screen's presenter is built.
        service.interstitialPresenter = new interstitial.InterstitialPresenter(userHabitRepositoryProvider.get(),
                ritualRepositoryProvider.get(), reminderManagerProvider.get(),
                (app.notifications2.NotificationCallback) notificationCallbackProvider.get(),
                new app.android.AlarmRescheduler(application), new habits.HabitSorter(clockProvider.get()));
    }

    @Override
    public void inject(AlarmInitService service) {
        service.reminderManager = reminderManagerProvider.get();
    }

    /** The ringtone follows the "notification_sound" setting, the vibration "alarm_vibrate". */
    @Override
    public void inject(AlarmService service) {
        service.reminderRepository = alarmRepositoryProvider.get();
        service.alarmTracker = (app.notifications2.NotificationCallback) notificationCallbackProvider.get();
        service.ringtoneSetting = storageProvider.get().getBooleanPreference("notification_sound", true);
        service.vibrateSetting = storageProvider.get().getBooleanPreference("alarm_vibrate", true);
        service.ringtoneSelector = createHabitRepository();
    }

    @Override
    public void inject(TrainingService service) {
        service.picasso = picassoProvider.get();
        service.ttsProvider = languageSelectorProvider.get();
        service.storage = fileStorageProvider.get();
        service.localBroadcastManager = localBroadcastManagerProvider.get();
    }

    @Override
    public void inject(LorviTroService service) {
        service.picasso = picassoProvider.get();
        service.remoteConfig = remoteConfigProvider.get();
        // Whether the habit head shows (ServiceProviderFactory 19: "floating_notification").
        service.preferences = (app.storage.BooleanPreference) new app.factories.ServiceProviderFactory(storageProvider, 19).get();
    }

    /**
     * The daily check and the application's deferred start: what the application runs once its
     * onCreate has wired everything. The daily check's refresh (DeferredInitializer 0, over the
     * daily check made on first use), the purchase updates' fallback (PurchasesListenerInstaller: the
     * restore manager takes the updates no screen listens to) and the store's purchase dates
     * (StartupSyncInitializer).
     */
    private Set<SylaVikApplication.ApplicationReadyListener> createReadyListeners() {
        Set<SylaVikApplication.ApplicationReadyListener> listeners = new HashSet<>();
        listeners.add(new app.dailycheck.DeferredInitializer(pd0.c_2.a(dailyCheckManagerProvider), 0));
        // Built when the application is ready: the purchase managers need Firebase, which onCreate
        // sets up after the application's fields are filled.
        listeners.add(app -> new app.dailycheck.PurchasesListenerInstaller(purchaseRestoreManagerProvider.get(),
                purchaseUpdateListenerProvider.get()).onApplicationReady(app));
        listeners.add(app -> new app.dailycheck.StartupSyncInitializer(inventoryManagerProvider.get()).onApplicationReady(app));
        return listeners;
    }

    /** The random daily reminder's rescheduling after a daily check, over the app's notifications. */
    private app.alarms.AlarmSync createRandomReminderSync() {
        app.notification.AndroidNotificationManager notifications =
                (app.notification.AndroidNotificationManager) notificationCallbackProvider.get();
        return new app.alarms.AlarmSync(contextProvider.get(), clockProvider.get(), alarmRepositoryProvider.get(),
                notifications.scriptContentProvider, notifications.scheduledNotificationManager, notifications);
    }

    /** Fills the application's fields from the bindings; SylaVikApplication.onCreate reads them next. */
    public void initDependencies(SylaVikApplication application) {
        application.updateManager = appUpdateManagerProvider.get();
        application.updateChecker = updateCheckerProvider.get();
        application.remoteConfig = remoteConfigProvider.get();
        application.conditionFetchListener = conditionFetchListenerProvider.get();
        application.clock = clockProvider.get();
        application.userRemoteApi = userRemoteApiProvider.get();
        application.featureFetchListener = featureFetchListenerProvider.get();
        application.readyListeners = createReadyListeners();
        application.analyticsSyncHolder = analyticsSyncHolderProvider.get();
        application.installReferrerTracker = installReferrerTrackerProvider.get();
        application.userStorage = userStorageProvider.get();
        application.trees = new HashSet<>(Collections.<AnalyticsEvent.Tracker>singleton(behaviourEventTrackerProvider.get()));
        application.component = this;
        application.imageLoaderProvider = imageLoaderProviderProvider.get();
        application.storageDependencies = storageDependenciesProvider.get();
        application.environment = Environment.PRODUCTION;
        application.loggingConfig = loggingConfigProvider.get();
        application.lifecycleCallbacks = new HashSet<Application.ActivityLifecycleCallbacks>();
        application.appUpdates = new HashMap<>(appUpdatesProvider.get());
        application.analyticsBridge = analyticsBridgeProvider.get();
        application.operationScheduler = operationSchedulerProvider.get();
        application.appLifecycleTracker = appLifecycleTrackerProvider.get();
        application.workerFactory = workerFactoryProvider.get();
        application.interstitialScreenLauncher = interstitialScreenLauncherProvider.get();
    }

    /*
     * The bindings the activity component (app.injection.ActivityComponentImpl) reads that are not wired yet: declared
     * with the types its reads need; each provider stays null until its binding is written (the methods further down
     * build theirs from the bound ones, and hand on null where a binding they take is not wired yet).
     */
    public javax.inject.Provider<Object> accountSyncProvider;
    public Object activityFactory;
    public javax.inject.Provider<Object> alarmManagerProvider;
    public javax.inject.Provider<Object> alarmSchedulerProvider;
    public javax.inject.Provider<audio.Releasable> alarmSoundPlayerProvider;
    public javax.inject.Provider<Object> alarmStoreProvider;
    public javax.inject.Provider<android.os.Vibrator> alarmVibratorProvider;
    public javax.inject.Provider<Object> appRatingManagerProvider;
    public javax.inject.Provider<Object> appRestarterProvider;
    public javax.inject.Provider<Object> appStateProvider;
    public javax.inject.Provider<Object> appStorageProvider;
    public javax.inject.Provider<storage.AssetStore> assetProvider;
    public javax.inject.Provider<Object> audioCacheProvider;
    public javax.inject.Provider<Object> audioPlayerProvider;
    public javax.inject.Provider<Object> audioSessionManagerProvider;
    public javax.inject.Provider<Object> audioSettingsProvider;
    public javax.inject.Provider<Object> authManagerProvider;
    public javax.inject.Provider<Object> authProvider;
    public javax.inject.Provider<Object> backgroundExecutorProvider;
    public javax.inject.Provider<app.habit.background.BackgroundProvider> backgroundLoaderProvider;
    public javax.inject.Provider<app.backup.restore.RestoreBackupUseCase> backupRestoreUseCaseProvider;
    public Object billingPurchaseFactory;
    public javax.inject.Provider<text.TextFormatter> billingStore;
    public javax.inject.Provider<Object> cacheManagerProvider;
    public javax.inject.Provider<app.time.Clock> cacheProvider;
    /** The session manager ScreenFromScriptActivity takes (it holds no state of its own yet). */
    public javax.inject.Provider<session.SessionManager> sessionManagerProvider = pd0.c_2.b(session.SessionManager::new);
    public javax.inject.Provider<Object> categoryRepositoryProvider;
    public javax.inject.Provider<app.repository.ChallengeRepository> challengeApiProvider;
    public javax.inject.Provider<Object> challengeResultDaoProvider;
    public javax.inject.Provider<Object> challengeRitualDaoProvider;
    public javax.inject.Provider<Object> circleAccountManagerProvider;
    public javax.inject.Provider<Object> circleChatRepositoryProvider;
    public Object circleContentFactory;
    public Object circleFactory;
    public Object circleHabitFactory;
    public javax.inject.Provider<Object> circleLinkBuilderProvider;
    public javax.inject.Provider<Object> circleLinkRepositoryProvider;
    public Object circleListFactory;
    public javax.inject.Provider<Object> circleMediaUploaderProvider;
    public Object circleMemberFactory;
    public javax.inject.Provider<Object> circleMemberProvider;
    public javax.inject.Provider<Object> circleNotificationManagerProvider;
    public javax.inject.Provider<Object> circlePostRepositoryProvider;
    public Object circlePurchaseFactory;
    public javax.inject.Provider<Object> circleSharerProvider;
    public javax.inject.Provider<Object> circleUserRepositoryProvider;
    public javax.inject.Provider<app.circles2.CirclesRepository> circlesApiProvider;
    public javax.inject.Provider<Object> coachingDownloaderProvider;
    public javax.inject.Provider<Object> coachingPreferencesProvider;
    public javax.inject.Provider<Object> coachingRepositoryProvider;
    public javax.inject.Provider<Object> communityRepositoryProvider;
    public javax.inject.Provider<Object> configStorageProvider;
    public javax.inject.Provider<app.coaching.strings.StringProvider> configStoreProvider;
    public Object congratFactory;
    public Object contentFactory;
    public javax.inject.Provider<Object> contentStoreProvider;
    public javax.inject.Provider<Object> contentUpdaterProvider;
    public javax.inject.Provider<Object> currentUserProvider;
    public javax.inject.Provider<app.ui.tabs.TabTitleProvider> customTabStylesProvider;
    public javax.inject.Provider<app.language.DeviceInfoProvider> dateFormatProvider;
    public javax.inject.Provider<Object> dateProviderProvider;
    public Object deeplinkLauncherFactory;
    public javax.inject.Provider<Object> discussionRepositoryProvider;
    public javax.inject.Provider<Object> downloadManagerProvider;
    public javax.inject.Provider<Object> engineContextProvider;
    public javax.inject.Provider<app.work.scheduling.WorkScheduler> eventBusProvider;
    public javax.inject.Provider<app.feed4.FeedRepository> feedApiProvider;
    public Object feedCircleFactory;
    public javax.inject.Provider<app.postlist.FeedItemFactory> feedItemFactoryProvider;
    public javax.inject.Provider<Object> feedPagerProvider;
    public javax.inject.Provider<Object> feedPostDaoProvider;
    public javax.inject.Provider<app.feed3.FeedService> feedServiceProvider;
    public javax.inject.Provider<co.sylavik.shared.data.source.remote.FeedbackOperations> feedbackOperationsProvider;
    public javax.inject.Provider<app.storage2.FileStorage> fileStorageProvider;
    public javax.inject.Provider<Object> formatterProvider;
    public javax.inject.Provider<Object> freshchatManagerProvider;
    public javax.inject.Provider<Object> galleryRepositoryProvider;
    public javax.inject.Provider<Object> goalStoreProvider;
    public javax.inject.Provider<Object> goalSyncServiceProvider;
    public javax.inject.Provider<Object> goalsRepositoryProvider;
    public javax.inject.Provider<Object> habitCompletionRepositoryProvider;
    public javax.inject.Provider<Object> habitDaoProvider;
    public Object habitFactory;
    public javax.inject.Provider<Object> habitListProvider;
    public javax.inject.Provider<app.repository.TrainingStepRepository> habitStore2;
    public javax.inject.Provider<Object> habitsManagerProvider;
    public javax.inject.Provider<app.repository.UserRepository> hostedChallengeStorageProvider;
    public Object imageFactory;
    public javax.inject.Provider<Object> inAppUpdateManagerProvider;
    public Object interactionFactory;
    public javax.inject.Provider<Object> journalImageStorageProvider;
    public javax.inject.Provider<Object> journalRepositoryProvider;
    public javax.inject.Provider<Object> journeyAudioRepositoryProvider;
    public javax.inject.Provider<Object> languageRepositoryProvider;
    public Object lessonFactory;
    public javax.inject.Provider<Object> liveEventManagerProvider;
    public javax.inject.Provider<plurals.QuantityStrings> localeProvider;
    public javax.inject.Provider<Object> mediaCacheProvider;
    public Object mediaFactory;
    public javax.inject.Provider<Object> messageProvider;
    public javax.inject.Provider<Object> moderationRepositoryProvider;
    public javax.inject.Provider<Object> notificationCallbackProvider;
    public javax.inject.Provider<Object> notificationRepositoryProvider;
    public javax.inject.Provider<na.AnalyticsTracker> onboardingAnalyticsProvider;
    public javax.inject.Provider<app.dailycheck2.OnboardingProvider> onboardingManagerProvider;
    public javax.inject.Provider<Object> onboardingPreferencesProvider;
    public javax.inject.Provider<Object> participantDaoProvider;
    public javax.inject.Provider<app.coaching.strings.StringProvider> permissionManagerProvider;
    public Object playbackFactory;
    /** The daily pledge's congrat script manager (DailyPledgeActivity's presenter takes it). */
    public javax.inject.Provider<app.congrat.DailyPledgeCongratManager> pledgeStoreProvider;
    public javax.inject.Provider<Object> pollRepositoryProvider;
    public javax.inject.Provider<Object> postGroupRepositoryProvider;
    public javax.inject.Provider<storage.PreferenceStore> preferenceStoreProvider;
    public Object preferencesFactory;
    public javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;
    public javax.inject.Provider<Object> premiumRelayProvider;
    public javax.inject.Provider<app.profile.ProfilePictureStore> profilePictureStoreProvider;
    public Object purchaseFactory;
    public javax.inject.Provider<Object> purchaseFlowProvider;
    public javax.inject.Provider<co.sylavik.shared.billing.PurchaseManager> realtimeRepositoryProvider;
    public javax.inject.Provider<Object> relationalSessionRepositoryProvider;
    public javax.inject.Provider<Object> reminderHistoryProvider;
    public javax.inject.Provider<app.dailycheck2.ReminderManager> reminderManagerProvider;
    public javax.inject.Provider<Object> reminderNotifierProvider;
    public javax.inject.Provider<Object> reminderPlannerProvider;
    public javax.inject.Provider<Object> reminderSchedulerProvider;
    public javax.inject.Provider<Object> reminderSettingsProvider;
    public javax.inject.Provider<Object> reminderStoreProvider;
    public javax.inject.Provider<Object> reminderSyncProvider;
    public javax.inject.Provider<Object> remoteApiProvider;
    public Object remoteConfigFactory;
    public javax.inject.Provider<Object> reportRepositoryProvider;
    public Object repositoryFactory;
    public javax.inject.Provider<app.repository.AppComponent> repositoryComponentProvider;
    public Object resourcesFactory;
    public javax.inject.Provider<Object> resourcesProvider;
    public javax.inject.Provider<Object> ritualAlarmManagerProvider;
    public javax.inject.Provider<Object> ritualAudioPlayerProvider;
    public javax.inject.Provider<app.onboarding.ScreenHooks> ritualDetailPresenterProvider;
    public Object ritualFactory;
    public javax.inject.Provider<Object> ritualManagerProvider;
    public javax.inject.Provider<Object> ritualPlayerProvider;
    public javax.inject.Provider<Object> ritualPreferencesProvider;
    public javax.inject.Provider<Object> ritualStatsRecorderProvider;
    public Object scheduleFactory;
    public javax.inject.Provider<Object> scheduleManagerProvider;
    public Object schedulerFactory;
    public javax.inject.Provider<Object> serverTimeProvider;
    public javax.inject.Provider<Object> sessionPreferencesProvider;
    public javax.inject.Provider<app.repository.PlanProgress> sessionRepositoryProvider;
    public javax.inject.Provider<Object> settingsPreferencesProvider;
    public javax.inject.Provider<storage.SettingsStore> settingsStoreProvider;
    public javax.inject.Provider<Object> shareImageGeneratorProvider;
    public javax.inject.Provider<Object> shareIntentFactoryProvider;
    public javax.inject.Provider<app.sharemedia.ShareMediaProvider> shareMediaProvider;
    public Object skillFactory;
    public javax.inject.Provider<Object> skillLevelRepositoryProvider;
    public javax.inject.Provider<Object> skillPicturePresenterProvider;
    public javax.inject.Provider<Object> skillPreferencesProvider;
    public Object skillProgressFactory;
    public javax.inject.Provider<Object> skillTagPresenterProvider;
    public javax.inject.Provider<Object> solneZoDaoProvider;
    public javax.inject.Provider<Object> solneZoServiceProvider;
    public javax.inject.Provider<Object> solneZoSyncProvider;
    public javax.inject.Provider<app.storage.BooleanPreference> soundEffectsEnabledProvider;
    public javax.inject.Provider<Object> soundManagerProvider;
    public javax.inject.Provider<Object> soundPoolProvider;
    public javax.inject.Provider<Object> sphereConfigProvider;
    public javax.inject.Provider<Object> stateProvider;
    public Object subscriptionFactory;
    public javax.inject.Provider<Object> subscriptionStatusProvider;
    public javax.inject.Provider<Object> superPowerLoaderProvider;
    public javax.inject.Provider<Object> superPowerRepositoryProvider;
    public javax.inject.Provider<Object> syncManagerProvider;
    public javax.inject.Provider<Object> syncSchedulerProvider;
    public javax.inject.Provider<app.ui.tabs.TabsSelectionManager> tabSelectionProvider;
    public Object trainingAudioFactory;
    public javax.inject.Provider<app.coaching2.TrainingOptions> trainingCategoryRepositoryProvider;
    public javax.inject.Provider<app.repository.GarviDexDao> trainingManagerProvider;
    /** The training downloads TrainingFragment's program presenter starts. */
    public javax.inject.Provider<app.download2.TrainingDownloadManager> trainingDownloadManagerProvider;
    /** The Today plan (today.plan.TodayPlanManager, PresenterProvider 2); the skill screen's sections read it. */
    public javax.inject.Provider<today.plan.TodayPlanManager> todayPlanManagerProvider;
    public javax.inject.Provider<Object> trainingPreferencesProvider;
    public javax.inject.Provider<app.repository.StatsStore> trainingRepositoryProvider;
    public javax.inject.Provider<app.repository.TrainingRepository> trainingStepRepositoryProvider;
    public javax.inject.Provider<co.sylavik.shared.billing.PurchaseManager> urlBuilderProvider;
    public javax.inject.Provider<Object> urlLauncherProvider;
    public Object useCaseFactory;
    public javax.inject.Provider<Object> userAccountProvider;
    public javax.inject.Provider<Object> userActionManagerProvider;
    public javax.inject.Provider<Object> userActionRepositoryProvider;
    public Object userFactory;
    public javax.inject.Provider<Object> userHabitDaoProvider;
    public javax.inject.Provider<Object> userManagerProvider;
    public javax.inject.Provider<Object> userProfileProvider;
    public javax.inject.Provider<Object> userPropertiesProvider;
    public javax.inject.Provider<co.sylavik.shared.util.JsonMapper> utilProvider;
    public javax.inject.Provider<Object> vibrationManagerProvider;
    public javax.inject.Provider<Object> voiceCoachProvider;

    /*
     * Bindings the Kotlin screens read (typed by their readers), unwired like those above; the
     * getters hand out an existing binding under the name a screen reads.
     */
    public javax.inject.Provider<text.TextFormatter> keywordResolverProvider;
    /** The daily check (AndroidDailyCheckManager), the checklist the Today tab and the daily check worker run. */
    public javax.inject.Provider<app.dailycheck2.ChecklistContract> dailyCheckManagerProvider;
    /** The user's traits (UserTraitsBuilder), a new builder each time. */
    public javax.inject.Provider<app.analytics.UserTraitsBuilder> userTraitsBuilderProvider;
    /** A skill track's download: the track list, the challenges, the onboarding and the track sync operations. */
    public javax.inject.Provider<app.dravovio.sync.SyncDravoVioUseCase> syncDravoVioUseCaseProvider;
    public javax.inject.Provider<app.async.PurchaseRestoreManager> purchaseRestoreManagerProvider;
    public javax.inject.Provider<co.sylavik.shared.config.challenge.picture.ChallengePictureProvider> challengePictureProvider;
    public javax.inject.Provider<app.repository.JournalEntryRepository> journalEntryRepositoryProvider;
    public javax.inject.Provider<app.repository.JournalConfigRepository> chartMapperProvider;
    public javax.inject.Provider<app.coaching.strings.StringProvider> stringProviderProvider;
    public javax.inject.Provider<plurals.QuantityStrings> quantityStringsProvider;
    public javax.inject.Provider<app.prefetch2.EventStore> storeProvider;
    // The today screen asks for it and discards it.
    public javax.inject.Provider<Object> deeplinkNavigatorProvider;
    public javax.inject.Provider<co.sylavik.shared.data.source.remote.BackendClient> backendClientProvider;
    /** The backend's functions (purchases, web subscriptions, feedback), over the backend client. */
    public javax.inject.Provider<co.sylavik.shared.data.source.remote.BackendFunctionsApi> backendFunctionsApiProvider;
    /** The device's push token (Firebase Cloud Messaging's): the backups and scheduled notifications read it. */
    public javax.inject.Provider<app.language.LanguageSource> deviceTokenProvider;
    public javax.inject.Provider<StringPreference> currentDravoVioProvider;
    // Read by the deeplink launcher, the coaching downloads and the in-app messages' host; unwired yet.
    public javax.inject.Provider<solnezo.LiveDravoVioManager> liveDravoVioManagerProvider;
    public javax.inject.Provider<shortener.UrlShortenerClient> urlShortenerClientProvider;
    public javax.inject.Provider<app.content.sync.ContentRemoteApi> contentRemoteApiProvider;
    public javax.inject.Provider<co.sylavik.app.data.source.remote.content.ContentService> contentServiceProvider;
    public javax.inject.Provider<app.sync3.SyncAllContentUseCase> syncAllContentUseCaseProvider;
    public javax.inject.Provider<goal.progress.GoalProgressPresenterBase> goalProgressPresenterProvider;
    // Stores of the stores' component (repositoryComponentProvider) that are not bound yet.
    public javax.inject.Provider<device.DeviceRepository> deviceRepositoryProvider;
    public javax.inject.Provider<app.repository.CoachingStore> coachingStoreProvider;
    public javax.inject.Provider<app.solnezo.ManualSolneZoRepository> manualSolneZoRepositoryProvider;
    public javax.inject.Provider<settings.SettingsRepository> settingsRepositoryProvider;
    public javax.inject.Provider<BooleanPreference> booleanPreferenceProvider;
    // Read as fields by the Java screens (typed by their readers), unwired like those above.
    public javax.inject.Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
    public javax.inject.Provider<app.async.InventoryManager> inventoryManagerProvider;
    public javax.inject.Provider<co.sylavik.shared.billing.PurchaseManager> billingManagerProvider;
    /** Play Billing through the client stand-in (no store: every purchase answers unavailable). */
    public javax.inject.Provider<app.async.AndroidBilling> androidBillingProvider;
    /** The one listener the billing client reports purchase updates to. */
    public javax.inject.Provider<app.async.PurchaseUpdateListener> purchaseUpdateListenerProvider;
    public javax.inject.Provider<app.purchase.SubscriptionBillingApi> subscriptionBillingApiProvider;
    public javax.inject.Provider<app.purchase.SkuMatcher> skuMatcherProvider;
    public javax.inject.Provider<app.purchase.SubscriptionNames> subscriptionNamesProvider;
    public javax.inject.Provider<trial.TrialHandler2> trialHandlerProvider;
    /** The daily backup (app.dailycheck2.BackupManager), started after login. */
    public javax.inject.Provider<app.dailycheck2.DailyCheckHost> backupManagerProvider;
    public javax.inject.Provider<co.sylavik.shared.billing.PurchaseManager.ProductFetcher> productFetcherProvider;
    public javax.inject.Provider<app.settings2.BaseSettingsPresenter> advancedSettingsPresenterProvider;
    public javax.inject.Provider<app.storage.BooleanPreference> soundSettingsProvider;

    // The web-plan screen's plan source, web plan repository and user auth manager (cast by its reader).
    public javax.inject.Provider<co.sylavik.shared.billing.PurchaseManager.ProductFetcher> billingRepositoryProvider;
    public javax.inject.Provider<co.sylavik.shared.billing.WebPlanRepository> billingClient;
    public javax.inject.Provider<Object> billingProvider5;
    // The user storage as the skill level audio screen reads it (cast by its reader).
    public javax.inject.Provider<Object> contextBProvider;

    /** The push deeplinks' resolver the today screen takes: placeholders filled by the keyword resolver. */
    public static deeplink.DeepLinkResolver deeplinkResolver(AppComponentImpl component) {
        return new deeplink.DeepLinkResolver(component.keywordResolverProvider.get());
    }

    /** A failed product fetch's reporter (each caller gets its own; it keeps only the tracker). */
    public static app.purchase.ProductsFetchTracker productsFetchTracker(AppComponentImpl component) {
        return new app.purchase.ProductsFetchTracker(component.analyticsProvider.get());
    }

    /** The Lottie animation loader the ritual detail screen hands its drawable loader. */
    public drawables.AnimationLoader animationLoader() {
        return new drawables.AnimationLoader(application);
    }

    public javax.inject.Provider<app.sharemedia.ShareMediaProvider> shareMediaProviderProvider;

    /** The app's sound manager, as the congrat scenes read it from the app component. */
    public sound.SoundManager soundManager() {
        return (sound.SoundManager) soundManagerProvider.get();
    }

    public RemoteConfig remoteConfig() {
        return remoteConfigProvider.get();
    }

    /** The file storage, as the login picture and post screens read it. */
    public app.storage2.FileStorage fileStorage() {
        return fileStorageProvider.get();
    }

    /** The app's backend client (the coaching video loader and the live challenge use cases hold it). */
    public co.sylavik.shared.data.source.remote.BackendClient apiClient() {
        return backendClientProvider.get();
    }

    /** The daily coaching's analytics events (it holds no state). */
    public app.coaching.tracker.CoachingTracker coachingTracker() {
        return new app.coaching.tracker.CoachingTracker();
    }

    /** The Lottie animation loader the congrat scenes (DynamicSceneFragment, ShareQuoteSceneFragment) load their icons with. */
    public media.LottieLoader provideWorkManager() {
        return new media.LottieLoader(contextProvider.get(), storeProvider.get());
    }

    /**
     * A new deeplink launcher (the app's one, DeeplinkLauncherImpl): it hands each link, with the
     * current skill track's id, to a new deeplink handler, which resolves the link and opens it
     * through a ScreenDeeplinkLauncher. The live skill track manager and the keyword resolver are not
     * bound yet: the launcher is built without them, and a link that needs one of them fails in its
     * background task.
     */
    public app.congrat.scenes.DeeplinkLauncherImpl createDeeplinkLauncher() {
        solnezo.LiveDravoVioManager liveDravoVioManager = orNull(liveDravoVioManagerProvider);
        text.TextFormatter keywordResolver = orNull(keywordResolverProvider);
        soldelio.DeeplinkHandler deeplinkHandler = new soldelio.DeeplinkHandler(repositoryComponentProvider.get(),
                keywordResolver, new deeplink.DeepLinkResolver(keywordResolver),
                new co.sylavik.app.deeplink.ScreenDeeplinkLauncher(contextProvider.get()),
                new soldelio.DeeplinkDelegateRepository(liveDravoVioManager));
        return co.sylavik.app.deeplink.AndroidDeeplinkLauncherImpl_Factory.newInstance(liveDravoVioManager,
                currentDravoVioProvider.get(), deeplinkHandler);
    }

    /** A binding's value, or null while the binding is not wired. */
    static <T> T orNull(javax.inject.Provider<T> provider) {
        return provider == null ? null : provider.get();
    }

    /** The current skill track as the feed, post and tab screens wait on it (the current track's id over the stored tracks). */
    app.skill.DravoVioObservable createDravoVioObservable() {
        return new app.skill.DravoVioObservable(orNull(contentRemoteApiProvider), analyticsProvider.get(),
                currentDravoVioProvider.get(), challengeRepositoryProvider.get());
    }

    // The skill level content screens (ContentFragment, ContentVideoFragment, ContentContractManager,
    // the skill level fragments) ask for these.
    public javax.inject.Provider<app.ritual.defaults.RitualDefaultConfigRepository> ritualConfigsProvider;

    /** The share screens' opener (ShareDeeplinks): share links through a new deeplink launcher. */
    public static co.sylavik.app.ui.screen.ShareManager provideShareManager(AppComponentImpl component) {
        return new co.sylavik.app.ui.screen.ShareDeeplinks(component.analyticsProvider.get(),
                component.remoteConfigProvider.get(), component.createDeeplinkLauncher());
    }

    /** Opens custom tabs with the app's user agent (the device's facts, the user, the language). */
    public app.animation.CustomTabsHelper customTabActivityHelper() {
        return new app.animation.CustomTabsHelper(new app.animation.AppInfo(new app.auth.UserAgentFactory(
                dateFormatProvider.get(), userStorageProvider.get(), languageSelectorProvider.get(),
                new app.holder.ValueHolder(storageProviderProvider.get()))));
    }

    /**
     * The skill level screens call it once their fields are set: it builds the bindings they read
     * next (the time helper, the feature flags), so that their first use does not build them.
     */
    public void preloadDependencies() {
        reminderHelperProvider.get();
        featureProvider.get();
    }

    /**
     * The coaching series' downloads (the coaching audio screen): files through the file storage and
     * the content API (not bound yet), entries in the store component.
     */
    public static app.download2.GarviDexDownloadManager createDownloadManager(AppComponentImpl component) {
        return new app.download2.GarviDexDownloadManager(component.fileStorageProvider.get(),
                orNull(component.contentRemoteApiProvider), component.repositoryComponentProvider.get());
    }

    /**
     * The in-app messages' host: it attaches a message handler to the goal progress presenter for
     * the resumed main screen.
     */
    public static app.dailycheck.ActivityTracker createInAppMessageHandler(AppComponentImpl component) {
        return new app.dailycheck.ActivityTracker(orNull(component.goalProgressPresenterProvider),
                component.picassoProvider.get(), new app.clicks.InAppDialogs(component.createDeeplinkLauncher()));
    }

    /** The coaching playback's notifications go through the platform's notification manager. */
    public static NotificationManager createPlaybackNotifier(AppComponentImpl component) {
        return component.notificationManagerProvider.get();
    }

    /** The main screen's interstitial launcher, over the same storage, eligibility and hints as the app's. */
    public InterstitialScreenLauncher createScreenLauncher() {
        return new InterstitialScreenLauncher(uiStorageProvider.get(), interstitialEligibilityProvider.get(),
                hintsProvider.get());
    }

    /** The session the coaching audio screen is part of (the app's session manager). */
    public static session.SessionManager createSessionTracker(AppComponentImpl component) {
        return component.sessionManagerProvider.get();
    }

    /** The sphere letter screen's page and link helper (GarvoLixFragment; it holds no state). */
    public static sphere.SphereHelper createSoundPlayer(AppComponentImpl component) {
        return new sphere.SphereHelper();
    }

    /** The launcher shortcuts: the platform's shortcut manager. */
    public static android.content.pm.ShortcutManager createShortcutManager(AppComponentImpl component) {
        return component.contextProvider.get().getSystemService(android.content.pm.ShortcutManager.class);
    }

    /** The skill level screen's navigator (a new one for each screen). */
    public static navigation.ScreenNavigator createSkillLevelNavigator(AppComponentImpl component) {
        return new navigation.ScreenNavigator();
    }

    public co.sylavik.shared.config.Feature featureFlags() {
        return featureProvider.get();
    }

    public app.language.LanguageSelector localeManager() {
        return languageSelectorProvider.get();
    }

    /** Whether the device is online: the app's network status watcher. */
    public NetworkStatusWatcher networkChecker() {
        return networkStatusWatcherProvider.get();
    }

    /** The ritual reminders' alarms on the device (the ritual completion reschedules through it). */
    public app.dailycheck2.ReminderScheduler reminderScheduler() {
        return new app.dailycheck.AndroidReminderScheduler(application);
    }

    /**
     * The ritual card's time texts' source (as FeatureServiceFactory's kind 4 builds it); the
     * string templates are not bound yet.
     */
    public app.ritualtime.RitualTimeCalculator ritualTimeCalculator() {
        return new app.ritualtime.RitualTimeCalculator(clockProvider.get(), remoteConfigProvider.get(),
                orNull(stringProviderProvider), alarmRepositoryProvider.get(), dayEndPreferenceProvider.get(),
                AppDateTime.getInstance());
    }

    /** The app's session manager, as the web screen asks for it. */
    public session.SessionManager sessionTracker() {
        return sessionManagerProvider.get();
    }

    /** The share helper of the share and coaching audio screens (it holds no state). */
    public sharing.ShareHelper shareHelper() {
        return new sharing.ShareHelper();
    }

    /** The signed-in user's manager (the interstitial screens cast it to app.auth.UserAuthManager). */
    public Object userManager() {
        return authManagerProvider.get();
    }

    /** The user's properties, read from the user storage. */
    public userprops.UserPropertiesProvider userProperties() {
        return new userprops.UserPropertiesProvider(userStorageProvider.get());
    }

    /**
     * The ritual header images ("ritualHeader://NAME", a ritual's stored image) for Picasso: the drawable
     * ImageHelper resolves for the name, as Today's card draws it.
     */
    static final class RitualHeaderRequestHandler extends com.squareup.picasso.RequestHandler {
        private final Context context;

        RitualHeaderRequestHandler(Context context) {
            this.context = context;
        }

        @Override
        public boolean canHandleRequest(com.squareup.picasso.Request data) {
            return data.uri != null && data.uri.toString().startsWith(app.animation.RitualAssetsHelper.PREFIX);
        }

        @Override
        public Result load(com.squareup.picasso.Request request, int networkPolicy) {
            return new Result(androidx.core.content.ContextCompat.getDrawable(context,
                    app.animation.ImageHelper.resolveDrawableId(context, request.uri.toString(), false)),
                    Picasso.LoadedFrom.DISK);
        }
    }
}
