/*
 * Builds a TodayPresenter on demand from a fixed set of injected providers. The constructor, or
 * create(), which forwards to it, only stores each source in a final field, and two fields are
 * bound to static holders instead of arguments. No value is fetched at construction. Each get()
 * call reads one value from every provider field in turn, then builds a new TodayPresenter whose
 * constructor arguments all come from those values. The class itself keeps no fetched value or
 * presenter between calls, so the stored providers are the only state that calls share.
 */
package app.today2;

import today.TodayPresenter;
import app.analytics.AnalyticsTracker;
import app.backup.restore.RestoreBackupUseCase;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.OnboardingPair;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.congrat.scenes.DeeplinkLauncher;
import app.factories.BooleanPreferenceFactory;
import app.factories.MiriVexHandlerFactory;
import app.factories.SkillLevelActivatorFactory;
import app.feature.TodoHabitsGate;
import app.feed.members.LoadMembersUseCase;
import app.language.LanguageRepository;
import app.language.OnboardingState;
import app.notifications2.NotificationCallback;
import app.postdetails.PostDetailsHolder;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.skill.SkillLevelActivator;
import app.skill.SkillLevelCompleter;
import app.skill.SkillLevelSeenMarker;
import app.skill.factories.SkillLevelSeenMarkerFactory;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.dravovio.sync.SyncDravoVioUseCaseFactory;
import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.tabs.TabsProvider;
import app.time.Clock;
import app.today.TutorialStepHandler;
import app.today.data.TodayDataSource;
import app.today.sections.ContentBundle;
import app.today.sections.FeatureConfig;
import app.today.sections.HomeTopContentUseCase;
import app.today.sections.PlainObjectProvider;
import app.today.sections.RitualsStateObserver;
import app.today.sections.SectionsState;
import app.today.sections.TodayItemsUseCase;
import co.sylavik.app.deeplink.AndroidDeeplinkLauncherImpl_Factory;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.util.InstanceProvider;
import co.sylavik.shared.util.Lazy;
import javax.inject.Provider;
import solnezo.LiveDravoVioManager;
import remoteconfig.RemoteConfig;
import today.plan.CustomCardNavigator;
import today.plan.TodayPlanManager;

/**
 * Implements dagger.internal.Provider while every field is typed as javax.inject.Provider. get()
 * is declared to return Object, so callers receive the TodayPresenter without a static type.
 */
