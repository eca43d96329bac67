/*
 * Keeps ten collaborators, each typed only as Object and set once by the constructor. Since the
 * fields are final, the set is fixed for the object's lifetime.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualScheduleUpdater {
    private final Object userStorage;
    private final Object habitDao;
    private final Object ritualOrderResolver;
    private final Object userHabitLoader;
    private final Object alarmManager;
    private final Object ritualTimeCalculator;
    private final Object configStorage;
    private final Object reminderScheduler;
    private final Object idGenerator;
    private final Object ritualDateResolver;

    /**
     * Each argument goes to the field of the same name, in parameter order. Every parameter is
     * Object, so two swapped arguments still compile and land in the wrong fields; callers must
     * follow the declared order exactly.
     */
    public RitualScheduleUpdater(Object userStorage, Object habitDao, Object ritualOrderResolver, Object userHabitLoader, Object alarmManager, Object ritualTimeCalculator, Object configStorage, Object reminderScheduler, Object idGenerator, Object ritualDateResolver) {
        this.userStorage = userStorage;
        this.habitDao = habitDao;
        this.ritualOrderResolver = ritualOrderResolver;
        this.userHabitLoader = userHabitLoader;
        this.alarmManager = alarmManager;
        this.ritualTimeCalculator = ritualTimeCalculator;
        this.configStorage = configStorage;
        this.reminderScheduler = reminderScheduler;
        this.idGenerator = idGenerator;
        this.ritualDateResolver = ritualDateResolver;
    }
}

