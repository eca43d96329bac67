/*
 * A Dagger factory shared by two classes: switchingId picks whether get builds a RitualManager or
 * a RitualPresenter from the same eleven providers. The providers are raw, and each result is cast
 * to the type the chosen constructor expects at that slot, so one provider supplies different
 * types depending on the switch. The field names describe neither list; only a provider's position
 * in the constructor call decides what it must supply.
 */
package app.dailycheck2;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import app.notifications2.NotificationCallback;
import app.ritual3.RitualObserver;
import app.ritual3.RitualPresenter;
import javax.inject.Provider;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.DravoVioRepository;
import app.repository.UserHabitRepository;
import ringtone.RingtoneResolver;
import notificationcompat.NotificationHelper;
import app.skill4.SkillLevelResolver;

public final class RitualManagerProvider implements Factory {
    /**
     * Set once at construction: 0 selects RitualManager, and any other value selects
     * RitualPresenter.
     */
    public final int switchingId;
    public final Provider skillGoalRepositoryProvider;
    public final Provider ritualNotifierProvider;
    public final Provider ritualRepositoryProvider;
    public final Provider habitRepositoryProvider;
    public final Provider challengeRepositoryProvider;
    public final Provider dravoVioRepositoryProvider;
    public final Provider alarmSchedulerProvider;
    public final Provider preferencesProvider;
    public final Provider analyticsProvider;
    public final Provider ritualTypeProviderProvider;
    public final Provider ritualSchedulerProvider;

    /**
     * Takes the providers in slot order, with switchingId last. Swapping two arguments still
     * compiles because all are raw Provider, but it makes the casts in get fail or hand the wrong
     * object to a constructor.
     */
    public RitualManagerProvider(
             Provider skillGoalRepositoryProvider,
             Provider ritualNotifierProvider,
             Provider ritualRepositoryProvider,
             Provider habitRepositoryProvider,
             Provider challengeRepositoryProvider,
             Provider dravoVioRepositoryProvider,
             Provider alarmSchedulerProvider,
             Provider preferencesProvider,
             Provider analyticsProvider,
             Provider ritualTypeProviderProvider,
             Provider ritualSchedulerProvider,
            int switchingId) {
        this.switchingId = switchingId;
        this.skillGoalRepositoryProvider = skillGoalRepositoryProvider;
        this.ritualNotifierProvider = ritualNotifierProvider;
        this.ritualRepositoryProvider = ritualRepositoryProvider;
        this.habitRepositoryProvider = habitRepositoryProvider;
        this.challengeRepositoryProvider = challengeRepositoryProvider;
        this.dravoVioRepositoryProvider = dravoVioRepositoryProvider;
        this.alarmSchedulerProvider = alarmSchedulerProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.ritualTypeProviderProvider = ritualTypeProviderProvider;
        this.ritualSchedulerProvider = ritualSchedulerProvider;
    }

    /**
     * Each call builds a new instance and calls get once on each of the eleven providers; nothing
     * is cached here. A provider whose object does not fit its cast makes this throw
     * ClassCastException.
     */
    @Override
    public final Object get() {
        switch (switchingId) {
            // The provider named ritualNotifierProvider feeds the ReminderManager slot and
            // ritualSchedulerProvider feeds the RingtoneResolver slot, so names can't guide the
            // wiring.
            case 0: {
                // In order, the slots must supply: UserHabitRepository, ReminderManager,
                // CheckInProcessor, ItemRepository, DravoVioRepository, GoalRepository,
                // RitualRepository, AlarmStore, RemoteConfig, AnalyticsTracker and
                // RingtoneResolver. This matches the parameter order of RitualManager.
                return new RitualManager((UserHabitRepository) skillGoalRepositoryProvider.get(), (ReminderManager) ritualNotifierProvider.get(), (CheckInProcessor) ritualRepositoryProvider.get(), (ItemRepository) habitRepositoryProvider.get(), (DravoVioRepository) challengeRepositoryProvider.get(), (GoalRepository) dravoVioRepositoryProvider.get(), (RitualRepository) alarmSchedulerProvider.get(), (AlarmStore) preferencesProvider.get(), (RemoteConfig) analyticsProvider.get(), (AnalyticsTracker) ritualTypeProviderProvider.get(), (RingtoneResolver) ritualSchedulerProvider.get());
            }
            // Reached for every switchingId other than 0, negative values included.
            default: {
                // Here the same eleven slots must supply: AlarmStore, UserHabitRepository,
                // RitualRepository, SkillGoalHabitStatRepository, ReminderManager,
                // CheckInProcessor, RitualStatsRecorder, NotificationCallback, RitualObserver,
                // SkillLevelResolver and NotificationHelper.
                return new RitualPresenter((AlarmStore) skillGoalRepositoryProvider.get(), (UserHabitRepository) ritualNotifierProvider.get(), (RitualRepository) ritualRepositoryProvider.get(), (SkillGoalHabitStatRepository) habitRepositoryProvider.get(), (ReminderManager) challengeRepositoryProvider.get(), (CheckInProcessor) dravoVioRepositoryProvider.get(), (RitualStatsRecorder) alarmSchedulerProvider.get(), (NotificationCallback) preferencesProvider.get(), (RitualObserver) analyticsProvider.get(), (SkillLevelResolver) ritualTypeProviderProvider.get(), (NotificationHelper) ritualSchedulerProvider.get());
            }
        }
    }
}