public final class AppComponentProvider implements dagger.internal.Provider {
    public final Provider<TodayViewCallbacks> todayViewCallbacksProvider;
    public final Provider<LiveDravoVioManager> liveDravoVioManagerProvider;
    /**
     * Filled from a SkillLevelActivatorFactory argument, as the seen-marker source is from
     * SkillLevelSeenMarkerFactory. The completer source is a plain Provider. The three skill
     * values take positions 39 to 41 in the presenter call, just before languageRepository.
     */
    public final Provider<SkillLevelActivator> skillLevelActivatorProvider;
    public final Provider<SkillLevelCompleter> skillLevelCompleterProvider;
    public final Provider<SkillLevelSeenMarker> skillLevelSeenMarkerProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<ChecklistContract> checklistContractProvider;
    public final Provider<ReminderManager> reminderManagerProvider;
    public final Provider<OnboardingPair> onboardingPairProvider;
    public final Provider<RitualManager> ritualManagerProvider;
    public final Provider<BooleanPreference> booleanPreferenceProvider;
    /**
     * Its value goes 13th to TodayPresenter, right after booleanPreferenceProvider's 12th. Both
     * are BooleanPreference sources, but they are filled from different constructor parameter
     * types.
     */
    public final Provider<BooleanPreference> secondBooleanPreferenceProvider;
    public final Provider<PurchaseManager> purchaseManagerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<RemoteConfig> remoteConfigProvider;
    public final Provider<CustomCardNavigator> customCardNavigatorProvider;
    public final Provider<NotificationCallback> notificationCallbackProvider;
    public final Provider<RitualRepository> ritualRepositoryProvider;
    public final Provider<RitualsStateObserver> ritualsStateObserverProvider;
    /**
     * Supplies the AppComponent that becomes TodayPresenter's first argument. Like
     * notificationCallbackProvider, userStorageProvider and remoteConfigProvider, it is filled
     * from a dagger.internal.Factory parameter.
     */
    public final Provider<AppComponent> dataManager;
    public final Provider<UserStorage> userStorageProvider;
    public final Provider<TabsProvider> tabsProviderProvider;
    /**
     * No constructor argument sets this. get() hands TodayPresenter the Lazy<String> wrapper
     * itself, not a resolved String.
     */
    public final Provider<Lazy<String>> stringUtilProvider;
    public final Provider<UiStorage> uiStorageProvider;
    /**
     * Holds a SyncDravoVioUseCase source taken from the constructor's SyncDravoVioUseCaseFactory
     * parameter. Its value is the ninth presenter argument.
     */
    public final Provider<SyncDravoVioUseCase> billingProvider;
    public final Provider<OnboardingState> onboardingStateProvider;
    public final Provider<HomeTopContentUseCase> homeTopContentUseCaseProvider;
    public final Provider<TutorialStepHandler> tutorialStepHandlerProvider;
    public final Provider<PostDetailsHolder> postDetailsHolderProvider;
    public final Provider<TodoHabitsGate> todoHabitsGateProvider;
    public final Provider<TodayPlanManager> todayPlanManagerProvider;
    public final Provider<Feature> featureProvider;
    public final Provider<LoadMembersUseCase> loadMembersUseCaseProvider;
    public final Provider<SectionsState> sectionsStateProvider;
    /**
     * Filled from a MiriVexHandlerFactory argument; its value is passed 35th.
     */
    public final Provider<MiriVexHandler> miriVexProvider;
    /**
     * Wildcard-typed because it is filled through an unchecked cast from
     * AndroidDeeplinkLauncherImpl_Factory. get() reads it back as a raw DeeplinkLauncher.
     */
    public final Provider<DeeplinkLauncher<?>> deeplinkProvider;
    public final Provider<TodayDataSource> todayDataSourceProvider;
    public final Provider<LanguageRepository> languageRepositoryProvider;
    public final Provider<FeatureConfig> featureConfigProvider;
    /**
     * Supplies the TodayItemsUseCase that get() passes as TodayPresenter's second argument.
     */
    public final Provider<TodayItemsUseCase> userManagerProvider;
    public final Provider<RestoreBackupUseCase> restoreBackupUseCaseProvider;
    public final Provider<FeedbackOperations> remoteDataProvider;
    public final Provider<ContentBundle> contentBundleProvider;

