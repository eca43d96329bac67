/*
 * Holds six collaborators, each typed only as Object, final and assigned once from the
 * constructor.
 */
package selecttraining;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SelectTrainingMviHost {
    private final Object featureTrainingContentRefs;
    private final Object trainingContentRefs;
    private final Object trainingManager;
    private final Object trainingStepRepository;
    private final Object message;
    private final Object userStorage;

    /**
     * Every parameter is Object, so the compiler can't catch swapped arguments. For example, the
     * two content refs passed in reverse order would compile, so callers must follow the declared
     * order.
     */
    public SelectTrainingMviHost(Object featureTrainingContentRefs, Object trainingContentRefs, Object trainingManager, Object trainingStepRepository, Object message, Object userStorage) {
        this.featureTrainingContentRefs = featureTrainingContentRefs;
        this.trainingContentRefs = trainingContentRefs;
        this.trainingManager = trainingManager;
        this.trainingStepRepository = trainingStepRepository;
        this.message = message;
        this.userStorage = userStorage;
    }
}

