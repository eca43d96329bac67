package app.dailycheck;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.Lazy;

import app.analytics.AnalyticsTracker;
import app.async.PurchaseRestoreManager;
import app.auth.UserAuthManager;
import app.calendar.AvailabilityChecker;
import app.congrat.BehaviourEventTracker;
import app.skill.wiring.ServiceBinding;
import app.skill.wiring.WorkerBinding;
import app.challenge.WeeklyChallengePresenter;
import circles4.CircleDependencies;
import remoteconfig.RemoteConfig;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.HabitDependencies;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.tabs.TabsProvider;
import app.datasource.RitualDataSource;
import app.alarms.AlarmSync;
import solnezo.LiveDravoVioManager;
import app.skill.DravoVioLookup;
import goal.progress.GoalProgressPresenterBase;
import app.repository.AppComponent;
import app.schedule.ScheduleContext;
import app.schedule.ReminderScheduler;
import app.work.scheduling.DailyCheckScheduler;
import sync.SyncHelper;
import app.skill.SkillLevelServices;
import app.dailycheck2.IncompatibleDravoVioChecker;
import app.today.sections.FeatureConfig;
import app.skill.SkillRecordHandler;
import app.skill.DravoVioFinder;
import app.skill.DravoVioServices;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.sync3.DravoVioSyncScheduler;
import app.time.Clock;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.content.sync.VersionApi;

/**
 * Builds one of two objects from the same 22 injected sources. Selector 0 yields an
 * AndroidDailyCheckManager, and every other value, including negatives, yields a
 * WeeklyChallengePresenter. Each get() call constructs a new instance.
 */
public final class ServiceFactory implements pd0.d_2 {
    public final int selector;

    /**
     * The field names do not fix what a slot must hold; the casts in get() do. A source whose
     * value does not match the cast for the active selector fails with ClassCastException only
     * when get() runs, not at construction.
     */
    public final je0.a_2 settingsProvider;
    public final je0.a_2 profileProvider;
    public final je0.a_2 featureConfigProvider;
    public final je0.a_2 journeyProvider;
    public final je0.a_2 ritualProvider;
    public final je0.a_2 challengeProvider;
    public final je0.a_2 subscriptionProvider;
    public final je0.a_2 reminderProvider;
    public final je0.a_2 notificationProvider;
    public final je0.a_2 habitProvider;
    public final je0.a_2 alarmProvider;
    public final je0.a_2 localizationProvider;
    public final je0.a_2 sessionProvider;
    public final je0.a_2 navigationProvider;
    public final je0.a_2 mainActivityProvider;
    public final je0.a_2 storageProvider;
    public final je0.a_2 syncProvider;
    public final je0.a_2 authProvider;
    public final je0.a_2 audioProvider;
    public final je0.a_2 analyticsProvider;
    public final je0.a_2 cacheProvider;
    public final je0.a_2 adapterProvider;

    /**
     * The argument order differs from the parameter numbering. module is the twelfth parameter and
     * fills localizationProvider, so provider12 is the thirteenth argument and fills
     * sessionProvider. provider21 is the twenty-second argument and fills adapterProvider.
     */
    public ServiceFactory(je0.a_2 provider,
                          je0.a_2 provider2,
                          je0.a_2 provider3,
                          je0.a_2 provider4,
                          je0.a_2 provider5,
                          je0.a_2 provider6,
                          je0.a_2 provider7,
                          je0.a_2 provider8,
                          je0.a_2 provider9,
                          je0.a_2 provider10,
                          je0.a_2 provider11,
                          pd0.b_2 module,
                          je0.a_2 provider12,
                          je0.a_2 provider13,
                          je0.a_2 provider14,
                          je0.a_2 provider15,
                          je0.a_2 provider16,
                          je0.a_2 provider17,
                          je0.a_2 provider18,
                          je0.a_2 provider19,
                          je0.a_2 provider20,
                          je0.a_2 provider21,
                          int i) {
        this.selector = i;
        this.settingsProvider = provider;
        this.profileProvider = provider2;
        this.featureConfigProvider = provider3;
        this.journeyProvider = provider4;
        this.ritualProvider = provider5;
        this.challengeProvider = provider6;
        this.subscriptionProvider = provider7;
        this.reminderProvider = provider8;
        this.notificationProvider = provider9;
        this.habitProvider = provider10;
        this.alarmProvider = provider11;
        this.localizationProvider = module;
        this.sessionProvider = provider12;
        this.navigationProvider = provider13;
        this.mainActivityProvider = provider14;
        this.storageProvider = provider15;
        this.syncProvider = provider16;
        this.authProvider = provider17;
        this.audioProvider = provider18;
        this.analyticsProvider = provider19;
        this.cacheProvider = provider20;
        this.adapterProvider = provider21;
    }

