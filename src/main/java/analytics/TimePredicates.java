package analytics;

import java.util.function.Predicate;

import org.joda.time.DateTime;

/**
 * Time tests of several call sites, picked by kind. Kind 1 keeps the times after a reference time
 * (the Today presenter counts the items newer than the latest home screen action).
 */
public final class TimePredicates implements Predicate {
    public final int kind;
    public final DateTime reference;

    public TimePredicates(int kind, DateTime reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (kind) {
            case 1:
                return ((DateTime) obj).isAfter(reference);
            default:
                throw new IllegalStateException("Unknown TimePredicates kind " + kind);
        }
    }
}
