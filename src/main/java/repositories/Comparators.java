package repositories;

import java.util.Comparator;

import org.joda.time.DateTime;

/**
 * Orderings of several call sites, picked by kind. Kind 8 orders times from earliest to latest.
 */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 8:
                return ((DateTime) first).compareTo((DateTime) second);
            default:
                throw new IllegalStateException("Unknown Comparators kind " + kind);
        }
    }
}
