/*
 * Groups a journey storage, journey mapper, progress tracker and scheduler in public final fields
 * that the constructor assigns once; it defines no methods.
 */
package journey;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class JourneyService {
    public final journey.JourneyStorage journeyStorage;
    public final journeyapi.JourneyMapper journeyMapper;
    public final journey.JourneyProgressTracker progressTracker;
    public final journey.JourneyScheduler journeyScheduler;

    /**
     * Arguments are kept as given, without null checks, in the same order as the fields.
     */
    public JourneyService(journey.JourneyStorage journeyStorage, journeyapi.JourneyMapper journeyMapper, journey.JourneyProgressTracker progressTracker, journey.JourneyScheduler journeyScheduler) {
        this.journeyStorage = journeyStorage;
        this.journeyMapper = journeyMapper;
        this.progressTracker = progressTracker;
        this.journeyScheduler = journeyScheduler;
    }
}
