package scheduling;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class StartTimeCalculator {
    private final Object clock;
    private final Object serverTime;

    public StartTimeCalculator(Object clock, Object serverTime) {
        this.clock = clock;
        this.serverTime = serverTime;
    }
}

