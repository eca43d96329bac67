package app.callbacks4;

import co.sylavik.shared.config.Feature;

import app.analytics.AnalyticsTracker;
import app.calreno.AnchoredNoteConfig;
import rewards.RewardManager;
import rewards.RewardTracker;
import rewards.SyncController;
import app.coaching.DailyCoachingItemFactory;
import app.coaching5.CoachingTimeFrames;
import app.congrat.RitualCongratContentManager;
import notification.RitualPlayItemsBuilder;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.factories.FeedItemFinderFactory;
import app.language.OnboardingState;
import app.modules.CoachingTimeFramesFactory;
import notes.NoteProvider;
import app.notifications2.NotificationCallback;
import app.remoteconfig.RemoteConfigStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.skill.SkillProgressTracker;
import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.sync3.DravoVioSyncScheduler;
import app.sync3.SyncComponentFactory;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateTimeHolder;
import feed.FeedItemFinder;
import goal.progress.GoalProgressPresenterBase;

/**
 * Builds a new LorviTroPresenterImpl on every get(). Each dependency is resolved from its provider at
 * that call, not at construction. Field names do not match the types they hold, so go by the
 * generic type: for example, remoteConfigProvider yields the Clock.
 */
public final class AppComponentProvider implements pd0.d_2 {

    public final je0.a_2<AppComponent> userProvider;
    public final je0.a_2<RitualPlayItemsBuilder> courseProvider;
    public final je0.a_2<OnboardingState> coachingProvider;
    public final je0.a_2<CoachingTimeFrames> cardProvider;
    public final je0.a_2<SkillProgressTracker> ringtoneProvider;

    public final je0.a_2<ReminderManager> profileProvider;
    public final je0.a_2<UiStorage> settingsProvider;
    public final je0.a_2<GoalProgressPresenterBase> notificationProvider;
    public final je0.a_2<AnalyticsTracker> analyticsProvider;
    public final je0.a_2<DailyCoachingItemFactory> audioProvider;
    public final je0.a_2<NoteProvider> operationProvider;
    public final je0.a_2<SyncController> trainingProvider;
    public final je0.a_2<RitualRepository> backgroundMusicProvider;

    public final je0.a_2<CheckInProcessor> sessionProvider;
    public final je0.a_2<Feature> featureProvider;
    public final je0.a_2<FeedItemFinder> reminderProvider;
    public final je0.a_2<Clock> remoteConfigProvider;

    public final je0.a_2<AppDateTime> remoteStoreProvider;
    public final je0.a_2<RewardManager> skillProvider;
    public final je0.a_2<AnchoredNoteConfig> syncProvider;
    public final je0.a_2<RemoteConfigStore> speechProvider;

    public final je0.a_2<UserContentAvailabilityChecker> habitProvider;
    public final je0.a_2<NotificationCallback> trackingProvider;
    public final je0.a_2<RitualCongratContentManager> subscriptionProvider;
    public final je0.a_2<DravoVioSyncScheduler> timelineProvider;
    public final je0.a_2<RewardTracker> dravoVioProvider;
    public final je0.a_2<BooleanPreference> preferenceProvider;

    /**
     * The parameter order differs from both the field order and the presenter's argument order.
     * Each argument is stored in the field of the same name, so swapping two same-typed je0.a_2
     * arguments still compiles but wires the wrong dependency.
     */
    public AppComponentProvider(
            pd0.b_2 userProvider,
            je0.a_2 profileProvider,
            je0.a_2 sessionProvider,
            pd0.b_2 trackingProvider,
            je0.a_2 settingsProvider,
            SyncComponentFactory timelineProvider,
            je0.a_2 featureProvider,
            je0.a_2 habitProvider,
            je0.a_2 notificationProvider,
            FeedItemFinderFactory reminderProvider,
            je0.a_2 subscriptionProvider,
            je0.a_2 remoteConfigProvider,
            je0.a_2 analyticsProvider,
            je0.a_2 preferenceProvider,
            je0.a_2 coachingProvider,
            je0.a_2 audioProvider,
            CoachingTimeFramesFactory cardProvider,
            je0.a_2 courseProvider,
            je0.a_2 skillProvider,
            je0.a_2 dravoVioProvider,
            je0.a_2 operationProvider,
            je0.a_2 syncProvider,
            je0.a_2 trainingProvider,
            je0.a_2 speechProvider,
            je0.a_2 backgroundMusicProvider,
            je0.a_2 ringtoneProvider) {

        // pd0.b_2 and the concrete factory types (SyncComponentFactory, FeedItemFinderFactory,
        // CoachingTimeFramesFactory) are stored as plain je0.a_2 providers and are read through
        // get() like the rest.
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.sessionProvider = sessionProvider;
        this.trackingProvider = trackingProvider;
        this.settingsProvider = settingsProvider;
        this.timelineProvider = timelineProvider;
        this.featureProvider = featureProvider;
        this.habitProvider = habitProvider;
        this.notificationProvider = notificationProvider;
        this.reminderProvider = reminderProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferenceProvider = preferenceProvider;
        this.coachingProvider = coachingProvider;
        this.audioProvider = audioProvider;
        // remoteStoreProvider is not a constructor argument. It always comes from
        // DateTimeHolder.Default.instance, so callers cannot substitute the AppDateTime source.
        this.remoteStoreProvider = DateTimeHolder.Default.instance;
        this.cardProvider = cardProvider;
        this.courseProvider = courseProvider;
        this.skillProvider = skillProvider;
        this.dravoVioProvider = dravoVioProvider;
        this.operationProvider = operationProvider;
        this.syncProvider = syncProvider;
        this.trainingProvider = trainingProvider;
        this.speechProvider = speechProvider;
        this.backgroundMusicProvider = backgroundMusicProvider;
        this.ringtoneProvider = ringtoneProvider;
    }

