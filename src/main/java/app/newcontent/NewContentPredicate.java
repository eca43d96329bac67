package app.newcontent;

import java.util.function.Predicate;

/**
 * Passes for a content id that is not in NewContentTracker's last snapshot. Kind 0 checks the
 * GarviDex ids, kind 1 the training ids.
 */
public final class NewContentPredicate implements Predicate {
    public final NewContentTracker tracker;
    public final int kind;

    public NewContentPredicate(NewContentTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return !tracker.garviDexNames.contains(o);
            case 1:
                return !tracker.trainingNames.contains(o);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
