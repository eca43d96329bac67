/*
 * Supplies a fresh presenter wired from 27 dependency providers. The constructor, reached directly
 * or through the static create method, stores 26 injected providers and one fixed AppDateTime
 * provider in final fields; no other state is kept between calls. Each get() asks every provider
 * for a value in a fixed order and passes all but one of those values positionally to the
 * LorviTroPresenterImpl constructor. Because the fields are public and final, the wiring cannot
 * change after construction, but any caller can read or call the stored providers directly.
 */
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
public final class AppComponentProvider implements dagger.internal.Provider {

    /**
     * These five fields feed the presenter's 1st, 19th, 15th, 18th and 26th arguments; the
     * grouping of fields says nothing about argument order.
     */
    public final javax.inject.Provider<AppComponent> userProvider;
    public final javax.inject.Provider<RitualPlayItemsBuilder> courseProvider;
    public final javax.inject.Provider<OnboardingState> coachingProvider;
    public final javax.inject.Provider<CoachingTimeFrames> cardProvider;
    public final javax.inject.Provider<SkillProgressTracker> ringtoneProvider;

    /**
     * These eight fields feed the presenter's 2nd, 5th, 9th, 13th, 16th, 22nd, 24th and 25th
     * arguments, in field order.
     */
    public final javax.inject.Provider<ReminderManager> profileProvider;
    public final javax.inject.Provider<UiStorage> settingsProvider;
    public final javax.inject.Provider<GoalProgressPresenterBase> notificationProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public final javax.inject.Provider<DailyCoachingItemFactory> audioProvider;
    public final javax.inject.Provider<NoteProvider> operationProvider;
    public final javax.inject.Provider<SyncController> trainingProvider;
    public final javax.inject.Provider<RitualRepository> backgroundMusicProvider;

    /**
     * These four fields feed the presenter's 3rd, 7th, 10th and 12th arguments.
     */
    public final javax.inject.Provider<CheckInProcessor> sessionProvider;
    public final javax.inject.Provider<Feature> featureProvider;
    public final javax.inject.Provider<FeedItemFinder> reminderProvider;
    public final javax.inject.Provider<Clock> remoteConfigProvider;

    /**
     * These feed the 17th, 20th and 23rd arguments; the RemoteConfigStore from speechProvider
     * reaches no argument at all.
     */
    public final javax.inject.Provider<AppDateTime> remoteStoreProvider;
    public final javax.inject.Provider<RewardManager> skillProvider;
    public final javax.inject.Provider<AnchoredNoteConfig> syncProvider;
    public final javax.inject.Provider<RemoteConfigStore> speechProvider;

    /**
     * These six fields feed the presenter's 8th, 4th, 11th, 6th, 21st and 14th arguments, in field
     * order.
     */
    public final javax.inject.Provider<UserContentAvailabilityChecker> habitProvider;
    public final javax.inject.Provider<NotificationCallback> trackingProvider;
    public final javax.inject.Provider<RitualCongratContentManager> subscriptionProvider;
    public final javax.inject.Provider<DravoVioSyncScheduler> timelineProvider;
    public final javax.inject.Provider<RewardTracker> dravoVioProvider;
    public final javax.inject.Provider<BooleanPreference> preferenceProvider;

