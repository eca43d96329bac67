package streakoverview;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class StreakOverviewViewModel {
    private final Object clock;
    private final Object weekdayNames;
    private final Object monthBuilder;
    private final Object q3_2;

    public StreakOverviewViewModel(Object clock, Object weekdayNames, Object monthBuilder, Object q3_2) {
        this.clock = clock;
        this.weekdayNames = weekdayNames;
        this.monthBuilder = monthBuilder;
        this.q3_2 = q3_2;
    }
}

