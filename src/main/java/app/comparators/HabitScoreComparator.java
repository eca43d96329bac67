package app.comparators;

import co.sylavik.shared.data.HabitSearchResult;

import java.util.Comparator;

/**
 * A comparator whose ordering is selected by kind. Kind 3 puts habit search results with the
 * higher score first; kind 5 orders ids (strings) naturally, so an equal set of ids sorts to the
 * same sequence. Any other kind throws.
 */
public final class HabitScoreComparator implements Comparator {
    public final int kind;

    public HabitScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 3:
                return Integer.compare(((HabitSearchResult) second).getScore(), ((HabitSearchResult) first).getScore());
            case 5:
                return ((String) first).compareTo((String) second);
            default:
                throw new IllegalStateException("unknown comparator kind " + kind);
        }
    }
}
