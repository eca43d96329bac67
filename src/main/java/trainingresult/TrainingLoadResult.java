package trainingresult;

import co.sylavik.shared.data.Training;

/**
 * The training a training detail screen loaded, handed to its store as a reducer.
 */
public final class TrainingLoadResult {
    public final Training training;

    public TrainingLoadResult(Training training) {
        this.training = training;
    }
}