    /**
     * Each invocation constructs a new TodayPresenter and keeps no reference to it, so repeated
     * calls never return the same object.
     */
    @Override
    public final Object get() {
        // All values are fetched into locals before the constructor runs. If any get() throws, the
        // exception propagates and no presenter is created. This line order is also the order in
        // which any side effects of the upstream providers happen.
        AppComponent appComponent = this.dataManager.get();
        TodayItemsUseCase todayItemsUseCase = this.userManagerProvider.get();
        NotificationCallback notificationCallback = this.notificationCallbackProvider.get();
        ReminderManager reminderManager = this.reminderManagerProvider.get();
        UiStorage uiStorage = this.uiStorageProvider.get();
        UserStorage userStorage = this.userStorageProvider.get();
        FeedbackOperations feedbackOperations = this.remoteDataProvider.get();
        OnboardingState onboardingState = this.onboardingStateProvider.get();
        SyncDravoVioUseCase syncDravoVioUseCase = this.billingProvider.get();
        PurchaseManager purchaseManager = this.purchaseManagerProvider.get();
        RitualsStateObserver ritualsStateObserver = this.ritualsStateObserverProvider.get();
        BooleanPreference booleanPreference = this.booleanPreferenceProvider.get();
        BooleanPreference booleanPreference2 = this.secondBooleanPreferenceProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsTrackerProvider.get();
        LiveDravoVioManager liveDravoVioManager = this.liveDravoVioManagerProvider.get();
        LoadMembersUseCase loadMembersUseCase = this.loadMembersUseCaseProvider.get();
        ChecklistContract checklistContract = this.checklistContractProvider.get();
        RestoreBackupUseCase restoreBackupUseCase = this.restoreBackupUseCaseProvider.get();
        TodayViewCallbacks todayViewCallbacks = this.todayViewCallbacksProvider.get();
        RemoteConfig remoteConfig = this.remoteConfigProvider.get();
        OnboardingPair onboardingPair = this.onboardingPairProvider.get();
        // The fixed holder is still asked on every call, so whatever its get() returns at that
        // moment reaches the presenter.
        Lazy<String> lazy = this.stringUtilProvider.get();
        RitualManager ritualManager = this.ritualManagerProvider.get();
        TodayDataSource todayDataSource = this.todayDataSourceProvider.get();
        TabsProvider tabsProvider = this.tabsProviderProvider.get();
        Feature feature = this.featureProvider.get();
        // The erased get() result is cast to DeeplinkLauncher here. A factory that yields any
        // other type throws ClassCastException at this line.
        DeeplinkLauncher deeplinkLauncher = this.deeplinkProvider.get();
        FeatureConfig featureConfig = this.featureConfigProvider.get();
        TutorialStepHandler tutorialStepHandler = this.tutorialStepHandlerProvider.get();
        SectionsState sectionsState = this.sectionsStateProvider.get();
        HomeTopContentUseCase homeTopContentUseCase = this.homeTopContentUseCaseProvider.get();
        ContentBundle contentBundle = this.contentBundleProvider.get();
        PostDetailsHolder postDetailsHolder = this.postDetailsHolderProvider.get();
        TodoHabitsGate todoHabitsGate = this.todoHabitsGateProvider.get();
        Clock clock = this.clockProvider.get();
        MiriVexHandler miriVexHandler = this.miriVexProvider.get();
        TodayPlanManager todayPlanManager = this.todayPlanManagerProvider.get();
        CustomCardNavigator customCardNavigator = this.customCardNavigatorProvider.get();
        RitualRepository ritualRepository = this.ritualRepositoryProvider.get();
        SkillLevelCompleter skillLevelCompleter = this.skillLevelCompleterProvider.get();
        SkillLevelSeenMarker skillLevelSeenMarker = this.skillLevelSeenMarkerProvider.get();
        SkillLevelActivator skillLevelActivator = this.skillLevelActivatorProvider.get();
        LanguageRepository languageRepository = this.languageRepositoryProvider.get();
        // This 42-argument call is matched to TodayPresenter's constructor purely by position,
        // with only type checks to catch a misplaced value. booleanPreference and
        // booleanPreference2 share a type, so swapping them still compiles and quietly exchanges
        // the two preferences.
        return new TodayPresenter(appComponent, todayItemsUseCase, notificationCallback, reminderManager, uiStorage, userStorage, feedbackOperations, onboardingState, syncDravoVioUseCase, purchaseManager, ritualsStateObserver, booleanPreference, booleanPreference2, analyticsTracker, liveDravoVioManager, loadMembersUseCase, checklistContract, restoreBackupUseCase, todayViewCallbacks, remoteConfig, lazy, ritualManager, todayDataSource, tabsProvider, feature, deeplinkLauncher, featureConfig, tutorialStepHandler, sectionsState, homeTopContentUseCase, contentBundle, postDetailsHolder, todoHabitsGate, clock, miriVexHandler, todayPlanManager, customCardNavigator, ritualRepository, skillLevelCompleter, skillLevelSeenMarker, skillLevelActivator, languageRepository);
    }

