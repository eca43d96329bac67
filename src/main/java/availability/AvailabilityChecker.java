package availability;

/**
 * Answers whether a feature can be used here; its {@link Status} is shown by an
 * {@link AvailabilityView}.
 */
public final class AvailabilityChecker {

    public enum Status {
        AVAILABLE,
        NOT_AVAILABLE
    }
}
