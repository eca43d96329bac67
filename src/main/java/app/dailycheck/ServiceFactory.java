/*
 * Holds twenty-two providers and builds one of two objects on each get(). Selector 0 builds an
 * AndroidDailyCheckManager from all twenty-two values. Any other selector resolves all twenty-two
 * but passes nineteen of them to a WeeklyChallengePresenter. Each get() resolves the providers
 * again and constructs a new instance, so any sharing comes from the providers given. Both
 * branches cast the slots to different types, so the providers wired into an instance must yield
 * the types its selector's branch expects.
 */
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

public final class ServiceFactory implements dagger.internal.Provider {
    /**
     * 0 selects AndroidDailyCheckManager. Every other value, negatives included, selects
     * WeeklyChallengePresenter.
     */
    public final int selector;

    /**
     * Field names do not match what each branch reads. For example, settingsProvider must yield
     * ExperimentStorage for selector 0 but AppComponent for any other selector.
     */
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider profileProvider;
    public final javax.inject.Provider featureConfigProvider;
    public final javax.inject.Provider journeyProvider;
    public final javax.inject.Provider ritualProvider;
    public final javax.inject.Provider challengeProvider;
    public final javax.inject.Provider subscriptionProvider;
    public final javax.inject.Provider reminderProvider;
    public final javax.inject.Provider notificationProvider;
    public final javax.inject.Provider habitProvider;
    public final javax.inject.Provider alarmProvider;
    /**
     * Holds the constructor's dagger.internal.Factory, its twelfth parameter, rather than one of
     * the javax.inject.Provider arguments. In get() it is read as provider11.
     */
    public final javax.inject.Provider localizationProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider navigationProvider;
    public final javax.inject.Provider mainActivityProvider;
    public final javax.inject.Provider storageProvider;
    public final javax.inject.Provider syncProvider;
    public final javax.inject.Provider authProvider;
    public final javax.inject.Provider audioProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider adapterProvider;