    /**
     * Most parameters are raw Provider, so assigning them to the typed fields is unchecked.
     * The compiler verifies neither their element type nor their order. A source yielding the
     * wrong type fails only when get() uses its value. The factory parameters must themselves be
     * Provider types for these assignments to compile.
     */
    public AppComponentProvider(dagger.internal.Factory dataManager, Provider userManagerProvider, dagger.internal.Factory notificationCallbackProvider, Provider reminderManagerProvider, Provider uiStorageProvider, dagger.internal.Factory userStorageProvider, Provider remoteDataProvider, Provider onboardingStateProvider, SyncDravoVioUseCaseFactory billingProvider, Provider purchaseManagerProvider, Provider ritualsStateObserverProvider, BooleanPreferenceFactory booleanPreferenceProvider, Provider secondBooleanPreferenceProvider, Provider analyticsTrackerProvider, Provider liveDravoVioManagerProvider, Provider loadMembersUseCaseProvider, Provider checklistContractProvider, Provider restoreBackupUseCaseProvider, Provider todayViewCallbacksProvider, dagger.internal.Factory remoteConfigProvider, Provider onboardingPairProvider, Provider ritualManagerProvider, Provider todayDataSourceProvider, Provider tabsProviderProvider, Provider featureProvider, AndroidDeeplinkLauncherImpl_Factory deeplinkProvider, Provider featureConfigProvider, Provider tutorialStepHandlerProvider, Provider homeTopContentUseCaseProvider, Provider contentBundleProvider, Provider postDetailsHolderProvider, Provider todoHabitsGateProvider, Provider clockProvider, MiriVexHandlerFactory miriVexProvider, Provider todayPlanManagerProvider, Provider customCardNavigatorProvider, Provider ritualRepositoryProvider, Provider skillLevelCompleterProvider, SkillLevelSeenMarkerFactory skillLevelSeenMarkerProvider, SkillLevelActivatorFactory skillLevelActivatorProvider, Provider languageRepositoryProvider) {
        // Every field is final and written once here, so one instance's sources cannot be replaced
        // later. Changing a source means building a new instance.
        this.dataManager = dataManager;
        this.userManagerProvider = userManagerProvider;
        this.notificationCallbackProvider = notificationCallbackProvider;
        this.reminderManagerProvider = reminderManagerProvider;
        this.uiStorageProvider = uiStorageProvider;
        this.userStorageProvider = userStorageProvider;
        this.remoteDataProvider = remoteDataProvider;
        this.onboardingStateProvider = onboardingStateProvider;
        this.billingProvider = billingProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.ritualsStateObserverProvider = ritualsStateObserverProvider;
        this.booleanPreferenceProvider = booleanPreferenceProvider;
        this.secondBooleanPreferenceProvider = secondBooleanPreferenceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.liveDravoVioManagerProvider = liveDravoVioManagerProvider;
        this.loadMembersUseCaseProvider = loadMembersUseCaseProvider;
        this.checklistContractProvider = checklistContractProvider;
        this.restoreBackupUseCaseProvider = restoreBackupUseCaseProvider;
        this.todayViewCallbacksProvider = todayViewCallbacksProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.onboardingPairProvider = onboardingPairProvider;
        // Bound to InstanceProvider.Holder.INSTANCE regardless of the arguments, so the parameter
        // list carries no Lazy<String> source and callers cannot override it.
        this.stringUtilProvider = InstanceProvider.Holder.INSTANCE;
        this.ritualManagerProvider = ritualManagerProvider;
        this.todayDataSourceProvider = todayDataSourceProvider;
        this.tabsProviderProvider = tabsProviderProvider;
        this.featureProvider = featureProvider;
        // The intermediate raw cast drops the type argument, which is never checked at run time. A
        // factory yielding some other object is caught only when get() casts its result to
        // DeeplinkLauncher.
        this.deeplinkProvider = (Provider<DeeplinkLauncher<?>>) (Provider) deeplinkProvider;
        this.featureConfigProvider = featureConfigProvider;
        this.tutorialStepHandlerProvider = tutorialStepHandlerProvider;
        // Like stringUtilProvider, this is fixed to a static holder rather than a parameter, so
        // every instance reads the same PlainObjectProvider.SingletonHolder.INSTANCE.
        this.sectionsStateProvider = PlainObjectProvider.SingletonHolder.INSTANCE;
        this.homeTopContentUseCaseProvider = homeTopContentUseCaseProvider;
        this.contentBundleProvider = contentBundleProvider;
        this.postDetailsHolderProvider = postDetailsHolderProvider;
        this.todoHabitsGateProvider = todoHabitsGateProvider;
        this.clockProvider = clockProvider;
        this.miriVexProvider = miriVexProvider;
        this.todayPlanManagerProvider = todayPlanManagerProvider;
        this.customCardNavigatorProvider = customCardNavigatorProvider;
        this.ritualRepositoryProvider = ritualRepositoryProvider;
        this.skillLevelCompleterProvider = skillLevelCompleterProvider;
        this.skillLevelSeenMarkerProvider = skillLevelSeenMarkerProvider;
        this.skillLevelActivatorProvider = skillLevelActivatorProvider;
        this.languageRepositoryProvider = languageRepositoryProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged. Its parameter list must stay in the
     * same order as the constructor's, since a transposed pair of raw Provider arguments
     * still compiles.
     */
    public static AppComponentProvider create(dagger.internal.Factory dataManager, Provider userManagerProvider, dagger.internal.Factory notificationCallbackProvider, Provider reminderManagerProvider, Provider uiStorageProvider, dagger.internal.Factory userStorageProvider, Provider remoteDataProvider, Provider onboardingStateProvider, SyncDravoVioUseCaseFactory billingProvider, Provider purchaseManagerProvider, Provider ritualsStateObserverProvider, BooleanPreferenceFactory booleanPreferenceProvider, Provider secondBooleanPreferenceProvider, Provider analyticsTrackerProvider, Provider liveDravoVioManagerProvider, Provider loadMembersUseCaseProvider, Provider checklistContractProvider, Provider restoreBackupUseCaseProvider, Provider todayViewCallbacksProvider, dagger.internal.Factory remoteConfigProvider, Provider onboardingPairProvider, Provider ritualManagerProvider, Provider todayDataSourceProvider, Provider tabsProviderProvider, Provider featureProvider, AndroidDeeplinkLauncherImpl_Factory deeplinkProvider, Provider featureConfigProvider, Provider tutorialStepHandlerProvider, Provider homeTopContentUseCaseProvider, Provider contentBundleProvider, Provider postDetailsHolderProvider, Provider todoHabitsGateProvider, Provider clockProvider, MiriVexHandlerFactory miriVexProvider, Provider todayPlanManagerProvider, Provider customCardNavigatorProvider, Provider ritualRepositoryProvider, Provider skillLevelCompleterProvider, SkillLevelSeenMarkerFactory skillLevelSeenMarkerProvider, SkillLevelActivatorFactory skillLevelActivatorProvider, Provider languageRepositoryProvider) {
        // Each call returns a new AppComponentProvider; no instance is reused.
        return new AppComponentProvider(dataManager, userManagerProvider, notificationCallbackProvider, reminderManagerProvider, uiStorageProvider, userStorageProvider, remoteDataProvider, onboardingStateProvider, billingProvider, purchaseManagerProvider, ritualsStateObserverProvider, booleanPreferenceProvider, secondBooleanPreferenceProvider, analyticsTrackerProvider, liveDravoVioManagerProvider, loadMembersUseCaseProvider, checklistContractProvider, restoreBackupUseCaseProvider, todayViewCallbacksProvider, remoteConfigProvider, onboardingPairProvider, ritualManagerProvider, todayDataSourceProvider, tabsProviderProvider, featureProvider, deeplinkProvider, featureConfigProvider, tutorialStepHandlerProvider, homeTopContentUseCaseProvider, contentBundleProvider, postDetailsHolderProvider, todoHabitsGateProvider, clockProvider, miriVexProvider, todayPlanManagerProvider, customCardNavigatorProvider, ritualRepositoryProvider, skillLevelCompleterProvider, skillLevelSeenMarkerProvider, skillLevelActivatorProvider, languageRepositoryProvider);
    }
}
