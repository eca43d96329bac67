package predicates;

import java.util.function.Predicate;

import app.newcontent.NewContentTracker;

/**
 * Passes for an id in NewContentTracker's challenge repository by its type: kind 8 for a journey,
 * kind 18 for a challenge.
 */
public final class ContentTypePredicate implements Predicate {
    public final Object target;
    public final int kind;

    public ContentTypePredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 8:
                return ((NewContentTracker) target).challengeRepo.find((String) o).isJourney();
            case 18:
                return ((NewContentTracker) target).challengeRepo.find((String) o).isChallenge();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
