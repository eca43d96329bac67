package app.training;

import app.storage.UserStorage;
import app.training.usecase.FeatureTrainingContentRefs;

/**
 * Presenter of the downloaded-trainings list: it loads the trainings through its content refs, and
 * the list state records whether the user is premium.
 */
public class TrainingListPresenter {
    public final UserStorage userManager;
    public final FeatureTrainingContentRefs contentRefs;

    public TrainingListPresenter(UserStorage userManager, FeatureTrainingContentRefs contentRefs) {
        this.userManager = userManager;
        this.contentRefs = contentRefs;
    }
}