    @Override
    public final Object get() {
        // The local numbering runs opposite to the constructor's. Here provider is
        // adapterProvider, and provider22 is settingsProvider, which is the constructor's first
        // argument.
        je0.a_2 provider = this.adapterProvider;
        je0.a_2 provider2 = this.cacheProvider;
        je0.a_2 provider3 = this.audioProvider;
        je0.a_2 provider4 = this.analyticsProvider;
        je0.a_2 provider5 = this.authProvider;
        je0.a_2 provider6 = this.syncProvider;
        je0.a_2 provider7 = this.storageProvider;
        je0.a_2 provider8 = this.mainActivityProvider;
        je0.a_2 provider9 = this.navigationProvider;
        je0.a_2 provider10 = this.sessionProvider;
        je0.a_2 provider11 = this.localizationProvider;
        je0.a_2 provider12 = this.alarmProvider;
        je0.a_2 provider13 = this.habitProvider;
        je0.a_2 provider14 = this.notificationProvider;
        je0.a_2 provider15 = this.reminderProvider;
        je0.a_2 provider16 = this.subscriptionProvider;
        je0.a_2 provider17 = this.challengeProvider;
        je0.a_2 provider18 = this.ritualProvider;
        je0.a_2 provider19 = this.journeyProvider;
        je0.a_2 provider20 = this.featureConfigProvider;
        je0.a_2 provider21 = this.profileProvider;
        je0.a_2 provider22 = this.settingsProvider;
        switch (this.selector) {
            case 0:
                // Java evaluates arguments left to right, so sources are resolved from provider22
                // downward. The one exception is that provider3 (audioProvider) is read before
                // provider4 (analyticsProvider), because AlarmSync comes before SkillLevelServices
                // in this constructor.
                return new AndroidDailyCheckManager((ExperimentStorage) provider22.get(), (BooleanPreference) provider21.get(), (RemoteConfig) provider20.get(), (CheckInProcessor) provider19.get(), (DravoVioSyncScheduler) provider18.get(), (BehaviourEventTracker) provider17.get(), (PurchaseRestoreManager) provider16.get(), (DailyCheckScheduler) provider15.get(), (Clock) provider14.get(), (HabitDependencies) provider13.get(), (SyncHelper) provider12.get(), (UserAuthManager) provider11.get(), (ReminderManager) provider10.get(), (ReminderScheduler) provider9.get(), (ScheduleContext) provider8.get(), (WorkerBinding) provider7.get(), (ServiceBinding) provider6.get(), (CircleDependencies) provider5.get(), (AlarmSync) provider3.get(), (SkillLevelServices) provider4.get(), (AvailabilityChecker) provider2.get(), (VersionApi) provider.get());
            // Any selector other than 0 reaches this branch.
            default:
                {
                    // Every provider is resolved in order, including the ones the presenter does not take
                    AppComponent appComponent = (AppComponent) provider22.get();
                    RitualManager ritualManager = (RitualManager) provider21.get();
                    Lazy lazy = (Lazy) provider20.get();
                    DravoVioSyncScheduler dravoVioSyncScheduler = (DravoVioSyncScheduler) provider19.get();
                    UiStorage uiStorage = (UiStorage) provider18.get();
                    UserStorage userStorage = (UserStorage) provider17.get();
                    RemoteConfig remoteConfig = (RemoteConfig) provider16.get();
                    LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) provider15.get();
                    IncompatibleDravoVioChecker incompatibleDravoVioChecker = (IncompatibleDravoVioChecker) provider14.get();
                    UserAuthManager userAuthManager = (UserAuthManager) provider13.get();
                    TabsProvider tabsProvider = (TabsProvider) provider12.get();
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider11.get();
                    GoalProgressPresenterBase goalProgressPresenterBase = (GoalProgressPresenterBase) provider10.get();
                    SyncDravoVioUseCase syncDravoVioUseCase = (SyncDravoVioUseCase) provider9.get();
                    FeatureConfig featureConfig = (FeatureConfig) provider8.get();
                    DravoVioServices dravoVioServices = (DravoVioServices) provider7.get();
                    app.repository.RitualRepository ritualRepository = (app.repository.RitualRepository) provider6.get();
                    DravoVioLookup dravoVioLookup = (DravoVioLookup) provider5.get();
                    // provider3, provider4 and provider2 are read but not passed to the presenter.
                    provider3.get();
                    provider4.get();
                    provider2.get();
                    SkillRecordHandler skillRecordHandler = (SkillRecordHandler) provider.get();
                    // The presenter receives nineteen of the twenty-two values.
                    return new WeeklyChallengePresenter(appComponent, ritualManager, lazy, dravoVioSyncScheduler, uiStorage, userStorage, remoteConfig, liveDravoVioManager, incompatibleDravoVioChecker, userAuthManager, tabsProvider, analyticsTracker, goalProgressPresenterBase, syncDravoVioUseCase, featureConfig, dravoVioServices, ritualRepository, dravoVioLookup, skillRecordHandler);
                }
        }
    }
}
