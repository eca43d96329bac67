/*
 * Holds the eleven collaborators of a ritual completion as private final Object references, each
 * set once by the constructor and never replaced afterwards.
 */
package ritual;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualCompletionInteractor {
    /**
     * Typed as Object, so nothing here constrains what kind of value each collaborator is.
     */
    private final Object ritualRepository;
    private final Object userHabitRepository;
    private final Object habitRepository;
    private final Object skillGoalHabitStatRepository;
    private final Object syncManager;
    private final Object syncScheduler;
    private final Object ritualStatsRecorder;
    private final Object notificationCallback;
    private final Object alarmRescheduler;
    private final Object reminderScheduler;
    private final Object habitCompletionNotifier;

    /**
     * Every parameter is typed Object, so two arguments swapped by the caller still compile and
     * are stored under the wrong field; the order shown must be kept exactly. No null check is
     * made, so a null argument is stored as given.
     */
    public RitualCompletionInteractor(Object ritualRepository, Object userHabitRepository, Object habitRepository, Object skillGoalHabitStatRepository, Object syncManager, Object syncScheduler, Object ritualStatsRecorder, Object notificationCallback, Object alarmRescheduler, Object reminderScheduler, Object habitCompletionNotifier) {
        this.ritualRepository = ritualRepository;
        this.userHabitRepository = userHabitRepository;
        this.habitRepository = habitRepository;
        this.skillGoalHabitStatRepository = skillGoalHabitStatRepository;
        this.syncManager = syncManager;
        this.syncScheduler = syncScheduler;
        this.ritualStatsRecorder = ritualStatsRecorder;
        this.notificationCallback = notificationCallback;
        this.alarmRescheduler = alarmRescheduler;
        this.reminderScheduler = reminderScheduler;
        this.habitCompletionNotifier = habitCompletionNotifier;
    }
}

