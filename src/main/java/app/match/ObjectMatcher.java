package app.match;

import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;

import java.util.function.Predicate;

/**
 * Predicate that matches an object against a captured value, the test selected by {@code kind}.
 * 7: the training that a remote training step belongs to (SyncTask 0).
 */
public final class ObjectMatcher implements Predicate {
    public final Object value;
    public final int kind;

    public ObjectMatcher(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 7:
                return ((Training) obj).getUid().equals(((RemoteTrainingStep) value).getTrainingId());
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