    /**
     * Parameters fill the fields in order, but the Factory named module sits twelfth. That shifts
     * the numbering, so provider12 fills sessionProvider and provider21 fills adapterProvider.
     */
    public ServiceFactory(javax.inject.Provider provider,
                          javax.inject.Provider provider2,
                          javax.inject.Provider provider3,
                          javax.inject.Provider provider4,
                          javax.inject.Provider provider5,
                          javax.inject.Provider provider6,
                          javax.inject.Provider provider7,
                          javax.inject.Provider provider8,
                          javax.inject.Provider provider9,
                          javax.inject.Provider provider10,
                          javax.inject.Provider provider11,
                          dagger.internal.Factory module,
                          javax.inject.Provider provider12,
                          javax.inject.Provider provider13,
                          javax.inject.Provider provider14,
                          javax.inject.Provider provider15,
                          javax.inject.Provider provider16,
                          javax.inject.Provider provider17,
                          javax.inject.Provider provider18,
                          javax.inject.Provider provider19,
                          javax.inject.Provider provider20,
                          javax.inject.Provider provider21,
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
        // The locals mostly reverse the field order, with local N reading field 23 minus N; for
        // example, provider11 is field 12, localizationProvider. The exception is provider3, which
        // is audioProvider (field 19), and provider4, which is analyticsProvider (field 20). So in
        // field terms, both branches resolve every slot strictly from settingsProvider through
        // adapterProvider.
        javax.inject.Provider provider = this.adapterProvider;
        javax.inject.Provider provider2 = this.cacheProvider;
        javax.inject.Provider provider3 = this.audioProvider;
        javax.inject.Provider provider4 = this.analyticsProvider;
        javax.inject.Provider provider5 = this.authProvider;
        javax.inject.Provider provider6 = this.syncProvider;
        javax.inject.Provider provider7 = this.storageProvider;
        javax.inject.Provider provider8 = this.mainActivityProvider;
        javax.inject.Provider provider9 = this.navigationProvider;
        javax.inject.Provider provider10 = this.sessionProvider;
        javax.inject.Provider provider11 = this.localizationProvider;
        javax.inject.Provider provider12 = this.alarmProvider;
        javax.inject.Provider provider13 = this.habitProvider;
        javax.inject.Provider provider14 = this.notificationProvider;
        javax.inject.Provider provider15 = this.reminderProvider;
        javax.inject.Provider provider16 = this.subscriptionProvider;
        javax.inject.Provider provider17 = this.challengeProvider;
        javax.inject.Provider provider18 = this.ritualProvider;
        javax.inject.Provider provider19 = this.journeyProvider;
        javax.inject.Provider provider20 = this.featureConfigProvider;
        javax.inject.Provider provider21 = this.profileProvider;
        javax.inject.Provider provider22 = this.settingsProvider;
        switch (this.selector) {
            // Slot-to-type mapping for this branch: the first eighteen fields give
            // ExperimentStorage through CircleDependencies in argument order. Then audioProvider
            // gives AlarmSync, analyticsProvider SkillLevelServices, cacheProvider
            // AvailabilityChecker and adapterProvider VersionApi.
            case 0:
                // Java evaluates arguments left to right, so sources are resolved from provider22
                // downward. The one exception is that provider3 (audioProvider) is read before
                // provider4 (analyticsProvider), because AlarmSync comes before SkillLevelServices
                // in this constructor.
                return new AndroidDailyCheckManager((ExperimentStorage) provider22.get(), (BooleanPreference) provider21.get(), (RemoteConfig) provider20.get(), (CheckInProcessor) provider19.get(), (DravoVioSyncScheduler) provider18.get(), (BehaviourEventTracker) provider17.get(), (PurchaseRestoreManager) provider16.get(), (DailyCheckScheduler) provider15.get(), (Clock) provider14.get(), (HabitDependencies) provider13.get(), (SyncHelper) provider12.get(), (UserAuthManager) provider11.get(), (ReminderManager) provider10.get(), (ReminderScheduler) provider9.get(), (ScheduleContext) provider8.get(), (WorkerBinding) provider7.get(), (ServiceBinding) provider6.get(), (CircleDependencies) provider5.get(), (AlarmSync) provider3.get(), (SkillLevelServices) provider4.get(), (AvailabilityChecker) provider2.get(), (VersionApi) provider.get());
            default:
                {
                    // Every provider is resolved in order, including the ones the presenter does not take
                    AppComponent appComponent = (AppComponent) provider22.get();
                    // From here each value is taken from the next field in order: profileProvider
                    // gives RitualManager, featureConfigProvider the app's Lazy, and so on down to
                    // authProvider giving DravoVioLookup.
                    RitualManager ritualManager = (RitualManager) provider21.get();
                    // This is co.sylavik.shared.util.Lazy, not dagger.Lazy, so
                    // featureConfigProvider must yield the app's own interface in this branch.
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
                    // The presenter receives the GoalProgressPresenterBase from sessionProvider.
                    // In this branch that slot's provider has to yield the hub type that
                    // ActivityTracker also attaches handlers to.
                    GoalProgressPresenterBase goalProgressPresenterBase = (GoalProgressPresenterBase) provider10.get();
                    SyncDravoVioUseCase syncDravoVioUseCase = (SyncDravoVioUseCase) provider9.get();
                    FeatureConfig featureConfig = (FeatureConfig) provider8.get();
                    DravoVioServices dravoVioServices = (DravoVioServices) provider7.get();
                    app.repository.RitualRepository ritualRepository = (app.repository.RitualRepository) provider6.get();
                    DravoVioLookup dravoVioLookup = (DravoVioLookup) provider5.get();
                    // provider3, provider4 and provider2 are read but not passed to the presenter.
                    provider3.get();
                    // The discarded values from audioProvider, analyticsProvider and cacheProvider
                    // still cost a get() on each call. Whatever work those providers do when
                    // resolved happens every time this branch runs.
                    provider4.get();
                    provider2.get();
                    // The adapter slot, the last one resolved, becomes the presenter's final
                    // argument.
                    SkillRecordHandler skillRecordHandler = (SkillRecordHandler) provider.get();
                    // The presenter receives nineteen of the twenty-two values.
                    return new WeeklyChallengePresenter(appComponent, ritualManager, lazy, dravoVioSyncScheduler, uiStorage, userStorage, remoteConfig, liveDravoVioManager, incompatibleDravoVioChecker, userAuthManager, tabsProvider, analyticsTracker, goalProgressPresenterBase, syncDravoVioUseCase, featureConfig, dravoVioServices, ritualRepository, dravoVioLookup, skillRecordHandler);
                }
        }
    }
}
