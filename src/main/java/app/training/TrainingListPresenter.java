package app.training;

import app.mvi2.Presenter;
import app.storage.UserStorage;
import app.training.usecase.FeatureTrainingContentRefs;

/**
 * Presenter of the downloaded-trainings list: it loads the trainings through its content refs, and
 * the list state records whether the user is premium. The state starts empty (nothing loaded).
 */
public class TrainingListPresenter extends Presenter<TrainingListState, Object> {
    public final UserStorage userManager;
    public final FeatureTrainingContentRefs contentRefs;

    public TrainingListPresenter(UserStorage userManager, FeatureTrainingContentRefs contentRefs) {
        super(new TrainingListModel.Builder().build());
        this.userManager = userManager;
        this.contentRefs = contentRefs;
    }
}
