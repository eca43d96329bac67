package app.trainingitem.model;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;

import java.util.List;

import training.TrainingItem;

/**
 * Builds the training card of a coaching series or of one training.
 */
public final class TrainingItems {
    private TrainingItems() {
    }

    /** A series can be opened once it has entries. */
    public static TrainingItem fromGarviDex(GarviDex garviDex, List<GarviDexEntry> entries) {
        return TrainingItem.create(garviDex, !entries.isEmpty());
    }

    /**
     * The duration is the sum of the steps' durations. The training can be played when all its
     * steps are stored or when it has no media files to fetch.
     */
    public static TrainingItem fromTraining(Training training, List<TrainingStep> steps, boolean downloaded, boolean noMediaFiles) {
        long duration = 0L;
        for (TrainingStep step : steps) {
            Long stepDuration = step.getDuration();
            if (stepDuration != null) {
                duration += stepDuration.longValue();
            }
        }
        return new TrainingItem(training.getUid(), training.getName(), training.get(Training.subtitle),
                training.getImage(), training.get(Training.color), duration, false, false, downloaded || noMediaFiles);
    }
}
