/*
 * A Dagger provider that builds one of three objects, chosen by kind, each time get is called,
 * from nine providers read in order. Kind 0 builds a DravoVioSyncScheduler, kind 1 a
 * DailyCoachingNotificationScheduler, and any other kind a HomeDependencies that takes a
 * DravoVioSyncScheduler from its fifth provider. Every get asks all nine providers again, so
 * whether dependencies are shared between builds is up to those providers.
 */
package app.sync3;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.operation.OperationScheduler;

import app.analytics.AnalyticsTracker;
import app.coaching5.CoachingContentProvider;
import app.coaching5.CoachingTimeFrames;
import app.coaching5.DailyCoachingNotificationScheduler;
import app.coaching5.WeekPositionStore;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.home.HomeDependencies;
import app.language.DaysSinceOnboarding;
import app.language.OnboardingState;
import app.notifications2.BatchNotificationScheduler;
import app.notifications2.NotificationCallback;
import app.repository.AppComponent;
import app.repository.CoachingStore;
import app.repository.NotificationStore;
import app.repository.RitualRepository;
import app.skill.SkillChallengeChecker;
import app.skill.SkillProgressTracker;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.features.FeatureFlags;
import app.syncstate.SyncTracker;
import sync.SyncUseCaseCollectionProvider;
import app.time.AppDateTime;
import app.time.Clock;

public final class SyncComponentFactory implements dagger.internal.Provider {
    /**
     * Chooses what get builds; it is fixed at construction and never changes.
     */
    public final int kind;

    /**
     * The providers are raw, so nothing checks their types when the factory is made; their
     * position alone decides which constructor argument each one feeds.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;

    /**
     * The kind comes last, after the nine providers.
     */
    public SyncComponentFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, int i) {
        this.kind = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Providers one to nine must match DravoVioSyncScheduler's constructor order. A
            // wrong type throws ClassCastException here, not when the factory is created.
            case 0:
                // Providers are read one to nine in argument order. Each get asks them again, so a
                // provider that makes new objects gives a new dependency for every build.
                OperationScheduler operationScheduler = (OperationScheduler) this.firstProvider.get();
                BooleanPreference booleanPreference = (BooleanPreference) this.secondProvider.get();
                StringPreference stringPreference = (StringPreference) this.thirdProvider.get();
                SyncUseCaseCollectionProvider synchronizerRegistry = (SyncUseCaseCollectionProvider) this.fourthProvider.get();
                DaysSinceOnboarding daysSinceOnboarding = (DaysSinceOnboarding) this.fifthProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.sixthProvider.get();
                SyncTracker syncTracker = (SyncTracker) this.seventhProvider.get();
                SkillSyncStatus skillSyncStatus = (SkillSyncStatus) this.eighthProvider.get();
                SkillChallengeChecker skillChallengeChecker = (SkillChallengeChecker) this.ninthProvider.get();
                // A new scheduler for every get; its constructor also builds its own
                // ContentUpdateSyncScheduler and takes the worker from the first provider's
                // scheduler.
                return new DravoVioSyncScheduler(operationScheduler, booleanPreference, stringPreference, synchronizerRegistry, daysSinceOnboarding, featureFlags, syncTracker, skillSyncStatus, skillChallengeChecker);
            case 1:
                // Kind 1 reuses the same nine slots for coaching types: here the first slot must
                // be a CoachingStore, not an OperationScheduler, so one factory's providers suit
                // only its own kind.
                CoachingStore coachingStore = (CoachingStore) this.firstProvider.get();
                BatchNotificationScheduler batchNotificationScheduler = (BatchNotificationScheduler) this.secondProvider.get();
                WeekPositionStore weekPositionStore = (WeekPositionStore) this.thirdProvider.get();
                CoachingContentProvider coachingContentProvider = (CoachingContentProvider) this.fourthProvider.get();
                NotificationStore notificationStore = (NotificationStore) this.fifthProvider.get();
                // Feature and Clock come from slots six and eight; swapping them fails at the
                // cast.
                Feature feature = (Feature) this.sixthProvider.get();
                OnboardingState onboardingState = (OnboardingState) this.seventhProvider.get();
                Clock clock = (Clock) this.eighthProvider.get();
                CoachingTimeFrames coachingTimeFrames = (CoachingTimeFrames) this.ninthProvider.get();
                return new DailyCoachingNotificationScheduler(coachingStore, batchNotificationScheduler, weekPositionStore, coachingContentProvider, notificationStore, feature, onboardingState, clock, coachingTimeFrames);
            // Any kind other than 0 or 1 lands here. The fifth provider must yield a
            // DravoVioSyncScheduler, such as one built by a kind 0 factory.
            default:
                AppComponent appRepository = (AppComponent) this.firstProvider.get();
                ReminderManager reminderManager = (ReminderManager) this.secondProvider.get();
                CheckInProcessor checkInProcessor = (CheckInProcessor) this.thirdProvider.get();
                NotificationCallback notificationCallback = (NotificationCallback) this.fourthProvider.get();
                // If the fifth provider is a kind 0 factory, each HomeDependencies gets a new
                // scheduler with its own ContentUpdateSyncScheduler.
                DravoVioSyncScheduler dravoVioSyncScheduler = (DravoVioSyncScheduler) this.fifthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.sixthProvider.get();
                AppDateTime appDateTime = (AppDateTime) this.seventhProvider.get();
                RitualRepository ritualRepository = (RitualRepository) this.eighthProvider.get();
                SkillProgressTracker skillProgressTracker = (SkillProgressTracker) this.ninthProvider.get();
                // All nine values are passed in the same order they were read.
                return new HomeDependencies(appRepository, reminderManager, checkInProcessor, notificationCallback, dravoVioSyncScheduler, analyticsTracker, appDateTime, ritualRepository, skillProgressTracker);
        }
    }
}
