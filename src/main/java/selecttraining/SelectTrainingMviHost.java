package selecttraining;

import app.storage.UserStorage;
import app.training.TrainingListPresenter;
import app.training.usecase.FeatureTrainingContentRefs;

/**
 * SelectTrainingActivity's training list host (app.injection.ActivityComponentImpl builds it): the
 * list presenter over the feature content refs and the user's storage, with the other dependencies
 * it is given kept.
 */
public class SelectTrainingMviHost extends TrainingListPresenter {
    private final Object trainingContentRefs;
    private final Object trainingManager;
    private final Object trainingStepRepository;
    private final Object message;

    public SelectTrainingMviHost(FeatureTrainingContentRefs featureTrainingContentRefs, Object trainingContentRefs, Object trainingManager, Object trainingStepRepository, Object message, UserStorage userStorage) {
        super(userStorage, featureTrainingContentRefs);
        this.trainingContentRefs = trainingContentRefs;
        this.trainingManager = trainingManager;
        this.trainingStepRepository = trainingStepRepository;
        this.message = message;
    }
}
