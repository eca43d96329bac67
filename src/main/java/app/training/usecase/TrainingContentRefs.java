/*
 * Groups the category store, training feed, step repository and series DAO, fixed at construction.
 * It is the FeatureTrainingContentRefs set without the feature and options fields.
 */
package app.training.usecase;

import app.repository.GarviDexDao;
import app.repository.StatsStore;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;

public final class TrainingContentRefs {
    public final StatsStore trainingCategory;
    public final TrainingRepository trainingFeed;
    public final TrainingStepRepository trainingMedia;
    public final GarviDexDao trainingOptions;

    public TrainingContentRefs(StatsStore trainingCategory, TrainingRepository trainingFeed, TrainingStepRepository trainingMedia, GarviDexDao trainingOptions) {
        this.trainingCategory = trainingCategory;
        this.trainingFeed = trainingFeed;
        this.trainingMedia = trainingMedia;
        this.trainingOptions = trainingOptions;
    }
}
