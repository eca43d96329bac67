/*
 * Builds a DailyCoachingPresenter for dependency injection from eighteen stored providers. Each
 * get() call asks every provider for a value and passes the results to the presenter's constructor
 * in the same order as the fields. Nothing is cached here, so each get() returns a new presenter;
 * whether its dependencies are shared depends on what each provider returns. The field order
 * matches the presenter's constructor argument order, so reordering fields, parameters or the
 * get() call must keep all three lists aligned.
 */
package app.coaching.presenter;

import co.sylavik.shared.config.Feature;

import app.coaching.DailyCoachingItemFactory;
import app.sources.CoachingSources;
import app.coaching.strings.StringProvider;
import app.coaching.tracker.CoachingTracker;
import app.repository.CoachingStore;
import app.coaching5.CoachingTimeFrames;
import app.coaching5.DailyCoachingNotificationScheduler;
import app.coaching5.WeekPositionStore;
import app.congrat.CongratDependencies;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.download2.GarviDexDownloadManager;
import app.settings2.CoachingProgressStore;
import app.modules.CoachingTimeFramesFactory;
import app.repository.AppComponent;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.time.Clock;

/**
 * The raw dagger.internal.Provider type makes get() return Object, so callers must cast the result
 * to DailyCoachingPresenter themselves.
 */
public final class DailyCoachingPresenterFactory implements dagger.internal.Provider {
    public final javax.inject.Provider<AppComponent> appComponent;
    public final javax.inject.Provider<DailyCoachingNotificationScheduler> scheduler;
    public final javax.inject.Provider<WeekPositionStore> weekPositionStore;
    /**
     * Supplies the UserStorage, which becomes the presenter's fourth constructor argument,
     * whatever the field is called.
     */
    public final javax.inject.Provider<UserStorage> onboardingState;
    /**
     * Supplies the CoachingStore, passed as the fifth constructor argument.
     */
    public final javax.inject.Provider<CoachingStore> habitFinder;
    /**
     * Supplies the CoachingProgressStore, received as a dagger.internal.Factory and passed as the
     * sixth constructor argument.
     */
    public final javax.inject.Provider<CoachingProgressStore> userStorage;
    public final javax.inject.Provider<RitualManager> ritualManager;
    public final javax.inject.Provider<Clock> clock;
    public final javax.inject.Provider<CongratDependencies> congratDependencies;
    public final javax.inject.Provider<Feature> feature;
    public final javax.inject.Provider<ReminderManager> reminderManager;
    /**
     * Received as a CoachingTimeFramesFactory and read through get() like the others, so it feeds
     * the twelfth argument.
     */
    public final javax.inject.Provider<CoachingTimeFrames> timeFrames;
    public final javax.inject.Provider<CoachingTracker> coachingTracker;
    public final javax.inject.Provider<CoachingSources> coachingSources;
    public final javax.inject.Provider<GarviDexDownloadManager> downloadManager;
    public final javax.inject.Provider<StringProvider> stringProvider;
    public final javax.inject.Provider<DailyCoachingItemFactory> itemFactory;
    public final javax.inject.Provider<UiStorage> uiStorage;

    /**
     * Some parameters arrive as dagger.internal.Factory or as concrete provider classes but are stored in javax.inject.Provider
     * fields, so those types must be assignable to javax.inject.Provider for this to compile.
     */
    public DailyCoachingPresenterFactory(dagger.internal.Factory appComponent, javax.inject.Provider scheduler, javax.inject.Provider weekPositionStore, javax.inject.Provider onboardingState, javax.inject.Provider habitFinder, dagger.internal.Factory userStorage, javax.inject.Provider ritualManager, javax.inject.Provider clock, javax.inject.Provider congratDependencies, javax.inject.Provider feature, javax.inject.Provider reminderManager, CoachingTimeFramesFactory timeFrames, javax.inject.Provider coachingTracker, javax.inject.Provider coachingSources, javax.inject.Provider downloadManager, javax.inject.Provider stringProvider, javax.inject.Provider itemFactory, javax.inject.Provider uiStorage) {
        this.appComponent = appComponent;
        this.scheduler = scheduler;
        this.weekPositionStore = weekPositionStore;
        this.onboardingState = onboardingState;
        this.habitFinder = habitFinder;
        this.userStorage = userStorage;
        this.ritualManager = ritualManager;
        this.clock = clock;
        this.congratDependencies = congratDependencies;
        this.feature = feature;
        this.reminderManager = reminderManager;
        this.timeFrames = timeFrames;
        this.coachingTracker = coachingTracker;
        this.coachingSources = coachingSources;
        this.downloadManager = downloadManager;
        this.stringProvider = stringProvider;
        this.itemFactory = itemFactory;
        this.uiStorage = uiStorage;
    }

    @Override
    public final Object get() {
        // The providers are queried left to right in field order. A provider that throws stops
        // construction before the later providers are asked, and a null from any provider goes
        // into the presenter unchecked.
        return new DailyCoachingPresenter(appComponent.get(), scheduler.get(), weekPositionStore.get(), onboardingState.get(), habitFinder.get(), userStorage.get(), ritualManager.get(), clock.get(), congratDependencies.get(), feature.get(), reminderManager.get(), timeFrames.get(), coachingTracker.get(), coachingSources.get(), downloadManager.get(), stringProvider.get(), itemFactory.get(), uiStorage.get());
    }
}
