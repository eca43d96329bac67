/*
 * Keeps four collaborators as private final Object references, fixed at construction.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualAlarmBuilder {
    private final Object alarmTimeCalculator;
    private final Object habitDao;
    private final Object configStorage;
    private final Object userHabitDao;

    /**
     * The parameters share the type Object, so only their position tells them apart; a swapped
     * pair compiles and is stored silently.
     */
    public RitualAlarmBuilder(Object alarmTimeCalculator, Object habitDao, Object configStorage, Object userHabitDao) {
        this.alarmTimeCalculator = alarmTimeCalculator;
        this.habitDao = habitDao;
        this.configStorage = configStorage;
        this.userHabitDao = userHabitDao;
    }
}