    /**
     * The parameter order differs from both the field order and the presenter's argument order.
     * Each argument is stored in the field of the same name, so swapping two same-typed javax.inject.Provider
     * arguments still compiles but wires the wrong dependency.
     */
    public AppComponentProvider(
            dagger.internal.Factory userProvider,
            javax.inject.Provider profileProvider,
            javax.inject.Provider sessionProvider,
            dagger.internal.Factory trackingProvider,
            javax.inject.Provider settingsProvider,
            SyncComponentFactory timelineProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider habitProvider,
            javax.inject.Provider notificationProvider,
            FeedItemFinderFactory reminderProvider,
            javax.inject.Provider subscriptionProvider,
            javax.inject.Provider remoteConfigProvider,
            javax.inject.Provider analyticsProvider,
            javax.inject.Provider preferenceProvider,
            javax.inject.Provider coachingProvider,
            javax.inject.Provider audioProvider,
            CoachingTimeFramesFactory cardProvider,
            javax.inject.Provider courseProvider,
            javax.inject.Provider skillProvider,
            javax.inject.Provider dravoVioProvider,
            javax.inject.Provider operationProvider,
            javax.inject.Provider syncProvider,
            javax.inject.Provider trainingProvider,
            javax.inject.Provider speechProvider,
            javax.inject.Provider backgroundMusicProvider,
            javax.inject.Provider ringtoneProvider) {

        // dagger.internal.Factory and the concrete factory types (SyncComponentFactory, FeedItemFinderFactory,
        // CoachingTimeFramesFactory) are stored as plain javax.inject.Provider providers and are read through
        // get() like the rest.
        this.userProvider = userProvider;
        // Each raw javax.inject.Provider argument is stored in a generically typed field by
        // unchecked conversion, so the compiler cannot check what these providers actually yield.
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
        // Not taken from any parameter: every AppComponentProvider gets
        // DateTimeHolder.Default.instance for the AppDateTime slot, so there are 26 parameters for
        // 27 fields and this dependency cannot be substituted through the constructor or create.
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
     * Static entry point that forwards its 26 arguments unchanged to the constructor and returns a
     * new instance on each call; it adds no checks, so a null argument is stored and only fails
     * with a NullPointerException inside get().
     */
    public static AppComponentProvider create(
            dagger.internal.Factory userProvider,
            javax.inject.Provider profileProvider,
            javax.inject.Provider sessionProvider,
            dagger.internal.Factory trackingProvider,
            javax.inject.Provider settingsProvider,
            SyncComponentFactory timelineProvider,
            javax.inject.Provider featureProvider,
            javax.inject.Provider habitProvider,
            javax.inject.Provider notificationProvider,
            FeedItemFinderFactory reminderProvider,
            javax.inject.Provider subscriptionProvider,
            javax.inject.Provider remoteConfigProvider,
            javax.inject.Provider analyticsProvider,
            javax.inject.Provider preferenceProvider,
            javax.inject.Provider coachingProvider,
            javax.inject.Provider audioProvider,
            CoachingTimeFramesFactory cardProvider,
            javax.inject.Provider courseProvider,
            javax.inject.Provider skillProvider,
            javax.inject.Provider dravoVioProvider,
            javax.inject.Provider operationProvider,
            javax.inject.Provider syncProvider,
            javax.inject.Provider trainingProvider,
            javax.inject.Provider speechProvider,
            javax.inject.Provider backgroundMusicProvider,
            javax.inject.Provider ringtoneProvider) {

        // Arguments are forwarded positionally in the same order as the parameter list, so a
        // change to either signature has to be repeated in the other and in the constructor body.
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

    /**
     * Providers are called one after another in this order; if any of them throws, the later ones
     * are never called and no presenter is built.
     */
    @Override
    public final Object get() {
        // Each assignment inserts a cast to the field's type argument, so a provider stored with
        // the wrong element type throws ClassCastException here rather than at construction.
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
        // The only value not sourced from a constructor argument; it lands in the presenter's 17th
        // position, between dailyCoachingItemFactory and coachingTimeFrames.
        AppDateTime appDateTime = remoteStoreProvider.get();
        CoachingTimeFrames coachingTimeFrames = cardProvider.get();
        // Local names here differ from their types: contentTracker is a RitualPlayItemsBuilder,
        // cardFlowHelper a RewardManager, cardRouter a RewardTracker, noteDelivery a NoteProvider
        // and cardStateStore a SyncController.
        RitualPlayItemsBuilder contentTracker = courseProvider.get();
        RewardManager cardFlowHelper = skillProvider.get();
        RewardTracker cardRouter = dravoVioProvider.get();
        NoteProvider noteDelivery = operationProvider.get();
        AnchoredNoteConfig anchoredNoteConfig = syncProvider.get();
        SyncController cardStateStore = trainingProvider.get();
        // Fetched but not passed to the presenter.
        RemoteConfigStore remoteConfigStore = speechProvider.get();
        // ritualDataSource and skillProgressTracker become the last two presenter arguments,
        // directly after cardStateStore, because the RemoteConfigStore is skipped.
        RitualRepository ritualDataSource = backgroundMusicProvider.get();
        SkillProgressTracker skillProgressTracker = ringtoneProvider.get();
        // Arguments follow the constructor's parameter order with appDateTime added and the
        // RemoteConfigStore left out, 26 values in all, bound to LorviTroPresenterImpl's
        // constructor by position; the result is returned as Object, so callers must cast it.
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
