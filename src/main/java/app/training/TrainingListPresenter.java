package app.training;

import app.mvi2.Presenter;
import app.repository.GarviDexDao;
import app.repository.TrainingRepository;
import app.storage.UserStorage;
import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.TrainingContentRefs;

/**
 * Presenter of the downloaded-trainings list (SelectTrainingActivity's host, which
 * app.injection.ActivityComponentImpl builds): it loads the trainings through its content refs, and
 * the list state records whether the user is premium. The state starts empty (nothing loaded).
 */
public class TrainingListPresenter extends Presenter<TrainingListState, Object> {
    public final UserStorage userManager;
    public final FeatureTrainingContentRefs contentRefs;
    public final TrainingContentRefs trainingContentRefs;
    public final GarviDexDao garviDexDao;
    public final TrainingRepository trainingRepository;
    public final Object message;

    public TrainingListPresenter(FeatureTrainingContentRefs contentRefs, TrainingContentRefs trainingContentRefs, GarviDexDao garviDexDao, TrainingRepository trainingRepository, Object message, UserStorage userManager) {
        super(new TrainingListModel.Builder().build());
        this.contentRefs = contentRefs;
        this.trainingContentRefs = trainingContentRefs;
        this.garviDexDao = garviDexDao;
        this.trainingRepository = trainingRepository;
        this.message = message;
        this.userManager = userManager;
    }
}
