package app.selection;

/**
 * Picks among scored candidates (SortKeyComparator kind 12 orders them by score, highest first).
 */
public final class Selector {

    /** A candidate value with its score. */
    public static final class Candidate {
        public final Object value;
        public final int score;

        public Candidate(Object value, int score) {
            this.value = value;
            this.score = score;
        }
    }
}