    /**
     * Static factory with exactly the constructor's parameter order; it forwards every argument
     * unchanged.
     */
    public static AppComponentProvider create(
            pd0.b_2 userProvider,
            je0.a_2 profileProvider,
            je0.a_2 sessionProvider,
            pd0.b_2 trackingProvider,
            je0.a_2 settingsProvider,
            SyncComponentFactory timelineProvider,
            je0.a_2 featureProvider,
            je0.a_2 habitProvider,
            je0.a_2 notificationProvider,
            FeedItemFinderFactory reminderProvider,
            je0.a_2 subscriptionProvider,
            je0.a_2 remoteConfigProvider,
            je0.a_2 analyticsProvider,
            je0.a_2 preferenceProvider,
            je0.a_2 coachingProvider,
            je0.a_2 audioProvider,
            CoachingTimeFramesFactory cardProvider,
            je0.a_2 courseProvider,
            je0.a_2 skillProvider,
            je0.a_2 dravoVioProvider,
            je0.a_2 operationProvider,
            je0.a_2 syncProvider,
            je0.a_2 trainingProvider,
            je0.a_2 speechProvider,
            je0.a_2 backgroundMusicProvider,
            je0.a_2 ringtoneProvider) {

        return new AppComponentProvider(
                userProvider,
                profileProvider,
                sessionProvider,
                trackingProvider,
                settingsProvider,
                timelineProvider,
                featureProvider,
                habitProvider,
                notificationProvider,
                reminderProvider,
                subscriptionProvider,
                remoteConfigProvider,
                analyticsProvider,
                preferenceProvider,
                coachingProvider,
                audioProvider,
                cardProvider,
                courseProvider,
                skillProvider,
                dravoVioProvider,
                operationProvider,
                syncProvider,
                trainingProvider,
                speechProvider,
                backgroundMusicProvider,
                ringtoneProvider);
    }

    @Override
    public final Object get() {
        // Locals follow the presenter's argument order apart from the RemoteConfigStore. Keep the
        // two lists aligned when adding a dependency.
        AppComponent appComponent = userProvider.get();
        ReminderManager reminderManager = profileProvider.get();
        CheckInProcessor checkInProcessor = sessionProvider.get();
        NotificationCallback notificationCallback = trackingProvider.get();
        UiStorage uiStorage = settingsProvider.get();
        DravoVioSyncScheduler dravoVioSyncScheduler = timelineProvider.get();
        Feature feature = featureProvider.get();
        UserContentAvailabilityChecker availabilityChecker = habitProvider.get();
        GoalProgressPresenterBase goalProgressPresenter = notificationProvider.get();
        FeedItemFinder feedItemFinder = reminderProvider.get();
        RitualCongratContentManager congratContentManager = subscriptionProvider.get();
        Clock clock = remoteConfigProvider.get();
        AnalyticsTracker analyticsTracker = analyticsProvider.get();
        BooleanPreference booleanPreference = preferenceProvider.get();
        OnboardingState onboardingState = coachingProvider.get();
        DailyCoachingItemFactory dailyCoachingItemFactory = audioProvider.get();
        AppDateTime appDateTime = remoteStoreProvider.get();
        CoachingTimeFrames coachingTimeFrames = cardProvider.get();
        RitualPlayItemsBuilder contentTracker = courseProvider.get();
        RewardManager cardFlowHelper = skillProvider.get();
        RewardTracker cardRouter = dravoVioProvider.get();
        NoteProvider noteDelivery = operationProvider.get();
        AnchoredNoteConfig anchoredNoteConfig = syncProvider.get();
        SyncController cardStateStore = trainingProvider.get();
        // Fetched but not passed to the presenter.
        RemoteConfigStore remoteConfigStore = speechProvider.get();
        RitualRepository ritualDataSource = backgroundMusicProvider.get();
        SkillProgressTracker skillProgressTracker = ringtoneProvider.get();
        // Arguments are positional. Several neighbours are provider-backed interfaces, so a
        // reordering that still type-checks would pass values into the wrong parameters.
        return new LorviTroPresenterImpl(
                appComponent,
                reminderManager,
                checkInProcessor,
                notificationCallback,
                uiStorage,
                dravoVioSyncScheduler,
                feature,
                availabilityChecker,
                goalProgressPresenter,
                feedItemFinder,
                congratContentManager,
                clock,
                analyticsTracker,
                booleanPreference,
                onboardingState,
                dailyCoachingItemFactory,
                appDateTime,
                coachingTimeFrames,
                contentTracker,
                cardFlowHelper,
                cardRouter,
                noteDelivery,
                anchoredNoteConfig,
                cardStateStore,
                ritualDataSource,
                skillProgressTracker
        );
    }
}
