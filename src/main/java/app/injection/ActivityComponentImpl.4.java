package app.injection;

import alarm.HabitEventScheduler;

import android.content.Context;

import androidx.compose.ui.platform.q3_2;

import app.auth.UserAuthManager;
import app.calendar.CalendarSources;
import app.calendar.MonthBuilder;
import app.calendar.MonthDataSource;
import app.calendar.UserSessionCache;
import app.calendar.UserSessionSource;
import app.calendar.UserSessionWatcher;
import app.calendar.WeekdayNamesProvider;
import onboarding4.ChallengeTimer;
import challengelive.ChallengeLivePresenter;
import app.time.Clock;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.ui.screen.BaseActivityMembersInjector;
import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;
import co.sylavik.app.ui.screen.bug.SendFeedbackActivity;
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.circles.create.CircleCoverPickerActivity;
import co.sylavik.app.ui.screen.circles.create.CreateOrEditCircleActivity;
import co.sylavik.app.ui.screen.circles.dailypledge.DailyPledgeActivity;
import co.sylavik.app.ui.screen.circles.discover.CirclesDiscoverActivity;
import co.sylavik.app.ui.screen.circles.memberlist.FeedMemberListActivity;
import co.sylavik.app.ui.screen.circles.value.CircleCreateValueActivity;
import co.sylavik.app.ui.screen.circles.welcome.WelcomeCirclesActivity;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.onboarding.OnboardingStandaloneNewDravoVioActivity;
import co.sylavik.app.ui.screen.reorderhabit.ReorderHabitActivity;
import co.sylavik.app.ui.screen.setting.SettingsActivity;
import co.sylavik.app.ui.screen.skill.SkillActivity;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.app.ui.screen.streak.StreakOverviewActivity;
import co.sylavik.app.ui.screen.webview.PayWebActivity;
import coaching.CoachingDrawer;

import com.squareup.picasso.Picasso;

import app.repository.ComponentFactory;
import cover.CoverPresenter;
import coverpicker.ImagePresenter;
import app.datelabels.WeekdayInitialsProvider;
import app.factories2.DependencyFactory;
import events.EventDispatcher;
import events.EventStore;
import events.EventTracker;
import feature.FeatureGate;
import app.feature.FeatureGateFactory;
import images.ImageRequestFactory;
import inject.Provider;
import locale.UserLocaleResolver;
import mapping.PledgeMapper;
import memberlist.MemberListPresenter;
import models.CoverPickerModel;
import app.dailycheck.MultiServiceFactory;
import newskilltrack.NewDravoVioPresenter;
import app.onboarding2.OnboardingDependencyFactory;
import onboarding.OnboardingFlow;
import pledge.DailyPledgePresenter;
import pledgestore.PledgeRepository;
import pledgetime.PledgeClock;
import preferences.Preferences;
import providers.ProviderFactory;
import providers.ProviderUtils;
import repository.RepositoryFactory;
import repository.SessionRepository;
import repository.TodayItemsFactory;
import app.work.scheduling.WorkSchedulerHolder;
import services.ServiceFactory;
import app.skill.SkillUnlockLimiter;
import skilllevel.SkillLevelPresenter;
import storage.SettingsStore;
import app.storage.UserStorage;
import streak.StreakViewModel;
import streakoverview.StreakOverviewViewModel;
import time.AppDateTime;
import welcome.WelcomeCirclesPresenter;

