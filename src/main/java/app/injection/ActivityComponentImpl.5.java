package app.injection;

import android.content.Context;

import alarms.AlarmTimeCalculator;
import audio.CoachingAudioPresenter;
import challenge.ChallengeAvailabilityChecker;
import challenge.ChallengePresenter;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity;
import co.sylavik.app.deeplink.DeepLinkHandlerActivity_MembersInjector;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.screen.BaseActivityMembersInjector;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.coaching.audio.CoachingAudioActivity;
import co.sylavik.app.ui.screen.coaching.video.CoachingVideoActivity;
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity;
import co.sylavik.app.ui.screen.createhabit.CreateHabitActivity;
import co.sylavik.app.ui.screen.createritual.CreateRitualActivity;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.app.ui.screen.feedback.FreshChatStartingActivity;
import co.sylavik.app.ui.screen.sydetor.SydeTorActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialScreenActivity;
import co.sylavik.app.ui.screen.main.stat.StatActivity;
import co.sylavik.app.ui.screen.notification.feed.CyvoNiaActivity;
import co.sylavik.app.ui.screen.profile.edit.EditProfileActivity;
import co.sylavik.app.ui.screen.setting.AdvancedSettingsActivity;
import co.sylavik.app.ui.screen.share.GenericShareActivity;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;
import app.time.Clock;
import coaching.GarviDexPresenter;
import coaching.CoachingVideoPresenter;
import common.SimpleScreenActivity;
import config.AppConfig;
import data.RitualRepository;
import deeplinking.DeepLinkPresenter;
import app.ui.dispatch.ContinuationAdapter;
import feed.FeedPostService;
import feed.FeedPostUploader;
import gating.PremiumGate;
import habits.AddHabitPresenter;
import helper.ActivityHelper;
import hosting.HostingEligibilityChecker;
import welvodex.SydeTorPresenter;
import ids.IdGenerator;
import interstitial.InterstitialPresenter;
import layout.ViewModule;
import lazy.LazyFactory;
import solnezo.EndSolneZoUseCase;
import solnezo.JoinSolneZoUseCase;
import solnezo.LeaveSolneZoUseCase;
import solnezo.SolneZoRepository;
import solnezo.SolneZoStateResolver;
import solnezo.StartSolneZoUseCase;
import media.MediaSessionHelper;
import modules.ActivityModule;
import modules.NavigationModule;
import modules.PresenterModule;
import notifications.CyvoNiaPresenter;
import player.VideoPlayerFactory;
import premium.PremiumManager;
import presenter.PremiumStatusPresenter;
import provider.Provider;
import rating.RatingPresenter;
import reminder.ReminderPresenter;
import ritual.RitualEditor;
import ritual.RitualLoader;
import ritualhabits.UserHabitLoader;
import ritualsync.ChallengeRitualCreator;
import ritualsync.RitualAlarmBuilder;
import ritualsync.RitualDateResolver;
import ritualsync.RitualHabitsBuilder;
import ritualsync.RitualOrderResolver;
import ritualsync.RitualScheduleUpdater;
import rules.RuleEvaluator;
import scheduling.StartTimeCalculator;
import share.SharePresenter;
import social.SocialShareController;
import social.SocialShareTracker;
import storage.UserStorage;
import tips.TipsPresenter;
import tracking.ScreenLogger;
import tracking.ScreenTracker;
import user.UserSession;
import video.CoachingVideoLoader;
import view.PremiumStatusView;
import widget.WidgetUpdater;

import com.squareup.picasso.Picasso;

