package training;

/**
 * A type that app.injection.ActivityComponentImpl (trainingManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class TrainingManager {
    public final Object trainingApi;
    public final Object trainingRepository;
    public final Object trainingStepRepository;
    public final Object trainingStatsStorage;

    /** app.factories.SecondaryServiceFactory builds it with these values, kept as given. */
    public TrainingManager(Object trainingApi, Object trainingRepository, Object trainingStepRepository, Object trainingStatsStorage) {
        this.trainingApi = trainingApi;
        this.trainingRepository = trainingRepository;
        this.trainingStepRepository = trainingStepRepository;
        this.trainingStatsStorage = trainingStatsStorage;
    }
}
