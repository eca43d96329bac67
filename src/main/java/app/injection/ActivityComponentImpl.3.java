package app.injection;

import android.content.Context;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.screen.BaseActivityInjector;
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity;
import co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.congrat.ScreenFromScriptActivity;
import co.sylavik.app.ui.screen.createhabit.CreateMedActivity;
import co.sylavik.app.ui.screen.fasttraining.FastTrainingActivity;
import co.sylavik.app.ui.screen.feedback.FreshBotActivity;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.profile.andsettings.ProfileAndSettingsActivity;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;
import co.sylavik.app.ui.screen.setting.RitualAlarmsActivity;
import co.sylavik.app.ui.screen.skilllevel.paged.ZenteTorActivity;
import co.sylavik.app.ui.screen.garvolix.GarvoLixActivity;
import co.sylavik.app.ui.screen.training.TrainingActivity;
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.util.OptionalValue;

import com.squareup.picasso.Picasso;

import account.AccountInfo;
import audience.AudienceTracker;
import bubble.BubblePresenter;
import app.challenge2.ChallengeBasePresenter;
import challengerelay.ChallengeRelayModule;
import challenges.ChallengeModule;
import circles.PickCirclesPresenter;
import app.coaching.DailyCoachingItemFactory;
import congrat.CongratReinforcePresenter;
import app.congrat.scenes.ScreenResolver;
import content.ContentRepository;
import contentcomponent.ContentComponent;
import contentsource.ContentSource;
import app.velvelio.ServiceHolder;
import deeplinks.DeeplinkOpener;
import app.download.DownloadPresenter;
import fab.FabController;
import fabpresenter.FabPresenter;
import factories.ContentFactory;
import factories.LocaleModuleFactory;
import factories.ModuleFactory;
import factories.SetupFactory;
import feed2.ItemFactory;
import freshbot.FreshBotPresenter;
import habits.HabitPresenter;
import home.HomeTabsFragment;
import inject.Provider;
import mainflow.MainDialogsController;
import app.challenge.MainPresenterBase;
import media.MediaModule;
import modules.AnalyticsHolderModule;
import modules.ChallengeListModule;
import navigation.NavigationHelper;
import notes.NotePresenter;
import notificationpermission.NotificationPermissionHelper;
import onboarding.OnboardingPresenter;
import onboardingtracking.OnboardingTracker;
import pagedanalytics.ZenteTorAnalytics;
import zentetor.ZenteTorMviHostProvider;
import premium.PremiumManager;
import purchaseflow.PurchaseFlow;
import ritual.RitualModule;
import app.rituals.RitualBasePresenter;
import app.today.sections.RitualsStateObserver;
import scoping.LazyProviders;
import app.congrat.DeepLinkScriptContentManager;
import selecttraining.SelectTrainingMviHost;
import sensors.SensorModule;
import skillsource.SkillSourceModule;
import dravovio.DravoVioPresenter;
import sound.SoundManager;
import storage.AssetStore;
import storage.GoalsStore;
import storage.PreferenceStore;
import storage.SettingsStore;
import app.storage.UserStorage;
import tabs.TabsPresenter;
import app.datelabels.DateTimeLabelFormatter;
import tooltips.TooltipHelper;
import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.TrainingContentRefs;