/* Activity-scoped injector: fills each screen's dependencies from the app graph. */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Each inject method dereferences these providers when it runs. Every provider a method uses
     * must be assigned before that method is called, or injection fails with a
     * NullPointerException.
     */
    public Provider<AppConfig> appConfigProvider;
    /**
     * Always the same object as this. newSubcomponent passes it as the parent of the continuation
     * subcomponent.
     */
    public final ActivityComponentImpl self = this;
    /**
     * The only path to app-scoped dependencies. Each method copies it into a local before use.
     */
    public final AppComponentImpl appComponent;
    public Provider<Context> contextProvider;
    public Provider<ScreenTracker> screenTrackerProvider;
    public ActivityModule activityModule;
    public Provider<ScreenLogger> screenLoggerProvider;
    public Provider<SocialShareController> socialShareControllerProvider;
    public ViewModule primaryViewModule;
    public ActivityHelper activityHelper;
    public Provider<SocialShareTracker> socialShareTrackerProvider;
    public Provider<androidx.appcompat.app.e_2> activityProvider;
    public Provider<RitualLoader> ritualLoaderProvider;
    public Provider<PendingDeepLinkProvider> pendingDeepLinkProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<RitualEditor> ritualEditorProvider;
    public Provider<AndroidPurchaseManager> purchaseManagerProvider;
    public Provider<DeepLinkIntentHandler> deepLinkIntentHandlerProvider;
    public NavigationModule navigationModule;
    public ViewModule secondaryViewModule;
    public PresenterModule presenterModule;
    public Provider<WidgetUpdater> widgetUpdaterProvider;
    public Provider<ReminderPresenter> reminderPresenterProvider;
    public Provider<AddHabitPresenter> addHabitPresenterProvider;
    public Provider<TipsPresenter> tipsPresenterProvider;
    public Provider<GetChallengeListUseCase> getChallengeListUseCaseProvider;
    public Provider<ChallengePresenter> challengePresenterProvider;
    public Provider<RatingPresenter> ratingPresenterProvider;
    public Provider<DeepLinkPresenter> deepLinkPresenterProvider;
    public Provider<PremiumStatusPresenter> premiumStatusPresenterProvider;
    public Provider<SharePresenter> sharePresenterProvider;
    public Provider<CoachingAudioPresenter> coachingAudioPresenterProvider;
    public Provider<MediaSessionHelper> mediaSessionHelperProvider;
    public Provider<CoachingVideoPresenter> coachingVideoPresenterProvider;
    public Provider<CyvoNiaPresenter> cyvoNiaPresenterProvider;
    public Provider<GarviDexPresenter> garviDexPresenterProvider;

    @Override
    public final void injectEditRitual(EditRitualActivity activity) {
        // Every activity method starts with the same six BaseActivityMembersInjector calls and
        // only then sets the screen's own fields. This class does the base injections nowhere
        // else, so a new activity method needs all six as well.
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        // contextProvider is this component's own provider, while the five calls above it draw on
        // the app component.
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        // The cast requires the provider to return a Picasso instance. Any other type fails here
        // with a ClassCastException when the screen is injected.
        activity.picasso = (Picasso) app.picassoProvider.get();
        activity.remoteConfig = app.remoteConfigProvider.get();
        activity.ritualEditor = ritualEditorProvider.get();
        activity.premiumManager = app.premiumManagerProvider.get();
    }

    @Override
    public final void injectCoachingVideo(CoachingVideoActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        // The base injector has already received feature flags. This fills the activity's own
        // field from a separate app.featureFlags() call.
        activity.featureFlags = app.featureFlags();
        activity.presenter = coachingVideoPresenterProvider.get();
        // The loader and the player factory are created with new rather than taken from a
        // provider. Any state they hold lives only as long as this activity.
        activity.videoLoader = new CoachingVideoLoader(app.coachingRepositoryProvider.get(), app.apiClient());
        activity.videoPlayerFactory = new VideoPlayerFactory(contextProvider.get(), app.mediaCacheProvider.get());
        activity.mediaSessionHelper = mediaSessionHelperProvider.get();
    }

    /**
     * Only the six base-class fields are injected; this screen gets nothing of its own.
     */
    @Override
    public final void injectSimpleScreen(SimpleScreenActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectCreateHabit(CreateHabitActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectCoachingAudio(CoachingAudioActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        activity.presenter = coachingAudioPresenterProvider.get();
        activity.configStorage = app.configStorageProvider.get();
        activity.audioPlayer = app.audioPlayerProvider.get();
        // The cast to UserStorage fails with a ClassCastException if the provider yields another
        // type.
        activity.userStorage = (UserStorage) app.userStorageProvider.get();
        activity.downloadManager = AppComponentImpl.createDownloadManager(app);
        // premiumManagerProvider.get() is called here and again for the gate below. Whether both
        // calls give the same manager depends on that provider.
        activity.premiumManager = app.premiumManagerProvider.get();
        activity.sessionTracker = AppComponentImpl.createSessionTracker(app);
        activity.shareHelper = app.shareHelper();
        activity.purchaseManager = purchaseManagerProvider.get();
        // A new gate is built for each injection. The premium manager is cast to PremiumManager
        // first, so a provider returning another type fails here.
        activity.premiumGate = new PremiumGate((PremiumManager) app.premiumManagerProvider.get(), 3);
        activity.audioCache = app.audioCacheProvider.get();
        activity.audioSettings = app.audioSettingsProvider.get();
        activity.coachingTracker = app.coachingTracker();
        activity.featureFlags = app.featureFlags();
        activity.networkChecker = app.networkChecker();
        activity.playbackNotifier = AppComponentImpl.createPlaybackNotifier(app);
        activity.mediaSessionHelper = mediaSessionHelperProvider.get();
    }

    @Override
    public final void injectAdvancedSettings(AdvancedSettingsActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectEditProfile(EditProfileActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectGarviDex(GarviDexActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        activity.presenter = garviDexPresenterProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
        activity.featureFlags = app.featureFlags();
    }

    /**
     * This injects a view, not an activity, so none of the base-activity injections apply. Only
     * these two fields are set.
     */
    @Override
    public final void injectView(PremiumStatusView view) {
        view.presenter = premiumStatusPresenterProvider.get();
        view.premiumManager = appComponent.premiumManagerProvider.get();
    }

    /**
     * Each call builds a new subcomponent linked to this activity component and the same app
     * component.
     */
    @Override
    public final ContinuationSubcomponentImpl newSubcomponent(ContinuationAdapter adapter) {
        ActivityComponentImpl activityComponent = self;
        AppComponentImpl app = appComponent;
        return new ContinuationSubcomponentImpl(app, activityComponent);
    }

    @Override
    public final void injectGenericShare(GenericShareActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        activity.presenter = sharePresenterProvider.get();
        // The share media provider is wrapped rather than called, so no share media instance is
        // obtained while the activity is injected.
        activity.shareMediaProvider = LazyFactory.lazyOf(app.shareMediaProvider);
        activity.picasso = (Picasso) app.picassoProvider.get();
        activity.shareHelper = app.shareHelper();
    }

    @Override
    public final void injectInterstitialScreen(InterstitialScreenActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        // The presenter and its RuleEvaluator are built fresh for each activity.
        // clockProvider.get() is called twice: once cast to Clock for the evaluator and once for
        // the presenter.
        activity.presenter = new InterstitialPresenter(app.remoteConfigProvider.get(),
                new RuleEvaluator(3, app.userProperties(), (Clock) app.clockProvider.get()),
                app.clockProvider.get());
    }

    @Override
    public final void injectCyvoNia(CyvoNiaActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        activity.presenter = cyvoNiaPresenterProvider.get();
        activity.notificationRepository = app.notificationRepositoryProvider.get();
        activity.eventBus = app.eventBusProvider.get();
    }

    @Override
    public final void injectSydeTor(SydeTorActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        SydeTorPresenter presenter;
        // The whole host-live-challenge graph is built with new on every call, so each injected
        // activity gets its own presenter, use cases, resolvers and builders. The presenter takes
        // two arguments: the hostable-challenges use case and a SolneZoRepository that
        // receives everything after it. The closing run of five parentheses ends
        // RitualDateResolver, RitualScheduleUpdater, ChallengeRitualCreator,
        // SolneZoRepository and the presenter, in that order. A signature change in any of
        // these classes means editing this nesting.
        presenter = new SydeTorPresenter(new GetHostableChallengesUseCase(app.challengeApiProvider.get(),
                app.hostedChallengeStorageProvider.get(), new HostingEligibilityChecker(app.userProfileProvider.get()),
                new ChallengeAvailabilityChecker((RitualRepository) app.ritualRepositoryProvider.get())),
                new SolneZoRepository(app.solneZoServiceProvider.get(),
                new JoinSolneZoUseCase(app.apiClient(), app.solneZoDaoProvider.get(),
                        app.hostedChallengeStorageProvider.get(), app.participantDaoProvider.get()),
                new LeaveSolneZoUseCase(app.apiClient(), app.solneZoDaoProvider.get(),
                        app.challengeRitualDaoProvider.get()),
                new StartSolneZoUseCase(app.apiClient(), app.solneZoDaoProvider.get(),
                        app.habitDaoProvider.get(),
                        new StartTimeCalculator(app.clockProvider.get(), app.serverTimeProvider.get())),
                new EndSolneZoUseCase(app.apiClient(), app.solneZoDaoProvider.get(),
                        app.challengeResultDaoProvider.get()),
                new FeedPostService(app.feedServiceProvider.get(),
                        new FeedPostUploader(app.apiClient(), app.solneZoDaoProvider.get(),
                                app.feedPostDaoProvider.get()),
                        app.feedPostDaoProvider.get(), app.eventBusProvider.get()),
                app.solneZoSyncProvider.get(), app.eventBusProvider.get(),
                new SolneZoStateResolver(app.userHabitDaoProvider.get(), app.challengeRitualDaoProvider.get(),
                        app.habitDaoProvider.get(), app.challengeResultDaoProvider.get(),
                        app.hostedChallengeStorageProvider.get()),
                app.challengeRitualDaoProvider.get(), app.habitDaoProvider.get(),
                new ChallengeRitualCreator(app.ritualManagerProvider.get(),
                        (RitualRepository) app.ritualRepositoryProvider.get(),
                        (UserStorage) app.userStorageProvider.get(),
                new RitualDateResolver(app.challengeRitualDaoProvider.get(), app.configStorageProvider.get(),
                        app.ritualTimeCalculator()), app.configStorageProvider.get(),
                new RitualHabitsBuilder(app.ritualTimeCalculator(), new IdGenerator(), app.userHabitDaoProvider.get()),
                new RitualAlarmBuilder(new AlarmTimeCalculator(app.habitDaoProvider.get()), app.habitDaoProvider.get(),
                        app.configStorageProvider.get(), app.userHabitDaoProvider.get()),
                new RitualScheduleUpdater((UserStorage) app.userStorageProvider.get(), app.habitDaoProvider.get(),
                new RitualOrderResolver((RitualRepository) app.ritualRepositoryProvider.get(),
                        app.configStorageProvider.get(), app.onboardingCompletedProvider.get(),
                        app.ritualTimeCalculator()),
                new UserHabitLoader((RitualRepository) app.ritualRepositoryProvider.get(),
                        app.userHabitRepositoryProvider.get()),
                app.alarmManagerProvider.get(), app.ritualTimeCalculator(), app.configStorageProvider.get(),
                app.reminderSchedulerProvider.get(),
                new IdGenerator(), new RitualDateResolver(app.challengeRitualDaoProvider.get(),
                        app.configStorageProvider.get(), app.ritualTimeCalculator())))));
        // The presenter is assigned only after the whole graph has been built. If any constructor
        // above throws, the exception leaves this method and the activity's presenter field is not
        // set here.
        activity.presenter = presenter;
        activity.premiumManager = app.premiumManagerProvider.get();
    }

    @Override
    public final void injectCreateRitual(CreateRitualActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectAddHabit(AddHabitActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        // The presenter and the purchase manager come from this component's providers. The habit
        // list and Picasso come from the app component.
        activity.presenter = addHabitPresenterProvider.get();
        activity.habitListProvider = app.habitListProvider.get();
        activity.picasso = (Picasso) app.picassoProvider.get();
        activity.purchaseManager = purchaseManagerProvider.get();
    }

    @Override
    public final void injectStat(StatActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
    }

    @Override
    public final void injectFreshChat(FreshChatStartingActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        activity.freshchatManager = app.freshchatManagerProvider.get();
    }

    @Override
    public final void injectDeepLink(DeepLinkHandlerActivity activity) {
        AppComponentImpl app = appComponent;
        BaseActivityMembersInjector.injectLocaleManager(activity, app.localeManagerProvider.get());
        BaseActivityMembersInjector.injectThemeManager(activity, app.themeManagerProvider.get());
        BaseActivityMembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        BaseActivityMembersInjector.injectCrashReporter(activity, app.crashReporterProvider.get());
        BaseActivityMembersInjector.injectFeatureFlags(activity, app.featureFlags());
        BaseActivityMembersInjector.injectContext(activity, contextProvider.get());
        // The handler-specific fields are set through DeepLinkHandlerActivity_MembersInjector
        // after the base injections.
        DeepLinkHandlerActivity_MembersInjector.injectPresenter(activity, deepLinkPresenterProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectPendingDeepLinkProvider(activity, pendingDeepLinkProvider.get());
        // Analytics is injected a second time here, once for the base class above and once for the
        // handler, each from its own analyticsProvider.get() call.
        DeepLinkHandlerActivity_MembersInjector.injectAnalytics(activity, app.analyticsProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectUserStorage(activity, (UserStorage) app.userStorageProvider.get());
        // As in injectGenericShare, the provider is wrapped and not called, so no share media is
        // obtained during injection.
        DeepLinkHandlerActivity_MembersInjector.injectShareMediaProviderLazy(activity,
                LazyFactory.lazyOf(app.shareMediaProvider));
        DeepLinkHandlerActivity_MembersInjector.injectDeepLinkIntentHandler(activity,
                deepLinkIntentHandlerProvider.get());
        DeepLinkHandlerActivity_MembersInjector.injectOnboardingCompleted(activity,
                app.onboardingCompletedProvider.get());
    }
}
