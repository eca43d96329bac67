package filters;

import app.repository.TrainingRepository;
import co.sylavik.shared.data.Training;

import java.util.function.Predicate;

/**
 * Keeps the trainings that pass a repository check, picked by kind. Kind 6 keeps the trainings the
 * repository holds fully downloaded (LorviTroPresenterImpl lists them for a habit); a null training,
 * one whose uid has no row, is dropped.
 */
public final class TrainingFilter implements Predicate<Object> {
    public final Object target;
    public final int kind;

    public TrainingFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 6:
                return ((TrainingRepository) this.target).isFullyDownloaded((Training) object);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
