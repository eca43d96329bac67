/*
 * Keeps four collaborators as private final Object references, set once at construction.
 */
package ritualsync;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class RitualOrderResolver {
    private final Object ritualRepository;
    private final Object configStorage;
    private final Object onboardingCompleted;
    private final Object ritualTimeCalculator;

    /**
     * Every parameter, onboardingCompleted included, is typed Object, so the compiler checks
     * neither kind nor order; callers must keep this sequence.
     */
    public RitualOrderResolver(Object ritualRepository, Object configStorage, Object onboardingCompleted, Object ritualTimeCalculator) {
        this.ritualRepository = ritualRepository;
        this.configStorage = configStorage;
        this.onboardingCompleted = onboardingCompleted;
        this.ritualTimeCalculator = ritualTimeCalculator;
    }
}

