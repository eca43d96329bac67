/*
 * Keeps the four stores a training item lookup needs. They are set once in the constructor and
 * never changed. TrainingItemResolver reaches them through its dataSource field.
 */
package app.trainingitem.data;

import app.repository.GarviDexDao;
import app.repository.StatsStore;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;

/**
 * The stores a training item is looked up in: coaching series, training categories, trainings
 * and their steps.
 */
public final class TrainingItemDataSource {
    public final GarviDexDao garviDexDao;
    /**
     * The training categories' store, typed as StatsStore.
     */
    public final StatsStore categoryRepository;
    public final TrainingRepository trainingRepository;
    public final TrainingStepRepository stepRepository;

    public TrainingItemDataSource(GarviDexDao garviDexDao, StatsStore categoryRepository,
                                  TrainingRepository trainingRepository, TrainingStepRepository stepRepository) {
        this.garviDexDao = garviDexDao;
        this.categoryRepository = categoryRepository;
        this.trainingRepository = trainingRepository;
        this.stepRepository = stepRepository;
    }
}
