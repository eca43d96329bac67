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
 * Each get() builds a new DailyCoachingPresenter and asks every provider for a fresh value;
 * nothing is cached in this factory, so any sharing of instances is decided by the providers
 * themselves.
 */
public final class DailyCoachingPresenterFactory implements pd0.d_2 {
    public final je0.a_2<AppComponent> appComponent;
    public final je0.a_2<DailyCoachingNotificationScheduler> scheduler;
    public final je0.a_2<WeekPositionStore> weekPositionStore;
    public final je0.a_2<UserStorage> onboardingState;
    public final je0.a_2<CoachingStore> habitFinder;
    public final je0.a_2<CoachingProgressStore> userStorage;
    public final je0.a_2<RitualManager> ritualManager;
    public final je0.a_2<Clock> clock;
    public final je0.a_2<CongratDependencies> congratDependencies;
    public final je0.a_2<Feature> feature;
    public final je0.a_2<ReminderManager> reminderManager;
    public final je0.a_2<CoachingTimeFrames> timeFrames;
    public final je0.a_2<CoachingTracker> coachingTracker;
    public final je0.a_2<CoachingSources> coachingSources;
    public final je0.a_2<GarviDexDownloadManager> downloadManager;
    public final je0.a_2<StringProvider> stringProvider;
    public final je0.a_2<DailyCoachingItemFactory> itemFactory;
    public final je0.a_2<UiStorage> uiStorage;

    /**
     * Some parameters arrive as pd0.b_2 or as concrete provider classes but are stored in je0.a_2
     * fields, so those types must be assignable to je0.a_2 for this to compile.
     */
    public DailyCoachingPresenterFactory(pd0.b_2 appComponent, je0.a_2 scheduler, je0.a_2 weekPositionStore, je0.a_2 onboardingState, je0.a_2 habitFinder, pd0.b_2 userStorage, je0.a_2 ritualManager, je0.a_2 clock, je0.a_2 congratDependencies, je0.a_2 feature, je0.a_2 reminderManager, CoachingTimeFramesFactory timeFrames, je0.a_2 coachingTracker, je0.a_2 coachingSources, je0.a_2 downloadManager, je0.a_2 stringProvider, je0.a_2 itemFactory, je0.a_2 uiStorage) {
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
        // Arguments are positional and must follow the DailyCoachingPresenter constructor order.
        // The providers are queried left to right on every call.
        return new DailyCoachingPresenter(appComponent.get(), scheduler.get(), weekPositionStore.get(), onboardingState.get(), habitFinder.get(), userStorage.get(), ritualManager.get(), clock.get(), congratDependencies.get(), feature.get(), reminderManager.get(), timeFrames.get(), coachingTracker.get(), coachingSources.get(), downloadManager.get(), stringProvider.get(), itemFactory.get(), uiStorage.get());
    }
}
