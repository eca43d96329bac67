/*
 * Keeps three collaborators as private final Object references, set once.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualHabitsBuilder {
    private final Object ritualTimeCalculator;
    private final Object idGenerator;
    private final Object userHabitDao;

    /**
     * These Object parameters are told apart only by position, so callers must pass them in this
     * order.
     */
    public RitualHabitsBuilder(Object ritualTimeCalculator, Object idGenerator, Object userHabitDao) {
        this.ritualTimeCalculator = ritualTimeCalculator;
        this.idGenerator = idGenerator;
        this.userHabitDao = userHabitDao;
    }
}

