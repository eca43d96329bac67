package challenge;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ChallengeAvailabilityChecker {
    private final Object ritualRepository;

    public ChallengeAvailabilityChecker(Object ritualRepository) {
        this.ritualRepository = ritualRepository;
    }
}

