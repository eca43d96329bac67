/*
 * Immutable bundle of six subscription collaborators, each assigned once in the constructor with
 * no checks. The field names do not match the parameter names: userStore takes userPreferences,
 * experiments takes journeyExperiments, timeline takes challengeRepository, reminders takes
 * dailyReminderAlarmsStore, sync takes reminderManager, and notifications takes ritualResolver.
 */
package onboarding3;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.ritual4.JourneyRitualFactory;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.storage.UserStorage;

public final class SubscriptionDependencies {
    public final UserStorage userStore;
    public final JourneyRitualFactory experiments;
    public final ChallengeRepository timeline;
    public final AlarmStore reminders;
    public final ReminderManager sync;
    public final RitualResolver notifications;

    /**
     * All six parameter types differ, so the compiler rejects any mix-up in argument order.
     */
    public SubscriptionDependencies(UserStorage userPreferences,
                                    JourneyRitualFactory journeyExperiments,
                                    ChallengeRepository challengeRepository,
                                    AlarmStore dailyReminderAlarmsStore,
                                    ReminderManager reminderManager,
                                    RitualResolver ritualResolver) {
        this.userStore = userPreferences;
        this.experiments = journeyExperiments;
        this.timeline = challengeRepository;
        this.reminders = dailyReminderAlarmsStore;
        this.sync = reminderManager;
        this.notifications = ritualResolver;
    }

}