/**
 * Activity-scoped injector: fills the dependencies of screens from the app component's providers.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The app-wide component that every provider and factory call below goes through. Being final,
     * it is fixed once the object is built. The other fields are public and must be assigned
     * before any inject method runs, because an unset provider throws a NullPointerException on
     * get().
     */
    public final AppComponentImpl appComponentImpl;
    public Provider<Context> contextProvider;
    public Provider<OnboardingPresenter> onboardingPresenterProvider;
    public Provider<androidx.appcompat.app.e_2> appCompatActivityProvider;
    public Provider<PendingDeepLinkProvider> pendingDeepLinkProvider;
    public Provider<NotePresenter> notePresenterProvider;
    public Provider<DownloadPresenter> downloadPresenterProvider;
    public Provider<DravoVioPresenter> dravoVioPresenterProvider;
    public Provider<ContentRepository> contentRepositoryProvider;
    public Provider<AndroidPurchaseManager> purchaseManagerProvider;
    public Provider<OptionalValue<AccountInfo>> accountInfoProvider;
    public SetupFactory setupFactory;
    public MediaModule mediaModule;
    public ContentFactory challengeContentFactory;
    public ChallengeModule challengeModule;
    public Provider<MainPresenterBase> mainPresenterProvider;
    public ModuleFactory moduleFactory;
    public RitualModule ritualModule;
    public Provider<ItemFactory> itemFactoryProvider;
    public Provider<RitualsStateObserver> ritualsStateObserverProvider;
    public Provider<HabitPresenter> habitPresenterProvider;
    public Provider<DailyCoachingItemFactory> dailyCoachingItemFactoryProvider;
    public ChallengeListModule challengeListModule;
    public Provider<TooltipHelper> challengeProvider2;
    public Provider<NavigationHelper> navigationHelperProvider;
    public Provider<DeepLinkIntentHandler> deepLinkIntentHandlerProvider;
    public Provider<RitualBasePresenter> challengeProvider3;
    public Provider<ChallengeBasePresenter> challengeListPresenterProvider;
    public Provider<FabPresenter> fabPresenterProvider;
    public Provider<BubblePresenter> bubblePresenterProvider;
    public Provider<TabsPresenter> tabsPresenterProvider;
    public Provider<TutorialHomeStepController> homeTutorialProvider;
    public Provider<AudienceTracker> audienceTrackerProvider;
    public ContentFactory habitContentFactory;
    public Provider<CongratReinforcePresenter> congratPresenterProvider;
    public Provider<PickCirclesPresenter> pickCirclesPresenterProvider;
    public ModuleFactory permissionModule;
    public LocaleModuleFactory localeModule;
    public SensorModule sensorModule;
    public ModuleFactory biometricModule;
    public AnalyticsHolderModule analyticsHolder;
    public Provider<ZenteTorAnalytics> analyticsProvider;
    public Provider<FreshBotPresenter> freshBotPresenterProvider;

    @Override
    public final void injectOnBoardingActivity(OnBoardingActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        // createSupportNavigator() is called once per injection, so each activity receives the
        // result of its own call rather than a field held by this component.
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        activity.onboardingPresenter = onboardingPresenterProvider.get();
        PreferenceStore preferenceStore = appComponentImpl.preferenceStoreProvider.get();
        activity.onboardingManager = appComponentImpl.onboardingManagerProvider.get();
        activity.onboardingState = appComponentImpl.onboardingStateProvider.get();
        // Both OnBoardingActivity and MainActivity take the deep-link provider from this
        // component's pendingDeepLinkProvider.
        activity.pendingDeepLinkProvider = pendingDeepLinkProvider.get();
        activity.subscriptionStatus = appComponentImpl.subscriptionStatusProvider.get();
        // The provider's declared type is wider than PurchaseFlow. If it is bound to another
        // class, this cast throws a ClassCastException when the activity is injected. The same
        // holds for the UserStorage, Picasso and PremiumManager casts in this class.
        activity.purchaseFlow = (PurchaseFlow) appComponentImpl.purchaseFlowProvider.get();
        activity.userProperties = appComponentImpl.userPropertiesProvider.get();
        activity.onboardingAnalytics = appComponentImpl.onboardingAnalyticsProvider.get();
        UserStorage userStorage = (UserStorage) appComponentImpl.userStorageProvider.get();
        // The permission helper is built anew for this activity from the notification manager
        // provider. It is not shared with the helper MainActivity receives.
        activity.notificationPermissionHelper = new NotificationPermissionHelper(
                appComponentImpl.notificationManagerProvider.get());
        // The tracker receives its own userStorageProvider.get() result, cast to UserStorage,
        // together with the current authProvider value.
        activity.onboardingTracker = new OnboardingTracker((UserStorage) appComponentImpl.userStorageProvider.get(),
                appComponentImpl.authProvider.get());
    }

    /**
     * Builds a new formatter on every call from the clock, config store, locale and date-format
     * providers. This component keeps no reference to it.
     */
    public final DateTimeLabelFormatter createDateTimeLabelFormatter() {
        return new DateTimeLabelFormatter(appComponentImpl.clockProvider.get(),
                appComponentImpl.configStoreProvider.get(), appComponentImpl.localeProvider.get(),
                appComponentImpl.dateFormatProvider.get());
    }

    @Override
    public final void injectZenteTorActivity(ZenteTorActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // Only featureProvider is resolved here. The other dependencies are passed wrapped by
        // LazyProviders.lazy, not as instances. Two of them come from static
        // InstanceHolder.INSTANCE fields rather than from component fields.
        activity.mviHostProvider = new ZenteTorMviHostProvider(appComponentImpl.featureProvider.get(),
                LazyProviders.lazy(permissionModule), LazyProviders.lazy(localeModule),
                LazyProviders.lazy(SkillSourceModule.InstanceHolder.INSTANCE),
                LazyProviders.lazy(appComponentImpl.skillLevelRepositoryProvider), LazyProviders.lazy(sensorModule),
                LazyProviders.lazy(biometricModule), LazyProviders.lazy(analyticsHolder),
                LazyProviders.lazy(appComponentImpl.configStoreProvider), LazyProviders.lazy(appComponentImpl.authProvider),
                LazyProviders.lazy(ChallengeRelayModule.InstanceHolder.INSTANCE));
        AppComponentImpl.createInAppMessageHandler(appComponentImpl);
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
        // The paged-content analytics object comes from this component's analyticsProvider, not
        // from the app component.
        activity.zenteTorAnalytics = analyticsProvider.get();
    }

    /**
     * Returns a new SoundManager on each call, built from the application, the sound pool and the
     * current sound-effects setting.
     */
    public final SoundManager createSoundManager() {
        return new SoundManager(appComponentImpl.application, appComponentImpl.soundPoolProvider.get(),
                appComponentImpl.soundEffectsEnabledProvider.get());
    }

    @Override
    public final void injectPickInitialCirclesActivity(PickInitialCirclesActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // Apart from the base fields, the presenter is the only dependency this screen receives.
        activity.presenter = pickCirclesPresenterProvider.get();
    }

    /**
     * Returns a new ContentComponent on each call. Its ContentSource wraps the
     * contentStoreProvider value resolved at that moment.
     */
    public final ContentComponent createContentComponent() {
        return new ContentComponent(new ContentSource(appComponentImpl.contentStoreProvider.get()));
    }

    @Override
    public final void injectPresenterHolder(FabController fabController) {
        fabController.feature = appComponentImpl.featureProvider.get();
        fabController.fabPresenter = fabPresenterProvider.get();
        fabController.bubblePresenter = bubblePresenterProvider.get();
        // Passed as a LazyProviders wrapper around habitsManagerProvider, not as a resolved
        // instance.
        fabController.configProvider = LazyProviders.lazy(appComponentImpl.habitsManagerProvider);
        fabController.router = appComponentImpl.goalsRepository.get();
        fabController.analytics = appComponentImpl.authProvider.get();
        // A new ServiceHolder is built per injection from the config store and cache provider
        // values.
        fabController.countdownProvider = new ServiceHolder(appComponentImpl.configStoreProvider.get(),
                appComponentImpl.cacheProvider.get());
    }

    @Override
    public final void injectCongratReinforceActivity(CongratReinforceActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // The presenter comes from this component's congratPresenterProvider.
        activity.presenter = congratPresenterProvider.get();
        activity.picasso = (Picasso) appComponentImpl.picassoProvider.get();
        activity.tracker = appComponentImpl.createDeeplinkLauncher();
        // The sound-effects setting is read once, at injection time.
        activity.soundEffectsEnabled = appComponentImpl.soundEffectsEnabledProvider.get();
    }

    @Override
    public final void injectFeedbackHolder(HomeTabsFragment builderHolder) {
        builderHolder.tooltipHelper = challengeProvider2.get();
        builderHolder.analytics = appComponentImpl.authProvider.get();
        AssetStore assetStore = appComponentImpl.assetProvider.get();
        GoalsStore goalsStore = appComponentImpl.goalsRepository.get();
        builderHolder.presenter = tabsPresenterProvider.get();
        builderHolder.tabSelection = appComponentImpl.tabSelectionProvider.get();
        builderHolder.customTabStyles = appComponentImpl.customTabStylesProvider.get();
        // The tutorial controller comes from this component's homeTutorialProvider.
        builderHolder.homeTutorial = homeTutorialProvider.get();
    }

    @Override
    public final void injectFastTrainingActivity(FastTrainingActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        activity.presenter = appComponentImpl.goalsRepository.get();
        activity.picasso = appComponentImpl.stateProvider.get();
        // Passed as a LazyProviders wrapper around habitsManagerProvider, not as a resolved
        // instance.
        activity.firebaseRemoteConfig = LazyProviders.lazy(appComponentImpl.habitsManagerProvider);
    }

    @Override
    public final void injectHabitDetailActivity(HabitDetailActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        activity.habitsManager = appComponentImpl.habitsManagerProvider.get();
        activity.ritualPresenter = challengeProvider3.get();
        activity.picasso = (Picasso) appComponentImpl.picassoProvider.get();
        // The purchase manager comes from this component's purchaseManagerProvider, the same
        // provider used by the profile, sphere letter and main screens.
        activity.purchaseManager = purchaseManagerProvider.get();
    }

    @Override
    public final void injectChallengeListActivity(ChallengeListActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        activity.picasso = (Picasso) appComponentImpl.picassoProvider.get();
        // The list presenter comes from this component's challengeListPresenterProvider.
        activity.presenter = challengeListPresenterProvider.get();
        activity.goalRepository = appComponentImpl.authProvider.get();
    }

    @Override
    public final void injectTrainingActivity(TrainingActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectRitualAlarmsActivity(RitualAlarmsActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectProfileAndSettingsActivity(ProfileAndSettingsActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // The purchase manager is resolved before the image loader. Neither depends on the other.
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.picasso = (Picasso) appComponentImpl.picassoProvider.get();
    }

    @Override
    public final void injectSelectTrainingActivity(SelectTrainingActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // Each get() below is a separate call. FeatureTrainingContentRefs, TrainingContentRefs and
        // the host each receive their own result from trainingRepositoryProvider,
        // trainingStepRepositoryProvider, habitStore2 and trainingManagerProvider. They hold the
        // same object only if a provider returns the same one every time.
        activity.mviHost = new SelectTrainingMviHost(
                new FeatureTrainingContentRefs(appComponentImpl.trainingRepositoryProvider.get(),
                        appComponentImpl.trainingStepRepositoryProvider.get(), appComponentImpl.featureProvider.get(),
                        appComponentImpl.habitStore2.get(), appComponentImpl.trainingCategoryRepositoryProvider.get(),
                        appComponentImpl.trainingManagerProvider.get()),
                new TrainingContentRefs(appComponentImpl.trainingRepositoryProvider.get(),
                        appComponentImpl.trainingStepRepositoryProvider.get(), appComponentImpl.habitStore2.get(),
                        appComponentImpl.trainingManagerProvider.get()),
                appComponentImpl.trainingManagerProvider.get(),
                appComponentImpl.trainingStepRepositoryProvider.get(),
                appComponentImpl.messageProvider.get(),
                (UserStorage) appComponentImpl.userStorageProvider.get());
    }

    @Override
    public final void injectScreenFromScriptActivity(ScreenFromScriptActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // A new manager is built per injection. Remote config comes from a direct
        // provideRemoteConfig() call rather than a provider. The engine context is cast to
        // EngineContext, and a new ScreenResolver wraps the current billingStore value.
        activity.injector = new DeepLinkScriptContentManager(appComponentImpl.ruleEngine.get(),
                appComponentImpl.provideRemoteConfig(), (EngineContext) appComponentImpl.engineContextProvider.get(),
                new ScreenResolver(appComponentImpl.billingStore.get()));
        // Filled from the app component's cacheProvider at injection time.
        activity.sessionManager = appComponentImpl.cacheProvider.get();
    }

    @Override
    public final void injectFreshBotActivity(FreshBotActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // The presenter comes from this component's freshBotPresenterProvider.
        activity.presenter = freshBotPresenterProvider.get();
        // This is a second createSupportNavigator() call. This field and the navigator set through
        // injectSupportNavigator above come from two separate calls.
        activity.supportNavigator = appComponentImpl.createSupportNavigator();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        // habitsManager and, further down, cacheManager are handed over as LazyProviders wrappers.
        // All other MainActivity fields receive resolved values.
        activity.habitsManager = LazyProviders.lazy(appComponentImpl.habitsManagerProvider);
        activity.goalsRepository = appComponentImpl.goalsRepository.get();
        activity.appState = appComponentImpl.stateProvider.get();
        SettingsStore settingsStore = appComponentImpl.settingsStoreProvider.get();
        activity.userStorage = (UserStorage) appComponentImpl.userStorageProvider.get();
        activity.premiumManager = (PremiumManager) appComponentImpl.premiumManagerProvider.get();
        activity.userManager = appComponentImpl.userManagerProvider.get();
        // The main presenter comes from this component's mainPresenterProvider, not from the app
        // component.
        activity.mainPresenter = mainPresenterProvider.get();
        activity.tooltipHelper = challengeProvider2.get();
        activity.feature = appComponentImpl.featureProvider.get();
        // Each create* factory call here builds its value for this activity alone.
        activity.screenLauncher = appComponentImpl.createScreenLauncher();
        // createInAppMessageHandler is static and takes the component as an explicit argument.
        activity.inAppMessageHandler = AppComponentImpl.createInAppMessageHandler(appComponentImpl);
        activity.navigationHelper = navigationHelperProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.onboardingManager = appComponentImpl.onboardingManagerProvider.get();
        activity.assetStore = appComponentImpl.assetProvider.get();
        activity.picasso = (Picasso) appComponentImpl.picassoProvider.get();
        activity.syncManager = appComponentImpl.syncManagerProvider.get();
        // The same pendingDeepLinkProvider that OnBoardingActivity is filled from.
        activity.pendingDeepLinkProvider = pendingDeepLinkProvider.get();
        activity.cacheManager = LazyProviders.lazy(appComponentImpl.cacheManagerProvider);
        // The launcher for the activity's own field. MainDialogsController below gets a separate
        // one.
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
        activity.deepLinkIntentHandler = deepLinkIntentHandlerProvider.get();
        // The dialogs controller gets its own DeeplinkOpener wrapping a fresh
        // createDeeplinkLauncher() call. That launcher is separate from the one assigned to
        // deeplinkLauncher above.
        activity.dialogsController = new MainDialogsController(appCompatActivityProvider.get(),
                (PremiumManager) appComponentImpl.premiumManagerProvider.get(),
                (UserStorage) appComponentImpl.userStorageProvider.get(),
                appComponentImpl.onboardingManagerProvider.get(), purchaseManagerProvider.get(),
                new DeeplinkOpener(appComponentImpl.createDeeplinkLauncher()), appComponentImpl.authProvider.get());
        // Resolved once per injection from the app component.
        activity.appRatingManager = appComponentImpl.appRatingManagerProvider.get();
        // A fresh helper per injection, not shared with OnBoardingActivity's helper.
        activity.notificationPermissionHelper = new NotificationPermissionHelper(
                appComponentImpl.notificationManagerProvider.get());
        // createShortcutManager is static and takes the component as an explicit argument, like
        // createInAppMessageHandler.
        activity.shortcutManager = AppComponentImpl.createShortcutManager(appComponentImpl);
        // The in-app update manager is resolved last. No other MainActivity field depends on it.
        activity.inAppUpdateManager = appComponentImpl.inAppUpdateManagerProvider.get();
    }

    @Override
    public final void injectGarvoLixActivity(GarvoLixActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
        activity.purchaseManager = purchaseManagerProvider.get();
        // The URL builder is resolved from the app component at injection time.
        activity.urlBuilder = appComponentImpl.urlBuilderProvider.get();
        activity.analytics = appComponentImpl.authProvider.get();
        // The deeplink launcher comes from its own createDeeplinkLauncher() call, so it is not
        // shared with other screens.
        activity.deeplinkLauncher = appComponentImpl.createDeeplinkLauncher();
    }

    @Override
    public final void injectCreateMedActivity(CreateMedActivity activity) {
        BaseActivityInjector.injectActivityTracker(activity, appComponentImpl.activityTrackerProvider.get());
        BaseActivityInjector.injectCrashReporter(activity, appComponentImpl.crashReporterProvider.get());
        BaseActivityInjector.injectAuthManager(activity, appComponentImpl.authProvider.get());
        BaseActivityInjector.injectLifecycleMonitor(activity, appComponentImpl.lifecycleMonitorProvider.get());
        BaseActivityInjector.injectSupportNavigator(activity, appComponentImpl.createSupportNavigator());
        BaseActivityInjector.injectContext(activity, contextProvider.get());
    }
}
