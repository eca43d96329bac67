/*
 * Keeps three collaborators as private final Object references, fixed at construction.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualDateResolver {
    private final Object challengeRitualDao;
    private final Object configStorage;
    private final Object ritualTimeCalculator;

    /**
     * Position is the only thing telling these Object parameters apart, and nulls are kept as
     * given.
     */
    public RitualDateResolver(Object challengeRitualDao, Object configStorage, Object ritualTimeCalculator) {
        this.challengeRitualDao = challengeRitualDao;
        this.configStorage = configStorage;
        this.ritualTimeCalculator = ritualTimeCalculator;
    }
}

