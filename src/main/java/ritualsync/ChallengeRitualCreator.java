/*
 * Holds eight collaborators as private final Object references, set once by the constructor, so
 * none can be swapped out or reached from another class.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ChallengeRitualCreator {
    private final Object ritualManager;
    private final Object ritualRepository;
    private final Object userStorage;
    private final Object ritualDateResolver;
    private final Object configStorage;
    private final Object ritualHabitsBuilder;
    private final Object ritualAlarmBuilder;
    private final Object ritualScheduleUpdater;

    /**
     * All parameters are Object, so arguments passed in the wrong order still compile and land in
     * the wrong field; callers must follow this exact sequence. Nulls are stored without a check.
     */
    public ChallengeRitualCreator(Object ritualManager, Object ritualRepository, Object userStorage, Object ritualDateResolver, Object configStorage, Object ritualHabitsBuilder, Object ritualAlarmBuilder, Object ritualScheduleUpdater) {
        this.ritualManager = ritualManager;
        this.ritualRepository = ritualRepository;
        this.userStorage = userStorage;
        this.ritualDateResolver = ritualDateResolver;
        this.configStorage = configStorage;
        this.ritualHabitsBuilder = ritualHabitsBuilder;
        this.ritualAlarmBuilder = ritualAlarmBuilder;
        this.ritualScheduleUpdater = ritualScheduleUpdater;
    }
}

