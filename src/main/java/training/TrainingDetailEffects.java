package training;

import co.sylavik.shared.data.LinkedContent;
import co.sylavik.shared.data.Training;

/**
 * Effects of the training detail screen: they look up the training or the linked content that an
 * id names before the screen opens it.
 */
public final class TrainingDetailEffects {
    /** Finds linked content by id. */
    public interface ContentRepository {
        LinkedContent findById(String id);
    }

    /** Finds a training by id. */
    public interface TrainingSource {
        Training get(String id);
    }

    public final ContentRepository contentRepository;
    public final TrainingSource trainingRepository;

    public TrainingDetailEffects(ContentRepository contentRepository, TrainingSource trainingRepository) {
        this.contentRepository = contentRepository;
        this.trainingRepository = trainingRepository;
    }
}
