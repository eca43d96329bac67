package app.predicate;

import co.sylavik.shared.data.TrainingStep;

import java.util.function.Predicate;

/**
 * Predicate that applies one of several tests, selected by {@code kind}. 7: a training step that
 * has a file to fetch (an image or a sound).
 */
public final class SimplePredicate implements Predicate {
    public final int kind;

    public SimplePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 7: {
                TrainingStep step = (TrainingStep) obj;
                return step.getImage() != null || step.getSound() != null;
            }
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
