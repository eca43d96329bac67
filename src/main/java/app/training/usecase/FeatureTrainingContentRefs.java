/*
 * Bundles the category store, training feed, feature config, step repository, training options and
 * series DAO as public final fields set once in the constructor.
 */
package app.training.usecase;

import co.sylavik.shared.config.Feature;

import app.repository.GarviDexDao;
import app.repository.StatsStore;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;

import app.coaching2.TrainingOptions;

public final class FeatureTrainingContentRefs {
    public final StatsStore trainingCategory;
    public final TrainingRepository trainingFeed;
    public final Feature feature;
    public final TrainingStepRepository trainingMedia;
    public final TrainingOptions options;
    /**
     * The series DAO is called store here but trainingOptions in TrainingContentRefs, which lacks
     * the feature and options fields.
     */
    public final GarviDexDao store;

    public FeatureTrainingContentRefs(StatsStore trainingCategory, TrainingRepository trainingFeed, Feature feature, TrainingStepRepository trainingMedia, TrainingOptions options, GarviDexDao store) {
        this.trainingCategory = trainingCategory;
        this.trainingFeed = trainingFeed;
        this.feature = feature;
        this.trainingMedia = trainingMedia;
        this.options = options;
        this.store = store;
    }
}