/**
 * Activity-scoped injector: every method first fills the dependencies shared by all
 * activities, then the ones of the given screen.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * This is a self-reference, always pointing at this instance.
   */
  public final ActivityComponentImpl activityComponent = this;
  /**
   * This holds the app-wide providers. Most dependencies in every method are read through this
   * reference, captured into a local at the start of each method.
   */
  public final AppComponentImpl appComponent;
  public ProviderFactory applicationComponent;
  /**
   * Each provider field must be assigned before any inject method runs. Every method calls
   * contextProvider.get(), and calling get() on a null field throws NullPointerException.
   */
  public Provider<Context> contextProvider;
  public Provider<Preferences> preferencesProvider;
  public Provider<EventStore> eventStoreProvider;
  public Provider<EventTracker> eventTrackerProvider;
  public Provider<EventDispatcher> eventDispatcherProvider;
  public Provider<HabitEventScheduler> habitEventSchedulerProvider;
  public Provider<SkillLevelPresenter> skillLevelPresenterProvider;
  public Provider<CoachingDrawer> coachingDrawerProvider;
  public Provider<AndroidPurchaseManager> purchaseManagerProvider;
  public RepositoryFactory habitRepositoryFactory;
  public Provider<FeatureGate> featureGateProvider;
  public OnboardingDependencyFactory onboardingDependencyFactory;
  public ServiceFactory serviceFactory;
  public RepositoryFactory circleRepositoryFactory;
  public MultiServiceFactory multiServiceFactory;
  public DependencyFactory dependencyFactory;
  public Provider<ChallengeTimer> challengeTimerProvider;
  public Provider<OnboardingFlow> onboardingFlowProvider;
  public Provider<DeepLinkIntentHandler> deepLinkHandlerProvider;
  public TodayItemsFactory todayItemsFactory;
  public ComponentFactory componentFactory;
  public FeatureGateFactory featureGateFactory;
  public Provider<ChallengeLivePresenter> challengeLivePresenterProvider;
  public Provider<NewDravoVioPresenter> newDravoVioPresenterProvider;
  public Provider<ImagePresenter> imagePresenterProvider;
  public Provider<CoverPresenter> coverPresenterProvider;
  public Provider<WelcomeCirclesPresenter> welcomeCirclesPresenterProvider;
  public Provider<MemberListPresenter> memberListProvider;

  @Override
  public final void injectBackupRestoreActivity(BackupRestoreActivity activity) {
    AppComponentImpl app = appComponent;
    // The six BaseActivityMembersInjector calls are repeated word for word in every method, with
    // no shared helper. A new base dependency has to be added to each method, or some screens will
    // lack it.
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    // The activity context comes from this component's own contextProvider, while every other base
    // dependency comes from appComponent.
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The cast is checked at runtime. If userStorageProvider is bound to something that is not a
    // UserStorage, injection throws ClassCastException here, and the fields below stay unset. The
    // same holds for the Picasso, UserAuthManager and SessionRepository casts elsewhere in this
    // class.
    activity.userStorage = (UserStorage) app.userStorageProvider.get();
    activity.goalsRepository = app.goalsRepositoryProvider.get();
    activity.purchaseManager = purchaseManagerProvider.get();
    // This field and the base injection above each get the use case from a separate get() call.
    // They hold the same object only if the provider hands one out.
    activity.backupRestoreUseCase = app.backupRestoreUseCaseProvider.get();
    // A new WorkSchedulerHolder is built around the app event bus on every injection, so it is
    // never shared with other activities.
    activity.workSchedulerHolder = new WorkSchedulerHolder(app.eventBusProvider.get());
    app.createDeeplinkLauncher();
    activity.supportNavigator = app.createSupportNavigator();
  }

  @Override
  public final void injectOnboardingStandaloneNewDravoVioActivity(
      OnboardingStandaloneNewDravoVioActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The presenter is drawn from the activity-scoped provider field, so its lifetime follows this
    // component rather than the app.
    activity.presenter = newDravoVioPresenterProvider.get();
  }

  @Override
  public final void injectCircleCreateValueActivity(CircleCreateValueActivity activity) {
    // This screen receives only the shared base dependencies. Any field specific to this screen
    // has to be assigned after them.
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectFeedMemberListActivity(FeedMemberListActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.presenter = memberListProvider.get();
  }

  @Override
  public final void injectWelcomeCirclesActivity(WelcomeCirclesActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.presenter = welcomeCirclesPresenterProvider.get();
  }

  @Override
  public final void injectSkillLevelActivity(SkillLevelActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The field receives a wrapper around the provider instead of an instance, unlike the fields
    // below, which call get() during injection.
    activity.skillTagPresenter = ProviderUtils.lazy(app.skillTagPresenterProvider);
    activity.skillPicturePresenter = app.skillPicturePresenterProvider.get();
    activity.skillLevelNavigator = AppComponentImpl.createSkillLevelNavigator(app);
    activity.skillLevelPresenter = skillLevelPresenterProvider.get();
    activity.supportNavigator = app.createSupportNavigator();
    activity.coachingDrawer = coachingDrawerProvider.get();
  }

  @Override
  public final void injectSkillActivity(SkillActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // A new SkillUnlockLimiter and AppDateTime are created on every injection. Only the coaching
    // helper and ringtone store come from the app component.
    activity.skillUnlockLimiter =
        new SkillUnlockLimiter(
            app.coachingHelper(), new AppDateTime(), app.ringtoneStoreProvider.get());
  }

  @Override
  public final void injectSendFeedbackActivity(SendFeedbackActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCirclesDiscoverActivity(CirclesDiscoverActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectChallengeIntroActivity(ChallengeIntroActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // The presenter comes from this component's activity-scoped provider, not from appComponent.
    activity.challengeLivePresenter = challengeLivePresenterProvider.get();
    activity.picasso = (Picasso) app.picassoProvider.get();
    // This field is separate from the one set by injectAnalytics above. Both are filled from
    // analyticsProvider.get().
    activity.analytics = app.analyticsProvider.get();
    activity.cache = app.cacheProvider.get();
  }

  @Override
  public final void injectPayWebActivity(PayWebActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCreateOrEditCircleActivity(CreateOrEditCircleActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectCircleCoverPickerActivity(CircleCoverPickerActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.imagePresenter = imagePresenterProvider.get();
    activity.coverPresenter = coverPresenterProvider.get();
    activity.picasso = (Picasso) app.picassoProvider.get();
    // Each injection starts the picker with a fresh CoverPickerModel, so no model state carries
    // over through this component.
    activity.coverPickerModel = new CoverPickerModel();
  }

  @Override
  public final void injectLoginActivity(LoginActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.preferences = preferencesProvider.get();
    activity.ritualRepository = app.ritualRepositoryProvider.get();
    activity.picasso = (Picasso) app.picassoProvider.get();
    activity.authManager = (UserAuthManager) app.authManagerProvider.get();
    activity.userStorage = (UserStorage) app.userStorageProvider.get();
  }

  @Override
  public final void injectExternalCameraActivity(ExternalCameraActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectStreakOverviewActivity(StreakOverviewActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    // Every object in this graph is created with new on each injection, so each
    // StreakOverviewActivity gets its own StreakViewModel and nothing in it is reused between
    // activity instances. Two separate MonthBuilder instances are built, one for
    // StreakOverviewViewModel and one for MonthDataSource, each with its own Clock and
    // UserLocaleResolver. Whether the repeated cacheProvider, appLocaleManagerProvider and
    // sessionRepositoryProvider calls return one shared object depends on how those providers are
    // scoped.
    activity.viewModel =
        new StreakViewModel(
            new StreakOverviewViewModel(
                app.cacheProvider.get(),
                new WeekdayNamesProvider(
                    new Clock(),
                    new WeekdayInitialsProvider(
                        app.cacheProvider.get(), app.appLocaleManagerProvider.get()),
                    new UserLocaleResolver(app.appLocaleManagerProvider.get())),
                new MonthBuilder(
                    new UserLocaleResolver(app.appLocaleManagerProvider.get()),
                    app.cacheProvider.get(),
                    new Clock()),
                new q3_2(
                    (SessionRepository) app.sessionRepositoryProvider.get(),
                    new ImageRequestFactory(app.provideRemoteConfig(), app.utilProvider.get()))),
            new UserSessionCache(app.sessionRepositoryProvider.get()),
            new UserSessionSource(app.sessionRepositoryProvider.get()),
            new MonthDataSource(
                new CalendarSources(
                    app.cacheProvider.get(), new Clock(), app.appLocaleManagerProvider.get()),
                (UserStorage) app.userStorageProvider.get(),
                new UserSessionWatcher(app.sessionRepositoryProvider.get()),
                new MonthBuilder(
                    new UserLocaleResolver(app.appLocaleManagerProvider.get()),
                    app.cacheProvider.get(),
                    new Clock())));
  }

  @Override
  public final void injectSphereBenefitsActivity(SphereBenefitsActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    AndroidPurchaseManager manager = purchaseManagerProvider.get();
    UserStorage userStorage = (UserStorage) app.userStorageProvider.get();
  }

  @Override
  public final void injectReorderHabitActivity(ReorderHabitActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
  }

  @Override
  public final void injectFullScreenAlarmActivity(FullScreenAlarmActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.habitEventScheduler = habitEventSchedulerProvider.get();
    activity.userStorage = (UserStorage) app.userStorageProvider.get();
    activity.picasso = (Picasso) app.picassoProvider.get();
    SettingsStore settingsStore = app.settingsStoreProvider.get();
    activity.notificationManager = app.notificationManagerProvider.get();
    activity.premiumRelay = app.premiumRelayProvider.get();
    activity.alarmRepository = app.alarmRepositoryProvider.get();
    activity.cache = app.cacheProvider.get();
    // This uses relationalSessionRepositoryProvider, which is a different binding from the
    // sessionRepositoryProvider used by the streak screen. Changing one does not change what this
    // activity receives.
    activity.sessionRepository = app.relationalSessionRepositoryProvider.get();
    activity.appLocaleManager = app.appLocaleManagerProvider.get();
  }

  @Override
  public final void injectSettingsActivity(SettingsActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    Picasso picasso = (Picasso) app.picassoProvider.get();
    activity.purchaseManager = purchaseManagerProvider.get();
    UserStorage userStorage = (UserStorage) app.userStorageProvider.get();
    activity.realtimeRepository = app.realtimeRepositoryProvider.get();
  }

  @Override
  public final void injectDailyPledgeActivity(DailyPledgeActivity activity) {
    AppComponentImpl app = appComponent;
    BaseActivityMembersInjector.injectQaManager(activity, app.qaManagerProvider.get());
    BaseActivityMembersInjector.injectAdProvider(activity, app.adsProvider.get());
    BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
    BaseActivityMembersInjector.injectBackupRestoreUseCase(
        activity, app.backupRestoreUseCaseProvider.get());
    BaseActivityMembersInjector.injectSupportNavigator(activity, app.createSupportNavigator());
    BaseActivityMembersInjector.injectActivityContext(activity, contextProvider.get());
    activity.picasso = (Picasso) app.picassoProvider.get();
    // The presenter is constructed here rather than taken from a provider field. Each injection
    // therefore gets its own DailyPledgePresenter, PledgeRepository and PledgeMapper, while the
    // APIs, store and cache come from the app component.
    activity.presenter =
        new DailyPledgePresenter(
            app.circlesApiProvider.get(),
            app.pledgeStoreProvider.get(),
            app.cacheProvider.get(),
            new PledgeRepository(
                app.feedApiProvider.get(),
                app.currentUserProvider.get(),
                app.analyticsProvider.get(),
                new PledgeMapper(
                    (UserStorage) app.userStorageProvider.get(),
                    app.circleMemberProvider.get(),
                    new PledgeClock(),
                    app.provideRemoteConfig())));
  }
}
